/*
 * Mutable login request fields, including nonceStr and sign; type defaults to 1.
 */
package com.lanreren.ecoa.data.model

data class LoginBody(
    var userName: String="",
    var pwd: String="",
    var type: Int=1,
    var nonceStr: String="",
    var sign: String = ""
)
