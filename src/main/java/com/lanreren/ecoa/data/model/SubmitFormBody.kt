/*
 * Form submission payload; only nonceStr and sign are mutable, so they can be filled after
 * construction.
 */
package com.lanreren.ecoa.data.model

data class SubmitFormBody(
    val entryCompleteDate: String = "",
    val formValues: List<FormValue> = mutableListOf<FormValue>(),
    val subjectVisitCrfId: Int = 0,
    val subjectWaitVisitCrfId: String? = "",
    var nonceStr: String = "",
    var sign: String = "",
)
