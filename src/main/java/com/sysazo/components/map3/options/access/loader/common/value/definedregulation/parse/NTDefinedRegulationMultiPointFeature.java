/*
 * Holds a defined regulation feature with a MultiPoint geometry. NTDefinedRegulationTypeAdapter
 * picks this class for MULTI_POINT, and gson fills the geometry here and the properties in the
 * base class.
 */
package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPointGeometry;

/**
 * A defined regulation feature with a MultiPoint geometry (read through
 * NTDefinedRegulationTypeAdapter).
 */
public class NTDefinedRegulationMultiPointFeature extends NTDefinedRegulationBaseFeature {

    /**
     * When the JSON has no "geometry" key, the getter still returns this empty geometry rather
     * than null.
     */
    @SerializedName("geometry")
    private NTGeoJsonMultiPointGeometry mGeometry = new NTGeoJsonMultiPointGeometry();

    public NTGeoJsonMultiPointGeometry getMultiPointGeometry() {
        return mGeometry;
    }
}
