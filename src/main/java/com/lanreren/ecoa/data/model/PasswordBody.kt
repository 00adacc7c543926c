/*
 * Carries two new-password strings plus nonceStr and sign, all empty by default.
 */
package com.lanreren.ecoa.data.model

data class PasswordBody (
    var firstNewPwd: String = "",
    var secondNewPwd: String = "",
    var nonceStr: String = "",
    var sign: String = ""
)
