/*
 * One page of MessageDataItem records with current, pages, size and total counters.
 */
package com.lanreren.ecoa.data.model

data class MessageData(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<MessageDataItem> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
)
