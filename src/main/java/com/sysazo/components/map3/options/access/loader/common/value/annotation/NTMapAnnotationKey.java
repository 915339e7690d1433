package com.sysazo.components.map3.options.access.loader.common.value.annotation;

/**
 * Which notes (map annotations) are requested: their language, whether the region's default
 * language is used when the language is not served, and whether worldwide notes are enabled. Keys
 * with the same values are equal.
 */
public class NTMapAnnotationKey {

    /**
     * The language of the default key (the same default as the POI notes').
     */
    public static final String DEFAULT_LANGUAGE = "ja";

    private final String mLang;
    private final boolean mIsPreferDefault;
    private final boolean mIsWorldwideEnable;

    public NTMapAnnotationKey(String lang) {
        this(lang, true, false);
    }

    public NTMapAnnotationKey(String lang, boolean isPreferDefault, boolean isWorldwideEnable) {
        mLang = lang;
        mIsPreferDefault = isPreferDefault;
        mIsWorldwideEnable = isWorldwideEnable;
    }

    public static NTMapAnnotationKey createDefaultKey() {
        return new NTMapAnnotationKey(DEFAULT_LANGUAGE);
    }

    public String getLang() {
        return mLang;
    }

    public boolean isPreferDefault() {
        return mIsPreferDefault;
    }

    public boolean isWorldwideEnable() {
        return mIsWorldwideEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTMapAnnotationKey)) {
            return false;
        }
        final NTMapAnnotationKey other = (NTMapAnnotationKey) o;
        return (mLang == null ? other.mLang == null : mLang.equals(other.mLang))
                && mIsPreferDefault == other.mIsPreferDefault
                && mIsWorldwideEnable == other.mIsWorldwideEnable;
    }

    @Override
    public int hashCode() {
        int result = mLang != null ? mLang.hashCode() : 0;
        result = 31 * result + (mIsPreferDefault ? 1 : 0);
        result = 31 * result + (mIsWorldwideEnable ? 1 : 0);
        return result;
    }
}
