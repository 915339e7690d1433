package com.sysazo.auto.screen.navigation

import android.content.Context
import com.sysazo.auto.R
import app.carlocation.RoadType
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
        return when (viewData?.guidePoint?.inRoadType) {
            RoadType.HIGHWAY -> R.color.guide_platinum
            else -> {
                getDistanceColor(viewData, colors, distances)
            }
        }
    }

    /**
     * The color of the first distance band (R.array.guide_background_distance, in metres) that
     * reaches the point's distance: 250 m gives the near color, 800 m the middle one. Beyond the
     * last band, or with no point, the last color is used.
     */
    private fun getDistanceColor(viewData: PassingPoint?, colors: IntArray?, distances: IntArray?): Int {
        val colorList = colors ?: return R.color.guide_blue
        if (colorList.isEmpty()) return R.color.guide_blue
        val distance = viewData?.distanceMeters ?: return colorList.last()
        val band = distances?.indexOfFirst { it >= 0 && distance <= it } ?: -1
        return colorList.getOrElse(band) { colorList.last() }
    }
}
