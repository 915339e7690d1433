/*
 * Manages dress-up files kept under the syvinex folder in the activity's files directory, using
 * FileUtils to look up the directory and delete files. The in-use dress-up id is read from and
 * cleared in the dress_up preference file. Deletion runs as a Completable.
 */
package com.sysazo.local.bike.syvinex

import android.app.Activity
import app.offline2.FileUtils
import app.settings.ContextStore
import app.util8.getPrefString
import app.util8.putPrefString
import com.sysazo.local.bike.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * ドレスアップに関する制御用クラス
 */
class SyviNexManager(
    private val activity: Activity,
    private val storageController: FileUtils,
    private val syviNexPref: ContextStore,
) {
    private val syviNexBaseFileDir: File
        get() = storageController.getChildDir(activity.filesDir, FILE_PATH_SYVINEX)

    /**
     * 使用中のドレスアップがあれば削除し、メッセージを表示する
     */
    fun deleteSyviNexDataIfNeed(showSnackbar: (Int) -> Unit) {
        // Returns without action when the stored id is an empty string. Otherwise deletion starts,
        // and then the id is cleared and the snackbar shown at once, without waiting for the
        // deletion. Its completion and errors are ignored.
        val bikeType = getPrefString(syviNexPref.context, "dress_up", "pref_key_using_dress_up_id", "")
            .ifEmpty { null }
            ?: return

        deleteSyviNexItem(arrayOf(bikeType)).subscribe({}, {})

        putPrefString(syviNexPref.context, "dress_up", "pref_key_using_dress_up_id", "")
        showSnackbar(R.string.syvinex_closed_message)
    }

    /**
     * 指定ドレスアップをキャッシュから削除
     */
    fun deleteSyviNexItem(paths: Array<String>): Completable {
        // The returned Completable delivers its result on the main thread, so subscriber callbacks
        // run there.
        return storageController.deleteFiles(
            paths.map {
                // Each entry is resolved as a name under the syvinex directory inside the app's
                // files dir.
                File("${syviNexBaseFileDir.absolutePath}/$it")
            }
        ).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        // dressUpデータの総ベースフォルダ
        private const val FILE_PATH_SYVINEX = "syvinex"
    }
}
