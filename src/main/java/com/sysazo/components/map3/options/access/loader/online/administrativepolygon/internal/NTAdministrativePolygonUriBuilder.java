/*
 * Builds a request URL from a base URL, a period-joined list of mesh codes sent as the code
 * parameter, and any extra parameters a WebQueryListener supplies. All calls share one
 * Uri.Builder, so parameters accumulate until clearQuery resets them. A request is built by
 * clearing, adding the mesh list, then calling makeURL.
 */
package com.sysazo.components.map3.options.access.loader.online.administrativepolygon.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;

/**
 * 行政界ポリゴン用のリクエストURL生成クラス.
 */
public class NTAdministrativePolygonUriBuilder {

    private static final String URL_PARAM_CODE = "code";

    private final Uri.Builder mBuilder;

    private final WebQueryListener mUserQuery;

    public NTAdministrativePolygonUriBuilder(String baseUrl, WebQueryListener userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mUserQuery = userQuery;
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * リクエスト用メッシュリストを追加する.
     *
     * @param mesh メッシュコードのリスト
     */
    public void appendQueryMeshList(List<String> mesh) {
        if (mesh != null && !mesh.isEmpty()) {
            StringBuilder meshListBuilder = new StringBuilder();
            for (String meshCode : mesh) {
                meshListBuilder.append(meshCode);

                // ピリオド区切り
                meshListBuilder.append('.');
            }

            // 最後のピリオドを削除
            final int lastIdx = meshListBuilder.length() - 1;
            // Each code is followed by a period, so the last one is removed: ["A", "B"] builds
            // "A.B." and becomes "A.B". The list is non-empty here, so the builder always holds at
            // least one character.
            meshListBuilder.deleteCharAt(lastIdx);

            mBuilder.appendQueryParameter(URL_PARAM_CODE, meshListBuilder.toString());
        }
    }

    /**
     * URLを生成する.
     *
     * @return リクエストURL
     */
    public String makeURL() {
        // The listener's parameters are read again on every call and appended after the code
        // parameter; a null listener or a null map adds nothing.
        if (mUserQuery != null) {
            final Map<String, String> requestQueryMap = mUserQuery.createQueryParams();
            if (requestQueryMap != null) {
                for (Map.Entry<String, String> query : requestQueryMap.entrySet()) {
                    mBuilder.appendQueryParameter(query.getKey(), query.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
