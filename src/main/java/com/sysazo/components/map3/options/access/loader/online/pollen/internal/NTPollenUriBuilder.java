package com.sysazo.components.map3.options.access.loader.online.pollen.internal;

import android.net.Uri;
import android.text.TextUtils;
import java.util.List;
import java.util.Map;
import web.WebQueryListener;

/**
 * Builds the pollen forecast meta and main request URLs.
 */
public class NTPollenUriBuilder {

    private static final String URL_PARAM_VERSION = "version";
    private static final String URL_PARAM_CELL_TYPE = "cell-type";
    private static final String URL_PARAM_BASE_TIME = "base-time";
    private static final String URL_PARAM_START_TIME = "start-time";
    private static final String URL_PARAM_END_TIME = "end-time";
    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTPollenUriBuilder(String url) {
        this(url, null);
    }

    public NTPollenUriBuilder(String url, WebQueryListener userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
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

    public void appendQueryBaseTime(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_BASE_TIME, value);
    }

    public void appendQueryStartTime(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_START_TIME, value);
    }

    public void appendQueryEndTime(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_END_TIME, value);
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
        // The app's own query parameters go last; call clearQuery between URLs or they repeat.
        if (mUserQuery != null) {
            final Map<String, String> userQuery = mUserQuery.createQueryParams();
            if (userQuery != null) {
                for (Map.Entry<String, String> entry : userQuery.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
