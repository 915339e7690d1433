/*
 * Pairs an icon's ntjCode with the palette icon paint used for it.
 */
package com.sysazo.components.map3.render.manager.stationpoint.type

import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteIconPaint

data class NTStationPointIconObjectData(val ntjCode: Long, val paint: NTNvPaletteIconPaint)
