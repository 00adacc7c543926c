/*
 * One message: content, id, type, typeName, and creation time as text and Long.
 */
package com.lanreren.ecoa.data.model

data class MessageDataItem(
    val content: String = "",
    val createTime: String = "",
    val createTimeStamp: Long = 0,
    val id: String = "",
    val type: String = "",
    val typeName: String = ""
)
