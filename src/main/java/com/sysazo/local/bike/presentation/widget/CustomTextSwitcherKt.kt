/*
 * Helpers that format values and pass them to CustomTextSwitcher. The setSwitchText pair use the
 * one-argument setText and its automatic direction. The setDiff extensions colour the incoming
 * view, then animate from the top.
 */
@file:JvmName("CustomTextSwitcherKt")

package com.sysazo.local.bike.presentation.widget

import android.widget.TextView
import androidx.annotation.StringRes
import app.bike.badge.DistanceFormatter.formatDistance as distance
import app.util8.getThemeColor
import com.sysazo.local.bike.R

fun setSwitchText(textSwitcher: CustomTextSwitcher, @StringRes string: Int) {
    textSwitcher.setText(textSwitcher.context.getString(string))
}

fun setSwitchText(textSwitcher: CustomTextSwitcher, string: String) {
    textSwitcher.setText(string)
}

/**
 * 0 becomes "±" plus the yen string and 300 becomes "+" plus it; negative amounts get no added
 * prefix.
 */
fun CustomTextSwitcher.setDiffCharge(charge: Int, color: Int) {
    val text = when {
        charge == 0 -> "±" + context.getString(R.string.yen, charge)
        charge > 0 -> "+" + context.getString(R.string.yen, charge)
        else -> context.getString(R.string.yen, charge)
    }

    (nextView as TextView).setTextColor(context.getThemeColor(color))
    // The colour goes on nextView first because TextSwitcher.setText writes into the next view and
    // then shows it.
    setText(text, true)
}

fun CustomTextSwitcher.setDiffMeter(meter: Int, color: Int) {
    // The plus sign is appended after the formatted distance; zero and negatives get no marker.
    val text = if (meter > 0) {
        distance(context, meter) + "+"
    } else {
        distance(context, meter)
    }
    (nextView as TextView).setTextColor(context.getThemeColor(color))
    setText(text, true)
}

fun CustomTextSwitcher.setDiffMinute(minute: Int, color: Int) {
    // 5 becomes "+5", -5 stays "-5" and 0 becomes "±0" before insertion into the diff_minute
    // string.
    val text = context.getString(R.string.diff_minute, if (minute == 0) "±0" else if (minute > 0) "+$minute" else "$minute")
    (nextView as TextView).setTextColor(context.getThemeColor(color))
    setText(text, true)
}
