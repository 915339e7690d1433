/*
 * Builds the data for the route feedback web page and hands it to the navigator to load.
 * Construction picks the route data: the data passed in, or else data built from the map's current
 * route. It also resumes navigation if it is paused. fetchPostData takes a map snapshot and stores
 * it in snapShotBitmap, then builds two Base64 payloads in order: a downscaled PNG of the
 * snapshot, and a zip of the saved route search result. Both go to opinionUseCase, and the result
 * is loaded by the navigator. onCleared deletes the saved files and recycles the snapshot.
 */
package com.sysazo.local.bike.presentation.opinion.route

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import android.util.Base64

import io.reactivex.disposables.Disposable

import com.sysazo.components.routesearch.route.RouteResultStore
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.opinion.RouteOpinionData
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.OpinionUseCase

import service.NavigationController
import app.map.control.MapController
import app.util8.disposeIfNotDisposed

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class RouteOpinionWebViewModel(
    private val navigator: RouteOpinionWebViewNavigator?,
    private val mapStateController: MapController,
    routeOpinionData: RouteOpinionData?,
    private val opinionUseCase: OpinionUseCase,
    private val requestHeader: Map<String, String>?,
    packageName: String?
) : ToolbarViewModel(navigator, R.menu.menu_close) {

    companion object {
        /** キャプチャ時のリミット値. */
        private const val CAPTURE_LIMIT_PIXEL_SIZE: Double = 600.0

        /** アーカイブ内のディレクトリ. */
        private const val ROUTE_SEARCH_RESULT_PATH = "RouteSearchResult/"

        /** archive対象のファイル. */
        private val ARCHIVE_FILES = arrayOf("route")
    }

    private var sendOpinionDisposable: Disposable? = null

    /**
     * External storage folder where the route search result is saved before zipping; onCleared
     * deletes it.
     */
    private val routeSearchResultDir = (Environment.getExternalStorageDirectory().toString() +
            "/Android/data/" + packageName + "/SearchResult/")

    private var routeOpinionData: RouteOpinionData?

    private val hasRoute: Boolean

    init {
        var opinionData = routeOpinionData
        // Records whether data was passed in, before the fallback below can fill opinionData.
        hasRoute = opinionData != null
        if (!hasRoute) {
            // With no data passed in and no current route, routeOpinionData stays null.
            mapStateController.currentRoute?.let {
                opinionData = RouteOpinionData(it)
            }
        }
        this.routeOpinionData = opinionData
        // 地図の状態が初期化済みであることを確認する
        mapStateController.mCurrentState.mapFragment.mapContext!!
        // 一時停止されている場合は再開する
        val navigationController = NavigationController.getInitializedInstance()
        if (navigationController.isPauseNavigation()) {
            navigationController.resumeNavigation()
        }
    }

    private var snapShotBitmap: Bitmap? = null

    /**
     * 地図画像データ(base64でエンコード)の生成.
     */
    private fun createCaptureData(): String? {
        val snapShotImage = snapShotBitmap ?: return null
        return try {
            val resizeSize: Double
            // Scales so the longer side becomes 600 px: 1200x800 gives 0.5 and 600x400, 500x1000
            // gives 0.6 and 300x600. Smaller images are enlarged, so 300x200 becomes 600x400.
            if (snapShotImage.width >= snapShotImage.height) {
                resizeSize = CAPTURE_LIMIT_PIXEL_SIZE / snapShotImage.width.toDouble()
            } else {
                resizeSize = CAPTURE_LIMIT_PIXEL_SIZE / snapShotImage.height.toDouble()
            }
            val resizeBipmap = Bitmap.createScaledBitmap(
                snapShotImage,
                (snapShotImage.width * resizeSize).toInt(),
                (snapShotImage.height * resizeSize).toInt(),
                true
            )
            // PNG is lossless, so the quality argument 0 does not reduce image quality.
            val bytes = ByteArrayOutputStream().use { bos ->
                resizeBipmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
                bos.toByteArray()
            }
            Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 経路ログの生成.
     */
    private fun createRouteLogData(): String? {
        // Deletes files from an earlier save so that old route files are not archived.
        if (!TextUtils.isEmpty(routeSearchResultDir)
            && RouteResultStore.isValidDirectory(File(routeSearchResultDir))) {
            if (!TextUtils.isEmpty(routeSearchResultDir)) {
                RouteResultStore.cleanDirectory(File(routeSearchResultDir), true)
            }
        }
        // Returns null when there is no current route or no result for its identifier; the folder
        // has already been cleaned by then.
        val searchSession = mapStateController.currentRoute ?: return null
        val searchResultStore = searchSession.findRoute(searchSession.searchIdentifier) ?: return null
        searchResultStore.save(routeSearchResultDir)
        val bos = ByteArrayOutputStream()
        // Closing the zip in use writes the archive's end records and flushes the buffer; reading
        // bos before the block ends would give an incomplete archive.
        ZipOutputStream(BufferedOutputStream(bos, 8192)).use { zip ->
            for (file in ARCHIVE_FILES) {
                // Only listed files that the save actually wrote are added; if none exist, an
                // empty archive is still encoded.
                val archiveFile = File(routeSearchResultDir + file)
                if (archiveFile.exists()) {
                    putEntry(zip, FileInputStream(archiveFile), ROUTE_SEARCH_RESULT_PATH + file)
                }
            }
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * 経路ログファイルのように、複数のファイルをまとめてアーカイブするためのzipエントリーを作成する.
     *
     * @param zip     zipOutputStream
     * @param fis     input-file-stream
     * @param fileDir archiveファイル用のディレクトリとファイルの格納先
     * @throws IOException the exception
     */
    private fun putEntry(zip: ZipOutputStream, fis: InputStream, fileDir: String) {
        // Closes the file stream after copying; the entry itself is ended by the next putNextEntry
        // or by closing the zip.
        BufferedInputStream(fis).use { origin ->
            val entry = ZipEntry(fileDir)
            zip.putNextEntry(entry)
            origin.copyTo(zip, 1024)
        }
    }

    /**
     * WebView表示用のPostデータ取得.
     */
    fun fetchPostData(routeSearchUrl: String) {
        // The bitmap must be stored before createCaptureData runs, because that method reads the
        // field rather than a parameter.
        mapStateController.takeSnapshot { bitmap ->
            snapShotBitmap = bitmap
            val data = opinionUseCase.getRouteOpinionParam(
                this@RouteOpinionWebViewModel.createCaptureData(),
                createRouteLogData(),
                routeSearchUrl,
                requestHeader
            )
            // With no navigator the built post data is discarded.
            navigator?.loadPage(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        sendOpinionDisposable.disposeIfNotDisposed()
        // Removes the saved route files when the view model goes away.
        if (!TextUtils.isEmpty(routeSearchResultDir)) {
            RouteResultStore.cleanDirectory(File(routeSearchResultDir), true)
        }
        snapShotBitmap?.recycle()
        // Cleared after recycle so a recycled bitmap is never read again.
        snapShotBitmap = null
    }

}
