package com.lanreren.ecoa.data.model

/**
 * 今日待办
 */
data class TodayTodoData(
    val subjectWaitVisitCrfVoList:MutableList<SubjectWaitVisitCrfVo> = arrayListOf(),
    val todayNum:Int = 0,
)
