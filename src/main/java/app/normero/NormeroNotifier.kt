/*
 * Shows a single browser-opening notification the first time a reported position falls inside the
 * geofence rectangle held in geofenceResponse, then logs a send event. Callers assign
 * geofenceResponse and then call notifyIfInsideArea for each position. A chain of early returns
 * skips the work while guidance is on, when the response is absent, invalid, excludes highways or
 * has no url, when the sent flag is already stored, or when the point lies outside. Once the
 * notification is posted, the stored flag makes every later call return early.
 */
package app.normero

import android.content.Context
import app.map.control.MapController
import app.util8.disposeIfNotDisposed
import com.sysazo.local.bike.data.experimental.GeofenceResponse
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.NotificationPriorities
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import io.reactivex.disposables.Disposable
import notification2.DriveNotifier

class NormeroNotifier(
    private val mapStateController: MapController,
    private val experimentalUseCase: ExperimentalUseCase,
    private val logUseCase: LogUseCase
) {
    var geofenceResponse: GeofenceResponse? = null
    private var subscription: Disposable? = null

    private companion object {
        const val INITIAL_VALUE = 0
    }

    private fun sendNormeroEvent(event: String) {
        // Drops any earlier log request so that only the latest one is held in subscription.
        subscription.disposeIfNotDisposed()
        subscription = logUseCase.sendEmptyLog(
            "tag" to "normero2022",
            "event" to event
        ).subscribe({}, IgnoreErrorConsumer())
    }

    fun notifyIfInsideArea(
        context: Context?,
        latE6: Int,
        lonE6: Int,
        isHighway: Boolean
    ) {
        if (mapStateController.isGuidanceEnabled()) {
            return
        }
        val geofenceRes = geofenceResponse ?: return
        if (geofenceRes.isInvalidData) {
            return
        }
        if (!geofenceRes.pushOnHighway && isHighway) {
            return
        }
        if (experimentalUseCase.isSentNormeroNotification()) {
            return
        }

        // Only notify while the position lies inside the geofence rectangle
        if ((latE6 !in geofenceRes.bottom..geofenceRes.top) ||
            (lonE6 !in geofenceRes.left..geofenceRes.right)
        ) {
            // Both ranges are inclusive: with bottom 100 and top 200, a latE6 of 200 passes and
            // 201 returns here.
            return
        }

        val url = geofenceRes.url ?: return
        val title = experimentalUseCase.getNormeroNotificationTitle()
        val message = experimentalUseCase.getNormeroNotificationMessage()
        val notifier = DriveNotifier(
            channel = DriveNotificationChannel.EXPERIMENTAL,
            notifyId = 7000,
            title = title,
            message = message,
            deviceTagUrl = "device:openbrowser?url=$url",
            priority = NotificationPriorities.MAX
        )
        // Without a context nothing is built or posted, and the sent flag stays unset.
        notifier.show(context ?: return)
        notifier.postNotification()
        experimentalUseCase.saveSentNormeroNotification(true)
        sendNormeroEvent("send")
    }
}
