/*
 * Logs a select-content analytics event and then requests an in-app review for the fragment's host
 * activity; it returns before logging when the fragment has no activity.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import app.map.control.MapController
import app.bike.badge.InAppReviewHelper

class InAppReviewDeviceActionItem : DeviceActionItem() {
    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val activity = currentFragment.activity ?: return
        AnalyticsLogger.logSelectContent(
            "アプリ内レビュー",
            "音声案内終了"
        )
        InAppReviewHelper.request(activity)
    }
}
