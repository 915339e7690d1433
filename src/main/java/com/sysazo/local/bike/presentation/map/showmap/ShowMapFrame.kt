/*
 * A binding adapter that gives a view a ripple background over a rounded shape built from optional
 * stroke, fill and radius attributes. An omitted attribute arrives as null, which gives radius 0,
 * no fill or no stroke.
 */
package com.sysazo.local.bike.presentation.map.showmap

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.sysazo.local.bike.R

@BindingAdapter(value = ["frameStroke", "frameStrokeWidth", "frameSolid", "frameRadius"], requireAll = false)
fun setFrame(
    view: View,
    frameStroke: Int?,
    frameStrokeWidth: Float?,
    @ColorInt frameSolid: Int?,
    frameRadius: Float?,
) {
    val rippleColor = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.ripple_effect))
    val shape = GradientDrawable().apply {
        cornerRadius = frameRadius ?: 0f
        frameSolid?.let { setColor(it) }
        frameStroke?.let {
            // The width is truncated to whole pixels, so 1.5 becomes 1. Without a width,
            // density.toInt() is used, so a density of 2.75 gives 2 pixels.
            setStroke(
                frameStrokeWidth?.toInt()
                    ?: view.resources.displayMetrics.density.toInt() * 1,
                it,
            )
        }
    }
    view.background = RippleDrawable(rippleColor, shape, null)
}
