/*
 * Builds one mesh's congestion value from one or two GeoJSON texts through three factories, and
 * each factory returns null rather than a partly built value when a text it needs can't be parsed.
 * Every factory parses through one private helper, which reads features with
 * NTTrafficCongestionTypeAdapter, so only MultiLineString features become congestion lines. An
 * instance holds the two parsed roots and does not change after construction.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.geojson.NTAbstractGeoJsonRoot;

/**
 * One mesh's traffic congestion: the VICS and the probe congestion lines (GeoJSON), either absent
 * when not requested.
 */
public class NTTrafficCongestionMainInfo {

    private final NTAbstractGeoJsonRoot mVicsGeoJsonRoot;
    private final NTAbstractGeoJsonRoot mProbeGeoJsonRoot;

    /**
     * Private, so instances come only from the factories, and each root a factory was asked for is
     * non-null.
     */
    private NTTrafficCongestionMainInfo(NTAbstractGeoJsonRoot vicsGeoJsonRoot, NTAbstractGeoJsonRoot probeGeoJsonRoot) {
        mVicsGeoJsonRoot = vicsGeoJsonRoot;
        mProbeGeoJsonRoot = probeGeoJsonRoot;
    }

    /**
     * Both sources' congestion, or null when either can't be read.
     */
    public static NTTrafficCongestionMainInfo createAll(String vicsJson, String probeJson) {
        // Both texts are parsed before either result is checked, so the probe text is parsed even
        // when the VICS text fails.
        final NTAbstractGeoJsonRoot vics = parse(vicsJson);
        final NTAbstractGeoJsonRoot probe = parse(probeJson);
        // All or nothing: if either source fails, the whole value is null, even when the other
        // text parsed fine.
        if (vics == null || probe == null) {
            return null;
        }
        return new NTTrafficCongestionMainInfo(vics, probe);
    }

    public static NTTrafficCongestionMainInfo createVics(String vicsJson) {
        final NTAbstractGeoJsonRoot vics = parse(vicsJson);
        return vics != null ? new NTTrafficCongestionMainInfo(vics, null) : null;
    }

    public static NTTrafficCongestionMainInfo createProbe(String probeJson) {
        final NTAbstractGeoJsonRoot probe = parse(probeJson);
        return probe != null ? new NTTrafficCongestionMainInfo(null, probe) : null;
    }

    /**
     * Returns null for a null or empty text, for JSON that Gson reads as null (such as the text
     * null), and for any exception from Gson or the adapter.
     */
    private static NTAbstractGeoJsonRoot parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Builds a new Gson on each call, and every NTAbstractGeoJsonFeature is read through
            // the congestion adapter, which picks each feature's concrete class.
            final Gson gson = new GsonBuilder()
                    .registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficCongestionTypeAdapter())
                    .create();
            return gson.fromJson(json, NTAbstractGeoJsonRoot.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the value came from createProbe.
     */
    public NTAbstractGeoJsonRoot getVicsGeoJsonRoot() {
        return mVicsGeoJsonRoot;
    }

    /**
     * Null when the value came from createVics.
     */
    public NTAbstractGeoJsonRoot getProbeGeoJsonRoot() {
        return mProbeGeoJsonRoot;
    }
}
