/*
 * Gathers one mesh's note data per region into a read-only map. createFromData parses each
 * region's raw bytes and drops the whole group if any one region fails, while
 * createFromMainInfoMap wraps data that is already parsed.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The note data of one mesh for each region that has some.
 */
public class NTMapAnnotationMainInfoGroup {

    private final Map<NTMapRegion, NTMapAnnotationMainInfo> mAnnotationMainInfoMap;

    private NTMapAnnotationMainInfoGroup(Map<NTMapRegion, NTMapAnnotationMainInfo> mainInfoMap) {
        // The copy is shallow: later changes to the caller's map do not reach the group, but the
        // note data objects are shared.
        mAnnotationMainInfoMap = Collections.unmodifiableMap(new HashMap<>(mainInfoMap));
    }

    /**
     * The group read from each region's mesh data, or null when some region's data can't be read.
     */
    public static NTMapAnnotationMainInfoGroup createFromData(Map<NTMapRegion, byte[]> dataMap) {
        if (dataMap == null) {
            return null;
        }
        final Map<NTMapRegion, NTMapAnnotationMainInfo> mainInfoMap = new HashMap<>();
        for (Map.Entry<NTMapRegion, byte[]> entry : dataMap.entrySet()) {
            final NTMapAnnotationMainInfo mainInfo = NTMapAnnotationMainInfo.createFromData(entry.getValue());
            // One unreadable region discards every region parsed so far; an empty dataMap skips
            // this loop and gives an empty group, not null.
            if (mainInfo == null) {
                return null;
            }
            mainInfoMap.put(entry.getKey(), mainInfo);
        }
        return new NTMapAnnotationMainInfoGroup(mainInfoMap);
    }

    public static NTMapAnnotationMainInfoGroup createFromMainInfoMap(Map<NTMapRegion, NTMapAnnotationMainInfo> mainInfoMap) {
        return mainInfoMap != null ? new NTMapAnnotationMainInfoGroup(mainInfoMap) : null;
    }

    public Map<NTMapRegion, NTMapAnnotationMainInfo> getAnnotationMainInfoMap() {
        return mAnnotationMainInfoMap;
    }
}
