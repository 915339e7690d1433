/*
 * Supplies a fixed list of two route stroke painter creators: a black solid stroke 3
 * density-scaled units wide, then a white one 1.5 units wide.
 */
package com.sysazo.local.bike.presentation.touringroad

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator

@Suppress("LocalVariableName")
class TouringRoadRoutePainter(
    private val context: Context,
) {
    val paint = let {
        val B =
            object : NTNvRoutePaintCreator() {
                override fun onCreatePainter(): INTNvGLStrokePainter {
                    val scale = context.resources.displayMetrics.density
                    // The ARGB literal exceeds Int range, so it is a Long converted with toInt; at
                    // density 2.0 this width is 6 pixels, against 3 for the white stroke.
                    return NTNvGLStrokeSolidPainter(0xff000000.toInt(), scale * 3)
                }
            }
        val W =
            object : NTNvRoutePaintCreator() {
                override fun onCreatePainter(): INTNvGLStrokePainter {
                    val scale = context.resources.displayMetrics.density
                    return NTNvGLStrokeSolidPainter(0xffffffff.toInt(), scale * 1.5f)
                }
            }
        listOf(
            B,
            W,
        )
    }
}
