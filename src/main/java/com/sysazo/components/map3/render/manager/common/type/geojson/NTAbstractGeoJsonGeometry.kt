package com.sysazo.components.map3.render.manager.common.type.geojson

/**
 * A GeoJSON Geometry; the primitive geometries read their coordinates.
 */
abstract class NTAbstractGeoJsonGeometry
