/*
 * Renders a feature-course spot as a bitmap icon. The layout is inflated, filled with the icon and
 * an optional number, then measured, laid out and drawn into an ARGB_8888 bitmap before BaseMarker
 * receives it. The marker is centered on the spot's coordinate.
 */
package com.sysazo.map.manager.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysazo.local.bike.data.Spot
import com.sysazo.map.MapContext
import map.traffic.AnchorPosition
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import app.util8.toGeoLocation

class FeatureCourseSpotMarker internal constructor(
    context: MapContext,
    val spot: Spot,
    iconRes: Int,
    number: Int
) : BaseMarker(
    context,
    MarkerType.FEATURE_COURSE_SPOT,
    LayoutInflater.from(context).inflate(LayoutRes.widget_feature_course_spot_marker, null).let {
        ((it.findViewById(IdRes.feature_course_spot_marker_icon)) as ImageView).setImageResource(
            iconRes
        )
        val numberView = it.findViewById<TextView>(IdRes.feature_course_spot_marker_number)
        /**
         * A number of 0 or below hides the number view with GONE, so it takes no space when the
         * layout is measured.
         */
        if (number > 0) {
            numberView.text = number.toString()
            numberView.visibility = View.VISIBLE
        } else {
            numberView.visibility = View.GONE
        }
        /**
         * UNSPECIFIED in both directions lets the view take its natural size, and that size
         * becomes the bitmap's width and height.
         */
        it.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            // layout must run before draw so the children have positions on the canvas.
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            it.draw(canvas)
        }
    },
    spot.coord.toGeoLocation()
) {
    init {
        setGravity(AnchorPosition.CENTER)
    }
}
