/*
 * Runs a travel log as a foreground location service. onStartCommand and local broadcasts turn
 * requests into app/dorveren actions, launched on a main-thread coroutine scope, and those actions
 * call back into startTracking, stopTracking, updateRunningNotification and stopDorveRen. While
 * tracking, GPS fixes are converted and passed to dorveRenUseCase, and a one-second Timer
 * broadcasts the elapsed seconds locally. startTimer and stopTimer share startTimeMillis,
 * pauseTimeMillis and runningTimeMillis, so time spent paused is taken out of the shown time.
 * onCreate must run first, since it fills the nullable managers the other methods use, and
 * onDestroy resets the clock, cancels the scope and unregisters the receiver.
 */
package com.sysazo.local.bike.service

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.text.TextUtils
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dorveren.PauseLoggingAction
import app.dorveren.StartLoggingAction
import app.dorveren.StartLoggingWithFlagAction
import app.dorveren.StopLoggingAction
import app.dorveren.StopTrackingAction
import app.dorveren.TrackingLoopAction
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.usecase.DorveRenUseCase
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.ErrorLogger
import notifications.NotificationHelper
import permission.PermissionHelper

/**
 * The travel log's foreground service. DorveRenUseCase sends it the TRAVEL_LOG_* actions; the
 * app/dorveren actions do the work through the members below. Hilt_DorveRenService fills
 * dorveRenUseCase (DorveRenServiceInjector) before onCreate runs.
 */
class DorveRenService : Hilt_DorveRenService() {
    /** The use case that keeps the log's state, elapsed time and points. */
    lateinit var dorveRenUseCase: DorveRenUseCase

    /** True while tracking runs in the foreground; a pause clears it so the next start tracks again. */
    val foregroundActive = AtomicBoolean(false)

    /** Runs the actions; cancelled when the service is destroyed. */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The elapsed-time loop (TrackingLoopAction) while tracking. */
    private var trackingJob: Job? = null

    /**
     * The last notification built; startForegroundNotification does nothing while it is null, and
     * updateRunningNotification replaces it.
     */
    private var notification: Notification? = null

    /**
     * Set in onCreate; while it is null, updateRunningNotification and onDestroy skip their
     * notification calls.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Turns start, stop and pause broadcasts into actions; it is registered in onCreate and
     * unregistered in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null

    /**
     * Sends the elapsed-seconds broadcast from the timer task.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null

    /**
     * Null when no tick is scheduled; startTimer checks this, so a second call never schedules a
     * second timer.
     */
    private var timer: Timer? = null

    /**
     * Total milliseconds spent paused, grown each time startTimer resumes after a pause, and
     * subtracted from the elapsed time.
     */
    private var runningTimeMillis: Long = 0

    /**
     * Source of the GPS updates; it is null until onCreate, and also if the system service is not
     * a LocationManager.
     */
    private var locationClient: LocationManager? = null

    /**
     * Long.MIN_VALUE means no log is running; it is set on the first startTimer after a reset and
     * kept across pauses.
     */
    private var startTimeMillis = Long.MIN_VALUE

    /**
     * Long.MIN_VALUE means not paused; otherwise it holds the moment the current pause began.
     */
    private var pauseTimeMillis = Long.MIN_VALUE

    // Android's own location updates (the GPS provider): the fused client of Play services has no
    // services behind it here.
    private val locationCallback = object : LocationListener {
        // Accuracy and altitude go as null when the fix lacks them; altitude in metres is sent as
        // whole centimetres, so 12.345 m becomes 1234, and the bearing is cut to whole degrees.
        override fun onLocationChanged(location: Location) {
            location.let { location ->
                // GPS fixes are WGS84; the log keeps Tokyo-datum points like the app's positioning.
                dorveRenUseCase.onChangePositionAsync(
                    NTLocationUtil.changedLocationTokyo(NTGeoLocation(location.latitude, location.longitude)),
                    if (location.hasAccuracy()) location.accuracy else null,
                    location.bearing.toInt(),
                    if (location.hasAltitude()) (location.altitude * 100).toInt() else null
                )
            }
        }
    }

    /**
     * Starts the clock first, then GPS updates and the foreground notification if either location
     * permission is granted; with both denied the service stops itself.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationTracking() {
        startTimer()
        if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                ACCESS_COARSE_LOCATION
            ) != PERMISSION_GRANTED
        ) {
            stopSelf()
        } else {
            // A fix at most every 3000 ms with no minimum distance, delivered on the main looper;
            // nothing is requested while locationClient is null.
            locationClient?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000L, 0f, locationCallback, Looper.getMainLooper())
            // Built before startForegroundNotification, which skips startForeground when no
            // notification exists.
            notification = NotificationHelper.createNotification(this, NotificationHelper.Type.TRAVEL_LOG_RUNNING)
            startForegroundNotification()
        }
    }

    /**
     * Starts location updates in the foreground and the elapsed-time loop (StartLoggingAction).
     */
    fun startTracking() {
        startLocationTracking()
        // Cancelling the earlier loop first keeps a single TrackingLoopAction running when
        // startTracking is called twice.
        trackingJob?.cancel()
        // The loop receives the launched coroutine's scope, so cancelling trackingJob or
        // serviceScope cancels it too.
        trackingJob = serviceScope.launch { TrackingLoopAction(this@DorveRenService)(this) }
    }

    /**
     * Ends location updates, the elapsed-time loop and the foreground notification.
     */
    fun stopTracking() {
        trackingJob?.cancel()
        trackingJob = null
        // true clears start, pause and paused total, so the next log counts from zero.
        stopTimer(true)
        locationClient?.removeUpdates(locationCallback)
        foregroundActive.set(false)
        // true also removes the foreground notification.
        stopForeground(true)
    }

    /**
     * Shows the running notification, or the paused one (update = false), under the foreground
     * notification's id.
     */
    fun updateRunningNotification(update: Boolean) {
        // The paused notification also pauses the clock: stopTimer(false) keeps startTimeMillis
        // and records when the pause began.
        if (!update) {
            stopTimer(false)
        }
        notification = NotificationHelper.createNotification(
            this,
            if (update) NotificationHelper.Type.TRAVEL_LOG_RUNNING else NotificationHelper.Type.TRAVEL_LOG_STOP
        )
        // 200000 is the id given to startForeground, so this replaces the foreground notification
        // in place.
        notificationManager?.notify(200000, notification)
    }

    /**
     * Stops the log once its time limit is reached (TrackingLoopAction).
     */
    fun stopDorveRen() {
        // Runs on serviceScope like every other action, so once onDestroy has cancelled the scope
        // the action no longer runs.
        serviceScope.launch { StopLoggingAction(this@DorveRenService)() }
    }

    private fun startForegroundNotification() {
        // If this permission check fails the service stops instead of entering the foreground.
        if (!PermissionHelper.hasPermissions(
                this,
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION
            )
        ) {
            stopSelf()
        } else {
            try {
                notification?.let {
                    // The location type matches the GPS updates; any exception thrown here is
                    // logged and the service stops.
                    ServiceCompat.startForeground(
                        this@DorveRenService,
                        200000,
                        it,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.log(e, "DorveRen")
                stopSelf()
            }
        }
    }

    private fun startTimer() {
        // A call while the timer runs leaves the clock untouched.
        if (timer == null) {
            val dorveRen = Intent("broadcast_action_dorveren_time")
            // Set only when unset, so resuming after a pause keeps the original start.
            if (startTimeMillis == Long.MIN_VALUE) {
                startTimeMillis = System.currentTimeMillis()
            }
            // Resuming adds the pause's length to the paused total: a pause at 10000 ms resumed at
            // 14000 ms adds 4000.
            if (pauseTimeMillis != Long.MIN_VALUE) {
                runningTimeMillis += System.currentTimeMillis() - pauseTimeMillis
                pauseTimeMillis = Long.MIN_VALUE
            }
            timer = Timer()
            // First tick at once, then every 1000 ms on the Timer's own thread, reusing the same
            // Intent each time.
            timer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        // Elapsed time since start, minus the time spent paused
                        val time = System.currentTimeMillis() - startTimeMillis - runningTimeMillis
                        dorveRen.putExtra("intent_key_dorveren_time", (time / 1000).toInt())
                        localBroadcastManager?.sendBroadcast(dorveRen)
                    }
                }, 0, 1000
            )
        }
    }

    private fun stopTimer(isResetTime: Boolean) {
        timer?.let {
            it.cancel()
            timer = null
        }
        // A reset clears the whole clock for a new log.
        if (isResetTime) {
            startTimeMillis = Long.MIN_VALUE
            pauseTimeMillis = Long.MIN_VALUE
            runningTimeMillis = 0
        } else if (pauseTimeMillis == Long.MIN_VALUE) {
            pauseTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * Started only, never bound: returning null refuses any bind request.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // The as? casts leave a field null instead of throwing when the service is of another
        // type.
        locationClient = getSystemService(LOCATION_SERVICE) as? LocationManager
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Null context or intent is ignored, as is any action other than the three
                // registered below.
                if (intent != null && context != null) {
                    if (TextUtils.equals(intent.action, "broadcast_action_start_log")) {
                        serviceScope.launch { StartLoggingAction(this@DorveRenService)() }
                    } else if (TextUtils.equals(intent.action, "broadcast_action_stop_log")) {
                        serviceScope.launch { StopLoggingAction(this@DorveRenService)() }
                    } else if (TextUtils.equals(intent.action, "broadcast_action_pause_log")) {
                        serviceScope.launch { PauseLoggingAction(this@DorveRenService)() }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("broadcast_action_start_log")
        filter.addAction("broadcast_action_stop_log")
        filter.addAction("broadcast_action_pause_log")
        // onDestroy unregisters through the same getInstance(applicationContext) call.
        val manager = LocalBroadcastManager.getInstance(applicationContext)
        receiver?.let { manager.registerReceiver(it, filter) }
    }

    override fun onDestroy() {
        super.onDestroy()
        isTracking.set(false)
        stopTimer(true)
        // Cancels any action still running and the tracking loop.
        serviceScope.cancel()
        val manager = LocalBroadcastManager.getInstance(applicationContext)
        receiver?.let {
            manager.unregisterReceiver(it)
            notificationManager?.cancel(200000)
            locationClient?.removeUpdates(locationCallback)
        }
    }

    @SuppressLint("InlinedApi")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Set on every start command, including repeated ones for a service already running.
        isTracking.set(true)
        // DorveRenUseCase's requests. RESUME, and an intent without a known action as before, start the log.
        serviceScope.launch {
            when (intent.action) {
                // The navigation flag is false when the extra is absent.
                ACTION_START -> StartLoggingWithFlagAction(
                    this@DorveRenService, intent.getBooleanExtra(EXTRA_IS_NAVIGATION, false)
                )()
                ACTION_PAUSE -> PauseLoggingAction(this@DorveRenService)()
                ACTION_STOP -> StopLoggingAction(this@DorveRenService)()
                ACTION_SHUTDOWN -> StopTrackingAction(this@DorveRenService)()
                else -> StartLoggingAction(this@DorveRenService)()
            }
        }
        // The system does not restart the service after its process is killed unless start intents
        // are still pending.
        return START_NOT_STICKY
    }

    companion object {
        private const val ACTION_START = "com.sysazo.local.bike.action.TRAVEL_LOG_START"
        private const val ACTION_PAUSE = "com.sysazo.local.bike.action.TRAVEL_LOG_PAUSE"
        private const val ACTION_STOP = "com.sysazo.local.bike.action.TRAVEL_LOG_STOP"
        private const val ACTION_SHUTDOWN = "com.sysazo.local.bike.action.TRAVEL_LOG_SHUTDOWN"
        private const val EXTRA_IS_NAVIGATION = "extra_is_navigation"

        /** True from the service's start until it is destroyed (DorveRenUseCase.isServiceRunning). */
        @JvmField
        val isTracking = java.util.concurrent.atomic.AtomicBoolean(false)
    }
}
