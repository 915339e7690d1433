package com.sysazo.components.positioning2.location;

/**
 * 測位で扱う道路種別. NONE means no road type is set (no exclusion or priority), OTHER that the
 * position is not matched to a road.
 */
public enum NTPositioningRoadType {
    NONE,
    GENERAL,
    EXPRESS,
    OTHER;

    /**
     * Expressways (national and urban) give EXPRESS, the unused/unsupported codes and a missing
     * type give OTHER, every other road gives GENERAL.
     */
    public static NTPositioningRoadType convert(NTRoadLinkPositionData.ROAD_TYPE roadType) {
        if (roadType == null) {
            return OTHER;
        }
        switch (roadType) {
            case NATIONAL_EXPRESSWAY:
            case URBAN_EXPRESSWAY:
                return EXPRESS;
            case UNUSE1:
            case UNUSE2:
            case UNUSE3:
            case UNSUPPORT:
                return OTHER;
            default:
                return GENERAL;
        }
    }
}
