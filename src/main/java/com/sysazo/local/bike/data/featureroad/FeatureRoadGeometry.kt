/*
 * Measures location polylines with a flat-earth approximation, treating coordinates as
 * milliseconds of arc. exactLengthMeters sums the distances between neighbouring points.
 * sectionsAtLeast and iconStartLocation filter sections by that length. offsetMeters measures the
 * route distance up to the first route point that exactly equals a section's first point.
 */
package com.sysazo.local.bike.data.featureroad

import com.sysazo.components.common.location.NTGeoLocation
import kotlin.math.cos
import kotlin.math.hypot

internal object FeatureRoadGeometry {
    fun iconStartLocation(
        sections: List<List<NTGeoLocation>>,
        minLengthMeters: Double,
    ): NTGeoLocation? {
        // Null when no section is long enough; an empty section passes only when minLengthMeters
        // is zero or less.
        return sectionsAtLeast(sections, minLengthMeters)
            .firstNotNullOfOrNull { section -> section.firstOrNull() }
    }

    fun sectionsAtLeast(
        sections: List<List<NTGeoLocation>>,
        minLengthMeters: Double,
    ): List<List<NTGeoLocation>> {
        return sections.filter { geometry -> exactLengthMeters(geometry) >= minLengthMeters }
    }


    /**
     * Truncates toward zero, so 12.9 m reports as 12.
     */
    fun lengthMeters(locations: List<NTGeoLocation>): Int = exactLengthMeters(locations).toInt()

    fun exactLengthMeters(locations: List<NTGeoLocation>): Double {
        return locations.zipWithNext().sumOf { (from, to) -> distanceMeters(from, to) }
    }

    fun offsetMeters(
        routeLocations: List<NTGeoLocation>,
        section: List<NTGeoLocation>,
    ): Int {
        val sectionStart = section.firstOrNull() ?: return 0
        val index = routeLocations.indexOfFirst { point -> point.isSamePoint(sectionStart) }
        // Returns zero both when the section start is missing from the route (index -1) and when
        // it is the route's first point.
        if (index <= 0) return 0
        // index + 1 includes the matched point, so the last summed segment ends exactly at the
        // section start.
        return lengthMeters(routeLocations.subList(0, index + 1))
    }

    private fun NTGeoLocation.isSamePoint(other: NTGeoLocation): Boolean {
        return latitudeMillSec == other.latitudeMillSec && longitudeMillSec == other.longitudeMillSec
    }

    private fun distanceMeters(from: NTGeoLocation, to: NTGeoLocation): Double {
        val fromLatitude = from.latitudeDegrees()
        val fromLongitude = from.longitudeDegrees()
        val toLatitude = to.latitudeDegrees()
        val toLongitude = to.longitudeDegrees()
        val averageLatitude = (fromLatitude + toLatitude) / 2
        val latitudeMeters = (toLatitude - fromLatitude) * METERS_PER_DEGREE_LATITUDE
        val longitudeMeters =
            (toLongitude - fromLongitude) * METERS_PER_DEGREE_LATITUDE * cos(Math.toRadians(averageLatitude))
        return hypot(latitudeMeters, longitudeMeters)
    }

    private fun NTGeoLocation.latitudeDegrees(): Double = latitudeMillSec / MILLISECONDS_PER_DEGREE

    private fun NTGeoLocation.longitudeDegrees(): Double = longitudeMillSec / MILLISECONDS_PER_DEGREE
}
