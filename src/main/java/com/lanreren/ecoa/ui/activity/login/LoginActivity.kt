/*
 * Drives the login screen in three modes held in loginMode: account activation (1), phone plus SMS
 * code (2) and account plus password (3). Clicks go through ClickHandler, which checks the fields
 * of the current mode and sends RSA-encrypted credentials to RequestLoginViewModel. A successful
 * login stores the tokens and requests user info, and that second result picks the next screen and
 * saves the identifier that was used. updateViewState, toggleLoginMode and the TabAdapter title
 * clicks each rewrite loginMode and the field visibilities, and onLoginClick and validateInput
 * depend on those staying in step; deep links, the clipboard and a seven-tap gesture on the logo
 * feed extra input.
 */
package com.lanreren.ecoa.ui.activity.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import cn.jiguang.jmlinksdk.api.JMLinkAPI
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.ImmersionBar
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.lanreren.common.callback.databind.StringObservableField
import com.lanreren.common.ext.parseState
import com.lanreren.common.weight.customview.CountDownTextView
import com.lanreren.common.weight.customview.ScaleTransitionPagerTitleView
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.App
import com.lanreren.ecoa.app.appContext
import com.lanreren.ecoa.app.appViewModel
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.ext.getColor as getColor2
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.app.ext.showToastResource
import com.lanreren.ecoa.app.weight.LanguageBottomPopup
import com.lanreren.ecoa.databinding.ActivityLoginBinding
import com.lanreren.ecoa.ui.activity.MainActivity
import com.lanreren.ecoa.ui.activity.web.AgreementWebViewActivity
import com.lanreren.ecoa.viewmodel.request.RequestLoginViewModel
import com.lanreren.ecoa.viewmodel.state.LoginActivationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import language.LanguageManager
import log.Logger
import app.navigation.startActivityIfAlive
import app.navigation.startActivityWithBundle
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import network.RequestSigner
import app.update.AppInfoHelper
import app.update.NonceProvider
import app.update.checkForUpdate
import java.util.concurrent.TimeUnit

/*** 登录页统一承载首次激活、账号密码登录和验证码登录三种模式。 ***/
class LoginActivity : BaseActivity<LoginActivationViewModel, ActivityLoginBinding>() {
    /**
     * Request-side view model that runs the login, SMS and user-info calls; the form fields and
     * isActivating live in mViewModel, which comes from BaseActivity.
     */
    private val viewModel: RequestLoginViewModel by viewModels()
    private val commonNavigator by lazy { CommonNavigator(this) }
    /**
     * Shared by setupNavigator, toggleLoginMode and the tab clicks to move the selected tab; it
     * only moves the indicator, so field visibility has to be set alongside it.
     */
    private val helper: FragmentContainerHelper by lazy { FragmentContainerHelper() }
    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private var lastBackPressTime: Long = 0L
    /**
     * Written by updateViewState, toggleLoginMode and the tab clicks; read by validateInput, login
     * and the user-info observer to choose checks, request mode and next screen.
     */
    private var loginMode: Int = 1 // 登录模式 1：首次激活 2：手机号登录 3：账号密码登陆

    override fun createObserver() {
        super.createObserver()
        // 登录结果的监听
        viewModel.loginResult.observe(this) {
            // parseState calls the first lambda with the data on success and the second with the
            // error on failure.
            parseState(it, { data ->
                // 确保 deviceId 被设置
                if (data != null) {
                    // The device id is set on the returned object before it is handed to
                    // NonceProvider and appViewModel, so both hold it.
                    data.deviceId = DeviceUtils.getUniqueDeviceId()
                }
                NonceProvider.setUserInfo(data)
                NonceProvider.setLogin(true)
                appViewModel.userInfo.value = data
                AppInfoHelper.put("access_token", data?.accessToken)
                AppInfoHelper.put("refresh_token", data?.refreshToken)
                // Second step of the login chain: its result arrives in userInfoResult below, and
                // only that result leads to navigation.
                viewModel.getUserInfo()
            }, { msg ->
                showActivityToast(this@LoginActivity, msg.errorMsg)
            })
        }
        // 请求验证码结果的监听
        viewModel.smsCodeResult.observe(this) {
            parseState(it, {
                showActivityToast(this@LoginActivity, getString2(R.string.verify_sent))
                // The 60-second countdown starts only once the server accepts the request; while
                // it runs the button is not clickable (configured in initView).
                mDatabind.cdtCode.startCountDown(60)
            }, { msg ->
                showActivityToast(this@LoginActivity, msg.errorMsg)
            })
        }
        // 用户信息结果的监听
        viewModel.userInfoResult.observe(this) {
            parseState(it, { data ->
                init()

                appViewModel.userInfoData.value = data
                // Both times come from the login result held in appViewModel.userInfo, not from
                // the user-info data just received.
                AppInfoHelper.put("current_time", appViewModel.userInfo.value?.currentTime)
                AppInfoHelper.put("interval_time", appViewModel.userInfo.value?.intervalTime)
                // The alias is the id from the user-info data, and the current millisecond time is
                // used as the call's sequence number.
                JPushInterface.setAlias(appContext, TimeUtils.getNowMills().toInt(), data?.id)
                // Example: mode 1 with activateFlag false or null goes to ActivationActivity, mode
                // 1 with true goes to MainActivity, and modes 2 and 3 always go to MainActivity.
                val targetActivity = if (loginMode == 1) {
                    // 激活模式的判断逻辑
                    val userInfo = appViewModel.userInfo.value
                    val isActivated = userInfo?.activateFlag == true

                    if (isActivated) {
                        // 已激活 → 跳转主页
                        showActivityToast(this@LoginActivity, getString2(R.string.login_success))
                        MainActivity::class.java
                    } else {
                        // 未激活 → 跳转激活页面
                        showActivityToast(this@LoginActivity, getString2(R.string.please_activate_your_account))
                        ActivationActivity::class.java
                    }
                } else {
                    // 非激活模式（密码登录/验证码登录）
                    MainActivity::class.java
                }
                // Mode 1 saves the activation code both as activation code and as account; mode 2
                // saves the phone field and mode 3 the account field. Mode 1 starts the next
                // screen before saving, the other modes after.
                if (loginMode == 1) {
                    startActivityIfAlive(targetActivity)
                    NonceProvider.saveActivationCode(mViewModel.activationCodeField.get())
                    NonceProvider.saveAccount(mViewModel.activationCodeField.get())
                } else {
                    showActivityToast(this@LoginActivity, getString2(R.string.login_success))
                    if (loginMode == 2) {
                        NonceProvider.savePhone(mViewModel.nameField.get())
                    } else {
                        NonceProvider.saveAccount(mViewModel.accountField.get())
                    }
                    startActivityIfAlive(targetActivity)
                }
            }, { msg ->
                showActivityToast(this@LoginActivity, msg.errorMsg)
            })
        }

    }

    /**
     * Sets up the push, deep-link and speech SDKs with their debug output off; its only caller
     * shown is the user-info success path.
     */
    fun init() {
        // 关闭 jpush Debug 版本推送开关
        JPushInterface.setDebugMode(false)
        JPushInterface.init(App.instance)

        // 关闭 jmlink Debug 版本上的 log 日志输出
        JMLinkAPI.getInstance().setDebugMode(false)
        JMLinkAPI.getInstance().init(App.instance)
        JMLinkAPI.getInstance().enabledClip(true)
        // SDK初始化
        val param = "appid=YOUR_IFLYTEK_APP_ID"
        SpeechUtility.createUtility(App.instance, param)
        // 日志采集开关
        Setting.setShowLog(false)
    }

    /*** 初始化视图区域 ***/
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()


        addLoadingObserve(viewModel)
        mDatabind.setViewModel(mViewModel)
        mDatabind.setListener(ClickHandler())
        // Has to run before setupNavigator, because it fills titleArgs, which TabAdapter reads for
        // the tab count and the titles.
        updateViewState()

        // 延迟设置 CommonNavigator，确保视图完全渲染
        mDatabind.tabIndicator.post {
            setupNavigator()
        }
        // A click on the code button sends a code only after the phone check passes; the countdown
        // itself starts from smsCodeResult, so a failed request leaves the button usable.
        mDatabind.cdtCode.setNormalTextColor(getColor2(R.color.text_black_4))
            .setCountDownTextColor(getColor2(R.color.text_black_9))
            .setNormalText(getString2(R.string.get_verification_code))
            .setCountDownText("", "s").setCloseKeepCountDown(false)
            .setCountDownClickable(false).setShowFormatTime(false)
            .setIntervalUnit(TimeUnit.SECONDS)

            .setOnCountDownStartListener(StartListener())
            .setOnCountDownTickListener(TickListener())
            .setOnCountDownFinishListener(object : CountDownTextView.OnCountDownFinishListener {
                override fun onFinish() {
                    // After the first countdown ends, the button shows the "again" label for later
                    // requests.
                    mDatabind.cdtCode.setNormalText(getString2(R.string.get_verification_code_again))
                    // 倒计时结束
                }
            }).setOnClickListener { view ->
                sendVerificationCode()
        }

        // 监听返回按键事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500
                // (1500 ms later) finishes; a press at 12500 instead (2500 ms) shows the toast
                // again and resets the time.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showActivityToast(this@LoginActivity, getString2(R.string.press_back_again_to_exit))
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
            }
        })
        // These device and app values are written on every initView, so they are written again
        // after each language recreate.
        AppInfoHelper.put("first_open", true)
        AppInfoHelper.put("device_id", DeviceUtils.getUniqueDeviceId())
        AppInfoHelper.put("device_type", DeviceUtils.getModel())
        AppInfoHelper.put("device_os_name", "Android ${DeviceUtils.getSDKVersionName()}")
        AppInfoHelper.put("device_os_code", "Android SDK ${DeviceUtils.getSDKVersionCode()}")
        AppInfoHelper.put("device_manufacturer", DeviceUtils.getManufacturer())
        AppInfoHelper.put("version_name", AppUtils.getAppVersionName())
        AppInfoHelper.put("User-Agent", NonceProvider.getUserAgent())
        // The link's account parameter fills both the activation-code and the account field, so
        // activation and password modes both see it; an absent or empty parameter leaves the
        // fields as they are.
        JMLinkAPI.getInstance().register({ response: JMLinkResponseObj ->
            // 获取回调参数
            val paramMap: Map<String, String>? = response.paramMap // 参数内容
            val uri: Uri? = response.uri // 跳转链接的 uri
            val source = response.source // 深度链接的来源渠道
            val type = response.type // 回调类型

            Logger.log("JMLinkAPI replay = $paramMap $uri $source $type")
            val account = paramMap?.get("account") ?: ""
            if (!TextUtils.isEmpty(account)) {
                mViewModel.activationCodeField.set(account)
                mViewModel.accountField.set(account)
            }
        })

        // 界面加载 500ms 后，读取剪切板
        mDatabind.codeInput.postDelayed({ readClipboardAccount() }, 500)
        //在调用joinUrl接口，SDK SDK 自动绑定好链接跳转事件
        val data: Uri? = intent.data // 获取跳转链接
        // A launch link is passed to routerV2; without one, only a log line is written here, and
        // the delayed clipboard read above still runs.
        if (data != null) {
            JMLinkAPI.getInstance().routerV2(data)
        } else {
            Logger.log("JMLinkAPI uri = null")
        }
        checkForUpdate()

        // Ring of the last seven tap times: each tap shifts the array left by one and writes the
        // newest time into the last slot.
        val mHits = LongArray(7)

        // 点击 logo 图标使用隐藏功能
        mDatabind.clearIconOne.setOnClickListener { v: View? ->
            // src 拷贝的源数组
            // srcPos 从源数组的那个位置开始拷贝.
            // dst 目标数组
            // dstPos 从目标数组的那个位置开始写数据
            // length 拷贝的元素的个数
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            // 数组从左到右赋值
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // True only when the oldest of the last seven taps lies within 3000 ms of now, meaning
            // seven taps within three seconds; slots still at 0 fail the check once uptime is past
            // three seconds.
            if (mHits[0] >= SystemClock.uptimeMillis() - 3000) {
                startActivityIfAlive(DomainNameSwitchActivity::class.java)
            }
        }

        // 监听语言切换事件
        LiveEventBus.get("SelectLanguage", Int::class.java).observe(this) {
            // If getInstance returns null the language is not changed, but the delayed recreate
            // still runs.
            val languageManager = LanguageManager.getInstance()
            languageManager?.changeLanguage(this, it)
            // 延迟重新初始化视图，确保语言切换生效
            Handler(Looper.getMainLooper()).postDelayed({
                // Recreating runs initView once on a new instance; this one's registrations go with
                // it (JMLink in onDestroy, the rest with its lifecycle).
                recreate() // 重新初始化视图
            }, 300) // 延迟 300ms 确保语言切换生效
        }

    }


    /**
     * Pairs with the register call in initView, so the deep-link callback does not outlive this
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        JMLinkAPI.getInstance().unregisterDefault()
    }

    /**
     * For a new intent to a running instance: link data goes to routerV2, and without it the
     * clipboard is checked the same way as in readClipboardAccount.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //在调用joinUrl接口，SDK SDK 自动绑定好链接跳转事件
        val data: Uri? = intent?.data // 获取跳转链接
        if (data != null) {
            JMLinkAPI.getInstance().routerV2(data)
        } else {
            val clipboardText = ClipboardUtils.getText()
            Logger.log("JMLinkAPI uri = null  剪贴板：$clipboardText")
            if (!TextUtils.isEmpty(clipboardText)) {
                if (clipboardText.contains("clinon")) {
                    val account = clipboardText.subSequence(clipboardText.indexOf("-") + 1, clipboardText.length).toString()
                    mViewModel.activationCodeField.set(account)
                    mViewModel.accountField.set(account)
                    ClipboardUtils.copyText(null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: 0 shows the production label, 2 to 5 show their labels, and 1, a missing key or
        // any other number shows the Demo label. Since this runs on every resume, a change to the
        // stored number shows when the screen returns to the front.
        mDatabind.logoText.text = when (AppInfoHelper.getInt("server_url_number", 1)) {
            0 -> "正式环境"
            2 -> "Dev环境"
            3 -> "Test环境"
            4 -> "本地环境"
            5 -> "自定义环境"
            else -> "Demo环境"
        }

    }

    /** 根据登录模式统一更新界面元素的显示状态和文本内容。*/
    private fun updateViewState() {
        // 未保存账号时按激活/验证码登录模式显示
        if (TextUtils.isEmpty(NonceProvider.getAccount())) {
            // Keeps mode 3 if it is already set; otherwise activation picks mode 1 and anything
            // else picks mode 2.
            if (loginMode != 3) {
                loginMode = if (mViewModel.isActivating) 1 else 2
            }

            // 更新其他视图元素的显示状态
            mViewModel.titleArgs.set(if (mViewModel.isActivating ) arrayOf(getString2(R.string.account_activation)) else arrayOf(getString2(R.string.verification_code_login),getString2(R.string.password_login)))
            // Rules used in both branches: SMS widgets show only when not activating and in mode
            // 2, account and password only when not activating and in mode 3, activation fields
            // only when activating and in mode 1. Example: not activating in mode 2 shows phone,
            // code and countdown. INVISIBLE keeps layout space, while GONE on cdtCode removes it.
            mDatabind.cdtCode.visibility = if (mViewModel.isActivating || loginMode != 2) View.GONE else View.VISIBLE
            // 更新输入框状态（根据初始状态）
            mDatabind.tlPhoneNumber.visibility = if (mViewModel.isActivating || loginMode != 2) View.INVISIBLE else View.VISIBLE
            mDatabind.tlVerificationCode.visibility = if (mViewModel.isActivating || loginMode != 2) View.INVISIBLE else View.VISIBLE
            mDatabind.tlAccount.visibility = if (!mViewModel.isActivating && loginMode == 3) View.VISIBLE else View.INVISIBLE
            mDatabind.tlPassword.visibility = if (!mViewModel.isActivating && loginMode == 3) View.VISIBLE else View.INVISIBLE
            mDatabind.tlActivationCode.visibility = if (mViewModel.isActivating && loginMode == 1) View.VISIBLE else View.INVISIBLE
            mDatabind.tlPassword2.visibility = if (mViewModel.isActivating && loginMode == 1) View.VISIBLE else View.INVISIBLE
            mViewModel.codeField.set(if (mViewModel.isActivating) getString2(R.string.invite_code) else getString2(R.string.verification_code_title))
            mViewModel.confirmPasswordField.set(if (mViewModel.isActivating) getString2(R.string.confirm_new_password) else getString2(R.string.confirm_password))
            mViewModel.tipField.set(if ( mViewModel.isActivating) getString2(R.string.tips) else getString2(R.string.welcome))

        }else{
            // A saved account forces password mode and ends activation; setupNavigator then
            // selects the matching second tab.
            loginMode = 3
            mViewModel.isActivating = false
            val loginTabTitles : Array<Any> = arrayOf(getString2(R.string.verification_code_login),getString2(R.string.password_login))
            mViewModel.titleArgs.set(loginTabTitles)
            mDatabind.cdtCode.visibility = if (mViewModel.isActivating || loginMode != 2) View.GONE else View.VISIBLE
            // 更新视图元素的显示状态（恢复初始状态）
            mDatabind.tlPhoneNumber.visibility = if (mViewModel.isActivating || loginMode != 2) View.INVISIBLE else View.VISIBLE
            mDatabind.tlVerificationCode.visibility = if (mViewModel.isActivating || loginMode != 2) View.INVISIBLE else View.VISIBLE
            mDatabind.tlAccount.visibility = if (!mViewModel.isActivating && loginMode == 3) View.VISIBLE else View.INVISIBLE
            mDatabind.tlPassword.visibility = if (!mViewModel.isActivating && loginMode == 3) View.VISIBLE else View.INVISIBLE
            mDatabind.tlActivationCode.visibility = if (mViewModel.isActivating && loginMode == 1) View.VISIBLE else View.INVISIBLE
            mDatabind.tlPassword2.visibility = if (mViewModel.isActivating && loginMode == 1) View.VISIBLE else View.INVISIBLE
            mViewModel.codeField.set(if (mViewModel.isActivating) getString2(R.string.invite_code) else getString2(R.string.verification_code_title))
            mViewModel.confirmPasswordField.set(if (mViewModel.isActivating) getString2(R.string.confirm_new_password) else getString2(R.string.confirm_password))
            mViewModel.tipField.set(if (mViewModel.isActivating ) getString2(R.string.tips) else getString2(R.string.welcome))
        }

        // The phone field is prefilled from the stored phone number whatever the mode.
        mViewModel.nameField.set(NonceProvider.getPhoneNumber())
        mDatabind.tlPhoneNumber.hint = getString2(R.string.phone_number)
        mDatabind.tlVerificationCode.hint = getString2(R.string.verification_code)
        mDatabind.tlAccount.hint = getString2(R.string.account)
        mDatabind.tlPassword.hint = getString2(R.string.password)
        mDatabind.tlActivationCode.hint = getString2(R.string.activation_code)
        mDatabind.tlPassword2.hint = getString2(R.string.repeat_password)

        // 设置协议文本（《用户协议》《隐私政策》可点击）
        SpanUtils.with(mDatabind.titleText)
            .append(getString2(R.string.login_page_read_note))
            .setClickSpan(getColor2(R.color.text_black_6), false) {
                // 点击提示文字时触发 CheckBox 的点击
                mDatabind.agreementCheckBox.performClick()
            }
            .setForegroundColor(getColor2(R.color.text_black_10))
            .append("《${getString2(R.string.user_agreement)}》")
            .setClickSpan(getColor2(R.color.primary), false) {
                // A new ClickHandler is built per click; it keeps no state of its own, so it acts
                // the same as the handler bound to the layout.
                ClickHandler().openUserAgreement()
            }
            .setForegroundColor(getColor2(R.color.text_black_10))
            .append(getString2(R.string.login_file1))
            .append("《${getString2(R.string.privacy_policy)}》")
            .setClickSpan(getColor2(R.color.primary), false) {
                ClickHandler().openPrivacyPolicy()
            }
            .setForegroundColor(getColor2(R.color.text_black_10))
            .create()

        // 去掉点击时的高亮背景
        mDatabind.titleText.highlightColor = Color.TRANSPARENT
        mDatabind.atvForgetHint.text = getString2(R.string.not_login)

    }

    /** 初始化 CommonNavigator */
    private fun setupNavigator() {
        // 创建 CommonNavigator 并设置 adapter
        commonNavigator.adapter = TabAdapter()
        // 将 CommonNavigator 设置到 MagicIndicator
        mDatabind.tabIndicator.navigator = commonNavigator
        helper.attachMagicIndicator(mDatabind.tabIndicator)
        // Tab 1 is the password tab, matching the mode 3 that updateViewState set for a saved
        // account.
        if (!TextUtils.isEmpty(NonceProvider.getAccount())) {
            // 已保存账号时默认选中密码登录
            helper.handlePageSelected(1)
        }
    }

    /** 发送验证码 */
    private fun sendVerificationCode() {
        // Uses the same exact-mobile check as validateInput in mode 2; the literal 2 is passed
        // through unchanged.
        if (RegexUtils.isMobileExact(mViewModel.nameField.get())) {
            viewModel.sendSmsCode(mViewModel.nameField.get(),2)
        } else {
            showActivityToast(this@LoginActivity,getString2(R.string.phone_number_format_error))

        }
    }


    /**
     * Example: clipboard text "xclinon-ab12" yields "ab12", the text after the first "-". Text
     * with the marker but no "-" gives indexOf -1, so the whole text becomes the account. Text
     * without the marker is ignored.
     */
    private fun readClipboardAccount() {
        val clipboardText = ClipboardUtils.getText()
        Logger.log("剪贴板：$clipboardText")
        if (!TextUtils.isEmpty(clipboardText)) {
            if (clipboardText.contains("clinon")) {
                val account = clipboardText.subSequence(clipboardText.indexOf("-") + 1, clipboardText.length).toString()
                mViewModel.activationCodeField.set(account)
                mViewModel.accountField.set(account)
                ClipboardUtils.copyText(null)
            }
        }
    }

    /** 点击事件处理类 */
    inner class ClickHandler {

        /** 提交登录请求 */
        fun login(name: StringObservableField, psw: StringObservableField)  {
            // Both values are encrypted with RequestSigner.rsaEncrypt before sending; the second
            // value is the SMS code in mode 2 and the activation password in mode 1.
            viewModel.login(
                RequestSigner.rsaEncrypt(name.get()),
                RequestSigner.rsaEncrypt(psw.get()),
               loginMode
            )
        }

        /** 按当前模式校验对应输入并登录 */
        fun onLoginClick() {
            // Uses cdtCode visibility as the SMS-mode signal while validateInput switches on
            // loginMode; they agree because every place that sets mode 2 also makes cdtCode
            // VISIBLE, and modes 1 and 3 hide it.
            if (mViewModel.isActivating) {
                // 账号激活
                validateInput(mViewModel.activationCodeField, mViewModel.activationPasswordField)
            }else  if (mDatabind.cdtCode.visibility == View.VISIBLE) {
                // 验证码登录
                validateInput(mViewModel.nameField, mViewModel.verificationCodeField)
            }else {
                // 密码登录
                    validateInput(mViewModel.accountField, mViewModel.passwordField)

            }

        }
        // 登录模式切换
        fun toggleLoginMode() {
            try {
                // Selection goes back to the first tab because the tab count is about to change
                // between one and two.
                helper.handlePageSelected(0)
                mViewModel.isActivating = !mViewModel.isActivating
                loginMode = if (mViewModel.isActivating) 1 else 2
                // 忘记密码
                mDatabind.atvForgetHint.visibility = if (mViewModel.isActivating) View.VISIBLE else View.GONE
                // 选项标题
                mViewModel.titleArgs.set(if (mViewModel.isActivating) arrayOf(getString2(R.string.account_activation)) else arrayOf(getString2(R.string.verification_code_login), getString2(R.string.password_login)))
                // Rebuilds the title views from the new titleArgs, which changes the tab count
                // that TabAdapter reports.
                commonNavigator.adapter.notifyDataSetChanged()
                mDatabind.tlPhoneNumber.visibility = if (mViewModel.isActivating) View.GONE else View.VISIBLE // 手机号输入框
                mDatabind.tlVerificationCode.visibility = if (mViewModel.isActivating) View.GONE else View.VISIBLE // 验证码输入框
                mDatabind.tlAccount.visibility = View.GONE // 账号输入框
                mDatabind.tlPassword.visibility = View.GONE // 密码输入框
                mDatabind.tlActivationCode.visibility = if (mViewModel.isActivating) View.VISIBLE else View.INVISIBLE
                mDatabind.tlPassword2.visibility = if (mViewModel.isActivating) View.VISIBLE else View.INVISIBLE
                mViewModel.codeField.set(if (mViewModel.isActivating) getString2(R.string.invite_code) else getString2(R.string.verification_code_title))
                mViewModel.confirmPasswordField.set(if (mViewModel.isActivating) getString2(R.string.confirm_new_password) else getString2(R.string.confirm_password))
                mViewModel.tipField.set(if ( mViewModel.isActivating ) getString2(R.string.tips) else getString2(R.string.welcome))
                mDatabind.cdtCode.visibility = if (!mViewModel.isActivating) View.VISIBLE else View.GONE
                // The agreement box is cleared, so it has to be checked again after switching.
                mDatabind.agreementCheckBox.isChecked = false
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        /** 校验输入信息 */
        fun validateInput(name: StringObservableField, psw: StringObservableField) {
            // Checks run in order (name empty, second field empty, phone format in mode 2 only,
            // agreement box), and the first failure shows a toast and returns. Example: mode 2
            // with "123", code "4567" and the box checked fails the format check and sends
            // nothing.
            when (loginMode) {
                1 -> { // 首次激活
                    if ( name.get().isEmpty()) {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.activation_code))
                        return
                    }
                    if (psw.get().isEmpty() ) {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.repeat_password))
                        return
                    }

                    if (!mDatabind.agreementCheckBox.isChecked) {
                        showToastResource(this@LoginActivity, R.string.agree_note)
                        return
                    }
                }

                2 -> { // 手机号登录
                    if (name.get().isEmpty() )  {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.phone_number))
                        return
                    }
                    if (psw.get().isEmpty()) {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.verification_code))
                        return
                    }

                    // name is nameField in this mode, so this checks the same value as
                    // sendVerificationCode.
                    if (!RegexUtils.isMobileExact(mViewModel.nameField.get())) {
                        showActivityToast(this@LoginActivity,getString2(R.string.phone_number_format_error))
                        return
                    }

                    if (!mDatabind.agreementCheckBox.isChecked) {
                        showToastResource(this@LoginActivity, R.string.agree_note)
                        return
                    }
                }

                else -> { // 账号密码登录
                    if (name.get().isEmpty()) {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.account))
                        return
                    }
                    if ( psw.get().isEmpty()) {
                        showActivityToast(this@LoginActivity,getString2(R.string.please_enter)+getString2(R.string.password))
                        return
                    }
                    if (!mDatabind.agreementCheckBox.isChecked) {
                        showToastResource(this@LoginActivity, R.string.agree_note)
                        return
                    }
                }
            }
            // Reached only when every check for the current mode passed.
            login(name,psw)
        }

        /** 打开用户协议页面 */
        fun openUserAgreement() {
            val bundle = Bundle().apply {
                putString("Agreement", "agreement")
            }
            startActivityWithBundle(AgreementWebViewActivity::class.java, bundle)
        }

        /** 打开隐私政策页面 */
        fun openPrivacyPolicy() {
            val bundle = Bundle().apply {
                putString("Agreement", "privacy")
            }
            startActivityWithBundle(AgreementWebViewActivity::class.java, bundle)
        }

        fun showLanguagePopup() {
            // View-mode popup that is destroyed on dismiss and cannot be closed by touching
            // outside it.
            XPopup.Builder(this@LoginActivity)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(LanguageBottomPopup(this@LoginActivity))
                .show()
        }
    }

    /**
     * Builds the login tabs from mViewModel.titleArgs: one tab while activating, two (SMS,
     * password) otherwise.
     */
    inner class TabAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // Reads titleArgs on each call, which is why toggleLoginMode calls
            // notifyDataSetChanged after replacing it.
            return mViewModel.titleArgs.get().size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // No indicator bar is drawn; the selection shows only through the title view's normal
            // and selected colours.
            return null
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return ScaleTransitionPagerTitleView(context).apply {
                setPadding(0, 0, 16, 0)
                gravity = Gravity.START
                // titleArgs is typed Array<Any>, but every array set in this class holds strings,
                // so the cast holds.
                text = mViewModel.titleArgs.get()[index] as CharSequence
                textSize = 24f
                normalColor = getColor2(R.color.text_black_6)
                selectedColor = getColor2(R.color.primary)
                setOnClickListener {
                    helper.handlePageSelected(index)
                    // In activation mode a click only selects the single tab; otherwise index 0
                    // switches to SMS (mode 2) and index 1 to password (mode 3), and the forgot
                    // hint shows only on the password tab.
                    if (!mViewModel.isActivating ) {
                        mDatabind.cdtCode.visibility = if (index == 0) View.VISIBLE else View.GONE
                        mDatabind.atvForgetHint.visibility =  if (index == 0) View.GONE else View.VISIBLE
                        // 手机号输入框
                        mDatabind.tlPhoneNumber.visibility =  if (index == 0) View.VISIBLE else View.GONE
                        mDatabind.tlVerificationCode.visibility =  if (index == 0) View.VISIBLE else View.GONE // 验证码输入框
                        mDatabind.tlAccount.visibility = if (index == 0) View.GONE else View.VISIBLE  // 账号输入框
                        mDatabind.tlPassword.visibility = if (index == 0) View.GONE else View.VISIBLE  // 密码输入框
                        loginMode = if (index  == 0) 2 else 3
                    }
                }
            }
        }
    }

    class StartListener : CountDownTextView.OnCountDownStartListener {
        override fun onStart(){
            // 倒计时启动
        }
    }

    class TickListener : CountDownTextView.OnCountDownTickListener {
        override fun onTick(time: Long ){
        }
    }
}
