/*
 * Downloads a user location item and reports its progress and outcome to the view. The item's
 * archive is fetched through the use case and unzipped into a per-item directory under saveRoot,
 * while progress and isDownloading are exposed as observable fields. After extraction the
 * navigator validates the item: on success a snackbar offers to apply the location, and on failure
 * or error the directory is deleted, a failure snackbar is shown and the page is exited. Applying
 * the location stores it in the map settings and may trigger a one-time review prompt. onCleared
 * disposes any running download and drops the navigator.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.UserLocationUseCase
import app.util8.disposeIfNotDisposed
import okhttp3.ResponseBody
import app.userlocation.presetItemIds
import app.offline2.FileUtils
import app.offline2.ZipExtractTask
import java.io.File
import java.io.InputStream

class UserLocationStoreViewModel(
    private val saveRoot: File,
    private val useCase: UserLocationUseCase,
    private val storageController: FileUtils,
    private val mapSettingUseCase: MapSettingUseCase,
    private var navigator: UserLocationStoreNavigator?
) : ToolbarViewModel(navigator, R.menu.menu_account_setting) {

    val progress = ObservableInt(0)
    val isDownloading = ObservableBoolean(false)

    private var downloadDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * The HTTP download is subscribed on the io scheduler and extraction runs on a new thread, but
     * both are observed on the main thread, so the subscribe callbacks in download touch
     * observable fields and the navigator from there.
     */
    private fun deployItem(itemId: String, progress: (Int) -> Unit): io.reactivex.Completable =
        io.reactivex.internal.operators.completable.CompletableObserveOn(
            useCase.downloadUserLocation(itemId).flatMapCompletable { body: ResponseBody ->
                val location =
                    storageController.getChildDir(saveRoot, itemId)
                        .absolutePath
                val stream: InputStream = body.byteStream()
                // OkHttp reports -1 here when the length is unknown; the value is handed to
                // ZipExtractTask unchanged as the total for progress.
                val total = body.contentLength()
                io.reactivex.internal.operators.completable.CompletableObserveOn(
                    io.reactivex.internal.operators.completable.CompletableCreate(ZipExtractTask(stream, progress, location, total)).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()),
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
            },
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    private fun downloadFailed(itemId: String) {
        isDownloading.set(false)
        // Removes any partly extracted files so that a failed item leaves no directory behind.
        FileUtils.deleteRecursively(storageController.getChildDir(saveRoot, itemId))
        navigator?.snack(R.string.user_location_downloading_failed, -1, null, null)
        navigator?.exitPage()
    }

    private fun onSetUserLocationClick(id: String, v: View) {
        mapSettingUseCase.setUserLocation(id)
        navigator?.snack(R.string.user_location_changed, -1, null, null)
        // ask for a review once, the first time a non-preset location is chosen
        if (mapSettingUseCase.isUserLocationSettingReviewShowed.not() && presetItemIds.contains(
                id
            ).not()
        ) {
            mapSettingUseCase.setUserLocationSettingReviewShowed(true)
            navigator?.showReview()
        }
    }

    fun download(itemId: String) {
        progress.set(0)
        isDownloading.set(true)
        downloadDisposable = deployItem(itemId, ::updateProgress).subscribe(
            {
                // A completed extraction still counts as failed unless the navigator confirms the
                // item, and a null navigator also takes the failure path.
                if (navigator?.validateItem(itemId) == true) {
                    isDownloading.set(false)
                    navigator?.snack(
                        R.string.user_location_downloading_success_comfirm,
                        CONFIRM_LENGTH,
                        R.string.user_location_downloading_success_setting
                    ) { v -> onSetUserLocationClick(itemId, v) }
                } else {
                    downloadFailed(itemId)
                }
            },
            { downloadFailed(itemId) }
        )
    }

    /**
     * Passed as ::updateProgress so that the extraction task can push values into the progress
     * field the UI observes.
     */
    private fun updateProgress(progress: Int) {
        this.progress.set(progress)
    }

    companion object {
        private const val CONFIRM_LENGTH = 7000
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending callbacks from running after the view model is gone, and
        // clearing the navigator releases the reference to the view.
        downloadDisposable.disposeIfNotDisposed()
        navigator = null
    }
}
