package com.sysazo.navi.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.navigation.guidance.NaviSessionController
import app.service.NaviTimerTask
import navimode.NaviMode
import com.sysazo.navi.NaviApplication
import java.util.Timer
import java.util.concurrent.TimeUnit

class BackgroundNaviService: Service() {
    /**
     * 5 minutes, that is 300000 ms.
     */
    val offTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(5)
    /**
     * -1 until a state is set.
     */
    var currentState: Int = -1
    var bound: Boolean = true
    var naviMode: NaviMode  = NaviMode.OFF
    var offTimer: Timer? = null
    val binder = LocalBinder()
    var navigationSession: NaviSessionController? = null
    /**
     * True until the continue voice has been tried once after this service was bound; the root
     * screen plays it when navigation first goes to the background and then clears the flag.
     */
    var needsContinueVoice: Boolean = true

    inner class LocalBinder : Binder() {
        /** The service this binder was handed out by, for the bound manager to drive. */
        val service: BackgroundNaviService get() = this@BackgroundNaviService
    }

    override fun onBind(intent: Intent?): IBinder {
        bound = true
        needsContinueVoice = true
        return binder
    }

    /**
     * One tick of the background end timer: NaviTimerTask acts on the current mode (warning five
     * minutes before the end, then the end itself).
     */
    fun playBackgroundGuidance() {
        NaviTimerTask(this).run()
    }

    /**
     * Cancels and clears the end timer under the service's lock, like onUnbind and onDestroy.
     */
    fun stopOffTimer() {
        synchronized(this) {
            offTimer?.cancel()
            offTimer = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        navigationSession = (application as NaviApplication).naviContext?.naviComponent
    }

    override fun onDestroy() {
        // onDestroy and onUnbind share these steps: leave foreground, mode OFF, timer dropped.
        stopForeground(true)
        naviMode = NaviMode.OFF
        // The timer is cancelled and cleared under the service's lock.
        synchronized(this) {
            offTimer?.cancel()
            offTimer = null
        }
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopForeground(true)
        naviMode = NaviMode.OFF
        synchronized(this) {
            offTimer?.cancel()
            offTimer = null
        }
        // The default Service.onUnbind returns false, so onRebind is not called.
        return super.onUnbind(intent)
    }
}
