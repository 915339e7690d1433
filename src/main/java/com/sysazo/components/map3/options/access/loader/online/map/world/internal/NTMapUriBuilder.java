/*
 * Builds request URLs for a world map API on top of Android's Uri.Builder. The base URL is parsed
 * once and an optional encoded path is appended. Callers then add mesh lists, a worldwide flag or
 * other parameters, and finish with makeURL. makeURL writes the listener's parameters into the
 * same builder, so a second call adds them again unless clearQuery runs in between.
 */
package com.sysazo.components.map3.options.access.loader.online.map.world.internal;

import android.net.Uri;

import web.WebQueryListener;

import java.util.List;
import java.util.Map;

/**
 * ワールドマップAPI用リクエストUri生成クラス。
 *
 */
public class NTMapUriBuilder {

    private static final String WORLDWIDE_KEY = "worldwide";

    private final String DEFAULT_MESH_KEY = "mesh";

    private final Uri.Builder mBuilder;

    private final WebQueryListener mUserQuery;

    /**
     * コンストラクタ。
     *
     * @param baseUrl ベースとなるURL。
     * @param opt     ユーザーが設定したクエリオプション。
     */
    public NTMapUriBuilder(final String baseUrl, final WebQueryListener opt) {
        this(baseUrl, null, opt);
    }

    /**
     * メッシュコードリストをクエリパラメータに追加する。
     */
    public void appendQueryMeshList(List<String> mesh) {
        appendQueryMeshList(DEFAULT_MESH_KEY, mesh);
    }

    /**
     * コンストラクタ。
     *
     * @param baseUrl  ベースとなるURL。
     * @param addParam 指定されたパスをURLに追加する
     * @param opt      ユーザーが設定したクエリオプション。
     */
    public NTMapUriBuilder(final String baseUrl, final String addParam, final WebQueryListener opt) {
        mBuilder = Uri.parse(baseUrl).buildUpon();
        if (addParam != null) {
            // appendEncodedPath does not escape its input, so addParam must already be encoded and
            // may contain slashes.
            mBuilder.appendEncodedPath(addParam);
        }
        mUserQuery = opt;
    }

    /**
     * メッシュコードリストをクエリパラメータに追加する。
     */
    public void appendQueryMeshList(final String key, List<String> mesh) {
        // A null or empty list adds nothing. For example, ["a","b","c"] becomes the single
        // parameter mesh=a.b.c.
        if (mesh != null && !mesh.isEmpty()) {
            StringBuilder meshString = new StringBuilder();
            for (String meshCode : mesh) {
                meshString.append(meshCode).append(".");
            }
            // Removes the trailing dot left by the loop.
            meshString.delete(meshString.length() - 1, meshString.length());
            mBuilder.appendQueryParameter(key, meshString.toString());
        }
    }

    /**
     * クエリパラメータを追加する。
     *
     * @param key   クエリキー
     * @param value クエリ値
     */
    public void appendQueryParameter(String key, String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * Worldwideパラメータを設定する。
     *
     * @param worldwide worldwide
     */
    public void appendQueryWorldwideParam(boolean worldwide) {
        // The value is the string "true" or "false".
        mBuilder.appendQueryParameter(WORLDWIDE_KEY, "" + worldwide);
    }

    /**
     * クエリをクリアする
     */
    public void clearQuery() {
        // Removes every query parameter, including mesh lists, but keeps the base URL and the
        // appended path.
        mBuilder.clearQuery();
    }

    /**
     * ユーザー設定のクエリを付加してURL文字列を生成する。
     *
     * @return URL文字列
     */
    public String makeURL() {
        if (mUserQuery != null) {
            // The listener is asked again on each call, so its parameters can differ between URLs.
            final Map<String, String> queryOpt = mUserQuery.createQueryParams();
            if (queryOpt != null) {
                for (Map.Entry<String, String> set : queryOpt.entrySet()) {
                    mBuilder.appendQueryParameter(set.getKey(), set.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

}
