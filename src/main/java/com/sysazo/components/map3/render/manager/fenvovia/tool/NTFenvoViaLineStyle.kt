/*
 * Bundles an inner and an outer stroke style for one line. When none are given, it defaults to a
 * narrow dark inner stroke and a wider white outer stroke.
 */
package com.sysazo.components.map3.render.manager.fenvovia.tool

import android.content.Context
import android.graphics.Color
import app.map.stroke.SolidStrokeStyle
import app.map.stroke.StrokeStyle

class NTFenvoViaLineStyle(
        val context: Context,
        private val inStyle: StrokeStyle = createDefaultInStyle(context),
        private val outStyle: StrokeStyle = createDefaultOutStyle(context)
) {

    fun getInStyle() = inStyle

    fun getOutStyle() = outStyle

    companion object {

        fun createDefaultInStyle(context: Context): SolidStrokeStyle {
            // Width scales with screen density, so 4 at density 2.0 gives 8 pixels. The outer
            // default uses 8, twice this width.
            val width = 4.0f * context.resources.displayMetrics.density
            return SolidStrokeStyle(Color.rgb(40, 40, 40), width, true)
        }

        fun createDefaultOutStyle(context: Context): SolidStrokeStyle {
            val width = 8.0f * context.resources.displayMetrics.density
            return SolidStrokeStyle(Color.rgb(255, 255, 255), width, true)
        }
    }
}
