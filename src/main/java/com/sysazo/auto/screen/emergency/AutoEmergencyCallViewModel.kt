/*
 * Runs the in-car emergency call screen. On creation it posts a new call after a fixed wait or, if
 * a failed call item is stored, goes straight into a retry countdown. Each failed post starts a
 * 180-second countdown, then the call is posted again with a higher retry count, until the limit
 * closes the screen. Starting a call cancels the earlier call job, and starting a countdown
 * cancels the earlier countdown job. State goes out through uiState, and one-shot toasts and
 * navigation go out through action.
 */
package com.sysazo.auto.screen.emergency

import app.analytics.AnalyticsLogger
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.auto.R
import com.sysazo.local.bike.data.emergencycall.EmergencyCallItem
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EmergencyCallUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 自動車向け緊急通報通信中画面 ViewModel
 */
class AutoEmergencyCallViewModel(
    private val useCase: EmergencyCallUseCase,
    infoUseCase: EmergencyCallInfoUseCase
) : ViewModel() {

    /** 画面へ通知するアクション */
    sealed class Action {
        data class Toast(@StringRes val messageRes: Int) : Action()
        data class ErrorToast(val message: String) : Action()
        object BackScreen : Action()
    }

    /**
     * Starts in the Calling state with the formatted phone number, so the screen has content
     * before any post finishes.
     */
    private val _uiState =
        MutableStateFlow<AutoEmergencyCallUiState>(
            AutoEmergencyCallUiState.Calling(
                infoUseCase.formatPhoneNumber(infoUseCase.getPhoneNumber())
            )
        )
    val uiState: StateFlow<AutoEmergencyCallUiState>
        get() = _uiState

    /**
     * It has no replay or buffer, so an action emitted while nothing collects is lost, and emit
     * suspends until the collectors have received it.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action>
        get() = _action

    private var callJob: Job? = null
    private var retryJob: Job? = null

    init {
        // 初回起動時に、前回失敗状態が残っているかどうかを判定する
        checkInitialFailedStateAndStart()
    }

    private fun checkInitialFailedStateAndStart() {
        val pending = useCase.getInitialFailedItem()
        if (pending != null) {
            // 前回失敗済み → 即座にリトライカウントダウンから入る
            startRetryCountdown(retryCount = 0)
        } else {
            // 通報を新規開始 (遅延付き)
            startCall(isAuto = false, currentRetryCount = 0)
        }
    }

    /**
     * Success clears the stored item and ends in Completed. ErrorMessage and Failure both pass
     * currentRetryCount to startRetryCountdown, which chooses between another countdown and
     * closing.
     */
    private fun startCall(isAuto: Boolean, currentRetryCount: Int) {
        callJob?.cancel()
        callJob = viewModelScope.launch {
            val fetched: EmergencyCallItem = useCase.buildEmergencyCallItem(isAuto)
            val pending = useCase.getInitialFailedItem()
            // fetched is non-null, so the list holds one item, or two when an earlier failure is
            // stored.
            val calls = listOfNotNull(fetched, pending)

            // Only a count of 0 waits, and automatic retries always pass 1 or more. The done toast
            // is sent after the 7000 ms wait but before the post result is known.
            if (currentRetryCount == 0) {
                // 初回発信時は7秒待ってから通知する
                delay(EMERGENCY_DELAY_SECONDS)
                _action.emit(Action.Toast(R.string.emergency_call_done))
            }

            when (val result = useCase.postEmergencyCall(calls)) {
                is EmergencyCallUseCase.EmergencyCallResult.Success -> {
                    useCase.saveInitialFailedItem(null)
                    _uiState.value = AutoEmergencyCallUiState.Completed
                }

                is EmergencyCallUseCase.EmergencyCallResult.ErrorMessage -> {
                    // 通報自体のエラー → リトライカウントダウンへ
                    startRetryCountdown(currentRetryCount)
                    _action.emit(Action.ErrorToast(result.errorMsg))
                }

                is EmergencyCallUseCase.EmergencyCallResult.Failure -> {
                    // Only the first failed item is stored, and it is resent with each retry while
                    // pending. ErrorMessage stores nothing.
                    if (pending == null) {
                        // 初回失敗 → 保存して次回以降に再利用
                        useCase.saveInitialFailedItem(fetched)
                    }
                    // isAuto is false only for the first post of a fresh start, so that failure
                    // shows no toast.
                    startRetryCountdown(currentRetryCount)
                    if (isAuto) {
                        // 自動リトライの失敗通知
                        _action.emit(Action.Toast(R.string.emergency_call_failed))
                    }
                }
            }
        }
    }

    private fun startRetryCountdown(retryCount: Int) {
        retryJob?.cancel()
        // From a fresh start, the post with count 0 is retried with counts 1 to 5. When the post
        // with count 5 fails, this check closes the screen, so at most six posts are made. A start
        // from a stored failure skips count 0, which leaves five.
        if (retryCount >= MAX_RETRY_COUNT) {
            // 最大リトライ数超過時は画面を閉じる
            viewModelScope.launch {
                _action.emit(Action.Toast(R.string.emergency_call_failed))
                _action.emit(Action.BackScreen)
            }
            return
        }
        // The full 180 shows at once, and the loop then lowers it by one each second down to 0.
        _uiState.value = AutoEmergencyCallUiState.Failed(RETRY_INTERVAL_SECONDS, retryCount)
        retryJob = viewModelScope.launch {
            var remaining = RETRY_INTERVAL_SECONDS
            while (remaining > 0) {
                delay(COUNTDOWN_UPDATE_INTERVAL_MILLIS)
                remaining--
                _uiState.value = AutoEmergencyCallUiState.Failed(remaining, retryCount)
            }
            // 自動リトライを発火
            val nextRetryCount = retryCount + 1
            _action.emit(Action.Toast(R.string.emergency_call_retry))
            // startCall launches a separate job and returns at once, so the lines below run as the
            // retry begins, not after its result.
            startCall(isAuto = true, currentRetryCount = nextRetryCount)
            AnalyticsLogger.logEvent("Emergency_AutoRetry_Auto")
            Timber.tag("AutoEmergencyCall").d("Retrying emergency call (retryCount=$nextRetryCount)")
        }
    }

    /**
     * 通報中に「キャンセル」
     */
    fun onCancelClick() {
        callJob?.cancel()
        callJob = null
        retryJob?.cancel()
        retryJob = null
        // The actions go out from a new coroutine because both old jobs were just cancelled.
        viewModelScope.launch {
            _action.emit(Action.Toast(R.string.emergency_call_cancelled))
            _action.emit(Action.BackScreen)
            AnalyticsLogger.logEvent("Emergency_TapCancel_Auto")
        }
    }

    override fun onCleared() {
        super.onCleared()
        callJob?.cancel()
        retryJob?.cancel()
    }

    /**
     * EMERGENCY_DELAY_SECONDS holds milliseconds and goes straight to delay.
     * RETRY_INTERVAL_SECONDS counts ticks of COUNTDOWN_UPDATE_INTERVAL_MILLIS.
     */
    companion object {
        /** 緊急通報を行うまでの待機時間 (ミリ秒) */
        private const val EMERGENCY_DELAY_SECONDS = 7000L

        /** 一定時間以内に通報が成功しないときの再試行間隔 (秒) */
        private const val RETRY_INTERVAL_SECONDS = 180

        /** 最大リトライ回数 */
        private const val MAX_RETRY_COUNT = 5

        /** カウントダウン更新間隔 */
        private const val COUNTDOWN_UPDATE_INTERVAL_MILLIS = 1_000L
    }
}
