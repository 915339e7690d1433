/*
 * Builds bus route request URLs on Android's Uri.Builder. The constructor parses the base URL
 * once, each append method adds one query parameter to that same builder, and makeURL renders the
 * result. Parameters accumulate across calls until clearQuery is called, so a caller that reuses
 * one instance must clear it before building the next URL.
 */
package com.sysazo.components.map3.options.access.loader.online.busroute.internal;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * バス路線URLビルダークラス.
 */
public class NTBusRouteUriBuilder {

    /** URLを構成するクエリのキー :メッシュ. */
    private static final String QUERY_MESH_KEY = "mesh";
    /** URLを構成するクエリのキー :経緯度測地系. */
    private static final String QUERY_DATUM_KEY = "datum";
    /** URLを構成するクエリの定数 :経緯度測地系. */
    private static final String QUERY_DATUM_VALUE = "tokyo";
    /** URLを構成するクエリのキー :系統タイプ. */
    private static final String QUERY_COURSE_TYPE_KEY = "type";
    /** URLを構成するクエリ :座標単位のキー. */
    private static final String QUERY_COORD_UNIT_KEY = "coord-unit";
    private static final String QUERY_COORD_UNIT_VALUE = "millisec";

    /** URLビルダー. */
    private final Uri.Builder mBuilder;

    /** URLに付随させるクエリ情報を格納したマップ. */
    private final Map<String, String> mQueryParamMap;

    /**
     * コンストラクタ.
     *
     * @param urlString URLのベースとなる文字列
     */
    public NTBusRouteUriBuilder(String urlString) {
        // buildUpon keeps the scheme, path and any query already in urlString, so appended
        // parameters come after them.
        mBuilder = Uri.parse(urlString).buildUpon();
        mQueryParamMap = new HashMap<>();
    }

    /**
     * メッシュ情報をURLに付加する.
     *
     * @param meshList  メッシュの文字列のリスト
     */
    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(QUERY_MESH_KEY, meshList);
    }

    /**
     * メッシュ情報をURLに付加する.
     *
     * @param key       クエリのキー
     * @param meshList  メッシュの文字列のリスト
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        // A null or empty list adds no mesh parameter at all, rather than one with an empty value.
        if (meshList == null || meshList.isEmpty()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (String meshCode : meshList) {
            builder.append(meshCode).append(".");
        }
        // Drops the trailing dot left by the loop. The list is non-empty here, so there is always
        // one to drop: ["A","B"] builds "A.B." and becomes "A.B".
        builder.setLength(builder.length() - 1);
        mBuilder.appendQueryParameter(key, builder.toString());
    }

    /**
     * 座標の単位をURLに付加する.
     */
    public void appendQueryCoordUnit() {
        mBuilder.appendQueryParameter(QUERY_COORD_UNIT_KEY, QUERY_COORD_UNIT_VALUE);
    }

    /**
     * 系統タイプをURLに付加する.
     *
     * @param courseType  系統のタイプ
     */
    public void appendQueryCourseType(String courseType) {
        // Each call appends another "type" parameter; a second call does not replace the first.
        mBuilder.appendQueryParameter(QUERY_COURSE_TYPE_KEY, courseType);
    }

    /**
     * 経緯度測地系をURLに付加する.
     */
    public void appendQueryDatum() {
        mBuilder.appendQueryParameter(QUERY_DATUM_KEY, QUERY_DATUM_VALUE);
    }

    /**
     * 任意のクエリ情報をURLに付加する.
     *
     * @param key   クエリのキー
     * @param value クエリのバリュー
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        // Removes every query parameter, including any that came with the base URL string.
        mBuilder.clearQuery();
    }

    /**
     * URLを生成する.
     *
     * @return URLの文字列
     */
    public String makeURL() {
        // クエリを詰める
        if (mQueryParamMap != null) {
            // Map entries are appended after the parameters added directly, in HashMap iteration
            // order.
            for (Map.Entry<String, String> query : mQueryParamMap.entrySet()) {
                mBuilder.appendQueryParameter(query.getKey(), query.getValue());
            }
        }
        return mBuilder.build().toString();
    }

}
