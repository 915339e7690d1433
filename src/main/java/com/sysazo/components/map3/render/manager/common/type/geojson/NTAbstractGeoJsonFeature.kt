package com.sysazo.components.map3.render.manager.common.type.geojson

/**
 * A GeoJSON Feature. Gson builds the concrete class that a type adapter picks from the
 * feature's geometry type.
 */
abstract class NTAbstractGeoJsonFeature
