/*
 * Runs a touring log as a state machine over DorveRenState (INIT, LOGGING, PAUSE, SEND_WAIT,
 * SENDING, SEND_ERROR), exposing state, elapsed seconds and distance as StateFlows and mirroring
 * them into the "travel_log_config_v2" preferences so they survive a restart. The request methods
 * send intents to DorveRenService, while startLogging, pauseLogging, stopLogging and the update
 * methods move the state and counters. Position fixes are evaluated at most once per 5 seconds
 * under positionMutex and stored as point rows under a header row. send moves a waiting or failed
 * log through SENDING to INIT on success, or to SEND_ERROR on failure, with isSending and sendJob
 * allowing one send at a time that can be cancelled back to SEND_WAIT.
 */
package com.sysazo.local.bike.usecase

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.settings.DorveRenPrefs
import app.util8.getPrefBoolean
import app.util8.getPrefInt
import app.util8.getPrefString
import app.util8.putPrefBoolean
import app.util8.putPrefInt
import app.util8.putPrefString
import app.util8.removePref
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.data.dorveren.DorveRenState
import com.sysazo.local.bike.infra.DorveRenRepository
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenHeaderEntity
import com.sysazo.local.bike.infra.database.dorveren.data.DorveRenPointEntity
import com.sysazo.local.bike.service.DorveRenService
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ツーリングログの自動記録をサービス連携しつつ管理するUseCase。
 * 状態保持・時間制限・送信処理・位置記録を担当する。
 */
class DorveRenUseCase(
    private val context: Context,
    private val repository: DorveRenRepository,
    private val dorveRenPref: DorveRenPrefs,
    private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
) {
    /**
     * Starts as INIT, but the init block overwrites it with the persisted state before any caller
     * can read it.
     */
    private val _state = MutableStateFlow(DorveRenState.INIT)
    val state: StateFlow<DorveRenState> = _state.asStateFlow()
    val currentState: DorveRenState get() = _state.value


    /**
     * Whole seconds logged across all LOGGING periods, capped at LOG_MAX_SAVE_TIME_SECONDS;
     * written by updateElapsedSecondsFromClock and restored from preferences.
     */
    private val _elapsedSeconds = MutableStateFlow(0)
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds.asStateFlow()

    /**
     * Set only from updateDistanceFromService, restore and reset; the per-point distances stored
     * in the repository do not feed it.
     */
    private val _distanceMeters = MutableStateFlow(0)
    val distanceMeters: StateFlow<Int> = _distanceMeters.asStateFlow()

    /** 送信処理中の多重実行を防止するフラグ */
    private val isSending = AtomicBoolean(false)

    /** 送信中の send を実行しているコルーチン（cancelSending で取り消す） */
    @Volatile
    private var sendJob: Job? = null

    /** 位置記録用ミューテックス（onChangePosition の並行実行を防止） */
    private val positionMutex = Mutex()

    /** 直前に保存した座標（距離算出・重複検知用） */
    private var lastSavedLocation: NTGeoLocation? = null
    /**
     * Id of the header row that new points attach to. It stays null until it is restored from the
     * repository or created lazily on the first saved point, and resetPositionState clears it.
     */
    private var currentHeaderId: Int? = null
    /**
     * Chooses between NAVIGATION_LOG_TYPE and MAP_LOG_TYPE when a header is created; set by
     * startLogging's argument or by a restored header.
     */
    private var currentIsNavigation = false
    /**
     * Next point sequence number under the current header; after a restore it equals the header's
     * point count.
     */
    private var currentSequence = 0

    /** 直前の保存評価時刻（5秒間隔判定用） */
    private var lastSaveEvaluationMillis = 0L
    /**
     * Last valid altitude in metres, or -1 when unknown. It is cached even outside LOGGING so the
     * first stored point can carry it.
     */
    private var latestAltitudeMeters = UNKNOWN_FLOAT

    /** 現在のLOGGING状態開始時刻（リアルタイム秒算出用） */
    @Volatile
    private var loggingStartTimeMs: Long = 0L

    /** PAUSE時点で確定していた累積秒数（再開時の起点） */
    @Volatile
    private var pausedAccumulatedSeconds: Int = 0

    /** 記録上限（24時間）に達したかどうか */
    val isLimitReached: Boolean
        get() = _elapsedSeconds.value >= LOG_MAX_SAVE_TIME_SECONDS

    /**
     * Reads the flag written by saveResumeConfirmDisabled and defaults to false.
     */
    val isResumeConfirmDisabled: Boolean
        get() = getPrefBoolean(dorveRenPref.app, "travel_log_config_v2", "pref_key_resume_confirm_disabled", false)

    /**
     * The SupervisorJob keeps one failed launch from cancelling the others; used by
     * onChangePositionAsync and reset.
     */
    private val positionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        restoreState()
    }

    /**
     * A stored name matching no DorveRenState entry falls back to INIT.
     */
    private fun restoreState() {
        val name = getPrefString(dorveRenPref.app, "travel_log_config_v2", "pref_key_log_state_name", "INIT")
        val state = DorveRenState.entries.find { it.name == name } ?: DorveRenState.INIT
        val elapsed = getPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds", 0)
        val distance = getPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_distance_meters", 0)
        // 復帰時、LOGGING は PAUSE に、SENDING は SEND_WAIT に補正する。
        val restoredState = when (state) {
            // loggingStartTimeMs is not persisted, so clock-based counting cannot continue after a
            // restart. As PAUSE, the log waits for startLogging, which sets a fresh start time.
            DorveRenState.LOGGING -> DorveRenState.PAUSE
            // No send survives a restart, so SEND_WAIT lets send be retried.
            DorveRenState.SENDING -> DorveRenState.SEND_WAIT
            else -> state
        }
        _state.value = restoredState
        _elapsedSeconds.value = elapsed
        _distanceMeters.value = distance
        // Seeds the base that startLogging and the clock add to.
        pausedAccumulatedSeconds = elapsed
        // The preferences are rewritten only when a correction was applied.
        if (restoredState != state) {
            dorveRenPref.saveState(restoredState)
        }
    }

    /**
     * Returns false once 24 hours are recorded, and a null argument keeps the previous navigation
     * flag. Example: pausing at 3600 s and restarting, then calling updateElapsedSecondsFromClock
     * 120 s later, gives 3720.
     */
    suspend fun startLogging(isNavigation: Boolean? = null): Boolean {
        if (_elapsedSeconds.value >= LOG_MAX_SAVE_TIME_SECONDS) return false
        if (isNavigation != null) currentIsNavigation = isNavigation
        restoreActiveHeaderIfNeeded()
        _state.value = DorveRenState.LOGGING
        // The start time and base are set together so that the clock sum continues from the paused
        // total.
        loggingStartTimeMs = System.currentTimeMillis()
        pausedAccumulatedSeconds = _elapsedSeconds.value
        dorveRenPref.saveState(DorveRenState.LOGGING)
        return true
    }

    /**
     * The altitude is cached before the state check, and elapsed time is refreshed before the
     * limit check so the 24-hour cap is applied at once.
     */
    suspend fun onChangePosition(location: NTGeoLocation, accuracy: Float?, direction: Int, altitudeCm: Int?) {
        cacheLatestAltitude(altitudeCm)
        if (_state.value != DorveRenState.LOGGING) return
        updateElapsedSecondsFromClock()
        if (isLimitReached) return

        positionMutex.withLock {
            val eventTimeMillis = System.currentTimeMillis()
            // Because withLock is inline, this return leaves onChangePosition entirely. Example: a
            // fix evaluated at 0 ms, one at 3000 ms ignored, one at 5200 ms evaluated; ignored
            // fixes do not move the timer.
            if (eventTimeMillis - lastSaveEvaluationMillis < RECORD_INTERVAL_MILLIS) return

            // restoreActiveHeaderLocked and createHeader run under the lock that is already held;
            // a new header is created only when no LOGGING or PAUSE header can be adopted.
            if (currentHeaderId == null) restoreActiveHeaderLocked()
            val headerId = currentHeaderId ?: createHeader()

            // A fix at the same coordinates stores nothing but still resets the 5-second window.
            if (isDuplicateLocation(location)) {
                lastSaveEvaluationMillis = eventTimeMillis
                return
            }
            // time is the elapsed seconds. The distance to the previous saved point is clamped to
            // 0..32767 to fit a Short, and accuracy to 0..127 to fit a Byte (12.7f becomes 12,
            // null becomes 0).
            val entity = DorveRenPointEntity(
                headerId = headerId,
                sequence = nextSequence(),
                time = _elapsedSeconds.value,
                lon = location.longitudeMillSec,
                lat = location.latitudeMillSec,
                passTimeStamp = buildPassTimeStampBytes(eventTimeMillis),
                distance = calculateDistance(location).coerceIn(0, Short.MAX_VALUE.toInt()).toShort(),
                accuracy = (accuracy ?: 0f).toInt().coerceIn(0, Byte.MAX_VALUE.toInt()).toByte(),
                roadType = UNKNOWN_ROAD_TYPE,
                altitude = latestAltitudeMeters,
                direction = direction
            )
            // The header is re-marked LOGGING after every insert.
            repository.insertPoint(entity)
            updateHeaderState(headerId)
            // Updated only after the insert, so distance and duplicate checks compare against the
            // last stored point.
            lastSavedLocation = location
            lastSaveEvaluationMillis = eventTimeMillis
        }
    }

    /**
     * 位置情報の記録処理を positionScope 上で非同期に実行する。
     */
    fun onChangePositionAsync(location: NTGeoLocation, accuracy: Float?, direction: Int, altitudeCm: Int?) = positionScope.launch {
        // The launch returns a Job, so callers on any thread can fire and forget.
        onChangePosition(location, accuracy, direction, altitudeCm)
    }

    /**
     * ログを一時停止し、経過秒数を保存する。
     */
    suspend fun pauseLogging() {
        // Only a running log pauses.
        if (_state.value != DorveRenState.LOGGING) return
        // This must run while the state is still LOGGING, because the clock update is skipped in
        // any other state.
        updateElapsedTimeFromService()
        _state.value = DorveRenState.PAUSE
        dorveRenPref.saveState(DorveRenState.PAUSE)
        // PAUSE 遷移時の経過秒数を保存する
        putPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds", _elapsedSeconds.value)
    }

    /**
     * アプリ復帰時に残っているログ状態へ合わせて再開要求を出す。
     * LOGGING なのにサービスが停止している場合のみ再開を要求する。
     */
    fun recoverLoggingIfNeeded() {
        // The service's running state comes from DorveRenService.isTracking.
        if (_state.value == DorveRenState.LOGGING && !isServiceRunning()) {
            requestResume()
        }
    }

    /**
     * サービスに記録の再開を要求する。
     */
    fun requestResume() {
        // Resume and start use startForegroundService; pause, stop and shutdown use plain
        // startService.
        val intent = Intent(context, DorveRenService::class.java).apply {
            action = "com.sysazo.local.bike.action.TRAVEL_LOG_RESUME"
        }
        ContextCompat.startForegroundService(context, intent)
    }

    /** ログを停止し、送信待ち状態へ移行する。 */
    suspend fun stopLogging() {
        // Only a running or paused log stops: the service's own stop, which comes after the
        // caller's, must not turn a log already sending or failed back to SEND_WAIT.
        if (_state.value != DorveRenState.LOGGING && _state.value != DorveRenState.PAUSE) return
        // From LOGGING this freezes the clock total. From PAUSE the clock update does nothing, so
        // the paused total is kept.
        updateElapsedTimeFromService()
        _state.value = DorveRenState.SEND_WAIT
        dorveRenPref.saveState(DorveRenState.SEND_WAIT)
        // SEND_WAIT 遷移時の経過秒数を保存する
        putPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds", _elapsedSeconds.value)
    }

    /** 再開ダイアログの「今後表示しない」状態を保存する */
    fun saveResumeConfirmDisabled(disabled: Boolean) {
        // This shadows the constructor's context with the preferences one.
        val context = dorveRenPref.app
        putPrefBoolean(context, "travel_log_config_v2", "pref_key_resume_confirm_disabled", disabled)
    }

    /** 送信成功時の後処理。ログデータを破棄して INIT 状態に戻す。 */
    suspend fun onSendSuccess() {
        // ツーリングログ保存完了イベント
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        // Rows are cleared first, then memory, state and preferences. The last activity date is
        // formatted with the app's own DateFormat.DATE, not the android DateFormat imported here.
        repository.clearAll()
        resetTimerData()
        resetPositionState()
        _state.value = DorveRenState.INIT
        dorveRenPref.saveState(DorveRenState.INIT)
        removePref(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds")
        removePref(dorveRenPref.app, "travel_log_config_v2", "pref_key_distance_meters")
        val date = com.sysazo.local.bike.data.DateFormat.DATE.toString(Date())
        putPrefString(dorveRenPref.app, "travel_log_config_v2", "pref_key_last_activity_date", date)
        // Runs last, after the preferences are updated.
        analyticsUserPropertyUseCase.updateAll()
    }

    /** 経過秒数・距離と計時用の値をリセットする。 */
    private fun resetTimerData() {
        _elapsedSeconds.value = 0
        _distanceMeters.value = 0
        pausedAccumulatedSeconds = 0
        // A zero start time makes updateElapsedSecondsFromClock return early.
        loggingStartTimeMs = 0L
    }

    /**
     * The log data is kept; send accepts SEND_ERROR, so the log can be retried.
     */
    fun onSendError() {
        _state.value = DorveRenState.SEND_ERROR
        dorveRenPref.saveState(DorveRenState.SEND_ERROR)
    }

    /** 送信中状態へ移行する */
    fun transitionToSending() {
        // The state is not persisted here, so a restart falls back to the last saved SEND_WAIT or
        // SEND_ERROR.
        _state.value = DorveRenState.SENDING
    }

    fun isServiceRunning(): Boolean = DorveRenService.isTracking.get()

    fun requestStart(isNavigation: Boolean) {
        val intent = Intent(context, DorveRenService::class.java).apply {
            action = "com.sysazo.local.bike.action.TRAVEL_LOG_START"
            // Read by the service to pick the log type.
            putExtra("extra_is_navigation", isNavigation)
        }
        ContextCompat.startForegroundService(context, intent)
    }

    fun requestPause() {
        val intent = Intent(context, DorveRenService::class.java).apply {
            action = "com.sysazo.local.bike.action.TRAVEL_LOG_PAUSE"
        }
        context.startService(intent)
    }

    fun requestStop() {
        val intent = Intent(context, DorveRenService::class.java).apply {
            action = "com.sysazo.local.bike.action.TRAVEL_LOG_STOP"
        }
        context.startService(intent)
    }

    fun requestShutdown() {
        val intent = Intent(context, DorveRenService::class.java).apply {
            action = "com.sysazo.local.bike.action.TRAVEL_LOG_SHUTDOWN"
        }
        context.startService(intent)
    }

    /**
     * Elapsed time is the paused base plus whole seconds since the start, persisted on every call.
     * Example: a base of 86000 started 500 s ago gives 86500, which is stored as the 86400 cap.
     */
    private fun updateElapsedSecondsFromClock() {
        if (_state.value != DorveRenState.LOGGING || loggingStartTimeMs == 0L) return
        val realtimeElapsed = ((System.currentTimeMillis() - loggingStartTimeMs) / 1_000).toInt()
        val total = pausedAccumulatedSeconds + realtimeElapsed
        if (total >= LOG_MAX_SAVE_TIME_SECONDS) {
            _elapsedSeconds.value = LOG_MAX_SAVE_TIME_SECONDS
            putPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds", LOG_MAX_SAVE_TIME_SECONDS)
        } else {
            _elapsedSeconds.value = total
            putPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds", total)
        }
    }

    /**
     * Only SEND_WAIT, SEND_ERROR or SENDING may send; any other state returns Error without side
     * effects.
     */
    suspend fun send(garageUseCase: GarageUseCase?): DorveRenSendResult {
        val currentState = _state.value
        if (currentState !in listOf(DorveRenState.SEND_WAIT, DorveRenState.SEND_ERROR, DorveRenState.SENDING)) {
            return DorveRenSendResult.Error
        }
        // A concurrent second caller gets Error at once rather than waiting.
        if (!isSending.compareAndSet(false, true)) return DorveRenSendResult.Error

        try {
            // The coroutine's Job is captured so cancelSending can cancel this send.
            sendJob = currentCoroutineContext()[Job]
            // A log entering in SENDING is first saved as SEND_WAIT, so an interrupted send
            // restores to a retryable state.
            if (_state.value == DorveRenState.SENDING) {
                _state.value = DorveRenState.SEND_WAIT
                dorveRenPref.saveState(DorveRenState.SEND_WAIT)
            }

            // 送信対象バイクID:
            // 1) メインバイクの bikeId
            // 2) 無ければローカルのガレージ一覧から廃車でない先頭車両の bikeId
            // 3) どちらも取れなければ null
            // 取得時の例外は握りつぶし、null のまま送信を継続する。
            val bikeId = if (garageUseCase != null) {
                // Any exception while looking up the bike yields a null bikeId, and the send still
                // proceeds.
                try {
                    garageUseCase.getMainBike()?.bikeId?.toString()
                        ?: garageUseCase.getGarageListFromLocal()
                            ?.firstOrNull { !it.isScrapped }
                            ?.bikeId
                            ?.toString()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // The state becomes SENDING only after the bike lookup.
            transitionToSending()

            return try {
                val success = repository.send(context, bikeId)
                if (!success) {
                    onSendError()
                    // This returns from send directly; the finally block still runs.
                    return DorveRenSendResult.Error
                }
                onSendSuccess()
                DorveRenSendResult.Success
            } catch (e: CancellationException) {
                // Cancelled by cancelSending: the log is kept and waits to be sent again.
                _state.value = DorveRenState.SEND_WAIT
                dorveRenPref.saveState(DorveRenState.SEND_WAIT)
                DorveRenSendResult.Error
            } catch (e: Exception) {
                onSendError()
                DorveRenSendResult.Error
            }
        } finally {
            // Runs for every outcome, including cancellation, so a later send can start.
            sendJob = null
            isSending.set(false)
        }
    }

    /** 送信中の走行ログ送信を取り消す。ログは破棄せず、送信待ちに戻す。 */
    fun cancelSending() {
        // Does nothing when no send is running. Otherwise send's CancellationException handler
        // restores SEND_WAIT and keeps the data.
        sendJob?.cancel()
    }

    /** 送信できなかった走行ログを破棄して INIT に戻す。 */
    fun reset() {
        // Returns immediately; the state reaches INIT only when the launched discard finishes.
        positionScope.launch { discardLogging() }
    }

    /**
     * Only recomputes from the clock, which takes effect only in LOGGING.
     */
    fun updateElapsedTimeFromService(elapsedSecSinceLoggingStart: Int = 0) {
        updateElapsedSecondsFromClock()
    }

    /**
     * Persisted on every call so the restore gets the latest value.
     */
    fun updateDistanceFromService(distanceMeters: Int) {
        _distanceMeters.value = distanceMeters
        putPrefInt(dorveRenPref.app, "travel_log_config_v2", "pref_key_distance_meters", distanceMeters)
    }

    suspend fun hasSendableData(): Boolean = repository.hasData()

    /**
     * commit = true writes synchronously, so the state name and elapsed seconds are on disk when
     * this returns; distance is not written here.
     */
    fun saveCurrentStateSync() {
        val current = _state.value
        val elapsed = _elapsedSeconds.value
        val prefs = dorveRenPref.app.getSharedPreferences("travel_log_config_v2", Context.MODE_PRIVATE)
        prefs.edit(commit = true) {
            putString("pref_key_log_state_name", current.name)
            putInt("pref_key_elapsed_seconds", elapsed)
        }
    }

    /**
     * Same reset as onSendSuccess, but without the analytics event, last activity date or user
     * property update.
     */
    suspend fun discardLogging() {
        repository.clearAll()
        resetTimerData()
        resetPositionState()
        _state.value = DorveRenState.INIT
        dorveRenPref.saveState(DorveRenState.INIT)
        removePref(dorveRenPref.app, "travel_log_config_v2", "pref_key_elapsed_seconds")
        removePref(dorveRenPref.app, "travel_log_config_v2", "pref_key_distance_meters")
    }

    /**
     * Taking the lock keeps the reset from interleaving with a position save in progress.
     */
    private suspend fun resetPositionState() {
        positionMutex.withLock {
            currentHeaderId = null
            currentSequence = 0
            lastSavedLocation = null
            lastSaveEvaluationMillis = 0L
            latestAltitudeMeters = UNKNOWN_FLOAT
        }
    }

    private suspend fun restoreActiveHeaderIfNeeded() {
        positionMutex.withLock { restoreActiveHeaderLocked() }
    }

    /**
     * The caller must hold positionMutex. Only a latest header in LOGGING or PAUSE is adopted;
     * otherwise the id stays null and a new header is created on the next save.
     */
    private suspend fun restoreActiveHeaderLocked() {
        if (currentHeaderId != null) return
        val header = repository.getLatestHeader() ?: return
        if (header.state != DorveRenState.LOGGING && header.state != DorveRenState.PAUSE) return
        currentHeaderId = header.id
        currentIsNavigation = header.logType == NAVIGATION_LOG_TYPE
        val points = repository.getPointsByHeaderId(header.id)
        currentSequence = points.size
        // The highest-sequence point restores the reference location and altitude for distance and
        // duplicate checks.
        val latest = points.maxByOrNull { it.sequence }
        lastSavedLocation = latest?.let { NTGeoLocation(it.lat, it.lon) }
        latestAltitudeMeters = latest?.altitude ?: UNKNOWN_FLOAT
    }

    /**
     * Called under positionMutex from onChangePosition. The title, log date and positioning start
     * all come from the same instant.
     */
    private suspend fun createHeader(): Int {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val entity = DorveRenHeaderEntity(
            state = DorveRenState.LOGGING,
            title = DateFormat.format(TITLE_FORMAT, calendar).toString(),
            logDate = DateFormat.format(LOG_DATE_FORMAT, calendar).toString(),
            positioningStart = DateFormat.format(POSITIONING_FORMAT, calendar).toString(),
            datum = TOKYO_DATUM,
            logType = if (currentIsNavigation) NAVIGATION_LOG_TYPE else MAP_LOG_TYPE,
            createdAt = now
        )
        // The repository's Long id is narrowed to Int, and sequences restart at 0 for the new
        // header.
        val headerId = repository.insertHeader(entity).toInt()
        currentHeaderId = headerId
        currentSequence = 0
        return headerId
    }

    private fun isDuplicateLocation(location: NTGeoLocation): Boolean {
        val previous = lastSavedLocation ?: return false
        // Only an exact millisecond match on both axes counts as a duplicate.
        return previous.latitudeMillSec == location.latitudeMillSec &&
            previous.longitudeMillSec == location.longitudeMillSec
    }

    private fun calculateDistance(location: NTGeoLocation): Int {
        // The first point of a header has no predecessor, so its distance is 0.
        val previous = lastSavedLocation ?: return 0
        return NTLocationUtil.getDistance(
            previous.longitudeMillSec,
            previous.latitudeMillSec,
            location.longitudeMillSec,
            location.latitudeMillSec
        ).toInt()
    }

    /**
     * Post-increment returns the current value, so the first point gets 0.
     */
    private fun nextSequence(): Int = currentSequence++

    private suspend fun updateHeaderState(headerId: Int) {
        // A missing header is silently skipped.
        val header = repository.getHeaderById(headerId) ?: return
        repository.updateHeader(header.copy(state = DorveRenState.LOGGING))
    }

    private fun buildPassTimeStampBytes(timeMillis: Long): ByteArray {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        // Local time as 14 digits YYYYMMDDHHMMSS with zero padding; 9:05:03 ends in "090503".
        val timestamp = "${calendar.get(Calendar.YEAR).toString().padStart(4, '0')}" +
            "${(calendar.get(Calendar.MONTH) + 1).toString().padStart(2, '0')}" +
            "${calendar.get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}" +
            "${calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}" +
            "${calendar.get(Calendar.MINUTE).toString().padStart(2, '0')}" +
            calendar.get(Calendar.SECOND).toString().padStart(2, '0')
        // The result is 14 ASCII bytes.
        return timestamp.toByteArray(Charsets.UTF_8)
    }

    private fun cacheLatestAltitude(altitudeCm: Int?) {
        // The bounds are exclusive, so values of exactly ±1,000,000 cm are rejected. A rejected or
        // null value keeps the previously cached altitude.
        if (altitudeCm == null || altitudeCm <= MIN_VALID_ALTITUDE_CM || altitudeCm >= MAX_VALID_ALTITUDE_CM) {
            return
        }
        // Example: 12345 cm gives 123.45 m.
        latestAltitudeMeters = altitudeCm / CM_PER_METER
    }

    private companion object {
        const val CM_PER_METER = 100f
        /**
         * 86400 seconds.
         */
        const val LOG_MAX_SAVE_TIME_SECONDS = 24 * 60 * 60
        const val RECORD_INTERVAL_MILLIS = 5_000L
        const val LOG_DATE_FORMAT = "yyyyMMdd"
        const val POSITIONING_FORMAT = "yyyyMMddkkmmss"
        const val TITLE_FORMAT = "MM月dd日のツーリング"
        const val MAX_VALID_ALTITUDE_CM = 1_000_000
        const val MAP_LOG_TYPE: Short = 8
        const val NAVIGATION_LOG_TYPE: Short = 9
        const val MIN_VALID_ALTITUDE_CM = -1_000_000
        const val TOKYO_DATUM: Byte = 1
        const val UNKNOWN_FLOAT = -1f
        const val UNKNOWN_ROAD_TYPE: Short = -1
    }
}
