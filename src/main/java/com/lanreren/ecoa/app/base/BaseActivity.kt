/*
 * Base for data-bound activities. It routes the loading hooks to the shared popup helpers and
 * shows a toast on each network state change. It also wraps the context through ContextDelegate
 * and hides the keyboard when a touch is released outside the focused view. On each resume it
 * creates the shared ApiService if ApiServiceHolder has none, using the saved server_url or a
 * fallback address. Subclasses must supply initView.
 */
package com.lanreren.ecoa.app.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import com.lanreren.common.base.activity.BaseVmDbActivity
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.showActivityToast
import com.lanreren.ecoa.app.network.ApiService
import com.lanreren.ecoa.app.network.NetworkApi
import delegate.ContextDelegate
import app.navigation.dismissLoadingDelayed
import app.navigation.showLoading as showLoadingPopup
import network.NetState
import network.ApiServiceHolder
import app.update.AppInfoHelper
import app.update.KeyboardUtils

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    override fun createObserver() {
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) {
            showActivityToast(
                this,
                getString(R.string.msg_network_connected)
            )
        } else {
            showActivityToast(
                this,
                getString(R.string.msg_network_disconnected)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Builds the service only once, and later resumes reuse it; if AppInfoHelper returns null
        // for server_url, the fallback address is used.
        if (!ApiServiceHolder.isInitialized()) {
            ApiServiceHolder.apiService =
                NetworkApi.instance.getApi(
                    ApiService::class.java, AppInfoHelper.getString(
                        "server_url"
                    ) ?: "https://api.app.example/"
                )
        }
    }

    /**
     * Keeps only the requested uiMode and copies everything else from the base context's
     * configuration. For example, an override that changes both font scale and night mode ends up
     * applying only the night mode.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        var uiMode: Int? = null
        if (overrideConfiguration != null) {
            uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase must not be null here. Resources come from the wrapped context, while the
        // delegate is refreshed with the unwrapped one.
        super.attachBaseContext(ContextDelegate.wrap(newBase!!))
        ContextDelegate.delegate()?.update(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun showLoading(message: String) {
        showLoadingPopup(message)
    }

    override fun dismissLoading() {
        dismissLoadingDelayed()
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Acting only on ACTION_UP hides the keyboard once per tap, not on every down or move
        // event.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (KeyboardUtils.isTouchOutsideView(v, ev)) {
                KeyboardUtils.hideKeyboardFromView(this, v)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
