/*
 * Holds a native guide point reader handle in nativeHandle and implements Closeable around it.
 * close sets the closed flag at most once through compareAndSet, destroys the native reader and
 * zeroes the handle; finalize calls close as a fallback. Only getAccidentPointInfoChecked consults
 * the flag: after close it throws IOException, and otherwise it passes nativeHandle to a private
 * native accessor. The other natives take a handle and a guide point index or offset as explicit
 * arguments and return primitives, NTGpInfo detail objects or ArrayLists of them. The class loads
 * no library itself, so its natives link only against libraries already loaded by other classes.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.location.NTGeoLocation;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 案内エンジンにてデータ取得を行うJavaラッパクラスです.
 */
public class NTNvGuidePointReader implements Closeable {
    /**
     * Set to 0 by close after the native reader is destroyed.
     */
    public long nativeHandle;

    /**
     * In this class only close sets it, and only from false to true.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public NTNvGuidePointReader(long handle) {
        nativeHandle = handle;
    }

    /**
     * Synchronized with close, so the flag check and the native call cannot interleave with a
     * concurrent close on the same reader. After close, the call fails with IOException instead of
     * passing a zeroed handle.
     */
    public final synchronized NTGpInfo.NTAccidentPointInfo getAccidentPointInfoChecked(int index) throws IOException {
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        } else {
            return getAccidentPointInfo(nativeHandle, index);
        }
    }

    @Override
    public final synchronized void close() {
        // compareAndSet lets only the first close destroy the reader. Later calls, including the
        // one from finalize, do nothing, so this path never destroys the native reader twice.
        if (closed.compareAndSet(false, true)) {
            destroyReader(nativeHandle);
            nativeHandle = 0L;
        }
    }

    /**
     * Closes before the superclass finalizer, and super.finalize still runs in finally if close
     * throws.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    /**
     * Like the natives that follow it, this takes the handle as a parameter instead of reading
     * nativeHandle, so the closed flag is not checked for it.
     */
    public native int getGuidePointCount(long hnvGuidanceResult);

    public native int getAngleIn(long hnvGuidanceResult, int nGpIndex);

    public native int getAngleOut(long hnvGuidanceResult, int nGpIndex);

    public native int getInRoadCategory(long hnvGuidanceResult, int nGpIndex);

    public native int getOutRoadCategory(long hnvGuidanceResult, int nGpIndex);

    public native int getLinkIndex(long hnvGuidanceResult, int nGpIndex);

    public native NTGeoLocation getLocation(long hnvGuidanceResult, int nGpIndex);

    public native int getHeight(long hnvGuidanceResult, int nGpIndex);

    /**
     * Road names, numbering and district names come back as NTGuideName objects rather than
     * Strings.
     */
    public native NTGuideName getOfficialRoadName(long hnvGuidanceResult, int offset);

    public native int getOfficialRoadId(long hnvGuidanceResult, int offset);

    public native NTGuideName getPopularRoadName(long hnvGuidanceResult, int offset);

    public native int getPopularRoadId(long hnvGuidanceResult, int offset);

    public native NTGuideName getExpresswayNumbering(long hnvGuidanceResult, int offset);

    public native NTGuideName getIntersectionNumbering(long hnvGuidanceResult, int offset);

    public native NTGuideName getIntersectionName(long hnvGuidanceResult, int offset);

    public native NTGuideName getDistrictName(long hnvGuidanceResult, int offset);

    public native int getGuideDirection(long hnvGuidanceResult, int offset);

    public native int getStairUpDown(long hnvGuidanceResult, int offset);

    public native int getHighwayUpDown(long hnvGuidanceResult, int offset);

    public native int getGatewayType(long hnvGuidanceResult, int offset);

    public native int getPreviousDistance(long hnvGuidanceResult, int offset);

    public native int getPreviousTravelTime(long hnvGuidanceResult, int offset);

    public native int getNode(long hnvGuidanceResult, int offset);

    public native int getSubRouteIndex(long hnvGuidanceResult, int nIndex);

    public native boolean isShow(long hnvGuidanceResult, int offset);

    public native boolean isTarget(long hnvGuidanceResult, int offset);

    public native boolean isIndoor(long hnvGuidanceResult, int offset);

    public native boolean isExpressWayGuide(long hnvGuidanceResult, int offset);

    public native boolean isExpressWayGuideNext(long hnvGuidanceResult, int offset);

    public native boolean hasSignal(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGeoLocation> getSignalSpotList(long hnvGuidanceResult, int offset);

    public native ArrayList<Integer> getGuidePointTypes(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTWeatherDisasterInfo> getWeatherDisasterList(long hnvGuidanceResult, int offset);

    private native ArrayList<NTGpInfo.NTRoadsideStationInfo> getRoadsideStationInfoList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTGuideImageInfo getGuideImageInfo(long hnvGuidanceResult, int offset);

    /**
     * close calls this with nativeHandle and then zeroes the field.
     */
    public native void destroyReader(long hnvGuidanceResult);

    public native NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo(long hnvGuidanceResult, int offset);

    /**
     * 交通情報を返します.
     * @param offset 案内予定ポイント位置
     * @return 交通情報
     */
    public native NTGpInfo.NTTrafficInfo getTrafficInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.MaxSpeedInfo> getMaxSpeedList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTRestrictionInfo getRestrictionInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTNoEntryInfo> getNoEntryList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTParkingRestrictionInfo getParkingRestrictionInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTRestrictionRegulationInfo> getRestrictionRegulationInfoList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTScenicRouteInfo getScenicRouteInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTReverseRunPointInfo getReverseRunPointInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTUturnRestrictionInfo getUturnRestrictionInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo(long hnvGuidanceResult, int offset);

    /**
     * Private, so it is reached only through getAccidentPointInfoChecked, which applies the closed
     * check.
     */
    private native NTGpInfo.NTAccidentPointInfo getAccidentPointInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTWrongEntryPointInfo getWrongEntryPointInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTClimbingLaneInfo> getClimbingLaneInfoList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTStopLineInfo> getStopLineList(long hnvGuidanceResult, int offset);

    public native NTTrafficRegulationInfo getTrafficRegulationInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTCrosswalkInfo> getCrosswalkList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTZalroLixInfo getZalroLixInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTCurveInfo> getCurveList(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTGradientSectionInfo> getGradientSectionInfoList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTSlopeInfo getSlopeInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTGuideFloorInfo getFloorInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTTollGateInfo getTollGateInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTLiveCameraInfo> getLiveCameraList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTSAPAInfo getSAPAInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTLaneInfo getLaneInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTLaneInfo getExpressWayLaneInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTLaneChangeInfo> getLaneChangeInfoList(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo(long hnvGuidanceResult, int offset);

    public native int getRoadSignboardId(long hnvGuidanceResult, int offset);

    public native int getEtcSignImageId(long hnvGuidanceResult, int offset);

    /**
     * Returns the list as the native side builds it; unlike
     * NTNvGuidanceResult.getLandmarkInfoList, no null entries are removed here.
     */
    public native ArrayList<NTGpInfo.NTLandmarkInfo> getLandmarkInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTRestPlanInfo getRestPlanInfo(long hnvGuidanceResult, int offset);

    /**
     * Takes an alert type besides the offset, so one guide point can report a separate level for
     * each type.
     */
    public native int getRoadAlertLevel(long hnvGuidanceResult,
                                        int offset, int alertType);

    public native NTGpInfo.NTFloodInfo getFloodInfo(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTRoadStructSegmentInfo> getRoadStructSegmentInfoList(long hnvGuidanceResult, int offset);

    private native NTGpInfo.NTLaneRestrictionInfo getLaneRestrictionInfo(long hnvGuidanceResult, int offset);

    public native NTGpInfo.NTRoundaboutInfo getRoundaboutInfo(long hnvGuidanceResult, int offset);

    private native ArrayList<NTGpInfo.NTCustomizeInfo> getCustomizeList(long hnvGuidanceResult, int offset);

    public native ArrayList<NTGpInfo.NTRoadkillAlertInfo> getRoadkillAlertInfoList(long hnvGuidanceResult, int offset);

    /**
     * getNarrowRoadType and getZone30Type report their classifications as plain ints, with no
     * mapping to named constants here.
     */
    public native int getNarrowRoadType(long hnvGuidanceResult, int offset);

    public native int getZone30Type(long hnvGuidanceResult, int offset);
}
