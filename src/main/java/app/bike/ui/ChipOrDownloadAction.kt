/*
 * Wraps an untyped target so it can run later as a no-argument function, returning Unit for a chip
 * or the saved download info.
 */
package app.bike.ui

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView
import downloader.DownloadRequest
import saver.DownloadSaver

/** kind が 0 ならチップのクリック処理、それ以外はダウンロード情報を生成して返す */
class ChipOrDownloadAction(private val target: Any, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if the target does not match the kind.
                val view = target as ChipDefaultView
                view.onClickChip.invoke()
                Unit
            }
            else -> {
                val req = target as DownloadRequest
                val download = req.download
                val infoSource = req.infoSource
                // The !! throws when the request has no info source, before anything is written.
                val info = infoSource!!.newDownloadInfo()
                DownloadSaver.write(download, info)
                info
            }
        }
    }
}
