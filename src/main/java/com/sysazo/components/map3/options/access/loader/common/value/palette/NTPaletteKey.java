package com.sysazo.components.map3.options.access.loader.common.value.palette;

import android.text.TextUtils;

/**
 * Which palette is requested: for a screen density, a language and a palette name (empty for the
 * default palette), and whether worldwide palettes are enabled. The default palette is used when
 * the named one is not served (prefer default). Keys with the same values are equal.
 */
public class NTPaletteKey {

    public static final String DEFAULT_LANGUAGE = "ja";
    public static final String DEFAULT_NAME = "";

    private final float mDensity;
    private final String mLang;
    private final String mName;
    private final boolean mIsWorldwideEnable;

    public NTPaletteKey(float density, String lang, String name) {
        this(density, lang, name, false);
    }

    public NTPaletteKey(float density, String lang, String name, boolean isWorldwideEnable) {
        mDensity = density;
        mLang = lang;
        mName = name;
        mIsWorldwideEnable = isWorldwideEnable;
    }

    /**
     * The default palette at density 1 in the default language; the palette manager replaces the
     * density with the display's.
     */
    public static NTPaletteKey createDefaultKey() {
        return new NTPaletteKey(1.0f, DEFAULT_LANGUAGE, DEFAULT_NAME, false);
    }

    public float getDensity() {
        return mDensity;
    }

    public String getLang() {
        return mLang;
    }

    public String getName() {
        return mName;
    }

    public boolean isWorldwideEnable() {
        return mIsWorldwideEnable;
    }

    /**
     * Whether the default palette is served when the named one is not: always for a named palette.
     */
    public boolean isPreferDefault() {
        return !TextUtils.isEmpty(mName);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteKey)) {
            return false;
        }
        final NTPaletteKey other = (NTPaletteKey) o;
        return Float.compare(mDensity, other.mDensity) == 0 && TextUtils.equals(mLang, other.mLang)
                && TextUtils.equals(mName, other.mName) && mIsWorldwideEnable == other.mIsWorldwideEnable;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(mDensity);
        result = 31 * result + (mLang != null ? mLang.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        return 31 * result + (mIsWorldwideEnable ? 1 : 0);
    }
}
