/*
 * Deletes a path only if it is a regular file, and logs any exception instead of throwing it.
 */
@file:JvmName("FileDeleter")

package app.util

import java.io.File

fun deleteFile(path: String?) {
    val exception = runCatching {
        val file = File(path ?: "")
        if (file.isFile) {
            file.delete()
            logUpdateInfo("删除成功")
        }
    }.exceptionOrNull()

    exception?.let {
        logUpdateInfo(it.message)
    }
}
