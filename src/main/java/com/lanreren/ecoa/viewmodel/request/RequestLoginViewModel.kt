/*
 * Sends login, phone-binding, SMS-code and password-change calls with a signed body, and user-info
 * and exists calls unsigned, posting each result into its LiveData field. Each signed method takes
 * a fresh nonce map from RequestSigner, adds its own fields, signs the map, then sends those
 * values plus the map's nonceStr and the signature through the shared request extension.
 */
package com.lanreren.ecoa.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.data.model.BindPhoneBody
import com.lanreren.ecoa.data.model.LoginBody
import com.lanreren.ecoa.data.model.PasswordBody
import com.lanreren.ecoa.data.model.SmsCodeBody
import com.lanreren.ecoa.data.model.UserInfo
import com.lanreren.ecoa.data.model.UserInfoData
import network.ApiServiceHolder
import network.RequestSigner
import state.ResultState

/**
 * 登录/绑定手机/短信验证码/用户信息/重置密码所用的 ViewModel，负责发起 API 请求并写入 LiveData。
 */
class RequestLoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<ResultState<UserInfo>>()
    /**
     * bindPhone and changePassword both post here, so an observer cannot tell from this field
     * alone which call produced a result.
     */
    val simpleResult = MutableLiveData<ResultState<Any?>>()
    val smsCodeResult = MutableLiveData<ResultState<Any?>>()
    val userInfoResult = MutableLiveData<ResultState<UserInfoData>>()
    val existsResult = MutableLiveData<ResultState<Boolean>>()

    fun bindPhone(phone: String, smsCode: String) {
        val signer = RequestSigner.instance
        val map = signer.createNonceParams()
        map["phone"] = phone
        map["smsCode"] = smsCode
        // The signature covers whatever the map holds at this point, so both fields must be added
        // before signing, and the body must carry the same phone and smsCode.
        val sign = signer.buildSignedQuery(map)
        // Reading nonceStr back from the map keeps the body's nonce equal to the signed one; the
        // cast throws if the key is absent or not a String.
        request({ ApiServiceHolder.apiService.bindPhone(BindPhoneBody(phone, smsCode, map["nonceStr"] as String, sign)) }, simpleResult, true, "")
    }

    fun checkExists() {
        request({ ApiServiceHolder.apiService.exists() }, existsResult, true, "")
    }

    fun login(username: String, password: String, type: Int) {
        val signer = RequestSigner.instance
        val map = signer.createNonceParams()
        map["userName"] = username
        map["pwd"] = password
        // type goes in as an Int, so the map holds mixed value types when passed to
        // buildSignedQuery.
        map["type"] = type
        val sign = signer.buildSignedQuery(map)
        request({ ApiServiceHolder.apiService.login(LoginBody(username, password, type, map["nonceStr"] as String, sign)) }, loginResult, true, "")
    }

    fun changePassword(firstNewPwd: String, secondNewPwd: String) {
        val signer = RequestSigner.instance
        val map = signer.createNonceParams()
        map["firstNewPwd"] = firstNewPwd
        map["secondNewPwd"] = secondNewPwd
        val sign = signer.buildSignedQuery(map)
        request({ ApiServiceHolder.apiService.password(PasswordBody(firstNewPwd, secondNewPwd, map["nonceStr"] as String, sign)) }, simpleResult, true, "")
    }

    fun sendSmsCode(phone: String, smsCodeType: Int) {
        val signer = RequestSigner.instance
        val map = signer.createNonceParams()
        map["phone"] = phone
        map["smsCodeType"] = smsCodeType
        val sign = signer.buildSignedQuery(map)
        request({ ApiServiceHolder.apiService.smsCode(SmsCodeBody(phone, smsCodeType, map["nonceStr"] as String, sign)) }, smsCodeResult, true, "")
    }

    fun getUserInfo() {
        request({ ApiServiceHolder.apiService.userInfo() }, userInfoResult, true, "")
    }
}
