/*
 * Fragment base that reports a Firebase screen_view on every resume, taking the screen name from a
 * string resource that subclasses supply.
 */
package com.sysazo.local.bike.presentation

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger

abstract class SendAnalyticsScreenParamFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * The default null skips logging entirely; override it to return a resource ID.
     */
    @StringRes
    open fun getScreenNameResId(): Int? = null

    override fun onResume() {
        super.onResume()
        getScreenNameResId()?.let { resId ->
            val screenName = getString(resId)
            // Sends a screen_view event; any failure is swallowed
            try {
                val bundle = Bundle()
                bundle.putString("screen_name", screenName)
                // Records wall-clock milliseconds at resume, so every return to the fragment logs
                // a separate event.
                bundle.putLong("timestamp", System.currentTimeMillis())
                AnalyticsLogger.firebaseAnalytics.logEvent("screen_view", bundle)
            } catch (e: Exception) {
                e.stackTraceToString()
            }
        }
    }
}
