/*
 * Builds request URLs from a server address and an optional encoded path, then adds
 * caller-supplied query parameters. The builder is kept across calls, and makeURL appends the user
 * queries each time without removing earlier ones. Callers therefore clear the query first, as the
 * typhoon loader does.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.Map;

/**
 * 台風Loader用のURI生成クラス
 */
public class NTTyphoonUriBuilder {

    private final Uri.Builder mBuilder;

    private final WebQueryListener mUserQuery;

    public NTTyphoonUriBuilder(String serverUrl,
                               WebQueryListener query) {
        this(serverUrl, null, query);
    }

    public NTTyphoonUriBuilder(String serverUrl,
                               String requestPath,
                               WebQueryListener query) {
        mBuilder = Uri.parse(serverUrl).buildUpon();

        if (requestPath != null) {
            // appendEncodedPath keeps the path as given, so percent-escapes and slashes in it are
            // not encoded again.
            mBuilder.appendEncodedPath(requestPath);
        }

        mUserQuery = query;
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        if (mUserQuery != null) {
            Map<String, String> queries = mUserQuery.createQueryParams();
            if (queries != null) {
                for (Map.Entry<String, String> query : queries.entrySet()) {
                    mBuilder.appendQueryParameter(query.getKey(), query.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
