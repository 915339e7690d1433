/*
 * Icon form of a station point label. It passes location, code, property and click handler to
 * StationPointItem, takes its offset from the icon paint, uses a fixed origin of 5 and is never
 * forced.
 */
package app.map.poi

import android.content.Context
import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointData
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteIconPaint

class StationPointIconItem(
    context: Context,
    location: NTGeoLocation,
    ntjCode: Int,
    val iconPaint: NTNvPaletteIconPaint,
    property: NTStationPointProperty,
    onClick: (NTStationPointData, NTVector2) -> Unit,
) : StationPointItem(
    context,
    location,
    ntjCode,
    property,
    onClick,
) {
    override val isForced: Boolean
        get() = false
    override val kind: PoiItem.PoiKind
        get() = PoiItem.PoiKind.STATION_POINT_ICON
    /**
     * The same fixed origin value that StationPointGroup reports.
     */
    override val origin: Int
        get() = 5
    /**
     * Read from iconPaint on each access rather than stored at construction.
     */
    override val offset: PointF
        get() = iconPaint.offset
}
