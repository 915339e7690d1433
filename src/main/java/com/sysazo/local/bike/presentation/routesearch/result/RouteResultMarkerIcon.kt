/*
 * Renders a drawable resource into a square ARGB_8888 bitmap for a route result marker. It returns
 * null when DrawableLoader cannot load the drawable.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import drawables.DrawableLoader
import kotlin.math.roundToInt

internal const val ROUTE_RESULT_MARKER_ICON_SIZE_DP = 24

internal fun createRouteResultMarkerIconBitmap(
    context: Context,
    @DrawableRes drawableResId: Int,
): Bitmap? {
    val drawable = DrawableLoader.loadDrawable(context, drawableResId) ?: return null
    val metrics = context.resources.displayMetrics
    // The size is converted from dp to pixels and rounded, so a density of 2.625 gives 24 × 2.625
    // = 63 px.
    val size = (ROUTE_RESULT_MARKER_ICON_SIZE_DP * metrics.density).roundToInt()

    return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { bitmap ->
        bitmap.density = metrics.densityDpi
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
    }
}
