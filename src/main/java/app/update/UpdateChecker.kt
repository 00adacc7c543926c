/*
 * Asks the distribution SDK for the latest build, compares its numeric build number with the
 * installed version code, and publishes the result on the shared event view model's updateEvent.
 * When a newer build exists and showDialog is true, checkForUpdate passes the build's download
 * URL, force flag, version name and change log to showUpdateDialog. showUpdateDialog sets up the
 * update library's builder with these values and starts it with update().
 */
@file:JvmName("UpdateChecker")

package app.update

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.eventViewModel
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showToast
import com.lanreren.update.update.UpdateAppUtils
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import config.UiConfig
import config.UpdateConfig
import listener.OnInitUiListener
import listener.OnMessageListener
import log.Logger

/**
 * 检查更新
 * @param showLatestToast 没有新版本，是否弹框提示
 * @param showDialog 是否弹框更新
 */
fun checkForUpdate(showLatestToast: Boolean = false, showDialog: Boolean = true) {
    PgyerSDKManager.checkSoftwareUpdate(object : CheckoutVersionCallBack {
        override fun onFail(message: String?) {
            Logger.w(message ?: "")
        }

        override fun onSuccess(model: CheckSoftModel?) {
            // A null model or a null build number becomes 0, which is never above the installed
            // code, so it counts as "already latest". Example: "12" against installed code 12
            // gives false, and against 11 gives true.
            val newVersion = model?.buildVersionNo?.toInt() ?: 0
            if (newVersion <= AppUtils.getAppVersionCode()) {
                if (showLatestToast) showToast(getString2(R.string.already_latest_version))
                // updateEvent is set on both branches, whatever the flags are, so observers always
                // learn whether an update exists.
                eventViewModel.updateEvent.value = false
            } else {
                eventViewModel.updateEvent.value = true
                if (showDialog) {
                    // Each missing field falls back to an empty string or false (not forced), so
                    // the dialog still opens with partial data.
                    val downloadUrl = model?.downloadURL ?: ""
                    val forceUpdate = model?.isNeedForceUpdate ?: false
                    val versionName = model?.buildVersion ?: ""
                    val changeLog = model?.buildUpdateDescription ?: ""
                    showUpdateDialog(downloadUrl, forceUpdate, versionName, changeLog)
                }
            }
        }
    })
}

/**
 * 弹出一个检查更新的弹框
 */
fun showUpdateDialog(apkUrl: String, forceUpdate: Boolean, versionName: String, content: String) {
    UpdateAppUtils.getInstance()
        .apkUrl(apkUrl)  // apk的下载地址
        .updateContent(content)
        .updateConfig(UpdateConfig(isManualCheck = true, forceUpdate = forceUpdate, versionName = versionName))
        .uiConfig(UiConfig(80, "CUSTOM", R.mipmap.ic_update_logo))
        .setOnInitUiListener(object : OnInitUiListener {
            override fun onInitUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {}
        })
        .setOnMessageListener(object : OnMessageListener {
            // Each message from the update library is shown to the user as a toast.
            override fun onMessage(msg: String?): Boolean {
                showToast(msg)
                return true
            }
        })
        .update()
}
