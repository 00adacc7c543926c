/*
 * Lets the user change either their phone number or their password, with the mode taken from the
 * Type intent extra in initView (1 for the phone, any other value for the password). initView
 * shows the matching fields and, in phone mode only, sets up the SMS code countdown button.
 * ModifyProxyClick.onSubmit validates the ModifyViewModel fields and calls RequestModifyViewModel.
 * Results return through the LiveData observed in createObserver: a phone change posts the new
 * number to eventViewModel and closes, while a password change posts to the offline LiveEventBus
 * channel.
 */
package com.lanreren.ecoa.ui.activity.setting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.ext.parseState
import com.lanreren.common.weight.customview.CountDownTextView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.databinding.ActivityModifyBinding
import com.lanreren.ecoa.viewmodel.request.RequestModifyViewModel
import com.lanreren.ecoa.viewmodel.state.ModifyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import network.RequestSigner
import util.InputUtils
import java.util.concurrent.TimeUnit

/**
 * name：修改个人信息
 */
class ModifySettingActivity : BaseActivity<ModifyViewModel, ActivityModifyBinding>() {

    //修改类型
    private var type: Int = 1

    /**
     * Read-only view of type, used by onSubmit and by the modifyResult observer to choose the
     * phone or the password path, so it depends on initView having stored the extra.
     */
    val modifyType: Int
        get() = type

    /**
     * Both observers split success from failure through parseState, and a failure shows the
     * error's errorMsg as a toast.
     */
    override fun createObserver() {
        super.createObserver()
        requestViewModel.modifyResult.observe(this) { resultState ->
            parseState(resultState, { dataBean ->
                if (modifyType == 1) {
                    // AccountSettingActivity's phoneNumberEvent observer receives this value and
                    // refreshes its label. The number is read from the view model again at result
                    // time, not at submit time.
                    eventViewModel.phoneNumberEvent.value = mViewModel.phone.get()
                    showActivityToast(this, getString2(R.string.modify_success))
                    finish()
                } else {
                    // Password mode does not finish this activity. It only shows a toast and posts
                    // true on the same offline channel used by the logout dialog.
                    showActivityToast(this, getString2(R.string.modify_success_please_login_again))
                    //直接通知账号下线
                    LiveEventBus.get<Boolean>("offline").post(true)
                }
            }, { error ->
                showActivityToast(this, error.errorMsg)
            })
        }

        // On success a 60-step countdown starts. Because initCountDownButton sets the interval
        // unit to seconds and makes the button unclickable while counting, the user waits 60
        // seconds before requesting again.
        requestViewModel.smsCodeResult.observe(this) { resultState ->
            parseState(resultState, {
                showActivityToast(this, getString(R.string.send_code_success))
                //启动60s倒计时
                mDatabind.cdtCode.startCountDown(60)
            }, { error ->
                showActivityToast(this, error.errorMsg)
            })
        }
    }

    //请求ViewModel
    val requestViewModel: RequestModifyViewModel by viewModels()

    /**
     * The type read here must be stored before any click or result is handled, since both branch
     * on modifyType.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始化导航栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.background)
            .titleBar(mDatabind.toolbar)
            .init()
        addLoadingObserve(requestViewModel)
        mDatabind.viewModel = mViewModel
        mDatabind.handler = ModifyProxyClick()
        mDatabind.toolbar.setNavigationOnClickListener {
            finish()
        }
        //获取传递数据类型
        val type = intent?.getIntExtra("Type", this.type) ?: 1
        this@ModifySettingActivity.type = type
        if (type == 1) {
            //修改手机号码
            mViewModel.nickname.set(getString2(R.string.account_settings_modify_phone))
            // INVISIBLE hides these password rows but keeps their layout space, while GONE on
            // tlPassword2 removes its space entirely.
            mDatabind.tlPassword.visibility = View.INVISIBLE
            mDatabind.tlPassword2.visibility = View.GONE
            mDatabind.tlPassword3.visibility = View.INVISIBLE
            mDatabind.tlPhoneNumber.visibility = View.VISIBLE
            mDatabind.tlVerificationCode.visibility = View.VISIBLE
            mDatabind.cdtCode.visibility = View.VISIBLE
            // Only phone mode configures the code button, so in password mode, where it is hidden,
            // its colours, texts and click handler stay unset.
            initCountDownButton()
        } else {
            //修改密码
            mViewModel.nickname.set(getString2(R.string.account_settings_modify_password))
            mDatabind.tlPassword.visibility = View.VISIBLE
            mDatabind.tlPassword2.visibility = View.VISIBLE
            mDatabind.tlPassword3.visibility = View.VISIBLE
            mDatabind.tlPhoneNumber.visibility = View.GONE
            mDatabind.tlVerificationCode.visibility = View.GONE
            mDatabind.cdtCode.visibility = View.GONE
        }
    }

    /**
     * 初始化获取验证码按钮
     */
    private fun initCountDownButton() {
        //初始化验证码倒计时按钮
        mDatabind.cdtCode.setNormalTextColor(com.lanreren.ecoa.app.ext.getColor(R.color.theme_green))
            .setCountDownTextColor(com.lanreren.ecoa.app.ext.getColor(R.color.text_light_grey))
            .setNormalText(getString(R.string.common_get_code)).setCountDownText("", "s").setCloseKeepCountDown(false)
            .setCountDownClickable(false).setShowFormatTime(false).setIntervalUnit(TimeUnit.SECONDS)
            .setOnCountDownStartListener(object : CountDownTextView.OnCountDownStartListener {
                override fun onStart() {}
            }).setOnCountDownTickListener(object : CountDownTextView.OnCountDownTickListener {
                override fun onTick(time: Long) {
                }
            }).setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                override fun onFinish() {
                    // After a countdown ends, the idle label changes from the get-code text to the
                    // send-again text for later presses.
                    mDatabind.cdtCode.setNormalText(getString(R.string.common_send_again))
                }
            }).setOnClickListener {
                // Focus moves to the code field before the number is checked, so it moves even
                // when the number is rejected.
                mDatabind.codeEditText.isFocusable = true
                mDatabind.codeEditText.isFocusableInTouchMode = true
                mDatabind.codeEditText.requestFocus()
                //验证手机号码是否符合规则
                if (RegexUtils.isMobileExact(mViewModel.phone.get())) {
                    // Only a number that matches RegexUtils.isMobileExact is sent. The countdown
                    // starts later, in the smsCodeResult observer, and only on success.
                    requestViewModel.sendSmsCode(mViewModel.phone.get(), 1)
                } else {
                    showActivityToast(this, getString(R.string.register_input_error_phone))
                }
            }
    }

    //事件点击代理类
    inner class ModifyProxyClick {
        /**
         * Builds a prompt from please_input plus the label of the first missing field and toasts
         * it at the end. Every branch that finds its fields present returns early, either after
         * sending a request or after showing its own toast.
         */
        fun onSubmit() {
            var hint = getString2(R.string.please_input)
            //修改手机号
            if (modifyType == 1) {
                // Example: with the phone filled and the code empty, the prompt becomes
                // please_input followed by the verification code label.
                hint += when {
                    mViewModel.phone.get().isEmpty() -> {
                        getString(R.string.common_phone_number)
                    }

                    mViewModel.code.get().isEmpty() -> {
                        getString(R.string.register_verification_code)
                    }

                    else -> {
                        // The phone must pass RegexUtils.isMobileExact before changePhone is sent. Otherwise a format
                        // error is shown instead of the missing-field prompt.
                        if (RegexUtils.isMobileExact(mViewModel.phone.get())) {
                            //发起修改手机号码申请
                            requestViewModel.changePhone(mViewModel.phone.get(), mViewModel.code.get())
                            return
                        } else {
                            showActivityToast(
                                this@ModifySettingActivity,
                                getString(R.string.register_input_error_phone)
                            )
                            return
                        }
                    }
                }
            } else {
                //修改密码
                hint += when {
                    // The checks run in order. An empty new password appends its label. A filled
                    // confirm password leads to the inner checks, and otherwise the confirm
                    // password label is appended.
                    mViewModel.newPassword.get().isEmpty() -> {
                        getString2(R.string.register_password)
                    }

                    mViewModel.confirmPassword.get().isNotEmpty() -> {
                        when {
                            // An empty old password gets its own click_input prompt and skips the
                            // final toast.
                            mViewModel.oldPassword.get().isEmpty() -> {
                                showActivityToast(
                                    this@ModifySettingActivity,
                                    getString2(R.string.click_input) + getString2(R.string.old_password)
                                )
                                return
                            }
                            mViewModel.confirmPassword.get() == mViewModel.oldPassword.get() -> {
                                // Both branches return, so the final toast is never reached from
                                // here. Each of the three entered passwords is RSA-encrypted
                                // through RequestSigner before changePassword receives it.
                                return if (InputUtils.isValidPassword(mViewModel.confirmPassword.get())) {
                                    //发起修改密码申请
                                    requestViewModel.changePassword(
                                        RequestSigner.instance.rsaEncrypt(mViewModel.newPassword.get()),
                                        RequestSigner.instance.rsaEncrypt(mViewModel.confirmPassword.get()),
                                        RequestSigner.instance.rsaEncrypt(mViewModel.oldPassword.get())
                                    )
                                } else {
                                    showActivityToast(
                                        this@ModifySettingActivity,
                                        getString2(R.string.click_input) + getString2(R.string.register_input_correct_password)
                                    )
                                    return
                                }
                            }
                            else -> {
                                showActivityToast(
                                    this@ModifySettingActivity,
                                    getString2(R.string.register_confirmation_not_same_as_password)
                                )
                                return
                            }
                        }

                    }

                    else -> {
                        // Reached when the new password is filled but the confirm password is
                        // empty.
                        getString2(R.string.register_confirmation_password)
                    }
                }
            }
            // Reached only after a when branch has appended a missing-field label to the prompt.
            showActivityToast(this@ModifySettingActivity, hint)
        }


    }
}
