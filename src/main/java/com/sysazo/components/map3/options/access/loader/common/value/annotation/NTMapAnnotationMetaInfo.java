package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The meta information of one region's notes: the identifier the data's key is made from, the
 * region's default language, and the serial and copyright of each language served (details). It
 * is valid when it has an identifier and at least one language. It is stored as the JSON it was
 * read from (metaJson).
 */
public class NTMapAnnotationMetaInfo {

    @SerializedName("region")
    private String mRegion;

    @SerializedName("identifier")
    private String mIdentifier;

    @SerializedName("defaultlang")
    private String mDefaultLang;

    @SerializedName("details")
    private Map<String, NTMapAnnotationMetaInfoDetail> mDetails;

    private transient String mMetaJson;

    public NTMapAnnotationMetaInfo(String region, String identifier, String defaultLang,
                                   Map<String, NTMapAnnotationMetaInfoDetail> details) {
        mRegion = region;
        mIdentifier = identifier;
        mDefaultLang = defaultLang;
        mDetails = details;
    }

    /**
     * The meta information of the default region before any is known: no identifier and no
     * language, so not valid.
     */
    public static NTMapAnnotationMetaInfo createDefault() {
        return new NTMapAnnotationMetaInfo(NTMapRegion.DEFAULT.getRegion(), "", NTMapAnnotationKey.DEFAULT_LANGUAGE,
                Collections.<String, NTMapAnnotationMetaInfoDetail>emptyMap());
    }

    /**
     * The meta information in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTMapAnnotationMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final NTMapAnnotationMetaInfo info = new Gson().fromJson(json, NTMapAnnotationMetaInfo.class);
            if (info != null) {
                info.mMetaJson = json;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The default region's meta information from the domestic meta information, which serves the
     * one given language; null when there is none.
     */
    public static NTMapAnnotationMetaInfo createFromDomesticMetaInfo(NTDomesticMapAnnotationMetaInfo domesticMetaInfo, String lang) {
        if (domesticMetaInfo == null) {
            return null;
        }
        final Map<String, NTMapAnnotationMetaInfoDetail> details = new HashMap<>();
        final Map<String, java.util.List<String>> copyright = domesticMetaInfo.getCopyright();
        details.put(lang, new NTMapAnnotationMetaInfoDetail(domesticMetaInfo.getSerial(),
                copyright != null ? copyright : Collections.<String, java.util.List<String>>emptyMap()));
        final NTMapAnnotationMetaInfo info = new NTMapAnnotationMetaInfo(NTMapRegion.DEFAULT.getRegion(),
                domesticMetaInfo.getIdentifier(), lang, details);
        info.mMetaJson = new Gson().toJson(info);
        return info;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getDefaultLang() {
        return mDefaultLang;
    }

    public Map<String, NTMapAnnotationMetaInfoDetail> getDetails() {
        return mDetails != null ? mDetails : Collections.<String, NTMapAnnotationMetaInfoDetail>emptyMap();
    }

    public String getMetaJson() {
        return mMetaJson;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mIdentifier) && mDetails != null && !mDetails.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NTMapAnnotationMetaInfo)) {
            return false;
        }
        final NTMapAnnotationMetaInfo other = (NTMapAnnotationMetaInfo) o;
        return TextUtils.equals(mRegion, other.mRegion) && TextUtils.equals(mIdentifier, other.mIdentifier)
                && TextUtils.equals(mDefaultLang, other.mDefaultLang) && getDetails().equals(other.getDetails());
    }

    @Override
    public int hashCode() {
        int result = mRegion != null ? mRegion.hashCode() : 0;
        result = 31 * result + (mIdentifier != null ? mIdentifier.hashCode() : 0);
        result = 31 * result + getDetails().hashCode();
        return result;
    }
}
