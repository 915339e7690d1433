package com.sysazo.components.map3.options.access.loader.common.value.palette;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One region's palette meta information: the palettes it serves (details) and the name of its
 * default palette. It is valid when it serves a default palette.
 */
public class NTPaletteMetaInfo {

    @SerializedName("region")
    private String mRegion;

    @SerializedName("defaultname")
    private String mDefaultName;

    @SerializedName("details")
    private List<NTPaletteMetaInfoDetail> mDetails;

    public NTPaletteMetaInfo(String region, String defaultName, List<NTPaletteMetaInfoDetail> details) {
        mRegion = region;
        mDefaultName = defaultName;
        mDetails = details != null ? new ArrayList<>(details) : new ArrayList<NTPaletteMetaInfoDetail>();
    }

    /**
     * A region's meta information in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTPaletteMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NTPaletteMetaInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getRegion() {
        return mRegion;
    }

    public List<NTPaletteMetaInfoDetail> getDetails() {
        return mDetails != null ? mDetails : Collections.<NTPaletteMetaInfoDetail>emptyList();
    }

    /**
     * The palette of a name, or null when the region does not serve it.
     */
    public NTPaletteMetaInfoDetail getDetail(String paletteName) {
        for (NTPaletteMetaInfoDetail detail : getDetails()) {
            if (TextUtils.equals(detail.getPaletteName(), paletteName)) {
                return detail;
            }
        }
        return null;
    }

    public NTPaletteMetaInfoDetail getDefaultDetail() {
        return getDetail(mDefaultName);
    }

    /**
     * Whether the region serves a palette of this name other than its default palette.
     */
    public boolean hasCustomPalette(String paletteName) {
        return !TextUtils.equals(paletteName, mDefaultName) && getDetail(paletteName) != null;
    }

    public boolean isValid() {
        return getDefaultDetail() != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteMetaInfo)) {
            return false;
        }
        final NTPaletteMetaInfo other = (NTPaletteMetaInfo) o;
        return TextUtils.equals(mRegion, other.mRegion) && TextUtils.equals(mDefaultName, other.mDefaultName)
                && getDetails().equals(other.getDetails());
    }

    @Override
    public int hashCode() {
        return (mRegion != null ? mRegion.hashCode() : 0) * 31 + getDetails().hashCode();
    }
}
