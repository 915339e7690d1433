package app.download2

import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.Reason
import java.io.Serializable

/**
 * The running state of one offline-data download: one entry per file (keyed by the request tag),
 * the summed size in bytes, the version folder name, the last Fetch reason and status, and the
 * last transfer speed in bytes per second (-1 until the first change). It travels as a broadcast
 * extra, so it and its entries are Serializable.
 */
class DownloadJob : Serializable {
    var fileProgressMap: HashMap<String, FileProgress> = HashMap()
    var contentLength: Long = 0L
    var path: String = ""
    var status: Reason = Reason.NOT_SPECIFIED
    var fetchStatus: Status = Status.NONE
    var lastUpdate: Long = -1L

    /** Complete only when every file is; a job with no files is not complete. */
    fun isComplete(): Boolean =
        fileProgressMap.isNotEmpty() && fileProgressMap.values.all { it.isCompleted }

    fun getDownloadedBytes(): Long = fileProgressMap.values.sumOf { it.downloadedSize }

    class FileProgress : Serializable {
        var totalSize: Long = 0L
        var downloadedSize: Long = 0L
        var isCompleted: Boolean = false
    }
}
