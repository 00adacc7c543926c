/*
 * One remark record: content, creation time, author fields, an allowDelete flag and the author's
 * OperatorRole list; every field has a default.
 */
package com.lanreren.ecoa.data.model

data class RemarkDataItem(
    var allowDelete: Boolean = false,
    var content: String = "",
    var createTime: String = "",
    var id: Int = 0,
    var operator: String = "",
    var operatorName: String = "",
    var operatorRoleList: List<OperatorRole> = mutableListOf(),
    var subjectVisitCrfId: Int = 0
)
