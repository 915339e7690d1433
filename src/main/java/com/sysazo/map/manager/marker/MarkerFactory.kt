/*
 * Creates route and road-feature markers through companion functions. Each function builds a
 * BitmapMarker2 or a more specific marker and then applies a zoom range, offset, scale or
 * rotation. Several guidance markers share the default range from zoom-table level 8 to the
 * maximum zoom, while departure, destination, via and indexed markers set no zoom range here.
 * Index-based markers read drawables from typed array resources and recycle each array once the
 * resource id has been read.
 */
package com.sysazo.map.manager.marker

import android.content.Context
import android.content.ContextWrapper
import android.graphics.PointF
import app.bike.badge.BadgeRenderer
import app.bike.badge.BadgeSize
import com.sysazo.local.bike.R
import app.drawable2.DrawableRes
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.marker.Marker
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.components.routesearch.guidance.NTGpInfo
import com.sysazo.local.bike.data.map.MapConfig

class MarkerFactory {

    companion object {

        /**
         * Default visibility from zoom-table level 8 up to the maximum zoom, used by guide points,
         * stop signs, wrong-entry cautions and the ZalroLix balloon.
         */
        private val defaultMinZoom = MapConfig.ZOOM_TABLE[8]
        private val defaultMaxZoom = MapConfig.ZOOM_MAX_LEVEL

        /**
         * No-entry markers start later, at zoom-table level 11, unless the caller passes another
         * minZoom.
         */
        private val noEntryMinZoom = MapConfig.ZOOM_TABLE[11]

        fun createGuidePoint(
            context: ContextWrapper,
            location: NTGeoLocation
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.GUIDE_POINT,
                DrawableRes.map_feature_guide_point,
                location
            ).apply {
                setZoomRange(NTZoomRange(defaultMinZoom, defaultMaxZoom))
            }
        }

        fun createRecentGuidePoint(
            context: Context,
            location: NTGeoLocation
        ): BitmapMarker2 {
            // Same zoom range as createGuidePoint; only the marker type and icon differ.
            return BitmapMarker2(
                context,
                MarkerType.RECENT_GUIDE_POINT,
                DrawableRes.map_feature_recent_guide_point,
                location
            ).apply {
                setZoomRange(NTZoomRange(defaultMinZoom, defaultMaxZoom))
            }
        }

        fun createDeparture(
            context: Context,
            location: NTGeoLocation
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.DEPARTURE,
                DrawableRes.vector_route_start_large,
                location
            )
        }

        fun createDestination(
            context: Context,
            location: NTGeoLocation
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.DESTINATION,
                DrawableRes.vector_route_goal_large,
                location
            )
        }

        fun createViaMarker(
            context: Context,
            index: Int,
            location: NTGeoLocation
        ): BitmapMarker2 {
            // Holds the prepared via icons. It is recycled in the also block after the marker is
            // built, on both branches.
            val viaResArray = context.resources.obtainTypedArray(R.array.map_feature_route_via_array)
            val viaResArraySize = viaResArray.length()

            // E.g. with an array of five icons, index 4 takes the fifth entry while index 5 goes
            // to the badge branch. An entry with no resource id falls back to
            // vector_route_via_large.
            return if (index < viaResArraySize) {
                BitmapMarker2(
                    context,
                    MarkerType.VIA,
                    viaResArray.getResourceId(index, DrawableRes.vector_route_via_large),
                    location
                )
            } else {
                // Indices beyond the prepared icons get a rendered badge
                BitmapMarker2(
                    context,
                    MarkerType.VIA,
                    BadgeRenderer.render(context, index, BadgeSize.LARGE),
                    location
                )
            }.also {
                viaResArray.recycle()
            }
        }

        fun createIndexedSpotMarker(
            context: Context,
            location: NTGeoLocation,
            index: Int,
            specificHeightOffset: Float = -30f
        ): Marker {
            val markerResArray = context.resources.obtainTypedArray(R.array.map_auto_indexed_spot_list_marker_array)
            // An array entry with no resource id falls back to the first numbered marker image.
            val imageResId = markerResArray.getResourceId(index, DrawableRes.map_auto_indexed_spot_list_marker_1)
            return BitmapMarker2(
                context,
                MarkerType.MAP_ICON_MARKER,
                imageResId,
                location
            ).also {
                // Converts the dp offset to pixels: with the default -30 and a density of 3.0, the
                // marker is offset by -90 pixels vertically.
                val osy = context.resources.displayMetrics.density * specificHeightOffset
                it.setMarkerOffset(PointF(0f, osy))
                // Recycled inside also, after imageResId was already read, so the array is
                // released once per call.
                markerResArray.recycle()
            }
        }

        fun createIndexedParkingMarker(
            context: Context,
            location: NTGeoLocation,
            index: Int,
            specificHeightOffset: Float = -30f
        ): Marker {
            val markerResArray = context.resources.obtainTypedArray(R.array.map_auto_indexed_spot_list_marker_array)
            val imageResId = markerResArray.getResourceId(index, DrawableRes.map_auto_indexed_spot_list_marker_1)

            // Parking markers share the spot-marker image array and density-scaled offset, but are
            // built as AutoParkingStatusMarker with the callout hidden.
            return AutoParkingStatusMarker(
                context = context,
                type = MarkerType.MAP_ICON_MARKER,
                location = location,
                iconId = imageResId
            ).apply {
                hideCallout()
                val osy = context.resources.displayMetrics.density * specificHeightOffset
                setMarkerOffset(PointF(0f, osy))
                markerResArray.recycle()
            }
        }

        fun createNoEntryMarker(
            context: Context,
            location: NTGeoLocation,
            direction: Float,
            minZoom: Float = noEntryMinZoom,
            maxZoom: Float = defaultMaxZoom,
            offset: Float = -75f
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.NO_ENTRY,
                DrawableRes.map_icon_no_entry,
                location
            ).apply {
                setZoomRange(NTZoomRange(minZoom, maxZoom))
                // Unlike the indexed markers, this offset is used as given and is not multiplied
                // by display density.
                setMarkerOffset(PointF(0f, offset))
                // Enables rotation and sets direction as the base angle for it.
                setRotateble(true)
                setBaseDirection(direction)
            }
        }

        fun createTrafficLight(
            context: Context,
            location: NTGeoLocation,
            large: Boolean,
            compact: Boolean,
            nightMode: Boolean
        ): BitmapMarker2 {
            // The large flag picks the large icon and nightMode the night variant, giving four
            // possible images.
            val iconId = if (large) {
                if (nightMode) {
                    DrawableRes.map_icon_traffic_light_night_large
                } else {
                    DrawableRes.map_icon_traffic_light_large
                }
            } else {
                if (nightMode) {
                    DrawableRes.map_icon_traffic_light_night
                } else {
                    DrawableRes.map_icon_traffic_light
                }
            }
            return BitmapMarker2(context, MarkerType.TRAFFIC_LIGHT, iconId, location).apply {
                // The large flag is checked before compact, so a light that is both large and
                // compact gets the large zoom range and scale 1.0.
                setZoomRange(if (large) {
                    NTZoomRange(
                        MapConfig.ZOOM_TABLE[9],
                        MapConfig.ZOOM_MAX_LEVEL
                    )
                } else if (compact) {
                    // Starting just above ZOOM_TABLE[10] keeps this range from sharing that
                    // boundary with the non-compact range, which ends exactly at ZOOM_TABLE[10].
                    NTZoomRange(
                        MapConfig.ZOOM_TABLE[10] + 0.001f,
                        defaultMaxZoom
                    )
                } else {
                    // Lights that are neither large nor compact show only between levels 9 and 10,
                    // so compact lights take over from level 10 upward.
                    NTZoomRange(
                        MapConfig.ZOOM_TABLE[9],
                        MapConfig.ZOOM_TABLE[10]
                    )
                })

                // Only compact lights draw at full size; all others, large ones included, are
                // scaled to 0.7.
                setScale(if (compact) {
                    1.0f
                } else {
                    0.7f
                })
            }
        }

        fun createStopSign(
            context: Context,
            location: NTGeoLocation
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.STOP_SIGN,
                DrawableRes.map_icon_stop_sign,
                location
            ).apply {
                setZoomRange(NTZoomRange(defaultMinZoom, defaultMaxZoom))
            }
        }

        fun createWrongEntryCaution(
            context: Context,
            location: NTGeoLocation
        ): BitmapMarker2 {
            return BitmapMarker2(
                context,
                MarkerType.WRONG_ENTRY_CAUTION,
                DrawableRes.map_wrong_entry_caution,
                location
            ).apply {
                setZoomRange(NTZoomRange(defaultMinZoom, defaultMaxZoom))
            }
        }

        fun createZalroLixBalloonMarker(
            context: Context,
            location: NTGeoLocation,
            zalroLixInfo: NTGpInfo.NTZalroLixInfo,
            zalroLixIconId: Long?,
            scale: Float = 1.000000f
        ): ZalroLixMarker {
            // The balloon marker gets its info, icon id and scale from the caller and the default
            // zoom range here.
            return ZalroLixMarker(
                context = context,
                location = location,
                zalroLixInfo = zalroLixInfo,
                zalroLixIconId = zalroLixIconId,
                scale = scale
            ).apply {
                setZoomRange(NTZoomRange(defaultMinZoom, defaultMaxZoom))
            }
        }
    }
}
