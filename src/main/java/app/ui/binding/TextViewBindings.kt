/*
 * Data-binding adapters that turn nullable numbers, dates and resource ids into TextView text,
 * colour, size, typeface and compound drawables. Most text setters go through setTextIfChanged,
 * which skips the assignment when the text already matches, and show a placeholder such as "---"
 * or "--:--" for a null value. Distance text comes from DistanceFormatter or from the two private
 * lambda holders chosen in setDiffMeter. Durations in seconds go through setDuration, which
 * setDiffTime reuses with a "+" prefix.
 */
@file:JvmName("TextViewBindings")

package app.ui.binding

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import app.bike.badge.DistanceFormatter.distanceUnit
import app.bike.badge.DistanceFormatter.formatDistance as distance
import app.bike.badge.DistanceFormatter.formatDistanceCompact
import app.resource4.StringResources
import util.text.TextJoiner
import com.sysazo.local.bike.data.DateFormat
import java.util.Date
import kotlin.math.abs
import androidx.core.content.ContextCompat

@BindingAdapter("yenAmount")
fun TextView.setYenAmount(yen: Int) {
    // A negative amount counts as unknown; zero is shown as a normal amount.
    if (yen >= 0) {
        setTextIfChanged(context.getString(StringResources.yen, yen))
    } else {
        setTextIfChanged(context.getString(StringResources.unknown_yen))
    }
}

/**
 * All three attributes are required, so this adapter runs only when compact and noUnit are bound
 * as well.
 */
@BindingAdapter("formattedDistance", "compact", "noUnit")
fun TextView.setFormattedDistance(distanceMeter: Int?, compact: Boolean, noUnit: Boolean) {
    if (distanceMeter != null) {
        setTextIfChanged("${formatDistanceCompact(context, distanceMeter, compact, noUnit)}")
    } else {
        setTextIfChanged("---")
    }
}

@BindingAdapter("arriveAtTime")
fun TextView.setArriveAtTime(time: Date?) {
    if (time != null) {
        setTextIfChanged(context.getString(StringResources.arrive_at, DateFormat.TIME_SPLIT_COLON.toString(time)))
    } else {
        // A null time shows a dashed clock with 着 appended literally, instead of formatting the
        // arrive_at resource.
        setTextIfChanged("--:--" + "着")
    }
}

@BindingAdapter("timeText")
fun TextView.setTimeText(time: Date?) {
    if (time != null) {
        setTextIfChanged(DateFormat.TIME_SPLIT_COLON.toString(time))
    } else {
        setTextIfChanged("--:--")
    }
}

@BindingAdapter("distance")
fun TextView.setDistance(dist: Int?) {
    if (dist != null) {
        setTextIfChanged(distance(context, dist))
    } else {
        setTextIfChanged("---")
    }
}

@BindingAdapter("distance", "unit")
fun TextView.setDistanceWithSuffix(dist: Int?, unit: String?) {
    if (dist != null) {
        // A null unit appends nothing, so the text then matches what setDistance shows.
        setTextIfChanged(distance(context, dist) + (unit ?: ""))
    } else {
        setTextIfChanged("---")
    }
}

@BindingAdapter("distanceOrKmUnit")
fun TextView.setDistanceOrKmUnit(dist: Int?) {
    if (dist != null) {
        setTextIfChanged(distanceUnit(context, dist))
    } else {
        // A null distance shows the kilometre unit string alone, not a dash placeholder.
        setTextIfChanged(context.getString(StringResources.kilo_meter_unit))
    }
}

/**
 * Shows the signed distance difference, with or without the unit.
 */
@BindingAdapter("diffMeter", "withUnit", requireAll = false)
fun TextView.setDiffMeter(diff: Int, withUnit: Boolean = true) {
    val fn: (Context, Int) -> String = if (withUnit) DistanceFunction.DISTANCE_FUNCTION else DistanceNoUnitFunction.DISTANCE_NO_UNIT_FUNCTION
    // Only positive values get an explicit "+"; zero and negative values are passed to the
    // formatter as they are.
    if (diff > 0) {
        setTextIfChanged("+" + fn(context, diff))
    } else {
        setTextIfChanged(fn(context, diff))
    }
}

/**
 * Shows the signed time difference (seconds) as a duration; only a positive one gets an explicit "+".
 */
@BindingAdapter("diffTime")
fun TextView.setDiffTime(diffSecond: Int) {
    setDuration(diffSecond, if (diffSecond > 0) "+" else null, null)
}

/**
 * Convert distanceMeter value to distance .
 */
private object DistanceFunction {

    @JvmField
    val DISTANCE_FUNCTION = { context: Context, distanceMeter: Int ->
        distance(context, distanceMeter)
    }
}

/**
 * Convert distanceMeter value to distance except for unit.
 */
private object DistanceNoUnitFunction {

    @JvmField
    val DISTANCE_NO_UNIT_FUNCTION = { context: Context, distanceMeter: Int ->
        val absDistance = abs(distanceMeter)
        if (absDistance < 1000) {
            // Below 1 km the signed metre count is used, so -350 stays -350.
            context.getString(StringResources.meter_no_unit, distanceMeter)
        } else if (absDistance < 100000) {
            // The tiers test the absolute value but format the signed one, so -1500 gives -1.5
            // just as 1500 gives 1.5.
            val distanceKiloMeter = distanceMeter / 1000.0f
            // 小数点第2位を切り捨てて、第1位までにする。36.45 -> 36.4
            val distanceKiloMeterWithPoint = (distanceKiloMeter * 10).toInt() / 10.0f
            context.getString(StringResources.kilo_meter_no_unit, distanceKiloMeterWithPoint)
        } else {
            // From 100 km up, integer division drops the fraction entirely: 123456 m gives 123.
            context.getString(StringResources.kilo_meter_long_no_unit, distanceMeter / 1000)
        }
    }
}

/**
 * Convert duration value to duration string.
 *
 * @param duration The duration in second
 */
@BindingAdapter("duration", "durationPrefix", "durationSuffix")
fun TextView.setDuration(duration: Int, prefix: String? = null, suffix: String? = null) {
    // The thresholds use the absolute seconds, so -90 takes the minute branch just like 90.
    val absDuration = abs(duration)
    val prefixText = prefix ?: ""
    val suffixText = suffix ?: ""
    setTextIfChanged(
        when {
            // Anything under a minute shows 0 minutes, with no sign even for negative input.
            absDuration < 60 -> TextJoiner.join(prefixText, context.getString(StringResources.minute, 0), suffixText)
            absDuration < 3600 -> {
                // Division truncates toward zero: 150 s gives 2 and -150 s gives -2.
                val minute = duration / 60
                TextJoiner.join(prefixText, context.getString(StringResources.minute, minute), suffixText)
            }
            else -> {
                // Hours keep the sign while minutes come from the absolute value: -3900 s gives
                // hour -1 and minute 5, and 7260 s gives 2 and 1.
                val hour = duration / 3600
                val minute = absDuration % 3600 / 60
                TextJoiner.join(prefixText, context.getString(StringResources.hour_minute, hour, minute), suffixText)
            }
        })
}

/**
 * h時間m分
 */
@BindingAdapter("hour_minute_duration")
fun TextView.setHourMinuteDuration(minute: Int?) {
    if (minute != null) {
        val sb = StringBuilder()
        val hour = minute / 60
        // The hour part appears only when positive: 59 gives just minutes, and 125 gives 2 hours
        // and 5 minutes.
        if (hour > 0) {
            sb.append(context.getString(StringResources.hour, hour))
        }
        sb.append(context.getString(StringResources.minute, abs(minute) % 60))
        setTextIfChanged(sb.toString())
    } else {
        setTextIfChanged("---")
    }
}

/**
 * setText(@StringRes)のBinding版
 * 未指定の場合は空にする
 */
@BindingAdapter("tvString")
fun setTextResource(textView: TextView, @StringRes stringRes: Int?) {
    if (stringRes == null) {
        textView.setTextIfChanged("")
        return
    }

    // Unlike the null branch, setText(int) replaces the text unconditionally, without the equality
    // check.
    textView.setText(stringRes)
}

@BindingAdapter("textColorRes")
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

@BindingAdapter("textSizeRes")
fun setTextSizeRes(textView: TextView, @DimenRes res: Int?) {
    // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
    // again; res must be non-null.
    val sizePx = textView.resources.getDimension(res!!)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
}

@BindingAdapter("tvStartImageDrawable")
fun setStartDrawable(view: TextView, imageDrawable: Int?) {
    val drawables = view.compoundDrawables
    // Only the start slot is replaced, and a resource that loads as null keeps the current one;
    // imageDrawable must be non-null.
    val startDrawable = ContextCompat.getDrawable(view.context, imageDrawable!!)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    } ?: drawables[0]

    val endDrawable = drawables[2]
    view.setCompoundDrawables(
        startDrawable,
        drawables[1],
        endDrawable,
        drawables[3]
    )
}

@BindingAdapter("tvEndImageDrawable")
fun TextView.setEndDrawable(imageRes: Int?) {
    // A zero id leaves the drawables untouched; otherwise the start, top and bottom slots are
    // cleared and the end drawable gets its intrinsic bounds.
    if (imageRes!! == 0) return
    val endDrawable = ContextCompat.getDrawable(context, imageRes)
    setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
}

fun TextView.setUnderline() {
    if (true) {
        // OR-ing the flag in keeps all other paint flags as they were.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

/**
 * Equals [TextView.setText] but set text only if not same.
 */
fun TextView.setTextIfChanged(charSequence: CharSequence?) {
    // TextUtils.equals compares contents, so rebinding equal text makes no redundant setText call.
    if (!TextUtils.equals(text, charSequence)) {
        // Null input becomes empty text.
        text = charSequence ?: ""
    }
}

@BindingAdapter("setBoldIf")
fun setBold(view: TextView, isBold: Boolean) {
    // With a null typeface, the style applies to the default family, so any font set earlier is
    // replaced.
    if (isBold) {
        view.setTypeface(null, Typeface.BOLD)
    } else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("diff")
fun setDiffValue(textView: TextView, value: Int) {
    when {
        // Positive values use diff_plus; zero and negative values use plain toString, so -3 shows
        // as "-3".
        value > 0 -> textView.setTextIfChanged(textView.context.getString(StringResources.diff_plus, value.toString()))
        else -> textView.setTextIfChanged(value.toString())
    }
}
