package com.lanreren.ecoa.data.model

/**
 *
 * @property active 是否可用
 * @property allowEdit 是否可编辑
 * @property allowRefill 是否可重填
 * @property description 描述
 * @property displayQuantityPerPage 每页显示数量
 * @property formRedirect 表单重定向
 * @property formTarget 表单目标
 * @property id ID
 * @property name 名称
 * @property needSign 是否需要签名
 * @property oid 表单oid
 * @property sort 排序
 * @property studyId 此表单所属项目id
 */
data class FormConfig(
    val active: Boolean = false,
    val allowEdit: Boolean = false,
    val allowRefill: Boolean = false,
    val description: String = "",
    val displayQuantityPerPage: Int = 0,
    val formRedirect: String? = "",
    val formTarget: Int = 0,
    val id: String = "",
    val name: String = "",
    val needSign: Boolean = false,
    val oid: String = "",
    val sort: Int = 0,
    val studyId: String = ""
)
