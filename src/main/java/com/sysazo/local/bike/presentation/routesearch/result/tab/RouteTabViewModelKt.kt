/*
 * Data-binding adapters for route tab text. One shows a minute value either as an hour-minute
 * duration or as a signed difference, and the other fills a route-name string resource with a
 * number. Both write through setTextIfChanged.
 */
@file:JvmName("RouteTabViewModelKt")

package com.sysazo.local.bike.presentation.routesearch.result.tab

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import app.ui.binding.setHourMinuteDuration
import app.ui.binding.setTextIfChanged
import app.resource4.StringResources

@BindingAdapter("hourMinuteOrDiff", "enableDiffTime", requireAll = true)
fun setHourMinuteOrDiff(textView: TextView, minute: Int?, enableDiffTime: Boolean) {
    // A null value shows the placeholder dashes, whichever mode is set.
    if (minute == null) {
        textView.setTextIfChanged("---")
        return
    }

    if (!enableDiffTime) {
        textView.setHourMinuteDuration(minute)
        return
    }

    // Examples: 0 gives "±0", 5 gives "+5", and -3 gives "-3", since the minus sign comes from the
    // number itself.
    val diffTime = when {
        minute == 0 -> "±0"
        minute > 0 -> "+$minute"
        else -> "$minute"
    }
    val text = textView.context.getString(StringResources.diff_minute, diffTime)
    textView.setTextIfChanged(text)
}

@BindingAdapter("routeName", "routeNum", requireAll = true)
fun setRouteSummaryName(textView: TextView, @StringRes routeNameResId: Int?, routeNum: Int?) {
    // If either value is null, the text is left as it was.
    if (routeNameResId == null || routeNum == null) return
    val text = textView.context.getString(routeNameResId, routeNum)
    textView.setTextIfChanged(text)
}
