/*
 * Parses a mesh's free-flowing VICS lines from GeoJSON into a value that holds the parsed root and
 * never changes. Parsing registers NTTrafficFineTypeAdapter for features, so only MultiLineString
 * features become fine lines.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.parse.NTTrafficFineTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;

/**
 * One mesh's free-flowing traffic lines from VICS (GeoJSON).
 */
public class NTTrafficFineMainInfo {

    private final NTAbstractGeoJsonRoot mVicsFineGeoJsonRoot;

    /**
     * Private, so create is the only way in, and create passes only a non-null root.
     */
    private NTTrafficFineMainInfo(NTAbstractGeoJsonRoot vicsFineGeoJsonRoot) {
        mVicsFineGeoJsonRoot = vicsFineGeoJsonRoot;
    }

    /**
     * The lines in a GeoJSON text, or null when the text is empty or can't be read.
     */
    public static NTTrafficFineMainInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Builds a new Gson on each call; the registered adapter decides each feature's
            // concrete class.
            final NTAbstractGeoJsonRoot root = new GsonBuilder()
                    .registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficFineTypeAdapter())
                    .create()
                    .fromJson(json, NTAbstractGeoJsonRoot.class);
            // fromJson can return null, for example for the text null, and that case is handled
            // like a parse failure.
            return root != null ? new NTTrafficFineMainInfo(root) : null;
        } catch (Exception e) {
            // Any exception, whether from malformed JSON or a failing adapter, yields null instead
            // of propagating.
            return null;
        }
    }

    public NTAbstractGeoJsonRoot getVicsFineGeoJsonRoot() {
        return mVicsFineGeoJsonRoot;
    }
}
