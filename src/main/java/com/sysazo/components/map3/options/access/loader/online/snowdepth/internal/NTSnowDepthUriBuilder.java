package com.sysazo.components.map3.options.access.loader.online.snowdepth.internal;

import android.net.Uri;
import android.text.TextUtils;
import java.util.List;

/**
 * Builds the snow depth meta and main request URLs.
 */
public class NTSnowDepthUriBuilder {

    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    private static final String URL_PARAM_CONVERT_TIME = "convert-time";
    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;

    public NTSnowDepthUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    public void appendQueryVersion(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, value);
    }

    public void appendQueryCellType(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CELL_TYPE, value);
    }

    public void appendQueryConvertTime(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_CONVERT_TIME, value);
    }

    public void appendQueryMeshList(List<String> list) {
        // A null or empty list adds no parameter; the values are joined with '.', e.g. "a.b".
        if (list == null || list.isEmpty()) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_MESH, TextUtils.join(".", list));
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
