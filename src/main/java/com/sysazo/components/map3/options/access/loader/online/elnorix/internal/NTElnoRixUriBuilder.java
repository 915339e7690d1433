/*
 * Builds a request URL from a base URL by adding optional query parameters one at a time to a
 * single shared Uri.Builder. Each append method does nothing when its input is null or empty, so
 * callers can pass absent values unchecked. makeUrl adds the fixed datum value "tokyo" as the last
 * parameter and returns the built string. The builder keeps its query between calls, so clearQuery
 * must be called before reusing it for a new URL.
 */
package com.sysazo.components.map3.options.access.loader.online.elnorix.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import map.traffic.UnitType;

public class NTElnoRixUriBuilder {

    private static final String URL_PARAM_TAG = "tag";
    private static final String URL_PARAM_PRODUCT = "product";
    private static final String URL_PARAM_DATUM = "datum";
    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_COORD_UNIT = "coord-unit";

    private final Uri.Builder mBuilder;
    /**
     * Always "tokyo"; there is no way to set another datum.
     */
    private final String mDatumValue;

    public NTElnoRixUriBuilder(String baseUrl){
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mDatumValue = "tokyo";
    }

    public void appendQueryTags(final String tags) {
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_TAG, tags);
    }

    public void appendQueryProduct(final String nidd) {
        if (TextUtils.isEmpty(nidd)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_PRODUCT, nidd);
    }

    /**
     * Keys are added in the map's own iteration order, which depends on the map type the caller
     * passes.
     */
    public void appendOptionalQueryMap(final Map<String, String> optionalQueryMap) {
        if (optionalQueryMap == null || optionalQueryMap.isEmpty()) {
            return;
        }
        Set<String> keys = optionalQueryMap.keySet();
        for (String key : keys) {
            mBuilder.appendQueryParameter(key, optionalQueryMap.get(key));
        }
    }

    /**
     * The meshes are joined with '.' into one "mesh" parameter, e.g. ["533945", "533946"] becomes
     * "533945.533946".
     */
    public void appendQueryMeshList(List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String mesh : meshList) {
            sb.append(mesh).append('.');
        }
        // Removes the trailing '.' added after the last mesh; this is safe because the list is
        // known to be non-empty here.
        sb.deleteCharAt(sb.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, sb.toString());
    }

    public void appendQueryCoordUnit(UnitType coordUnit) {
        if (coordUnit == null){
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_COORD_UNIT, coordUnit.label);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * Each call appends another datum parameter, so a second call without clearQuery gives a URL
     * with the datum twice.
     */
    public String makeUrl(){
        mBuilder.appendQueryParameter(URL_PARAM_DATUM, mDatumValue);
        return mBuilder.build().toString();
    }
}
