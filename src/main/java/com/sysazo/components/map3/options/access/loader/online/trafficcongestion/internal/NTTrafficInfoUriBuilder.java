/*
 * Builds the request URL for traffic congestion data on top of an Android Uri.Builder, which holds
 * all state between calls. The constructor fixes the base URL and an optional path. The append
 * methods then add query parameters in the order they are called, and several of them skip null or
 * empty input. makeURL adds the listener's parameters last and produces the string, while
 * clearQuery resets only the query part, so one instance can serve another request with the same
 * base and path.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficcongestion.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import map.traffic.ClosureMode;

/**
 * NT渋滞情報リクエスト用URLビルダ.
 */
public class NTTrafficInfoUriBuilder {

    private static final String DEFAULT_QUERY_KEY_STD_MESH = "std-mesh";
    private static final String QUERY_KEY_OFFSET = "offset";
    private static final String QUERY_KEY_REGULATION_MODE = "mode";
    private static final String QUERY_KEY_SOURCE = "source";
    private static final String QUERY_KEY_TRAFFIC_TIME = "traffic-time";

    /**
     * 渋滞情報取得元.
     */
    public enum NTTrafficInfoRequestSource {
        VICS("vics"),
        PROBE("probe"),
        ALL("vics.probe");

        /**
         * Value sent as the source parameter; ALL joins both sources with a dot, the same
         * separator used for mesh lists.
         */
        String param;

        NTTrafficInfoRequestSource(String param) {
            this.param = param;
        }
    }

    private static final TimeZone REQUEST_TIME_ZONE = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * Per-instance formatter whose time zone is set to Tokyo in the constructor, so dates are
     * written as Japan local time with no zone suffix.
     */
    private final SimpleDateFormat REQUEST_DATE_FORMATTER = new
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    /**
     * コンストラクタ.
     *
     * @param baseURL ベースURL
     * @param query   ユーザ指定クエリの提供元
     */
    public NTTrafficInfoUriBuilder(String baseURL, WebQueryListener query) {
        // A null path leaves the base URL's own path unchanged.
        this(baseURL, null, query);
    }

    /**
     * コンストラクタ.
     *
     * @param baseURL ベースURL
     * @param pathURL ベースURLに付加するパス
     * @param query   ユーザ指定クエリの提供元
     */
    public NTTrafficInfoUriBuilder(String baseURL, String pathURL, WebQueryListener query) {
        mBuilder = Uri.parse(baseURL).buildUpon();
        if (pathURL != null) {
            // The path is appended as already encoded, so any reserved characters in it must be
            // escaped before it is passed in.
            mBuilder.appendEncodedPath(pathURL);
        }
        mUserQuery = query;
        REQUEST_DATE_FORMATTER.setTimeZone(REQUEST_TIME_ZONE);
    }

    /**
     * メッシュクエリを追加する.
     *
     * @param meshCodeList メッシュリスト
     */
    public void appendQueryMeshList(List<String> meshCodeList) {
        appendQueryMeshList(DEFAULT_QUERY_KEY_STD_MESH, meshCodeList);
    }

    /**
     * メッシュクエリを追加する.
     *
     * @param queryKey     カスタムキー
     * @param meshCodeList メッシュリスト
     */
    public void appendQueryMeshList(String queryKey, List<String> meshCodeList) {
        if (meshCodeList == null || meshCodeList.isEmpty()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (String meshCode : meshCodeList) {
            // Codes are joined with dots, e.g. ["5339", "5340"] gives "5339.5340" once the
            // trailing dot is cut below.
            builder.append(meshCode).append(".");
        }
        // Drops the final dot; the empty-list check above guarantees there is at least one
        // character to remove.
        builder.setLength(builder.length() - 1);

        // Uri.Builder encodes key and value, and dots are left as written.
        mBuilder.appendQueryParameter(queryKey, builder.toString());
    }

    /**
     * オフセットクエリを追加する.
     *
     * @param offset オフセット
     */
    public void appendQueryOffsetParam(int offset) {
        mBuilder.appendQueryParameter(QUERY_KEY_OFFSET, String.valueOf(offset));
    }

    /**
     * パラメータを追加する.
     *
     * @param name  パラメータ名
     * @param value パラメータの値
     */
    public void appendQueryParameter(String name, String value) {
        mBuilder.appendQueryParameter(name, value);
    }

    /**
     * 規制情報パラメータを設定する.
     *
     * @param mode 規制情報取得モード
     */
    synchronized public void appendQueryRegulationMode(ClosureMode mode) {
        // nullの場合は追加しない.
        if (mode == null) {
            return;
        }
        mBuilder.appendQueryParameter(QUERY_KEY_REGULATION_MODE, mode.label);
    }

    /**
     * リクエスト日付をクエリに付加する.
     *
     * @param date 日付
     */
    synchronized public void appendQueryRequestDateParam(Date date) {
        if (date == null) {
            return;
        }

        // Formatted in Tokyo time, so a Date at midnight UTC is written with hour 09.
        String formatDate = REQUEST_DATE_FORMATTER.format(date);
        mBuilder.appendQueryParameter(QUERY_KEY_TRAFFIC_TIME, formatDate);
    }

    /**
     * 渋滞取得元をクエリに付加する.
     *
     * @param source 渋滞取得元
     */
    public void appendQuerySourceParam(NTTrafficInfoRequestSource source) {
        if (source == null) {
            return;
        }

        mBuilder.appendQueryParameter(QUERY_KEY_SOURCE, source.param);
    }

    /**
     * データをクリアする.
     */
    public void clearQuery() {
        // Removes every query parameter, including any added by makeURL, while keeping scheme,
        // host and path.
        mBuilder.clearQuery();
    }

    /**
     * URLを作成する.
     *
     * @return URL
     */
    public String makeURL() {
        // Listener parameters are appended to the shared builder after everything added earlier; a
        // null listener or a null map adds nothing.
        if (mUserQuery != null) {
            Map<String, String> queryMap = mUserQuery.createQueryParams();
            if (queryMap != null) {
                Set<Map.Entry<String, String>> entrySet = queryMap.entrySet();
                for (Map.Entry<String, String> entry : entrySet) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }

        // build() does not reset the builder, so all parameters stay on it until clearQuery is
        // called.
        return mBuilder.build().toString();
    }

}
