/*
 * Loads today's pending visit items from the API and flattens them into one list that interleaves
 * visit header rows with each visit's entries. It publishes that list through todayTodoResult and
 * the shared today-count event. Two further calls send a visit-item id to the API and post the
 * outcome straight into enteringResult or statusResult. All three go through the shared request
 * helper, which runs the given call and sends success or failure to the matching callback or
 * LiveData.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.data.model.SubjectWaitVisitCrfVoX
import network.ApiServiceHolder.apiService
import state.ResultState
import app.uistate.ListDataUiState

class RequestTodayTodoViewModel : BaseViewModel() {

    val todayTodoResult: MutableLiveData<ListDataUiState<SubjectWaitVisitCrfVoX>> = MutableLiveData()
    val enteringResult: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    val statusResult: MutableLiveData<ResultState<Int>> = MutableLiveData()

    fun loadTodayTodo() {
        // The success branch always marks the state as a refresh with no further pages, so
        // observers replace the whole list rather than append to it.
        request(
            { apiService.getToadyTodo() },
            { data ->
                // One header item per visit, followed by that visit's items
                val mySubjectList: ArrayList<SubjectWaitVisitCrfVoX> = arrayListOf()
                data?.subjectWaitVisitCrfVoList?.forEach {
                    // Each visit gets a marker item with type = 1 and only visitName set, placed
                    // before that visit's own entries in the flat list.
                    val visitHeader = SubjectWaitVisitCrfVoX(
                        type = 1,
                        visitName = it.visitName
                    )
                    mySubjectList.add(visitHeader)
                    // With two visits holding 2 and 3 items, the flat list has 7 rows: header, 2
                    // items, header, 3 items.
                    mySubjectList.addAll(it.subjectWaitVisitCrfVoList)
                }
                todayTodoResult.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isEmpty = data?.subjectWaitVisitCrfVoList?.isEmpty() ?: true,
                    hasMore = false,
                    isFirstEmpty = data?.subjectWaitVisitCrfVoList?.isEmpty() ?: true,
                    listData = mySubjectList
                )
                // The count comes from the response's own total and becomes null when data is
                // null.
                eventViewModel.todayTodoNumberEvent.value = data?.todayNum
            },
            {
                todayTodoResult.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = true,
                    listData = arrayListOf()
                )
                // On failure the list is sent empty and the shared count resets to 0, so the count
                // matches the empty list.
                eventViewModel.todayTodoNumberEvent.value = 0
            },
            true,
            ""
        )
    }

    fun enter(subjectVisitCrfId: Long) {
        request(
            { apiService.entering(subjectVisitCrfId) },
            enteringResult,
            true,
            ""
        )
    }

    fun fetchStatus(subjectVisitCrfId: Long) {
        request(
            { apiService.status(subjectVisitCrfId) },
            statusResult,
            true,
            ""
        )
    }
}
