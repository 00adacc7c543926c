package com.lanreren.ecoa.data.model

/**
 *
 * phone 手机号
 * smsCode 验证码
 */
data class BindPhoneBody(
    var phone: String = "",
    var smsCode: String = "",
    var nonceStr: String = "",
    var sign: String = ""
)
