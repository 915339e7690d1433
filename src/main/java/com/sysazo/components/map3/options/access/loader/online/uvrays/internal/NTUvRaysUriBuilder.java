package com.sysazo.components.map3.options.access.loader.online.uvrays.internal;

import android.net.Uri;
import android.text.TextUtils;
import java.util.List;

/**
 * Builds the UV rays request URL: the meshes and the forecast time (none for the latest).
 */
public class NTUvRaysUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_CONVERT_TIME = "convert-time";

    private final Uri.Builder mBuilder;

    public NTUvRaysUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    public void appendQueryMeshList(List<String> list) {
        // A null or empty list adds no parameter; the values are joined with '.', e.g. "a.b".
        if (list == null || list.isEmpty()) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_MESH, TextUtils.join(".", list));
    }

    public void appendQueryConvertTime(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
