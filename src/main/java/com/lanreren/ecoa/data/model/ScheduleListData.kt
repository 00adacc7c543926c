/*
 * Mutable schedule list row whose properties all have defaults, with state defaulting to 1.
 */
package com.lanreren.ecoa.data.model

data class ScheduleListData(
    var title: String? = "",
    var type: String? = "",
    var state: Int? = 1,
    var startDate: Long? = 0,
    var endDate: Long? = 0,
    var tag: String? = "",
)
