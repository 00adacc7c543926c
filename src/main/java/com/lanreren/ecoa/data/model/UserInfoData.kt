package com.lanreren.ecoa.data.model

/**
 * The signed-in participant: the study and site taken part in, and the app user.
 */
data class UserInfoData(
    val id: String = "",
    val studyName: String? = null,
    val siteName: String? = null,
    val subjectUser: SubjectUser = SubjectUser()
)
