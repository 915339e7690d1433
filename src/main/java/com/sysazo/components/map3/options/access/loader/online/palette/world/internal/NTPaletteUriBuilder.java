/*
 * Builds palette request URLs by parsing a base URL once into an Android Uri.Builder, optionally
 * adding a path, and then collecting query parameters through the append methods. The builder is
 * mutable state shared by every call, and each append adds a pair rather than replacing one, so
 * setting a key twice sends it twice. Callers are expected to call clearQuery before building a
 * new set and to call makeURL last. makeURL also adds whatever pairs the optional WebQueryListener
 * returns, then renders the whole URI as a string.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world.internal;

import android.net.Uri;
import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import web.WebQueryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * パレット取得のURLを生成するクラス
 */
public class NTPaletteUriBuilder {

    // パレットファイルの解像度のキー
    private static final String PALETTE_DENSITY_KEY = "density";

    // パレットファイルの言語のキー
    private static final String PALETTE_LANG_KEY = "lang";

    // パレットファイル一覧を取得する際の名前のキー
    private static final String PALETTE_NAME_KEY = "name";

    // パレットファイルの地域のキー
    private static final String PALETTE_REGION_KEY = "region";

    // パレットファイルをデフォルトにするかどうかを決定するキー
    private static final String PREFER_DEFAULT_KEY = "prefer-default";

    // パレットファイルを全世界共通にするかどうかを決めるキー
    private static final String WORLD_WIDE_KEY = "worldwide";

    // URI構築用のBuilder
    private final Uri.Builder mBuilder;

    // ユーザの任意リクエスト
    private final WebQueryListener mUserQuery;

    /**
     * コンストラクタ<br>
     *
     * @param base パレットファイルのURL
     */
    public NTPaletteUriBuilder(String base, WebQueryListener listener) {
        this(base, null, listener);
    }

    /**
     * コンストラクタ<br>
     *
     * @param base パレットファイルのURL
     * @param path URLのパス
     */
    public NTPaletteUriBuilder(String base, String path, WebQueryListener listener) {
        // The path goes through appendEncodedPath, so it is not encoded again and any slashes in
        // it stay path separators.
        mBuilder = Uri.parse(base).buildUpon();
        if (path != null) {
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = listener;
    }

    /**
     * 複数地域の文字列を生成します。<br>
     *
     * @param regionList 地域のリスト
     * @return NTMapRegion型のリストをURLに適用できる文字列
     */
    private String createRegionParam(Set<NTMapRegion> regionList) {
        // Empty and worldwide regions are dropped. The kept values follow the iteration order of
        // the given Set.
        List<String> params = new ArrayList<>();
        for (NTMapRegion region : regionList) {
            if (isValidRegionParam(region.getRegion())) {
                params.add(region.getRegion());
            }
        }
        // Joins with a comma and a space. For example, {A, worldwide, B} gives "A, B", and a set
        // holding only filtered regions gives "".
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            if (i > 0) {
                param.append(", ");
            }
            param.append(params.get(i));
        }
        return param.toString();
    }

    /**
     * リクエスト可能な地域文字列か判定します。<br>
     * 空と全地域は対象外です。
     * @param region 地域文字列
     * @return リクエスト可能な地域文字列の場合true
     */
    private boolean isValidRegionParam(final String region) {
        // Both reference values are built fresh from the NTMapRegion factory methods on each call
        // and compared by text.
        return !TextUtils.equals(region, NTMapRegion.createEmptyRegion().getRegion())
                && !TextUtils.equals(region, NTMapRegion.createWorldwideRegion().getRegion());
    }

    /**
     * パレットファイルの解像度を設定します。<br>
     *
     * @param density パレットファイルの解像度
     */
    public void appendQueryDensityParam(float density) {
        // Float.toString renders 2f as "2.0".
        mBuilder.appendQueryParameter(PALETTE_DENSITY_KEY, Float.toString(density));
    }

    /**
     * パレットファイルの言語コードを設定します。<br>
     *
     * @param language パレットファイルの言語コード
     */
    public void appendQueryLanguageParam(String language) {
        mBuilder.appendQueryParameter(PALETTE_LANG_KEY, language);
    }

    /**
     * パレットファイル一覧を取得する際の名前を設定します。<br>
     * 空の場合は設定しません。<br>
     *
     * @param name 名前
     */
    public void appendQueryNameParam(String name) {
        // TextUtils.isEmpty is true for both null and "", so neither adds a name pair.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mBuilder.appendQueryParameter(PALETTE_NAME_KEY, name);
    }

    /**
     * クエリを追加します。<br>
     * コードからクエリを追加するときに使用します。<br>
     *
     * @param key      キー
     * @param propName 値
     */
    public void appendQueryParameter(String key, String propName) {
        mBuilder.appendQueryParameter(key, propName);
    }

    /**
     * パレットファイルをデフォルトにするかどうか指定します。<br>
     *
     * @param isDefault デフォルトにする場合はtrue、しない場合はfalse
     */
    public void appendQueryPreferDefaultParam(boolean isDefault) {
        mBuilder.appendQueryParameter(PREFER_DEFAULT_KEY, Boolean.toString(isDefault));
    }

    /**
     * 地域を設定します。<br>
     *
     * @param region 地域の情報
     */
    public void appendQueryRegionParam(Set<NTMapRegion> region) {
        // The pair is added even when every region was filtered out, which leaves the key with an
        // empty value.
        mBuilder.appendQueryParameter(PALETTE_REGION_KEY, createRegionParam(region));
    }

    /**
     * パレットファイルを全世界共通にするかどうかを指定します。<br>
     *
     * @param isWorldWide 全世界共通の場合はtrue、地域ごとの場合はfalse
     */
    public void appendQueryWorldwideParam(boolean isWorldWide) {
        mBuilder.appendQueryParameter(WORLD_WIDE_KEY, Boolean.toString(isWorldWide));
    }

    /**
     * 設定した全てのクエリを削除します。<br>
     */
    public void clearQuery() {
        // Only the query is removed. The scheme, authority and the path given in the constructor
        // stay.
        mBuilder.clearQuery();
    }

    /**
     * 今まで設定した情報からURLを作成します。<br>
     *
     * @return URLを作成します。
     */
    public String makeURL() {
        // The user pairs are added to the shared builder itself, so they stay in it until the next
        // clearQuery.
        if (mUserQuery != null) {
            final Map<String, String> userQueryMap = mUserQuery.createQueryParams();
            if (userQueryMap != null) {
                for (Map.Entry<String, String> entry : userQueryMap.entrySet()) {
                    appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        // Uri.Builder encodes the query keys and values as it renders the string.
        return mBuilder.build().toString();
    }
}
