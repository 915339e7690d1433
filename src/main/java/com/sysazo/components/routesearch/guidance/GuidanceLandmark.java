package com.sysazo.components.routesearch.guidance;

/**
 * A landmark the guidance engine reports with alternative guidance (onAlternatives): it wraps the
 * engine's landmark info of one guide point (NTNvGuidanceResult.getLandmarkInfoWrappers).
 */
public class GuidanceLandmark {

    private final NTGpInfo.NTLandmarkInfo mLandmarkInfo;

    public GuidanceLandmark(NTGpInfo.NTLandmarkInfo landmarkInfo) {
        mLandmarkInfo = landmarkInfo;
    }

    public NTGpInfo.NTLandmarkInfo getLandmarkInfo() {
        return mLandmarkInfo;
    }
}
