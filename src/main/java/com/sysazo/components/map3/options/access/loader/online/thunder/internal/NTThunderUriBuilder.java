/*
 * Builds request URLs by parsing a base URL once and adding query parameters to one shared
 * Uri.Builder. Each append call adds to that same builder, so callers reuse it by calling
 * clearQuery before adding the next URL's parameters, and then makeURL renders the current state.
 */
package com.sysazo.components.map3.options.access.loader.online.thunder.internal;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class NTThunderUriBuilder {

    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CONVERT_TIME = "convert-time";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;

    public NTThunderUriBuilder(final String baseUrl) {
        Uri uri = Uri.parse(baseUrl);
        mBuilder = uri.buildUpon();
    }

    public void appendQueryCellType(final String cellType) {
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, cellType);
    }

    public void appendQueryConvertTime(final String convertTime) {
        // A null or empty convert time adds no parameter at all, rather than an empty one.
        if (TextUtils.isEmpty(convertTime)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, convertTime);
    }

    public void appendQueryMeshList(final List<String> meshList) {
        // A null or empty list returns early, so the trailing-separator removal below never runs
        // on an empty builder.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String meshId : meshList) {
            sb.append(meshId);
            // Every ID is followed by a dot, so ["a","b"] builds "a.b." and the last dot is then
            // dropped to give "a.b".
            sb.append('.');
        }
        // 末尾の区切り文字を削除
        sb.deleteCharAt(sb.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, sb.toString());
    }

    public void appendQueryVersion(final String value) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
