/*
 * Request body with a phone number, a code type defaulting to 1, and signature fields.
 */
package com.lanreren.ecoa.data.model

data class SmsCodeBody(
    var phone: String = "",
    var smsCodeType: Int = 1,
    var nonceStr: String = "",
    var sign: String = ""
)
