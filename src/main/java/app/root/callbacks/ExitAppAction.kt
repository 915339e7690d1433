/*
 * Closes the root activity when invoked. For a plus member whose offline data is fully downloaded,
 * it also kills the app's own process after finishing.
 */
package app.root.callbacks

import android.os.Process
import com.sysazo.local.bike.activity.root.RootActivity
import app.download.OfflineDownloadState

/**
 * アプリを終了するアクション
 */
internal class ExitAppAction(private val activity: RootActivity) : () -> Unit {

    override fun invoke() {
        val rootActivity = activity
        if (rootActivity.memberUseCase.isPlusMember &&
            rootActivity.offlineDataUseCase.downloadStatusState.value == OfflineDownloadState.DOWNLOADED
        ) {
            // プラス会員かつオフラインデータがある場合はプロセスも終了する
            rootActivity.finish()
            // Runs right after finish(), ending the process without waiting for normal activity
            // teardown.
            Process.killProcess(Process.myPid())
        } else {
            rootActivity.finish()
        }
    }
}
