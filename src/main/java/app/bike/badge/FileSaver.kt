package app.bike.badge

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Writes text files into the shared Downloads folder (MediaStore.Downloads, Android 10 and later).
 */
object FileSaver {

    /**
     * Saves [content] as UTF-8 text under [fileName] in Downloads. Throws when the file can't be
     * created or written; a half-written entry is removed.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun saveStringToDownloadDir(context: Context, fileName: String, content: String) =
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "text/plain")
            }
            val uri = resolver.insert(DownloadsUriKt.getDownloadsUri(), values)
                ?: throw IOException("Could not create $fileName in Downloads")
            try {
                resolver.openOutputStream(uri)?.use { it.write(content.toByteArray(Charsets.UTF_8)) }
                    ?: throw IOException("Could not open $fileName for writing")
            } catch (e: Exception) {
                resolver.delete(uri, null, null)
                throw e
            }
            Unit
        }
}
