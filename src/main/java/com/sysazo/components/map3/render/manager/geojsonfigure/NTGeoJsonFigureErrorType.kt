/*
 * Five constants name the kinds of GeoJSON figure data problems, ending with UNKNOWN.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

/**
 * 不正データ値の種別を表します.
 */
enum class NTGeoJsonFigureErrorType {

    EMPTY_DATA,

    MISSING_FEATURES_KEY,

    NO_FEATURES,

    INVALID_SYNTAX,

    UNKNOWN;
}
