/*
 * Pairs a form configuration with a total page count, both defaulting to empty values.
 */
package com.lanreren.ecoa.data.model

data class SubjectVisitDetailData(
    val formConfig: FormConfig = FormConfig(),
    val totalNumberOfPages: Int = 0
)
