package com.sysazo.components.map3.options.access.loader.common.value.pollen;

import java.util.Map;

/**
 * One mesh's pollen forecast images, keyed by forecast time.
 */
public class NTPollenMainInfo {

    private final Map<String, byte[]> mPollenData;

    private NTPollenMainInfo(Map<String, byte[]> pollenData) {
        mPollenData = pollenData;
    }

    /**
     * Returns null for a null or empty map, so a mesh whose parts gave nothing counts as failed.
     * The map is kept as given.
     */
    public static NTPollenMainInfo create(Map<String, byte[]> pollenData) {
        if (pollenData == null || pollenData.isEmpty()) {
            return null;
        }
        return new NTPollenMainInfo(pollenData);
    }

    public Map<String, byte[]> getPollenData() {
        return mPollenData;
    }
}
