/*
 * Holds sections of one tourism road, concatenating their points in list order; getFirstSection
 * throws when the list is empty.
 */
package com.sysazo.local.bike.data.featureroad

import com.sysazo.components.common.location.NTGeoLocation

/**
 * 同じ観光道路のセクション集合。
 */
data class FeatureRoadSectionGroup(val sections: List<FeatureRoadRouteSection>) {
    fun getAllLocations(): List<NTGeoLocation> = sections.flatMap { it.locations }
    fun getFirstSection(): FeatureRoadRouteSection = sections.first()
}
