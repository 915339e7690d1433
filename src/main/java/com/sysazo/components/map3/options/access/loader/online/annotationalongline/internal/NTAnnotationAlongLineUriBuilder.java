/*
 * Builds a request URL by parsing a base URL and appending query parameters to one Uri.Builder, so
 * values accumulate across calls until clearQuery removes them. A datum becomes the value "tokyo"
 * or "wgs84", and a mesh list becomes a single parameter whose codes are joined with dots. makeURL
 * also appends every entry of mQueryParamMap, which starts empty and is filled by none of the
 * methods here. Parameters added twice appear twice, because the builder appends rather than
 * replaces.
 */
package com.sysazo.components.map3.options.access.loader.online.annotationalongline.internal;

import android.net.Uri;

import com.sysazo.components.common.location.NTDatum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NTAnnotationAlongLineUriBuilder {

    private static final String QUERY_DATUM_KEY = "datum";
    private static final String QUERY_DATUM_TOKYO_VALUE = "tokyo";
    private static final String QUERY_DATUM_WGS84_VALUE = "wgs84";
    private static final String QUERY_MESH_KEY = "mesh";

    private final Uri.Builder mBuilder;
    private final Map<String, String> mQueryParamMap;

    public NTAnnotationAlongLineUriBuilder(String url) {
        super();
        mBuilder = Uri.parse(url).buildUpon();
        mQueryParamMap = new HashMap<>();
    }

    /**
     * データの基準となる測地系を追加します
     *
     * @param datum 日本測地系の場合にはtokyo、それ以外の場合にはwgs84を指定します
     */
    public void appendQueryDatum(NTDatum datum) {
        // Any datum other than TOKYO, including null, produces wgs84.
        String datumValue = datum == NTDatum.TOKYO
                ? QUERY_DATUM_TOKYO_VALUE
                : QUERY_DATUM_WGS84_VALUE;
        mBuilder.appendQueryParameter(QUERY_DATUM_KEY, datumValue);
    }

    /**
     * メッシュリストを元にメッシュのクエリを追加します。
     *
     * @param meshList メッシュコードリスト
     */
    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(QUERY_MESH_KEY, meshList);
    }

    /**
     * メッシュコードを"."で連結したクエリを追加する
     *
     * @param key      キー
     * @param meshList メッシュコードのリスト
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        // A null or empty list adds no parameter at all, rather than one with an empty value.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (String mesh : meshList) {
            // For example, the codes "5339" and "5340" build "5339.5340." here, and removing the
            // last dot leaves "5339.5340".
            builder.append(mesh).append(".");
        }
        // 末尾の区切り文字を取り除く
        builder.deleteCharAt(builder.lastIndexOf("."));
        // Uri.Builder encodes the joined value, so the dots between mesh codes stay literal in the
        // URL.
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    /**
     * ベースUrlにキーと値を設定します。
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * このUriのクエリをクリアします。
     */
    public void clearQuery() {
        // This removes every parameter appended so far, including any datum and mesh values.
        mBuilder.clearQuery();
    }

    /**
     * Urlを作成します。
     */
    public String makeURL() {
        // Map entries are appended on each call, after the parameters the builder already holds.
        if (mQueryParamMap != null) {
            for (Map.Entry<String, String> entry : mQueryParamMap.entrySet()) {
                mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return mBuilder.build().toString();
    }

}
