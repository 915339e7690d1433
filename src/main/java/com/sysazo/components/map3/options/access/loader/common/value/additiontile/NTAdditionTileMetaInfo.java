package com.sysazo.components.map3.options.access.loader.common.value.additiontile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Meta information of an addition tile layer. It is not fetched: it comes from the layer's server
 * information (serial and copyright), and is stored as JSON to tell later whether the serial
 * changed.
 */
public class NTAdditionTileMetaInfo {

    @SerializedName("serial")
    private String mSerial = "";

    @SerializedName("copyright")
    private List<String> mCopyright = new ArrayList<>();

    private NTAdditionTileMetaInfo() {
    }

    /**
     * From the server information; null when there is none. A null serial becomes "".
     */
    public static NTAdditionTileMetaInfo create(NTAdditionTileServerInfoListener serverInfo) {
        if (serverInfo == null) {
            return null;
        }
        final NTAdditionTileMetaInfo info = new NTAdditionTileMetaInfo();
        info.mSerial = serverInfo.getSerial() != null ? serverInfo.getSerial() : "";
        if (serverInfo.getCopyright() != null) {
            info.mCopyright = new ArrayList<>(serverInfo.getCopyright());
        }
        return info;
    }

    /**
     * From stored JSON (getMetaJson); null for null or empty text and for JSON that cannot be
     * parsed.
     */
    public static NTAdditionTileMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }
        try {
            final NTAdditionTileMetaInfo info = new Gson().fromJson(metaJson, NTAdditionTileMetaInfo.class);
            if (info.mSerial == null) {
                info.mSerial = "";
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerial() {
        return mSerial;
    }

    public List<String> getCopyright() {
        return mCopyright;
    }

    public String getMetaJson() {
        return new Gson().toJson(this);
    }
}
