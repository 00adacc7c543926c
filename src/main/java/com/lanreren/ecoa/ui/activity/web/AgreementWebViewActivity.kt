/*
 * Shows an agreement page in a bridge-enabled WebView and lets the page call back through a
 * JavaScript interface. initView shows a loading indicator, installs the clients, registers the
 * bridge and loads the page. The indicator stays up until the page calls dismiss through the
 * bridge. A main-frame load error sets loadFailed, which onKeyDown reads to decide whether Back
 * walks WebView history, closes the screen or is forwarded to the page as an onSlideBack call.
 */
package com.lanreren.ecoa.ui.activity.web

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import app.update.AppInfoHelper
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.OnBridgeCallback
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lanreren.common.base.viewmodel.BaseViewModel
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.base.BaseActivity
import com.lanreren.ecoa.databinding.ActivityAgreementWebviewBinding
import log.Logger

class AgreementWebViewActivity : BaseActivity<BaseViewModel, ActivityAgreementWebviewBinding>() {

    /**
     * Set only when the main document fails to load; once true, Back finishes the activity instead
     * of navigating the blanked WebView's history.
     */
    var loadFailed: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.colorBackground)
            .fitsSystemWindows(true)
            .init()
        showLoading("")
        // Path appended to the configured web_url; with no extra, the URL is web_url followed by
        // agreement.
        val agreement = intent.getStringExtra("Agreement") ?: "agreement"
        mDatabind.webView.webChromeClient = AgreementChromeClient()
        mDatabind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // This onReceivedError overload exists from API 23; the isForMainFrame check ignores
            // failed images, scripts and other subresources.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Logger.log("onReceivedError   error: " + error?.errorCode)
                if (request?.isForMainFrame == true) {
                    view?.loadUrl("about:blank")
                    loadFailed = true
                }
            }
        }
        // Exposed to page scripts under the name WebViewJavascriptBridge and given the WebView's
        // own callback map.
        mDatabind.webView.addJavascriptInterface(
            JavascriptBridge(mDatabind.webView.callbacks),
            "WebViewJavascriptBridge"
        )
        mDatabind.webView.run {
            setGson(Gson())
            loadUrl("${AppInfoHelper.getString("web_url")}$agreement")
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Order matters: history is used only when the load did not fail, a failed load
                // closes the screen, and otherwise the page gets onSlideBack with an empty payload
                // and its reply is only logged. The last two branches return false without calling
                // super, so the key is reported as not consumed.
                if (mDatabind.webView.canGoBack() && !loadFailed) {
                    mDatabind.webView.goBack() // goBack()表示返回WebView的上一页面
                    return true
                } else if (loadFailed) {
                    finish()
                } else {
                    mDatabind.webView.callHandler("onSlideBack", "") { logSlideBack(it) }
                }
                return false
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Receives calls from page scripts; these methods run off the main thread, which is why
     * dismiss posts its UI work with runOnUiThread.
     */
    inner class JavascriptBridge(mCallbacks: Map<String, OnBridgeCallback>) :
        BridgeWebView.BaseJavascriptInterface(mCallbacks) {
        override fun send(data: String?): String {
            return "it is default response"
        }

        @JavascriptInterface
        fun logout(data: String, callbackId: String) {
            Logger.log("$data, callbackId: $callbackId ${Thread.currentThread().name}")
           finish()
        }

        @JavascriptInterface
        fun dismiss(data: String, callbackId: String) {
            Logger.log("$data, callbackId: $callbackId ${Thread.currentThread().name}")
            runOnUiThread(object : Runnable {
                override fun run() {
                    dismissLoading()
                }
            })

        }
    }

    /**
     * 自定义的WebChromeClient，拦截文件选择请求
     */
    internal class AgreementChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {

            return true
        }
    }

    companion object{
        fun logSlideBack(data: String) {
            Logger.log( "onSlideBack   onCallBack: $data")
        }

    }

}
