/*
 * Builds single-mesh map URLs. The no-argument makeURL resets the query and fills it from the
 * WebQueryListener, and the two-argument makeURL takes that result and appends version, folder and
 * mesh path segments to it.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.internal;

import android.net.Uri;

import com.sysazo.components.map3.render.ndk.NTNvMesh;

import web.WebQueryListener;

import java.util.Map;
import java.util.Set;

public class NTDomesticSingleMapUriBuilder {

    private final WebQueryListener mUserQuery;
    private final Uri.Builder mBuilder;

    public NTDomesticSingleMapUriBuilder(String baseUrl, WebQueryListener userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mUserQuery = userQuery;
    }

    //URL作成
    public String makeURL() {
        // Clearing first keeps repeated calls from stacking the listener parameters on the shared
        // builder.
        mBuilder.clearQuery();
        if (mUserQuery != null) {
            Map<String, String> params = mUserQuery.createQueryParams();
            if (params != null) {
                Set<Map.Entry<String, String>> entrySet = params.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

    public String makeURL(String mapVersion, String reqMeshName) {
        Uri.Builder builder = Uri.parse(makeURL()).buildUpon();
        builder.appendPath(mapVersion);
        // For a non-negative scale the mesh name needs at least six characters or substring
        // throws; e.g. version v1 and mesh 12345678 add the segments v1/123456/12345678 after the
        // base path, and the query is kept.
        if (NTNvMesh.getScale(reqMeshName) < 0) {
            //スケールが0未満の場合モバイルメッシュデータのフォルダ名は 999999 固定
            builder.appendPath("999999");
        } else {
            //モバイルメッシュデータのフォルダ名は ****** 6桁
            builder.appendPath(reqMeshName.substring(0, 6));
        }
        builder.appendPath(reqMeshName);
        return builder.build().toString();
    }
}
