/*
 * Holds the single update settings object and the optional listeners, and launches the update
 * dialog. The builder methods change updateInfo and return this object for chaining. update() logs
 * the APK URL and starts UpdateAppActivity, which reads the same updateInfo.
 */
package com.lanreren.update.update

import android.content.Context
import android.widget.Toast
import app.util.getAppContext
import app.util.logUpdateInfo
import com.lanreren.update.ui.UpdateAppActivity
import com.lanreren.update.util.ContextHolder
import config.UiConfig
import config.UpdateConfig
import listener.OnInitUiListener
import listener.OnMessageListener

/**
 * 应用内更新：设置更新信息后 update() 弹出更新弹框
 */
object UpdateAppUtils {

    val updateInfo = UpdateInfo()

    var onInitUiListener: OnInitUiListener? = null
        /**
         * Only setOnInitUiListener can change it; UpdateAppActivity reads it when the dialog is
         * created.
         */
        private set

    private var onMessageListener: OnMessageListener? = null

    /**
     * 在 Application 中初始化
     */
    fun init(context: Context) {
        ContextHolder.context = context.applicationContext
    }

    fun getInstance() = this

    fun apkUrl(apkUrl: String) = apply { updateInfo.apkUrl = apkUrl }

    fun updateContent(content: CharSequence) = apply { updateInfo.updateContent = content }

    fun updateConfig(config: UpdateConfig) = apply { updateInfo.config = config }

    fun uiConfig(uiConfig: UiConfig) = apply { updateInfo.uiConfig = uiConfig }

    fun setOnInitUiListener(listener: OnInitUiListener?) = apply { onInitUiListener = listener }

    fun setOnMessageListener(listener: OnMessageListener?) = apply { onMessageListener = listener }

    /**
     * 弹出更新弹框
     */
    fun update() {
        logUpdateInfo("更新地址：${updateInfo.apkUrl}")
        // The !! throws when getAppContext returns null.
        UpdateAppActivity.launch(getAppContext()!!)
    }

    /**
     * 提示消息：监听没有处理时弹 Toast
     */
    internal fun showMessage(msg: String) {
        // A null listener and a false result both fall through to the Toast; only an explicit true
        // skips it.
        if (onMessageListener?.onMessage(msg) != true) {
            Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }
}
