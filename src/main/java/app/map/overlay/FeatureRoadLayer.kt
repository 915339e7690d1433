/*
 * Styles feature roads drawn as GeoJSON figures and holds the state their tap handling needs.
 * onUpdate registers an EventTrafficFigureListener and a FeatureRoadClickListener, both bound to
 * this layer, on the engine's NTGeoJsonFigureManager, and takes geoJsonCallBack from the
 * initializer's callbacks. Those helpers read the mutable state kept here. enabledRoadTypes
 * filters both line styling and taps, eventTrafficPolygon and geoJsonCallBack serve polygon taps,
 * and roadTapListener receives road taps. clearFigures removes the conditions stored in
 * figureConditions from the map.
 */
package app.map.overlay

import android.graphics.Color
import app.drawable2.MapInitializer
import app.map.control.EventTrafficListener
import app.util4.CameraState
import app.util8.toCoord
import app.util8.toGeoLocation
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.presentation.featureroad.FeatureRoadTapHandler
import com.sysazo.map.MapContext
import geometry.PolygonUtils
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.map.stroke.SolidStrokeStyle
import app.map.stroke.StrokeStyle

class FeatureRoadLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    /** The rider's position as this map tracks it; null before the first one. */
    private val currentCoord: Coord?
        get() = mapContext.getNTMap().mapCore.trackingState.currentState().location
            .takeUnless { it == CameraState.NO_LOCATION }?.toCoord()

    /**
     * Figure conditions by key; clearFigures removes each one from the map and then empties this
     * map.
     */
    val figureConditions = mutableMapOf<String, NTGeoJsonFigureCondition>()

    var roadTapListener: FeatureRoadTapHandler? = null

    var featureCondition: NTGeoJsonFigureCondition? = null

    var eventTrafficCondition: NTGeoJsonFigureCondition? = null

    /** The figure of road name lines: drawn clear, labelled with the road's name at its ends and middle. */
    var roadNameCondition: NTGeoJsonFigureCondition? = null

    internal var eventTrafficPolygon: EventTrafficSpotPolygon? = null
    /**
     * Starts with every FeatureRoadDataType, so all types are styled and tappable until the set is
     * narrowed.
     */
    internal var enabledRoadTypes: Set<FeatureRoadDataType> = FeatureRoadDataType.values().toSet()
    internal var geoJsonCallBack: EventTrafficListener? = null

    // 表示対象の種別なら黒の縁取りに白の線を重ねた線情報を返す
    internal fun createFeatureRoadLineInfo(jsonObject: JsonObject): List<NTGeoJsonFigureLineInfo>? {
        val properties = when (val p = jsonObject.get(FIELD_STROKE__PROPERTIES)) {
            is JsonObject -> p.asJsonObject
            else -> jsonObject
        }
        // A missing, unknown or disabled type returns null instead of line info.
        FeatureRoadDataType.findByKey(properties.findStringProperty(FIELD_DATA_TYPE))
            ?.takeIf(enabledRoadTypes::contains)
            ?: return null
        val density = mapContext.resources.displayMetrics.density
        val outline = SolidStrokeStyle(Color.BLACK, 3.0f * density, false)
        val inner = SolidStrokeStyle(Color.WHITE, density * 1.5f, false)
        return mutableListOf(
            NTGeoJsonFigureLineInfo(listOf<StrokeStyle>(outline, inner)).apply { priority = 5 }
        )
    }

    // event_dateに指定日が含まれ、現在地がポリゴン内にあるときに表示する
    internal fun shouldShowEventTrafficPolygon(
        properties: JsonObject?,
        polygon: List<NTGeoLocation>?,
        date: String,
    ): Boolean {
        // event_date is a comma-separated list: a value "a, b" splits and trims to ["a", "b"], and
        // a date equal to either entry makes this true. Null properties or a missing key give
        // false.
        val isEventDate = properties?.get("event_date")?.asString
            ?.split(",")
            ?.map { it.trim() }
            ?.contains(date)
            ?: false
        if (isEventDate && polygon != null) {
            // With no tracked location the polygon is not shown.
            val coord = currentCoord ?: return false
            return PolygonUtils.containsLocation(coord.toGeoLocation(), polygon)
        }
        return false
    }

    /**
     * Each call creates new listener instances bound to this layer. geoJsonCallBack is left as it
     * was when the initializer has no callbacks.
     */
    override fun onUpdate(mapInitializer: MapInitializer) {
        (mapContext.getNTMap().mapCore.mapEngine.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager)
            .setGeoJsonFigureCallback(EventTrafficFigureListener(this))
        (mapContext.getNTMap().mapCore.mapEngine.glContext.managers["NTGeoJsonFigureManager"] as NTGeoJsonFigureManager)
            .setGeoJsonFigureClickListener(FeatureRoadClickListener(this))
        mapInitializer.callbacks?.let { callbacks ->
            geoJsonCallBack = callbacks.geoJsonCallBack
        }
    }

    /**
     * Removes each stored figure from the map before clearing, so the map and figureConditions
     * stay in step.
     */
    fun clearFigures() {
        figureConditions.values.forEach { condition ->
            mapContext.getNTMap().removeGeoJsonFigure2(condition)
        }
        figureConditions.clear()
    }

    /**
     * Property keys shared with FeatureRoadClickListener for reading a figure's GeoJSON
     * properties.
     */
    companion object {
        internal const val FIELD_DATA_TYPE = "DATA_TYPE"
        internal const val FIELD_ROAD_ID = "ROAD_ID"
        internal const val FIELD_ROAD_NAME = "ROAD_NAME"

        // geojson
        internal const val FIELD_STROKE__PROPERTIES = "properties"

        /**
         * Yields null when the key is absent or its value is not a JsonPrimitive.
         */
        internal fun JsonObject.findStringProperty(key: String): String? =
            (get(key) as? JsonPrimitive)?.asString
    }
}
