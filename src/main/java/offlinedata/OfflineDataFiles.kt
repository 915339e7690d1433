/*
 * Resolves offline-data paths under the app's files directory and inspects the completed folder
 * for downloaded versions. Directory strings end with the separator, so names can be appended
 * directly, as getVersionDir does. It also reads download metadata from Remote Config, falling
 * back to a default when parsing throws, and formats a remaining time as hours, minutes or
 * seconds.
 */
package offlinedata

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.content.Context
import android.text.TextUtils
import app.resources.StringResources
import com.sysazo.local.bike.data.offlinedata2.OfflineDataMeta
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import java.io.File
import kotlin.jvm.JvmStatic

object OfflineDataFiles {

    val separator: String = File.separator

    fun getCompletedDir(context: Context): String = "${context.filesDir}${separator}offline_data${separator}completed$separator"

    fun getDownloadDir(context: Context): String = "${context.filesDir}${separator}offline_data${separator}download$separator"

    fun getVersionDir(context: Context, versionName: String): String {
        val completedDir = getCompletedDir(context)
        return "$completedDir$versionName$separator"
    }

    /**
     * Depth-first: children go before their directory, since File.delete fails on a non-empty
     * directory; delete results are ignored.
     */
    fun deleteRecursively(file: File) {
        if (!file.exists()) return
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteRecursively(it) }
        }
        file.delete()
    }

    @JvmStatic
    fun isVersionDownloaded(context: Context, version: String?): Boolean {
        if (TextUtils.isEmpty(version)) return false
        val completedDir = getCompletedDir(context)
        val completedDirFile = File(completedDir)

        // True when some completed entry's name, with every ".zip" removed, equals version, so
        // both "1.2" and "1.2.zip" match.
        return !(completedDirFile.listFiles() == null || completedDirFile.listFiles().isNullOrEmpty()) &&
                (completedDirFile.listFiles() ?: emptyArray<File>())
                        .any { TextUtils.equals(version, it.name.replace(".zip", "")) }
    }

    fun getLatestVersionName(context: Context): String {
        val latestVersion = ""
        val completedDir = getCompletedDir(context)
        val completedDirFile = File(completedDir)
        // Returns the lexicographically greatest directory name, skipping files; an empty or
        // unreadable folder yields an empty name. As strings, "9" beats "10".
        if (completedDirFile.listFiles() != null && !completedDirFile.listFiles().isNullOrEmpty()) {
            return (completedDirFile.listFiles() ?: emptyArray<File>())
                    .filterNot { it.isFile }
                    .fold(latestVersion) { acc, file -> if (acc < file.name) file.name else acc }
        }
        return latestVersion
    }

    fun getOfflineDataMeta(): OfflineDataMeta {
        val configJson = FirebaseRemoteConfig.getInstance().getString(RemoteConfigKey.OFFLINE_DATA_META.key)
        return try {
            OfflineDataMeta.fromJson(configJson)
        } catch (e: Exception) {
            val defaultMeta = OfflineDataMeta()
            defaultMeta
        }
    }

    @JvmStatic
    fun formatEta(context: Context, etaInMillis: Long): String {
        // Example: 3,725,000 ms gives 3725 s, so 1 h, 2 min, 5 s, shown as hours and minutes;
        // seconds appear only under one minute.
        val totalSeconds = etaInMillis / 1000
        val hrs = totalSeconds / 3600
        var remainingSeconds = totalSeconds - hrs * 3600
        val mins = remainingSeconds / 60
        remainingSeconds -= mins * 60
        val secs = remainingSeconds
        return when {
            hrs > 0 -> context.getString(StringResources.offline_data_common_eta_hrs, hrs, mins)
            mins > 0 -> context.getString(StringResources.offline_data_common_eta_min, mins)
            else -> context.getString(StringResources.offline_data_common_eta_sec, secs)
        }
    }
}
