/*
 * Runs network calls in viewModelScope and routes the outcome. The first request overload wraps
 * success and failure into ResultState values on a LiveData, and the second calls the given
 * callbacks directly. parseState lets a page turn a received ResultState back into dialog calls
 * and callbacks through the shared dispatch. The dialog travels through the view model's
 * loadingChange events only when showLoading is true.
 */
package com.lanreren.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanreren.common.base.activity.BaseVmDbActivity
import com.lanreren.common.base.fragment.BaseVmDbFragment
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.network.AppException
import com.lanreren.common.network.BaseResponse
import com.lanreren.common.network.HttpStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.ResultState

/**
 * 发起请求，结果以 ResultState.Success / ResultState.Error 发给 resultState
 * @param showLoading 是否通过 loadingChange 显示加载框
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    loadingMessage: String = ""
): Job {
    // Delegates to the callback overload; the Job it returns can cancel the request.
    return request(
        block,
        { resultState.value = ResultState.Success(it) },
        { resultState.value = ResultState.Error(it) },
        showLoading,
        loadingMessage
    )
}

/**
 * 发起请求，成功回调 onSuccess(data)，失败（返回码不成功或请求异常）回调 onError；
 * 返回码为登录过期时另外发出 LiveEventBus "offline" 事件
 * @param showLoading 是否通过 loadingChange 显示加载框
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = ""
): Job {
    // viewModelScope is cancelled when the view model is cleared, and that cancels a request still
    // in flight.
    return viewModelScope.launch {
        if (showLoading) loadingChange.showDialog.value = loadingMessage
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (showLoading) loadingChange.dismissDialog.value = false
            // An AppException thrown by block passes through unchanged. Anything else becomes code
            // -1 with its message, or its toString when the message is null, and keeps the
            // original as its cause; for example, an IOException with message "timeout" arrives as
            // AppException(-1, "timeout").
            onError(e as? AppException ?: AppException(-1, e.message ?: e.toString(), e))
            return@launch
        }
        if (showLoading) loadingChange.dismissDialog.value = false
        // Only an explicit true counts as success; false or null goes to the error branch.
        if (response.isSucces() == true) {
            onSuccess(response.responseData)
        } else {
            // A missing code becomes -1, the same code used for thrown exceptions.
            val code = response.responseCode ?: -1
            // Either expired-token code posts true on the "offline" LiveEventBus channel, and
            // onError still runs afterwards, so the page's own error handling sees it as well.
            if (code == HttpStatus.ACCESS_TOKEN_INVALID || code == HttpStatus.REFRESH_TOKEN_INVALID) {
                LiveEventBus.get<Boolean>("offline").post(true)
            }
            onError(AppException(code, response.responseMsg ?: ""))
        }
    }
}

/**
 * 处理 ResultState：Loading 显示加载框，Success / Error 关闭加载框后回调
 */
fun <T> BaseVmDbActivity<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, this::showLoading, this::dismissLoading, onSuccess, onError, onLoading)

/**
 * 同上，用于 Fragment
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) = dispatch(resultState, this::showLoading, this::dismissLoading, onSuccess, onError, onLoading)

/**
 * Shared by both parseState overloads, which pass in the page's own showLoading and
 * dismissLoading.
 */
private fun <T> dispatch(
    resultState: ResultState<T>,
    showLoading: (String) -> Unit,
    dismissLoading: () -> Unit,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (() -> Unit)?
) {
    when (resultState) {
        is ResultState.Loading -> {
            // Loading always shows the dialog with the state's message, then calls onLoading if
            // one was given.
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            // Errors close the dialog even when no onError is given.
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
