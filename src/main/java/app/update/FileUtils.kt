package app.update

import java.io.File
import java.util.Locale

/**
 * File helpers of the cache manager.
 */
object FileUtils {

    /** Deletes the directory with everything in it; true when nothing of it is left. */
    fun deleteDir(dir: File): Boolean = !dir.exists() || dir.deleteRecursively()

    /** Size in bytes of a file, or of everything under a directory; 0 for null. */
    fun getFileSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** Size as text: "0B", "512B", "1.50KB", "2.00MB", "1.00GB". */
    fun formatFileSize(size: Long): String {
        val kb = 1024.0
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / kb)
            size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (kb * kb))
            else -> String.format(Locale.US, "%.2fGB", size / (kb * kb * kb))
        }
    }
}
