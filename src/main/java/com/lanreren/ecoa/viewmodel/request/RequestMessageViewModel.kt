/*
 * Fetches one page of messages from the API service and publishes it as a ListDataUiState on
 * messages, which observers read. A request for page 1 is treated as a refresh. Success and
 * failure each set exactly one state per call; a failure carries only the error message and an
 * empty list.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.data.model.MessageDataItem
import network.ApiServiceHolder
import app.uistate.ListDataUiState

class RequestMessageViewModel : BaseViewModel() {

    val messages = MutableLiveData<ListDataUiState<MessageDataItem>>()

    /**
     * pageIndex starts at 1. For example, pageIndex 2, pageSize 10, ten records and total 25 gives
     * 25 - 20 = 5 > 0, so hasMore is true; a total of 20 gives false. An empty first page sets
     * isEmptyError, while an empty later page only sets isEmpty.
     */
    fun loadMessageList(pageIndex: Int, pageSize: Int, showLoading: Boolean = false) {
        request(
            block = { ApiServiceHolder.apiService.getMessageList(pageIndex, pageSize) },
            onSuccess = { data ->
                val isRefresh = pageIndex == 1
                val isEmpty = data?.records.isNullOrEmpty()
                // More pages exist only when this page is full and the total goes beyond it
                val hasMore = data != null && data.records?.size == pageSize &&
                        data.total - pageSize * pageIndex > 0
                val isEmptyError = pageIndex == 1 && isEmpty

                messages.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = isEmpty,
                    hasMore = hasMore,
                    isEmptyError = isEmptyError,
                    listData = data?.records ?: ArrayList()
                )
            },
            onError = {
                messages.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = pageIndex == 1,
                    errMessage = it.errorMsg,
                    listData = ArrayList()
                )
            },
            showLoading = showLoading,
            loadingMessage = ""
        )
    }
}
