/*
 * Builds request URLs for defined-regulation data on top of an Android Uri.Builder. The
 * constructor parses the base URL and can append an extra path that is already encoded. Callers
 * then add query parameters: mesh lists joined with dots, a category, or key/value maps. makeURL
 * appends the user's query parameters last and returns the string. The builder is one mutable
 * field, so parameters pile up across calls until clearQuery runs.
 */
package com.sysazo.components.map3.options.access.loader.online.definedregulation.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;

/**
 * 自由規制リクエストのURL構築クラス.
 */
public class NTDefinedRegulationUriBuilder {

    private final String DEFAULT_QUERY_KEY_STD_MESH = "std-mesh";
    private final String QUERY_KEY_CATEGORY_TYPE = "category";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    /**
     * コンストラクタ.
     *
     * @param baseUrl   ベースURL
     * @param userQuery ユーザーのクエリ
     */
    public NTDefinedRegulationUriBuilder(String baseUrl, WebQueryListener userQuery) {
        // Passing a null path makes the request use the base URL alone.
        this(baseUrl, null, userQuery);
    }

    /**
     * コンストラクタ.
     *
     * @param baseUrl     ベースURL
     * @param regordsPath 規制種類ごとの追加URLパス
     * @param userQuery   ユーザーのクエリ
     */
    public NTDefinedRegulationUriBuilder(String baseUrl, String regordsPath, WebQueryListener userQuery) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (regordsPath != null) {
            // appendEncodedPath adds the path as given, without percent-encoding, so the caller
            // must pass it already encoded.
            mBuilder.appendEncodedPath(regordsPath);
        }
        mUserQuery = userQuery;
    }

    /**
     * リクエスト対象の規制情報を含むメッシュのリストを追加する.
     *
     * @param meshList 規制情報を含むメッシュリスト
     */
    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(DEFAULT_QUERY_KEY_STD_MESH, meshList);
    }

    /**
     * リクエスト対象の規制情報を含むメッシュのリストを追加する.
     *
     * @param meshList 規制情報を含むメッシュリスト
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        // A null or empty list adds no parameter at all, not even an empty value.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String mesh : meshList) {
            builder.append(mesh);
            builder.append(".");
        }
        // This drops the trailing dot, so ["533945","533946"] becomes "533945.533946". It cannot
        // underflow because the empty case returned earlier.
        builder.deleteCharAt(builder.length() - 1);
        // Uri.Builder appends and never replaces, so calling this twice with the same key yields
        // two parameters with that key.
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    /**
     * リクエスト対象のカテゴリを追加する.
     *
     * @param category カテゴリ
     */
    public void appendQueryCategory(String category) {
        if (category == null) {
            return;
        }
        mBuilder.appendQueryParameter(QUERY_KEY_CATEGORY_TYPE, category);
    }

    /**
     * リクエスト対象のカテゴリパラメータを追加する.
     *
     * @param paramMap カテゴリまたはノードパラメータ
     */
    public void appendQueryCategoryParam(Map<String, String> paramMap) {
        if (paramMap == null || paramMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Parameters are added in the map's own iteration order.
            mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * The user parameters are fetched and appended again on every call. A second call without
     * clearQuery therefore carries them twice.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            Map<String, String> userQueryMap = mUserQuery.createQueryParams();
            if (userQueryMap != null) {
                for (Map.Entry<String, String> entry : userQueryMap.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

}
