package com.sysazo.components.map3.options.access.loader.common.value.satellite;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 衛星マップのメタ情報を管理するクラス.
 */
public class NTMapSatelliteMetaInfo {

    /** シリアル値. */
    @SerializedName("serial")
    private String mSerial;

    /**
     * 著作権情報.
     *
     * <p>
     * key:言語 <br>
     * value:著作権
     * </p>
     */
    @SerializedName("copyright")
    private Map<String, List<String>> mCopyright;

    /** タイルの大きさ. */
    @SerializedName("tilesize")
    public List<String> mTileSize;

    /** Json形式でのメタデータ. */
    private String mMetaJson;

    /**
     * Gson builds instances through this no-argument constructor, so keys absent from the JSON
     * leave the serial null and both collections empty.
     */
    private NTMapSatelliteMetaInfo() {
        mSerial = null;
        mCopyright = new HashMap<>();
        mTileSize = new ArrayList<>();
        mMetaJson = null;
    }

    public static NTMapSatelliteMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }

        Gson serializer = new Gson();
        NTMapSatelliteMetaInfo mainInfo = null;
        try {
            // Every failure leaves mainInfo null and so returns null: either fromJson throws
            // before assigning, or it returns null and the next line throws.
            mainInfo = (NTMapSatelliteMetaInfo) serializer.fromJson(metaJson, NTMapSatelliteMetaInfo.class);
            mainInfo.mMetaJson = metaJson;
        } catch (Exception e) {
            // パースに失敗した場合はその時点の値を返す
        }
        return mainInfo;
    }

    public static NTMapSatelliteMetaInfo createDefault() {
        return new NTMapSatelliteMetaInfo();
    }

    /**
     * Only a non-empty serial counts as valid, so an instance from createDefault is never valid.
     */
    public boolean isValid() {
        // シリアル値
        return !TextUtils.isEmpty(mSerial);
    }

    /**
     * シリアル値を取得します.
     *
     * @return シリアル値
     */
    public String getSerial() {
        return mSerial;
    }

    /**
     * Json形式でのメタデータを取得します.
     *
     * @return Json形式メタデータ
     */
    public String getMetaJson() {
        return mMetaJson;
    }

    public Map<String, List<String>> getCopyright() {
        return mCopyright;
    }

    public List<String> getTileSize () {
        return mTileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NTMapSatelliteMetaInfo)) {
            return false;
        }

        final NTMapSatelliteMetaInfo info = (NTMapSatelliteMetaInfo)obj;
        return TextUtils.equals(mSerial, info.getSerial());
    }

    @Override
    public int hashCode() {
        return mSerial == null ? 0 : mSerial.hashCode();
    }
}
