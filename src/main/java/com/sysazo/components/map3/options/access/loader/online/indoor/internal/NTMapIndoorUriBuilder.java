/*
 * Builds request URLs for an indoor map service from an endpoint and an optional path, then adds
 * query parameters. A list of mesh codes becomes one parameter with the codes joined by dots.
 * makeURL adds the listener's parameters to the shared builder each time it is called. Callers
 * should call clearQuery before building another URL from the same instance.
 */
package com.sysazo.components.map3.options.access.loader.online.indoor.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class NTMapIndoorUriBuilder {

    private final String DEFAULT_MESH_KEY = "mesh";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTMapIndoorUriBuilder(final String endpoint, final WebQueryListener userQuery) {
        this(endpoint, null, userQuery);
    }

    public NTMapIndoorUriBuilder(final String endpoint, final String path, final WebQueryListener userQuery) {
        mBuilder = Uri.parse(endpoint).buildUpon();
        if (path != null) {
            // The path is treated as already percent-encoded, and its slashes are kept as segment
            // separators.
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = userQuery;
    }

    public void appendQueryParameter(final String key, final String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void appendQueryMeshList(final List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    public void appendQueryMeshList(final String key, final List<String> meshList) {
        // A null or empty list adds no mesh parameter at all.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }

        // リクエストパラメータを"."で結合(末尾の"."は削除)
        StringBuilder builder = new StringBuilder();
        for (String mesh : meshList) {
            builder.append(mesh);
            builder.append(".");
        }
        // The list is non-empty, so at least one trailing dot exists here. For example,
        // ["m1","m2"] gives "m1.m2." and then "m1.m2".
        builder.deleteCharAt(builder.length() - 1);

        // Meshのリクエストパラメータを付加する
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        // A null listener, or a null map from it, adds nothing. The listener's entries are
        // appended after any parameters added earlier.
        if (mUserQuery != null) {
            final Map<String, String> userParams = mUserQuery.createQueryParams();
            if (userParams != null) {
                final Set<Map.Entry<String, String>> userParamsEntries = userParams.entrySet();
                for (Map.Entry<String, String> entry : userParamsEntries) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }


}
