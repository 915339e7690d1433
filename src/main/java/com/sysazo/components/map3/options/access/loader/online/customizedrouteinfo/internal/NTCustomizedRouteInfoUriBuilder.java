/*
 * Builds the route info request URL from a base URL, joining mesh names with dots into a single
 * "mesh" query parameter. Parameters build up on the one shared builder, so clearQuery must run
 * before each new list is appended.
 */
package com.sysazo.components.map3.options.access.loader.online.customizedrouteinfo.internal;

import android.net.Uri;

import java.util.List;

public class NTCustomizedRouteInfoUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;

    public NTCustomizedRouteInfoUriBuilder(String baseUrl) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
    }

    public void appendQueryMeshList(List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder result = new StringBuilder();
        for (String mesh : meshList) {
            result.append(mesh).append('.');
        }
        // Removes the trailing dot, which is possible because an empty list has already returned;
        // ["x","y"] gives "x.y".
        result.deleteCharAt(result.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, result.toString());
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    public String makeURL() {
        return mBuilder.build().toString();
    }
}
