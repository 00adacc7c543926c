package com.lanreren.ecoa.data.model

/**
 * CustomizeValuesData
 *
 * @property content 渲染页面数值
 * @property value 返回evc后台key
 */
data class CustomizeValuesDataItem(
    val content: String = "",
    val value: String = ""
)
