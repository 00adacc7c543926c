/*
 * Plain holder of a role id and two name strings, each defaulting to empty.
 */
package com.lanreren.ecoa.data.model

data class OperatorRole(
    var id: String = "",
    var nameEn: String = "",
    var nameZh: String = ""
)
