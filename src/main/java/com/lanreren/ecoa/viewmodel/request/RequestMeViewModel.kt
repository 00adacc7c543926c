/*
 * Fetches user info and the exists flag without signing, posting each into its own LiveData;
 * unlike RequestLoginViewModel, it passes false as the request extension's third argument.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.data.model.UserInfoData
import network.ApiServiceHolder
import state.ResultState

/**
 * 负责用户信息与 exists 请求的 ViewModel。
 */
class RequestMeViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<ResultState<UserInfoData>>()
    val existsResult = MutableLiveData<ResultState<Boolean>>()

    fun fetchExists() {
        request({ ApiServiceHolder.apiService.exists() }, existsResult, false, "")
    }

    fun fetchUserInfo() {
        request({ ApiServiceHolder.apiService.userInfo() }, userInfoResult, false, "")
    }
}
