/*
 * Provides data-binding adapters for route summary text views: a signed time difference, a route
 * label styled by road type and caution tab, and an unavailable ETC fare line that appears only
 * for a positive amount. Attributes left out under requireAll = false arrive as false or null.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import app.ui.binding.setTextIfChanged
import app.util8.getThemeColor
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel

@BindingAdapter(
    value = [
        "necessaryDiffTime",
    ]
)
/**
 * The value is formatted into a string resource. For example, null becomes "---", 0 becomes "±0",
 * 5 becomes "+5", and -3 becomes "-3", since toString already supplies the minus sign.
 */
fun setNecessaryDiffTime(textView: TextView, necessaryDiffTime: Int?) {
    val displayText = if (necessaryDiffTime == null) {
        "---"
    } else {
        textView.context.getString(
            R.string.route_result_summary_diff_time,
            when {
                necessaryDiffTime == 0 -> "±0"
                necessaryDiffTime > 0 -> "+$necessaryDiffTime"
                else -> necessaryDiffTime.toString()
            }
        )
    }
    textView.setTextIfChanged(displayText)
}

@BindingAdapter(
    value = [
        "isHighway",
        "routeNumber",
        "cautionTab",
    ],
    requireAll = false
)
/**
 * The AVOIDANCE tab overrides the text color and background. BEFORE_AVOIDANCE only changes the
 * text and keeps the highway or ordinary styling.
 */
fun setRouteLabel(
    textView: TextView,
    isHighway: Boolean,
    routeNumber: Int?,
    cautionTab: RouteTabViewModel.CautionTab?
) {
    val context = textView.context
    textView.setTextColor(
        context.getThemeColor(
            when (cautionTab) {
                RouteTabViewModel.CautionTab.AVOIDANCE -> R.attr.tab_caution_avoidance_text_icon
                else -> if (isHighway)
                    R.attr.label_route_highway_text_icon
                else
                    R.attr.label_route_ippan_text_icon
            }
        )
    )
    textView.setBackgroundResource(
        when (cautionTab) {
            RouteTabViewModel.CautionTab.AVOIDANCE -> R.drawable.route_result_summary_caution_avoidance_background
            else -> if (isHighway)
                R.drawable.route_result_summary_highway_background
            else
                R.drawable.route_result_summary_ordinary_background
        }
    )
    // Applies the OpenType vertical alternates feature to the label's glyphs.
    textView.fontFeatureSettings = VERTICAL_GLYPH_FONT_FEATURE
    textView.text = when (cautionTab) {
        RouteTabViewModel.CautionTab.BEFORE_AVOIDANCE -> context.getString(R.string.route_result_tab_route_before_caution_avoidance)
        RouteTabViewModel.CautionTab.AVOIDANCE -> context.getString(R.string.route_result_tab_route_caution_avoidance)
        else -> if (isHighway) {
            // routeNumber can be null when the attribute is omitted, and the format string
            // receives that null.
            context.getString(R.string.route_result_tab_route_name_highway, routeNumber)
        } else {
            context.getString(R.string.route_result_tab_route_name_ordinary, routeNumber)
        }
    }
}

@BindingAdapter(
    value = [
        "unavailableEtcTotalFare",
    ],
    requireAll = false
)
/**
 * Null, zero and negative amounts clear and hide the view. For example, 0 hides it, while 1200
 * fills the fare string and shows it.
 */
fun setUnavailableEtcTotalFare(textView: TextView, unavailableEtcTotalFare: Int?) {
    if (unavailableEtcTotalFare != null && unavailableEtcTotalFare > 0) {
        textView.text = textView.context.getString(
            R.string.route_result_etc_unavailable_total_fare,
            unavailableEtcTotalFare
        )
        textView.isVisible = true
    } else {
        textView.text = ""
        textView.isVisible = false
    }
}

private const val VERTICAL_GLYPH_FONT_FEATURE = "vert"
