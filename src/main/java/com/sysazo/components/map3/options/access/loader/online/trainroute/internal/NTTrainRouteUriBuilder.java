/*
 * Wraps an Android Uri.Builder parsed from a base URL, appends query parameters for coordinate
 * unit, datum and mesh list, and renders the result as a string. Parameters accumulate in call
 * order on the one builder, and appending a key twice yields a repeated parameter rather than a
 * replacement. makeURL also adds the entries of an internal map before building.
 */
package com.sysazo.components.map3.options.access.loader.online.trainroute.internal;

import android.net.Uri;

import com.sysazo.components.common.location.NTDatum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指定URLに追加パラメータを加えURLを生成する。
 */
public class NTTrainRouteUriBuilder {

    private static final String QUERY_DATUM_KEY = "datum";
    private static final String QUERY_DATUM_WGS84_VALUE = "wgs84";
    private static final String QUERY_DATUM_TOKYO_VALUE = "tokyo";

    private static final String QUERY_MESH_KEY = "mesh";

    private static final String QUERY_COORD_UNIT_KEY = "coord-unit";
    private static final String QUERY_COORD_UNIT_VALUE = "millisec";

    private final Uri.Builder mBuilder;
    private final Map<String, String> mQueryParamMap;

    /**
     * Any query already present in base is kept, and appended parameters follow it.
     */
    public NTTrainRouteUriBuilder(String base) {
        mBuilder = Uri.parse(base).buildUpon();
        mQueryParamMap = new HashMap<>();
    }

    public void appendQueryCoordUnit() {
        mBuilder.appendQueryParameter(QUERY_COORD_UNIT_KEY, QUERY_COORD_UNIT_VALUE);
    }

    public void appendQueryDatum(NTDatum datum) {
        // Any datum other than TOKYO, including null, is sent as wgs84.
        final String datumValue = (NTDatum.TOKYO == datum) ? QUERY_DATUM_TOKYO_VALUE : QUERY_DATUM_WGS84_VALUE;
        mBuilder.appendQueryParameter(QUERY_DATUM_KEY, datumValue);
    }

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(QUERY_MESH_KEY, meshList);
    }

    public void appendQueryMeshList(String key, List<String> meshList){
        // A null or empty list adds no parameter at all.
        if(meshList != null && !meshList.isEmpty()){
            final StringBuilder meshBuilder = new StringBuilder();
            // Joins meshes with dots, so ["5339", "5340"] becomes "5339.5340".
            for (String mesh : meshList) {
                meshBuilder.append(mesh).append(".");
            }
            // Removes the trailing dot that the loop leaves after the last mesh.
            meshBuilder.deleteCharAt(meshBuilder.lastIndexOf("."));
            mBuilder.appendQueryParameter(key, meshBuilder.toString());
        }

    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * Clears the whole query, including parameters that came with the base URL.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        if (mQueryParamMap != null) {
            for (Map.Entry<String, String> query : mQueryParamMap.entrySet()) {
                mBuilder.appendQueryParameter(query.getKey(), query.getValue());
            }
        }
        // build() leaves the builder unchanged, so later appends extend the same query.
        Uri url = mBuilder.build();
        return url.toString();
    }
}
