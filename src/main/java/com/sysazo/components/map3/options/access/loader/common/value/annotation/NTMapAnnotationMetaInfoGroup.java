package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The notes' meta information of every region served, as the meta JSON (an array of the regions'
 * meta information) gives it. It is valid when it has regions and each is valid.
 */
public class NTMapAnnotationMetaInfoGroup {

    private final List<NTMapAnnotationMetaInfo> mMapAnnotationMetaInfoList;

    public NTMapAnnotationMetaInfoGroup(List<NTMapAnnotationMetaInfo> metaInfoList) {
        mMapAnnotationMetaInfoList = metaInfoList != null
                ? Collections.unmodifiableList(new ArrayList<>(metaInfoList))
                : Collections.<NTMapAnnotationMetaInfo>emptyList();
    }

    /**
     * The group in a JSON text, or null when the text is empty or not meta JSON.
     */
    public static NTMapAnnotationMetaInfoGroup createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final List<NTMapAnnotationMetaInfo> list = new Gson().fromJson(json,
                    new TypeToken<List<NTMapAnnotationMetaInfo>>() {
                    }.getType());
            return list != null ? new NTMapAnnotationMetaInfoGroup(list) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public List<NTMapAnnotationMetaInfo> getMapAnnotationMetaInfoList() {
        return mMapAnnotationMetaInfoList;
    }

    /**
     * The meta information of a region, or null when the group has none.
     */
    public NTMapAnnotationMetaInfo getMetaInfo(String region) {
        for (NTMapAnnotationMetaInfo metaInfo : mMapAnnotationMetaInfoList) {
            if (metaInfo != null && TextUtils.equals(metaInfo.getRegion(), region)) {
                return metaInfo;
            }
        }
        return null;
    }

    public boolean isValid() {
        if (mMapAnnotationMetaInfoList.isEmpty()) {
            return false;
        }
        for (NTMapAnnotationMetaInfo metaInfo : mMapAnnotationMetaInfoList) {
            if (metaInfo == null || !metaInfo.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTMapAnnotationMetaInfoGroup
                && mMapAnnotationMetaInfoList.equals(((NTMapAnnotationMetaInfoGroup) o).mMapAnnotationMetaInfoList);
    }

    @Override
    public int hashCode() {
        return mMapAnnotationMetaInfoList.hashCode();
    }
}
