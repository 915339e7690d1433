package com.sysazo.components.map3.options.access.loader.online.trafficfine.internal;

import android.net.Uri;
import android.text.TextUtils;
import java.util.List;
import java.util.Map;
import web.WebQueryListener;

/**
 * Builds the traffic fine meta and main request URLs.
 */
public class NTTrafficFineUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";
    private static final String URL_PARAM_OFFSET = "offset";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTTrafficFineUriBuilder(String url) {
        this(url, null);
    }

    public NTTrafficFineUriBuilder(String url, WebQueryListener userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    public void appendQueryMeshList(List<String> list) {
        // A null or empty list adds no parameter; the values are joined with '.', e.g. "a.b".
        if (list == null || list.isEmpty()) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_MESH, TextUtils.join(".", list));
    }

    public void appendQueryOffsetParam(int value) {
        mBuilder.appendQueryParameter(URL_PARAM_OFFSET, String.valueOf(value));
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
