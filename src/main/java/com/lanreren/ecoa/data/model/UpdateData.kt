/*
 * Holds a version code and name, url, platform, channel list and description, each defaulting to
 * empty or zero.
 */
package com.lanreren.ecoa.data.model

data class UpdateData(
    val channels: List<String> = arrayListOf(),
    val description: String = "",
    val id: String = "",
    val platform: String = "",
    val url: String = "",
    val versionCode: Int = 0,
    val versionName: String = ""
)
