/*
 * Builds request URLs for grid-format weather data by appending mesh, range, target-time and
 * version query parameters to one parsed base URL. Every append method writes into the same
 * Uri.Builder, so parameters accumulate across calls until clearQuery removes them, and makeURL
 * renders whatever is set at that moment.
 */
package com.sysazo.components.map3.options.access.loader.online.gridweather.internal;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * グリッド形式天気用のURI生成クラスです。
 */
public class NTGridWeatherUriBuilder {

    /** 対象時刻のフォーマット。 */
    private final SimpleDateFormat TARGET_TIME_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    /** URLパラメータ名：メッシュコード。 */
    private static final String URL_PARAM_MESH = "mesh";
    /** URLパラメータ名：対象時刻。 */
    private static final String URL_PARAM_TARGET_TIME = "target_time";
    /**  URLパラメータ名：取得範囲。 */
    private static final String URL_PARAM_RANGE = "range";
    /**  URLパラメータ名：バージョン。 */
    private static final String URL_PARAM_VERSION = "version";

    /**
     * Holds the base URL plus every query appended so far; it is shared by all methods of one
     * instance and is not reset by makeURL.
     */
    private final Uri.Builder mBuilder;

    /**
     * コンストラクタ。
     *
     * @param baseUrl ベースとなるURL。
     */
    public NTGridWeatherUriBuilder(String baseUrl) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
    }

    /**
     * メッシュクエリを追加します。
     *
     * @param meshList メッシュリスト。
     */
    public void appendQueryMeshList(List<String> meshList) {
        // A null or empty list adds no mesh parameter; the check also keeps deleteCharAt below
        // from running on an empty builder.
        if (meshList == null || meshList.isEmpty()) return;
        final StringBuilder builder = new StringBuilder();
        for (String mesh : meshList) {
            builder.append(mesh).append(',');
        }
        // Drops the trailing comma, so the list ["A","B"] first builds "A,B," and ends as "A,B".
        builder.deleteCharAt(builder.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, builder.toString());
    }

    /**
     * レンジクエリを追加します。
     *
     * @param range 取得範囲。
     */
    public void appendQueryRange(int range) {
        // Zero or negative ranges are skipped, leaving the range parameter absent from the URL.
        if (range < 1) return;
        mBuilder.appendQueryParameter(URL_PARAM_RANGE, String.valueOf(range));
    }

    /**
     * 対象時刻クエリを追加します。
     *
     * @param targetDate 対象時刻(nullの場合は現在時刻)。
     */
    public void appendQueryTargetTime(Date targetDate) {
        // Formatted to hour precision in the JVM default time zone, so minutes and seconds are
        // lost; a null date uses the current time.
        if (targetDate == null) {
            mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(new Date()));
        } else {
            mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(targetDate));
        }
    }

    /**
     * Versionクエリを追加します。
     *
     * @param version バージョン。
     */
    public void appendQueryVersion(String version) {
        mBuilder.appendQueryParameter(URL_PARAM_VERSION, version);
    }

    /**
     * クエリをクリアします。
     */
    public void clearQuery() {
        // Removes all appended parameters but keeps the base URL, so the builder can be reused for
        // the next request.
        mBuilder.clearQuery();
    }

    /**
     * URIを作成します。
     *
     * @return 生成されたURI。
     */
    public String makeURL() {
        return mBuilder.build().toString();
    }

}
