package com.lanreren.ecoa.data.model

import com.lanreren.common.network.BaseResponse

/**
 * api请求返回数据格式
 * @property code 状态码
 * @property msg 错误返回信息
 * @property success 是否成功 成功返回true 失败为false
 * @property data 返回数据
 */
data class ApiResponse<T>(
    val code: Int?,
    val msg: String?,
    val success: Boolean?,
    val data: T
) : BaseResponse<T>() {

    override fun getResponseCode(): Int? = code

    override fun getResponseData(): T = data

    override fun getResponseMsg(): String? = msg

    /**
     * Passes success through unchanged, so a null success stays null instead of becoming false.
     */
    override fun isSucces(): Boolean? = success
}
