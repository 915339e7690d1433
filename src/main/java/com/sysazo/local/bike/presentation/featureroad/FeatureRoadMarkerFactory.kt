package com.sysazo.local.bike.presentation.featureroad

import android.content.Context
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.featureroad.FeatureRoadDataType
import com.sysazo.local.bike.data.featureroad.FeatureRoadListItem
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.touringroad.TouringRoadImage
import com.sysazo.map.manager.marker.BaseMarker
import com.sysazo.map.manager.marker.RoadFeatureMarker
import com.sysazo.map.manager.marker.TouringRoadImageMarker
import map.traffic.AnchorPosition
import app.util8.toGeoLocation

/**
 * Creates the markers the feature road map shows: edge endpoint dots ([edgeDots]), photo
 * markers ([photoMarker]), prefecture pins ([prefectureMarker]) and road name labels
 * ([roadName]). Each kind is limited to its own zoom range.
 */
class FeatureRoadMarkerFactory(private val context: Context) {

    /**
     * Returns the dots for a road's [start] and [end]: the start dot shows from [startMinZoom],
     * the end dot from [MapConfig.ZOOM_TABLE]'s entry at [LINE_MIN_ZOOM_INDEX].
     */
    fun edgeDots(
        dataType: FeatureRoadDataType,
        start: Coord,
        end: Coord,
        startMinZoom: Float = MapConfig.ZOOM_TABLE[LINE_MIN_ZOOM_INDEX],
    ): List<BaseMarker> = listOf(
        start to startMinZoom,
        end to MapConfig.ZOOM_TABLE[LINE_MIN_ZOOM_INDEX],
    ).map { (at, minZoom) ->
        RoadFeatureMarker(
            context,
            FeatureRoadMarkerBitmaps.edgeDot(context, dataType),
            at.toGeoLocation(),
            AnchorPosition.CENTER,
            NTZoomRange(minZoom, MapConfig.ZOOM_MAX_LEVEL),
            null,
        )
    }

    /**
     * Returns the photo marker for [image]: [onOpenCallout] is passed for its callout,
     * [onClickImage] fires when the image is clicked.
     */
    fun photoMarker(
        image: TouringRoadImage,
        onOpenCallout: () -> Unit,
        onClickImage: () -> Unit,
    ): BaseMarker = TouringRoadImageMarker(
        context,
        image,
        { onClickImage() },
        onOpenCallout,
    )

    /**
     * A prefecture pin — [prefectureName] over the [starts] count, at their average start
     * point — shown below [roadMinZoom]. Taps call [onClick]. Null if [starts] is empty or the
     * pin can't be drawn.
     */
    fun prefectureMarker(
        prefectureName: String,
        starts: List<Coord>,
        onClick: () -> Unit,
    ): BaseMarker? {
        // An empty list gives no pin. The drawn count is starts.size, so duplicate coordinates are
        // counted.
        val center = averageOf(starts) ?: return null
        // A missing bitmap returns null from prefectureMarker itself. The pin stays visible until
        // just below roadMinZoom.
        return RoadFeatureMarker(
            context,
            FeatureRoadMarkerBitmaps.prefecturePin(context, prefectureName, starts.size)
                ?: return null,
            center.toGeoLocation(),
            AnchorPosition.BOTTOM,
            NTZoomRange(
                MapConfig.ZOOM_TABLE.first(),
                roadMinZoom() - ZOOM_MARGIN,
            ),
            onClick,
        )
    }

    /** Zoom level midway between the wide and detail zoom levels; prefecture pins show below it. */
    fun roadMinZoom(): Float =
        (MapConfig.ZOOM_TABLE[WIDE_ZOOM_INDEX] + MapConfig.ZOOM_TABLE[DETAIL_ZOOM_INDEX]) / 2

    /**
     * Returns the name label of [road] anchored at [start], shown from [MapConfig.ZOOM_TABLE]'s
     * entry at [NAME_MIN_ZOOM_INDEX]. Taps call [onClick]. Null if [road] has no data type.
     */
    fun roadName(
        road: FeatureRoadListItem,
        start: Coord,
        onClick: () -> Unit,
    ): BaseMarker? {
        // Only roads with a data type get a label. The name itself is not checked, so an empty
        // name still produces a label bitmap.
        if (road.dataType == null) return null
        return RoadFeatureMarker(
            context,
            FeatureRoadMarkerBitmaps.roadName(context, road.name),
            start.toGeoLocation(),
            AnchorPosition.LEFT,
            NTZoomRange(
                MapConfig.ZOOM_TABLE[NAME_MIN_ZOOM_INDEX],
                MapConfig.ZOOM_MAX_LEVEL,
            ),
            onClick,
        )
    }

    /**
     * ZOOM_TABLE must hold at least LINE_MIN_ZOOM_INDEX + 1 entries, or the lookups throw.
     */
    companion object {
        /** Indices into [MapConfig.ZOOM_TABLE]. */
        const val WIDE_ZOOM_INDEX = 1
        const val DETAIL_ZOOM_INDEX = 2
        const val NAME_MIN_ZOOM_INDEX = 3
        const val LINE_MIN_ZOOM_INDEX = 4
        /**
         * Keeps the pin's maximum zoom strictly below roadMinZoom. With table values 10 and 12,
         * roadMinZoom is 11 and the pin shows up to 10.99.
         */
        private const val ZOOM_MARGIN = 0.01f

        /** Returns the average of [coords], or null if [coords] is empty. */
        fun averageOf(coords: List<Coord>): Coord? {
            if (coords.isEmpty()) return null
            // Averaging in Double avoids Int overflow on the sum. toInt truncates toward zero, so
            // 100 and 101 average to 100.
            return Coord(
                coords.map { it.lat }.average().toInt(),
                coords.map { it.lon }.average().toInt(),
            )
        }
    }
}
