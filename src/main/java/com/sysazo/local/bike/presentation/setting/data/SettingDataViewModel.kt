/*
 * Backs a data-settings screen by copying stored settings into data-binding observables and
 * handling clicks, either by writing a setting through a use case or by asking the navigator or a
 * one-shot event flow to show a dialog. It also tracks the offline data download. On construction
 * it reads the current settings and starts three coroutine collectors on the download manager's
 * flows, one each for requested data info, download state and per-download progress. Rx
 * subscriptions go into one CompositeDisposable that is released in onCleared. onCleared also
 * clears the navigator, so later navigator calls do nothing.
 */
package com.sysazo.local.bike.presentation.setting.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.ApplicationSettingUseCase
import com.sysazo.local.bike.usecase.DataSettingUseCase
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.NavigationSettingUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import com.tonyodev.fetch2.Status
import app.download.DownloadDataInfo
import app.download.OfflineDownloadState
import com.tonyodev.fetch2core.Reason as DownloadReason
import io.reactivex.internal.observers.CallbackCompletableObserver
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.offlinedata.CheckMetaLambda
import app.offlinedata.OfflineDataDownloadManager
import app.offlinedata.StartServiceLambda
import app.offlinedata.StopServiceLambda
import app.util8.disposeIfNotDisposed
import app.util8.disposeQuietly
import io.reactivex.rxkotlin.subscribeBy

/**
 * memberUseCase is a plain constructor parameter, not a property; only its isMember and
 * isPlusMember values are read, once, when the instance is built.
 */
class SettingDataViewModel(
    private var navigator: SettingDataNavigator?,
    private val dataSettingUseCase: DataSettingUseCase,
    private val applicationSettingUseCase: ApplicationSettingUseCase,
    private val routeSettingUseCase: RouteSettingUseCase,
    private val mapSettingUseCase: MapSettingUseCase,
    private val navigationSettingUseCase: NavigationSettingUseCase,
    memberUseCase: MemberUseCase,
    private val fenmeTiaUseCase: FenmeTiaUseCase,
    private val offlineDataUseCase: OfflineDataDownloadManager
) : ToolbarViewModel(navigator) {

    /**
     * The pair carries the current download size and whether Wi-Fi only should be preselected.
     * With no replay, an event emitted while nothing collects is lost; the one-slot extra buffer
     * lets emit return without waiting on a slow collector.
     */
    private val _showNetworkSelectDialog = MutableSharedFlow<Pair<Long, Boolean>>(
        extraBufferCapacity = 1
    )
    val showNetworkSelectDialog = _showNetworkSelectDialog.asSharedFlow()

    private val _showDownloadCancelDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showDownloadCancelDialog = _showDownloadCancelDialog.asSharedFlow()

    private val _showDeleteOfflineDataDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showDeleteOfflineDataDialog = _showDeleteOfflineDataDialog.asSharedFlow()

    private val _showMetaFetchFailedDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showMetaFetchFailedDialog = _showMetaFetchFailedDialog.asSharedFlow()

    private val _showApplyRestartDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showApplyRestartDialog = _showApplyRestartDialog.asSharedFlow()

    private val _showDeleteRestartDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showDeleteRestartDialog = _showDeleteRestartDialog.asSharedFlow()

    private val _showStorageWarningDialog = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    val showStorageWarningDialog = _showStorageWarningDialog.asSharedFlow()

    val isReservedSwept = ObservableBoolean()

    val isLocationInformation = ObservableBoolean()

    val isSelroRix = ObservableBoolean()

    val downloadSize = ObservableLong(0)

    val downloadStatus = ObservableField<OfflineDownloadState>(
        OfflineDownloadState.NOT_DOWNLOADED
    )

    val downloadInfo = ObservableField<DownloadDataInfo>(
        DownloadDataInfo()
    )

    /**
     * Read once at construction, so a membership change made later is not seen by this instance.
     */
    val isMember = memberUseCase.isMember

    val isPlusMember = memberUseCase.isPlusMember

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var permissionDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Holds the last state passed to updateOfflineDataDownloadStatus, so the apply-restart dialog
     * fires only on a change into DOWNLOADED.
     */
    private var previousDownloadStatus: OfflineDownloadState = OfflineDownloadState.NOT_DOWNLOADED

    /**
     * The swept-path switch is filled in asynchronously by its subscription, while the other two
     * switches are read synchronously here.
     */
    init {
        updateDisplaySettings()
        isSelroRix.set(dataSettingUseCase.isSelroRixEnabled())
        isLocationInformation.set(dataSettingUseCase.isLocationInformationEnabled)
        observeOfflineDataState()
    }

    private fun changeOffLocationInformation() {
        setLocationInformation(false)
    }

    private fun changeOnSelroRix() {
        setSelroRix(true)
    }

    private fun observeOfflineDataState() {
        val lifecycleScope = this.viewModelScope
        lifecycleScope.launch {
            // An invalid info triggers a new meta check in the application scope, so the check is
            // not cancelled with this view model; meanwhile the size shown drops to 0.
            offlineDataUseCase.requestInfoFlow.collect { info ->
                if (!info.isValid) {
                    offlineDataUseCase.applicationScope?.launch {
                        CheckMetaLambda(offlineDataUseCase)(this)
                    }
                }
                updateOfflineDataDownloadSize(if (info.isValid) info.dataSize else 0)
            }
        }

        lifecycleScope.launch {
            offlineDataUseCase.downloadStatusState.collect { status ->
                updateOfflineDataDownloadStatus(status)
            }
        }

        lifecycleScope.launch {
            offlineDataUseCase.downloadInfoFlow.collect { downloadInfo ->
                val download = downloadInfo.result
                // Both FAILED and DELETED count as an error for the UI.
                val isError =
                    download.fetchStatus == Status.FAILED || download.fetchStatus == Status.DELETED
                val isDownloading = download.fetchStatus == Status.DOWNLOADING
                val isFinished = download.fetchStatus == Status.COMPLETED
                val isWaitingForNetwork =
                    download.status == DownloadReason.DOWNLOAD_WAITING_ON_NETWORK
                // remaining time, -1 when it cannot be estimated
                val eta = when {
                    // Remaining bytes divided by lastUpdate, then times 1000, using Long division
                    // first. For example, 5000 bytes left with lastUpdate 10 gives 500 * 1000 =
                    // 500000. A lastUpdate of zero or less means no estimate, reported as -1.
                    download.lastUpdate <= 0 -> -1L
                    else -> {
                        (download.contentLength - download.getDownloadedBytes()) / download.lastUpdate * 1000
                    }
                }
                // Percentage of downloaded bytes, truncated toward zero: 250 of 1000 bytes gives
                // 0.25 * 100 = 25. A complete download reports 100 without dividing.
                val progress = when {
                    download.isComplete() -> 100
                    else -> {
                        ((download.getDownloadedBytes().toDouble() / download.contentLength.toDouble()) * 100).toInt()
                    }
                }
                val dataInfo = DownloadDataInfo(
                    isError,
                    isDownloading,
                    isFinished,
                    isWaitingForNetwork,
                    eta,
                    progress
                )
                updateOfflineDataDownloadInfo(dataInfo)
            }
        }
    }

    /**
     * The observable is set only in the completion callback, so the switch changes only once the
     * new value has been stored.
     */
    private fun setLocationInformation(isSettings: Boolean) {
        val completable = dataSettingUseCase.setLocationInformationEnabled(isSettings)
        // the observer is kept so that it is disposed with the view model
        val observer = CallbackCompletableObserver {
            isLocationInformation.set(isSettings)
        }
        completable.subscribe(observer)
        disposables.add(observer)
    }

    private fun setSelroRix(isSettings: Boolean) {
        val completable = dataSettingUseCase.setSelroRixEnabled(isSettings)
        val observer = CallbackCompletableObserver {
            isSelroRix.set(isSettings)
        }
        completable.subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Positional lambdas are onError then onSuccess: a read error shows the switch as off, and
     * otherwise the stored value is shown.
     */
    private fun updateDisplaySettings() {
        disposables.addAll(dataSettingUseCase.isSweptPathEnabled().subscribeBy(
            { _ ->
                isReservedSwept.set(false)
            },
            { isChecked ->
                isReservedSwept.set(isChecked)
            }))
    }

    /**
     * Runs in the application scope so stopping goes on after the screen closes; with no
     * application scope, nothing is launched.
     */
    fun cancelOfflineDataDownload() {
        offlineDataUseCase.applicationScope?.launch {
            StopServiceLambda(offlineDataUseCase)(this)
        }
    }

    /**
     * Six clears are subscribed at once and each runs on its own. The swept-path switch is then
     * re-read so it matches the stored value.
     */
    fun clearSettings() {
        disposables.addAll(
            applicationSettingUseCase.clearSettings().subscribe(),
            routeSettingUseCase.clearSettings().subscribe(),
            mapSettingUseCase.clearSettings().subscribe(),
            navigationSettingUseCase.clearSettings().subscribe(),
            dataSettingUseCase.clearSettings().subscribe(),
            fenmeTiaUseCase.clearSettings().subscribe()
        )
        updateDisplaySettings()
    }

    /**
     * Returns the result of CompositeDisposable.add: false when the container has already been
     * disposed, in which case the new subscription is disposed at once.
     */
    fun deleteSwept(): Boolean {
        return disposables.add(dataSettingUseCase.destroyDraveLin().subscribe())
    }

    fun emitStorageWarningDialogEvent() {
        viewModelScope.launch {
            _showStorageWarningDialog.emit(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.disposeQuietly()
        permissionDisposable.disposeIfNotDisposed()
        navigator = null
    }

    /**
     * Deleting is offered only when data is on the device (UPDATE or LATEST); every other state
     * ignores the click.
     */
    fun onClickDeleteOfflineData() {
        when (downloadStatus.get() ?: OfflineDownloadState.NOT_DOWNLOADED) {
            OfflineDownloadState.UPDATE,
            OfflineDownloadState.LATEST -> {
                viewModelScope.launch {
                    _showDeleteOfflineDataDialog.emit(Unit)
                }
            }
            else -> { /* なにもしない */
            }
        }
    }

    fun onClickDeleteSwept() {
        navigator?.showDeleteSweptDialog()
    }

    /**
     * The cancel dialog is offered only while a download is running.
     */
    fun onClickDownloadCancel() {
        when (downloadStatus.get()) {
            OfflineDownloadState.DOWNLOADING -> {
                viewModelScope.launch {
                    _showDownloadCancelDialog.emit(Unit)
                }
            }
            else -> { /* keep current status */
            }
        }
    }

    fun onClickEditHome() {
        if (isMember) {
            navigator?.showHomeSetting()
        } else {
            navigator?.showMemberPage(MemberPageInductionType.MYHOME)
        }
    }

    fun onClickInitialize() {
        navigator?.showInitializeDialog()
    }

    /**
     * Turning the setting off needs confirmation through the navigator's callback; turning it on
     * is stored at once.
     */
    fun onClickLocationInformation() {
        when (isLocationInformation.get()) {
            true -> navigator?.showOffLocationInformationMessage {
                changeOffLocationInformation()
            }
            false -> setLocationInformation(true)
        }
    }

    /**
     * Users who are not plus members are sent to the offer page and the download state is not
     * looked at.
     */
    fun onClickOfflineData() {
        if (!isPlusMember) {
            navigator?.showMemberOfferPage(MemberPageInductionType.OFFLINE)
            return
        }

        // A null status is handled like NOT_DOWNLOADED (no data on the device) and UPDATE, opening
        // the network choice with the current size and Wi-Fi-only choice. UNKNOWN_META means the meta
        // could not be fetched.
        when (downloadStatus.get()) {
            null,
            OfflineDownloadState.NOT_DOWNLOADED,
            OfflineDownloadState.UPDATE -> {
                viewModelScope.launch {
                    _showNetworkSelectDialog.emit(
                        Pair(
                            downloadSize.get(),
                            !offlineDataUseCase.allowCellularFlow.value
                        )
                    )
                }
            }
            OfflineDownloadState.UNKNOWN_META -> {
                viewModelScope.launch {
                    _showMetaFetchFailedDialog.emit(Unit)
                }
            }
            // A running or already current download ignores the click.
            OfflineDownloadState.DOWNLOADING,
            OfflineDownloadState.LATEST -> {

            }
            // Downloaded data that has not yet been applied asks for a restart instead of starting
            // a new download.
            OfflineDownloadState.DOWNLOADED -> {
                viewModelScope.launch {
                    _showApplyRestartDialog.emit(Unit)
                }
            }
        }
    }

    /**
     * The reverse of location information: turning off is immediate and turning on needs
     * confirmation.
     */
    fun onClickSelroRix() {
        when (isSelroRix.get()) {
            true -> setSelroRix(false)
            false -> {
                navigator?.showOnSelroRixMessage {
                    changeOnSelroRix()
                }
            }
        }
    }

    /**
     * Non-members get an announcement and nothing is toggled.
     */
    fun onClickReservedSwept() {
        if (!isMember) {
            navigator?.showMemberItemAnnounce()
            return
        }

        // The toggle happens only if the swept database is active; the current switch value is
        // read when that check succeeds, and the inverse is stored before the switch flips.
        disposables.add(dataSettingUseCase.isSweptDatabaseActive().subscribeBy(
            onSuccess = { isExists ->
                if (isExists) {
                    val isChecked = isReservedSwept.get()
                    val completable = dataSettingUseCase.setSweptPathEnabled(!isChecked)
                    val observer = CallbackCompletableObserver {
                        isReservedSwept.set(!isChecked)
                    }
                    completable.subscribe(observer)
                    disposables.add(observer)
                }
            }))
    }

    fun onClickSpotHistory() {
        if (isMember) {
            navigator?.showSpotHistory()
        } else {
            navigator?.showMemberPage(MemberPageInductionType.SPOT_HISTORY)
        }
    }

    /**
     * The cellular choice is written before the service is launched, so the start sees the user's
     * pick; Wi-Fi only true stores allowCellular false.
     */
    fun startOfflineDataDownload(isWifiOnly: Boolean) {
        offlineDataUseCase.allowCellularFlow.value = !isWifiOnly
        offlineDataUseCase.applicationScope?.launch {
            StartServiceLambda(offlineDataUseCase)(this)
        }
    }

    fun updateOfflineDataDownloadInfo(info: DownloadDataInfo) {
        downloadInfo.set(info)
    }

    /**
     * Skipping an equal value avoids notifying the binding for a size that did not change.
     */
    fun updateOfflineDataDownloadSize(size: Long) {
        if (size != downloadSize.get()) {
            downloadSize.set(size)
        }
    }

    /**
     * For example DOWNLOADING then DOWNLOADED shows the dialog once, and a second DOWNLOADED does
     * not. Because the previous state starts as NOT_DOWNLOADED, a first state of DOWNLOADED also
     * shows it.
     */
    fun updateOfflineDataDownloadStatus(status: OfflineDownloadState) {
        downloadStatus.set(status)

        if (status == OfflineDownloadState.DOWNLOADED && status != previousDownloadStatus) {
            viewModelScope.launch {
                _showApplyRestartDialog.emit(Unit)
            }
        }

        previousDownloadStatus = status
    }

}
