package com.sysazo.components.map3.options.access.loader.common.value.definedregulation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import map.traffic.RoadClosureType;

/**
 * Meta information of the defined traffic regulations: serial and the regulation categories the
 * server provides (their labels, e.g. "winter").
 */
public class NTDefinedRegulationMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("categories")
    private List<String> mCategoryList = null;

    private String mMetaJson = null;

    private NTDefinedRegulationMetaInfo() {
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed; keeps the raw text
     * for getMetaJson. Validity is checked by the caller (isValid).
     */
    public static NTDefinedRegulationMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTDefinedRegulationMetaInfo info = new Gson().fromJson(json, NTDefinedRegulationMetaInfo.class);
            info.mMetaJson = json;
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerial() {
        return mSerial;
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * The provided categories; labels no RoadClosureType knows are left out.
     */
    public Set<RoadClosureType> getProvidingRegulation() {
        final Set<RoadClosureType> set = new HashSet<>();
        if (mCategoryList != null) {
            for (String label : mCategoryList) {
                final RoadClosureType type = RoadClosureType.fromCode(label);
                if (type != null) {
                    set.add(type);
                }
            }
        }
        return set;
    }

    /**
     * Valid when the serial is non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }
}
