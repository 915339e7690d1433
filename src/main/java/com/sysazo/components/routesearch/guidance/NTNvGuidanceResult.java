/*
 * Owns one native guidance result through nativePointer and guards its lifetime with the reference
 * count in refCount. The count starts at 1 for the owning object. Each wrapped getter calls
 * acquire before its native call and release after it, and finalize drops the initial reference.
 * When release brings the count to 0, the native result is destroyed, the pointer is zeroed and
 * the count is pinned at Integer.MIN_VALUE. Every later acquire then fails, and the wrapped
 * getters return -1 or null instead of calling native code with a destroyed pointer. The ndk*
 * natives take the pointer explicitly and do no counting themselves.
 */
package com.sysazo.components.routesearch.guidance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 案内エンジンの結果保持のJavaラッパクラスです.
 */
public class NTNvGuidanceResult {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Same libraries as NTNvGuidanceManager, with RS6 moved last. A repeated load of an
        // already loaded library name is ignored, so whichever class initializes first does the
        // actual loading.
        System.loadLibrary("sqlite3");
        System.loadLibrary("TIAccess");
        System.loadLibrary("GuidanceEngine");
        System.loadLibrary("NvSearcher");
        System.loadLibrary("NvGuidanceEngine");
        System.loadLibrary("GuidanceManager");
        System.loadLibrary("RS6");
        // Runs only after every load above succeeds, because a failed load throws
        // UnsatisfiedLinkError first and aborts class initialization.
        nativeInit();
    }

    private static native void nativeInit();

    /**
     * These static parsers return a long, the same type the constructor takes as its handle.
     */
    public static native long ndkNvGuidanceResultParse(byte[] guideBuf, int guideBufSize,
                                                       byte[] guideStrBuf, int guideStrBufSize, long ntRouteData);
    public static native long ndkNvGuidanceResultParseProtobuf(byte[] buf, int size, long ntRouteData);
    public static native long ndkNvGuidanceResultParseLogFile(long ntRouteData, String path);
    public native boolean    ndkNvGuidanceResultSerialize(long ntNvGuidanceResult, String path);
    public native byte[]     ndkNvGuidanceResultSerializeGuidanceData(long ntNvGuidanceResult);
    public native byte[]     ndkNvGuidanceResultSerializeGuidanceStringData(long ntNvGuidanceResult);
    public native byte[]     ndkNvGuidanceResultSerializeGuidancePointData(long ntNvGuidanceResult);
    /**
     * release calls this when the reference count reaches 0 and then sets nativePointer to 0.
     */
    public native boolean    ndkNvGuidanceResultDestroy(long ntNvGuidanceResult);
    public native long       ndkNvGuidanceResultOpenGuidePointReader(long ntNvGuidanceResult);
    public native boolean    ndkNvGuidanceResultUpdateGuidanceData(long ntNvGuidanceResult, long ntgd, long szVersion);
    public native boolean    ndkNvGuidanceResultSetDepStGateway(long ntNvGuidanceResult, int gpIndex, byte[] gatewayName,
                                                                NTNavigationExtensionGuidance.NTTurnDirection turnDirection);
    public native boolean    ndkNvGuidanceResultSetDepStGatewayHasTTS(long ntNvGuidanceResult, boolean bHasTTS);
    public native int        ndkNvGuidanceResultGetGpCount(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetGpType(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetGpDistance(long ntNvGuidanceResult, int gpIndex1, int gpIndex2);
    public native int        ndkNvGuidanceResultGetGpTravelTime(long ntNvGuidanceResult, int gpIndex1, int gpIndex2);
    public native int        ndkNvGuidanceResultGetFirstGpIndex(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetNextGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetPrevGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetFirstShowGpIndex(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetNextShowGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetPrevShowGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetFirstTargetGpIndex(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetNextTargetGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetPrevTargetGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetFirstMomentaryStopGpIndex(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetNextMomentaryStopGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetPrevMomentaryStopGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetFirstFloodGpIndex(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetNextFloodGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetPrevFloodGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetNextViaGpIndex(long ntNvGuidanceResult, int gpIndex);
    public native int        ndkNvGuidanceResultGetGuideFloorCount(long ntNvGuidanceResult);
    public native int        ndkNvGuidanceResultGetFirstGpIndexOfFloor(long ntNvGuidanceResult, int nFloorIndex);
    public native int        ndkNvGuidanceResultGetEndGpIndexOfFloor(long ntNvGuidanceResult, int nFloorIndex);
    public native int        ndkNvGuidanceResultGetNextTypeGpIndex(long ntNvGuidanceResult, int gpIndex, int GpType);
    public native int        ndkNvGuidanceResultGetPrevTypeGpIndex(long ntNvGuidanceResult, int gpIndex, int GpType);
    public native int        ndkNvGuidanceResultGetNextTypesGpIndex(long ntNvGuidanceResult, int gpIndex, int[] GpTypes);
    public native int        ndkNvGuidanceResultGetPrevTypesGpIndex(long ntNvGuidanceResult, int gpIndex, int[] GpTypes);
    public native NTGpInfo   ndkNvGuidanceResultGetGpInfo(long ntNvGuidanceResult, int gpIndex);
    public native String     ndkNvGuidanceResultGetEngineVersion(long ntNvGuidanceResult);
    public native boolean    ndkNvGuidanceResultIsScenicGuide(long ntNvGuidanceResult);
    public native ArrayList<NTGpInfo.MaxSpeedInfo> ndkNvGuidanceResultGetMaxSpeedInfo(long ntNvGuidanceResult, int nGpIndex);
    public native int[]      ndkNvGuidanceResultGetGuideImageIDs(long ntNvGuidanceResult, int nGpIndex, int nBeforCount);
    public native int[]      ndkNvGuidanceResultGetVoiceIDs(long ntNvGuidanceResult, int nGpIndex, int nBeforCount);
    public native int[]      ndkNvGuidanceResultGetEtcSignImageIDs(long ntNvGuidanceResult, int nGpIndex, int nBeforCount);
    public native int[]      ndkNvGuidanceResultGetRoadSignboardIDs(long ntNvGuidanceResult, int nGpIndex,
                                                                     int nMergingFlag);
    public native int        ndkNvGuidanceResultGetTollGateID(long ntNvGuidanceResult, int nGpIndex);
    public native int        ndkNvGuidanceResultGetTollRoadID(long ntNvGuidanceResult, int nGpIndex);
    public native NTTrafficRegulationInfo ndkNvGuidanceResultGetTrafficRegulationInfo(long ntNvGuidanceResult, int nGpIndex);

    /** 情報取得 ----------------------------------------- */
    public native NTGpInfo.NTTrafficInfo ndkNvGuidanceResultGetTrafficInfo(long ntNvGuidanceResult, int nGpIndex);
    private native NTGpInfo.NTIntermittentTrafficInfo ndkNvGuidanceResultGetIntermittentTrafficInfo(long ntNvGuidanceResult, int nGpIndex);
    public native NTGuideLanguage ndkNvGuidanceResultGetGuideLanguage(long ntNvGuidanceResult);
    public native ArrayList<NTGpInfo.NTLandmarkInfo> ndkNvGuidanceResultGetLandmarkInfoList(long ntNvGuidanceResult, int gpIndex);
    public native NTGpInfo.NTSAPAInfo ndkNvGuidanceResultGetSAPAInfo(long ntNvGuidanceResult, int gpIndex);

    /**
     * Zeroed by release after the native result is destroyed; the wrapped getters pass it as the
     * first argument of each ndk* call.
     */
    public long nativePointer;

    /**
     * Starts at 1 for the owner's reference. acquire adds one per call in progress, release
     * removes one, and Integer.MIN_VALUE marks a destroyed result.
     */
    public final AtomicInteger refCount = new AtomicInteger(1);

    /**
     * Takes over the handle; the initial count of 1 belongs to this object and finalize drops it.
     */
    public NTNvGuidanceResult(long handle) {
        nativePointer = handle;
    }


    /**
     * 案内予定ポイント間の距離を返します.
     * @param startGpIndex 開始地点の案内予定ポイント番号
     * @param endGpIndex   終了地点の案内予定ポイント番号
     * @return 案内予定ポイント間の距離
     */
    public final int getGpDistance(int startGpIndex, int endGpIndex) {
        // A failed acquire means the native result has been destroyed, so -1 is returned without a
        // native call. After a successful acquire, release must follow to undo the increment.
        if (!acquire()) {
            return -1;
        }
        int distance = ndkNvGuidanceResultGetGpDistance(nativePointer, startGpIndex, endGpIndex);
        release();
        return distance;
    }

    /**
     * Never returns null. A null list from getLandmarkInfoList, whether because the result was
     * destroyed or because the native call returned null, yields an empty list. Each remaining
     * entry is wrapped one to one in a GuidanceLandmark.
     */
    public final ArrayList<GuidanceLandmark> getLandmarkInfoWrappers(int gpIndex) {
        ArrayList<GuidanceLandmark> result = new ArrayList<>();
        ArrayList<NTGpInfo.NTLandmarkInfo> ntLandmarkInfoList = getLandmarkInfoList(gpIndex);
        if (ntLandmarkInfoList != null) {
            for (NTGpInfo.NTLandmarkInfo ntLandmarkInfo : ntLandmarkInfoList) {
                GuidanceLandmark wrapper = new GuidanceLandmark(ntLandmarkInfo);
                result.add(wrapper);
            }
        }
        return result;
    }

    /**
     * ナビゲーションの案内予定ポイント数を返します.
     * @return 案内予定ポイント数
     */
    public final int getGpCount() {
        // Same acquire, call and release pattern as getGpDistance, with -1 for a destroyed result.
        if (!acquire()) {
            return -1;
        }
        int gpCount = ndkNvGuidanceResultGetGpCount(nativePointer);
        release();
        return gpCount;
    }

    public final ArrayList<NTGpInfo.NTLandmarkInfo> getLandmarkInfoList(int gpIndex) {
        if (!acquire()) {
            return null;
        }
        ArrayList<NTGpInfo.NTLandmarkInfo> ntLandmarkInfoList = ndkNvGuidanceResultGetLandmarkInfoList(nativePointer, gpIndex);
        // The reference is released right after the native call and before filtering, because the
        // filtering touches only the returned Java list.
        release();
        if(ntLandmarkInfoList == null){
            return null;
        }
        // Removes null entries in place through the iterator, so callers, getLandmarkInfoWrappers
        // included, never see a null element; for example, [a, null, b] becomes [a, b].
        Iterator<NTGpInfo.NTLandmarkInfo> itr = ntLandmarkInfoList.iterator();
        while (itr.hasNext()) {
            if (itr.next() == null) {
                itr.remove();
            }
        }
        return ntLandmarkInfoList;
    }

    /**
     * getAndIncrement returns the old count, so a live result at 1 goes to 2 and the method
     * returns true. An old value of 0 or below means the result was destroyed. Resetting to
     * Integer.MIN_VALUE undoes the increment, so repeated failed calls cannot creep the count up
     * toward 0.
     */
    public final boolean acquire() {
        int value = refCount.getAndIncrement();
        if (value <= 0) {
            refCount.set(Integer.MIN_VALUE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A pinned Integer.MIN_VALUE means the result is already destroyed, so nothing is decremented
     * and destroy is not called twice. Otherwise a count of 2 after acquire drops to 1 and the
     * result stays alive. The owner's final release, from 1 to 0, destroys the native result, pins
     * the count and zeroes nativePointer.
     */
    public final void release() {
        int value = refCount.get();
        if (value != Integer.MIN_VALUE) {
            value = refCount.decrementAndGet();
            if (value == 0) {
                refCount.set(Integer.MIN_VALUE);
                ndkNvGuidanceResultDestroy(nativePointer);
                nativePointer = 0L;
            }
        }
    }

    /**
     * Releases the initial reference in finally, so it runs even if super.finalize throws. With no
     * other acquire outstanding, this takes the count from 1 to 0 and destroys the native result.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            release();
        }
    }
}
