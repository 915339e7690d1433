package com.sysazo.auto.screen.navigation

import android.content.Context
import com.sysazo.auto.R
import app.carlocation.RoadType
import display.DistanceFormatter
import app.guidepoint.PassingPoint

internal object GuideBackgroundColor {

    /**
     * Read from resources on the first call, then reused for every later call.
     */
    private var colors: IntArray? = null
    private var distances: IntArray? = null

    fun getColor(context: Context, viewData: PassingPoint?): Int {
        if (colors == null) {
            val colorsTypedArray = context.resources.obtainTypedArray(R.array.guide_background_colors)
            // Entries that are not resources fall back to guide_blue, and distance entries that
            // are not integers become -1.
            colors = (0 until colorsTypedArray.length())
                .map { colorsTypedArray.getResourceId(it, R.color.guide_blue) }
                .toIntArray()
            colorsTypedArray.recycle()
        }
        if (distances == null) {
            val distsTypedArray = context.resources.obtainTypedArray(R.array.guide_background_distance)
            distances = (0 until distsTypedArray.length())
                .map { distsTypedArray.getInteger(it, -1) }
                .toIntArray()
            distsTypedArray.recycle()
        }
        // Returns a color resource id. Highway points always use platinum; any other point,
        // including a null viewData, gets a distance-based color.
        return when (viewData?.guidePoint?.type) {
            RoadType.HIGHWAY -> R.color.guide_platinum
            else -> {
                DistanceFormatter.getGuideColor(context, viewData, colors, distances)
            }
        }
    }
}
