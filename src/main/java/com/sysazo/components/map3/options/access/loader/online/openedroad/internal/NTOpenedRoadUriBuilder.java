/*
 * Builds opened-road request URLs by adding query parameters to one shared Uri.Builder: coordinate
 * unit, datum, base date and joined mesh codes. The base date is formatted as Tokyo local time.
 * makeURL also adds the entries of an internal map and returns the built string. The query stays
 * on the builder between calls, so clearQuery must run before a new URL is assembled.
 */
package com.sysazo.components.map3.options.access.loader.online.openedroad.internal;

import android.net.Uri;

import com.sysazo.components.common.location.NTDatum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 開放度リクエストに必要なURIを構築するクラス。
 */
public class NTOpenedRoadUriBuilder {

    /** 測地系パラメータのキー。 */
    private static final String QUERY_DATUM_KEY = "datum";
    /** TOKYO測地系のパラメータの値。 */
    private static final String QUERY_DATUM_TOKYO_VALUE = "tokyo";
    /** WGS84測地系のパラメータの値。 */
    private static final String QUERY_DATUM_WGS84_VALUE = "wgs84";
    /** 単位パラメータのキー。 */
    private static final String QUERY_COORD_UNIT_KEY = "coord-unit";
    /** ミリ秒単位のパラメータの値。 */
    private static final String QUERY_COORD_UNIT_VALUE = "millisec";
    /** メッシュパラメータのキー。 */
    private static final String QUERY_MESH_KEY = "mesh";
    /** リクエスト日パラメータのキー。 */
    private static final String QUERY_BASE_DATE_KEY = "base-date";

    /**
     * Dates are formatted in this zone, so the same instant gives the same text on any device zone
     * setting.
     */
    private static final TimeZone REQUEST_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");

    /**
     * The pattern has no zone suffix, so the server receives bare local time, e.g.
     * "2020-01-02T09:00:00". Locale.US keeps the digits ASCII on any device.
     */
    private final SimpleDateFormat REQUEST_DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private final Uri.Builder mBuilder;
    private final Map<String, String> mQueryParamMap;

    public NTOpenedRoadUriBuilder(String baseUrl) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        mQueryParamMap = new HashMap<>();
        // The zone is set once here and is shared by every later format call.
        REQUEST_DATE_FORMATTER.setTimeZone(REQUEST_TIME_ZONE);
    }

    /**
     * 単位のパラメータを追加する。
     */
    public void appendQueryCoordUnit() {
        mBuilder.appendQueryParameter(QUERY_COORD_UNIT_KEY, QUERY_COORD_UNIT_VALUE);
    }

    /**
     * 測地系のパラメータを追加する。
     */
    public void appendQueryDatum(NTDatum datum) {
        // Only NTDatum.TOKYO maps to "tokyo"; every other value, null included, is sent as
        // "wgs84".
        String value = (datum == NTDatum.TOKYO) ?
                QUERY_DATUM_TOKYO_VALUE :
                QUERY_DATUM_WGS84_VALUE;
        mBuilder.appendQueryParameter(QUERY_DATUM_KEY, value);
    }

    /**
     * リクエスト日のパラメータを追加する。
     */
    public synchronized void appendQueryRequestDateParam(Date date) {
        if (date == null) {
            return;
        }

        String dateText = REQUEST_DATE_FORMATTER.format(date);
        mBuilder.appendQueryParameter(QUERY_BASE_DATE_KEY, dateText);
    }

    public void appendQueryMeshList(List<String> meshList) {
        appendQueryMeshList(QUERY_MESH_KEY, meshList);
    }

    /**
     * The meshes are joined with '.', e.g. ["a", "b"] becomes "a.b". Null or empty lists add
     * nothing, and the trailing dot is removed before appending.
     */
    public void appendQueryMeshList(String key, List<String> meshList) {
        if (meshList == null || meshList.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String mesh : meshList) {
            sb.append(mesh).append(".");
        }
        sb.deleteCharAt(sb.length() - 1);
        mBuilder.appendQueryParameter(key, sb.toString());
    }

    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * リクエストURLを生成する。
     */
    public String makeURL() {
        // The map's entries are added in HashMap order, after all parameters appended earlier.
        if (mQueryParamMap != null) {
            for (Map.Entry<String, String> entry : mQueryParamMap.entrySet()) {
                mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return mBuilder.build().toString();
    }
}
