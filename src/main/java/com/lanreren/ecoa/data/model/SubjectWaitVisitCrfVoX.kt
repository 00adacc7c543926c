/*
 * Holds one visit form entry for a subject, with its form, visit, display-window and treatment
 * group fields, and implements MultiItemEntity so a multi-type list adapter picks the row layout
 * from type.
 */
package com.lanreren.ecoa.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * type defaults to 2 when not given, and since it is a var the same instance can be switched to
 * another layout.
 */
data class SubjectWaitVisitCrfVoX(
    var type: Int = 2,
    val crfId: String = "",
    val crfName: String = "",
    val crfOid: String = "",
    val entryStatus: Int = 0,
    val id: String = "",
    val showEndDate: String = "",
    val showEndTimeStamp: Long = 0,
    val showStartDate: String = "",
    val subjectId: Long = 0,
    val subjectVisitId: Long = 0,
    val subjectVisitCrfId: Long = 0,
    val treatmentGroupId: String = "",
    val visitId: String = "",
    val visitName: String = "",
    val visitOid: String = "",
    val formTarget:Int=0
):MultiItemEntity {
    // The list item type is the mutable type field
    override val itemType: Int
        get() = type
}
