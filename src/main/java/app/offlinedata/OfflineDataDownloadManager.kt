/*
 * Tracks how far the app's offline data has got and drives the download service. It keeps the
 * request info loaded from the offline data meta, the local meta info, and a set of state flows a
 * UI can observe; the code here writes downloadStatusState. updateOfflineDataCheckEvent can reload
 * request info for the installed version code, and each of its paths ends in
 * updateOfflineDataStatus. That method first probes the service with a local broadcast, and
 * otherwise compares local files against requestInfo. updateDownloadServiceEvent starts or stops
 * the service or shows a toast, then recomputes the state unless it returned early. Request info
 * must be loaded and valid before any service event does more than show the error toast.
 */
package app.offlinedata

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.bike.badge.PackageInfoFlagsKt.getDefaultPackageInfoFlags
import app.download.LocalOfflineDataInfo
import app.download.OfflineDownloadState
import app.download2.OfflineDataState
import app.resources.StringResources
import app.settings.AuthPrefs
import app.settings.ContextCarrier
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.local.bike.Hilt_BikeApplication
import com.sysazo.local.bike.data.offlinedata2.OfflineDataRequestInfo
import com.sysazo.offlinedata2.DownloadOfflineDataService
import com.sysazo.offlinedata2.DownloadResultExtra
import com.sysazo.offlinedata2.usecase.DownloadStatusReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import offlinedata.OfflineDataFiles
import offlineevent.DownloadServiceEvent
import offlineevent.LocalDataState
import offlineevent.OfflineDataCheckEvent
import java.io.File

class OfflineDataDownloadManager(

    internal val appContext: Hilt_BikeApplication
) {

    var applicationScope: CoroutineScope? = null

    /**
     * Created on first access; clearCompletedData reads and writes its flag through this wrapper's
     * context.
     */
    private val preferences = lazy { ContextCarrier(appContext) }
    internal val offlineDataRepository = lazy { AuthPrefs(appContext) }

    /**
     * Has no replay, so a collector that subscribes later sees none of the results emitted before
     * it.
     */
    internal val _offlineDataDownloadInfoFlow = MutableSharedFlow<DownloadResultExtra>()
    val downloadInfoFlow: SharedFlow<DownloadResultExtra> = _offlineDataDownloadInfoFlow.asSharedFlow()

    /**
     * Set on every load, even when invalid, while requestInfoState only takes valid values, so the
     * public flow keeps the last valid info even when this property holds an invalid one.
     */
    var requestInfo: OfflineDataRequestInfo = OfflineDataRequestInfo(false)
        internal set
    internal val requestInfoState: MutableStateFlow<OfflineDataRequestInfo> =
        MutableStateFlow(OfflineDataRequestInfo(false))
    val requestInfoFlow: StateFlow<OfflineDataRequestInfo> = requestInfoState.asStateFlow()

    /**
     * Its version is compared with requestInfo.dataVersion to decide whether the local data counts
     * as LATEST.
     */
    var localMetaInfo: LocalOfflineDataInfo = LocalOfflineDataInfo()
        internal set

    internal val statusTextFlow: MutableStateFlow<String> = MutableStateFlow("")
    internal val messageFlow: MutableStateFlow<String> = MutableStateFlow("")
    internal val titleFlow: MutableStateFlow<String> = MutableStateFlow("")

    internal val subtitleFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Holds NOT_DOWNLOADED until updateOfflineDataStatus first runs.
     */
    internal val downloadStatusState: MutableStateFlow<OfflineDownloadState> =
        MutableStateFlow(OfflineDownloadState.NOT_DOWNLOADED)

    /**
     * Read only when a START event builds the download settings.
     */
    internal val allowCellularFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(true)

    internal val downloadStatusReceiver: DownloadStatusReceiver =
        DownloadStatusReceiver(this)

    /**
     * Runs once per set flag: it does nothing while "clear_completed_data" is false, and after
     * clearing it writes the flag back to false, so the next call is a no-op until the flag is set
     * again.
     */
    fun clearCompletedData() {
        val shouldClearCompletedData = preferences.value.context
            .getPrefBoolean(
                "pref_offline_data",
                "clear_completed_data",
                false,
            )
        if (shouldClearCompletedData) {
            val completedDir = File(OfflineDataFiles.getCompletedDir(appContext))
            OfflineDataFiles.deleteRecursively(completedDir)
            // The directory is created again only if the delete really removed it, so the
            // completed path exists, empty, for later downloads.
            if (!completedDir.exists()) {
                completedDir.mkdirs()
            }
            preferences.value.context.putPrefBoolean(
                "pref_offline_data",
                "clear_completed_data",
                false,
            )
        }
    }

    /**
     * Sets downloadStatusState either from a live probe of the service or, when nothing answers,
     * from the files on disk compared with the current requestInfo.
     */
    fun updateOfflineDataStatus() {
        val context = appContext
        // The running check is only received while the download service is alive.
        val workingCheckIntent = Intent("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")
        // LocalBroadcastManager returns true only when at least one registered receiver matched
        // the intent.
        val isDownloading =
            LocalBroadcastManager.getInstance(context).sendBroadcast(workingCheckIntent)
        // Returning here keeps the file checks below from replacing DOWNLOADING while a download
        // is in progress.
        if (isDownloading) {
            downloadStatusState.value = OfflineDownloadState.DOWNLOADING
            return
        }
        val currentVersionName = OfflineDataFiles.getLatestVersionName(context)
        // The first matching branch wins. With any local version and an invalid request info, the
        // result is UNKNOWN_META. With request "v2" and local meta "v2", it is LATEST. With local
        // meta "v1" and a "v2" folder already on disk, it is DOWNLOADED; otherwise it is UPDATE.
        val localDataState = when {
            TextUtils.isEmpty(currentVersionName) -> LocalDataState.NOT_DOWNLOADED
            !requestInfo.isValid -> LocalDataState.UNKNOWN_META
            TextUtils.equals(requestInfo.dataVersion, localMetaInfo.version) -> LocalDataState.LATEST
            OfflineDataFiles.isVersionDownloaded(context, requestInfo.dataVersion) -> LocalDataState.DOWNLOADED
            else -> LocalDataState.UPDATE
        }
        // One-to-one mapping; because the when is used as an expression, a new LocalDataState
        // value needs its own branch here.
        downloadStatusState.value = when (localDataState) {
            LocalDataState.NOT_DOWNLOADED -> OfflineDownloadState.NOT_DOWNLOADED
            LocalDataState.UNKNOWN_META -> OfflineDownloadState.UNKNOWN_META
            LocalDataState.LATEST -> OfflineDownloadState.LATEST
            LocalDataState.DOWNLOADED -> OfflineDownloadState.DOWNLOADED
            LocalDataState.UPDATE -> OfflineDownloadState.UPDATE
        }
    }

    /**
     * Every event needs valid request info. An invalid one shows only the error toast and returns
     * before the status is recomputed.
     */
    internal fun updateDownloadServiceEvent(event: DownloadServiceEvent) {
        val context = appContext
        if (!requestInfo.isValid) {
            Toast.makeText(
                appContext,
                StringResources.offlinedataui_download_service_toast_error_info,
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        when (event) {
            DownloadServiceEvent.START -> {
                val offlineDataVersion = requestInfo.dataVersion
                // A version already on disk is not downloaded again; the early return also skips
                // the status recompute.
                val isCompleted = OfflineDataFiles.isVersionDownloaded(context, offlineDataVersion)
                if (isCompleted) {
                    Toast.makeText(
                        appContext,
                        StringResources.offlinedataui_download_service_toast_completed,
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }
                val allowCellular = allowCellularFlow.value
                val offlineDataSettings = OfflineDataState()
                // Inside run, fileList, baseUrl, authKey and dataVersion resolve on requestInfo;
                // each fileList entry adds one file to the settings, and an empty list adds none.
                requestInfo.run {
                    for (info in fileList) {
                        offlineDataSettings.files.add(
                            OfflineDataState.OfflineDataFile(info.type, info.size, info.fileName)
                        )
                    }
                    offlineDataSettings.basePath = baseUrl
                    offlineDataSettings.folderName = authKey
                    offlineDataSettings.completed = allowCellular
                    offlineDataSettings.url = dataVersion
                }

                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                val intent = DownloadOfflineDataService.createIntent(context).apply {
                    putExtra("com.sysazo.offlinedata2.extra.REQUEST_SETTINGS", offlineDataSettings)
                }
                // From API 26 this needs the started service to call startForeground soon after it
                // starts.
                ContextCompat.startForegroundService(context, intent)
            }

            DownloadServiceEvent.STARTED -> {
                Toast.makeText(
                    appContext,
                    StringResources.offlinedataui_download_service_toast_started,
                    Toast.LENGTH_SHORT,
                ).show()
            }

            DownloadServiceEvent.STOP -> {
                // The service is probed again so that stopService is only called while it still
                // answers the running check.
                val workingCheckIntent = Intent("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")
                val isDownloading =
                    LocalBroadcastManager.getInstance(context).sendBroadcast(workingCheckIntent)
                if (isDownloading) {
                    val intent = DownloadOfflineDataService.createIntent(context)
                    context.stopService(intent)
                }
            }

            DownloadServiceEvent.NO_WORKING -> {
                Toast.makeText(
                    appContext,
                    StringResources.offlinedataui_download_service_toast_no_working,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
        // Runs after START has launched the service and after STARTED, STOP and NO_WORKING.
        updateOfflineDataStatus()
    }

    internal fun updateOfflineDataCheckEvent(event: OfflineDataCheckEvent) {
        when (event) {
            // These two events only recompute the state from the requestInfo already held; they do
            // not reload the meta.
            OfflineDataCheckEvent.CHECK_META, OfflineDataCheckEvent.UPDATE_DOWNLOAD_STATE -> {
                updateOfflineDataStatus()
            }

            OfflineDataCheckEvent.LOAD_REQUEST_INFO -> {
                val context = appContext
                // From API 33 the overload that takes a flags object is used; older versions take
                // the int flag 0.
                val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(context.packageName, getDefaultPackageInfoFlags())
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
                // toInt keeps only the low 32 bits of the long version code, the part that holds
                // versionCode.
                val versionCode = PackageInfoCompat.getLongVersionCode(appInfo).toInt()
                // The meta picks the request info aimed at this app version code.
                val requestInfo = OfflineDataFiles.getOfflineDataMeta().getTargetRequestInfo(versionCode)
                this.requestInfo = requestInfo
                if (requestInfo.isValid) {
                    requestInfoState.value = requestInfo
                }
                updateOfflineDataStatus()
            }
        }
    }

}
