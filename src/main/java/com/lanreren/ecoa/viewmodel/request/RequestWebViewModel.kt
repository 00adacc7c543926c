/*
 * Sends the network calls behind one subject visit's form screen. They fetch visit details, verify
 * a password signature, enter a visit, submit or revise form values, and add, list or delete
 * remarks. Calls that change data first take nonce parameters from RequestSigner, add their own
 * fields, and compute a signed query on the calling thread. Only then do they launch request,
 * whose lambda captures that map and signature. The body therefore carries the same nonceStr that
 * was signed, and each outcome is posted to the matching LiveData field.
 */
package com.lanreren.ecoa.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.request
import com.lanreren.ecoa.data.model.AddRemarkBody
import com.lanreren.ecoa.data.model.RemarkData
import com.lanreren.ecoa.data.model.SignatureAuthenticationBody
import com.lanreren.ecoa.data.model.SubjectVisitDetailData
import com.lanreren.ecoa.data.model.SubmitFormBody
import com.lanreren.ecoa.data.model.SubmitFormData
import state.ResultState
import network.ApiServiceHolder
import network.RequestSigner

/**
 * Each request posts its outcome into one of these LiveData fields through request. Several
 * requests share a field, so its observers cannot tell which call produced a value.
 */
class RequestWebViewModel : BaseViewModel() {

    val signatureResult = MutableLiveData<ResultState<Boolean>>()
    private val enteringResult = MutableLiveData<ResultState<Boolean>>()
    val subjectVisitDetailResult = MutableLiveData<ResultState<SubjectVisitDetailData>>()
    val submitFormResult = MutableLiveData<ResultState<SubmitFormData>>()
    val submitReviseResult = MutableLiveData<ResultState<Boolean>>()
    val addRemarkResult = MutableLiveData<ResultState<Boolean>>()
    val remarkListResult = MutableLiveData<ResultState<RemarkData>>()



    /**
     * Without an id this uses the no-argument subjectVisitDetail endpoint. Both detail fetches
     * post to the same field and show no loading indicator.
     */
    fun fetchCurrentSubjectVisitDetail() {
        request(
            { ApiServiceHolder.apiService.subjectVisitDetail() },
            subjectVisitDetailResult,
            showLoading = false,
            loadingMessage = "",
        )
    }

    fun fetchSubjectVisitDetail(subjectVisitCrfId: Long) {
        request(
            { ApiServiceHolder.apiService.subjectVisitDetail(subjectVisitCrfId) },
            subjectVisitDetailResult,
            showLoading = false,
            loadingMessage = "",
        )
    }

    fun crfSignature(password: String) {
        val signer = RequestSigner.instance
        // The nonceStr read back from this map inside the lambda is the value that was signed. The
        // body's nonce and its sign therefore always describe the same parameter set.
        val params = signer.createNonceParams()
        // The password is part of the signed parameters as well as the body, so the signature
        // covers it.
        params["password"] = password
        val signedQuery = signer.buildSignedQuery(params)
        request(
            {
                ApiServiceHolder.apiService.crfSignature(
                    SignatureAuthenticationBody(
                        password = password,
                        nonceStr = params["nonceStr"] as String,
                        sign = signedQuery,
                    )
                )
            },
            signatureResult,
            showLoading = true,
            loadingMessage = "",
        )
    }


    fun enterSubjectVisit(subjectVisitCrfId: Long) {
        request(
            {
                ApiServiceHolder.apiService.entering(subjectVisitCrfId)
            },
            enteringResult,
            showLoading = true,
            loadingMessage = "",
        )
    }

    fun submitForm(body: SubmitFormBody) {
        val signer = RequestSigner.instance
        val params = signer.createNonceParams()
        params["entryCompleteDate"] = body.entryCompleteDate
        params["formValues"] = GsonBuilder().disableHtmlEscaping().create().toJson(body.formValues)
        params["subjectVisitCrfId"] = body.subjectVisitCrfId
        // TextUtils.isEmpty is true for null and for a zero-length string. For example, "" is left
        // out of the signed map and sent as null, while "42" is both signed and sent.
        if (!TextUtils.isEmpty(body.subjectWaitVisitCrfId)) {
            params["subjectWaitVisitCrfId"] = body.subjectWaitVisitCrfId!!
        }
        val signedQuery = signer.buildSignedQuery(params)
        request(
            {
                // A new body is built so that nonceStr and sign are filled in. The optional id is
                // normalised to null exactly when it was left out of the signature.
                ApiServiceHolder.apiService.submitForm(
                    SubmitFormBody(
                        entryCompleteDate = body.entryCompleteDate,
                        formValues = body.formValues,
                        subjectVisitCrfId = body.subjectVisitCrfId,
                        subjectWaitVisitCrfId = if (TextUtils.isEmpty(body.subjectWaitVisitCrfId)) null else body.subjectWaitVisitCrfId,
                        nonceStr = params["nonceStr"] as String,
                        sign = signedQuery,
                    )
                )
            },
            submitFormResult,
            showLoading = true,
            loadingMessage = "",
        )
    }


    /**
     * This matches submitForm field for field and differs only in endpoint and result field. Any
     * change to the signed fields must be made in both methods, or signatures and bodies will
     * drift apart.
     */
    fun submitReviseForm(body: SubmitFormBody) {
        val signer = RequestSigner.instance
        val params = signer.createNonceParams()
        params["entryCompleteDate"] = body.entryCompleteDate
        params["formValues"] = GsonBuilder().disableHtmlEscaping().create().toJson(body.formValues)
        params["subjectVisitCrfId"] = body.subjectVisitCrfId
        if (!TextUtils.isEmpty(body.subjectWaitVisitCrfId)) {
            params["subjectWaitVisitCrfId"] = body.subjectWaitVisitCrfId!!
        }
        val signedQuery = signer.buildSignedQuery(params)
        request(
            {
                ApiServiceHolder.apiService.submitReviseForm(
                    SubmitFormBody(
                        entryCompleteDate = body.entryCompleteDate,
                        formValues = body.formValues,
                        subjectVisitCrfId = body.subjectVisitCrfId,
                        subjectWaitVisitCrfId = if (TextUtils.isEmpty(body.subjectWaitVisitCrfId)) null else body.subjectWaitVisitCrfId,
                        nonceStr = params["nonceStr"] as String,
                        sign = signedQuery,
                    )
                )
            },
            submitReviseResult,
            showLoading = true,
            loadingMessage = "",
        )
    }


    fun addRemark(content: String, subjectVisitCrfId: Long) {
        val signer = RequestSigner.instance
        val params = signer.createNonceParams()
        // Only content and subjectVisitCrfId are signed besides the nonce parameters.
        params["content"] = content
        params["subjectVisitCrfId"] = subjectVisitCrfId
        val signedQuery = signer.buildSignedQuery(params)
        request(
            {
                // The arguments are positional, so their order must follow AddRemarkBody's
                // constructor.
                ApiServiceHolder.apiService.addRemark(
                    AddRemarkBody(
                        content,
                        subjectVisitCrfId,
                        params["nonceStr"] as String,
                        signedQuery
                    )
                )
            },
            addRemarkResult,
            showLoading = true,
            loadingMessage = "",
        )
    }

    /**
     * Unlike the detail fetches, this shows a loading indicator.
     */
    fun fetchRemarkList(subjectVisitCrfId: Long) {
        request(
            {
                ApiServiceHolder.apiService.getRemarkList(subjectVisitCrfId)
            },
            remarkListResult,
            showLoading = true,
            loadingMessage = "",
        )
    }

    /**
     * The delete is sent without nonce or signature, unlike addRemark. Its outcome lands in
     * addRemarkResult.
     */
    fun deleteRemark(id: Int) {
        request(
            {
                ApiServiceHolder.apiService.deleteRemark(id)
            },
            addRemarkResult,
            showLoading = true,
            loadingMessage = "",
        )
    }
}
