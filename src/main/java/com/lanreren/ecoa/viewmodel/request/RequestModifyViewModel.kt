/*
 * Sends account-change requests for a password, a phone number and an SMS code. Each method fills
 * a RequestSigner parameter map, signs it, and then builds a request body from the same values
 * plus the map's nonceStr. The shared request helper runs the call with a loading indicator.
 * Password and phone changes both report into modifyResult, while SMS code requests report into
 * smsCodeResult.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.data.model.BindPhoneBody
import com.lanreren.ecoa.data.model.ModifyPasswordBody
import com.lanreren.ecoa.data.model.SmsCodeBody
import network.ApiServiceHolder
import network.RequestSigner
import state.ResultState

class RequestModifyViewModel : BaseViewModel() {

    /**
     * Holds the latest outcome of either changePassword or changePhone, because both methods write
     * to this one LiveData.
     */
    val modifyResult = MutableLiveData<ResultState<Any?>>()

    /**
     * Kept apart from modifyResult, so a code request's state does not replace a pending modify
     * result.
     */
    val smsCodeResult = MutableLiveData<ResultState<Any?>>()

    fun changePassword(pwd: String, firstNewPwd: String, secondNewPwd: String) {
        // The parameter map carries a generated "nonceStr"; the signature covers all entries
        val params = RequestSigner.createNonceParams()
        params["pwd"] = pwd
        params["firstNewPwd"] = firstNewPwd
        params["secondNewPwd"] = secondNewPwd
        // The signature is computed here, so every field must already be in params; the body below
        // then repeats the same values that were signed.
        val sign = RequestSigner.buildSignedQuery(params)
        request(
            block = {
                ApiServiceHolder.apiService.password(
                    ModifyPasswordBody(
                        pwd = pwd,
                        firstNewPwd = firstNewPwd,
                        secondNewPwd = secondNewPwd,
                        nonceStr = params["nonceStr"] as String,
                        sign = sign
                    )
                )
            },
            resultState = modifyResult,
            showLoading = true,
            loadingMessage = ""
        )
    }

    /**
     * Follows the same order as changePassword: nonce map, then fields, then sign, then a body
     * whose phone, smsCode and nonceStr match the signed entries.
     */
    fun changePhone(phone: String, smsCode: String) {
        val params = RequestSigner.createNonceParams()
        params["phone"] = phone
        params["smsCode"] = smsCode
        val sign = RequestSigner.buildSignedQuery(params)
        request(
            block = {
                ApiServiceHolder.apiService.modifyPhone(
                    BindPhoneBody(
                        phone = phone,
                        smsCode = smsCode,
                        nonceStr = params["nonceStr"] as String,
                        sign = sign
                    )
                )
            },
            resultState = modifyResult,
            showLoading = true,
            loadingMessage = ""
        )
    }

    fun sendSmsCode(phone: String, smsCodeType: Int) {
        val params = RequestSigner.createNonceParams()
        params["phone"] = phone
        // smsCodeType is stored as an Int, so the map takes non-String values. The nonceStr cast
        // to String throws ClassCastException if createNonceParams stored any other type.
        params["smsCodeType"] = smsCodeType
        val sign = RequestSigner.buildSignedQuery(params)
        request(
            block = {
                ApiServiceHolder.apiService.smsCode(
                    SmsCodeBody(
                        phone = phone,
                        smsCodeType = smsCodeType,
                        nonceStr = params["nonceStr"] as String,
                        sign = sign
                    )
                )
            },
            resultState = smsCodeResult,
            showLoading = true,
            loadingMessage = ""
        )
    }
}
