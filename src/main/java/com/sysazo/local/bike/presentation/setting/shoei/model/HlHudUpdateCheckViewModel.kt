/*
 * Runs the firmware version check and the update-file download through ShoeiUpdateRepository in
 * viewModelScope, and publishes each outcome as a Result on a shared flow for the screen to
 * collect. isCheckingVersion is set before the version fetch starts, and in this class only the
 * failure path clears it. Button clicks from data binding go to the navigator, which is set by
 * bindNavigator and dropped in onCleared.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.infra.net.response.shoei.ShoeiUpdateDataVersionResponse
import com.sysazo.local.bike.presentation.setting.shoei.HlHudUpdateCheckNavigator
import com.sysazo.local.bike.presentation.setting.shoei.update.ShoeiUpdateRepository
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HlHudUpdateCheckViewModel(
    private val updateRepository: ShoeiUpdateRepository
) : ViewModel() {

    // 射影する先 / Bind destination
    private var navigator: HlHudUpdateCheckNavigator? = null
    /**
     * Accepts null, so the caller can detach the screen; the click handlers below then do nothing.
     */
    fun bindNavigator(navigator: HlHudUpdateCheckNavigator?) {
        this.navigator = navigator
    }

    // データバインディング / Data binding
    val isCheckingVersion = ObservableBoolean(false)

    // 内部データ / Internal data
    private val _versionInfoEvent =
        MutableSharedFlow<Result<ShoeiUpdateDataVersionResponse>>(extraBufferCapacity = 1)
    /**
     * Has no replay, so a result emitted while nothing is collecting is dropped. The one extra
     * buffer slot lets emit return without waiting for a slow collector.
     */
    val versionInfoEvent: SharedFlow<Result<ShoeiUpdateDataVersionResponse>> =
        _versionInfoEvent
    private val _downloadEvent =
        MutableSharedFlow<Pair<String, Result<File>>>(extraBufferCapacity = 1)
    /**
     * Each result is paired with its fileName so the collector can tell which download finished
     * when several are in flight.
     */
    val downloadEvent: SharedFlow<Pair<String, Result<File>>> =
        _downloadEvent

    fun checkUpdate() {
        viewModelScope.launch {
            // Set on the main-bound viewModelScope before the suspend call, so the bound view
            // shows progress for the whole fetch.
            isCheckingVersion.set(true)
            val result = updateRepository.fetchVersionInfo()
            result.onSuccess {
                _versionInfoEvent.emit(Result.success(it))
            }
            result.onFailure { error ->
                isCheckingVersion.set(false)
                Timber.e(error, "FWバージョン情報の取得に失敗しました")
                _versionInfoEvent.emit(Result.failure(error))
            }
        }
    }

    /**
     * Each call starts its own coroutine, so overlapping downloads run in parallel and can emit in
     * any order.
     */
    fun downloadUpdateFile(url: String, fileName: String) {
        viewModelScope.launch {
            val result = updateRepository.downloadFile(url, fileName)
            result.onSuccess { file ->
                _downloadEvent.emit(Pair(fileName, Result.success(file)))
            }
            result.onFailure { error ->
                Timber.e(error, "FWファイルのダウンロードに失敗しました: %s", fileName)
                _downloadEvent.emit(Pair(fileName, Result.failure(error)))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the screen reference so the ViewModel does not keep it past the end of its own
        // life.
        navigator = null
    }

    // <editor-fold desc="Action (dataBinding)">
    fun onClickCheckVersionButton() {
        navigator?.startCheckVersion()
    }

    fun onClickCheckVersionCancelButton() {
        navigator?.cancelCheckVersion()
    }
    // </editor-fold>

}
