/*
 * Builds a request URL on a base server URL by adding mesh, range and target_time query parameters
 * to one reusable Uri.Builder; clearQuery resets them between URLs and makeURL returns the current
 * result.
 */
package com.sysazo.components.map3.options.access.loader.online.gridfrozenroad.internal;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 風データのURI管理を行うクラス.
 */
public class NTGridFrozenRoadUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";

    private static final String URL_PARAM_RANGE = "range";

    private static final String URL_PARAM_TARGET_TIME = "target_time";

    /**
     * Formats to ten digits, year through 24-hour hour, in the default time zone; minutes and
     * seconds are dropped.
     */
    private final SimpleDateFormat TARGET_TIME_FORMATTER = new SimpleDateFormat("yyyyMMddHH", Locale.US);

    private final Uri.Builder mBuilder;

    public NTGridFrozenRoadUriBuilder(final String _serverUrl) {
        mBuilder = Uri.parse(_serverUrl).buildUpon();
    }

    /**
     * URLにメッシュ情報を追加.
     *
     * @param _meshList 追加するメッシュ情報リスト
     */
    public void appendQueryMeshList(final List<String> _meshList) {
        // A null or empty list adds no mesh parameter.
        if (_meshList == null || _meshList.isEmpty()) {
            return;
        }
        final StringBuilder builder = new StringBuilder();
        for (final String mesh : _meshList) {
            builder.append(mesh);
            builder.append(',');
        }
        // Drops the trailing comma, so ["a", "b"] gives "a,b".
        builder.setLength(builder.length() - 1);
        mBuilder.appendQueryParameter(URL_PARAM_MESH, builder.toString());
    }

    /**
     * URLにデータレンジを追加.
     *
     * @param _range URLに追加するデータレンジ
     */
    public void appendQueryRange(final int _range) {
        // Zero or negative ranges add no parameter.
        if (_range < 1) {
            return;
        }
        mBuilder.appendQueryParameter(URL_PARAM_RANGE, String.valueOf(_range));
    }

    /**
     * URLに対象時間を追加.
     *
     * @param _date URLに追加する対象の時間
     */
    public void appendQueryTargetTime(final Date _date) {
        // Unlike the other appenders, this has no guard and always adds the parameter.
        mBuilder.appendQueryParameter(URL_PARAM_TARGET_TIME, TARGET_TIME_FORMATTER.format(_date));
    }

    /**
     * URLに追加されたすべての情報を削除.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * 設定された情報を元にURLを作成.
     *
     * @return 作成されたURL
     */
    public String makeURL() {
        return mBuilder.build().toString();
    }

}
