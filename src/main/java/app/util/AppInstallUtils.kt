/*
 * Starts the system package installer for a downloaded APK and checks whether the active network
 * is Wi-Fi.
 */
@file:JvmName("AppInstallUtils")

package app.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 调起安装
 */
fun Context.installApk(path: String?) {
    // A null or empty path does nothing.
    if (path.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_VIEW)
    val apkFile = File(path)
    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        FileProvider.getUriForFile(this, "${packageName}.fileprovider", apkFile)
    } else {
        Uri.fromFile(apkFile)
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    // NEW_TASK is needed because the receiver may be a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * 是否wifi连接
 */
fun Context.isWifiConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    val networkInfo = connectivityManager.activeNetworkInfo
    // No active network gives null, which returns false.
    return networkInfo?.type == ConnectivityManager.TYPE_WIFI
}
