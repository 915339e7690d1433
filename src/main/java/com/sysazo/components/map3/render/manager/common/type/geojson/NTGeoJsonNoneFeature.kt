package com.sysazo.components.map3.render.manager.common.type.geojson

/**
 * A Feature whose geometry type the reader does not use; it keeps nothing.
 */
class NTGeoJsonNoneFeature : NTAbstractGeoJsonFeature()
