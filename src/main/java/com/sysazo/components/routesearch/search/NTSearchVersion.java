package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.GeoJsonRouteResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;

import org.json.JSONException;

/**
 * エンジンのバージョン情報を管理するクラスです.
 */
public class NTSearchVersion {

    /** M形式のバージョン */
    @com.google.gson.annotations.SerializedName("M-Format_Version")
    private String mMFormatVersion;

    /** RS6のバージョン文字列 */
    @com.google.gson.annotations.SerializedName("RS6_Version")
    private String mRouteEngineVersion;

    /** GPEバージョン */
    @com.google.gson.annotations.SerializedName("GPE_Version")
    private String mGuideEngineVersion;

    private NTSearchVersion(String mFormatVersion, String rs6Version, String gpeVersion) {
        mMFormatVersion = mFormatVersion;
        mRouteEngineVersion = rs6Version;
        mGuideEngineVersion = gpeVersion;
    }

    /**
     * 経路結果、誘導情報から NTSearchVersion を作成します.
     *
     * @param result   経路情報
     * @param guidance 誘導情報
     * @return 生成したバージョンクラス
     */
    public static NTSearchVersion create(NTNvRouteResult result, NTNvGuidanceResult guidance) {
        // Routes of type GeoJsonRouteResult yield null rather than a version object, so callers
        // must handle null.
        if (result instanceof GeoJsonRouteResult) return null;

        String mFormatVersion = result.getMformatVersion();
        String rs6Version = result.getEngineVersion();
        String gpeVersion = null;
        // The guide version is read only while the lock is held, and release runs only after a
        // successful acquire. With no guidance, or a failed acquire, the GPE version stays null and its
        // getter returns "".
        if (guidance != null && guidance.acquire()) {
            gpeVersion = guidance.ndkNvGuidanceResultGetEngineVersion(guidance.nativePointer);
            guidance.release();
        }
        return new NTSearchVersion(mFormatVersion, rs6Version, gpeVersion);
    }

    /**
     * JSONから復元します.
     *
     * @param root JSON
     * @throws JSONException JSONでない形式からは復元できない
     */
    public static NTSearchVersion deserialize(com.google.gson.JsonElement root) throws JSONException {
        NTSearchVersion version;
        try {
            version = new com.google.gson.Gson().fromJson(root, NTSearchVersion.class);
        } catch (JsonSyntaxException e) {
            // The JSON syntax error from Gson is rethrown as JSONException, so callers catch a
            // single exception type.
            throw new JSONException(e.getMessage());
        }
        return version;
    }

    /**
     * JSON 形式にシリアライズします.
     *
     * @return JSON(String)
     */
    public String serialize() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.enableComplexMapKeySerialization();
        return builder.create().toJson(this);
    }

    /**
     * MFormatのバージョンを取得します.
     *
     * @return MFormat バージョン
     */
    public String getMFormatVersion() {
        // Null and empty values both map to "". The getters and toString() never yield null.
        if (TextUtils.isEmpty(mMFormatVersion)) {
            return "";
        }
        return mMFormatVersion;
    }

    /**
     * RS6のバージョン文字列を取得します.
     *
     * @return ルートエンジンバージョン
     */
    public String getRouteEngineVersion() {
        if (TextUtils.isEmpty(mRouteEngineVersion)) {
            return "";
        }
        return mRouteEngineVersion;
    }

    /**
     * GPEのバージョンを取得します.
     *
     * @return GPEバージョン
     */
    public String getGuideEngineVersion() {
        if (TextUtils.isEmpty(mGuideEngineVersion)) {
            return "";
        }
        return mGuideEngineVersion;
    }


    @Override
    public String toString() {
        return "NTSearchVersion[M-Format:"
                + getMFormatVersion() + " Route Engine:" + getRouteEngineVersion()
                + " Guide Engine:" + getGuideEngineVersion() + "]";
    }
}
