/*
 * Runs an emergency-call screen: it sends a call report, retries on a countdown after each
 * failure, and tells the UI what to show. Screen state goes out through uiState and one-shot
 * events through action. startCall posts the current item together with any saved item from an
 * earlier failure; on success the saved item is cleared. On an error, startRetryCountdown ticks
 * Failed down once a second and then calls startCall again with the next retry count, until
 * MAX_RETRY_COUNT gives MaxRetryReached. Each countdown start cancels retryJob, so only one
 * countdown runs at a time.
 */
package com.sysazo.local.bike.presentation.emergencycall.call

import app.analytics.AnalyticsLogger
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmergencyCallViewModel @Inject constructor(
    private val useCase: EmergencyCallUseCase,
    private val infoUseCase: EmergencyCallInfoUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase
) : ViewModel() {

    sealed class Action {
        data class OnSuccess(val message: String) : Action()
        data class ShowErrorMessage(val message: String) : Action()
        object OnFailure : Action()
        data class CloseScreen(val showRoadService: Boolean) : Action()
        data class ShowMessage(@StringRes val messageRes: Int) : Action()
    }

    /**
     * The first state is built at construction from the formatted phone number, before init can
     * switch it to Failed.
     */
    private val _uiState = MutableStateFlow<EmergencyCallUiState>(
        EmergencyCallUiState.Init(infoUseCase.formatPhoneNumber(infoUseCase.getPhoneNumber()))
    )
    val uiState: StateFlow<EmergencyCallUiState> = _uiState.asStateFlow()

    /**
     * No replay is set, so an event emitted while nothing collects is not kept for a later
     * collector.
     */
    private val _action = MutableSharedFlow<Action>()
    val action: SharedFlow<Action> = _action.asSharedFlow()

    private var retryJob: Job? = null

    init {
        checkInitialFailedState()
    }

    /**
     * A failed item kept from before starts the screen in a countdown with retry count 0 instead
     * of calling at once.
     */
    private fun checkInitialFailedState() {
        if (useCase.getInitialFailedItem() != null) {
            startRetryCountdown(0)
        }
    }

    private fun startCall(isAuto: Boolean, currentRetryCount: Int) {
        val phone = infoUseCase.formatPhoneNumber(infoUseCase.getPhoneNumber())
        _uiState.value = EmergencyCallUiState.Calling(phone)

        viewModelScope.launch {
            val currentItem = useCase.buildEmergencyCallItem(isAuto)
            // This is read before posting, so the Failure branch can tell whether a failed item
            // was already stored.
            val initialFailedItem = useCase.getInitialFailedItem()

            // 初回失敗リストが存在する場合は合算して送信
            val emergencyCallList = listOfNotNull(currentItem, initialFailedItem)

            val result = useCase.postEmergencyCall(emergencyCallList)
            when (result) {
                is EmergencyCallUseCase.EmergencyCallResult.Success -> {
                    // Clearing the saved item stops it being sent again with the next call.
                    useCase.saveInitialFailedItem(null)
                    _uiState.value = EmergencyCallUiState.Completed
                    _action.emit(Action.OnSuccess(result.message))
                }
                is EmergencyCallUseCase.EmergencyCallResult.ErrorMessage -> {
                    startRetryCountdown(currentRetryCount)
                    _action.emit(Action.ShowErrorMessage(result.errorMsg))
                }
                is EmergencyCallUseCase.EmergencyCallResult.Failure -> {
                    // Only the first failed item is kept; later failures do not overwrite it.
                    if (initialFailedItem == null) {
                        useCase.saveInitialFailedItem(currentItem)
                    }
                    startRetryCountdown(currentRetryCount)
                    _action.emit(Action.OnFailure)
                }
            }
            buttonStateUseCase.refresh()
        }
    }

    /**
     * With a limit of 5, a failure at count 4 counts down and retries with count 5. If that call
     * fails too, this method gets 5 and stops at MaxRetryReached, so there are at most five
     * automatic retries.
     */
    private fun startRetryCountdown(retryCount: Int) {
        retryJob?.cancel()
        if (retryCount >= MAX_RETRY_COUNT) {
            _uiState.value = EmergencyCallUiState.MaxRetryReached
            return
        }

        _uiState.value = EmergencyCallUiState.Failed(RETRY_INTERVAL_SECONDS, retryCount)

        retryJob = viewModelScope.launch {
            // 180 ticks of 1000 ms give about three minutes. Each tick publishes the remaining
            // seconds, ending at 0.
            var seconds = RETRY_INTERVAL_SECONDS

            while (seconds > 0) {
                delay(COUNTDOWN_UPDATE_INTERVAL_MILLIS)
                seconds--
                _uiState.value = EmergencyCallUiState.Failed(seconds, retryCount)
            }

            val nextRetryCount = retryCount + 1
            // startCall launches its own coroutine, so cancelling retryJob later does not stop a
            // post that is already running.
            startCall(true, nextRetryCount)
            AnalyticsLogger.logEvent("Emergency_AutoRetry_Mobile")
            Timber.tag("EmergencyCallViewModel")
            Timber.d("Retrying emergency call (retryCount=$nextRetryCount)")
        }
    }

    /**
     * A manual retry resets the count to 0, which gives the full set of automatic retries again.
     */
    fun onRetryManual() {
        retryJob?.cancel()
        startCall(false, 0)
        AnalyticsLogger.logEvent("Emergency_TapRetry_Mobile")
    }

    fun onCancelClick() {
        // The toast message is emitted before CloseScreen, so a collector receives it first.
        viewModelScope.launch {
            _action.emit(Action.ShowMessage(R.string.emergency_call_cancel_toast_message))
            _action.emit(Action.CloseScreen(false))
            AnalyticsLogger.logEvent("Emergency_TapCancel_Mobile")
        }
    }

    fun onCallSlide() {
        retryJob?.cancel()
        startCall(false, 0)
        AnalyticsLogger.logEvent("Emergency_SlideSos_Mobile")
    }

    fun onCloseClick() {
        // Only this close path asks for the road service, with true.
        viewModelScope.launch {
            _action.emit(Action.CloseScreen(true))
        }
    }

    fun onBackPage() {
        viewModelScope.launch {
            _action.emit(Action.CloseScreen(false))
        }
    }

    override fun onCleared() {
        super.onCleared()
        retryJob?.cancel()
        retryJob = null
    }

    companion object {
        /**
         * Seconds in each countdown; the countdown loop is paced by
         * COUNTDOWN_UPDATE_INTERVAL_MILLIS.
         */
        private const val RETRY_INTERVAL_SECONDS = 180
        private const val COUNTDOWN_UPDATE_INTERVAL_MILLIS = 1000L
        const val MAX_RETRY_COUNT = 5
    }
}
