/*
 * Maps one regulation feature with line geometry for Gson, keeping its MultiLineString geometry
 * and its regulation properties behind getters only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.primitive.NTGeoJsonMultiLineStringGeometry;

/**
 * A traffic regulation feature with a MultiLineString geometry and its properties (read through
 * NTTrafficRegulationTypeAdapter).
 */
public class NTTrafficRegulationMultiLineStringFeature extends NTAbstractGeoJsonFeature {

    /**
     * The implicit no-argument constructor lets Gson keep this empty geometry when the JSON has no
     * geometry key.
     */
    @SerializedName("geometry")
    private NTGeoJsonMultiLineStringGeometry mGeometry = new NTGeoJsonMultiLineStringGeometry();

    /**
     * The same default rule applies here; the point features use the same property type.
     */
    @SerializedName("properties")
    private NTTrafficRegulationProperty mProperty = new NTTrafficRegulationProperty();

    public NTGeoJsonMultiLineStringGeometry getMultiLineStringGeometry() {
        return mGeometry;
    }

    public NTTrafficRegulationProperty getTrafficRegulationProperty() {
        return mProperty;
    }
}
