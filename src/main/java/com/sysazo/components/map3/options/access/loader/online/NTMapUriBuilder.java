/*
 * Builds a request URL from a base domain, an optional path that is appended as already encoded,
 * and query parameters, with the listener's parameters appended last by makeURL.
 */
package com.sysazo.components.map3.options.access.loader.online;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;

/**
 * URL生成クラス
 */
public class NTMapUriBuilder {

    private final String DEFAULT_MESH_KEY = "mesh";
    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTMapUriBuilder(String domain, WebQueryListener query) {
        this(domain, null, query);
    }

    public NTMapUriBuilder(String domain, String path, WebQueryListener query) {
        mBuilder = Uri.parse(domain).buildUpon();
        if (path != null) {
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = query;
    }

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshList);
    }

    /**
     * Joins the meshes with dots into one encoded parameter: ["A","B"] under key mesh gives
     * mesh=A.B. A null or empty list adds nothing.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        final StringBuilder builder = new StringBuilder();
        for (String target : meshList) {
            builder.append(target);
            builder.append(".");
        }
        // Removes the trailing dot; the list is known to be non-empty here.
        builder.setLength(builder.length() - 1);
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * The builder keeps its state, so each call appends the listener's parameters again.
     * clearQuery empties every parameter before a rebuild.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            final Map<String, String> map = mUserQuery.createQueryParams();
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

}
