/*
 * Keeps BackgroundNaviService bound while binding is enabled and, once the service connects,
 * promotes it to the foreground with a notification built from the AlarmRecord setting. execute
 * must run before bindService or the connection callback, since both rely on setting and
 * bindEnabled. The notification names the current route's destination, falling back to a default
 * string, and carries a stop action aimed at BackgroundNaviActionService. Disconnection turns the
 * service's navi mode off and cancels its off timer, and onStop unbinds.
 */
package com.sysazo.navi.manager

import app.alarm.AlarmRecord
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.sysazo.libra.exception.LibraServiceInvalidException
import com.sysazo.navi.NaviContext
import com.sysazo.navi.service.BackgroundNaviActionService
import com.sysazo.navi.service.BackgroundNaviService
import service.NavigationController
import java.util.concurrent.TimeUnit
import app.navigation.guidance.NaviTask
import app.navigation.guidance.NaviSessionController
import app.drawable.AppInitializer
import app.drawable.DrawableIds
import app.drawable.StringResources
import app.service.ForegroundNotifier
import navimode.NaviMode
import app.util8.getDisplayName

class BackgroundNaviManager(naviContext: NaviContext) : NaviTask(naviContext) {

    /**
     * Non-null only between a service connection and the next unbind or disconnect; bindService
     * returns early while it is set.
     */
    var binder: BackgroundNaviService.LocalBinder? = null

    /**
     * Mirrors the result of bindService, so unbindService is called only for a connection the
     * system accepted.
     */
    private var isBound: Boolean = false

    /**
     * 通知設定を保持
     */
    lateinit var setting: AlarmRecord

    /**
     * バインドするか否か
     */
    var bindEnabled: Boolean = false

    /**
     * タイムアウトするまでの時間
     */
    var idleTimeoutMillis: Long = TimeUnit.HOURS.toMillis(1)

    /**
     * ライブラリのナビゲーションコントローラー
     */
    var libraManager: NaviSessionController? = null

    override fun execute(naviInitializer: AppInitializer) {
        libraManager = context.naviComponent
        setting = naviInitializer.settingInitializer.setting
        // setting.repeating decides whether bindService binds at all, and setting.triggerTime
        // becomes the idle timeout.
        bindEnabled = setting.repeating
        idleTimeoutMillis = setting.triggerTime
    }

    override fun onStop() {
        unbindService()
    }

    fun bindService() {
        if (binder != null) {
            return // バインド済み
        }

        if (!bindEnabled) {
            return // バインドしない
        }

        // BIND_AUTO_CREATE starts the service if needed; a false return leaves isBound false, and
        // no connection callback follows.
        isBound = context.bindService(
            Intent(context, BackgroundNaviService::class.java),
            backgroundNaviConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    fun unbindService() {
        // Unbinds whenever a bind was made; clearing the binder lets bindService bind again.
        if (isBound) {
            context.unbindService(backgroundNaviConnection)
            isBound = false
        }
        binder = null
    }

    val backgroundNaviConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            binder = service as BackgroundNaviService.LocalBinder
            binder?.run {
                with(this.service) {
                    // setting.minute serves as both the foreground notification id and the
                    // service's currentState; startForeground rejects an id of 0.
                    val notificationId = setting.minute
                    val notification = createNotification()
                    currentState = notificationId

                    // API 29 and above go through ForegroundNotifier; earlier versions call the
                    // service's startForeground directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ForegroundNotifier.startForeground(
                                this@with,
                                notificationId,
                                notification
                        )
                    } else {
                        startForeground(
                                notificationId,
                                notification
                        )
                    }
                }
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder?.run {
                with(this.service) {
                    naviMode = NaviMode.OFF
                    // The lock is the service instance, so the cancel and the reset stay together
                    // relative to other code that locks on that service.
                    synchronized(this) {
                        offTimer?.cancel()
                        offTimer = null
                    }
                }
            }
            // With the binder cleared, bindService no longer returns early.
            binder = null
        }
    }

    private fun createNotification(): Notification {
        return NotificationCompat.Builder(
            context,
            setting.channelId
        ).apply {
            setCategory(setting.notificationAttribute)
            setSmallIcon(setting.hour)

            // 2 is NotificationCompat.PRIORITY_MAX.
            setPriority(NotificationCompat.PRIORITY_MAX)

            // If getting the session throws LibraServiceInvalidException, the session is treated
            // as absent and the title falls back to the default destination string.
            val guidanceSession = try {
                NavigationController.getInitializedInstance()
            } catch (e: LibraServiceInvalidException) {
                null
            }
            // Any null link, from session to route, section, spot or name, yields the default
            // string.
            val destinationName = guidanceSession?.getGuidanceRoute()
                ?.section
                ?.getDestinationSpot()
                ?.getDisplayName() ?: context.getString(StringResources.destination_spot)

            setContentTitle(destinationName)
            setContentText(
                context.getString(StringResources.background_navigation_notification_description)
            )
            setContentIntent(setting.intent)

            // The stop button sends the STOP_NAVIGATION action to BackgroundNaviActionService;
            // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
            addAction(
                    DrawableIds.mapmenu_routedelete_normal,
                    context.getString(StringResources.background_navigation_notification_button_text),
                    PendingIntent.getService(
                            context,
                        100001,
                        Intent(
                            "com.sysazo.service.STOP_NAVIGATION",
                            null,
                            context,
                            BackgroundNaviActionService::class.java
                        ),
                        PendingIntent.FLAG_IMMUTABLE
                    )
            )
        }.build()
    }
}
