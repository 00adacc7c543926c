/*
 * Holds the id, name and wait id of the next form after a submission.
 */
package com.lanreren.ecoa.data.model

data class SubmitFormData(
    val nextSubjectVisitCrfId: Long = 0,
    val nextSubjectVisitCrfName: String = "",
    val nextSubjectWaitVisitCrfId: String = ""
)
