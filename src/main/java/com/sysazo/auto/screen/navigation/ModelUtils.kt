/*
 * Turns resources, views and meter counts into Car App Library model objects: icons,
 * offscreen-rendered view bitmaps and rounded display distances.
 */
package com.sysazo.auto.screen.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.core.graphics.drawable.IconCompat
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.core.content.ContextCompat

/**
 * Resource icons are tinted white, while the bitmap overload keeps the bitmap's own colors.
 */
internal fun createCarIcon(context: Context, @DrawableRes icon: Int): CarIcon {
    return CarIcon.Builder(
        IconCompat.createWithResource(context, icon)
            .setTint(ContextCompat.getColor(context, android.R.color.white))
    ).build()
}

internal fun createCarIcon(bitmap: Bitmap): CarIcon {
    return CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build()
}

/**
 * UNSPECIFIED specs size the view to its content. Layout must come before draw so children are
 * placed. A zero measured width or height makes createBitmap throw.
 */
internal fun convertViewToBitmap(view: View, needAlpha: Boolean = false): Bitmap {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight,
        if (needAlpha) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.draw(canvas)

    return bitmap
}

internal fun createDistance(meter: Int): Distance {
    // Round to the nearest 10 meters
    var distance = (meter + 5) / 10 * 10
    // Example: 1234 m rounds to 1230, km is 1, and 230 * 0.01 truncates to 2, giving 1.2 km. 995 m
    // rounds to 1000 and shows as 1.0 km. From 10 km on, whole kilometers are used, capped at
    // 9999.
    return distance.let {
        val km = it / 1000
        if (km == 0) {
            Distance.create((it % 1000).toDouble(), Distance.UNIT_METERS)
        } else {
            if (km < 10) {
                Distance.create(
                    "$km.${BigDecimal((it % 1000) * 0.01).setScale(0, RoundingMode.DOWN)}".toDouble(), Distance.UNIT_KILOMETERS_P1
                )
            } else {
                if (km < 1000) {
                    Distance.create(km.toDouble(), Distance.UNIT_KILOMETERS)
                } else {
                    if (km < 10000) {
                        Distance.create(km.toDouble(), Distance.UNIT_KILOMETERS)
                    } else {
                        Distance.create(9999.0, Distance.UNIT_KILOMETERS)
                    }
                }
            }
        }
    }
}
