/*
 * Shows the introduction screen for a form and reads it aloud with the iFlytek SpeechSynthesizer
 * before the user moves on to WebActivity. initView reads the intent extras, creates the
 * synthesizer and wires the buttons. The synthesizer's init callback then requests the form
 * detail, so that request waits until the synthesizer has been created. The detail result fills
 * the texts, builds contentText, configures the synthesizer and may start playback by clicking the
 * play button. playState is shared by the play button, the completion callback and the lifecycle
 * methods, and the remark popup sends add, delete and list requests whose results come back
 * through the observers set up in createObserver.
 */
package com.lanreren.ecoa.ui.activity.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.update.AppInfoHelper
import com.blankj.utilcode.util.SpanUtils
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.common.ext.parseState
import com.lanreren.common.network.AppException
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.app.weight.RemarkBottomPopup
import com.lanreren.ecoa.data.model.RemarkData
import com.lanreren.ecoa.data.model.SubjectVisitDetailData
import com.lanreren.ecoa.databinding.ActivityStartFillInBinding
import com.lanreren.ecoa.viewmodel.request.RequestWebViewModel
import com.lxj.xpopup.XPopup
import ext.clickNoRepeat
import log.Logger
import app.navigation.startActivityWithBundle
import state.ResultState
import java.io.File

class StartFillInActivity : BaseActivity<BaseViewModel, ActivityStartFillInBinding>() {
    /**
     * The base class is given BaseViewModel, while every request in this screen goes through this
     * separate RequestWebViewModel.
     */
    private val viewModel: RequestWebViewModel by viewModels()
    /**
     * Null until initView creates it. handleFormDetailState skips building the text and
     * configuring speech while it is null, and the play button recreates it when it is null.
     */
    var synthesizer: SpeechSynthesizer? = null
    /**
     * The text spoken on play; it stays empty until a detail result arrives while a synthesizer
     * exists.
     */
    private var contentText: String = ""
    var cacheFile: File? = null
    /**
     * Read from the SubjectVisitCrfId extra and 0 when that extra is absent; used for the detail,
     * remark list and add-remark requests.
     */
    var visitCrfId: Long = 0
    // 0: idle, 1: speaking, 2: paused
    var playState: Int = 0
    /**
     * Empty when the FormType extra is missing. Empty selects the fetch-by-id flow, while
     * non-empty selects fetchCurrentSubjectVisitDetail, hides the remark button and blocks back
     * presses.
     */
    private var formType: String = ""
    /**
     * Only the value 1 has an effect: it keeps the back button visible whatever formType is.
     */
    var visitType: Int = 0
    var remarkPopup: RemarkBottomPopup? = null
    // true when the last remark request added a remark, false when it deleted one
    private var remarkMode: Boolean = true

    /**
     * Passed to every createSynthesizer call, so each new synthesizer triggers a fresh detail
     * request once it initialises.
     */
    private val initListener = InitListener { code -> onSynthesizerInit(code) }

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

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
            Logger.log("合成进度   percent =$percent")
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
            Logger.log("播放进度   percent =$percent")
        }

        // Runs whether playback finished or failed, with error null on success. Resetting
        // playState to 0 means the next click speaks contentText from the start instead of
        // resuming.
        override fun onCompleted(error: SpeechError?) {
            Logger.log("播放完成")
            val errorInfo: String? = if (error == null) "" else error.getPlainDescription(true)
            Logger.log(errorInfo ?:"")
            playState = 0
            mDatabind.aivVoice.visibility = View.VISIBLE
            mDatabind.lavVoice.visibility = View.GONE
            mDatabind.skipText.text = getString2(R.string.skip_voice)
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            // Event 20001 logs the session id and 21001 logs the size of the "buffer" byte array;
            // tts_data_notify is set to 1 when the synthesizer is configured.
            if (20001 == eventType) {
                Logger.log("session id =${obj?.getString("session_id")}")
            }
            if (21001 == eventType) {
                Logger.log("EVENT_TTS_BUFFER = ${obj?.getByteArray("buffer")!!.size}")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        getRequestViewModel().apply {
            subjectVisitDetailResult.observe(this@StartFillInActivity) { resultState ->
                handleFormDetailState(resultState)
            }
            remarkListResult.observe(this@StartFillInActivity) {
                handleRemarkDataState(it)
            }
            addRemarkResult.observe(this@StartFillInActivity) { resultState ->
                handleSubmitState(resultState)
            }
        }
    }

    private fun handleFormDetailState(resultState: ResultState<SubjectVisitDetailData>) {
        parseState(resultState, {
            mDatabind.subtitleText.text = it?.formConfig?.name
            mDatabind.nameText.text = it?.formConfig?.description
            mDatabind.titleText.text =
                String.format(getString2(R.string.complete_current_form), it?.totalNumberOfPages)
            // The highlighted number depends on the page count: 5 or fewer pages (a null count is
            // read as 0) gives " 1 ", and 6 or more gives " 3 ". SpanUtils applies
            // setForegroundColor to the segment appended just before it, so only the number is
            // tinted.
            val contentUsage = SpanUtils()
                .append(getString2(R.string.instruction))
                .append(if ((it?.totalNumberOfPages ?: 0) <= 5) " 1 " else " 3 ")
                .setForegroundColor(ContextCompat.getColor(this@StartFillInActivity, R.color.theme_color))
                .append(getString2(R.string.pre_instruction))
                .create()
            mDatabind.confirmText.text = contentUsage
            // Without a synthesizer the texts are still shown, but contentText is not built and
            // nothing is configured or auto-played.
            if (this@StartFillInActivity.synthesizer == null) {
                return@parseState
            }
            // Adding the spanned confirmText to a String keeps only its characters, so the spoken
            // text is the four texts joined with no separators.
            contentText = mDatabind.subtitleText.text as String +
                mDatabind.nameText.text +
                mDatabind.titleText.text +
                mDatabind.confirmText.text
            Logger.log(contentText)
            cacheFile = File(externalCacheDir!!.absolutePath, "tts_pcmFile.wav")
            cacheFile?.delete()
            // Passing null for "params" clears earlier parameters, so each configuration starts
            // from the defaults.
            synthesizer?.setParameter("params", null)
            //设置使用云端发音
            synthesizer?.setParameter("engine_type", "cloud")
            synthesizer?.setParameter("tts_data_notify", "1")
            //设置发音人
            synthesizer?.setParameter("voice_name", "xiaoyan")
            //设置语速
            val speed = AppInfoHelper.getInt("voice_speed_key", 1) ?: 1
            synthesizer?.setParameter(
                "speed", when (speed) {
                0 -> "25"
                1 -> "50"
                2 -> "75"
                3 -> "100"
                else -> "50"
            }
            )
            //设置音调
            synthesizer?.setParameter("pitch", "50")
            // The synthesizer is told not to request audio focus.
            synthesizer?.setParameter("request_audio_focus", "false")
            //设置音频保存路径
            synthesizer?.setParameter("audio_format", "wav")
            // Synthesized audio is written to tts.wav under the app's external files directory
            // "wav".
            synthesizer?.setParameter(
                "tts_audio_path",
                getExternalFilesDir("wav")!!.absolutePath + "/tts.wav"
            )
            // Auto-play goes through the play button's click handler, so it follows the same
            // playState rules; with playState 0 it starts speaking the freshly built contentText.
            if (AppInfoHelper.getBoolean("voice_autoplay_key", false) == true) {
                mDatabind.dfabStartFillIn.performClick()
            }
        }, { error: AppException ->
            showActivityToast(this@StartFillInActivity, error.errorMsg)
        })
    }

    private fun handleRemarkDataState(resultState: ResultState<RemarkData>) {
        parseState(resultState, {
            Logger.log(it.toString())
            // Results go to the popup opened most recently. Before any popup has been opened,
            // remarkPopup is null and the data is dropped.
            remarkPopup?.setRemarkData(it)
        }, { error: AppException ->
            showActivityToast(this@StartFillInActivity, error.errorMsg)
        })
    }

    private fun handleSubmitState(resultState: ResultState<Boolean>) {
        parseState(resultState, {
            // The popup listener sets remarkMode just before each request, and remarkMode picks
            // the toast. On success the list is fetched again so the popup shows the change, and
            // only an add clears the typed comment.
            if (it) {
                showActivityToast(this@StartFillInActivity, getString2(if (remarkMode) R.string.operation_completed else R.string.submit_complete))
                getRequestViewModel().fetchRemarkList(visitCrfId)
                if (remarkMode) {
                    remarkPopup?.clearComment()
                }
            } else {
                showActivityToast(this@StartFillInActivity, getString2(if (remarkMode) R.string.remark_failed else R.string.remark_failed_))
            }
        }, { error: AppException ->
            showActivityToast(this@StartFillInActivity, error.errorMsg)
        })
    }

    private fun getRequestViewModel(): RequestWebViewModel {
        return viewModel
    }

    /**
     * A non-zero code is only logged, and the detail is still fetched, so the screen fills in even
     * when initialisation failed.
     */
    private fun onSynthesizerInit(code: Int) {
        Logger.log("InitListener init() code = $code")
        if (code != 0) {
            Logger.log("初始化失败,错误码：$code")
        }
        if(TextUtils.isEmpty(formType)){
            getRequestViewModel().fetchSubjectVisitDetail(visitCrfId)
        }else{
            getRequestViewModel().fetchCurrentSubjectVisitDetail()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to 0, null or an empty string. waitVisitId is kept only for the
        // bundle passed to WebActivity.
        visitCrfId = intent.getLongExtra("SubjectVisitCrfId", 0)
        val waitVisitId: String? = intent.getStringExtra("SubjectWaitVisitCrfId")
        formType = intent.getStringExtra("FormType") ?: ""
        visitType = intent.getIntExtra("SubjectVisitType", 0)
        if (!TextUtils.isEmpty(formType)) {
            mDatabind.addressText.text = getString2(R.string.daily_fill_form)
        }
        // visitType 1 always shows the back button. Otherwise the button is hidden but keeps its
        // space for a non-empty formType, and is shown for an empty one.
        mDatabind.aivBackWhite.visibility = if (visitType == 1) {
            View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(formType)) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        mDatabind.aivRemark.visibility = if (!TextUtils.isEmpty(formType)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        getRequestViewModel().apply {
            addLoadingObserve(this)
        }
        // Creating the synthesizer starts the chain: its init callback fetches the detail that
        // fills this screen.
        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener)
        // Speech is stopped and the synthesizer destroyed before leaving, and this activity
        // finishes so that WebActivity replaces it. The bundle always carries SubjectVisitType 1,
        // plus the ids for an empty formType or the form type otherwise.
        mDatabind.slNext.clickNoRepeat {
            synthesizer?.pauseSpeaking()
            synthesizer?.stopSpeaking()
            synthesizer?.destroy()
            val bundle = Bundle()
            bundle.putInt("SubjectVisitType", 1)
            if (TextUtils.isEmpty(formType)) {
                bundle.putString("SubjectWaitVisitCrfId", waitVisitId)
                bundle.putLong("SubjectVisitCrfId", visitCrfId)
            }else{
                bundle.putString("FormType", formType)
            }
            startActivityWithBundle(WebActivity::class.java, bundle)
            finish()
        }
        mDatabind.dfabStartFillIn.clickNoRepeat {
            // Each click cycles playState. 0 starts speaking; 1 pauses, shows the continue text
            // and returns; 2 resumes. Cases 0 and 2 fall through to the shared code below, which
            // sets state 1 and shows the animation.
            when (playState) {
                0 -> {
                    // code is read before the null check. With no synthesizer it is null, so a new
                    // synthesizer is created, which fetches the detail again, and the non-zero
                    // check returns without changing state. A failed startSpeaking likewise leaves
                    // playState at 0.
                    val code = synthesizer?.startSpeaking(contentText, synthesizerListener)
                    if (synthesizer == null) {
                        synthesizer = SpeechSynthesizer.createSynthesizer(this, initListener)
                    }
                    if (code != 0) {
                        Logger.log("语音合成失败,错误码: $code")
                        return@clickNoRepeat
                    }
                }
                1 -> {
                    synthesizer?.pauseSpeaking()
                    playState = 2
                    mDatabind.aivVoice.visibility = View.VISIBLE
                    mDatabind.lavVoice.visibility = View.GONE
                    mDatabind.skipText.text = getString2(R.string.continue_play)
                    return@clickNoRepeat
                }
                2 -> {
                    synthesizer?.resumeSpeaking()
                }
                else -> return@clickNoRepeat
            }
            playState = 1
            mDatabind.aivVoice.visibility = View.INVISIBLE
            mDatabind.lavVoice.visibility = View.VISIBLE
            mDatabind.skipText.text = getString2(R.string.voice_play_now)
        }
        mDatabind.aivBackWhite.clickNoRepeat {
            finish()
        }
        mDatabind.aivRemark.clickNoRepeat {
            // A new popup is built on each click and destroyed on dismiss. remarkPopup holds the
            // latest one so that remark results reach it.
            remarkPopup = RemarkBottomPopup(this@StartFillInActivity)
            remarkPopup?.setListener(object :RemarkBottomPopup.RemarkListener{
                override fun onRemarkSubmit(comment: String?) {
                    // A null comment sends no request.
                    comment?.apply {
                        remarkMode = true
                        getRequestViewModel().addRemark(comment, visitCrfId)
                    }
                }

                override fun onRemarkItemSelected(id: Int?) {
                    remarkMode = false
                    // A null id is sent as 0.
                    getRequestViewModel().deleteRemark(id?:0)
                }

            })
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(remarkPopup).show()
            // The list is requested after the popup is shown, so handleRemarkDataState has a popup
            // to fill.
            getRequestViewModel().fetchRemarkList(visitCrfId)
        }
        // This callback is always enabled, so it takes every back press. With a non-empty
        // formType, back does nothing; otherwise the activity finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(!TextUtils.isEmpty(formType))  return
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The synthesizer's speech is stopped and released as the activity is destroyed.
        synthesizer?.stopSpeaking()
        synthesizer?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // On first launch playState is 0, so nothing resumes here; speech starts only from the
        // detail result or the play button.
        if (playState == 1) synthesizer?.resumeSpeaking()
    }

    override fun onStop() {
        super.onStop()
        // Speech pauses while the screen is not visible and resumes in onResume, unless the user
        // paused it.
        synthesizer?.pauseSpeaking()
    }
}
