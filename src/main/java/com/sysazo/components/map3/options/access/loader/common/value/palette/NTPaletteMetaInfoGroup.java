package com.sysazo.components.map3.options.access.loader.common.value.palette;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The palette meta information of every region served, as the meta JSON (an array of the regions'
 * meta information) gives it. It is valid when it has regions and each is valid.
 */
public class NTPaletteMetaInfoGroup {

    private final List<NTPaletteMetaInfo> mPaletteMetaInfoList;

    public NTPaletteMetaInfoGroup(List<NTPaletteMetaInfo> metaInfoList) {
        mPaletteMetaInfoList = metaInfoList != null
                ? Collections.unmodifiableList(new ArrayList<>(metaInfoList))
                : Collections.<NTPaletteMetaInfo>emptyList();
    }

    public static NTPaletteMetaInfoGroup createFromMetaInfo(NTPaletteMetaInfo metaInfo) {
        return new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
    }

    /**
     * The group in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTPaletteMetaInfoGroup createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final List<NTPaletteMetaInfo> list = new Gson().fromJson(json, new TypeToken<List<NTPaletteMetaInfo>>() {
            }.getType());
            return list != null ? new NTPaletteMetaInfoGroup(list) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public List<NTPaletteMetaInfo> getPaletteMetaInfoList() {
        return mPaletteMetaInfoList;
    }

    /**
     * The meta information of a region, or null when the group has none.
     */
    public NTPaletteMetaInfo getMetaInfo(String region) {
        for (NTPaletteMetaInfo metaInfo : mPaletteMetaInfoList) {
            if (metaInfo != null && TextUtils.equals(metaInfo.getRegion(), region)) {
                return metaInfo;
            }
        }
        return null;
    }

    public boolean isValid() {
        if (mPaletteMetaInfoList.isEmpty()) {
            return false;
        }
        for (NTPaletteMetaInfo metaInfo : mPaletteMetaInfoList) {
            if (metaInfo == null || !metaInfo.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTPaletteMetaInfoGroup
                && mPaletteMetaInfoList.equals(((NTPaletteMetaInfoGroup) o).mPaletteMetaInfoList);
    }

    @Override
    public int hashCode() {
        return mPaletteMetaInfoList.hashCode();
    }
}
