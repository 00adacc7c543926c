/*
 * Clears and measures the app's internal and external cache directories, and touches the external
 * one only when shared storage is mounted.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.os.Environment
import com.lanreren.ecoa.R
import com.lanreren.ecoa.app.ext.getString2
import com.lanreren.ecoa.app.ext.showToast
import java.io.File

object CacheManager {
    fun clearAllCache(activity: Activity?) {
        if (activity != null) {
            val internalDir: File = activity.cacheDir
            FileUtils.deleteDir(internalDir)
            // A toast shows only when external storage is mounted. It reports failure when there
            // is no external cache directory, and reports success only once that directory is
            // deleted; a failed delete returns without any message.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                val messageId: Int
                if (activity.externalCacheDir == null) {
                    messageId = R.string.clear_fail
                } else {
                    val externalDir: File = activity.externalCacheDir ?: return
                    if (!FileUtils.deleteDir(externalDir)) return
                    messageId = R.string.clear_success
                }
                showToast(getString2(messageId))
            }
        }
    }

    /**
     * 得到缓存目录大小
     * @param context
     * @return
     */
    fun getTotalCacheSize(context: Context): String {
        // Adds up the byte sizes of both cache directories and formats the total as a readable
        // string.
        var cacheSize: Long = 0
        cacheSize += FileUtils.getFileSize(context.cacheDir)
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += FileUtils.getFileSize(context.externalCacheDir)
        }
        return FileUtils.formatFileSize(cacheSize)
    }

}
