package app.map.poi

import android.graphics.PointF
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import map.render.gl.GraphicContext

/**
 * An item the annotation layer places on the screen: an annotation, a POI label, a station label
 * or a group of station icons. The layer sorts the items by kind, forced state, priority and
 * ntjCode, gives each its screen position and keeps those that find free space.
 */
interface PoiItem {
    val location: NTGeoLocation

    /** Size of the item's box on the screen, in pixels. */
    val width: Float
    val height: Float

    /** Screen position set by the layer in the last frame. */
    val position: NTVector2

    /** Gets the touch first when drawn on top; true when the item used it. */
    fun dispatchTouch(event: TouchEvent): Boolean

    /** Forced items are placed before all others of the same kind preference. */
    val isForced: Boolean

    /** Items that take part in collision get a dot drawn under them. */
    val isCollisionEnabled: Boolean

    val ntjCode: Int
    val priority: Int

    /** Anchor code of the box around the position: 1-3 top, 4-6 middle, 7-9 bottom row. */
    val origin: Int

    /** Shift of the box from the position, in pixels. */
    val offset: PointF

    /** Rotation of the item; unrotated (0) items win ties. */
    val angle: Int

    fun setPosition(position: NTVector2)

    val kind: PoiKind

    fun draw(graphicContext: GraphicContext, env: MapContext2)

    /**
     * What an item is, which decides how the layer places it. Preferred kinds claim screen space
     * before all others: the station labels.
     */
    enum class PoiKind(val preferred: Boolean) {
        TOWN_ICON(false),
        POI_ANNOTATION(false),
        POI_TEXT(false),
        POI_ICON(false),
        RENDER_CIRCLE(false),
        NOTE_ANNOTATION(false),
        STATION_POINT_ICON(true),
        STATION_POINT_TEXT(true),
    }
}
