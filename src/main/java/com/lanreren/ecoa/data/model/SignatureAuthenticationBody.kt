/*
 * Request body carrying a password, a random string and a signature.
 */
package com.lanreren.ecoa.data.model

data class SignatureAuthenticationBody(
    // 密码
    var password: String = "",
    // 随机字符串
    var nonceStr: String = "",
    //签名
    var sign: String = ""
)
