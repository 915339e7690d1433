/*
 * Builds request URL strings from a base URL, an optional encoded path and query parameters.
 * Callers add or clear parameters on the one shared Uri.Builder, and makeURL then adds whatever
 * the WebQueryListener supplies before producing the string.
 */
package com.sysazo.components.map3.options.access.loader.online.snowcover.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.Map;

/**
 * 積雪量/雪予報情報のデータソース用のURIを構成するクラス.
 */
public class NTSnowCoverUriBuilder {

    // URI構成用ビルダー.
    private final Uri.Builder mBuilder;

    // 外部公開クエリ.
    private final WebQueryListener mUserQuery;

    /**
     * コンストラクタ.
     * @param baseUrl ベースURL.
     * @param userQuery 外部公開クエリ.
     */
    public NTSnowCoverUriBuilder(String baseUrl, WebQueryListener userQuery) {
        this(baseUrl, null, userQuery);
    }

    /**
     * コンストラクタ.
     * @param basePath ベースURL.
     * @param dataPath データのパス（ベースURLに後付け）.
     * @param userQuery 外部公開クエリ.
     */
    public NTSnowCoverUriBuilder(String basePath, String dataPath, WebQueryListener userQuery) {
        // The base URL is parsed once, and every later call edits this one builder.
        mBuilder = Uri.parse(basePath).buildUpon();
        if (dataPath != null) {
            // The data path is appended with appendEncodedPath, so it is not escaped again and can
            // hold several segments separated by slashes.
            mBuilder.appendEncodedPath(dataPath);
        }
        mUserQuery = userQuery;
    }

    /**
     * URLにクエリを追加する.
     * @param key キー.
     * @param value 値.
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * URLに設定されたクエリを全て取り除く.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * 指定したパラメータから完全なURLを作成する.
     * @return 完全なURL.
     */
    public String makeURL() {
        // A null listener, or a null map from createQueryParams, adds nothing. The listener is
        // asked for its parameters again on each call. They are added to the shared builder
        // itself, so they stay there until clearQuery runs.
        if (mUserQuery != null) {
            Map<String, String> params = mUserQuery.createQueryParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }
}
