package app.download2

import java.io.Serializable

/**
 * Serializable, so the nested file entries must be Serializable too.
 */
class OfflineDataState : Serializable {

    var url: String = ""
    val files: ArrayList<OfflineDataFile> = ArrayList()
    var completed: Boolean = false
    var basePath: String = ""
    var folderName: String = ""

    // The download service reads the values OfflineDataDownloadManager stores above under these
    // names: the data version in url, the base URL in basePath, the auth key in folderName, and
    // whether cellular is allowed in completed.
    val versionName: String get() = url
    val baseUrl: String get() = basePath
    val authKey: String get() = folderName
    val wifiOnly: Boolean get() = !completed

    data class OfflineDataFile(
        val type: String,
        val size: Long,
        val fileName: String,
    ): Serializable {
        /** The request tag and progress key of this file. */
        val fileId: String get() = type
    }
}
