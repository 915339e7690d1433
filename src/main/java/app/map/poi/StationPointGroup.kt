/*
 * Bundles several station icon labels that share one location and property into a single map item.
 * Touch, positioning and drawing are passed to each label in list order. Priority comes from the
 * shared property and ntjCode from the first label. The group itself is never forced and never
 * takes part in collision.
 */
package app.map.poi

import android.graphics.PointF
import app.map.view.MapContext2
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.stationpoint.parse.NTStationPointProperty
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import map.render.gl.GraphicContext
import app.bike.map.TouchEvent

/**
 * Width and height are supplied by the caller, not derived from the labels.
 */
class StationPointGroup(
    override val location: NTGeoLocation,
    val property: NTStationPointProperty,
    override val width: Float,
    override val height: Float,
    val labels: ArrayList<StationPointIconItem>
) : PoiItem {
    /**
     * Created at (0, 0) and then updated in place by setPosition, so this instance is never
     * replaced.
     */
    override val position: NTVector2 = NTVector2(0f, 0f)
    /**
     * Stops at the first label that consumes the event, so later labels never see a touch that an
     * earlier one handled. An empty list returns false.
     */
    override fun dispatchTouch(event: TouchEvent): Boolean {
        labels.forEach { if (it.dispatchTouch(event)) return true }
        return false
    }
    override val isForced: Boolean
        get() = false
    override val isCollisionEnabled: Boolean
        get() = false
    /**
     * An empty group reports 0.
     */
    override val ntjCode: Int
        get() = labels.getOrNull(0)?.ntjCode ?: 0
    override val priority: Int
        get() = property.priority
    override val origin: Int
        get() = 5
    override val offset: PointF
        get() = PointF(0f, 0f)
    override val angle: Int
        get() = 0

    override fun setPosition(position: NTVector2) {
        // Copies the coordinates into the existing vector rather than keeping the caller's object.
        this.position.let { it.x = position.x; it.y = position.y }
        // Every icon label of the group is moved to the group's position
        labels.forEach { it.setPosition(position) }
    }

    override val kind: PoiItem.PoiKind
        get() = PoiItem.PoiKind.STATION_POINT_ICON
    /**
     * Labels are drawn in list order, so later ones are drawn after earlier ones.
     */
    override fun draw(graphicContext: GraphicContext, env: MapContext2) { labels.forEach { it.draw(graphicContext, env) } }
}
