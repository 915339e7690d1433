package com.sysazo.components.map3.options.access.loader.online.landmark.internal;

import android.net.Uri;
import android.text.TextUtils;
import java.util.List;
import java.util.Map;
import web.WebQueryListener;

/**
 * Builds the landmark meta and main (model zip) request URLs.
 */
public class NTLandmarkUriBuilder {

    private static final String URL_PARAM_NAME = "name";
    private static final String URL_PARAM_EXTENSION = "extension";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTLandmarkUriBuilder(String url) {
        this(url, null);
    }

    public NTLandmarkUriBuilder(String url, WebQueryListener userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    public void appendQueryLandmarkNameList(List<String> list) {
        // A null or empty list adds no parameter; the values are joined with '.', e.g. "a.b".
        if (list == null || list.isEmpty()) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_NAME, TextUtils.join(".", list));
    }

    public void appendQueryExtension(String value) {
        // A null or empty value leaves the parameter out.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_EXTENSION, value);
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
