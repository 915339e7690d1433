/*
 * Carries a text annotation's ntjCode, its palette annotation paint and a Bitmap for it.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import android.graphics.Bitmap
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint

data class NTStationPointTextObjectData(
    val ntjCode: Long,
    val paint: NTNvPaletteAnnotationPaint,
    val bitmap: Bitmap
)
