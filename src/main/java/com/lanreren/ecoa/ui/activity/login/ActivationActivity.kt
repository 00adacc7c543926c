/*
 * Drives a two-step account activation screen whose current step is held in the state view model's
 * isPasswordMode flag, and updateViewsForMode swaps titles, hints, focus and field visibility
 * whenever that flag changes. Submit checks the fields for the current mode and calls
 * RequestLoginViewModel, and the results come back through three LiveData observers registered in
 * createObserver. A password result moves the screen to phone mode, a phone result triggers
 * checkExists, and the existence result picks the next activity and closes this one. Back and skip
 * move between the modes, and the countdown view requests an SMS code and then counts down after a
 * successful send.
 */
package com.lanreren.ecoa.ui.activity.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.ext.parseState
import com.lanreren.common.weight.customview.CountDownTextView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.databinding.ActivityActivationBinding
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.web.StartFillInActivity
import com.lanreren.ecoa.viewmodel.request.RequestLoginViewModel
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel
import ext.clickNoRepeat
import network.RequestSigner
import app.update.KeyboardUtils
import app.navigation.startActivityIfAlive
import app.navigation.startActivityWithBundle
import state.ResultState
import util.InputUtils
import java.util.concurrent.TimeUnit

/**
 * 账户激活页面：
 * 密码模式：输入密码 + 确认密码 → 提交成功后切换到手机号填写模式
 * 手机号模式：输入手机号 + 验证码 → 绑定成功后进入下一页面
 */
class ActivationActivity : BaseActivity<LoginActivationViewModel, ActivityActivationBinding>() {

    /**
     * Scoped to this activity via viewModels(). Its loading state is tied to the UI in initView,
     * and its LiveData outputs are observed in createObserver.
     */
    private val requestViewModel: RequestLoginViewModel by viewModels()

    override fun createObserver() {
        super.createObserver()
        // simpleResult has one handler for both activation steps. onActivateResult tells them
        // apart only by isPasswordMode, so the mode when the result arrives decides which branch
        // runs.
        requestViewModel.simpleResult.observe(this) { onActivateResult(this, it) }
        requestViewModel.smsCodeResult.observe(this) { onSendCodeResult(this, it) }
        requestViewModel.existsResult.observe(this) { onNavigateResult(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏设置
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Hooks requestViewModel's loading state into the base activity's loading handling.
        addLoadingObserve(requestViewModel)
        mDatabind.vm = mViewModel
        // The layout's click variable is SubmitHandler, so submit() is reached through data
        // binding.
        mDatabind.click = SubmitHandler()
        // Toolbar 顶部留出状态栏高度的 margin
        val toolbarLayoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_PARENT,
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
            // The top margin equals the status bar height, which places the toolbar below the
            // status bar configured by ImmersionBar above.
            setMargins(0, ImmersionBar.getStatusBarHeight(this@ActivationActivity), 0, 0)
        }
        mDatabind.toolbar.layoutParams = toolbarLayoutParams
        // Back behaves differently in each mode; see onBackClick.
        mDatabind.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
        mDatabind.toolbarSkip.clickNoRepeat {
            // In password mode, skip only switches to phone mode and sends nothing. In phone mode
            // it hides the keyboard and goes straight to the existence check, which then leaves
            // the screen.
            if (mViewModel.isPasswordMode) {
                mViewModel.isPasswordMode = false
                refreshLayout(this)
            }else{
                KeyboardUtils.hideKeyboard(mDatabind.etPhoneNumber,this)
                requestViewModel.checkExists()
            }
        }

        // 初始聚焦 + 软键盘
        mDatabind.etFanIdName.requestFocus()
        // Focus and the keyboard start on the password input.
        KeyboardUtils.showKeyboard(mDatabind.etFanIdName,this)

        // The countdown runs in seconds with no time formatting. Its length comes from the
        // startCountDown call made after a successful send.
        mDatabind.cdtCode
            .setNormalTextColor(com.lanreren.ecoa.app.ext.getColor(R.color.count_down_bg_color))
            .setCountDownTextColor(com.lanreren.ecoa.app.ext.getColor(R.color.count_down_text_color))
            .setNormalText(getString(R.string.countdown_text_str))
            .setCountDownText("", "s")
            .setCloseKeepCountDown(false)
            .setCountDownClickable(false)
            .setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener(CountdownStartListener())
            .setOnCountDownTickListener(CountdownTickListener())
            .setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                // After a countdown ends, the label becomes common_get_code instead of the
                // countdown_text_str shown at first.
                override fun onFinish() {
                    mDatabind.cdtCode.setNormalText(getString(R.string.common_get_code))
                }
            })
            .setOnClickListener {
                // The code is requested only for a number that passes RegexUtils.isMobileExact. It is sent to the
                // number in nameField with type 1.
                if (RegexUtils.isMobileExact(mViewModel.nameField.get())) {
                    requestViewModel.sendSmsCode(mViewModel.nameField.get(), 1)
                } else {
                    showActivityToast(this, getString(R.string.phone_number_hint))
                }
            }
    }

    /**
     * In password mode, success shows a toast, switches to phone mode and redraws. In phone mode,
     * success shows a toast and calls checkExists, whose result onNavigateResult handles. An error
     * only shows the server message and leaves the mode unchanged.
     */
    private fun onActivateResult(activity: BaseActivity<*, *>, resultState: ResultState<Any?>) {
        activity.parseState(
            resultState,
            onSuccess = {
                // 密码模式：设置成功后切换到手机号填写模式
                if (mViewModel.isPasswordMode) {
                    mViewModel.isPasswordMode = false
                    showActivityToast(activity, getString(R.string.password_changed))
                    refreshLayout(activity)
                } else {
                    // 手机号模式：绑定成功
                    showActivityToast(activity, getString(R.string.activation_success))
                    requestViewModel.checkExists()
                }
            },
            onError = {
                showActivityToast(activity, it.errorMsg)
            }
        )
    }

    /**
     * On a successful send the countdown starts at 60L, which is 60 seconds with the seconds
     * interval set in initView. A failed send shows the error and starts no countdown.
     */
    private fun onSendCodeResult(activity: BaseActivity<*, *>, resultState: ResultState<Any?>) {
        activity.parseState(
            resultState,
            onSuccess = {
                showActivityToast(activity, getString(R.string.code_sent))
                mDatabind.cdtCode.startCountDown(60L)
            },
            onError = {
                showActivityToast(activity, it.errorMsg)
            }
        )
    }

    /**
     * hasRecord == true opens StartFillInActivity with FormType "training-manual". False or null
     * opens MainActivity. An error also goes to MainActivity, and every outcome finishes this
     * activity.
     */
    private fun onNavigateResult(activity: BaseActivity<*, *>, resultState: ResultState<Boolean>) {
        activity.parseState(
            resultState,
            onSuccess = { hasRecord ->
                if (hasRecord == true) {
                    val bundle = Bundle()
                    bundle.putString("FormType", "training-manual")
                    activity.startActivityWithBundle(StartFillInActivity::class.java, bundle)
                } else {
                    activity.startActivityIfAlive(MainActivity::class.java)
                }
                finish()
            },
            onError = {
                activity.startActivityIfAlive(MainActivity::class.java)
                finish()
            }
        )
    }

    /**
     * In password mode, back closes the screen. In phone mode it returns to password mode and
     * redraws, so the first back press from phone mode stays on this screen.
     */
    fun onBackClick(activity: BaseActivity<*, *>, view: View) {
        if (mViewModel.isPasswordMode) {
            finish()
        } else {
            mViewModel.isPasswordMode = true
            updateViewsForMode()
        }
    }

    /**
     * The activity argument is unused; this only redraws for the current mode.
     */
    private fun refreshLayout(activity: BaseActivity<*, *>) {
        updateViewsForMode()
    }

    // 提交按钮：按当前模式校验输入后发起请求
    inner class SubmitHandler {
        fun submit() {
            if (mViewModel.isPasswordMode) {
                // In password mode, verificationCodeField and newPasswordField are checked in this
                // order: each must be non-empty, then the two must be equal, then the first must
                // pass InputUtils.isValidPassword. The first failed check shows its toast and
                // returns, so only one message appears.
                if (mViewModel.verificationCodeField.get().isEmpty()) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.verification_code_title) + getString(R.string.please_edit_text_prompt))
                    return
                }
                if (mViewModel.newPasswordField.get().isEmpty()) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.verify_verification_code) + getString2(R.string.enter_password_hint))
                    return
                }
                if (mViewModel.verificationCodeField.get() != mViewModel.newPasswordField.get()) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.password_not_match))
                    return
                }
                if (!InputUtils.isValidPassword(mViewModel.verificationCodeField.get())) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.verify_verification_code) + getString2(R.string.reenter_password_hint))
                    return
                }
                // Both values are RSA-encrypted through RequestSigner before they are passed to
                // changePassword.
                requestViewModel.changePassword(RequestSigner.rsaEncrypt(mViewModel.verificationCodeField.get()), RequestSigner.rsaEncrypt(mViewModel.newPasswordField.get()))
            } else {
                // In phone mode, nameField holds the phone number and repeatPasswordField holds
                // the code. The empty checks come before the RegexUtils.isMobileExact format check, so an empty field
                // gets its own prompt.
                if (mViewModel.nameField.get().isEmpty()) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.verification_code_title) + getString(R.string.verify_phone_number))
                    return
                }
                if (mViewModel.repeatPasswordField.get().isEmpty()) {
                    showActivityToast(this@ActivationActivity, getString2(R.string.verification_code_title) + getString(R.string.get_verification_code))
                    return
                }
                if (!RegexUtils.isMobileExact(mViewModel.nameField.get())) {
                    showActivityToast(this@ActivationActivity, getString(R.string.phone_number_hint))
                    return
                }
                // bindPhone receives the phone number and the code as entered, without encryption.
                requestViewModel.bindPhone(mViewModel.nameField.get(), mViewModel.repeatPasswordField.get())
            }
        }
    }

    /**
     * Runs after each mode change. It sets the bound title, hint and button text, moves focus and
     * the keyboard to the mode's first field, and toggles which fields are visible.
     */
    private fun updateViewsForMode() {
        val isPassword = mViewModel.isPasswordMode
        mViewModel.securityTitle.set(if (isPassword) getString(R.string.password_label) else getString(R.string.phone_login))
        mViewModel.setPasswordTitle.set(if (isPassword) getString(R.string.change_password_input_hint) else getString(R.string.phone_input_hint))
        mViewModel.setPasswordHint.set(if (isPassword) getString(R.string.change_password_input_prompt) else getString(R.string.phone_input_prompt))
        mViewModel.nextStepText.set(if (isPassword) getString(R.string.ok) else getString(R.string.complete_activation))
        val etFocus = if (isPassword) mDatabind.etFanIdName else mDatabind.etPhoneNumber
        etFocus.requestFocus()
        KeyboardUtils.showKeyboard(etFocus, this)
        // In phone mode the password fields are GONE. In password mode the phone and code fields
        // are only INVISIBLE, so they keep their layout space.
        mDatabind.tlPassword.visibility = if (isPassword) View.VISIBLE else View.GONE
        mDatabind.tlPassword2.visibility = if (isPassword) View.VISIBLE else View.GONE
        mDatabind.tlPhoneNumber.visibility = if (!isPassword) View.VISIBLE else View.INVISIBLE
        mDatabind.tlVerificationCode.visibility = if (!isPassword) View.VISIBLE else View.INVISIBLE
        // The countdown view is GONE outside phone mode, so a code can only be requested from
        // phone mode.
        mDatabind.cdtCode.visibility = if (!isPassword) View.VISIBLE else View.GONE
    }

    /**
     * code倒计时开始
     */
    class CountdownStartListener: CountDownTextView.OnCountDownStartListener{
        /**
         * Empty body: starting the countdown triggers no action here.
         */
        override fun onStart() {

        }
    }

    /**
     * code倒计时计时中
     */
    class CountdownTickListener : CountDownTextView.OnCountDownTickListener {
        /**
         * Empty body: each tick triggers no action here.
         */
        override fun onTick(time: Long) {

        }
    }
}
