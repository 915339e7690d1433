/*
 * Text form of a station point label. Forcing and origin come from the annotation text paint. Size
 * and offset come from the label inherited from the base class. Taps are handled by
 * StationPointItem.
 */
package app.map.poi

import android.content.Context
import android.graphics.PointF
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.stationpoint.type.NTStationPointData
import com.sysazo.components.map3.render.ndk.palette.NTNvPaletteAnnotationPaint

class StationPointTextItem(
    context: Context,
    location: NTGeoLocation,
    ntjCode: Int,
    val textPaint: NTNvPaletteAnnotationPaint,
    property: NTStationPointProperty,
    onClick: (NTStationPointData, NTVector2) -> Unit,
) : StationPointItem(
    context,
    location,
    ntjCode,
    property,
    onClick,
) {
    /**
     * Follows the paint's isForce flag on each read.
     */
    override val isForced: Boolean
        get() = textPaint.isForce
    override val kind: PoiItem.PoiKind
        get() = PoiItem.PoiKind.STATION_POINT_TEXT
    /**
     * While label.size is null, width and height report 0f instead of failing.
     */
    override val width: Float
        get() = label.size?.width ?: 0f
    override val height: Float
        get() = label.size?.height ?: 0f
    override val origin: Int
        get() = textPaint.origin
    /**
     * Unlike the icon form, the offset comes from the label rather than the paint.
     */
    override val offset: PointF
        get() = label.offset
}
