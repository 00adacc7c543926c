/*
 * Runs the schedule, visit and user network calls through the shared request helper. Each result
 * is written into its own LiveData holder for the UI to observe. Only the schedule-details load
 * does extra preparation: it builds signed parameters before sending.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.data.model.ScheduleData
import com.lanreren.ecoa.data.model.ScheduleDetailBody
import com.lanreren.ecoa.data.model.ScheduleDetailsData
import com.lanreren.ecoa.data.model.UserInfoData
import state.ResultState
import network.ApiServiceHolder
import network.RequestSigner

class RequestScheduleViewModel : BaseViewModel() {
    val status = MutableLiveData<ResultState<Int>>()
    val isRevise = MutableLiveData<ResultState<Boolean>>()
    val entering = MutableLiveData<ResultState<Boolean>>()
    val scheduleVisit = MutableLiveData<ResultState<ScheduleData>>()
    val scheduleDetails = MutableLiveData<ResultState<ScheduleDetailsData>>()
    val userInfo = MutableLiveData<ResultState<UserInfoData>>()

    /**
     * The trailing positional arguments fill showLoading and loadingMessage, so this call shows
     * loading with an empty message, the same as the named form used further down.
     */
    fun enter(subjectVisitCrfId: Long) {
        request(block = {
            ApiServiceHolder.apiService.entering(subjectVisitCrfId)
        }, resultState = entering,true,"")
    }

    fun loadScheduleDetails(
        studyId: String,
        subjectVisitId: String,
        showLoading: Boolean = true
    ) {
        // 获取带有 NOnce 的 Base Map
        val params = RequestSigner.instance.createNonceParams()
        // The business fields must go into the map before signing so that the sign covers them
        // along with the nonce.
        params["studyId"] = studyId
        params["subjectVisitId"] = subjectVisitId
        // 计算 Sign
        val sign = RequestSigner.instance.buildSignedQuery(params)

        // The body reuses the nonceStr from the signed map, so the nonce it sends is the one that
        // produced the sign.
        request(
            block = {
                // 将 NOnce 和 Sign (加上业务参数) 包装成请求体对象
                ApiServiceHolder.apiService.getScheduleDetails(
                    ScheduleDetailBody(
                        studyId = studyId,
                        subjectVisitId = subjectVisitId,
                        nonceStr = params["nonceStr"] as String,
                        sign = sign
                    )
                )
            },
            resultState = scheduleDetails,
            showLoading = showLoading,
            loadingMessage = ""
        )
    }

    /**
     * The caller can pass showLoading as false to refresh without a loading indicator; it defaults
     * to true.
     */
    fun loadScheduleVisit(showLoading: Boolean = true) {
        request(
            block = {
                 ApiServiceHolder.apiService.getTodayScheduleVisit()
            },
            resultState = scheduleVisit,
            showLoading = showLoading,
            loadingMessage = ""
        )
    }

    /**
     * If the app-wide user info has not loaded yet, an empty string is sent as the user id.
     */
    fun checkRevise(subjectVisitCrfId: Long) {
        request(block = {
            ApiServiceHolder.apiService.isRevise(
                subjectVisitCrfId,
                appViewModel.userInfoData.value?.id ?: ""
            )
        }, resultState = isRevise,true,"")
    }

    fun loadStatus(subjectVisitCrfId: Long) {
        request(block = {
            ApiServiceHolder.apiService.status(subjectVisitCrfId)
        }, resultState = status,true,"")
    }

    /**
     * Passes false for showLoading, so no loading indicator appears while user info is fetched.
     */
    fun loadUserInfo() {
        request(block = {
             ApiServiceHolder.apiService.userInfo()
        }, resultState = userInfo,false,"")
    }

}
