package com.sysazo.components.map3.options.access.loader.common.value.map;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One region's map meta information: the data serial and the copyright texts of each scale. It is
 * valid when it has a serial.
 */
public class NTMapMetaInfo {

    @SerializedName("region")
    private String mRegion;

    @SerializedName("serial")
    private String mSerial;

    @SerializedName("copyright")
    private Map<String, List<String>> mCopyright;

    private transient String mMetaJson;

    public NTMapMetaInfo(String region, String serial, Map<String, List<String>> copyright) {
        mRegion = region;
        mSerial = serial;
        mCopyright = copyright;
    }

    /**
     * The default region's meta information before any is known: no serial, so not valid.
     */
    public static NTMapMetaInfo createDefault() {
        return new NTMapMetaInfo(NTMapRegion.DEFAULT.getRegion(), "", Collections.<String, List<String>>emptyMap());
    }

    /**
     * A region's meta information in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTMapMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTMapMetaInfo info = new Gson().fromJson(json, NTMapMetaInfo.class);
            if (info != null) {
                info.mMetaJson = json;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The domestic map's meta information (the default region's) in a JSON text, or null when the
     * text is empty or not meta JSON.
     */
    public static NTMapMetaInfo createDomestic(String json) {
        final NTMapMetaInfo info = create(json);
        if (info != null && TextUtils.isEmpty(info.mRegion)) {
            info.mRegion = NTMapRegion.DEFAULT.getRegion();
        }
        return info;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getSerial() {
        return mSerial;
    }

    public Map<String, List<String>> getCopyright() {
        return mCopyright != null ? mCopyright : Collections.<String, List<String>>emptyMap();
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTMapMetaInfo)) {
            return false;
        }
        final NTMapMetaInfo other = (NTMapMetaInfo) o;
        return TextUtils.equals(mRegion, other.mRegion) && TextUtils.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        return (mRegion != null ? mRegion.hashCode() : 0) * 31 + (mSerial != null ? mSerial.hashCode() : 0);
    }
}
