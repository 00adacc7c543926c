/*
 * Runs the splash screen. On first run it seeds default server and web base URLs, then builds the
 * API service from the stored server URL. It shows the agreement popup when required, and after a
 * one-second delay sends the user to the main page or the login page. The login timestamp and
 * interval are read once, when the activity is constructed. Navigation starts only through
 * scheduleNavigation, called either directly or from the popup's agree callback.
 */
package com.lanreren.ecoa.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.app.network.NetworkApi
import com.lanreren.ecoa.app.weight.AgreementPolicyOutlineCenterPopup
import com.lanreren.ecoa.databinding.ActivityWelcomeBinding
import com.lanreren.ecoa.ui.activity.login.LoginActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

import network.ApiServiceHolder

import app.update.AppInfoHelper
import app.update.NonceProvider

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    private val currentTime = AppInfoHelper.getLong("current_time")
    private val intervalTime = AppInfoHelper.getInt("interval_time")

    override fun initView(savedInstanceState: Bundle?) {
        // Started again while the task is already running: close this duplicate
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        // Each URL and its counter of 1 are written only when the stored value is empty or
        // missing, so values saved earlier are kept across launches.
        if (TextUtils.isEmpty(AppInfoHelper.getString("server_url"))) {
            AppInfoHelper.put("server_url", "https://api.service.example/")
            AppInfoHelper.put("server_url_number", 1)
        }
        if (TextUtils.isEmpty(AppInfoHelper.getString("web_url"))) {
            AppInfoHelper.put("web_url", "https://h5.service.example/#/")
            AppInfoHelper.put("web_url_number", 1)
        }

        // The fallback URL covers a null read and matches the default written just above.
        ApiServiceHolder.setApiService(
            NetworkApi.instance.getApi(ApiService::class.java, AppInfoHelper.getString("server_url") ?: "https://api.service.example/")
        )

        // Only a stored false shows the agreement popup; a true or missing value goes straight to
        // navigation.
        if (AppInfoHelper.getBoolean("first_open") == false) {
            val agreementPopup = AgreementPolicyOutlineCenterPopup(this)
            agreementPopup.setListener(object : AgreementPolicyOutlineCenterPopup.AgreementPolicyOutlineListener {
                override fun onAgree() {
                    agreementPopup.dismiss()
                    scheduleNavigation()
                }
            })

            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(agreementPopup)
                .show()
        } else {
            scheduleNavigation()
        }
    }

    /**
     * Login stays valid until current_time plus interval_time hours. For example, interval 24
     * gives current_time + 86,400,000 ms, which must exceed TimeUtils.getNowMills(). Missing values give 0,
     * so the login page opens.
     */
    fun scheduleNavigation() {
        // The delayed block runs on the main thread one second after the call.
        Handler(Looper.getMainLooper()).postDelayed({
            // Main page while the saved login is still valid, else the login page
            val loginExpiryTime = TimeUtils.getMillis(
                currentTime ?: 0L,
                intervalTime?.toLong() ?: 0L,
                TimeConstants.HOUR)

            val nextIntent = if (loginExpiryTime > TimeUtils.getNowMills()) {
                Intent(this, MainActivity::class.java)
            } else {
                // The nonce is cleared only on the expired path, so a still-valid login keeps it.
                NonceProvider.clear()
                Intent(this, LoginActivity::class.java)
            }
            startActivity(nextIntent)
            // Finishing right after startActivity keeps this splash screen from staying under the
            // next one, and the fade transition replaces the default animation.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }, 1000)
    }
}
