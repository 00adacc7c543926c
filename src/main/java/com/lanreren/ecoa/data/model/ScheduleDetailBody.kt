/*
 * Request body with nullable studyId and subjectVisitId plus nonceStr and sign strings.
 */
package com.lanreren.ecoa.data.model

data class ScheduleDetailBody(
    var studyId: String? = "",
    var subjectVisitId: String? = "",
    var nonceStr: String = "",
    var sign: String = ""
)
