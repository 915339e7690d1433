package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;

/**
 * One mesh's traffic regulations (GeoJSON): line and point features with their properties.
 */
public class NTTrafficRegulationMainInfo {

    private final NTAbstractGeoJsonRoot mGeoJsonRoot;

    private NTTrafficRegulationMainInfo(NTAbstractGeoJsonRoot geoJsonRoot) {
        mGeoJsonRoot = geoJsonRoot;
    }

    /**
     * The regulations in a GeoJSON text, or null when the text is empty or can't be read.
     */
    public static NTTrafficRegulationMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTAbstractGeoJsonRoot root = new GsonBuilder()
                    .registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficRegulationTypeAdapter())
                    .create()
                    .fromJson(json, NTAbstractGeoJsonRoot.class);
            return root != null ? new NTTrafficRegulationMainInfo(root) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public NTAbstractGeoJsonRoot getGeoJsonRoot() {
        return mGeoJsonRoot;
    }
}
