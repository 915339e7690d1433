/*
 * Coordinates ride-mode stopping and interstitial ad timing for a view layer that collects its
 * shared flows. checkAdRequired uses premium status, the showing flag and the stored ad date to
 * decide whether to emit a FullScreenContentCallback on adRequestFlow. That callback reports
 * dismissal or failure on adClosedFlow and records the impression date through the repository.
 * stopRideMode and exitRideMode both stop the ride, clear the showing flag and emit exit;
 * stopRideMode emits pause first.
 */
package com.sysazo.presentation.ridemode

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.RideModeRepository
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import premium.PremiumStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import util.DateUtils
import config.AdConfig
import config.AdConfigKey
import java.util.Calendar
import java.util.Date

class RideModeViewModel(
    private val repository: RideModeRepository
) : ViewModel() {

    /**
     * 広告を表示すべき時に広告のコンテンツコールバックをリクエストする
     */
    private val adRequestChannel = MutableSharedFlow<FullScreenContentCallback>()
    /**
     * These flows use default SharedFlow settings with no replay, so a value emitted while no
     * collector is active is lost.
     */
    val adRequestFlow = adRequestChannel.asSharedFlow()

    /**
     * 広告が閉じられた、または表示に失敗した合図
     */
    private val adClosedChannel = MutableSharedFlow<Unit>()
    val adClosedFlow = adClosedChannel.asSharedFlow()

    /**
     * The flag starts true unless the repository reports ads disabled. While it is true,
     * checkAdRequired returns early.
     */
    private val adShowingLiveData = MutableLiveData(!repository.isAdDisabled())
    val adShowingData: LiveData<Boolean> = adShowingLiveData

    // 一時停止の合図
    private val pauseChannel = MutableSharedFlow<Unit>()
    val pauseFlow = pauseChannel.asSharedFlow()

    // 終了の合図
    private val exitChannel = MutableSharedFlow<Unit>()
    val exitFlow = exitChannel.asSharedFlow()

    /**
     * ライドモードを停止し、一時停止と終了の合図を送る
     */
    fun stopRideMode() {
        repository.stopRide()
        // postValue applies the new value later on the main thread, so reading adShowingData.value
        // right after this may still return the old value.
        adShowingLiveData.postValue(false)
        viewModelScope.launch {
            // Both signals are emitted sequentially in one coroutine, so collectors see pause
            // before exit.
            pauseChannel.emit(Unit)
            exitChannel.emit(Unit)
        }
    }

    private fun requestAd() {
        viewModelScope.launch {
            adRequestChannel.emit(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The emit must run inside a coroutine, so a new one is launched from this
                    // callback. A failure to show sends the same signal as a dismissal.
                    viewModelScope.launch { adClosedChannel.emit(Unit) }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    viewModelScope.launch { adClosedChannel.emit(Unit) }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Only an impression saves the date, so an ad that fails to show leaves the
                    // stored date unchanged.
                    repository.saveAdDate(Date())
                }
            })
        }
    }

    /**
     * 必要であれば広告の表示をリクエストする
     */
    fun checkAdRequired() {
        // Premium users never trigger an ad request.
        if (PremiumStatus.get().isPremium()) return
        if (adShowingData.value == true) return
        val adDateText = repository.getAdDateText()
        if (TextUtils.isEmpty(adDateText)) {
            // 日付文字列が無いときは保存済みの日時で判定する
            val adDate = repository.getAdDate() ?: return
            val adDateCal = Calendar.getInstance()
            adDateCal.time = adDate
            // 保存済みの日時から猶予日数が経っていれば
            if (DateUtils.daysBetween(adDateCal, Calendar.getInstance()) >= AdConfig.get(AdConfigKey.RIDE_MODE_AD_GRACE_DAYS)) {
                requestAd()
            }
        } else {
            // 当日まだ表示していなければ
            if (!TextUtils.equals(
                    DateUtils.format(Date(), DateUtils.Format.DATE),
                    adDateText
                )) {
                // The check compares today's date formatted with Format.DATE against the stored
                // text. A match means an ad was already recorded today; any other text, such as
                // yesterday's date, triggers a request.
                requestAd()
            }
        }
    }

    /**
     * ライドモードを停止し、終了の合図を送る
     */
    fun exitRideMode() {
        // This matches stopRideMode, except that it emits only the exit signal and no pause
        // signal.
        repository.stopRide()
        adShowingLiveData.postValue(false)
        viewModelScope.launch { exitChannel.emit(Unit) }
    }
}
