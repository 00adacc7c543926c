/*
 * Declares the Retrofit HTTP endpoints the app calls. Each method maps to a relative path and
 * takes either a JSON request body through @Body or URL segments through @Path. Apart from token,
 * every method is a Kotlin suspend function seen from Java, which is why each ends with a
 * Continuation parameter and returns Object. Callers run those methods inside a coroutine and get
 * the response wrapped in ApiResponse, with the payload type set by the generic argument. token
 * instead returns a Call, which the caller must execute or enqueue itself.
 */
package com.lanreren.ecoa.app.network;

import com.lanreren.ecoa.data.model.AddRemarkBody;
import com.lanreren.ecoa.data.model.ApiResponse;
import com.lanreren.ecoa.data.model.BindPhoneBody;
import com.lanreren.ecoa.data.model.LoginBody;
import com.lanreren.ecoa.data.model.MessageData;
import com.lanreren.ecoa.data.model.ModifyPasswordBody;
import com.lanreren.ecoa.data.model.PasswordBody;
import com.lanreren.ecoa.data.model.RemarkData;
import com.lanreren.ecoa.data.model.ScheduleData;
import com.lanreren.ecoa.data.model.ScheduleDetailBody;
import com.lanreren.ecoa.data.model.ScheduleDetailsData;
import com.lanreren.ecoa.data.model.SignatureAuthenticationBody;
import com.lanreren.ecoa.data.model.SmsCodeBody;
import com.lanreren.ecoa.data.model.SubjectVisitDetailData;
import com.lanreren.ecoa.data.model.SubmitFormBody;
import com.lanreren.ecoa.data.model.SubmitFormData;
import com.lanreren.ecoa.data.model.TodayTodoData;
import com.lanreren.ecoa.data.model.UserInfo;
import com.lanreren.ecoa.data.model.UserInfoData;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Shares its path with the ModifyPasswordBody overload below. Java picks the overload from the
     * static type of the argument, so both POST to the same endpoint and differ only in the JSON
     * body that is serialized.
     */
    @POST("subject/v1/appuser/password")
    Object password(@Body PasswordBody passwordBody, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 修改密码
     */
    @POST("subject/v1/appuser/password")
    Object password(@Body ModifyPasswordBody modifyPasswordBody, Continuation<? super ApiResponse<Object>> continuation);

    @POST("subject/v1/appuser/bindPhone")
    Object bindPhone(@Body BindPhoneBody bindPhoneBody, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Takes the same BindPhoneBody shape as bindPhone but posts to a different path, so one body
     * class serves both endpoints.
     */
    @POST("subject/v1/appuser/editPhone")
    Object modifyPhone(@Body BindPhoneBody bindPhoneBody, Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 提交Crf
     */
    @POST("subject/v1/app/subject/waitVisitCrf/")
    Object submitForm(@Body SubmitFormBody submitFormBody, Continuation<? super ApiResponse<SubmitFormData>> continuation);

    /**
     * 提交已经提交过的Crf
     */
    @POST("subject/v1/subject/visitCrf/revise/")
    Object submitReviseForm(@Body SubmitFormBody submitFormBody, Continuation<? super ApiResponse<Boolean>> continuation);

    @POST("subject/v1/appuser/smsCode")
    Object smsCode(@Body SmsCodeBody smsCodeBody, Continuation<? super ApiResponse<Object>> continuation);

    @POST("subject/v1/appuser/login")
    Object login(@Body LoginBody loginBody, Continuation<? super ApiResponse<UserInfo>> continuation);

    @GET("subject/v1/appuser/userInfo")
    Object userInfo(Continuation<? super ApiResponse<UserInfoData>> continuation);

    @GET("subject/v1/app/trainingManual/exists")
    Object exists(Continuation<? super ApiResponse<Boolean>> continuation);

    @GET("subject/v1/app/subject/waitVisitCrf/{subjectVisitCrfId}/{userId}/reviseAudit")
    Object isRevise(@Path("subjectVisitCrfId") long subjectVisitCrfId, @Path("userId") String userId, Continuation<? super ApiResponse<Boolean>> continuation);

    @GET("subject/v1/app/subject/waitVisitCrf/list")
    Object getToadyTodo(Continuation<? super ApiResponse<TodayTodoData>> continuation);

    @GET("subject/v1/app/subject/waitVisitCrf/{subjectVisitCrfId}")
    Object subjectVisitDetail(@Path("subjectVisitCrfId") long subjectVisitCrfId, Continuation<? super ApiResponse<SubjectVisitDetailData>> continuation);

    /**
     * Overloads the id-taking subjectVisitDetail by arity only: it calls a different path with no
     * parameters but yields the same SubjectVisitDetailData payload.
     */
    @GET("subject/v1/app/trainingManual/detail")
    Object subjectVisitDetail(Continuation<? super ApiResponse<SubjectVisitDetailData>> continuation);

    @POST("subject/v1/appuser/crfSignature")
    Object crfSignature(@Body SignatureAuthenticationBody signatureAuthenticationBody, Continuation<? super ApiResponse<Boolean>> continuation);

    /**
     * The only non-suspending method here. It returns a Retrofit Call typed directly as UserInfo,
     * not wrapped in ApiResponse, so it can be executed synchronously.
     */
    @GET("subject/v1/appuser/token")
    Call<UserInfo> token();

    @GET("subject/v1/app/subject/scheduleVisit/all")
    Object getAllScheduleVisit(Continuation<? super ApiResponse<ScheduleData>> continuation);

    @GET("subject/v1/app/subject/scheduleVisit/today")
    Object getTodayScheduleVisit(Continuation<? super ApiResponse<ScheduleData>> continuation);

    @POST("subject/v1/app/subject/scheduleVisit/visitCrf/list")
    Object getScheduleDetails(@Body ScheduleDetailBody bindPhoneBody, Continuation<? super ApiResponse<ScheduleDetailsData>> continuation);

    /**
     * pageNo and pageSize go into the URL path, not the query string; for example, pageNo 2 and
     * pageSize 20 request message/list/2/20.
     */
    @GET("subject/v1/app/message/list/{pageNo}/{pageSize}")
    Object getMessageList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, Continuation<? super ApiResponse<MessageData>> continuation);

    @GET("subject/v1/app/subject/visitCrfNote/{subjectVisitCrfId}")
    Object getRemarkList(@Path("subjectVisitCrfId") long subjectVisitCrfId, Continuation<? super ApiResponse<RemarkData>> continuation);

    @POST("subject/v1/app/subject/visitCrfNote")
    Object addRemark(@Body AddRemarkBody addRemarkBody, Continuation<? super ApiResponse<Boolean>> continuation);

    /**
     * Takes the note id as an int, while the visit CRF ids elsewhere in this interface are long.
     */
    @DELETE("subject/v1/app/subject/visitCrfNote/{id}")
    Object deleteRemark(@Path("id") int id, Continuation<? super ApiResponse<Boolean>> continuation);

    @GET("subject/v1/app/subject/waitVisitCrf/{subjectVisitCrfId}/entering")
    Object entering(@Path("subjectVisitCrfId") long subjectVisitCrfId, Continuation<? super ApiResponse<Boolean>> continuation);

    @GET("subject/v1/app/subject/waitVisitCrf/{subjectVisitCrfId}/status")
    Object status(@Path("subjectVisitCrfId") long subjectVisitCrfId, Continuation<? super ApiResponse<Integer>> continuation);

}
