/*
 * Groups the SubjectWaitVisitCrfVoX entries listed under one visit, identified by id and name.
 */
package com.lanreren.ecoa.data.model

data class SubjectWaitVisitCrfVo(
    val subjectWaitVisitCrfVoList: List<SubjectWaitVisitCrfVoX> = ArrayList(),
    val visitId: String = "",
    val visitName: String = ""
)
