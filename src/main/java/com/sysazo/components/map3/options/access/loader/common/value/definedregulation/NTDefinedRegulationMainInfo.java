package com.sysazo.components.map3.options.access.loader.common.value.definedregulation;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sysazo.components.map3.options.access.loader.common.value.definedregulation.parse.NTDefinedRegulationTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;

/**
 * One mesh's defined regulations (GeoJSON): line and point features with their properties.
 */
public class NTDefinedRegulationMainInfo {

    private final NTAbstractGeoJsonRoot mGeoJsonRoot;

    private NTDefinedRegulationMainInfo(NTAbstractGeoJsonRoot geoJsonRoot) {
        mGeoJsonRoot = geoJsonRoot;
    }

    /**
     * The regulations in a GeoJSON text, or null when the text is empty or can't be read.
     */
    public static NTDefinedRegulationMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTAbstractGeoJsonRoot root = new GsonBuilder()
                    .registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTDefinedRegulationTypeAdapter())
                    .create()
                    .fromJson(json, NTAbstractGeoJsonRoot.class);
            return root != null ? new NTDefinedRegulationMainInfo(root) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public NTAbstractGeoJsonRoot getGeoJsonRoot() {
        return mGeoJsonRoot;
    }
}
