package com.sysazo.components.map3.options.access.loader.common.value.map;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The map data of one mesh for each region that has some.
 */
public class NTMapMainInfoGroup {

    private final Map<NTMapRegion, NTMapMainInfo> mMainInfoMap;

    private NTMapMainInfoGroup(Map<NTMapRegion, NTMapMainInfo> mainInfoMap) {
        mMainInfoMap = Collections.unmodifiableMap(mainInfoMap);
    }

    /**
     * The group of each region's VFormat data; null for no data. Regions without data are left
     * out.
     */
    public static NTMapMainInfoGroup createFromData(Map<NTMapRegion, byte[]> dataMap) {
        if (dataMap == null) {
            return null;
        }
        final Map<NTMapRegion, NTMapMainInfo> mainInfoMap = new HashMap<>();
        for (Map.Entry<NTMapRegion, byte[]> entry : dataMap.entrySet()) {
            if (entry.getValue() != null) {
                mainInfoMap.put(entry.getKey(), new NTMapMainInfo(entry.getValue()));
            }
        }
        return new NTMapMainInfoGroup(mainInfoMap);
    }

    public Map<NTMapRegion, NTMapMainInfo> getMainInfoMap() {
        return mMainInfoMap;
    }
}
