package com.sysazo.components.map3.options.access.loader.common.value.openedroad;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Meta information of the newly opened roads: serial, identifier (needed to decrypt the main data) and the meshes that have data.
 */
public class NTOpenedRoadMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("identifier")
    private String mIdentifier = null;

    @SerializedName("meshes")
    private List<String> mMeshes = null;

    private String mMetaJson = null;

    private NTOpenedRoadMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTOpenedRoadMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        final Gson serializer = new Gson();
        try {
            final NTOpenedRoadMetaInfo info = serializer.fromJson(json, NTOpenedRoadMetaInfo.class);
            info.mMetaJson = json;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerial() {
        return mSerial;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * Whether the meta lists the mesh (exact match); no meshes listed means none is available.
     */
    public boolean isAvailableMesh(String mesh) {
        if (mMeshes == null || TextUtils.isEmpty(mesh)) {
            return false;
        }
        return mMeshes.contains(mesh);
    }

    /**
     * Valid when the serial and the identifier are non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial) && !TextUtils.isEmpty(mIdentifier);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTOpenedRoadMetaInfo)) {
            return false;
        }
        return TextUtils.equals(mSerial, ((NTOpenedRoadMetaInfo) o).mSerial);
    }

    @Override
    public int hashCode() {
        return mSerial != null ? mSerial.hashCode() : 0;
    }
}
