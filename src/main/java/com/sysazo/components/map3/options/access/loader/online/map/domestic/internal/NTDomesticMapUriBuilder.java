/*
 * Builds a request URL from a base URL, an optional extra encoded path and query parameters added
 * through its calls. At makeURL it also appends whatever parameters the WebQueryListener supplies.
 * Every call works on the one Uri.Builder held in the instance, so parameters pile up across calls
 * until clearQuery resets them.
 */
package com.sysazo.components.map3.options.access.loader.online.map.domestic.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class NTDomesticMapUriBuilder {

    private final WebQueryListener mUserQuery;
    private final Uri.Builder mBuilder;
    private final String DEFAULT_MESH_KEY = "mesh";

    public NTDomesticMapUriBuilder(String baseUrl, WebQueryListener userQuery) {
        this(baseUrl, null, userQuery);
    }

    public NTDomesticMapUriBuilder(String baseUrl, String addPath, WebQueryListener userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (addPath != null) {
            mBuilder.appendEncodedPath(addPath);
        }
        mUserQuery = userQuery;
    }

    //クエリにメッシュリストを付加
    public void appendQueryMeshList(List<String> meshNameList) {
        appendQueryMeshList(DEFAULT_MESH_KEY, meshNameList);
    }

    public void appendQueryMeshList(String key, List<String> meshNameList) {
        // A null or empty list adds no parameter, and the guard also stops setLength below from
        // receiving -1.
        if (meshNameList == null || meshNameList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String meshName : meshNameList) {
            sb.append(meshName);
            sb.append(".");
        }
        // Drops the trailing separator, so ["a", "b"] becomes "a.b" under the given key.
        sb.setLength(sb.length() - 1);
        mBuilder.appendQueryParameter(key, sb.toString());
    }

    //Queryに任意の値を設定する
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    //Queryの値リセット
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    //URL作成
    public String makeURL() {
        // Listener parameters go onto the shared builder, so calling makeURL a second time without
        // clearQuery adds them again.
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
}
