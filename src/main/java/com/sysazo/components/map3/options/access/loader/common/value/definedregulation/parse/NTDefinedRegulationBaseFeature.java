package com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse;

import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;

/**
 * A defined regulation feature: its properties, shared by the line and point features.
 */
public abstract class NTDefinedRegulationBaseFeature extends NTAbstractGeoJsonFeature {

    @SerializedName("properties")
    private NTDefinedRegulationProperty mProperty = new NTDefinedRegulationProperty();

    public NTDefinedRegulationProperty getDefinedRegulationProperty() {
        return mProperty;
    }
}
