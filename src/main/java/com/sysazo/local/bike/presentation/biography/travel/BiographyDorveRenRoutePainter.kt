/*
 * Gives the route renderer three solid stroke painters, listed in the order outline, inner line
 * and centre line, each with its own color. Widths are set in density-independent units and
 * multiplied by the screen density. For example, a density of 2.0 gives strokes of 24, 12 and 6
 * pixels.
 */
package com.sysazo.local.bike.presentation.biography.travel

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator

/**
 * Colors are ARGB ints passed unchanged to NTNvGLStrokeSolidPainter.
 */
private const val TRAVEL_LOG_ROUTE_OUT_COLOR = -0xffaa79
private const val TRAVEL_LOG_ROUTE_IN_COLOR = -0xff0006
private const val TRAVEL_LOG_ROUTE_CENTER_COLOR = -0x4b0010

/** 旅行ログ用ルートを描画するPainterを取得 */
internal fun createDorveRenMainRoutePaint(context: Context): List<NTNvRoutePaintCreator> {
    // 縁取り、内側の線、中心線の3つの線を描画する
    val density = context.resources.displayMetrics.density
    // Each creator is an anonymous subclass that only overrides onCreatePainter, so the list
    // differs only in color and width.
    return listOf(
        // 縁取り
        object : NTNvRoutePaintCreator() {
            override fun onCreatePainter(): INTNvGLStrokePainter {
                // Builds a new painter on every call.
                return NTNvGLStrokeSolidPainter(TRAVEL_LOG_ROUTE_OUT_COLOR, 12.0f * density)
            }
        },
        // 内側の線
        object : NTNvRoutePaintCreator() {
            override fun onCreatePainter(): INTNvGLStrokePainter {
                return NTNvGLStrokeSolidPainter(TRAVEL_LOG_ROUTE_IN_COLOR, 6.0f * density)
            }
        },
        // 中心線
        object : NTNvRoutePaintCreator() {
            override fun onCreatePainter(): INTNvGLStrokePainter {
                return NTNvGLStrokeSolidPainter(TRAVEL_LOG_ROUTE_CENTER_COLOR, 3.0f * density)
            }
        }
    )
}
