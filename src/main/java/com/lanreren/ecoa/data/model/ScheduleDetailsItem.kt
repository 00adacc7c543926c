/*
 * Holds one schedule entry's form, visit and audit fields as an immutable value with data-class
 * equality and copy.
 */
package com.lanreren.ecoa.data.model

/**
 * All properties have defaults, so a no-argument call yields empty strings, zeros and false;
 * nullable ones still default non-null, so null appears only when passed in.
 */
data class ScheduleDetailsItem (
    val allowRefill: Boolean = false,
    val auditStatus: Int = 0,
    val availabilityEndDate: String? = "",
    val availabilityStartDate: String? = "",
    val createBy: String = "",
    val createTime: String = "",
    val crfId: String = "",
    val crfOid: String = "",
    val entryCompleteDate: String? = "",
    val entryStatus: Int = 0,
    val formRedirect: String = "",
    val formTarget: Int = 0,
    val formType: Int? = 0,
    val id: Long = 0,
    val name: String = "",
    val repeatNumber: Int = 0,
    val revise: Boolean = false,
    val reviseFlag: Boolean = false,
    val siteId: String = "",
    val sort: Int = 0,
    val studyId: String = "",
    val subjectId: Long = 0,
    val subjectVisitId: Long = 0,
    val treatmentGroupId: String = "",
    val updateBy: String = "",
    val updateTime: String = "",
    val visitId: String = "",
    val visitName: String? = "",
    val visitOid: String = "",
    val visitSort: Int? = 0
)
