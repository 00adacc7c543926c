/*
 * Hosts a form web page in a BridgeWebView and answers the page's JavaScript bridge calls: form
 * submission (directly or after a password signature), remarks, answer caching, signed query
 * parameters, image picking and speech playback of text the page sends. Bridge methods in
 * MainJavascriptInterface call RequestWebViewModel, whose LiveData results come back through the
 * observers registered in createObserver and are handled by the handle*Result methods, which show
 * toasts, navigate or finish. Speech goes from playVoice to synthesizeSpeech, which writes a wav
 * file to audioPath; when buffering reaches 100 the file is either played through togglePlayback
 * or only prepared. Playback state is shared by mediaPlayer, voicePaused, audioDuration and the
 * progressUpdater runnable on mainHandler, which refreshes the time label and progress views about
 * every 500 ms.
 */
package com.lanreren.ecoa.ui.activity.web

import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.FileUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.appContext
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.app.ext.showInputDialog
import com.lanreren.ecoa.app.ext.showMessageDialog
import com.lanreren.ecoa.app.ext.showVoiceSettingPopup
import com.lanreren.ecoa.app.weight.RemarkBottomPopup
import com.lanreren.ecoa.data.model.RemarkData
import com.lanreren.ecoa.data.model.SubmitFormBody
import com.lanreren.ecoa.data.model.SubmitFormData
import com.lanreren.ecoa.databinding.ActivityWebviewBinding
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.viewmodel.request.RequestWebViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.lxj.xpopup.XPopup
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.utils.WaveGravity

import app.navigation.startActivityIfAlive
import app.navigation.startActivityWithBundle
import app.update.AppInfoHelper
import app.update.GlideImageEngine
import ext.clickNoRepeat
import state.ResultState
import network.RequestSigner
import util.DimenUtils
import log.Logger

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class WebActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {

    /**
     * Read from the intent in initView (default 0); used in the page URL, as the AppInfoHelper key
     * for cached answers, and as the id for visit and remark requests.
     */
    private var subjectVisitCrfId =0L
    /**
     * Set only by a main-frame load error; once true, the back key finishes the activity instead
     * of walking the WebView history.
     */
    private var loadFailed = false
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the WebView file chooser callback from onShowFileChooser until pickFile's result or
     * cancel answers it; it is then set to null so each callback is answered at most once.
     */
    private var uploadMessageArray: ValueCallback<Array<Uri>>? = null
    private var speechSynthesizer: SpeechSynthesizer? = null // 创建合成对象
    private var mediaPlayer :MediaPlayer? =null
    /**
     * True only after pauseVoice; tells togglePlayback and onResume to resume the loaded track
     * instead of restarting. releasePlayer and startPlayback clear it.
     */
    private var voicePaused =false

    /**
     * Track length in milliseconds from MediaPlayer.duration, set in startPlayback and prepare; it
     * bounds user drags and is the divisor when converting positions to percent.
     */
    private var audioDuration =0
    /**
     * Set by synthesizeSpeech to one fixed file in the external "wav" directory, so every
     * synthesis overwrites the same file.
     */
    private var audioPath:String?=null // 合成音频保存路径
    /**
     * Replaced by formRemark on each call; the remark result handlers update whichever instance
     * was created last.
     */
    private var remarkPopup:RemarkBottomPopup?=null
    private val viewModel: RequestWebViewModel by viewModels()
    /**
     * Read from the intent and sent to the page as the id query parameter for "form/" pages.
     */
    private var subjectWaitVisitCrfId = "" //	受试者待访视问卷ID
    /**
     * Read from the intent; besides choosing the revise submission, the value 1 makes initView
     * call enterSubjectVisit, and it is sent to the page as the type query parameter.
     */
    private var subjectVisitType =2 // 	访视类型（3 为修订提交）
    /**
     * Path segment appended to the "web_url" setting; "form/" loads one crf page with id and type,
     * any other value loads with only type. trainComplete forwards it to SubmitSuccessActivity.
     */
    private var formType: String = "form/"
    /**
     * Last non-empty picker result, passed back to the picker as the preselection on the next
     * pickFile call.
     */
    private var selectedMedia = ArrayList<LocalMedia>()
    // 定义 Handler 对象
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Records whether the last remark action was an add (true) or a delete (false), so
     * handleRemarkSaveResult shows the matching toast and clears the input only after an add.
     */
    private var remarkSubmitted =true

    // 定义定时任务回调
    private var progressUpdater = object : Runnable {
        // Refreshes the elapsed-time label and progress views only when the formatted text
        // changes, then reposts itself aligned to the next 500 ms mark. Example: position 1230
        // gives remainder 230 and delay 270, so the next run lands near 1500.
        override fun run() {
            val currentPosition=mediaPlayer?.currentPosition?.toLong() ?: 0L
            val text = DateUtils.formatDurationTime(currentPosition)
            if (!TextUtils.equals(text,mDatabind.titleText.text)) {
                mDatabind.titleText.text = text
                // Within the last 500 ms of the track the bars snap to audioDuration so they show
                // full; e.g. duration 10000 at position 9600 leaves 400, so 10000 is used.
                updateSeekProgress(if (audioDuration-currentPosition>500) currentPosition.toFloat() else audioDuration.toFloat())
            }
            val remainderTime: Long = currentPosition % 500
            val delay: Long = 500 - remainderTime
            // Reposts unconditionally; the loop ends only when stopProgressUpdates removes the
            // pending post.
            mainHandler.postDelayed(this,delay)
        }
    }

    /**
     * Wires each ViewModel result to its handler: signatureResult leads to form submission, the
     * two submit results end the screen, and the remark results refresh the popup.
     */
    override fun createObserver() {
        super.createObserver()
        viewModel.signatureResult.observe(this) {
            handleFormDataResult(it)
        }
        viewModel.submitFormResult.observe(this) {
            handleSubmitResult(it)
        }
        viewModel.submitReviseResult.observe(this) {
            handleExitResult(it)
        }
        viewModel.remarkListResult.observe(this) {
            handleRemarkDataResult(it)
        }
        viewModel.addRemarkResult.observe(this) {
            handleRemarkSaveResult(it)
        }
    }

    /**
     * Registered in initView under the name "WebViewJavascriptBridge"; each bridge method gets a
     * JSON string and a callbackId from the page. Android calls JavascriptInterface methods off
     * the UI thread, which is why several methods switch to runOnUiThread before touching views or
     * the WebView.
     */
    inner class MainJavascriptInterface(callbackMap: Map<String, OnBridgeCallback>?) :
        BridgeWebView.BaseJavascriptInterface(callbackMap) {
        override fun send(data: String): String {
            // Fixed reply for plain send calls from the page.
            return "it is default response"
        }

        //提交表单
        @JavascriptInterface
        fun submitNotCheck(data: String, callbackId: String) {
            // Submits without the password signature: the page is asked for its answers through
            // the "getFormData" handler, the reply is parsed into SubmitFormBody with Gson, and
            // the revise endpoint is used when the visit type is 3. callHandler must run on the UI
            // thread.
            Logger.log("submitNotCheck data:${data},  callbackId: ${callbackId} ${Thread.currentThread().name}")
            runOnUiThread {
                mDatabind.webView.callHandler("getFormData", "") { formData ->
                    Logger.log("getFormData   onCallBack: $formData")
                    val formBody = Gson().fromJson(formData, SubmitFormBody::class.java)
                    if (subjectVisitType == 3) viewModel.submitReviseForm(formBody) else viewModel.submitForm(
                        formBody
                    )
                }
            }
        }

        //激活表单
        @JavascriptInterface
        fun entering(data: String, callbackId: String) {
            Logger.log("entering data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Activates the visit for the current crf id; data is ignored.
            viewModel.enterSubjectVisit(subjectVisitCrfId)
        }

        //logout
        @JavascriptInterface
        fun logout(data: String, callbackId: String) {
            Logger.log("logout data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            // A missing leftCount reads as 0 through optInt and finishes at once; otherwise a
            // dialog shows the count in navy_blue between two strings, and confirming it finishes
            // the activity.
            val leftCount = JSONObject(data).optInt("leftCount")
            if (leftCount == 0) {
                finish()
            } else {
                val span =
                    SpanUtils().append(getString2(R.string.title_tip)).append(leftCount.toString()).setForegroundColor(
                        ContextCompat.getColor(appContext, R.color.navy_blue)
                    ).append(getString2(R.string.web_result_log)).create()
                this@WebActivity.showMessageDialog(
                    getString2(R.string.cancel),
                    span, getString2(R.string.sub_continue), {
                        finish()
                    }, getString2(R.string.keep_step)
                )
            }
        }

        //hideVoice 隐藏语音
        @JavascriptInterface
        fun hideVoice(data: String, callbackId: String) {
            Logger.log("hideVoice data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Hides the voice panel and shows the floating start button again.
            if (mDatabind.clVoice.visibility == View.VISIBLE) {
                runOnUiThread {
                    mDatabind.clVoice.visibility = View.GONE
                    mDatabind.dfabStartFillIn.visibility = View.VISIBLE
                }
            }
        }

        //表单备注
        @JavascriptInterface
        fun formRemark(data: String, callbackId: String) {
            Logger.log("formRemark data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // A new popup is built on each call. Submitting non-null text adds a remark; selecting
            // an item deletes the remark with that id (null becomes 0). The flag set before each
            // request decides the toast in handleRemarkSaveResult. The popup is shown first and
            // then the list is fetched, which handleRemarkDataResult puts into it.
            remarkPopup = RemarkBottomPopup(this@WebActivity)
            remarkPopup?.setListener(object :RemarkBottomPopup.RemarkListener{
                override fun onRemarkSubmit(remark: String?) {
                    remark?.let {
                        remarkSubmitted =true
                        viewModel.addRemark(remark, subjectVisitCrfId)
                    }
                }

                override fun onRemarkItemSelected(id: Int?) {
                    remarkSubmitted =false
                    viewModel.deleteRemark(id?:0)
                }

            })
            XPopup.Builder(this@WebActivity)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(remarkPopup).show()
            viewModel.fetchRemarkList(subjectVisitCrfId)
        }

        //语音播放
        @JavascriptInterface
        fun playVoice(data: String, callbackId: String) {
            Logger.log("playVoice data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Missing or empty voiceText does nothing; otherwise the current playback is stopped
            // and its UI reset before synthesis overwrites the audio file.
            val voiceText = JSONObject(data).optString("voiceText")
            if (voiceText.isNotEmpty()) {
                releasePlayer()
                setVoiceStopped(true)
                synthesizeSpeech(voiceText)
            }
        }

        @JavascriptInterface
        fun showPassword(data: String, callbackId: String) {
            Logger.log("showPassword data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            // The typed password is RSA-encrypted through RequestSigner before crfSignature; the
            // outcome comes back through signatureResult to handleFormDataResult, which submits on
            // success.
            this@WebActivity.showInputDialog(
                getString2(R.string.password_verification),
                hint = getString2(R.string.hint_password),
                positiveButtonText = getString2(R.string.confirm),
                positiveAction = { input ->
                    viewModel.crfSignature(RequestSigner.rsaEncrypt(input.toString()))
                }
            )
        }

        @JavascriptInterface
        fun getUser(data: String, callbackId: String) {
            // Returns the current user info, serialized by Gson, as the response to this
            // callbackId.
            val user = Gson().toJson(appViewModel.userInfo.value)
            Logger.log("user: $user")
            mDatabind.webView.sendResponse(
                user, callbackId
            )
        }

        @JavascriptInterface
        fun trainComplete(data: String, callbackId: String) {
            Logger.log("trainComplete data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Opens the success screen with formType, removes the cached answers for this crf and
            // finishes.
            val bundle = Bundle()
            bundle.putString("FormType", formType)
            startActivityWithBundle(
                SubmitSuccessActivity::class.java, bundle
            )
            AppInfoHelper.remove(subjectVisitCrfId.toString())
            finish()
        }

        @JavascriptInterface
        fun skipTrain(data: String, callbackId: String) {
            Logger.log("skipTrain data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Leaves the form for MainActivity and finishes.
            startActivityIfAlive(MainActivity::class.java)
            finish()
        }

        //cacheData
        @JavascriptInterface
        fun cacheData(data: String, callbackId: String) {
            // Stores the raw data string under the crf id; JSONObject(data) throws on text that is
            // not a JSON object, so such data is not stored.
            Logger.log("cacheData data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            // 1. 将data转换为JSONObject
            val jsonObject = JSONObject(data)
            // Answers are cached under this form's crf id, the key getCacheData reads and the clear
            // after submit removes.
            val cacheKey = subjectVisitCrfId.toString()
            // 2. 按 id 缓存数据
            AppInfoHelper.put(cacheKey, data)
        }

        //getCacheData
        @JavascriptInterface
        fun getCacheData(data: String, callbackId: String) {
            // Replies with whatever string is cached under the crf id; data must still parse as a
            // JSON object or the exception comes before any reply.
            Logger.log("getCacheData data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            val jsonObject = JSONObject(data)
            val cacheKey = subjectVisitCrfId.toString()
            mDatabind.webView.sendResponse(
                AppInfoHelper.getString(cacheKey),
                callbackId
            )
        }

        // 关闭加载框
        @JavascriptInterface
        fun dismiss(data: String, callbackId: String) {
            // Closes the loading dialog that initView shows before the page loads.
            Logger.log("dismiss data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            runOnUiThread {
                dismissLoadingOnUi()
            }
        }

        private fun dismissLoadingOnUi() {
            dismissLoading()
        }

        //obtainSignature
        @JavascriptInterface
        fun obtainSignature(data: String, callbackId: String) {
            Logger.log("obtainSignature data:$data, callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Starts from RequestSigner's nonce parameters and adds every top-level field the page
            // sent, where a page field with the same key replaces the nonce value; callbackId is
            // dropped before signing. Only nonceStr and the signature are returned to the page.
            val map = RequestSigner.createNonceParams()
            map.putAll(getMap(data))
            map.remove("callbackId")
            val sign = RequestSigner.buildSignedQuery(map)
            val responderMsg = HashMap<String, Any?>()
            responderMsg["nonceStr"] = map["nonceStr"]
            responderMsg["sign"] = sign
            mDatabind.webView.sendResponse(responderMsg, callbackId)
        }

        @JavascriptInterface
        fun openImage(data: String, callbackId: String) {
            Logger.log("openImage data:$data,  callbackId: ${callbackId} ${Thread.currentThread().name}")
            // Opens the picker; the chosen image URIs are returned as strings to this callbackId.
            pickFile(callbackId=callbackId)
        }

    }

    /**
     * A true signature result fetches the form data and submits it as submitNotCheck does; false
     * shows the sign-failure toast, and a request error shows the server message.
     */
    private fun handleFormDataResult(resultState: ResultState<Boolean>) {
        parseState(resultState, {
            if (it) mDatabind.webView.callHandler("getFormData", "") { data ->
                Logger.log("getFormData   onCallBack: $data")
                val formBody = Gson().fromJson(data, SubmitFormBody::class.java)
                if (subjectVisitType == 3) viewModel.submitReviseForm(formBody) else viewModel.submitForm(
                    formBody
                )
            }
            else showActivityToast(this, getString2(R.string.toast_sign_fail))
        }, {
            showActivityToast(this@WebActivity, it.errorMsg)
        })
    }

    private fun handleSubmitResult(resultState: ResultState<SubmitFormData?>) {
        parseState(resultState, {
            val bundle=Bundle()
            // If the response names a next crf, its id, name and wait id go into the bundle so the
            // success screen can offer it; otherwise the bundle stays empty.
            if (!TextUtils.isEmpty(it?.nextSubjectVisitCrfName)){
                bundle.putLong("NextSubjectVisitCrfId",it?.nextSubjectVisitCrfId?:0)
                bundle.putString("NextSubjectVisitCrfName",it?.nextSubjectVisitCrfName)
                bundle.putString("NextSubjectWaitVisitCrfId",it?.nextSubjectWaitVisitCrfId)
            }
            startActivityWithBundle(
                SubmitSuccessActivity::class.java,bundle
            )
            // Cached answers are removed only after a successful submit, so a failed submit keeps
            // them for the page.
            AppInfoHelper.remove(subjectVisitCrfId.toString())
            finish()
        }, {
            showActivityToast(this@WebActivity, it.errorMsg)
        })
    }

    private fun handleExitResult(resultState: ResultState<Boolean>) {
        parseState(resultState, {
            // Successful revise submission ends the screen with a toast.
            showActivityToast(this, getString2(R.string.message_submit_success))
            finish()
        }, {
            showActivityToast(this@WebActivity, it.errorMsg)
        })
    }

    private fun handleRemarkDataResult(resultState: ResultState<RemarkData>) {
        parseState(resultState, {
            Logger.log(it.toString())
            // Fills the popup built by the latest formRemark call; nothing happens if none exists
            // yet.
            remarkPopup?.setRemarkData(it)
        }, {
            showActivityToast(this@WebActivity, it.errorMsg)
        })
    }
    private fun handleRemarkSaveResult(resultState: ResultState<Boolean>) {
        parseState(resultState, {
            if(it){
                // Handles both add and delete; after any successful change the list is fetched
                // again so the popup reflects the server.
                showActivityToast(this,getString2(if(remarkSubmitted)R.string.comment_hint else R.string.comment_delete_success))
              viewModel.fetchRemarkList(subjectVisitCrfId)
                if (remarkSubmitted) {
                    remarkPopup?.clearComment()
                }
            }else{
                showActivityToast(this,getString2(if(remarkSubmitted)R.string.comment_failed else R.string.comment_delete_fail))
            }
        }, {
            showActivityToast(this@WebActivity, it.errorMsg)
        })
    }

    // 模拟生成语音波数据的方法
    private fun generateSampleData(): IntArray {
        // Random bar heights from 0 to 49 for 50 bars, shown until prepare loads samples from the
        // synthesized file.
        val size = 50
        val data = IntArray(size)
        for (i in 0 until size) {
            data[i] = Random().nextInt(50) // 生成0到49之间的随机整数
        }
        return data
    }

    override fun initView(savedInstanceState: Bundle?) {
        //showLoading可以强制弹出loading
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).init()
        // The loading dialog shown here stays until the page calls the dismiss bridge method.
        addLoadingObserve(viewModel)
        showLoading("")
        mediaPlayer = MediaPlayer()
        // initListener fetches the visit detail once the synthesizer reports its init result.
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(
            this,initListener
        )
        val typeface = Typeface.createFromAsset(appContext.assets, "fonts/D-DIN-Bold.otf")
        mDatabind.subtitleText.typeface=typeface
        // Intent extras are read before the URL is built below, since both the path and query
        // depend on them.
        formType = intent.getStringExtra("FormType") ?: "form/"
        subjectWaitVisitCrfId = intent.getStringExtra("SubjectWaitVisitCrfId") ?: ""
        subjectVisitCrfId = intent.getLongExtra("SubjectVisitCrfId", 0)
        subjectVisitType = intent.getIntExtra("SubjectVisitType", 2)
        mDatabind.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is kept until pickFile delivers results; returning true tells the
                // WebView the app will answer it.
                uploadMessageArray = filePathCallback
                pickFile()
                return true
            }
        })
        mDatabind.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.log("onPageFinished   url: $url")
            }

            @RequiresApi(23)
            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Logger.log("onReceivedError   error: " + error?.errorCode)
                // Only main-frame failures swap in a blank page and set loadFailed; failed
                // subresources are only logged.
                if (request?.isForMainFrame == true) {
                    view?.loadUrl("about:blank")
                    loadFailed = true
                }
            }
        })
        // The bridge object shares the BridgeWebView's callbacks map, so the page's callbacks are
        // looked up in the same map.
        mDatabind.webView.addJavascriptInterface(
            MainJavascriptInterface(mDatabind.webView.callbacks),
            "WebViewJavascriptBridge"
        )
        mDatabind.webView.gson = Gson()

        if (formType == "form/") {
            // Example: crf id 42, wait id "7" and type 2 give the "web_url" value followed by
            // "form/42?id=7&type=2".
            mDatabind.webView.loadUrl("${AppInfoHelper.getString("web_url")}${formType}$subjectVisitCrfId?id=$subjectWaitVisitCrfId&type=$subjectVisitType")
            if (subjectVisitType == 1) viewModel.enterSubjectVisit(subjectVisitCrfId)
        } else mDatabind.webView.loadUrl("${AppInfoHelper.getString("web_url")}${formType}?type=$subjectVisitType")
        val waveformView = mDatabind.waveformSeekBar
        // Starts on a 0..100 scale; preparedListener later sets the maximum to the track length in
        // milliseconds.
        waveformView.setProgress(0f)
        waveformView.setMaxProgress(100f)
        waveformView.setWaveWidth(DimenUtils.dpToPx(appContext, 4).toFloat())
        waveformView.setWaveGap(DimenUtils.dpToPx(appContext, 4).toFloat())
        waveformView.setWaveMinHeight(DimenUtils.dpToPx(appContext, 5).toFloat())
        waveformView.setWaveCornerRadius(DimenUtils.dpToPx(appContext, 8).toFloat())
        waveformView.setWaveGravity(WaveGravity.BOTTOM)
        val sampleData = generateSampleData()
        waveformView.setSample(sampleData)
        waveformView.waveBackgroundColor = ContextCompat.getColor(appContext, R.color.white)
        waveformView.waveProgressColor =
            ContextCompat.getColor(appContext, R.color.voice_select)
        waveformView.setOnProgressChanged(object : SeekBarOnProgressChanged {
            override fun onProgressChanged(
                waveformSeekBar: WaveformSeekBar,
                percentProgress: Float,
                fromUser: Boolean
            ) {
                // Only user drags are handled. The value is a position on the waveform's scale and
                // is converted to a percent for progressView; e.g. 3000 of 12000 gives 25. Values
                // beyond audioDuration are ignored. The player seeks only while playing; a paused
                // track picks up the position in resumePlayback.
                if (fromUser) {
                    if (percentProgress > audioDuration)
                        return
                    val progress = percentProgress / audioDuration * 100
                    mDatabind.progressView.setProgress(if (progress <= 100) progress else 100f)
                    Logger.debug("$percentProgress     $progress")
                    showPlaybackTime(percentProgress.toInt())
                    // 更新 MediaPlayer 的播放位置
                    if (isPlaying()) {
                        mediaPlayer?.seekTo(mDatabind.waveformSeekBar.getProgress().toInt())
                    }
                }
            }
        })

        mDatabind.dfabStartFillIn.clickNoRepeat {
            // The floating button and the play button share togglePlayback.
            togglePlayback()
        }
        mDatabind.aibClose.clickNoRepeat {
            // Only hides the panel; playback keeps running.
            mDatabind.clVoice.visibility = View.GONE
            mDatabind.dfabStartFillIn.visibility = View.VISIBLE
        }
        mDatabind.aibPlayOrPause.clickNoRepeat {
            togglePlayback()
        }
        mDatabind.aibMultiple.clickNoRepeat {
            showVoiceSettingPopup()
        }
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    /**
     * While playing, the first press shows a hidden panel and a press with the panel visible
     * pauses. When not playing, a paused track resumes; otherwise playback starts from audioPath,
     * where null becomes an empty path that startPlayback ignores.
     */
    private fun togglePlayback() {
        if (isPlaying()) {
            if (mDatabind.clVoice.visibility == View.GONE) {
                mDatabind.clVoice.visibility = View.VISIBLE
                mDatabind.dfabStartFillIn.visibility = View.GONE
            } else {
                pauseVoice()
            }
        } else {
            if (voicePaused) {
                resumePlayback()
            } else {
                startPlayback(audioPath?:"")
            }
        }
    }

    /**
     * 开始播放指定音频
     */
    private fun startPlayback(path: String) {
        // Resets the player, attaches listeners, prepares synchronously, seeks to the waveform's
        // position and starts. Content URIs need the context overload of setDataSource. Any
        // exception is printed and stops the remaining steps.
        try {
            if (TextUtils.isEmpty(path)) {
                return
            }
            releasePlayer()
            attachPlayerListeners()
            setVoiceStopped(true)
            mDatabind.aivVoice.visibility = View.INVISIBLE
            mDatabind.lavVoice.visibility = View.VISIBLE
            mDatabind.statusText.text = getString2(R.string.listening)
            if (PictureMimeType.isContent(path)) {
                mediaPlayer?.setDataSource(appContext, Uri.parse(path))
            } else {
                mediaPlayer?.setDataSource(path)
            }
            mediaPlayer?.prepare()
            mediaPlayer?.seekTo(mDatabind.waveformSeekBar.getProgress().toInt())
            mediaPlayer?.start()
            // Duration is read after start and drives the total-time label.
            audioDuration = mediaPlayer?.duration ?: 0
            mDatabind.actionText.text = DateUtils.formatDurationTime(audioDuration.toLong())
            voicePaused = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Synthesis is stopped before the synthesizer is destroyed, and player listeners are
        // removed before the player is reset and released, so no callback reaches the finished
        // activity.
        speechSynthesizer?.stopSpeaking()
        speechSynthesizer?.destroy()
        // The paused flag is cleared so a later onResume does not try to restart a released
        // player.
        voicePaused = false
        detachPlayerListeners()
        releasePlayer()
        mediaPlayer?.release()
        setVoiceStopped(true)
    }

    // 设置返回按钮的回调方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back navigates the WebView history while possible and the page loaded; after a load
        // failure it finishes; otherwise the page is told through "onSlideBack" and decides, and
        // its reply is only logged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDatabind.webView.canGoBack() && !loadFailed) {
                mDatabind.webView.goBack()
                return true
            } else if (loadFailed) {
                finish()
            } else {
                mDatabind.webView.callHandler("onSlideBack", "") {
                    onSlideBackCallback(it)
                }
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onSlideBackCallback(data: String?) = Logger.log("onSlideBack   onCallBack: $data")

    override fun onResume() {
        super.onResume()
        // Resumes a track paused by onStop or by the user.
        if (voicePaused) {
            resumePlayback()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing through pauseVoice sets voicePaused, which lets onResume continue playback.
        speechSynthesizer?.pauseSpeaking()
        if (isPlaying()) {
            pauseVoice()
        }
    }

    fun pickFile(callbackId: String = "") {
        // Opens the gallery for up to 9 images with the last selection preselected and images
        // compressed by compressAndPick.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(9)
            .setImageEngine(GlideImageEngine.instance)
            .setSelectedData(selectedMedia)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressAndPick(context, source, call)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    uploadMessageArray?.onReceiveValue(null)
                    uploadMessageArray = null
                }

                override fun onResult(results: ArrayList<LocalMedia>?) {
                    // An empty result returns early without answering a pending file chooser
                    // callback.
                    if (results?.isEmpty() == true) return
                    Logger.log("onResult: ${results?.get(0)}")
                    selectedMedia.clear()
                    selectedMedia.addAll(results!!)
                    // Content paths are parsed as URIs; other entries are turned into URIs from
                    // their real file path.
                    val uris = results.map {
                        if (it?.path?.contains("content:") == true) Uri.parse(it.path) else
                            PictureFileUtils.parUri(appContext, File(it?.realPath ?: ""))
                    }.toTypedArray()
                    // The URIs go to the WebView file chooser when one is waiting and to the
                    // bridge when a callbackId was given; either or both can apply.
                    uploadMessageArray?.onReceiveValue(uris)
                    if (callbackId.isNotEmpty()) mDatabind.webView.sendResponse(uris.map { it.toString() }, callbackId)
                    uploadMessageArray = null
                }
            })
    }

    private fun compressAndPick(
        context: Context, source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Luban compresses each source, with ignoreBy(100) leaving files under 100 KB
        // uncompressed; each outcome is reported per source path, with null as the result on
        // failure.
        top.zibin.luban.Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : top.zibin.luban.OnNewCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(sourcePath: String?, file: File) {
                call?.onCallback(sourcePath, file.absolutePath)
            }

            override fun onError(sourcePath: String?, e: Throwable?) {
                call?.onCallback(sourcePath, null)
            }
        }).launch()
    }

    /**
     * 停止语音设置状态 并且更新UI
     */
    private fun setVoiceStopped(stop: Boolean) {
        // Stops the progress loop on the caller's thread right away and posts the UI reset to the
        // UI thread, since player and synthesizer callbacks also call this. stop false keeps the
        // current positions, as used for a pause.
        stopProgressUpdates()
        runOnUiThread {
            resetVoiceUi(stop)
        }
    }

    /**
     * 停止语音 重置UI
     */
    private fun resetVoiceUi(stop: Boolean) {
        if (stop) {
            // A full stop rewinds both progress views and the label; a pause leaves them where
            // they are.
            mDatabind.waveformSeekBar.progress = 0F
            mDatabind.progressView.progress = 0F
            mDatabind.titleText.text = "00:00"
        }
        mDatabind.aibPlayOrPause.setImageResource(R.mipmap.icon_voice)
        mDatabind.aivVoice.visibility = View.VISIBLE
        mDatabind.lavVoice.visibility = View.GONE
        mDatabind.statusText.text = getString2(R.string.listen_voice)
    }

    /**
     * 开始语音 处于中途状态
     */
    private fun showPlayingState() {
        // Starts the progress loop and switches the button to its stop icon.
        startProgressUpdates()
        mDatabind.aibPlayOrPause.setImageResource(R.mipmap.icon_voice_stop)
    }

    /**
     * 释放播放状态
     */
    private fun releasePlayer() {
        // Pause, stop and reset return the player to its idle state so setDataSource can be called
        // again; the same instance is reused until onDestroy releases it.
        voicePaused = false
        val player = mediaPlayer ?: return
        if (isPlaying()) {
            player.pause()
        }
        player.stop()
        player.reset()
    }

    /**
     * 暂停播放
     */
    private fun pauseVoice() {
        mDatabind.aivVoice.visibility = View.VISIBLE
        mDatabind.lavVoice.visibility = View.GONE
        mDatabind.statusText.text = getString2(R.string.voice_paused)
        mediaPlayer?.pause()
        // Set before setVoiceStopped(false) so the paused state survives the UI reset.
        voicePaused = true
        setVoiceStopped(false)
    }

    /**
     * 继续播放
     */
    private fun resumePlayback() {
        // 启用动画
        mDatabind.aivVoice.visibility = View.INVISIBLE
        mDatabind.lavVoice.visibility = View.VISIBLE
        mDatabind.statusText.text = getString2(R.string.listening)
        // Seeking to the waveform's position makes a drag done while paused take effect.
        mediaPlayer?.seekTo(mDatabind.waveformSeekBar.getProgress().toInt())
        mediaPlayer?.start()
        showPlayingState()
    }

    /**
     * 更新播放时间
     */
    private fun showPlaybackTime(currentTime: Int) {
        val text = DateUtils.formatDurationTime(currentTime.toLong())
        mDatabind.titleText.text = text
    }

    /**
     * 设置播放完成、错误和准备监听
     */
    private fun attachPlayerListeners() {
        val player = mediaPlayer ?: return
        player.setOnCompletionListener(
            completionListener
        )
        player.setOnErrorListener(errorListener)
        player.setOnPreparedListener(preparedListener)
    }

    /**
     *  更新进度
     */
    private fun updateSeekProgress(time: Float) {
        // The waveform takes milliseconds and progressView a percent; e.g. 4500 of 9000 gives 50.
        mDatabind.waveformSeekBar.progress = time
        mDatabind.progressView.progress = time / audioDuration * 100
    }

    /**
     * 删除播放listeners
     */
    private fun detachPlayerListeners() {
        val player = mediaPlayer ?: return
        // Null listeners stop any further player callbacks from reaching this activity.
        player.setOnCompletionListener(null)
        player.setOnErrorListener(null)
        player.setOnPreparedListener(null)
    }

    /**
     * 播放完成监听器
     */
    private val completionListener =
        MediaPlayer.OnCompletionListener { _ ->
            run {
                // Shows the bars full before the reset, then returns to the stopped state.
                mDatabind.waveformSeekBar.progress = audioDuration.toFloat()
                mDatabind.progressView.progress = 100f
                releasePlayer()
                setVoiceStopped(true)
            }
        }

    /**
     * 播放错误监听器
     */
    private val errorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        releasePlayer()
        setVoiceStopped(true)
        false
    }

    /**
     * 准备播放监听器
     */
    private val preparedListener =
        MediaPlayer.OnPreparedListener { mp ->
            if (mp.isPlaying){
                mDatabind.waveformSeekBar.maxProgress=mp.duration.toFloat()
                showPlayingState()
            }else{
                releasePlayer()
                setVoiceStopped(true)
            }
        }

    /**
     * 初始化监听器。
     */
    private val initListener =
        InitListener { code: Int ->
            Logger.log("InitListener init() code = $code")
            // A non-zero code is only logged; the visit detail is fetched either way.
            if (code != 0) {
                Logger.log("初始化失败,错误码：$code")
            }
            viewModel.fetchSubjectVisitDetail(subjectVisitCrfId)
        }

    private val synthesizerListener = object : SynthesizerListener {
        override fun onSpeakBegin() {
            Logger.log("开始播放")
        }

        override fun onSpeakPaused() {
            Logger.log("开始播放")
        }

        override fun onSpeakResumed() {
            Logger.log("继续播放")
        }

        override fun onBufferProgress(
            percent: Int,
            beginPos: Int,
            endPos: Int,
            info: String?
        ) {
            //合成进度
            Logger.log("合成进度   percent =$percent")
            // At 100 percent the start button is shown if the panel is hidden. With the
            // "voice_autoplay_key" setting on, playback starts at once; otherwise prepare runs 100
            // ms later on the main handler.
            if (percent == 100) {
                try {
                    if (mDatabind.clVoice.visibility == View.GONE) {
                        mDatabind.dfabStartFillIn.visibility = View.VISIBLE
                    }
                    val autoplay: Boolean = AppInfoHelper.getBoolean("voice_autoplay_key",false) ?: false
                    if (autoplay) togglePlayback() else runOnUiThread {
                        mainHandler.postDelayed({
                            prepare()
                        },100)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun prepare() {
            // Loads the file without starting it, so the total-time label and real waveform are
            // ready; a missing file changes nothing. voicePaused stays false, so the next toggle
            // goes through startPlayback, which resets and loads the file again.
            if (!FileUtils.isFileExists(audioPath)) return
            try {
                if (PictureMimeType.isContent(audioPath)) {
                    mediaPlayer?.setDataSource(appContext, Uri.parse(audioPath))
                } else {
                    mediaPlayer?.setDataSource(audioPath!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            mediaPlayer?.prepare()
            audioDuration = mediaPlayer?.duration?:0
            mDatabind.actionText.text = DateUtils.formatDurationTime(audioDuration.toLong())
            // Replaces the random placeholder bars with samples taken from the audio file.
            mDatabind.waveformSeekBar.setSampleFrom(audioPath?:"")
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            //播放进度
            Logger.log("播放进度   percent =$percent")
        }

        override fun onCompleted(error: SpeechError?) {
            //返回合成完成
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    /**
     * 语音合成
     */
    private fun synthesizeSpeech(voiceText: String) {
        // Deletes the previous output, sets synthesis parameters and writes the new speech to the
        // fixed wav path.
        var file = audioPath?.let { File(it) }
        file?.delete()
        // 清空参数
        speechSynthesizer?.setParameter(
            "params",
            null
        ) // 使用云端合成引擎
        speechSynthesizer?.setParameter(
            "engine_type",
            "cloud"
        ) // 开启音频数据通知
        speechSynthesizer?.setParameter("tts_data_notify", "1") // 设置在线合成发音人
        speechSynthesizer?.setParameter(
            "voice_name",
            "xiaoyan"
        ) //设置合成语速
        // 获取保存的语速
        val value: Int? = AppInfoHelper.getInt("voice_speed_key", 1)
        // 设置 mediaSpeed 变量的值
        val mediaSpeed = when (value) {
            0 -> "25"
            1 -> "50"
            2 -> "75"
            3 -> "100"
            else -> "50"
        }
        runOnUiThread{
            when (value) {
            0 -> mDatabind.subtitleText.text="0.5x"
            1 ->mDatabind.subtitleText.text="1.0x"
            2 -> mDatabind.subtitleText.text="1.5x"
            3 -> mDatabind.subtitleText.text="2.0x"
            else -> mDatabind.subtitleText.text="1.0x"
        }}

        speechSynthesizer?.setParameter("speed", mediaSpeed) //设置合成音调
        speechSynthesizer?.setParameter("pitch", "50")
        speechSynthesizer?.setParameter("request_audio_focus", "false")
        speechSynthesizer?.setParameter(
            "audio_format",
            "wav"
        )
        speechSynthesizer?.setParameter(
            "tts_audio_path",
            getExternalFilesDir("wav")!!.absolutePath + "/tts.wav"
        )
        val filePath: String =getExternalFilesDir("wav")!!.absolutePath + "/tts.wav"
        audioPath=filePath
        val code = speechSynthesizer?.synthesizeToUri(
            voiceText, filePath, synthesizerListener
        )
        // A null code, when there is no synthesizer, also counts as failure here.
        if (code != 0) {
            Logger.log("语音合成失败,错误码: $code")
        } else {
            Logger.log("语音code: $code")
        }
    }

    /**
     * Copies only top-level keys; nested objects and arrays stay as org.json values. Text that is
     * not a JSON object yields an empty map.
     */
    fun getMap(data: String): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        try {
            val jsonObject = JSONObject(data)
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject[key]
                map[key] = value
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return map
    }

    // 启动定时任务
    private fun startProgressUpdates() {
        // Posts the updater to run as soon as the main looper gets to it.
        mainHandler.post(progressUpdater)
    }

    // 停止定时任务
    private fun stopProgressUpdates() {
        // Removes every pending post of the updater, which ends the loop.
        mainHandler.removeCallbacks(progressUpdater)
    }
}
