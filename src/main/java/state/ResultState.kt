/*
 * Loading and Error extend ResultState<Nothing>, which the out variance lets stand in for any
 * ResultState<T>.
 */
package state

import com.lanreren.common.network.AppException

/**
 * 请求结果状态：加载中 / 成功 / 失败
 */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
