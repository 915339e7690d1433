/*
 * Builds a palette request URL from a base URL, an optional path segment and query parameters
 * added through the append methods. Parameters accumulate in one Uri.Builder, so each call adds to
 * the same query until clearQuery is called. makeURL appends the listener's parameters every time
 * it runs, so calling it twice without clearing repeats them.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.domestic.internal;

import android.net.Uri;
import android.text.TextUtils;

import web.WebQueryListener;

import java.util.Map;

/**
 * PaletteのURLを生成するクラス.
 *
 */
public class NTDomesticPaletteUriBuilder {

    private static final String PALETTE_DENSITY_KEY = "density";
    private static final String PALETTE_LANG_KEY = "lang";
    private static final String PALETTE_NAME_KEY = "name";
    private static final String PALETTE_SERIAL_KEY = "serial";

    private final Uri.Builder mBuilder;
    private final WebQueryListener mUserQuery;

    public NTDomesticPaletteUriBuilder(final String urlBase, final WebQueryListener userQuery) {
        this(urlBase, null, userQuery);
    }

    public NTDomesticPaletteUriBuilder(final String urlBase, final String endpoint, final WebQueryListener userQuery) {
        mBuilder = Uri.parse(urlBase).buildUpon();
        if (endpoint != null) {
            // The endpoint is appended as already encoded, so its slashes and escapes pass through
            // unchanged.
            mBuilder.appendEncodedPath(endpoint);
        }
        mUserQuery = userQuery;
    }

    /**
     * 密度のパラメータを追加する.
     *
     * @param density 密度
     */
    public void appendQueryDensityParam(float density) {
        // Float.toString gives "2.0" for 2.0f and "1.5" for 1.5f.
        String densityString = Float.toString(density);
        mBuilder.appendQueryParameter(PALETTE_DENSITY_KEY, densityString);
    }

    /**
     * 言語のパラメータを追加する.
     *
     * @param lang ja
     */
    public void appendQueryLanguageParam(String lang) {
        // Unlike name and serial, the language is added even when it is null or empty.
        mBuilder.appendQueryParameter(PALETTE_LANG_KEY, lang);
    }

    /**
     * 画像の名前のパラメータを追加する.
     *
     * @param name 図形の名前
     */
    public void appendQueryNameParam(String name) {
        // Null or empty names are skipped, so no empty name parameter is sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mBuilder.appendQueryParameter(PALETTE_NAME_KEY, name);
    }

    /**
     * Queryのパラメータを追加する.
     *
     * @param key   キー
     * @param value 値
     */
    public void appendQueryParameter(String key, String value) {
        // Uri.Builder encodes both key and value, and a repeated key is added again rather than
        // replaced.
        mBuilder.appendQueryParameter(key, value);
    }

    /**
     * シリアル名のパラメータを追加する.
     *
     * @param serial シリアル名
     */
    public void appendQuerySerialParam(String serial) {
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        mBuilder.appendQueryParameter(PALETTE_SERIAL_KEY, serial);
    }

    /**
     * クエリパラメータをクリア.
     */
    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * URLを完成させる.
     *
     * @return URL
     */
    public String makeURL() {
        // Listener parameters come after the caller's, in the map's iteration order.
        if (mUserQuery != null) {
            Map<String, String> userQueryParams = mUserQuery.createQueryParams();
            if (userQueryParams != null) {
                for (Map.Entry<String, String> entry : userQueryParams.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return mBuilder.build().toString();
    }

}
