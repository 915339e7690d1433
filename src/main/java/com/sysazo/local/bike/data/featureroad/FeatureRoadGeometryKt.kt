/*
 * Shared factors for converting milliseconds of arc to degrees and degrees to meters.
 */
@file:JvmName("FeatureRoadGeometryKt")

package com.sysazo.local.bike.data.featureroad

internal const val METERS_PER_DEGREE_LATITUDE = 111320.0

internal const val MILLISECONDS_PER_DEGREE = 3_600_000.0
