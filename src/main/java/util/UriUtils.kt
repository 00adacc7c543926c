/*
 * Copies the content behind a Uri into a new, randomly named file in the cache directory. The
 * file's extension comes from the MIME type that the resolver reports.
 */
package util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID

fun ContentResolver.getMimeType(uri: Uri): String? {
    val mimeType: String? = getType(uri)
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

}

fun ContentResolver.readBytes(uri: Uri): ByteArray? {
    return openInputStream(uri)?.buffered()?.use { it.readBytes() }
}

fun Context.copyToCacheFile(uri: Uri): File? {
    val body = contentResolver.readBytes(uri) ?: return null
    val mimeType = contentResolver.getMimeType(uri)
    // getMimeType returns a file extension rather than a MIME type; when the type has no known
    // extension, the file name ends in ".null".
    val file = File(cacheDir.path, UUID.randomUUID().toString() + "." + mimeType)
    file.writeBytes(body)
    return file
}
