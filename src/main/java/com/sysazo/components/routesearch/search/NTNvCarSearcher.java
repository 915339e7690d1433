/*
 * Drives a native car route search engine from Java. The static block loads three native
 * libraries. The constructor builds a loader from the given file accessor, then asks the native
 * side to create a searcher from that loader's pointer and the JSON of a default CarSearchConfig.
 * Every native method takes the stored handle as its first argument, so callers read nativeHandle
 * and pass it in. release destroys the searcher before the loader and zeroes both fields; finalize
 * calls release as a fallback.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;

/**
 * 車の経路探索をネイティブ探索エンジンで行うクラスです.
 */
class NTNvCarSearcher {

    static {
        // Runs once when the class is initialized, before any native method here can be bound; if
        // a library is not found, loadLibrary throws UnsatisfiedLinkError and the class cannot be
        // used.
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
    }

    /**
     * Holds the native searcher handle returned by ndkNvCarSearcherCreate. It is 0 after release,
     * and release checks for 0 to decide whether destroy still has to run.
     */
    public long nativeHandle;

    /**
     * Serialized to JSON once, in the constructor; no code in this class sends later changes of
     * this object to the native searcher.
     */
    public final CarSearchConfig searchParams;
    /**
     * Holds the native loader whose pointer the searcher was created from; null after release.
     */
    public NTNvAmsExtLoader amsExtLoader;

    public NTNvCarSearcher(NTFileAccessor fileAccessor) {
        searchParams = new CarSearchConfig();

        // The loader must exist first because its pointer is an argument of the create call on the
        // next line.
        amsExtLoader = new NTNvAmsExtLoader(fileAccessor, 1);
        nativeHandle = ndkNvCarSearcherCreate(amsExtLoader.pointer, new com.google.gson.Gson().toJson(searchParams));
    }

    /**
     * 解放します.
     */
    public final void release() {

        // Destroy runs only for a live handle, so a second release, or the one from finalize after
        // an explicit release, makes no native call.
        if (nativeHandle != 0L) {
            ndkNvCarSearcherDestroy(nativeHandle);
        }
        nativeHandle = 0;

        // The loader is released after the searcher is destroyed, the reverse of creation, since
        // the searcher was created from this loader's pointer.
        if (amsExtLoader != null) {
            amsExtLoader.release();
        }
        amsExtLoader = null;
    }

    /**
     * The Add methods take the native pointer of another object as a long, not a Java object.
     */
    public native boolean ndkNvCarSearcherAddOrigin(long nativeHandle, long origin);

    public native boolean ndkNvCarSearcherAddDestination(long nativeHandle, long destination);

    public native boolean ndkNvCarSearcherAddWayPoint(long nativeHandle, long wayPoint);

    public native boolean ndkNvCarSearcherAddHighwayAvoidanceParam(long nativeHandle, long avoidParam);

    public native boolean ndkNvCarSearcherSetTandem(long nativeHandle, boolean tandem);

    public native boolean ndkNvCarSearcherSetPriority(long nativeHandle, int priority);

    public native boolean ndkNvCarSearcherSetFerry(long nativeHandle, int ferry);

    public native boolean ndkNvCarSearcherSetForceStraight(long nativeHandle, int forceStraight);

    public native boolean ndkNvCarSearcherSetJamAvoidance(long nativeHandle, int jamAvoidance);

    public native boolean ndkNvCarSearcherSetWidePriority(long nativeHandle, int wide);

    public native boolean ndkNvCarSearcherSetTunnelAvoidance(long nativeHandle, int tunnelAvoidance);

    public native boolean ndkNvCarSearcherSetUnwarrantedRoadRestriction(long nativeHandle, int restriction);

    public native boolean ndkNvCarSearcherSetVehicleSpeed(long nativeHandle, int vehicleSpeed);

    public native boolean ndkNvCarSearcherSetBywayMode(long nativeHandle, boolean bywayMode);

    public native boolean ndkNvCarSearcherSetSmartIC(long nativeHandle, boolean smartIC);

    public native boolean ndkNvCarSearcherSetRestrictsEtcOnlyTollgate(long nativeHandle, boolean restricts);

    public native boolean ndkNvCarSearcherSetUTurnAllowance(long nativeHandle, boolean allowance);

    public native boolean ndkNvCarSearcherSetCarAttribute(long nativeHandle, long carAttribute);

    public native boolean ndkNvCarSearcherSetIgnoreRestrictions(long nativeHandle, boolean ignoreRestrictions);

    public native boolean ndkNvCarSearcherSetCarRoadAlert(long nativeHandle, long alert);

    public native boolean ndkNvCarSearcherSetBypassAvoidance(long nativeHandle, boolean avoidance);

    public native boolean ndkNvCarSearcherGetAdjustEntry(long nativeHandle, long location, long entry);

    public native boolean ndkNvCarSearcherSetSpecifyTime(long nativeHandle, int specifyTimeType, long specifyTime);

    public native boolean ndkNvCarSearcherIsNearRoad(long nativeHandle, long location, int searchRadius);

    /**
     * Runs the search on the configured handle and returns the outcome as a raw long.
     */
    public native long ndkNvCarSearcherSearch(long nativeHandle);

    public native boolean ndkNvCarSearcherAbort(long nativeHandle);

    public native boolean ndkNvCarSearcherClear(long nativeHandle);

    public native boolean ndkNvCarSearcherGetTandem(long nativeHandle);

    public native int ndkNvCarSearcherGetPriority(long nativeHandle);

    public native int ndkNvCarSearcherGetFerry(long nativeHandle);

    public native int ndkNvCarSearcherGetForceStraight(long nativeHandle);

    public native int ndkNvCarSearcherGetJamAvoidance(long nativeHandle);

    public native int ndkNvCarSearcherGetWidePriority(long nativeHandle);

    public native int ndkNvCarSearcherGetTunnelAvoidance(long nativeHandle);

    public native int ndkNvCarSearcherGetUnwarrantedRoadRestriction(long nativeHandle);

    public native int ndkNvCarSearcherGetVehicleSpeed(long nativeHandle);

    public native boolean ndkNvCarSearcherGetBywayMode(long nativeHandle);

    public native boolean ndkNvCarSearcherGetSmartIC(long nativeHandle);

    public native boolean ndkNvCarSearcherGetRestrictsEtcOnlyTollgate(long nativeHandle);

    public native boolean ndkNvCarSearcherGetUTurnAllowance(long nativeHandle);

    public native boolean ndkNvCarSearcherSetLicenseJson(long nativeHandle, long libHandle, String licenseJson);

    public native boolean ndkNvCarSearcherGetCarAttribute(long nativeHandle, long userAttribute);

    public native boolean ndkNvCarSearcherGetIgnoreRestrictions(long nativeHandle);

    public native boolean ndkNvCarSearcherGetBypassAvoidance(long nativeHandle);

    /**
     * Private; reached only through setCarElectricVehicleWLTCMode, which passes the mode object's
     * native handle.
     */
    private native boolean ndkNvCarSearcherSetCarElectricVehicleWLTCMode(long nativeHandle, long electricVehicleWLTCMode);

    private native boolean ndkNvCarSearcherGetCarElectricVehicleWLTCMode(long nativeHandle, long electricVehicleWLTCMode);

    public native long ndkNvCarSearcherCreate(long loaderHandle, String searchParam);

    public native boolean ndkNvCarSearcherDestroy(long nativeHandle);

    /**
     * 電費統計モードを設定します.
     *
     * @param wltcMode 設定する電費統計モード
     */
    public final void setCarElectricVehicleWLTCMode(final NTNvCarElectricVehicleWLTCMode wltcMode) {
        // A null wltcMode throws NullPointerException here, and the boolean from the native setter
        // is not passed back to the caller.
        ndkNvCarSearcherSetCarElectricVehicleWLTCMode(nativeHandle, wltcMode.nativeHandle);
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            super.finalize();
        } finally {
            // In finally, so release still runs if super.finalize throws; after an earlier release
            // it does nothing.
            release();
        }
    }
}
