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

    data class OfflineDataFile(
        val type: String,
        val size: Long,
        val fileName: String,
    ): Serializable
}
