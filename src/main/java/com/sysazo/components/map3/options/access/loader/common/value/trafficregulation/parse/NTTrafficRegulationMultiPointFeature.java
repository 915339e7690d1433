/*
 * Maps one regulation feature with point geometry for Gson, keeping its MultiPoint geometry and
 * its regulation properties behind getters only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiPointGeometry;

/**
 * A traffic regulation feature with a MultiPoint geometry and its properties (read through
 * NTTrafficRegulationTypeAdapter).
 */
public class NTTrafficRegulationMultiPointFeature extends NTAbstractGeoJsonFeature {

    /**
     * The empty geometry stays when the JSON has no geometry key; an explicit null in the JSON
     * overwrites it.
     */
    @SerializedName("geometry")
    private NTGeoJsonMultiPointGeometry mGeometry = new NTGeoJsonMultiPointGeometry();

    /**
     * Same default rule; the line features use the same property type.
     */
    @SerializedName("properties")
    private NTTrafficRegulationProperty mProperty = new NTTrafficRegulationProperty();

    public NTGeoJsonMultiPointGeometry getMultiPointGeometry() {
        return mGeometry;
    }

    public NTTrafficRegulationProperty getTrafficRegulationProperty() {
        return mProperty;
    }
}
