/*
 * Runs the automatic emergency-call screen. On creation it either posts a call or, if an earlier
 * failed item is stored, goes straight into a retry countdown. Each post sends the current item
 * plus any stored first failure. Success clears that stored item and sets Completed, while any
 * error starts a 180-second countdown that calls startCall again with a higher retry count. Screen
 * state goes out through uiStateFlow and one-shot toasts and finish events through actionFlow.
 */
package app.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import com.sysazo.local.bike.R
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EmergencyCallUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 自動緊急通報の画面に関するViewModel
 */
internal class EmergencyCallAutoViewModel(
    private val useCase: EmergencyCallUseCase,
    infoUseCase: EmergencyCallInfoUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
) : ViewModel() {

    /**
     * The screen opens in Calling, showing the formatted number from infoUseCase.
     */
    private val _uiState = MutableStateFlow<CallState>(
        CallState.Calling(infoUseCase.formatPhoneNumber(infoUseCase.getPhoneNumber())),
    )
    val uiStateFlow: StateFlow<CallState> = _uiState.asStateFlow()

    private val _action = MutableSharedFlow<ViewAction>()
    val actionFlow: SharedFlow<ViewAction> = _action.asSharedFlow()

    /**
     * Each of the two jobs is cancelled before it is replaced and again in onCleared.
     */
    @JvmField
    var countdownJob: Job? = null
    @JvmField
    var callJob: Job? = null

    init {
        // A stored failure means the first pass is a countdown, so the first post is
        // startCall(isRetry = true, retryCount = 1) and skips the 7-second wait.
        val initial = useCase.getInitialFailedItem()
        if (initial != null) {
            // 過去に通報失敗した場合は即再試行のカウントダウンを開始する
            startRetryCountdown(0)
        } else {
            startCall(isRetry = false, retryCount = 0)
        }
    }

    override fun onCleared() {
        super.onCleared()
        callJob?.cancel()
        countdownJob?.cancel()
    }

    /** postEmergencyCall を Job 追跡しつつ起動する */
    private fun startCall(isRetry: Boolean, retryCount: Int) {
        callJob?.cancel()
        callJob = viewModelScope.launch {
            val currentItem = useCase.buildEmergencyCallItem(isRetry)
            val initialFailedItem = useCase.getInitialFailedItem()
            // Sends the new item and, if present, the stored first failure together in one post.
            val postItems = listOfNotNull(currentItem, initialFailedItem)
            // Only the first attempt waits 7000 ms and shows the start toast; retries post at
            // once.
            if (retryCount == 0) {
                delay(7000)
                _action.emit(ViewAction.Toast(R.string.auto_emergency_call_start_message))
            }
            when (val result = useCase.postEmergencyCall(postItems)) {
                is EmergencyCallUseCase.EmergencyCallResult.Success -> {
                    // Clearing the stored item on success keeps it out of later posts.
                    useCase.saveInitialFailedItem(null)
                    _uiState.value = CallState.Completed
                }
                is EmergencyCallUseCase.EmergencyCallResult.ErrorMessage -> {
                    // An ErrorMessage result does not store the item, unlike Failure.
                    startRetryCountdown(retryCount)
                    _action.emit(ViewAction.ErrorToast(result.errorMsg))
                }
                is EmergencyCallUseCase.EmergencyCallResult.Failure -> {
                    // Only saves when nothing is stored, so the first failed item is kept and is
                    // not overwritten by later ones.
                    if (initialFailedItem == null) {
                        // 初回の失敗分を保存し、次回の通報に含める
                        useCase.saveInitialFailedItem(currentItem)
                    }
                    startRetryCountdown(retryCount)
                    if (isRetry) _action.emit(ViewAction.Toast(R.string.auto_emergency_call_retry_failed_message))
                }
            }
            // Runs after every outcome, including success.
            buttonStateUseCase.refresh()
        }
    }

    /** 共通のカウントダウンロジック */
    fun startRetryCountdown(currentRetryCount: Int) {
        countdownJob?.cancel()
        // Example: the first call fails, then countdown(0) leads to startCall(1) and so on, until
        // startCall(5) fails and countdown(5) hits the limit. The user then sees the failed toast
        // and Completed instead of another countdown.
        if (currentRetryCount >= MAX_RETRY_COUNT) {
            viewModelScope.launch {
                _action.emit(ViewAction.Toast(R.string.auto_emergency_call_retry_failed_message))
                _action.emit(ViewAction.Completed)
            }
            return
        }

        _uiState.value = CallState.Failed(COUNT_DOWN_SECONDS, currentRetryCount)
        countdownJob = viewModelScope.launch {
            repeat(COUNT_DOWN_SECONDS) {
                delay(1000)
                // Ticks once per second: after the first tick it is 0 and 179 seconds remain; the
                // last tick shows 0.
                _uiState.value = CallState.Failed(COUNT_DOWN_SECONDS - it - 1, currentRetryCount)
            }
            val nextRetryCount = currentRetryCount + 1
            _action.emit(ViewAction.Toast(R.string.auto_emergency_call_retry_start_message))
            startCall(isRetry = true, retryCount = nextRetryCount)
            AnalyticsLogger.logEvent("Emergency_AutoRetry_Auto")
            Timber.run {
                tag("AutoEmergencyCall")
                d("Retrying emergency call (retryCount=$nextRetryCount)")
            }
        }
    }

    /**
     * Shows the cancel toast, then emits Completed and logs the cancel tap.
     */
    inner class CancelCallLambda {

        suspend operator fun invoke() {
            _action.emit(ViewAction.Toast(R.string.auto_emergency_call_cancel_message))
            _action.emit(ViewAction.Completed)
            AnalyticsLogger.logEvent("Emergency_TapCancel_Auto")
        }
    }

    companion object {
        const val COUNT_DOWN_SECONDS = 180
        const val MAX_RETRY_COUNT = 5
    }

    sealed class ViewAction {
        data class Toast(val messageRes: Int) : ViewAction()

        data class ErrorToast(val message: String) : ViewAction()

        object Completed : ViewAction()
    }
}
