package com.sysazo.components.map3.options.access.loader.common.value.map;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map meta information of every region served, as the meta JSON (an array of the regions'
 * meta information) gives it. It is valid when it has regions and each is valid.
 */
public class NTMapMetaInfoGroup {

    private final List<NTMapMetaInfo> mMapMetaInfoList;

    public NTMapMetaInfoGroup(List<NTMapMetaInfo> metaInfoList) {
        mMapMetaInfoList = metaInfoList != null
                ? Collections.unmodifiableList(new ArrayList<>(metaInfoList))
                : Collections.<NTMapMetaInfo>emptyList();
    }

    /**
     * The group in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTMapMetaInfoGroup create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final List<NTMapMetaInfo> list = new Gson().fromJson(json, new TypeToken<List<NTMapMetaInfo>>() {
            }.getType());
            return list != null ? new NTMapMetaInfoGroup(list) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public List<NTMapMetaInfo> getMapMetaInfoList() {
        return mMapMetaInfoList;
    }

    /**
     * Each region's meta information, by region name.
     */
    public Map<String, NTMapMetaInfo> getMetaInfoMap() {
        final Map<String, NTMapMetaInfo> map = new LinkedHashMap<>();
        for (NTMapMetaInfo metaInfo : mMapMetaInfoList) {
            if (metaInfo != null) {
                map.put(metaInfo.getRegion(), metaInfo);
            }
        }
        return map;
    }

    /**
     * The meta information of a region, or null when the group has none.
     */
    public NTMapMetaInfo getMetaInfo(String region) {
        return getMetaInfoMap().get(region);
    }

    public boolean isValid() {
        if (mMapMetaInfoList.isEmpty()) {
            return false;
        }
        for (NTMapMetaInfo metaInfo : mMapMetaInfoList) {
            if (metaInfo == null || !metaInfo.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTMapMetaInfoGroup && mMapMetaInfoList.equals(((NTMapMetaInfoGroup) o).mMapMetaInfoList);
    }

    @Override
    public int hashCode() {
        return mMapMetaInfoList.hashCode();
    }
}
