/*
 * Shows the update dialog built from the shared UpdateAppUtils.updateInfo, downloads the APK when
 * the update button is tapped, and installs it. onCreate picks a layout, sizes the window, fills
 * the title and content, and then hands the decor view to an optional listener. The download runs
 * on a worker thread that posts progress and the result back to the UI thread. downloading and
 * apkFile are changed only on the UI thread: downloading stops a second download, and apkFile lets
 * a later tap install the finished file. With forceUpdate, the skip button, its divider and Back
 * are disabled.
 */
package com.lanreren.update.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.installApk
import app.util.logUpdateInfo
import app.util.setVisible
import com.lanreren.update.R
import com.lanreren.update.update.UpdateAppUtils
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * 更新弹框：显示新版本和更新内容，立即更新时下载安装包，下载完成后安装；强制更新时没有取消按钮
 */
class UpdateAppActivity : AppCompatActivity() {

    companion object {
        fun launch(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK is needed because UpdateAppUtils.update passes an application
            // context, and an application context cannot start an activity without a new task.
            context.startActivity(Intent(context, UpdateAppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * This is the shared object itself, so the values set through UpdateAppUtils before launch are
     * what this dialog shows.
     */
    private val updateInfo = UpdateAppUtils.updateInfo

    private lateinit var updateButton: TextView

    /** 下载中 */
    private var downloading = false

    /** 下载完成的安装包 */
    private var apkFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uiConfig = updateInfo.uiConfig
        setContentView(if (uiConfig.uiType == "SIMPLE") R.layout.view_update_dialog_simple else R.layout.view_update_dialog_plentiful)
        // The width is a share of the screen in whole pixels: a 1080 px screen at the default 80
        // gives 1080 * 80 / 100 = 864.
        window.setLayout(resources.displayMetrics.widthPixels * uiConfig.widthPercent / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        uiConfig.updateLogoImgRes?.let { findViewById<ImageView>(R.id.aivUpdateLogo)?.setImageResource(it) }
        findViewById<TextView>(R.id.atvUpdateTitle)!!.text = getString(R.string.update_title, updateInfo.config.versionName)
        findViewById<TextView>(R.id.atvUpdateContent)!!.text = updateInfo.updateContent
        val forceUpdate = updateInfo.config.forceUpdate
        findViewById<View>(R.id.view_line)!!.setVisible(!forceUpdate)
        findViewById<View>(R.id.abtNext)!!.apply {
            setVisible(!forceUpdate)
            setOnClickListener { finish() }
        }
        updateButton = findViewById(R.id.abtUpdate)!!
        updateButton.setOnClickListener { onUpdateClick() }
        UpdateAppUtils.onInitUiListener?.onInitUi(window.decorView, updateInfo.config, uiConfig)
    }

    override fun onBackPressed() {
        // 强制更新时不能返回
        if (!updateInfo.config.forceUpdate) super.onBackPressed()
    }

    private fun onUpdateClick() {
        apkFile?.let {
            installApk(it.path)
            return
        }
        if (downloading) return
        downloading = true
        UpdateAppUtils.showMessage(getString(R.string.toast_download_apk))
        // The file is named after the version, and any earlier file with that name is deleted
        // before the download starts.
        val file = File(externalCacheDir ?: cacheDir, "update_${updateInfo.config.versionName}.apk")
        app.util.deleteFile(file.path)
        val url = updateInfo.apkUrl
        thread {
            val error = runCatching { download(url, file) }.exceptionOrNull()
            runOnUiThread {
                downloading = false
                if (error == null) {
                    logUpdateInfo("下载完成：${file.path}")
                    apkFile = file
                    updateButton.setText(R.string.install)
                    installApk(file.path)
                } else {
                    logUpdateInfo(error.message)
                    // Removes the partial file so that the next tap starts a fresh download.
                    app.util.deleteFile(file.path)
                    updateButton.setText(R.string.update_now)
                    UpdateAppUtils.showMessage(getString(R.string.download_fail))
                }
            }
        }
    }

    /**
     * 下载到文件，按百分比显示进度
     */
    private fun download(url: String, file: File) {
        val connection = URL(url).openConnection()
        val total = connection.contentLengthLong
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                var shownPercent = -1
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    done += count
                    // When contentLengthLong is -1 (unknown length), the percent stays 0.
                    // Otherwise 3,000,000 of 6,000,000 bytes gives 50, with done * 100 computed as
                    // a Long.
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    // Posts to the UI thread only when the whole percent changes, not after every
                    // 8 KB read.
                    if (percent != shownPercent) {
                        shownPercent = percent
                        runOnUiThread { updateButton.text = getString(R.string.downloading, percent) }
                    }
                }
            }
        }
    }
}
