/*
 * Builds a rainfall request URL by parsing a base URL into an Android Uri.Builder and appending
 * query parameters one call at a time. makeURL renders whatever has been appended so far, in call
 * order, and can be called repeatedly. Calling an append method twice adds that parameter twice.
 * clearQuery drops every appended parameter but keeps the base, so one instance can serve several
 * requests.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfall.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 雨雲URIビルダークラス.
 */
public class NTRainfallUriBuilder {

    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    private static final String URL_PARAM_CONVERT_TIME = "convert-time";
    private static final String URL_PARAM_INTENSITY_TYPE = "intensity-type";
    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;

    /**
     * コンストラクタ.
     *
     * @param baseUrl URLのベース文字列
     */
    public NTRainfallUriBuilder(String baseUrl) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
    }

    public void appendQueryCellType(String cellType) {
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    public void appendQueryConvertTime(String convertTime) {
        // A null or empty convert time leaves the parameter out entirely instead of sending an
        // empty value.
        if (TextUtils.isEmpty(convertTime)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, convertTime);
    }

    public void appendQueryIntensityType(Boolean detailIntensity) {
        // The Boolean is unboxed here, so callers must pass a non-null value; true sends "detail"
        // and false sends "normal".
        if (detailIntensity) {
            mBuilder.appendQueryParameter(URL_PARAM_INTENSITY_TYPE, "detail");
        } else {
            mBuilder.appendQueryParameter(URL_PARAM_INTENSITY_TYPE, "normal");
        }
    }

    public void appendQueryMeshList(List<String> meshList) {
        // Returning early on a null or empty list also guarantees the builder below holds at least
        // one character before deleteCharAt runs.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        // Mesh codes are joined with dots, for example ["a","b"] becomes "a.b." and then "a.b"
        // once the last dot is removed.
        StringBuilder builder = new StringBuilder();
        for (String mesh : meshList) {
            builder.append(mesh);
            builder.append('.');
        }
        // drop the trailing separator
        builder.deleteCharAt(builder.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, builder.toString());
    }

    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }

}
