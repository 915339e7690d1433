/*
 * Answers GeoJSON figure callbacks for a FeatureRoadLayer and tells event-traffic polygons,
 * road-name lines and other feature roads apart by comparing the callback's condition with the
 * layer's conditions. For an event-traffic polygon it places an event marker and an attention
 * marker at the feature's lat/lon, stores the polygon on the layer and returns its fill and edge
 * style. Road-name lines get end and centre name labels plus a fixed stroke, and the layer styles
 * all other lines and multilines. removeFigure reports the stored polygon to the layer's callback,
 * and onFigureRemoved clears it, so the report only happens if removeFigure runs first.
 */
package app.map.overlay

import androidx.core.content.ContextCompat
import com.sysazo.local.bike.R
import app.map.stroke.SolidStrokeStyle
import com.google.gson.JsonObject
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureErrorType
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureLineInfo
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotCode
import com.sysazo.local.bike.data.eventtraffic.EventTrafficSpotPolygon
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.manager.marker.EventTrafficAttentionMarker
import com.sysazo.map.manager.marker.EventTrafficMarker
import app.util8.toCoord
import app.map.MapCameraController.GeoJsonFigureCallback

internal class EventTrafficFigureListener(private val layer: FeatureRoadLayer) : GeoJsonFigureCallback {

    override fun createPolygon(
        condition: NTGeoJsonFigureCondition,
        geoLocationList: List<NTGeoLocation>,
        jsonObject: JsonObject
    ): NTGeoJsonFigurePolygonInfo? {
        // Figures from other conditions, or figures with no points, get no polygon and no markers.
        if (geoLocationList.isEmpty() || condition != layer.eventTrafficCondition) {
            return null
        }
        // One current date feeds the visibility check, the marker and the stored polygon, so all
        // three see the same value.
        val targetDateTime = DateFormat.DATE.current()
        if (!layer.shouldShowEventTrafficPolygon(jsonObject, geoLocationList, targetDateTime)) {
            return null
        }

        // Missing string properties become empty strings rather than null.
        val spotCode = jsonObject.get("prov_id")?.asString.orEmpty()
        val spotNumber = jsonObject.get("spot_id")?.asString.orEmpty()
        val eventName = jsonObject.get("event_name")?.asString.orEmpty()

        val lat = jsonObject.get("lat")?.asString.orEmpty()
        val lon = jsonObject.get("lon")?.asString.orEmpty()
        val labelLocation = NTGeoLocation(lat.toDouble(), lon.toDouble())

        val centroidLat = jsonObject.get("centroid_lat")?.asString.orEmpty()
        val centroidLon = jsonObject.get("centroid_lon")?.asString.orEmpty()
        val centroidLocation = NTGeoLocation(centroidLat.toDouble(), centroidLon.toDouble())

        val markerManager = layer.mapContext.getTrafficModule()
        val coord = labelLocation.toCoord()

        // Each marker is created, registered as a map marker listener and added to the module's
        // markers list while mapContext.lock is held.
        synchronized(markerManager.mapContext.lock) {
            val marker = EventTrafficMarker(
                markerManager.mapContext,
                spotCode,
                spotNumber,
                eventName,
                coord,
                targetDateTime
            )
            marker.setOnMarkerClickListener(MarkerClickListener(markerManager))
            marker.setOnMarkerCalloutListener(MarkerCalloutListener(markerManager))
            markerManager.mapContext.getNTMap().addMarkerListener(marker)
            markerManager.markers.add(marker)
        }

        synchronized(markerManager.mapContext.lock) {
            // The attention marker sits at the same coordinate as the event marker.
            val attentionMarker = EventTrafficAttentionMarker(markerManager.mapContext, coord)
            markerManager.mapContext.getNTMap().addMarkerListener(attentionMarker)
            markerManager.markers.add(attentionMarker)
        }

        // Kept so that removeFigure can hand it to the callback.
        layer.eventTrafficPolygon = EventTrafficSpotPolygon(
            geoLocationList = geoLocationList,
            code = EventTrafficSpotCode(spotCode, spotNumber),
            date = targetDateTime
        )
        // Polygon priority 0 is lower than the road-name line's 10.
        return NTGeoJsonFigurePolygonInfo().apply {
            priority = 0
            polygonColor = ContextCompat.getColor(layer.mapContext, R.color.event_traffic_polygon_inner_color)
            polylineColor = ContextCompat.getColor(layer.mapContext, R.color.event_traffic_polygon_edge_color)
            polylineWidth = 8f
        }
    }

    override fun removeFigure(condition: NTGeoJsonFigureCondition) {
        if (condition == layer.eventTrafficCondition) {
            // Reads the polygon stored by createPolygon; if onFigureRemoved has already cleared
            // it, no callback is made.
            layer.eventTrafficPolygon?.let { polygon ->
                layer.geoJsonCallBack?.onSpotPolygonSelected(polygon)
            }
        } else if (condition == layer.roadNameCondition) {
            // Removing the road-name figure notifies the callback through onEventTrafficCleared.
            layer.geoJsonCallBack?.onEventTrafficCleared()
        }
    }

    override fun createLines(
        condition: NTGeoJsonFigureCondition,
        geoLocationList: List<NTGeoLocation>,
        jsonObject: JsonObject
    ): List<NTGeoJsonFigureLineInfo>? {
        val context = layer.mapContext
        if (condition == layer.roadNameCondition) {
            // Name labels need at least two points; shorter lines still get the stroke below.
            if (geoLocationList.isEmpty().not() && geoLocationList.size >= 2) {
                val roadName = jsonObject.get("name")?.asString.orEmpty()
                // End labels show from MapConfig.ZOOM_TABLE[8] up to ZOOM_MAX_LEVEL, while the
                // centre label covers ZOOM_TABLE[6] to ZOOM_TABLE[8], so around index 8 one centre
                // label hands over to two end labels.
                context.getTrafficModule().addLabelMarker(geoLocationList.first(), roadName, false, minLevel = MapConfig.ZOOM_TABLE[8],
                    maxLevel = MapConfig.ZOOM_MAX_LEVEL
                )
                context.getTrafficModule().addLabelMarker(geoLocationList.last(), roadName, false, minLevel = MapConfig.ZOOM_TABLE[8],
                    maxLevel = MapConfig.ZOOM_MAX_LEVEL
                )

                // The centre is the midpoint of the first and last points only, e.g. latitudes 100
                // and 300 give 200; interior points are ignored.
                val centerLatitude = (geoLocationList.first().latitudeMillSec + geoLocationList.last().latitudeMillSec) / 2
                val centerLongitude = (geoLocationList.first().longitudeMillSec + geoLocationList.last().longitudeMillSec) / 2
                context.getTrafficModule().addLabelMarker(NTGeoLocation(centerLatitude, centerLongitude), roadName, true, minLevel = MapConfig.ZOOM_TABLE[6],
                    maxLevel = MapConfig.ZOOM_TABLE[8]
                )
            }

            // Four density-independent pixels, e.g. 8 px on a density-2.0 screen.
            val lineWidth = context.resources.displayMetrics.density * 4f
            return mutableListOf(
                NTGeoJsonFigureLineInfo(mutableListOf<SolidStrokeStyle>().apply {
                    add(SolidStrokeStyle(0x0, lineWidth, false))
                }).apply {
                    priority = 10
                }
            )
        } else {
            // Lines from any other condition are styled by the layer from the feature JSON.
            return layer.createFeatureRoadLineInfo(jsonObject)
        }
    }

    /**
     * Multilines go to the layer whatever their condition, and their coordinates are not passed
     * on.
     */
    override fun createMultiLines(
        condition: NTGeoJsonFigureCondition,
        geoLocationList: List<List<NTGeoLocation>>, jsonObject: JsonObject
    ): List<NTGeoJsonFigureLineInfo>? = layer.createFeatureRoadLineInfo(jsonObject)

    /**
     * Figure errors trigger nothing here.
     */
    override fun onFigureError(
        condition: NTGeoJsonFigureCondition,
        errorType: NTGeoJsonFigureErrorType
    ) = Unit

    override fun onFigureRemoved(condition: NTGeoJsonFigureCondition) {
        if (condition == layer.eventTrafficCondition) {
            layer.eventTrafficPolygon = null
        }
    }

    /**
     * Updates to existing figures are ignored here.
     */
    override fun updateFigure(
        condition: NTGeoJsonFigureCondition,
        geoLocationList: List<*>,
        jsonObject: JsonObject
    ) = Unit

    override fun updateFigurePoint(
        condition: NTGeoJsonFigureCondition,
        jsonObject: JsonObject, geoLocation: NTGeoLocation
    ) = Unit
}
