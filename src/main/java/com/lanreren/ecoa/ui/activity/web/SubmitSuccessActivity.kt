/*
 * Confirms a submission and, after a three-second countdown, moves the user on automatically. An
 * empty FormType extra means a form was submitted: if a next form name was passed, the text names
 * it and the countdown opens WebActivity for it. A non-empty FormType means an approval
 * submission: success texts are shown and the countdown returns to MainActivity. CountdownHandler
 * drives the countdown by posting one message per second and decrementing the shared countdown
 * field. The Next button and the toolbar take the same route at once.
 */
package com.lanreren.ecoa.ui.activity.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.navigation.startActivityIfAlive
import app.navigation.startActivityWithBundle
import ext.clickNoRepeat
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.databinding.ActivitySubmitSuccessBinding
import com.lanreren.ecoa.ui.activity.MainActivity
import java.lang.ref.WeakReference

class SubmitSuccessActivity : BaseActivity<BaseViewModel, ActivitySubmitSuccessBinding>() {

    /**
     * Read from the NextSubjectVisitCrfId extra in initView, defaulting to 0 when absent; handed
     * to WebActivity as SubjectVisitCrfId.
     */
    var nextVisitCrfId = 0L
        private set
    /**
     * Seconds left; each handler tick subtracts one before checking for zero, so from 3 the ticks
     * at 1s and 2s show 2 and 1 and the tick at 3s navigates.
     */
    private var countdown = 3
    private val weakHandler: CountdownHandler by lazy { CountdownHandler(this) }

    var nextSubjectVisitCrfName = ""
        private set

    var nextSubjectWaitVisitCrfId = ""
        private set

    private var formType = ""

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorBackground)
            .titleBar(mDatabind.toolbar)
            .init()
        // In approval mode Back opens MainActivity before closing; otherwise the screen just
        // closes.
        mDatabind.toolbar.setNavigationOnClickListener {
            if (!TextUtils.isEmpty(formType)) {
                startActivityIfAlive(MainActivity::class.java)
            }
            finish()
        }
        intent?.let {
            nextVisitCrfId = it.getLongExtra("NextSubjectVisitCrfId", 0L)
            nextSubjectVisitCrfName =
                it.getStringExtra("NextSubjectVisitCrfName") ?: ""
            nextSubjectWaitVisitCrfId =
                it.getStringExtra("NextSubjectWaitVisitCrfId") ?: ""
            formType = it.getStringExtra("FormType") ?: ""
        }
        mDatabind.lottieAnimationView.visibility = if (!TextUtils.isEmpty(formType)) View.VISIBLE else View.GONE
        // With no next form name, no countdown starts and the screen waits for a button press.
        if (TextUtils.isEmpty(formType)) {
            if (nextSubjectVisitCrfName.isNotEmpty()) {
                val spannableBuilder = SpanUtils().append(getString2(R.string.after_completed))
                    .append("《$nextSubjectVisitCrfName》").setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .append(getString2(R.string.enter_next_crf)).create()
                mDatabind.textPrimary.text = spannableBuilder
                weakHandler.sendEmptyMessageDelayed(0, 1000)
            }
        } else {
            mDatabind.textHeader.text = getString2(R.string.operation_success)
            mDatabind.textSecondary.text = getString2(R.string.submitted_approval)
            mDatabind.textPrimary.text = getString2(R.string.approval_sooner)
            // The first label is set here because the handler only rewrites it after its first
            // tick, when it already reads 2s.
            mDatabind.abtNext.text = getString2(R.string.confirm) + "（3s）"
            weakHandler.sendEmptyMessageDelayed(0, 1000)
        }

        // If both a next form name and a FormType were passed, both activities are started before
        // finishing.
        mDatabind.abtNext.clickNoRepeat {
            if (nextSubjectVisitCrfName.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putString("SubjectWaitVisitCrfId", nextSubjectWaitVisitCrfId)
                    putLong("SubjectVisitCrfId", nextVisitCrfId)
                    putInt("SubjectVisitType", 1)
                }
                startActivityWithBundle(WebActivity::class.java, bundle)
            }
            if (!TextUtils.isEmpty(formType)) {
                startActivityIfAlive(MainActivity::class.java)
            }
            finish()
        }
    }

    /**
     * Removing every pending message stops a queued tick from navigating after the screen is gone.
     */
    override fun onDestroy() {
        weakHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Holds the activity only weakly so a delayed message cannot keep a destroyed activity in
     * memory; a tick arriving after it was collected is dropped.
     */
    internal class CountdownHandler(activity: SubmitSuccessActivity) : Handler(Looper.getMainLooper()) {
        private val activityRef: WeakReference<SubmitSuccessActivity> = WeakReference(activity)

        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            activity.countdown -= 1
            if (TextUtils.isEmpty(activity.formType)) {
                if (activity.countdown == 0) {
                    val bundle = Bundle().apply {
                        putString(
                            "SubjectWaitVisitCrfId",
                            activity.nextSubjectWaitVisitCrfId
                        )
                        putLong("SubjectVisitCrfId", activity.nextVisitCrfId)
                        putInt("SubjectVisitType", 1)
                    }
                    activity.startActivityWithBundle(WebActivity::class.java, bundle)
                    activity.finish()
                } else {
                    // The countdown keeps going by re-posting message 0 a second later; reaching
                    // zero ends the chain.
                    activity.mDatabind.abtNext.text =
                        String.format(getString2(R.string.enter_next_crf_str), activity.countdown)
                    activity.weakHandler.sendEmptyMessageDelayed(0, 1000)
                }
            } else {
                if (activity.countdown == 0) {
                    activity.startActivityIfAlive(MainActivity::class.java)
                    activity.finish()
                } else {
                    activity.mDatabind.abtNext.text = getString2(R.string.confirm) + "（" + activity.countdown + "s）"
                    activity.weakHandler.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }
    }
}
