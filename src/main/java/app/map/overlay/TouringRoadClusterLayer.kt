/*
 * Sets up the "touring-road" line cluster. Each update takes the tap listener from the map options
 * and builds a condition that styles every line with a black stroke and a thinner white one. It
 * then registers that condition, a clickable flag and a click handler with the engine's
 * NTQuadeTixManager. The latest condition and listener stay readable through the two getters.
 */
package app.map.overlay

import android.graphics.Color
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixCondition
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixLineInfo
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixManager
import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixPolygonInfo
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.MapContext
import app.map.stroke.SolidStrokeStyle
import app.map.control.SessionHolder
import app.drawable2.MapInitializer
import com.google.gson.JsonObject

class TouringRoadClusterLayer(
    context: MapContext,
) : MapOverlay(context) {
    var condition: NTQuadeTixCondition? = null

    /** The "touring-road" cluster's [condition], as the feature road screens name it. */
    val quadeTixCondition: NTQuadeTixCondition? get() = condition
    private var listener: SessionHolder? = null

    /** Where a tapped touring road is reported: the map controller's event listener. */
    val sessionHolder: SessionHolder? get() = listener

    override fun onUpdate(mapInitializer: MapInitializer) {
        // With null options, the listener from an earlier update is kept.
        mapInitializer.options?.let { listener = it.sessionHolder }

        mapContext.apply {
            // Stroke widths are in dp scaled by density; at density 2, the black stroke is 6 px
            // and the white one is 3 px.
            val density = resources.displayMetrics.density

            val lineStyles = listOf(
                SolidStrokeStyle(0xFF000000.toInt(), density * 3f),
                SolidStrokeStyle(Color.WHITE, density * 1.5f),
            )

            val callback = TouringRoadClusterCallback(NTQuadeTixLineInfo(lineStyles))
            // Every update builds a new condition and replaces the previous one, both in
            // [condition] and in the manager.
            NTQuadeTixCondition(this, "touring-road", emptyMap(), callback).apply {
                // The cluster shows from the second entry of ZOOM_TABLE up to the maximum zoom
                // level.
                setZoomRange(NTZoomRange(MapConfig.ZOOM_TABLE[1], MapConfig.ZOOM_MAX_LEVEL))
                maxScale = 1
            }.let {
                condition = it
            }

            (getNTMap().mapCore.mapEngine.glContext.managers["NTQuadeTixManager"] as NTQuadeTixManager?)
                ?.setCondition("touring-road", condition)
            (getNTMap().mapCore.mapEngine.glContext.managers["NTQuadeTixManager"] as NTQuadeTixManager?)
                ?.setClickable("touring-road", true)

            // If no NTQuadeTixManager is registered, each of these calls is skipped without
            // error.
            val clusterRegistry = getNTMap().mapCore.mapEngine.glContext
            // The click handler is given this layer and is registered under the same
            // "touring-road" key as the condition.
            val clickHandler = MapMenuClickHandler(this@TouringRoadClusterLayer)
            (clusterRegistry.managers["NTQuadeTixManager"] as NTQuadeTixManager?)
                ?.setOnQuadeTixClickListener("touring-road", clickHandler)
        }
    }

    /**
     * Returns the same line style for every feature whatever its properties, returns null for
     * polygon info and ignores metadata updates.
     */
    internal class TouringRoadClusterCallback(
        private val info: NTQuadeTixLineInfo
    ) : NTQuadeTixCondition.NTQuadeTixCallback {
        override fun onUpdateMetadata(metadata: String?) = Unit

        override fun loadLineInfo(propertiesJson: JsonObject): NTQuadeTixLineInfo {
            return info
        }

        override fun loadPolygonInfo(propertiesJson: JsonObject): NTQuadeTixPolygonInfo? {
            return null
        }
    }
}
