/*
 * Builds a request URL from a base URL by adding query parameters: a code level chosen by zoom, a
 * dot-joined mesh list and, in makeURL, any listener parameters. Parameters build up across calls
 * until clearQuery.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativecode.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;

public class NTAdministrativeCodeUriBuilder {

    private static final String CODE_LEVEL_KOAZA = "koaza";

    private static final String URL_PARAM_CODE_LEVEL = "code-level";
    private static final String URL_PARAM_MESH = "mesh";

    /**
     * A zoom of 17 or more adds code-level=koaza; 16.9 adds nothing.
     */
    private static final float KOAZA_ZOOM_LEVEL = 17f;

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTAdministrativeCodeUriBuilder(String url, WebQueryListener userQuery) {
        mBuilder = Uri.parse(url).buildUpon();
        mUserQuery = userQuery;
    }

    /**
     * ズームレベルに合わせて、コードのレベルを付与する
     */
    public void appendQueryCodeLevel(float zoomLevel) {
        if (zoomLevel >= KOAZA_ZOOM_LEVEL) {
            // 小字レベルの行政区画を要求する
            mBuilder.appendQueryParameter(URL_PARAM_CODE_LEVEL, CODE_LEVEL_KOAZA);
        }
    }

    /**
     * タイル座標に対応したメッシュを付与する
     */
    public void appendQueryMeshList(List<String> meshList) {
        // A null or empty list adds no mesh parameter; ["a","b"] becomes "a.b" once the trailing
        // dot is removed.
        if (meshList != null && !meshList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String mesh : meshList) {
                sb.append(mesh);
                sb.append('.');
            }
            // 末尾の区切り文字を削除する
            sb.deleteCharAt(sb.length() - 1);
            mBuilder.appendQueryParameter(URL_PARAM_MESH, sb.toString());
        }
    }

    /**
     * クエリーをクリアする
     */
    public void clearQuery() {
        // Also drops any query that the base url already had.
        mBuilder.clearQuery();
    }

    /**
     * URLを生成する
     */
    public String makeURL() {
        if (mUserQuery != null) {
            // Appended in the map's iteration order each time makeURL runs, so a second call
            // repeats them.
            Map<String, String> userQuery = mUserQuery.createQueryParams();
            if (userQuery != null) {
                for (Map.Entry<String, String> queryEntry : userQuery.entrySet()) {
                    mBuilder.appendQueryParameter(queryEntry.getKey(), queryEntry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
