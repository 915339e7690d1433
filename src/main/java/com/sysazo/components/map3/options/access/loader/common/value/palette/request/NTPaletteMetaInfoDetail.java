/*
 * Value object for one palette entry, filled either by Gson from the keys name, defaultlang and
 * serials or by the constructor. The serials map is keyed by language.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;

/**
 * One palette of a region's palette meta information: its name, its default language and the
 * serial of each language it is served in.
 */
public class NTPaletteMetaInfoDetail {

    @SerializedName("name")
    private String mPaletteName;

    @SerializedName("defaultlang")
    private String mDefaultLang;

    @SerializedName("serials")
    private Map<String, String> mSerials;

    public NTPaletteMetaInfoDetail(String paletteName, String defaultLang, Map<String, String> serials) {
        mPaletteName = paletteName;
        mDefaultLang = defaultLang;
        // The map is kept by reference, not copied, so later changes by the caller show through
        // getSerials.
        mSerials = serials;
    }

    public String getPaletteName() {
        return mPaletteName;
    }

    public String getDefaultLang() {
        return mDefaultLang;
    }

    public Map<String, String> getSerials() {
        // A missing serials object reads as an empty map, which lets equals and hashCode compare
        // without null checks.
        return mSerials != null ? mSerials : Collections.<String, String>emptyMap();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteMetaInfoDetail)) {
            return false;
        }
        final NTPaletteMetaInfoDetail other = (NTPaletteMetaInfoDetail) o;
        // Equality includes the default language but hashCode leaves it out, so entries that
        // differ only there share a hash, which stays consistent with equals.
        return android.text.TextUtils.equals(mPaletteName, other.mPaletteName)
                && android.text.TextUtils.equals(mDefaultLang, other.mDefaultLang) && getSerials().equals(other.getSerials());
    }

    @Override
    public int hashCode() {
        return (mPaletteName != null ? mPaletteName.hashCode() : 0) * 31 + getSerials().hashCode();
    }
}
