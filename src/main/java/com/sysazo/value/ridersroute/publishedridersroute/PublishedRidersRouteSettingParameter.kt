/*
 * Groups an engine displacement choice with optional distance and time bounds into one
 * serializable, contents-comparable value.
 */
package com.sysazo.value.ridersroute.publishedridersroute

import equatable.ContentsEquatable

import java.io.Serializable

import displacement.EngineDisplacement

data class PublishedRidersRouteSettingParameter(
        val displacement: EngineDisplacement = EngineDisplacement.NONE,
        val minDistance: Int? = null,
        val maxDistance: Int? = null,
        val minTime: Int? = null,
        val maxTime: Int? = null
) : Serializable, ContentsEquatable {

    /**
     * Returns all five properties in declaration order; a property added to the constructor must
     * also be listed here to take part in the comparison.
     */
    override fun providerEquatableContents(): Array<Any?> =
            arrayOf(displacement, minDistance, maxDistance, minTime, maxTime)
}
