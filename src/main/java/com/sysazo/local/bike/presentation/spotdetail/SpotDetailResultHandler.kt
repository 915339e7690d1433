/*
 * Handles the results of a check-in rally sync and binds the service-area facilities text. After
 * saved data comes back, syncSuccessList tells the sync listener, then deletes the spots that
 * synced successfully through the travel use case. For each rally the response marks complete, it
 * builds an in-app deep link and shows and posts a notification through the root activity. It
 * reads and replaces the retry subscription held on the CheckInRallySync object.
 */
package com.sysazo.local.bike.presentation.spotdetail

import android.net.Uri
import android.widget.TextView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTag
import com.sysazo.local.bike.data.deviceaction.DeviceTagNativeContentsPageType
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.NotificationPriorities
import com.sysazo.local.bike.data.sapa.SapaFacilities
import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import notification2.DriveNotifier
import app.checkin.rally.CheckInRallySync
import app.checkin.rally.RallyCompleteRunnable
import app.checkin.rally.IgnoreErrorConsumer
import app.util8.disposeIfNotDisposed

    /**
     * Wraps the single facilities value in a one-item list, so the list-based text setter can be
     * reused.
     */
    internal fun bindSapaFacilities(sapaFacilityTextView: TextView, facilities: SapaFacilities) =
        setSpotDetailSapaFacilityTextList(sapaFacilityTextView, listOf(facilities))

    internal fun syncSuccessList(checkInRallySync: CheckInRallySync, saveData: CheckInListSavedResponse) {
        val syncListener = checkInRallySync.syncListener
        val detailEntities = checkInRallySync.detailEntities
        // The listener is told before either list is checked. Entries in successList with a null
        // spotId are skipped.
        syncListener?.onCompleteSync(R.string.check_in_rally_success_message_sync_data)

        // 削除
        saveData.successList?.mapNotNull { it.spotId }?.takeIf { it.isNotEmpty() }?.let { spotList ->
            checkInRallySync.retrySubscription.disposeIfNotDisposed()
            // The old subscription is disposed before the new one is stored, so only the latest
            // delete stays subscribed; completion and errors both go to the fixed handlers and are
            // not reported back.
            checkInRallySync.retrySubscription =
                checkInRallySync.travelInfoUseCase.delete(spotList).subscribe(RallyCompleteRunnable(), IgnoreErrorConsumer())
        }

        saveData.completeList?.takeIf { it.isNotEmpty() }?.forEach {
            // A null isComplete counts as not complete, so the rally is skipped.
            if (it.isComplete == true) {
                // Both values come from the first detail entity whose rallyId matches; if none
                // matches, both are null and no notification is made.
                val travelId = detailEntities.find { item -> item.rallyId == it.rallyId }?.travelMasterId
                val title = detailEntities.find { item -> item.rallyId == it.rallyId }?.title
                val rallyId = it.rallyId

                // A notification needs all three values and a non-null root activity; if any is
                // missing, that rally is dropped silently.
                if (travelId != null && title != null && rallyId != null) {
                    checkInRallySync.rootActivity?.let { rootActivity ->
                        val deepLink = Uri.Builder().apply {
                            path("device:${DeviceTag.NATIVE_CONTENTS.tag}")
                            appendQueryParameter(DeviceTagParameter.PAGE.parameter, DeviceTagNativeContentsPageType.TRAVEL_RALLY_DETAIL.type)
                            appendQueryParameter(DeviceTagParameter.TRAVEL_MASTER_ID.parameter, travelId)
                            appendQueryParameter(DeviceTagParameter.TRAVEL_RALLY_ID.parameter, rallyId)
                        }
                        // Decoding turns the percent-encoded query values back into plain text,
                        // and that decoded string is handed to the notifier as its link.
                        Uri.decode(deepLink.build().toString()).run {
                            DriveNotifier(
                                DriveNotificationChannel.TRAVEL_RALLY_COMPLETE,
                                1200,
                                rootActivity.getString(R.string.check_in_rally_complete_notification_title),
                                rootActivity.getString(R.string.check_in_rally_complete_notification_message, title),
                                this,
                                NotificationPriorities.MAX
                            )
                        }.also {
                            // The same notifier is shown on the activity first and then posted.
                            it.show(rootActivity)
                            it.postNotification()
                        }
                    }
                }
            }
        }
    }
