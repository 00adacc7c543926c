package com.lanreren.common.network

/**
 * 请求失败：errCode 为服务端返回码（请求异常时为 -1），errorMsg 为提示信息
 */
class AppException(
    val errCode: Int,
    val errorMsg: String,
    cause: Throwable? = null
) : Exception(errorMsg, cause)
