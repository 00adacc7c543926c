/*
 * App-wide helpers that share the Context held by the update library's ContextHolder. They close
 * all of the app's tasks, resolve string resources, and write update logs only when the library's
 * enableLog flag is on.
 */
@file:JvmName("ActivityUtils")

package app.util

import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.lanreren.update.update.UpdateAppUtils
import com.lanreren.update.util.ContextHolder
import log.Logger

fun finishAllTasks() {
    // The !! throws if ContextHolder has no context yet.
    val manager = getAppContext()!!
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (appTask in manager.appTasks) {
        appTask.finishAndRemoveTask()
    }
}

/**
 * 获取context
 */
fun getAppContext(): Context? {
    return ContextHolder.context
}

fun logUpdateInfo(info: String?): Boolean? {
    val enableLog = UpdateAppUtils.updateInfo.config.enableLog
    if (enableLog) {
        Logger.w("[UpdateAppUtils] $info")
    }
    // Callers get the flag back, so they can tell whether the message was logged.
    return enableLog
}

/**
 *根据资源ID获取资源字符串
 */
fun getStringById(resId: Int): String {
    // Returns an empty string when no context is available.
    return getAppContext()?.getString(resId) ?: ""
}

/**
 * 设置显示或隐藏view
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
