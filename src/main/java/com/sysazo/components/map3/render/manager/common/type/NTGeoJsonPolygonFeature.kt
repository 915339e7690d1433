/*
 * A GeoJSON feature whose geometry member Gson maps into an NTPolygonGeometry.
 */
package com.sysazo.components.map3.render.manager.common.type

import com.google.gson.annotations.SerializedName

class NTGeoJsonPolygonFeature : NTGeoJsonFeature() {

    @SerializedName("geometry")
    var polygonGeometry: NTPolygonGeometry? = null
        private set

}
