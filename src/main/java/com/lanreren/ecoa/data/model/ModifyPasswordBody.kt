/*
 * Mutable request holding current password, new password twice, nonceStr and sign.
 */
package com.lanreren.ecoa.data.model

data class ModifyPasswordBody(
    var pwd: String="",
    var firstNewPwd: String="",
    var secondNewPwd: String="",
    var nonceStr: String="",
    var sign: String = ""
)
