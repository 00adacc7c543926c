package com.lanreren.ecoa.data.model

/**
 *
 * 添加备注请求传参
 * @property content 备注内容
 * @property subjectVisitCrfId 受试者访视表单id
 */
data class AddRemarkBody(
    val content: String = "",
    val subjectVisitCrfId: Long = 0,
    var nonceStr: String = "",
    var sign: String = ""

)
