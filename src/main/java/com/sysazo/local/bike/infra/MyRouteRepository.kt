package com.sysazo.local.bike.infra

private const val NARROW_PATH_LESS_USE_ON = 1
private const val NARROW_PATH_LESS_USE_OFF = 0
private const val REQUIRED_POINT_COUNT = 2

// Traffic flag values are inverted: 0 turns traffic use on.
private const val USE_TRAFFIC_ON = 0
private const val USE_TRAFFIC_OFF = 1
private const val DATUM_WGS84 = "wgs84"
private const val UNIT_DEGREE = "degree"
/**
 * 1 degree = 3600 arc seconds × 1000, giving 3,600,000 milliarcseconds.
 */
private const val MILLI_ARC_SECONDS_PER_DEGREE = 3.6e6
