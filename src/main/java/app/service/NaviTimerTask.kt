/*
 * A TimerTask that advances the background navigation service's off-timer state each time it runs.
 * It acts on the service's naviMode. At ordinal 0 it only stops the off-timer. At ordinal 1 it
 * switches to ON_OFF_TIMER_ALART and plays the five-minute warning voice. At ordinal 2 it ends
 * background navigation. Every NavigationController lookup swallows LibraServiceInvalidException,
 * so an unavailable controller silently skips that voice or stop step.
 */
package app.service

import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviApplication
import com.sysazo.navi.service.BackgroundNaviService
import java.util.TimerTask
import navimode.NaviMode
import kotlin.NoWhenBranchMatchedException
import notification.NotificationManagerWrapper
import app.carlocation.GuidanceVoiceType
import service.NavigationController
import timeupdate.TimeUpdateManager

class NaviTimerTask(
    val service: BackgroundNaviService,
) : TimerTask() {
    override fun run() {
        service.run {
            // Branches by ordinal position, so reordering the NaviMode constants changes which
            // branch runs; any ordinal above 2 throws.
            when (naviMode.ordinal) {
                0 -> {
                    stopOffTimer()
                }
                1 -> {
                    // The mode is set before the voice plays, so it changes even when no session
                    // or controller exists.
                    naviMode = NaviMode.ON_OFF_TIMER_ALART
                    if (navigationSession != null) {
                        var navigationController: NavigationController? = null
                        try {
                            // On LibraServiceInvalidException the controller stays null and the
                            // safe call below skips the voice.
                            navigationController = NavigationController.getInitializedInstance()
                        } catch (exception: LibraServiceInvalidException) {
                        }

                        navigationController?.playFixedGuidanceVoice(GuidanceVoiceType.BG_END_AFTER_5MIN)
                    }
                }
                2 -> {
                    val notificationManager = NotificationManagerWrapper(applicationContext)
                    // Cancels the notification whose id is currentState, with a null tag.
                    notificationManager.manager.cancel(null, currentState)

                    // バックグラウンドナビ終了の音声を鳴らす
                    if (navigationSession != null) {
                        var navigationController: NavigationController? = null
                        try {
                            navigationController = NavigationController.getInitializedInstance()
                        } catch (exception: LibraServiceInvalidException) {
                        }
                        navigationController?.playFixedGuidanceVoice(GuidanceVoiceType.BG_END)
                    }
                    // Runs after the end voice is requested and before positioning is stopped.
                    stopOffTimer()

                    if (navigationSession != null) {
                        var navigationController: NavigationController? = null
                        try {
                            navigationController = NavigationController.getInitializedInstance()
                        } catch (e: LibraServiceInvalidException) {
                        }
                        navigationController?.stopPositioning()
                    }
                    (application as NaviApplication).naviContext?.rootCallback?.let {
                        TimeUpdateManager.instance.removeTimeUpdateListener(it.outer)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
