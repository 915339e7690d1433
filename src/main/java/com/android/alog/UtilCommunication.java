/*
 * Reads Android connectivity and telephony state and turns it into integer codes and cell records
 * for DataCommunication, DataNrCellInfo, neighbor lists and an out-of-service SectorInfo. A raw
 * TelephonyManager network type is mapped by getCellularIFMapping, and the mapped code then
 * decides which CellInfo subclass and which registered entry the cell readers accept. Values that
 * cannot be read come back as Integer.MAX_VALUE, -1 or an empty array. UtilCommon version checks
 * choose between direct API calls and reflection on getter or hidden field names. getSectorInfo
 * runs a Looper thread whose callbacks fill shared static fields before updateSectorInfo builds
 * and stores the result.
 */
package com.android.alog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager.CellInfoCallback;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Communication Utility class.
 */
class UtilCommunication {

    private static final String TAG = "UtilCommunication";

    /**
     * Getter names used in two ways: on the isAtLeastP path getCellIdentity and
     * getCellSignalStrength compare the requested name with these constants to choose a direct API
     * call, and on the older path the same string is looked up with Class.getMethod on the
     * CellIdentity or CellSignalStrength object. Changing a value therefore changes both paths.
     */
    private static final String REFLECTION_METHOD_GSM_FREQ = "getArfcn";

    private static final String REFLECTION_METHOD_WCDMA_FREQ = "getUarfcn";

    private static final String REFLECTION_METHOD_LTE_FREQ = "getEarfcn";

    /**
     * Same string as REFLECTION_METHOD_NR_BANDS. On the LTE path a request with this name yields
     * the number of entries in getBands(), not a band number.
     */
    private static final String REFLECTION_METHOD_LTE_BANDS = "getBands";

    private static final String REFLECTION_METHOD_NR_BANDS = "getBands";

    private static final String REFLECTION_METHOD_GSM_CELL_ID = "getCid";

    /**
     * Equal to REFLECTION_METHOD_GSM_CELL_ID, so either constant selects getCid in both the GSM
     * and the WCDMA branches.
     */
    private static final String REFLECTION_METHOD_WCDMA_CELL_ID = "getCid";

    private static final String REFLECTION_METHOD_LTE_CELL_ID = "getCi";

    private static final String REFLECTION_METHOD_CDMA_CELL_ID = "getBasestationId";

    /**
     * Only the LTE branches recognise this name, so callers pass empty strings for CDMA, WCDMA and
     * GSM and get Integer.MAX_VALUE for those technologies.
     */
    private static final String REFLECTION_METHOD_PCI = "getPci";

    private static final String REFLECTION_METHOD_TAC = "getTac";

    /**
     * getAntennaPict passes this name for all four technologies, and every branch of
     * getCellSignalStrength accepts it.
     */
    private static final String REFLECTION_METHOD_ANTENNA_PICT = "getLevel";

    /**
     * Only the LTE branch of getCellSignalStrength accepts this name; the other technologies
     * answer getLevel alone.
     */
    private static final String REFLECTION_METHOD_RSRP = "getDbm";

    /**
     * Names of hidden SignalStrength fields. getSignalStrengthField reads them by reflection only
     * when UtilCommon.isAtLeastQ() is false; when it is true these three names just select
     * getRsrp, getRsrq or getRssnr on the first CellSignalStrengthLte.
     */
    private static final String HIDE_FIELD_RSRP = "mLteRsrp";

    private static final String HIDE_FIELD_RSRQ = "mLteRsrq";

    /**
     * Private field of CellSignalStrengthLte that getRsrqRef reads by reflection when
     * UtilCommon.isAtLeastO() is false.
     */
    private static final String HIDE_FIELD_RSRQ_CELL_SIGNAL_STRENGTH_LTE = "mRsrq";

    /**
     * Callers divide the value read under this name by 10 when UtilCommon.isAtLeastR() is false;
     * for example a raw 125 is stored as 12 and a raw -37 as -3, since integer division truncates
     * toward zero.
     */
    private static final String HIDE_FIELD_SINR = "mLteRssnr";

    // MCC+MNC values checked by isAuNetwork()
    private static final String[] MCC_MNC_AU = {"44050", "44051", "44054"};

    /**
     * Cell list shared between the getSectorInfo worker and its CellInfoCallback: written by
     * onCellInfo or by a direct getAllCellInfo() call, then read back for updateSectorInfo.
     * Nothing clears it, so if no new list arrives a later run reads the list of an earlier one.
     */
    private static List<CellInfo> mCellInfoList;

    /**
     * Latch the worker waits on after its Looper stops. Every callback counts it down through
     * getCountDownLatch(), so it must be stored before any of them is registered.
     */
    private static CountDownLatch mCountDownLatch;

    /**
     * Override network type from the last display info callback, or Integer.MAX_VALUE when that
     * callback saw no LTE or NR network. As a static int it starts at 0 and keeps its value
     * between getSectorInfo runs.
     */
    private static int mOverrideNetworkType;

    /**
     * Signal strength handed to updateSectorInfo; set by onSignalStrengthsChanged or from
     * TelephonyManager.getSignalStrength() on the PhoneStateListener paths, and left as it was on
     * the isAtLeastS path.
     */
    private static SignalStrength mSignalStrength;

    /**
     * Looper of the getSectorInfo worker thread. The first listener callback quits it and sets it
     * back to null, which lets Looper.loop() return; later callbacks find null and skip the quit.
     */
    private static Looper myLooper = null;

    /**
     * Plain static accessors over the shared fields. Nothing here synchronises, so what a reader
     * sees depends on the order in which the worker thread and the callbacks write these fields.
     */
    public static List getCachedCellInfoList() {
        return mCellInfoList;
    }

    public static CountDownLatch getCountDownLatch() {
        return mCountDownLatch;
    }

    public static int getOverrideNetworkType() {
        return mOverrideNetworkType;
    }

    public static SignalStrength getSignalStrength() {
        return mSignalStrength;
    }

    public static Looper getLooper() {
        return myLooper;
    }

    public static void setCachedCellInfoList(List<CellInfo> cellInfoList) {
        mCellInfoList = cellInfoList;
    }

    public static void setCountDownLatch(CountDownLatch countDownLatch) {
        mCountDownLatch = countDownLatch;
    }

    public static void setOverrideNetworkType(int networkType) {
        mOverrideNetworkType = networkType;
    }

    public static void setSignalStrength(SignalStrength signalStrength) {
        mSignalStrength = signalStrength;
    }

    public static void setLooper(Looper looper) {
        myLooper = looper;
    }

    /**
     * Get communication system.<br>
     * <br>
     * LTE (4) becomes 5 on au networks and 8 or 7 on other networks, depending on
     * {@link #isNrConnected(int, int, int)}. 9 becomes 10 on other networks.
     * @param context Application context.
     * @param commSystem Communication system.
     * @param lteNsaLsrp NR CSI-RSRP passed to {@link #isNrConnected(int, int, int)}.
     * @param timingAdvance NR CSI-RSRQ passed to {@link #isNrConnected(int, int, int)}.
     * @param hdmi Communication system passed to {@link #isNrConnected(int, int, int)}.
     * @return Communication system.
     */
    public static int getCommSystem(Context context, int commSystem, int lteNsaLsrp,
            int timingAdvance, int hdmi) {
        // isNrConnected receives hdmi as its commSystem argument, so an hdmi of 4 counts as not
        // connected, and below Build.VERSION_CODES.Q nothing is connected. In both cases a 4 ends
        // as 7 on an operator outside MCC_MNC_AU and stays 4 on a listed one.
        if (commSystem == 4) {
            if (!isAuNetwork(context)) {
                if (isNrConnected(lteNsaLsrp, timingAdvance, hdmi)) {
                    commSystem = 8;
                } else {
                    commSystem = 7;
                }
            }
            else {
                if (isNrConnected(lteNsaLsrp, timingAdvance, hdmi)) {
                    commSystem = 5;
                }
            }
        }
        else if (commSystem == 9) {
            // No NR check is made for 9: the operator alone decides, giving 10 outside MCC_MNC_AU
            // and leaving 9 on a listed operator.
            if (!isAuNetwork(context)) {
                commSystem = 10;
            }
        }
        return commSystem;
    }

    /**
     * Get communication system.
     * @param context Application context.
     * @param commSystem Roaming status.
     * @return [0]: the given value, [1]: communication system from
     *         {@link #getCommSystemConnectivityManager(Context, int)}.
     */
    public static int[] getCommSystem(Context context, int commSystem) {
        DebugLog.debugLog(TAG, "getCommSystem()");

        // Slot 0 echoes the roaming value unchanged; slot 1 ends as -1, 2 for Wi-Fi, or a
        // transNetworkType code such as 4, 9, 99 or 100 to 103.
        int[] result = new int[2];
        result[0] = commSystem;
        result[1] = -1;

        result[1] = getCommSystemConnectivityManager(context, commSystem);

        DebugLog.debugLog(TAG, "getCommSystem(): Roaming = " + result[0]
                + ", CommSystem = " + result[1]);
        return result;
    }

    /**
     * Get communication system by using ConnectivityManager.
     * @param context Application context.
     * @param roaming Roaming.
     * @return Communication system of a cellular network, 2 for Wi-Fi, -1 otherwise.
     */
    private static int getCommSystemConnectivityManager(Context context, int roaming) {
        // Only the active network's transports are inspected; cellular is tested before Wi-Fi, so
        // a network reporting both counts as cellular. A missing ConnectivityManager, active
        // network or capabilities object gives -1. For cellular, the type from getDataNetworkType
        // is translated together with roaming, so roaming 2 gives 99 here.
        int commSystem;

        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            commSystem = -1;
        }
        else {
            Network network = connMgr.getActiveNetwork();
            if (network == null) {
                commSystem = -1;
            }
            else {
                NetworkCapabilities nwCaps = connMgr.getNetworkCapabilities(network);
                if (nwCaps == null) {
                    commSystem = -1;
                }
                else {
                    if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // Worked case: NETWORK_TYPE_LTE with roaming 0 gives 4 and with roaming 1
                        // gives 100, while NETWORK_TYPE_NR gives 9 for any roaming other than 2.
                        int networkType = getDataNetworkType(context);
                        commSystem = transNetworkType(networkType, roaming);
                    }
                    else if (nwCaps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        commSystem = 2;
                    }
                    else {
                        commSystem = -1;
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "getCommSystemConnectivityManager(): " + commSystem);

        return commSystem;
    }

    /**
     * Get Data Network Type.
     * @param context
     *          Application's context.
     * @return
     *          Data Network Type see {@link TelephonyManager#NETWORK_TYPE_UNKNOWN}, {@link TelephonyManager#NETWORK_TYPE_GPRS}...<br>
     *          Return <code>TelephonyManager.NETWORK_TYPE_UNKNOWN</code> If getting Data Network
     *          Type fail.
     */
    @SuppressLint("MissingPermission")
    public static int getDataNetworkType(Context context) {
        // A null TelephonyManager skips both sources and returns NETWORK_TYPE_UNKNOWN. Without
        // READ_PHONE_STATE, TelephonyManager.getDataNetworkType() is not called; the answer comes
        // from the active NetworkInfo instead, and only a connected TYPE_MOBILE network yields a
        // subtype.
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;

        if (telephonyManager != null) {
            // Without READ_PHONE_STATE, use the subtype of the active NetworkInfo
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                DebugLog.debugLog(TAG, "getDataNetworkType(): READ_PHONE_STATE permission deny");
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(
                                Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    DebugLog.debugLog(TAG, "getDataNetworkType(): connectivityManager is null.");
                    return TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    DebugLog.debugLog(TAG, "getDataNetworkType(): networkInfo is null.");
                    return TelephonyManager.NETWORK_TYPE_UNKNOWN;
                }
                if ((networkInfo.isConnected())
                        && (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    DebugLog.debugLog(TAG, "getDataNetworkType(): use NetworkInfo.getSubtype()");
                    // For mobile networks NetworkInfo subtypes are TelephonyManager network type
                    // constants, so callers can map this value exactly like a getDataNetworkType()
                    // result.
                    return networkInfo.getSubtype();
                }
                DebugLog.debugLog(TAG, "getDataNetworkType(): not mobile or disconnected.");
                return TelephonyManager.NETWORK_TYPE_UNKNOWN;
            }
            // Any exception from the call is logged and leaves networkType at
            // NETWORK_TYPE_UNKNOWN.
            try {
                networkType = telephonyManager.getDataNetworkType();
            }
            catch (Exception exception) {
                DebugLog.debugLog(TAG, "getDataNetworkType()");
                DebugLog.exceptionInformation(TAG, exception);
            }
        }

        DebugLog.debugLog(TAG, "getDataNetworkType(): " + networkType);
        return networkType;
    }

    /**
     * Every member is static; the constructor does nothing.
     */
    public UtilCommunication() {}

    /**
     * Check communication system for other models.<br>
     * <br>
     * Converts values 100 to 103 to -1.
     * @param commSystem Communication system.
     * @return Result.
     */
    public static int checkForeignCommSystem(int commSystem) {
        // 100 to 103 are the transNetworkType codes for LTE with nonzero roaming (100), CDMA or
        // 1xRTT with nonzero roaming (101), GPRS, EDGE or iDEN (102) and the UMTS and HSPA family
        // (103). After this step they read as -1, while 0, 1, 4, 9 and 99 pass through unchanged.
        switch (commSystem) {
        case 100:
        case 101:
        case 102:
        case 103:
            commSystem = -1;
            break;
        default:
            break;
        }
        return commSystem;
    }

    /**
     * Get Access Point Name of the connected mobile network.
     * @param context Application context.
     * @return Extra information of the active mobile network, or <code>null</code>.
     */
    public static String getAccessPointName(Context context) {
        // The value is NetworkInfo.getExtraInfo() of the active network, read only when that
        // network is a connected TYPE_MOBILE one. Wi-Fi, a disconnected network, no active network
        // or no ConnectivityManager all give null.
        DebugLog.debugLog(TAG, "start - getAccessPointName(Context)");

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String accessPointName = null;

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                DebugLog.debugLog(TAG, "end1 - getAccessPointName(Context)");
                return null;
            }
            if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                accessPointName = networkInfo.getExtraInfo();
            }
        }

        DebugLog.debugLog(TAG, "end - getAccessPointName(Context)");
        return accessPointName;
    }

    /**
     * Get the tracking area code of the registered LTE cell.
     *
     * @param context
     *          Application's context.
     * @param networkType
     *          Mobile Communication System see {@link TelephonyManager#NETWORK_TYPE_UNKNOWN}.
     * @param cellInfoList
     *          Cell Information.
     * @return
     *          TAC, or Integer.MAX_VALUE when no registered LTE cell is found.
     */
    public static int getTrackingAreCode(Context context, int networkType, List<CellInfo> cellInfoList) {
        // The raw type is mapped by getCellularIFMapping first, so only mapped types 0 and 5 can
        // reach an LTE entry; for types 1 to 4 no entry supplies a TAC and Integer.MAX_VALUE comes
        // back.
        DebugLog.debugLog(TAG, "start - getTrackingAreCode(Context, int)");
        // Only LTE has a getter name, as for the PCI in getCellData.
        int tac = getCellIdentityMethod(context, getCellularIFMapping(context, networkType), cellInfoList, REFLECTION_METHOD_TAC, "", "", "");
        DebugLog.debugLog(TAG, "end - getTrackingAreCode(Context, int)");
        return tac;
    }

    /**
     * Get antenna pictogram.<br>
     * <br>
     * @param context
     *          Application's context.
     * @param networkType
     *          Mobile Communication System see {@link TelephonyManager#NETWORK_TYPE_UNKNOWN}.
     * @param cellInfoList
     *          Cell Information.
     * @return
     *          Antenna Level.
     */
    public static int getAntennaPict(Context context, int networkType, List<CellInfo> cellInfoList) {
        // Under mapped type 5 the first LTE entry supplies its level whether or not it is
        // registered; mapped type 4 matches no entry and gives Integer.MAX_VALUE.
        DebugLog.debugLog(TAG, "start - getAntennaPict(Context, int)");
        int antennaPict = getCellSignalStrengthMethod(context, getCellularIFMapping(context, networkType), cellInfoList, REFLECTION_METHOD_ANTENNA_PICT, REFLECTION_METHOD_ANTENNA_PICT, REFLECTION_METHOD_ANTENNA_PICT, REFLECTION_METHOD_ANTENNA_PICT);
        DebugLog.debugLog(TAG, "end - getAntennaPict(Context, int)");
        return antennaPict;
    }

    /**
     * Get Cell Bandwidths.
     *
     * @param context
     *         Application's context.
     *
     * @return
     *         {@link android.telephony.ServiceState#getCellBandwidths()}.<br>
     *         Return an empty array when the API Level is less than 28
     *         or a {@link SecurityException} is caught.
     */
    public static int[] getCellBandwidths (Context context){
        // A new empty array is returned on each early exit, so callers can test the length instead
        // of null. bandwidths also stays empty when getServiceState() returns null.
        int[] bandwidths = new int[0];

        if (!UtilCommon.isAtLeastP()) {
            DebugLog.debugLog(TAG, "getCellBandwidths: Less than API Level 28.");
            DebugLog.debugLog(TAG, "getCellBandwidths: " + Arrays.toString(bandwidths));
            return bandwidths;
        }

        if (context == null) {
            DebugLog.debugLog(TAG, "getCellBandwidths: Context is null.");
            DebugLog.debugLog(TAG, "getCellBandwidths: " + Arrays.toString(bandwidths));
            return bandwidths;
        }

        TelephonyManager manager = UtilSystem.getTelephonyManager(context);
        if (manager != null) {
            try {
                // The SuppressLint leaves the permission question to run time: a SecurityException
                // from getServiceState() is caught below, logged, and the empty array is returned.
                @SuppressLint("MissingPermission") ServiceState serviceState = manager.getServiceState();
                if (serviceState != null) {
                    bandwidths = serviceState.getCellBandwidths();
                }
            }
            catch (SecurityException exception) {
                DebugLog.infoLog(TAG, "getCellBandwidths: SecurityException");
                DebugLog.debugLog(TAG, "getCellBandwidths: TelephonyManager.getServiceState() Permission Denied");
            }
        }

        DebugLog.debugLog(TAG, "getCellBandwidths: " + Arrays.toString(bandwidths));
        return bandwidths;
    }

    /**
     * Get Cell Data Communication(during communication).
     * @param context Application context.
     * @param signal Signal Strength.
     * @param cellInfoList Cell Information.
     * @param voice Network type.
     * @param commNrData Communication data to be filled.
     */
    public static void getCellData(Context context, SignalStrength signal, List<CellInfo> cellInfoList, int voice,
            DataCommunication commNrData) {
        // The raw voice type is mapped once and that mapped code drives every read below. A null
        // commNrData returns before any telephony work. Only mapped types 0 and 5 get NR data and
        // RSRP, RSRQ and SINR; other types pass Integer.MAX_VALUE for those three.
        DebugLog.debugLog(TAG, "start - getCellData(Context, SignalStrength, int, DataCommunication)");
        if (commNrData == null) {
            return;
        }
        int networkType = getCellularIFMapping(context, voice);
        int rsrp = Integer.MAX_VALUE;
        int rsrq = Integer.MAX_VALUE;
        int sinr = Integer.MAX_VALUE;

        if (networkType == 5 || networkType == 0) {
            // getDataNrCellInfo receives the mapped type: under 0 it skips LTE entries, and under
            // 5 it takes LTE anchor values from the first LTE entry in the list.
            DataNrCellInfo nrCellInfo = getDataNrCellInfo(context, networkType, cellInfoList, signal);
            commNrData.setNrRadioData(nrCellInfo);
            // The type is forced to 0 so that even under mapped type 5 the RSRP comes from the
            // registered LTE entry's getDbm(), not from the first LTE entry in the list.
            rsrp = getCellSignalStrengthMethod(context, 0, cellInfoList, REFLECTION_METHOD_RSRP, "", "", "");
            // RSRQ and SINR come from the SignalStrength rather than the cell list; a null signal
            // gives Integer.MAX_VALUE for both.
            rsrq = getSignalStrengthField(signal, HIDE_FIELD_RSRQ);
            if (UtilCommon.isAtLeastR()) {
                sinr = getSignalStrengthField(signal, HIDE_FIELD_SINR);
            }
            else {
                sinr = getSignalStrengthField(signal, HIDE_FIELD_SINR) / 10;
            }
        }

        // The four names select getCi, getBasestationId or getCid for the technology the mapped
        // type picks; under type 4 nothing matches and cellId stays Integer.MAX_VALUE.
        int cellId = getCellIdentityMethod(context, networkType, cellInfoList, REFLECTION_METHOD_LTE_CELL_ID, REFLECTION_METHOD_CDMA_CELL_ID, REFLECTION_METHOD_WCDMA_CELL_ID, REFLECTION_METHOD_GSM_CELL_ID);

        // Stays 0x7FFFFFFF, the same bit pattern as Integer.MAX_VALUE, for mapped types that are
        // not split into eNodeB and sector.
        int sectorId = 0x7FFFFFFF;
        if (networkType == 5 || networkType == 0) {
            DebugLog.debugLog(TAG, "cellId = " + cellId);
            // The LTE cell identity holds the eNodeB ID above an 8-bit sector: 0x0001A2C3 gives
            // sector 0xC3 (195) and eNodeB 0x1A2 (418), and the unsigned shift keeps the eNodeB
            // part non-negative. If no LTE entry matched, cellId is still Integer.MAX_VALUE and
            // splits into 255 and 8388607.
            sectorId = cellId & 0xFF;
            cellId = cellId >>> 8;
            DebugLog.debugLog(TAG, "sectorId(cellId & 0xFF) = " + sectorId);
            DebugLog.debugLog(TAG, "e Node B ID(cellId >>> 8) = " + cellId);
        }

        // PCI has a getter name only for LTE, so mapped types 1 to 4 get Integer.MAX_VALUE.
        int pci = getCellIdentityMethod(context, networkType, cellInfoList, REFLECTION_METHOD_PCI, "", "", "");

        int freq;
        if (UtilCommon.isAtLeastN()) {
            // CDMA has no frequency getter name here, so mapped type 1 yields Integer.MAX_VALUE;
            // LTE, WCDMA and GSM give EARFCN, UARFCN and ARFCN.
            freq = getCellIdentityMethod(context, networkType, cellInfoList, REFLECTION_METHOD_LTE_FREQ, "", REFLECTION_METHOD_WCDMA_FREQ, REFLECTION_METHOD_GSM_FREQ);
            DebugLog.debugLog(TAG, "freq = " + freq);
        }
        else {
            freq = Integer.MAX_VALUE;
        }

        if (UtilCommon.isAtLeastR()) {
            // On the LTE path this is the count of entries in getBands(), not a band number: a
            // cell reporting bands {1, 3} gives 2.
            int bandNum = getCellIdentityMethod(context, networkType, cellInfoList, REFLECTION_METHOD_LTE_BANDS, "", "", "");
            DebugLog.debugLog(TAG, "bandNum = " + bandNum);
            commNrData.setBandData(bandNum);
        }
        else {
            commNrData.setBandData(Integer.MAX_VALUE);
        }

        // All seven values go in one call; any of them can be Integer.MAX_VALUE when it could not
        // be read for the mapped type.
        commNrData.setRadioData(rsrp, rsrq, sinr, cellId, sectorId, pci, freq);

        DebugLog.debugLog(TAG, "end - getCellData(Context, SignalStrength, int, DataCommunication)");
    }

    /**
     * Get Cell Identity(Android 9.x and Later).
     * @param context Application context.
     * @param networkType Mapped network type, see {@link #getCellularIFMapping(Context, int)}.
     * @param cellInfoList Cell Information.
     * @param methodNameLte Method Name in LTE.
     * @param methodNameCdma Method Name in CDMA.
     * @param methodNameWcdma Method Name in WCDMA.
     * @param methodNameGsm Method Name in GSM.
     * @return Cell Identity.
     */
    private static int getCellIdentity(Context context, int networkType, List<CellInfo> cellInfoList, String methodNameLte, String methodNameCdma, String methodNameWcdma, String methodNameGsm) {
        // Walks the cell list and returns the value the requested getter gives for an entry that
        // fits the mapped type: registered LTE for 0, any LTE for 5, registered CDMA for 1,
        // registered WCDMA for 2, registered GSM for 3. NR entries and type 4 never match. An
        // empty name, or one this technology does not know, leaves the entry unread and the walk
        // goes on.
        DebugLog.debugLog(TAG, "start - getCellIdentity(Context, int, String, String, String, String)");
        int cellIdentity = Integer.MAX_VALUE;

        if (UtilCommon.isAtLeastP()) {
            CellIdentityLte location;
            CellInfoLte phoneState;
            boolean registered;
            // When isAtLeastP holds but isAtLeastQ does not, the given list is replaced by a fresh
            // getAllCellInfo() result, so the caller's list is not read on those versions.
            if (!UtilCommon.isAtLeastQ()) {
                TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
                if (telephonyManager == null) {
                    DebugLog.debugLog(TAG, "end2 - getCellIdentity(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                cellInfoList = telephonyManager.getAllCellInfo();
            }

            if (cellInfoList == null) {
                DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
                DebugLog.debugLog(TAG, "end7 - getCellIdentity(Context, int, String, String, String, String)");
                return Integer.MAX_VALUE;
            }

            CellIdentityGsm locationGsm;
            CellInfoGsm phoneStateGsm;
            for (CellInfo cellInfo : cellInfoList) {
                if (cellInfo instanceof CellInfoLte) {
                    phoneState = (CellInfoLte) cellInfo;
                    location = (CellIdentityLte) phoneState.getCellIdentity();
                    registered = phoneState.isRegistered();
                    // && binds tighter than ||, so mapped type 5 accepts an LTE entry even when it
                    // is not registered, and the first LTE entry in list order then supplies the
                    // value.
                    if (((registered == true) && (networkType == 0)) || (networkType == 5)) {
                        if (!TextUtils.isEmpty(methodNameLte)) {
                            if (methodNameLte.equals(REFLECTION_METHOD_LTE_CELL_ID)) {
                                cellIdentity = location.getCi();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_LTE_CELL_ID + "() = " + cellIdentity);
                                break;
                            }

                            if (methodNameLte.equals(REFLECTION_METHOD_LTE_FREQ)) {
                                cellIdentity = location.getEarfcn();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_LTE_FREQ + "() = " + cellIdentity);
                                break;
                            }

                            if (methodNameLte.equals(REFLECTION_METHOD_PCI)) {
                                cellIdentity = location.getPci();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_PCI + "() = " + cellIdentity);
                                break;
                            }

                            if (methodNameLte.equals(REFLECTION_METHOD_TAC)) {
                                cellIdentity = location.getTac();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_TAC + "() = " + cellIdentity);
                                break;
                            }

                            // The band count has no break, so the walk continues and each later
                            // accepted LTE entry with a non-empty band list overwrites the count;
                            // a null or empty array leaves the earlier value.
                            if (methodNameLte.equals(REFLECTION_METHOD_LTE_BANDS)) {
                                if (UtilCommon.isAtLeastR()) {
                                    if (location.getBands() != null) {
                                        int length = location.getBands().length;
                                        if (length != 0) {
                                            cellIdentity = length;
                                        }
                                    }

                                    DebugLog.debugLog(TAG, REFLECTION_METHOD_LTE_BANDS + "() length = " + cellIdentity);
                                }
                            }
                        }
                    }
                }
                else if (cellInfo instanceof CellInfoGsm) {
                    phoneStateGsm = (CellInfoGsm) cellInfo;
                    locationGsm = (CellIdentityGsm) phoneStateGsm.getCellIdentity();
                    registered = phoneStateGsm.isRegistered();
                    // GSM is accepted only for mapped type 3, and only the cell ID and ARFCN names
                    // are answered.
                    if ((registered == true) && (networkType == 3)) {
                        if (!TextUtils.isEmpty(methodNameGsm)) {
                            if (methodNameGsm.equals(REFLECTION_METHOD_GSM_CELL_ID)) {
                                cellIdentity = locationGsm.getCid();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_GSM_CELL_ID + "() = " + cellIdentity);
                                break;
                            }

                            if (methodNameGsm.equals(REFLECTION_METHOD_GSM_FREQ)) {
                                cellIdentity = locationGsm.getArfcn();
                                DebugLog.debugLog(TAG, REFLECTION_METHOD_GSM_FREQ + "() = " + cellIdentity);
                                break;
                            }
                        }
                    }
                }
                else {
                    CellInfoCdma phoneStateCdma;
                    CellIdentityCdma locationCdma;
                    if (cellInfo instanceof CellInfoCdma) {
                        phoneStateCdma = (CellInfoCdma) cellInfo;
                        locationCdma = (CellIdentityCdma) phoneStateCdma.getCellIdentity();
                        registered = phoneStateCdma.isRegistered();
                        // Only getBasestationId is recognised for CDMA; for other names the entry
                        // is passed over.
                        if ((registered == true) && (networkType == 1)) {
                            if (!TextUtils.isEmpty(methodNameCdma)) {
                                if (methodNameCdma.equals(REFLECTION_METHOD_CDMA_CELL_ID)) {
                                    cellIdentity = locationCdma.getBasestationId();
                                    DebugLog.debugLog(TAG, REFLECTION_METHOD_CDMA_CELL_ID + "() = " + cellIdentity);
                                    break;
                                }
                            }
                        }
                    }
                    else {
                        CellInfoWcdma phoneStateWcdma;
                        CellIdentityWcdma locationWcdma;
                        if (cellInfo instanceof CellInfoWcdma) {
                            phoneStateWcdma = (CellInfoWcdma) cellInfo;
                            locationWcdma = (CellIdentityWcdma) phoneStateWcdma.getCellIdentity();
                            registered = phoneStateWcdma.isRegistered();
                            // WCDMA is accepted only for mapped type 2 and answers the cell ID and
                            // UARFCN names.
                            if ((registered == true) && (networkType == 2)) {
                                if (!TextUtils.isEmpty(methodNameWcdma)) {
                                    if (methodNameWcdma.equals(REFLECTION_METHOD_WCDMA_CELL_ID)) {
                                        cellIdentity = locationWcdma.getCid();
                                        DebugLog.debugLog(TAG, REFLECTION_METHOD_WCDMA_CELL_ID + "() = " + cellIdentity);
                                        break;
                                    }

                                    if (methodNameWcdma.equals(REFLECTION_METHOD_WCDMA_FREQ)) {
                                        cellIdentity = locationWcdma.getUarfcn();
                                        DebugLog.debugLog(TAG, REFLECTION_METHOD_WCDMA_FREQ + "() = " + cellIdentity);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getCellIdentity(Context, int, String, String, String, String)");
        return cellIdentity;
    }

    /**
     * Get Cell Identity.<br>
     * From Android 9 {@link #getCellIdentity} is used, below it the values are read by reflection.
     *
     * @param context
     *          Application context.
     * @param networkType
     *          Mapped network type, see {@link #getCellularIFMapping(Context, int)}.
     * @param cellInfoList
     *          Cell Information.
     * @param methodNameLte
     *          Method Name in LTE.
     * @param methodNameCdma
     *          Method Name in CDMA.
     * @param methodNameWcdma
     *          Method Name in WCDMA.
     * @param methodNameGsm
     *          Method Name in GSM.
     *
     * @return Cell Identity.
     */
    private static int getCellIdentityMethod(Context context, int networkType, List<CellInfo> cellInfoList, String methodNameLte, String methodNameCdma, String methodNameWcdma, String methodNameGsm) {
        // When isAtLeastP is false the list is fetched by reflection from
        // TelephonyManager.getAllCellInfo(), not taken from cellInfoList, and each entry is read
        // through isRegistered, getCellIdentity and the named getter found with getMethod. The
        // first registered entry of the matching technology supplies the value. Unlike
        // getCellIdentity, mapped type 5 matches nothing here, and each caught reflection
        // exception ends the whole search with Integer.MAX_VALUE.
        DebugLog.debugLog(TAG, "start - getCellIdentityMethod(Context, int, String, String, String, String)");
        int cellIdentity = Integer.MAX_VALUE;

        if (UtilCommon.isAtLeastP()) {
            return getCellIdentity(context, networkType, cellInfoList, methodNameLte, methodNameCdma, methodNameWcdma, methodNameGsm);
        }
        else {
            TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);

            if (telephonyManager != null) {
                Method getAllCellInfoMethod;
                Class<?> _class = telephonyManager.getClass();

                try {
                    getAllCellInfoMethod = _class.getMethod("getAllCellInfo");
                }
                catch (NoSuchMethodException e) {
                    DebugLog.errorLog(TAG, "NoSuchMethodException1", e);
                    DebugLog.debugLog(TAG, "end3 - getCellIdentityMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                Object allCellInfoObject;
                try {
                    allCellInfoObject = getAllCellInfoMethod.invoke(telephonyManager);
                }
                catch (IllegalArgumentException e) {
                    DebugLog.errorLog(TAG, "IllegalArgumentException1", e);
                    DebugLog.debugLog(TAG, "end4 - getCellIdentityMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }
                catch (IllegalAccessException e) {
                    DebugLog.errorLog(TAG, "IllegalAccessException1", e);
                    DebugLog.debugLog(TAG, "end5 - getCellIdentityMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }
                catch (InvocationTargetException e) {
                    DebugLog.errorLog(TAG, "InvocationTargetException1", e);
                    DebugLog.debugLog(TAG, "end6 - getCellIdentityMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                Class<?> allCellInfoClass;
                ArrayList<?> allCellInfoList = (ArrayList<?>)allCellInfoObject;
                // A null list ends the search with Integer.MAX_VALUE before any entry is read.
                if (allCellInfoList == null) {
                    DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
                    DebugLog.debugLog(TAG, "end7 - getCellIdentityMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                for (int i = 0; i < allCellInfoList.size(); i++) {
                    Object cellInfoObject = allCellInfoList.get(i);
                    allCellInfoClass = cellInfoObject.getClass();

                    Method isRegisteredMethod;
                    try {
                        isRegisteredMethod = allCellInfoClass.getMethod("isRegistered");
                    }
                    catch (NoSuchMethodException e) {
                        DebugLog.errorLog(TAG, "NoSuchMethodException2", e);
                        DebugLog.debugLog(TAG, "end8 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object isRegisteredObject;
                    try {
                        isRegisteredObject = isRegisteredMethod.invoke(cellInfoObject);
                    }
                    catch (IllegalArgumentException e) {
                        DebugLog.errorLog(TAG, "IllegalArgumentException2", e);
                        DebugLog.debugLog(TAG, "end9 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (IllegalAccessException e) {
                        DebugLog.errorLog(TAG, "IllegalAccessException2", e);
                        DebugLog.debugLog(TAG, "end10 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (InvocationTargetException e) {
                        DebugLog.errorLog(TAG, "InvocationTargetException2", e);
                        DebugLog.debugLog(TAG, "end11 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Boolean registered = (Boolean)isRegisteredObject;

                    Method getCellIdentityMethod2;
                    try {
                        getCellIdentityMethod2 = allCellInfoClass.getMethod("getCellIdentity");
                    }
                    catch (NoSuchMethodException e) {
                        DebugLog.errorLog(TAG, "NoSuchMethodException3", e);
                        DebugLog.debugLog(TAG, "end12 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object cellIdentityObject;
                    try {
                        cellIdentityObject = getCellIdentityMethod2.invoke(cellInfoObject);
                    }
                    catch (IllegalArgumentException e) {
                        DebugLog.errorLog(TAG, "IllegalArgumentException3", e);
                        DebugLog.debugLog(TAG, "end13 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (IllegalAccessException e) {
                        DebugLog.errorLog(TAG, "IllegalAccessException3", e);
                        DebugLog.debugLog(TAG, "end14 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (InvocationTargetException e) {
                        DebugLog.errorLog(TAG, "InvocationTargetException3", e);
                        DebugLog.debugLog(TAG, "end15 - getCellIdentityMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object cellIdentityObject2;
                    Method getValueMethod;
                    Class<?> allCellInfoClass2 = cellIdentityObject.getClass();
                    String className = allCellInfoClass2.getName();
                    if (className.equals("android.telephony.CellIdentityLte")) {
                        try {
                            // The named getter is resolved and invoked for every entry of this
                            // class before the registration check; an empty name makes getMethod
                            // throw, which returns Integer.MAX_VALUE for the whole call even if a
                            // later entry would match.
                            getValueMethod = allCellInfoClass2.getMethod(methodNameLte);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end21 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellIdentityObject2 = getValueMethod.invoke(cellIdentityObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end22 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end23 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end24 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        // On this path only mapped type 0 accepts an LTE entry, and only when it
                        // is registered.
                        if ((registered.booleanValue() == true) && (networkType == 0)) {
                            cellIdentity = (Integer)cellIdentityObject2;
                            DebugLog.debugLog(TAG, methodNameLte + "=" + cellIdentity);
                            break;
                        }
                    }
                    else if (className.equals("android.telephony.CellIdentityCdma")) {
                        try {
                            getValueMethod = allCellInfoClass2.getMethod(methodNameCdma);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end31 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellIdentityObject2 = getValueMethod.invoke(cellIdentityObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end32 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end33 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end34 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        if ((registered.booleanValue() == true) && (networkType == 1)) {
                            cellIdentity = (Integer)cellIdentityObject2;
                            DebugLog.debugLog(TAG, methodNameCdma + "=" + cellIdentity);
                            break;
                        }
                    }
                    else if (className.equals("android.telephony.CellIdentityWcdma")) {

                        try {
                            getValueMethod = allCellInfoClass2.getMethod(methodNameWcdma);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end41 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellIdentityObject2 = getValueMethod.invoke(cellIdentityObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end42 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end43 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end44 - getCellIdentityMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        if ((registered.booleanValue() == true) && (networkType == 2)) {
                            cellIdentity = (Integer)cellIdentityObject2;
                            DebugLog.debugLog(TAG, methodNameWcdma + "=" + cellIdentity);
                            break;
                        }
                    }
                    else {
                        if (className.equals("android.telephony.CellIdentityGsm")) {
                            try {
                                getValueMethod = allCellInfoClass2.getMethod(methodNameGsm);
                            }
                            catch (NoSuchMethodException e) {
                                DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                                DebugLog.debugLog(TAG, "end51 - getCellIdentityMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }

                            try {
                                cellIdentityObject2 = getValueMethod.invoke(cellIdentityObject);
                            }
                            catch (IllegalArgumentException e) {
                                DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                                DebugLog.debugLog(TAG, "end52 - getCellIdentityMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }
                            catch (IllegalAccessException e) {
                                DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                                DebugLog.debugLog(TAG, "end53 - getCellIdentityMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }
                            catch (InvocationTargetException e) {
                                DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                                DebugLog.debugLog(TAG, "end54 - getCellIdentityMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }

                            if ((registered.booleanValue() == true) && (networkType == 3)) {
                                cellIdentity = (Integer)cellIdentityObject2;
                                DebugLog.debugLog(TAG, methodNameGsm + "=" + cellIdentity);
                                break;
                            }
                        } else {
                            // Registered entries of any other CellIdentity class are only logged;
                            // they never supply a value.
                            if (registered) {
                                DebugLog.debugLog(TAG, "Registered CellIdentityXXX : " + allCellInfoClass2.toString());
                                DebugLog.debugLog(TAG, "CellIdentityXXX : " + cellIdentityObject.toString());
                            }
                        }
                    }
                }
            }
       }

        DebugLog.debugLog(TAG, "end - getCellIdentityMethod(Context, int, String, String, String, String)");
        return cellIdentity;
    }

    /**
     * Get Cell Information List.
     *
     * @param context
     *          Application context.
     * @param cellInfoList
     *          Cell Information List.
     *
     * @return
     *          Cell Information List.<br>
     *          If the API Level is less than 29,
     *          get the Cell Information List using {@link TelephonyManager#getAllCellInfo()}.
     */
    @SuppressLint("MissingPermission")
    public static List<CellInfo> getCellInfoList(Context context, List<CellInfo> cellInfoList) {
        // When isAtLeastQ holds the given list is returned untouched. Before that a fresh
        // getAllCellInfo() result replaces it, and the given list is used only when the context or
        // TelephonyManager is null. A null from getAllCellInfo() is passed on; all four callers in
        // this class check for it.
        List<CellInfo> _cellInfoList;

        if (UtilCommon.isAtLeastQ()) {
            _cellInfoList = cellInfoList;
            DebugLog.debugLog(TAG, "getCellInfoList: " + _cellInfoList);
            return _cellInfoList;
        }

        DebugLog.debugLog(TAG, "getCellInfoList: Less than API Level 29.");

        if (context == null) {
            DebugLog.debugLog(TAG, "getCellInfoList: Context is null.");
            return cellInfoList;
        }

        TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);

        if (telephonyManager == null) {
            DebugLog.debugLog(TAG, "getCellInfoList: TelephonyManager is null.");
            return cellInfoList;
        }

        _cellInfoList = telephonyManager.getAllCellInfo();
        DebugLog.debugLog(TAG, "getCellInfoList: " + _cellInfoList);
        return _cellInfoList;
    }

    /**
     * Get Cell Signal Strength(Android 9.x and Later).
     * @param context Application context.
     * @param networkType Mapped network type, see {@link #getCellularIFMapping(Context, int)}.
     * @param cellInfoList Cell Information.
     * @param methodNameLte Method Name in LTE.
     * @param methodNameCdma Method Name in CDMA.
     * @param methodNameWcdma Method Name in WCDMA.
     * @param methodNameGsm Method Name in GSM.
     * @return Module Cell Signal Strength.
     */
    private static int getCellSignalStrength(Context context, int networkType, List<CellInfo> cellInfoList, String methodNameLte, String methodNameCdma, String methodNameWcdma, String methodNameGsm) {
        // Mirror of getCellIdentity over CellSignalStrength objects: the same mapped type rules
        // choose the entry, LTE answers getDbm or getLevel, and GSM, CDMA and WCDMA answer only
        // getLevel. The first accepted entry whose technology knows the name ends the walk; if
        // none does, Integer.MAX_VALUE is returned.
        DebugLog.debugLog(TAG, "start - getCellSignalStrength(Context, int, String, String, String, String)");
        int cellSignalStrength = Integer.MAX_VALUE;

        if (UtilCommon.isAtLeastP()) {
            CellSignalStrengthLte locationLte;
            CellInfoLte phoneStateLte;
            boolean registered;
            // As in getCellIdentity, the given list is replaced by getAllCellInfo() when
            // isAtLeastP holds and isAtLeastQ does not.
            if (!UtilCommon.isAtLeastQ()) {
                TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
                if (telephonyManager == null) {
                    DebugLog.debugLog(TAG, "end2 - getCellSignalStrength(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                cellInfoList = telephonyManager.getAllCellInfo();
            }

            if (cellInfoList == null) {
                DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
                DebugLog.debugLog(TAG, "end7 - getCellSignalStrength(Context, int, String, String, String, String)");
                return Integer.MAX_VALUE;
            }

            CellSignalStrengthGsm locationGsm;
            CellInfoGsm phoneStateGsm;
            for (CellInfo cellInfo : cellInfoList) {
                if (cellInfo instanceof CellInfoLte) {
                    phoneStateLte = (CellInfoLte) cellInfo;
                    locationLte = (CellSignalStrengthLte) phoneStateLte.getCellSignalStrength();
                    registered = phoneStateLte.isRegistered();
                    if (((registered == true) && (networkType == 0)) || (networkType == 5)) {
                        if (!TextUtils.isEmpty(methodNameLte)) {
                            // These literals equal REFLECTION_METHOD_RSRP and
                            // REFLECTION_METHOD_ANTENNA_PICT; changing those constants without
                            // changing these literals would stop the match on this path.
                            if (methodNameLte.equals("getDbm")) {
                                cellSignalStrength = locationLte.getDbm();
                                DebugLog.debugLog(TAG, "getDbm() = " + cellSignalStrength);
                                break;
                            }

                            if (methodNameLte.equals("getLevel")) {
                                cellSignalStrength = locationLte.getLevel();
                                DebugLog.debugLog(TAG, "getLevel() = " + cellSignalStrength);
                                break;
                            }
                        }
                    }
                }
                else if (cellInfo instanceof CellInfoGsm) {
                    phoneStateGsm = (CellInfoGsm) cellInfo;
                    locationGsm = (CellSignalStrengthGsm) phoneStateGsm.getCellSignalStrength();
                    registered = phoneStateGsm.isRegistered();
                    if ((registered == true) && (networkType == 3)) {
                        if (!TextUtils.isEmpty(methodNameGsm)) {
                            if (methodNameGsm.equals("getLevel")) {
                                cellSignalStrength = locationGsm.getLevel();
                                DebugLog.debugLog(TAG, "getLevel() = " + cellSignalStrength);
                                break;
                            }
                        }
                    }
                }
                else {
                    CellInfoCdma phoneStateCdma;
                    CellSignalStrengthCdma locationCdma;
                    if (cellInfo instanceof CellInfoCdma) {
                        phoneStateCdma = (CellInfoCdma) cellInfo;
                        locationCdma = (CellSignalStrengthCdma) phoneStateCdma.getCellSignalStrength();
                        registered = phoneStateCdma.isRegistered();
                        if ((registered == true) && (networkType == 1)) {
                            if (!TextUtils.isEmpty(methodNameCdma)) {
                                if (methodNameCdma.equals("getLevel")) {
                                    cellSignalStrength = locationCdma.getLevel();
                                    DebugLog.debugLog(TAG, "getLevel() = " + cellSignalStrength);
                                    break;
                                }
                            }
                        }
                    }
                    else {
                        CellInfoWcdma phoneStateWcdma;
                        CellSignalStrengthWcdma locationWcdma;
                        if (cellInfo instanceof CellInfoWcdma) {
                            phoneStateWcdma = (CellInfoWcdma) cellInfo;
                            locationWcdma = (CellSignalStrengthWcdma) phoneStateWcdma.getCellSignalStrength();
                            registered = phoneStateWcdma.isRegistered();
                            if ((registered == true) && (networkType == 2)) {
                                if (!TextUtils.isEmpty(methodNameWcdma)) {
                                    if (methodNameWcdma.equals("getLevel")) {
                                        cellSignalStrength = locationWcdma.getLevel();
                                        DebugLog.debugLog(TAG, "getLevel() = " + cellSignalStrength);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getCellSignalStrength(Context, int, String, String, String, String)");
        return cellSignalStrength;
    }

    /**
     * Get Cell Signal Strength.<br>
     * From Android 9 {@link #getCellSignalStrength} is used, below it the values are read by reflection.
     * @param context Application context.
     * @param networkType Mapped network type, see {@link #getCellularIFMapping(Context, int)}.
     * @param cellInfoList Cell Information.
     * @param methodNameLte Method Name in LTE.
     * @param methodNameCdma Method Name in CDMA.
     * @param methodNameWcdma Method Name in WCDMA.
     * @param methodNameGsm Method Name in GSM.
     *
     * @return Module Cell Signal Strength.
     */
    private static int getCellSignalStrengthMethod(Context context, int networkType, List<CellInfo> cellInfoList, String methodNameLte, String methodNameCdma, String methodNameWcdma, String methodNameGsm) {
        // Same reflective walk as getCellIdentityMethod, but through getCellSignalStrength and the
        // CellSignalStrength class names, checked in the order LTE, CDMA, GSM, WCDMA. Mapped type
        // 5 matches nothing on this path, and each caught reflection exception returns
        // Integer.MAX_VALUE at once.
        DebugLog.debugLog(TAG, "start - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
        int cellSignalStrength = Integer.MAX_VALUE;

        if (UtilCommon.isAtLeastP()) {
            return getCellSignalStrength(context, networkType, cellInfoList, methodNameLte, methodNameCdma, methodNameWcdma, methodNameGsm);
        }
        else {
            TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);

            if (telephonyManager != null) {
                Method getAllCellInfoMethod;
                Class<?> _class = telephonyManager.getClass();

                try {
                    getAllCellInfoMethod = _class.getMethod("getAllCellInfo");
                }
                catch (NoSuchMethodException e) {
                    DebugLog.errorLog(TAG, "NoSuchMethodException1", e);
                    DebugLog.debugLog(TAG, "end3 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                Object allCellInfoObject;
                try {
                    allCellInfoObject = getAllCellInfoMethod.invoke(telephonyManager);
                }
                catch (IllegalArgumentException e) {
                    DebugLog.errorLog(TAG, "IllegalArgumentException1", e);
                    DebugLog.debugLog(TAG, "end4 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }
                catch (IllegalAccessException e) {
                    DebugLog.errorLog(TAG, "IllegalAccessException1", e);
                    DebugLog.debugLog(TAG, "end5 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }
                catch (InvocationTargetException e) {
                    DebugLog.errorLog(TAG, "InvocationTargetException1", e);
                    DebugLog.debugLog(TAG, "end6 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                Class<?> allCellInfoClass;
                ArrayList<?> allCellInfoList = (ArrayList<?>)allCellInfoObject;
                if (allCellInfoList == null) {
                    DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
                    DebugLog.debugLog(TAG, "end7 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                    return Integer.MAX_VALUE;
                }

                for (int i = 0; i < allCellInfoList.size(); i++) {
                    Object cellInfoObject = allCellInfoList.get(i);
                    allCellInfoClass = cellInfoObject.getClass();

                    Method isRegisteredMethod;
                    try {
                        isRegisteredMethod = allCellInfoClass.getMethod("isRegistered");
                    }
                    catch (NoSuchMethodException e) {
                        DebugLog.errorLog(TAG, "NoSuchMethodException2", e);
                        DebugLog.debugLog(TAG, "end8 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object isRegisteredObject;
                    try {
                        isRegisteredObject = isRegisteredMethod.invoke(cellInfoObject);
                    }
                    catch (IllegalArgumentException e) {
                        DebugLog.errorLog(TAG, "IllegalArgumentException2", e);
                        DebugLog.debugLog(TAG, "end9 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (IllegalAccessException e) {
                        DebugLog.errorLog(TAG, "IllegalAccessException2", e);
                        DebugLog.debugLog(TAG, "end10 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (InvocationTargetException e) {
                        DebugLog.errorLog(TAG, "InvocationTargetException2", e);
                        DebugLog.debugLog(TAG, "end11 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Boolean registered = (Boolean)isRegisteredObject;

                    Method getCellSignalStrengthMethod;
                    try {
                        getCellSignalStrengthMethod = allCellInfoClass.getMethod("getCellSignalStrength");
                    }
                    catch (NoSuchMethodException e) {
                        DebugLog.errorLog(TAG, "NoSuchMethodException3", e);
                        DebugLog.debugLog(TAG, "end12 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object cellSignalStrengthObject;
                    try {
                        cellSignalStrengthObject = getCellSignalStrengthMethod.invoke(cellInfoObject);
                    }
                    catch (IllegalArgumentException e) {
                        DebugLog.errorLog(TAG, "IllegalArgumentException3", e);
                        DebugLog.debugLog(TAG, "end13 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (IllegalAccessException e) {
                        DebugLog.errorLog(TAG, "IllegalAccessException3", e);
                        DebugLog.debugLog(TAG, "end14 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }
                    catch (InvocationTargetException e) {
                        DebugLog.errorLog(TAG, "InvocationTargetException3", e);
                        DebugLog.debugLog(TAG, "end15 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                        return Integer.MAX_VALUE;
                    }

                    Object cellSignalStrengthObject2;
                    Method getValueMethod;
                    Class<?> allCellInfoClass2 = cellSignalStrengthObject.getClass();
                    String className = allCellInfoClass2.getName();
                    if (className.equals("android.telephony.CellSignalStrengthLte")) {
                        try {
                            // The getter is resolved and invoked for every entry of this class
                            // before the registration check, so an empty name makes getMethod
                            // throw and returns Integer.MAX_VALUE for the whole call.
                            getValueMethod = allCellInfoClass2.getMethod(methodNameLte);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end21 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellSignalStrengthObject2 = getValueMethod.invoke(cellSignalStrengthObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end22 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end23 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end24 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        if ((registered.booleanValue() == true) && (networkType == 0)) {
                            cellSignalStrength = (Integer)cellSignalStrengthObject2;
                            DebugLog.debugLog(TAG, methodNameLte + "=" + cellSignalStrength);
                            break;
                        }
                    }
                    else if (className.equals("android.telephony.CellSignalStrengthCdma")) {
                        try {
                            getValueMethod = allCellInfoClass2.getMethod(methodNameCdma);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end31 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellSignalStrengthObject2 = getValueMethod.invoke(cellSignalStrengthObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end32 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end33 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end34 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        if ((registered.booleanValue() == true) && (networkType == 1)) {
                            cellSignalStrength = (Integer)cellSignalStrengthObject2;
                            DebugLog.debugLog(TAG, methodNameCdma + "=" + cellSignalStrength);
                            break;
                        }
                    }
                    else if (className.equals("android.telephony.CellSignalStrengthGsm")) {
                        try {
                            getValueMethod = allCellInfoClass2.getMethod(methodNameGsm);
                        }
                        catch (NoSuchMethodException e) {
                            DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                            DebugLog.debugLog(TAG, "end41 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        try {
                            cellSignalStrengthObject2 = getValueMethod.invoke(cellSignalStrengthObject);
                        }
                        catch (IllegalArgumentException e) {
                            DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                            DebugLog.debugLog(TAG, "end42 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (IllegalAccessException e) {
                            DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                            DebugLog.debugLog(TAG, "end43 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }
                        catch (InvocationTargetException e) {
                            DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                            DebugLog.debugLog(TAG, "end44 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                            return Integer.MAX_VALUE;
                        }

                        if ((registered.booleanValue() == true) && (networkType == 3)) {
                            cellSignalStrength = (Integer)cellSignalStrengthObject2;
                            DebugLog.debugLog(TAG, methodNameGsm + "=" + cellSignalStrength);
                            break;
                        }
                    }
                    else {
                        if (className.equals("android.telephony.CellSignalStrengthWcdma")) {
                            try {
                                getValueMethod = allCellInfoClass2.getMethod(methodNameWcdma);
                            }
                            catch (NoSuchMethodException e) {
                                DebugLog.errorLog(TAG, "NoSuchMethodException4", e);
                                DebugLog.debugLog(TAG, "end51 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }

                            try {
                                cellSignalStrengthObject2 = getValueMethod.invoke(cellSignalStrengthObject);
                            }
                            catch (IllegalArgumentException e) {
                                DebugLog.errorLog(TAG, "IllegalArgumentException4", e);
                                DebugLog.debugLog(TAG, "end52 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }
                            catch (IllegalAccessException e) {
                                DebugLog.errorLog(TAG, "IllegalAccessException4", e);
                                DebugLog.debugLog(TAG, "end53 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }
                            catch (InvocationTargetException e) {
                                DebugLog.errorLog(TAG, "InvocationTargetException4", e);
                                DebugLog.debugLog(TAG, "end54 - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
                                return Integer.MAX_VALUE;
                            }

                            if ((registered.booleanValue() == true) && (networkType == 2)) {
                                cellSignalStrength = (Integer)cellSignalStrengthObject2;
                                DebugLog.debugLog(TAG, methodNameWcdma + "=" + cellSignalStrength);
                                break;
                            }
                        }
                        else {
                            // Registered entries of any other class are logged and skipped.
                            if (registered) {
                                DebugLog.debugLog(TAG, "Registered CellIdentityXXX : " + allCellInfoClass2.toString());
                                DebugLog.debugLog(TAG, "CellIdentityXXX : " + cellSignalStrengthObject.toString());
                            }
                        }
                    }
                }
            }
       }

        DebugLog.debugLog(TAG, "end - getCellSignalStrengthMethod(Context, int, String, String, String, String)");
        return cellSignalStrength;
    }

    /**
     * Get Mapping NetworkType for handdown.
     *
     * @param context Application context.
     * @param networkType Network type of {@link TelephonyManager}.
     * @return 0: NR, 1: LTE, 2: 3G, 3: 2G, 4: unknown, -1: not mapped.
     */
    public static int getCellularHanddownMapping(Context context, int networkType) {
        // Fixed constants are matched in the switch; types whose constants may be absent on older
        // platforms are compared in the default branch with values resolved at run time. Compared
        // with getCellularIFMapping, CDMA and 1xRTT count as 3 here, EV-DO 0, A, B and eHRPD as 2,
        // and an unmatched type gives -1 instead of 4.
        DebugLog.debugLog(TAG, "start - getCellularHanddownMapping(int)");
        int retVal;
        switch (networkType) {
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            retVal = 4;
            break;
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN:
            retVal = 3;
            break;
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
            retVal = 2;
            break;
        default:
            // Each helper returns the TelephonyManager constant directly on newer platforms and
            // reads it by reflection otherwise, giving -1 if that read fails; getNetworkTypeNr
            // gives -1 before isAtLeastQ, which no TelephonyManager network type equals.
            int lteNWtype = getNetworkTypeLte(context);
            int evdo_BPhoneNWtype = getNetworkTypeEvdoB(context);
            int eHRPDPhoneNWType = getNetworkTypeEhrpd(context);
            int hspapPhoneNWType = getNetworkTypeHspap(context);
            int ltecaPhoneNWType = getNetworkTypeLteca(context);
            int gsmPhoneNWType = getNetworkTypeGsm(context);
            int iwlanPhoneNWType = getNetworkTypeIwlan(context);
            int tdScdmaPhoneNWType = getNetworkTypeTdscdma(context);
            int nrPhoneNWType = getNetworkTypeNr();

            if ((networkType == lteNWtype) || (networkType == ltecaPhoneNWType)) {
                retVal = 1;
            }
            else if ((networkType == evdo_BPhoneNWtype) || (networkType == eHRPDPhoneNWType) ||
                    (networkType == hspapPhoneNWType) || networkType == iwlanPhoneNWType ||
                    (networkType == tdScdmaPhoneNWType)) {
                retVal = 2;
            }
            else if (networkType == gsmPhoneNWType) {
                retVal = 3;
            }
            else if (networkType == nrPhoneNWType) {
                // Worked case: NETWORK_TYPE_NR gives 0 here but 5 in getCellularIFMapping, and
                // NETWORK_TYPE_LTE_CA gives 1 here but 0 there.
                retVal = 0;
            }
            else {
                retVal = -1;
            }

            break;
        }

        DebugLog.debugLog(TAG, "end - getCellularHanddownMapping(int)");
        return retVal;
    }

    /**
     * Get Mapping NetworkType.
     *
     * @param context Application context.
     * @param networkType Network type of {@link TelephonyManager}.
     * @return 0: LTE, 1: CDMA/EV-DO, 2: UMTS/HSPA/TD-SCDMA/IWLAN, 3: GSM/GPRS/EDGE/iDEN, 4: unknown, 5: NR.
     */
    public static int getCellularIFMapping(Context context, int networkType) {
        // The result is the code that getCellIdentity, getCellSignalStrength, getCellData,
        // updateSectorInfo and getServingCell compare against: 0 selects a registered LTE entry, 5
        // any LTE entry plus NR data, 1 CDMA, 2 WCDMA, 3 GSM, and 4 matches no entry.
        DebugLog.debugLog(TAG, "start - getCellularIFMapping(int)");

        int retVal;
        switch(networkType) {
        case TelephonyManager.NETWORK_TYPE_UNKNOWN :
            retVal = 4;
            break;
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_IDEN:
            retVal = 3;
            break;
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
            retVal = 2;
            break;
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
            retVal = 1;
            break;
        default:
            // Resolved again on every call that reaches the default branch, which on the
            // reflection path means up to eight field lookups per call.
            int lteNWtype = getNetworkTypeLte(context);
            int evdo_BPhoneNWtype = getNetworkTypeEvdoB(context);
            int eHRPDPhoneNWType = getNetworkTypeEhrpd(context);
            int hspapPhoneNWType = getNetworkTypeHspap(context);
            int ltecaPhoneNWType = getNetworkTypeLteca(context);
            int gsmPhoneNWType = getNetworkTypeGsm(context);
            int iwlanPhoneNWType = getNetworkTypeIwlan(context);
            int tdScdmaPhoneNWType = getNetworkTypeTdscdma(context);
            int nrPhoneNWType = getNetworkTypeNr();

            if ((networkType == lteNWtype) || (networkType == ltecaPhoneNWType)) {
                retVal = 0;
            }
            else if (networkType == hspapPhoneNWType) {
                retVal = 2;
            }
            else if ((networkType == evdo_BPhoneNWtype) || (networkType == eHRPDPhoneNWType)) {
                retVal = 1;
            }
            else if ((networkType == iwlanPhoneNWType) || (networkType == tdScdmaPhoneNWType)) {
                retVal = 2;
            }
            else if (networkType == gsmPhoneNWType) {
                retVal = 3;
            }
            else if (networkType == nrPhoneNWType) {
                retVal = 5;
            }
            else {
                // Unlike getCellularHanddownMapping, an unmatched type is folded into 4, the same
                // code as NETWORK_TYPE_UNKNOWN, so the cell readers find no entry for it.
                retVal = 4;
            }

            break;
        }

        DebugLog.debugLog(TAG, "end - getCellularIFMapping(int)");
        return retVal;
    }

    /**
     * Get EHRPD {@link TelephonyManager#NETWORK_TYPE_EHRPD Value}.
     * @return {@link TelephonyManager#NETWORK_TYPE_EHRPD Value}.
     */
    private static int getNetworkTypeEhrpd(Context context) {
        // On the isAtLeastP branch the compile-time constant is used; otherwise the public static
        // field is read from the TelephonyManager class by reflection, giving -1 when that read
        // fails.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_EHRPD;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_EHRPD");
        }
        return result;
    }

    /**
     * Get EVDO_B {@link TelephonyManager#NETWORK_TYPE_EVDO_B Value}.
     * @return {@link TelephonyManager#NETWORK_TYPE_EVDO_B Value}.
     */
    private static int getNetworkTypeEvdoB(Context context) {
        // Same pattern as getNetworkTypeEhrpd: constant on the isAtLeastP branch, reflection with
        // -1 on failure before it.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_EVDO_B;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_EVDO_B");
        }
        return result;
    }

    /**
     * Get GSM {@link TelephonyManager#NETWORK_TYPE_GSM Value}.
     * @return {@link TelephonyManager#NETWORK_TYPE_GSM Value}.
     */
    private static int getNetworkTypeGsm(Context context) {
        // Constant on the isAtLeastP branch, reflective lookup of NETWORK_TYPE_GSM otherwise, -1
        // on failure.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_GSM;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_GSM");
        }
        return result;
    }

    /**
     * Get HSPAP {@link TelephonyManager#NETWORK_TYPE_HSPAP Value}.
     * @param context Application context.
     * @return {@link TelephonyManager#NETWORK_TYPE_HSPAP Value}.
     */
    private static int getNetworkTypeHspap(Context context) {
        // Constant on the isAtLeastP branch, reflective lookup of NETWORK_TYPE_HSPAP otherwise, -1
        // on failure.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_HSPAP;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_HSPAP");
        }
        return result;
    }

    /**
     * Get IWLAN {@link TelephonyManager#NETWORK_TYPE_IWLAN Value}.
     * @return {@link TelephonyManager#NETWORK_TYPE_IWLAN Value}.
     */
    private static int getNetworkTypeIwlan(Context context) {
        // Constant on the isAtLeastP branch, reflective lookup of NETWORK_TYPE_IWLAN otherwise, -1
        // on failure.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_IWLAN;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_IWLAN");
        }
        return result;
    }

    /**
     * Get LTE_CA network type value.
     * @param context Application context.
     * @return LTE_CA network type value.
     */
    private static int getNetworkTypeLteca(Context context) {
        // The value 19 is written out when isAtLeastS holds instead of referencing a constant, and
        // NETWORK_TYPE_LTE_CA is looked up by name before that; this helper tests isAtLeastS where
        // its siblings test isAtLeastP.
        int result;
        if (UtilCommon.isAtLeastS()) {
            result = 19;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_LTE_CA");
        }
        return result;
    }

    /**
     * Get LTE {@link TelephonyManager#NETWORK_TYPE_LTE Value}.
     * @param context Application context.
     * @return {@link TelephonyManager#NETWORK_TYPE_LTE Value}.
     */
    public static int getNetworkTypeLte(Context context) {
        // Public so that other classes can compare a network type with LTE the same way the
        // mapping methods do; -1 if the reflective read fails.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_LTE;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_LTE");
        }
        return result;
    }

    /**
     * Get NR {@link TelephonyManager#NETWORK_TYPE_NR Value}.
     * @return {@link TelephonyManager#NETWORK_TYPE_NR Value}, -1 below Android 10.
     * @see TelephonyManager#NETWORK_TYPE_NR
     */
    public static int getNetworkTypeNr() {
        // Needs no Context because nothing is read by reflection: the constant when isAtLeastQ
        // holds, -1 before it.
        int result;
        if (UtilCommon.isAtLeastQ()) {
            result = TelephonyManager.NETWORK_TYPE_NR;
        }
        else {
            result = -1;
        }
        return result;
    }

    /**
     * Get TD_SCDMA {@link TelephonyManager#NETWORK_TYPE_TD_SCDMA Value}.
     * @param context Application context.
     * @return {@link TelephonyManager#NETWORK_TYPE_TD_SCDMA Value}.
     */
    private static int getNetworkTypeTdscdma(Context context) {
        // Constant on the isAtLeastP branch, reflective lookup of NETWORK_TYPE_TD_SCDMA otherwise,
        // -1 on failure.
        int result;
        if (UtilCommon.isAtLeastP()) {
            result = TelephonyManager.NETWORK_TYPE_TD_SCDMA;
        }
        else {
            // Read the field by reflection.
            result = getTelephonyManagerFieldValue(context, "NETWORK_TYPE_TD_SCDMA");
        }
        return result;
    }

    /**
     * Get a network type constant of {@link TelephonyManager} by reflection.
     * @param context Application context.
     * @param fieldName Field name.
     * @return Field value, -1 on failure.
     */
    private static int getTelephonyManagerFieldValue(Context context, String fieldName) {
        // getField finds public fields, including the static ones declared on TelephonyManager,
        // and for a static field getInt ignores the instance passed. A null context, empty name,
        // null manager or missing field returns -1, and a getInt failure leaves result at -1 too.
        DebugLog.debugLog(TAG, "start - getTelephonyManagerFieldValue(Context, String)");
        int result = -1;

        if (context != null && fieldName != null && !fieldName.equals("")) {
            TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
            if (telephonyManager == null) {
                DebugLog.debugLog(TAG, "end1 - getTelephonyManagerFieldValue(Context, String)");
                return -1;
            }

            Field field;
            try {
                field = telephonyManager.getClass().getField(fieldName);
            }
            catch (NoSuchFieldException e) {
                DebugLog.errorLog(TAG, "NoSuchFieldException1", e);
                DebugLog.debugLog(TAG, "end2 - getTelephonyManagerFieldValue(Context, String)");
                return -1;
            }

            try {
                result = field.getInt(telephonyManager);
            }
            catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException2", e);
            }
            catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, "IllegalAccessException3", e);
            }

            DebugLog.debugLog(TAG, "end - getTelephonyManagerFieldValue(Context, String)");
            return result;
        }

        DebugLog.debugLog(TAG, "end3 - getTelephonyManagerFieldValue(Context, String)");
        return -1;
    }

    /**
     * Get Lte Bands.
     *
     * @param context
     *         Application's context.
     * @param cellInfoList
     *         {@link CellInfo} List.
     *
     * @return
     *         {@link CellIdentityLte#getBands()} of the registered cell.<br>
     *         Return an empty array when the API Level is less than 30
     *         or no registered {@link CellInfoLte} was found.
     */
    public static int[] getLteBands (Context context, List<CellInfo> cellInfoList) {
        // The first registered LTE entry supplies its band array and ends the walk; later
        // registered LTE entries are not read, and unregistered LTE entries and other technologies
        // are skipped.
        int[] bandsList = new int[0];

        if (!UtilCommon.isAtLeastR()) {
            DebugLog.debugLog(TAG, "getLteBands: Less than API Level 30.");
            DebugLog.debugLog(TAG, "getLteBands: " + Arrays.toString(bandsList));
            return bandsList;
        }

        List<CellInfo> infoList = getCellInfoList(context, cellInfoList);

        if (infoList == null) {
            DebugLog.debugLog(TAG, "getLteBands: List of CellInfo is null.");
            DebugLog.debugLog(TAG, "getLteBands: " + Arrays.toString(bandsList));
            return bandsList;
        }

        for (CellInfo cellInfo : infoList) {
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                if (cellInfo.isRegistered()) {
                    bandsList = cellInfoLte.getCellIdentity().getBands();
                    break;
                }
            }
        }

        DebugLog.debugLog(TAG, "getLteBands: " + Arrays.toString(bandsList));
        return bandsList;
    }

    /**
     * Get Lte Timing Advance of the registered cell.
     *
     * @param context
     *         Application's context.
     * @param cellInfoList
     *         {@link CellInfo} List.
     *
     * @return
     *         {@link CellSignalStrengthLte#getTimingAdvance()}, -1 if not found.
     */
    public static int getLteTimingAdvance(Context context, List<CellInfo> cellInfoList) {
        // No version gate here: getCellInfoList picks the list, and each registered LTE entry
        // overwrites the result because the loop has no break, so the last one in list order wins.
        // With two registered entries whose timing advances are 5 and 12, the result is 12.
        List<CellInfo> infoList = getCellInfoList(context, cellInfoList);

        int lteTimingAdvance = -1;

        if (infoList == null) {
            DebugLog.debugLog(TAG, "getLteTimingAdvance: List of CellInfo is null.");
            DebugLog.debugLog(TAG, "getLteTimingAdvance: -1");
            return -1;
        }

        for (CellInfo cellInfo : infoList) {
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                if (cellInfo.isRegistered()) {
                    lteTimingAdvance = cellInfoLte.getCellSignalStrength().getTimingAdvance();
                }
            }
        }

        DebugLog.debugLog(TAG, "getLteTimingAdvance: " + lteTimingAdvance);

        return lteTimingAdvance;
    }

    /**
     * Get Nr Bands.
     *
     * @param context
     *         Application's context.
     * @param cellInfoList
     *         {@link CellInfo} List.
     *
     * @return
     *         {@link CellIdentityNr#getBands()}.<br>
     *         Return an empty array when the API Level is less than 30.<br>
     *         Return an empty array when the {@link CellInfoNr} was not found
     *         or {@link CellInfo#isRegistered()} is false.
     */
    public static int[] getNrBands (Context context, List<CellInfo> cellInfoList) {
        // Same walk as getLteBands over CellInfoNr: the first registered NR entry's getBands()
        // array is returned as is.
        int[] bandsList = new int[0];

        if (!UtilCommon.isAtLeastR()) {
            DebugLog.debugLog(TAG, "getNrBands: Less than API Level 30.");
            DebugLog.debugLog(TAG, "getNrBands: " + Arrays.toString(bandsList));
            return bandsList;
        }

        List<CellInfo> infoList = getCellInfoList(context, cellInfoList);

        if (infoList == null) {
            DebugLog.debugLog(TAG, "getNrBands: List of CellInfo is null.");
            DebugLog.debugLog(TAG, "getNrBands: " + Arrays.toString(bandsList));
            return bandsList;
        }

        for (CellInfo cellInfo : infoList) {
            if (cellInfo instanceof CellInfoNr) {
                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                if (cellInfo.isRegistered()) {
                    CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                    bandsList = cellIdentityNr.getBands();
                    break;
                }
            }
        }

        DebugLog.debugLog(TAG, "getNrBands: " + Arrays.toString(bandsList));
        return bandsList;
    }

    /**
     * {@link #getNrTimingAdvance(Context, List)}は
     * VersionCodeが34以上で実行される。
     */
    @SuppressLint("NewApi")
    public static int getNrTimingAdvance(Context context, List<CellInfo> cellInfoList) {

        // NewApi lint is suppressed; the SDK_INT comparison with UPSIDE_DOWN_CAKE below is what
        // keeps getTimingAdvanceMicros() from running below API 34. As in getLteTimingAdvance the
        // loop has no break, so the last registered NR entry wins.
        int nrTimingAdvance = -1;

        if (Build.VERSION_CODES.UPSIDE_DOWN_CAKE > Build.VERSION.SDK_INT) {
            DebugLog.debugLog(TAG, "getNrTimingAdvance: Less than API Level 34.");
            DebugLog.debugLog(TAG, "getNrTimingAdvance: " + nrTimingAdvance);
            return nrTimingAdvance;
        }

        List<CellInfo> infoList = getCellInfoList(context, cellInfoList);

        if (infoList == null) {
            DebugLog.debugLog(TAG, "getNrTimingAdvance: List of CellInfo is null.");
            DebugLog.debugLog(TAG, "getNrTimingAdvance: " + nrTimingAdvance);
            return nrTimingAdvance;
        }

        for (CellInfo cellInfo : infoList) {
            if (cellInfo instanceof CellInfoNr) {
                CellInfoNr cellInfoNr = (CellInfoNr) cellInfo;
                if (cellInfo.isRegistered()) {
                    CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
                    nrTimingAdvance = cellSignalStrengthNr.getTimingAdvanceMicros();
                }
            }
        }

        DebugLog.debugLog(TAG, "getNrTimingAdvance: " + nrTimingAdvance);

        return nrTimingAdvance;
    }

    /**
     * Get Rsrp(SignalStrength and CellInfoLte).
     * @param signal SignalStrength.
     * @param cellInfoList Cell Information.
     * @return Module Cell Signal Strength.
     */
    private static int getRsrp(SignalStrength signal, List<CellInfo> cellInfoList) {
        // Returns getDbm() of the first registered LTE entry, or Integer.MAX_VALUE for a null list
        // or when no LTE entry is registered.
        DebugLog.debugLog(TAG, "start - getRsrp(SignalStrength, List<CellInfo>)");

        int rsrp = Integer.MAX_VALUE;

        if (cellInfoList != null) {
            Iterator<CellInfo> allCellInfoIterator = cellInfoList.iterator();
            while (allCellInfoIterator.hasNext()) {
                CellInfo cellInfo = allCellInfoIterator.next();
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte phoneStateLte = (CellInfoLte) cellInfo;
                    CellSignalStrengthLte locationLte = (CellSignalStrengthLte) phoneStateLte.getCellSignalStrength();
                    boolean registeredLte = phoneStateLte.isRegistered();
                    if (registeredLte == true) {
                        rsrp = locationLte.getDbm();
                        DebugLog.debugLog(TAG, "getDbm() = " + rsrp);
                        break;
                    }
                }
            }
        }
        else {
            DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
        }

        DebugLog.debugLog(TAG, "end - getRsrp(SignalStrength, List<CellInfo>)");
        return rsrp;
    }

    /**
     * Get RSRQ of a CellSignalStrengthLte.<br>
     * Below Android 8 the private field is read by reflection.
     * @param cellSignalStrengthLte instance of CellSignalStrengthLte.
     * @return Value from method or Lte private field.
     */
    private static int getRsrqRef(CellSignalStrengthLte cellSignalStrengthLte) {
        // On the isAtLeastO branch the public getRsrq() is called; before that the private mRsrq
        // field is made accessible and read, and each caught reflection exception gives
        // Integer.MAX_VALUE.
        int result;
        if (UtilCommon.isAtLeastO()) {
            result = cellSignalStrengthLte.getRsrq();
        }
        else {
            Class<?> classCellSignalStrenthLte = cellSignalStrengthLte.getClass();
            final String hide_field_rsrq_cellsignalstrengthlte = HIDE_FIELD_RSRQ_CELL_SIGNAL_STRENGTH_LTE;
            try {
                Field rsrqRefField =
                        classCellSignalStrenthLte.getDeclaredField(hide_field_rsrq_cellsignalstrengthlte);
                rsrqRefField.setAccessible(true);
                // Use private field mRsrq from class CellSignalStrengthLte.
                result = rsrqRefField.getInt(cellSignalStrengthLte);
            }
            catch (NoSuchFieldException noSuchFieldException) {
                DebugLog.errorLog(TAG, "getRsrqRef(CellSignalStrengthLte) NoSuchFieldException",
                        noSuchFieldException);
                result = Integer.MAX_VALUE;
            }
            catch (IllegalArgumentException illegalArgumentException) {
                DebugLog.errorLog(TAG, "getRsrqRef(CellSignalStrengthLte) IllegalArgumentException", illegalArgumentException);
                result = Integer.MAX_VALUE;
            }
            catch (IllegalAccessException illegalAccessException) {
                DebugLog.errorLog(TAG, "getRsrqRef(CellSignalStrengthLte) IllegalAccessException", illegalAccessException);
                result = Integer.MAX_VALUE;
            }
        }
        return result;
    }

    /**
     * Get Sector Information(Out of Service).
     *
     * @param context
     *         Application context.
     * @param networkType
     *         Network type of {@link TelephonyManager}.
     */
    @SuppressLint("MissingPermission")
    public static void getSectorInfo(final Context context, final int networkType) {
        // The work runs on a new thread that owns a Looper, because a PhoneStateListener delivers
        // its callbacks on the Looper of the thread that constructs it. The caller waits at most 3
        // seconds in join and then returns whether or not the thread has finished, so
        // updateSectorInfo may still run afterwards.
        DebugLog.debugLog(TAG, "start - getSectorInfo(Context, int)");

        Thread thread = new Thread() {
            @Override
            public void run() {
                DebugLog.debugLog(TAG, "start - Get Sector Info" + " Thread name = " + Thread.currentThread().getName());

                // Looper.prepare() must come before the listener is constructed, and the stored
                // Looper is the one the first callback quits so that Looper.loop() below returns.
                Looper.prepare();
                setLooper(Looper.myLooper());

                TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
                if (telephonyManager != null) {
                    try {
                        if (UtilCommon.isAtLeastQ()) {
                            // Count 2 expects one count from onCellInfo and one from the display
                            // info or signal strength callback; the latch is stored before either
                            // is registered because both reach it through getCountDownLatch().
                            setCountDownLatch(new CountDownLatch(2));

                            CellInfoCallback callback = new CellInfoCallback() {
                                @Override
                                public void onCellInfo(List<CellInfo> list) {
                                    DebugLog.debugLog(TAG, "start - onCellInfo(List<CellInfo>)");
                                    setCachedCellInfoList(list);
                                    getCountDownLatch().countDown();
                                    DebugLog.debugLog(TAG, "end - onCellInfo(List<CellInfo>)");
                                }
                            };

                            UtilSystem.requestCellInfoUpdate(context, callback);
                        } else {
                            // Without the cell info callback the list is read synchronously, so
                            // only the listener's count remains.
                            setCountDownLatch(new CountDownLatch(1));
                            List<CellInfo> list = telephonyManager.getAllCellInfo();
                            setCachedCellInfoList(list);
                        }

                        TelephonyCallback callback = null;
                        PhoneStateListener listener = null;

                        int events = 0;
                        if (UtilCommon.isAtLeastS()) {
                            // LocalTelephonyCallback counts down and quits the stored Looper just
                            // as the anonymous listener does, but it listens only for display
                            // info, so on this path mSignalStrength is not refreshed and keeps an
                            // earlier value or null.
                            callback = new LocalTelephonyCallback();
                            UtilSystem.registerTelephonyCallback(telephonyManager, callback);
                        } else {
                            listener = new PhoneStateListener() {
                                // Records the override type only for LTE and NR display info and
                                // stores Integer.MAX_VALUE for anything else or for null info.
                                // Below API 30 the field is left as it was, although the count
                                // down and the Looper quit still happen.
                                @SuppressLint("NewApi")
                                @Override
                                public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {

                                    DebugLog.debugLog(TAG, "start - onDisplayInfoChanged(TelephonyDisplayInfo)" + " Thread name = " + Thread.currentThread().getName());

                                    if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                                        if (telephonyDisplayInfo != null) {
                                            if (telephonyDisplayInfo.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE
                                                    || telephonyDisplayInfo.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                                                setOverrideNetworkType(telephonyDisplayInfo.getOverrideNetworkType());

                                                DebugLog.debugLog(TAG, "LTE Connect OverrideNetworkType = " + getOverrideNetworkType());
                                            } else {
                                                setOverrideNetworkType(Integer.MAX_VALUE);
                                            }
                                        } else {
                                            setOverrideNetworkType(Integer.MAX_VALUE);
                                        }
                                    }

                                    getCountDownLatch().countDown();

                                    // Only the first callback finds a Looper; clearing it makes
                                    // later callbacks skip the quit.
                                    if (getLooper() != null) {
                                        getLooper().quit();
                                        setLooper(null);
                                    }

                                    DebugLog.debugLog(TAG, "end - onDisplayInfoChanged(TelephonyDisplayInfo)");
                                }

                                @Override
                                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                                    DebugLog.debugLog(TAG, "start - onSignalStrengthsChanged(SignalStrength)" + " Thread name = " + Thread.currentThread().getName());

                                    // Used on the LISTEN_SIGNAL_STRENGTHS path: the first delivery
                                    // stores the value, counts down and ends the loop.
                                    setSignalStrength(signalStrength);
                                    getCountDownLatch().countDown();

                                    if (getLooper() != null) {
                                        getLooper().quit();
                                        setLooper(null);
                                    }

                                    DebugLog.debugLog(TAG, "end - onSignalStrengthsChanged(SignalStrength)");
                                }
                            };

                            // On this branch the listener waits for display info, so the signal
                            // strength is taken once from TelephonyManager.getSignalStrength()
                            // instead of from a callback.
                            if (UtilCommon.isAtLeastR()) {
                                DebugLog.debugLog(TAG, "Over Android 11 set LISTEN_DISPLAY_INFO_CHANGED");
                                events = PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED;
                                setSignalStrength(telephonyManager.getSignalStrength());
                            } else {
                                DebugLog.debugLog(TAG, "Under Android 10 set LISTEN_SIGNAL_STRENGTHS");
                                events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
                            }

                            telephonyManager.listen(listener, events);
                        }

                        // Blocks until a callback quits the Looper. If no callback arrives the
                        // loop does not return, and getSectorInfo stops waiting after its 3-second
                        // join without an update.
                        Looper.loop();

                        // Waits up to 2 more seconds for the remaining count, which on the
                        // isAtLeastQ path includes onCellInfo; after a timeout the update still
                        // runs with whatever list is cached.
                        getCountDownLatch().await(2, TimeUnit.SECONDS);

                        // Listening stops before the shared fields are read for the update.
                        if (UtilCommon.isAtLeastS()) {
                            telephonyManager.unregisterTelephonyCallback(callback);
                        } else {
                            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                        }

                        DebugLog.debugLog(TAG, "updateSectorInfo() call start");

                        // Values come from the shared static fields: the cell list may be an
                        // earlier run's if onCellInfo has not arrived, and on the isAtLeastS path
                        // the signal strength is whatever an earlier run stored.
                        callUpdateSectorInfo(context, telephonyManager, getCachedCellInfoList(), getSignalStrength(), networkType, getOverrideNetworkType());

                        DebugLog.debugLog(TAG, "updateSectorInfo() call end");
                    } catch (SecurityException securityException) {
                        DebugLog.debugLog(TAG, "SecurityException");
                    } catch (InterruptedException interruptedException) {
                        DebugLog.debugLog(TAG, "InterruptedException");
                    }
                }

                DebugLog.debugLog(TAG, "end - " + "Get Sector Info");
            }
        };

        thread.start();

        try {
            DebugLog.debugLog(TAG, "セクタ情報更新待ち");
            thread.join(TimeUnit.SECONDS.toMillis(3L));
            DebugLog.debugLog(TAG, "セクタ情報更新完了");
        }
        catch (InterruptedException interruptedException) {
            DebugLog.exceptionInformation(TAG, interruptedException);
        }

        DebugLog.debugLog(TAG, "end - getSectorInfo(Context, int)");
    }

    /**
     * Public entry to updateSectorInfo. getSectorInfo passes the override network type as hdmi,
     * which arrives there as displayIcon.
     */
    public static void callUpdateSectorInfo(Context context, TelephonyManager telephonyManager, List<CellInfo> cellInfoList, SignalStrength signalStrength, int networkType, int hdmi) {
        updateSectorInfo(context, telephonyManager, cellInfoList, signalStrength, networkType, hdmi);
    }

    /**
     * Trans Network Type.<br>
     * <br>
     * Converts the data network type to the communication system.
     * @param networkType
     *          Data network type {@link TelephonyManager#getDataNetworkType()}.
     * @param roaming
     *          Roaming status. 2 always returns 99.
     * @return Communication system:<br>
     *          NR: 9<br>
     *          LTE: 4 (roaming 0) / 100<br>
     *          CDMA, 1xRTT: 0 (roaming 0) / 101<br>
     *          EV-DO, eHRPD: 1 (roaming 0) / 99<br>
     *          GPRS, EDGE, iDEN: 102<br>
     *          UMTS, HSDPA, HSUPA, HSPA, HSPA+: 103<br>
     *          Other: 99
     */
    public static int transNetworkType(int networkType, int roaming) {

        // Roaming 2 returns before the network type is looked at, and NR is tested before the
        // switch, so it gives 9 for any other roaming value. EV-DO and eHRPD change the default 99
        // only when roaming is 0, while CDMA and LTE switch to 101 and 100 for nonzero roaming.
        // Worked case: EVDO_A with roaming 1 stays 99, CDMA with roaming 1 gives 101.
        DebugLog.debugLog(TAG, "transNetworkType(): networkType = " + networkType
                + ", roaming = " + roaming);
        int ret = 99;
        if (roaming == 2) {
            DebugLog.debugLog(TAG, "transNetworkType(): ret = 99");
            return 99;
        }

        if (networkType == TelephonyManager.NETWORK_TYPE_NR) {
            ret = 9;
        }
        else {
            switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                ret = 102;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                ret = 103;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                if (roaming == 0) {
                    ret = 0;
                }
                else {
                    ret = 101;
                }
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                if (roaming == 0) {
                    ret = 1;
                }
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                if (roaming == 0) {
                    ret = 4;
                }
                else {
                    ret = 100;
                }
                break;
            default:
                break;
            }
        }
        DebugLog.debugLog(TAG, "transNetworkType(): ret = " + ret);
        return ret;
    }

    /**
     * Update Sector Information(Out of Service).
     * @param context Application context.
     * @param telephonyManager Manager for accessing the telephone service.
     * @param cellInfoList Cell Information.
     * @param commList Signal strength.
     * @param networkType Network type of {@link TelephonyManager}.
     * @param displayIcon Override network type of the display information.
     */
    private static void updateSectorInfo(Context context,
            TelephonyManager telephonyManager, List<CellInfo> cellInfoList, SignalStrength commList, int networkType, int displayIcon) {
        // Builds a new SectorInfo from the list entry that fits the mapped type and stores it
        // through UtilSharedPreferencesBase.setOutOfServiceSectorInfo; a null or empty list stores
        // nothing. LTE, GSM, CDMA and WCDMA entries end the walk once used, NR entries do not. For
        // mapped types 0 and 5 the LTE and NR neighbor lists are added before storing.
        DebugLog.debugLog(TAG, "start - updateSectorInfo(Context, List<CellInfo>, int)");

        OutOfServiceLog.SectorInfo sectorInfo = new OutOfServiceLog.SectorInfo();

        // displayIcon receives the override network type only when isAtLeastR holds; otherwise
        // this method leaves it unset.
        if (UtilCommon.isAtLeastR()) {
            sectorInfo.displayIcon = displayIcon;
            DebugLog.debugLog(TAG, "displayIcon               = " + sectorInfo.displayIcon);
        }

        if (cellInfoList != null) {
            if (cellInfoList.size() != 0) {
                int networkTypeDefine = getCellularIFMapping(context, networkType);

                CellSignalStrengthLte locationLte;
                CellInfoLte phoneStateLte;
                for (CellInfo cellInfo : cellInfoList) {
                    if (cellInfo instanceof CellInfoLte) {
                        phoneStateLte = (CellInfoLte) cellInfo;
                        CellIdentityLte location = (CellIdentityLte) phoneStateLte.getCellIdentity();
                        locationLte = (CellSignalStrengthLte) phoneStateLte.getCellSignalStrength();
                        boolean registered = phoneStateLte.isRegistered();
                        // Precedence makes this (registered && type 0) || type 5, so under type 5
                        // the first LTE entry is taken even when unregistered, and because this
                        // branch breaks, NR entries after it are not read.
                        if ((registered == true) && (networkTypeDefine == 0) || (networkTypeDefine == 5)) {
                            int cellId = location.getCi();
                            DebugLog.debugLog(TAG, "cellId = " + cellId);
                            // Same split as in getCellData: the low 8 bits are the sector and the
                            // rest shifted down is the eNodeB ID, so a CI of 0x000ABC01 gives
                            // sector 1 and eNodeB 0xABC (2748).
                            sectorInfo.sectorID = cellId & 0xFF;
                            sectorInfo.eNodeID = cellId >>> 8;
                            sectorInfo.tac = location.getTac();
                            sectorInfo.pci = location.getPci();
                            sectorInfo.freq = location.getEarfcn();

                            // A missing signal strength is fetched once from TelephonyManager on
                            // the isAtLeastP branch and then serves RSRQ, SINR and, before
                            // isAtLeastL, RSRP.
                            if (UtilCommon.isAtLeastP() && commList == null && telephonyManager != null) {
                                commList = telephonyManager.getSignalStrength();
                            }

                            if (commList != null) {
                                sectorInfo.rsrq = getSignalStrengthField(commList, HIDE_FIELD_RSRQ);
                                if (UtilCommon.isAtLeastR()) {
                                    sectorInfo.sinr = getSignalStrengthField(commList, HIDE_FIELD_SINR);
                                } else {
                                    // Divided by 10 when isAtLeastR is false, as in getCellData
                                    // and getServingCell.
                                    sectorInfo.sinr = getSignalStrengthField(commList, HIDE_FIELD_SINR) / 10;
                                }
                            }

                            // RSRP comes from the entry's own getDbm(); the hidden mLteRsrp field
                            // is read only when isAtLeastL is false.
                            if (UtilCommon.isAtLeastL()) {
                                sectorInfo.rsrp = locationLte.getDbm();
                            } else {
                                if (commList != null) {
                                    sectorInfo.rsrp = getSignalStrengthField(commList, HIDE_FIELD_RSRP);
                                }
                            }

                            // bandNum is the size of getBands(), left unchanged when the array is
                            // null or empty.
                            if (UtilCommon.isAtLeastR()) {
                                if (location.getBands() != null) {
                                    int length = location.getBands().length;
                                    if (length != 0) {
                                        sectorInfo.bandNum = length;
                                    }
                                }
                                DebugLog.debugLog(TAG, "getBands()  length = " + sectorInfo.bandNum);
                            }

                            DebugLog.debugLog(TAG, "sectorId(cellId & 0xFF)   = " + sectorInfo.sectorID);
                            DebugLog.debugLog(TAG, "e Node B ID(cellId >>> 8) = " + sectorInfo.eNodeID);
                            DebugLog.debugLog(TAG, "pci                       = " + sectorInfo.pci);
                            DebugLog.debugLog(TAG, "tac                       = " + sectorInfo.tac);
                            DebugLog.debugLog(TAG, "rsrq                      = " + sectorInfo.rsrq);
                            DebugLog.debugLog(TAG, "rsrp                      = " + sectorInfo.rsrp);
                            DebugLog.debugLog(TAG, "sinr                      = " + sectorInfo.sinr);
                            DebugLog.debugLog(TAG, "freq                      = " + sectorInfo.freq);

                            break;
                        }
                    } else if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm phoneStateGsm = (CellInfoGsm) cellInfo;
                        CellIdentityGsm locationGsm = (CellIdentityGsm) phoneStateGsm.getCellIdentity();
                        boolean registered = phoneStateGsm.isRegistered();
                        if ((registered == true) && (networkTypeDefine == 3)) {
                            // For GSM, CDMA and WCDMA the cell or base station ID goes whole into
                            // eNodeID; no sector split is made.
                            sectorInfo.eNodeID = (int) locationGsm.getCid();

                            if (UtilCommon.isAtLeastN()) {
                                sectorInfo.freq = locationGsm.getArfcn();
                            }

                            break;
                        }
                    } else if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma phoneStateCdma = (CellInfoCdma) cellInfo;
                        CellIdentityCdma locationCdma = (CellIdentityCdma) phoneStateCdma.getCellIdentity();
                        boolean registered = phoneStateCdma.isRegistered();
                        if ((registered == true) && (networkTypeDefine == 1)) {
                            sectorInfo.eNodeID = locationCdma.getBasestationId();
                            break;
                        }
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        CellInfoWcdma phoneStateWcdma = (CellInfoWcdma) cellInfo;
                        CellIdentityWcdma locationWcdma = (CellIdentityWcdma) phoneStateWcdma.getCellIdentity();
                        boolean registered = phoneStateWcdma.isRegistered();
                        if ((registered == true) && (networkTypeDefine == 2)) {
                            sectorInfo.eNodeID = locationWcdma.getCid();

                            if (UtilCommon.isAtLeastN()) {
                                sectorInfo.freq = locationWcdma.getUarfcn();
                            }

                            break;
                        }
                    } else if (UtilCommon.isAtLeastQ() && cellInfo.getClass().getName().equals(
                            "android.telephony.CellInfoNr")) {
                        // NR is detected by class name and read through UtilSystem.getMethod; a
                        // null from any getter leaves that field unset.
                        Object isRegisteredObject = UtilSystem.getMethod(cellInfo, "isRegistered");
                        // Parsed as isRegisteredObject != null && ((registered && type 5) || type
                        // 0): under type 0 any NR entry is read, registered or not, and under type
                        // 5 only registered ones. With no break, a later matching NR entry
                        // overwrites earlier values.
                        if ((isRegisteredObject != null) && ((((Boolean)isRegisteredObject).booleanValue() == true)
                                && (networkTypeDefine == 5)
                                || networkTypeDefine == 0)) {
                            Object cellIdentityNrObject = UtilSystem.getMethod(cellInfo, "getCellIdentity");
                            if (cellIdentityNrObject != null) {
                                Object getMccStringObject = UtilSystem.getMethod(cellIdentityNrObject, "getMccString");
                                if (getMccStringObject != null) {
                                    sectorInfo.mDataNrCellInfo.setMCC((String)getMccStringObject);
                                }
                                Object getMncStringObject = UtilSystem.getMethod(cellIdentityNrObject, "getMncString");
                                if (getMncStringObject != null) {
                                    sectorInfo.mDataNrCellInfo.setMNC((String)getMncStringObject);
                                }
                                Object getNciObject = UtilSystem.getMethod(cellIdentityNrObject, "getNci");
                                if (getNciObject != null) {
                                    // getNci() returns a long, unlike the int getters around it,
                                    // hence the Long cast.
                                    sectorInfo.mDataNrCellInfo.setCellID((Long)getNciObject);
                                }
                                Object getNrarfcnObject = UtilSystem.getMethod(cellIdentityNrObject, "getNrarfcn");
                                if (getNrarfcnObject != null) {
                                    sectorInfo.mDataNrCellInfo.setChNum((Integer)getNrarfcnObject);
                                }
                                Object getPciObject = UtilSystem.getMethod(cellIdentityNrObject, "getPci");
                                if (getPciObject != null) {
                                    sectorInfo.mDataNrCellInfo.setPCI((Integer)getPciObject);
                                }
                                Object getTacObject = UtilSystem.getMethod(cellIdentityNrObject, "getTac");
                                if (getTacObject != null) {
                                    sectorInfo.mDataNrCellInfo.setTAC((Integer)getTacObject);
                                }
                            }
                            Object cellSignalStrengthNrObject = UtilSystem.getMethod(cellInfo, "getCellSignalStrength");
                            if (cellSignalStrengthNrObject != null) {
                                Object getAsuLevelObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getAsuLevel");
                                if (getAsuLevelObject != null) {
                                    sectorInfo.mDataNrCellInfo.setAsu((Integer)getAsuLevelObject);
                                }
                                Object getCsiRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrp");
                                if (getCsiRsrpObject != null) {
                                    sectorInfo.mDataNrCellInfo.setCsiRsrp((Integer)getCsiRsrpObject);
                                }
                                Object getCsiRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrq");
                                if (getCsiRsrqObject != null) {
                                    sectorInfo.mDataNrCellInfo.setCsiRsrq((Integer)getCsiRsrqObject);
                                }
                                Object getCsiSinrObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiSinr");
                                if (getCsiSinrObject != null) {
                                    sectorInfo.mDataNrCellInfo.setCsiSinr((Integer)getCsiSinrObject);
                                }
                                Object getDbmObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getDbm");
                                if (getDbmObject != null) {
                                    sectorInfo.mDataNrCellInfo.setSStrength((Integer)getDbmObject);
                                }
                                Object getLevelObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getLevel");
                                if (getLevelObject != null) {
                                    sectorInfo.mDataNrCellInfo.setAntennaLv((Integer)getLevelObject);
                                }
                                Object getSsRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrp");
                                if (getSsRsrpObject != null) {
                                    sectorInfo.mDataNrCellInfo.setSsRsrp((Integer)getSsRsrpObject);
                                }
                                Object getSsRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrq");
                                if (getSsRsrqObject != null) {
                                    sectorInfo.mDataNrCellInfo.setSsRsrq((Integer)getSsRsrqObject);
                                }
                                Object getSsSinrObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsSinr");
                                if (getSsSinrObject != null) {
                                    sectorInfo.mDataNrCellInfo.setSsSinr((Integer)getSsSinrObject);
                                }
                            }
                            // Bandwidth comes from the first cellular network with internet
                            // capability, not from the NR entry; both values are -1 when none is
                            // found.
                            int[] networkCapabilities = getNetworkCapabilities(context);
                            sectorInfo.mDataNrCellInfo.setDSBandwidth(networkCapabilities[0]);
                            sectorInfo.mDataNrCellInfo.setUSBandwidth(networkCapabilities[1]);
                        }
                    }
                }

                if ((networkTypeDefine == 0) || (networkTypeDefine == 5)) {
                    // Neighbor lists are built from the whole cell list, independently of which
                    // entry was used above.
                    sectorInfo.mNeighborCell = getNeighborCell(cellInfoList, networkTypeDefine);
                    sectorInfo.mDataNrNeighborCellList = getNrNeighborCell(cellInfoList);
                }

                // Stored for any non-empty list, even when no entry matched, in which case only
                // displayIcon and the neighbor lists are set by this method.
                UtilSharedPreferencesBase.setOutOfServiceSectorInfo(context, sectorInfo);
            }
            else {
                DebugLog.debugLog(TAG, "getAllCellInfo() size 0");
            }
        } else {
            DebugLog.debugLog(TAG, "getAllCellInfo() return null");
        }

        DebugLog.debugLog(TAG, "end - updateSectorInfo(Context, List<CellInfo>, int)");
    }

    /**
     * Get Cell Data at the end of communication.
     * @param context Application context.
     * @param signalStrength Signal Strength.
     * @param networkType Network type of {@link TelephonyManager}.
     * @param cellInfoList Cell Information.
     * @param communication Communication data to be filled.
     */
    @SuppressLint("MissingPermission")
    public static void getEndCellData(Context context, SignalStrength signalStrength, int networkType,
            List<CellInfo> cellInfoList, DataCommunication communication) {
        // Collects the end-of-communication snapshot: serving cell, LTE neighbors and NR neighbors
        // for every mapped type, plus DataNrCellInfo for types 0 and 5, and passes the first three
        // to setEndCommunicationData in one call. A null DataCommunication or TelephonyManager
        // returns with nothing set.
        DebugLog.debugLog(TAG, "start - getEndCellData(Context, SignalStrength, int, DataCommunication)");

        if (communication == null) {
            DebugLog.debugLog(TAG, "DataCommunication null");
            DebugLog.debugLog(TAG, "end1 - getEndCellData(Context, SignalStrength, int, DataCommunication)");
            return;
        }

        int networkTypeDefine = getCellularIFMapping(context, networkType);

        TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
        if (telephonyManager == null) {
            DebugLog.debugLog(TAG, "end2 - getEndCellData(Context, SignalStrength, int, DataCommunication)");
            return;
        }

        // When isAtLeastQ is false the given list is replaced by getAllCellInfo(), so every reader
        // below works on the same fresh list.
        if (!UtilCommon.isAtLeastQ()) {
            cellInfoList = telephonyManager.getAllCellInfo();
        }

        DataServingCell servingCell = getServingCell(context, signalStrength, cellInfoList, networkType, networkTypeDefine);
        DataNeighborCell neighborCell = getNeighborCell(cellInfoList, networkTypeDefine);
        DataNrNeighborCellList nrNeighborCell = getNrNeighborCell(cellInfoList);

        if (networkTypeDefine == 5 || networkTypeDefine == 0) {
            communication.setNrRadioData(getDataNrCellInfo(context, networkTypeDefine, cellInfoList, signalStrength));
        }

        communication.setEndCommunicationData(servingCell, neighborCell, nrNeighborCell);

        DebugLog.debugLog(TAG, "end - getEndCellData(Context, SignalStrength, int, int, DataCommunication, boolean)");
    }

    /**
     * Get Serving Cell information.
     * @param context Application context.
     * @param signalStrength Signal Strength.
     * @param cellInfoList Cell Information.
     * @param networkType Network type of {@link TelephonyManager}.
     * @param networkTypeDefine Mapped network type, see {@link #getCellularIFMapping(Context, int)}.
     * @return Serving Cell information.
     */
    private static DataServingCell getServingCell(Context context, SignalStrength signalStrength,
            List<CellInfo> cellInfoList, int networkType, int networkTypeDefine) {
        // RSRP, RSRQ and SINR are set only for mapped types 0 and 5; then the first entry that
        // fits the type supplies cell ID, PCI, frequency and band count. The cell ID is split for
        // 0 and 5, stored whole for 1 to 3, and not stored for type 4.
        DebugLog.debugLog(TAG, "start - getEndCellData(Context, SignalStrength, List<CellInfo>, int, int)");

        DataServingCell servingCell = new DataServingCell();

        if (networkTypeDefine == 0 || networkTypeDefine == 5) {
            // getRsrp takes the first registered LTE entry, which under type 5 can be a different
            // entry from the LTE entry chosen for the cell ID below.
            servingCell.rsrp = getRsrp(signalStrength, cellInfoList);
            servingCell.rsrq = getSignalStrengthField(signalStrength, HIDE_FIELD_RSRQ);
            if (UtilCommon.isAtLeastR()) {
                servingCell.sinr = getSignalStrengthField(signalStrength, HIDE_FIELD_SINR);
            }
            else {
                servingCell.sinr = getSignalStrengthField(signalStrength, HIDE_FIELD_SINR) / 10;
            }
        }

        // A null list still returns the DataServingCell with the signal values above filled in.
        if (cellInfoList == null) {
            DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
            DebugLog.debugLog(TAG, "end - getEndCellData(Context, SignalStrength, List<CellInfo>, int, int)");
            return servingCell;
        }

        int cellId = Integer.MAX_VALUE;
        for (CellInfo cellInfo : cellInfoList) {
            if (cellInfo instanceof CellInfoLte) {
                CellInfoLte phoneStateLte = (CellInfoLte) cellInfo;
                CellIdentityLte location = phoneStateLte.getCellIdentity();
                // Skips unless the type is 5, or the entry is registered and the type is 0; under
                // type 5 the first LTE entry is used even if unregistered.
                if ((!phoneStateLte.isRegistered() || networkTypeDefine != 0) && networkTypeDefine != 5) {
                    continue;
                }
                cellId = location.getCi();
                DebugLog.debugLog(TAG, "getCi() = " + cellId);
                servingCell.pci = location.getPci();
                DebugLog.debugLog(TAG, "getPci() = " + servingCell.pci);
                if (UtilCommon.isAtLeastN()) {
                    servingCell.freq = location.getEarfcn();
                    DebugLog.debugLog(TAG, "getEarfcn() = " + servingCell.freq);
                }
                if (UtilCommon.isAtLeastR()) {
                    if (location.getBands() != null) {
                        int length = location.getBands().length;
                        if (length != 0) {
                            servingCell.bandNum = length;
                        }
                    }
                    DebugLog.debugLog(TAG, "getBands()  length = " + servingCell.bandNum);
                }
                break;
            }
            else if (cellInfo instanceof CellInfoGsm) {
                CellInfoGsm phoneStateGsm = (CellInfoGsm) cellInfo;
                CellIdentityGsm locationGsm = phoneStateGsm.getCellIdentity();
                // GSM, CDMA and WCDMA entries count only when registered and of the matching
                // mapped type 3, 1 or 2.
                if (!phoneStateGsm.isRegistered() || networkTypeDefine != 3) {
                    continue;
                }
                cellId = locationGsm.getCid();
                DebugLog.debugLog(TAG, "getCid() = " + cellId);
                if (UtilCommon.isAtLeastN()) {
                    servingCell.freq = locationGsm.getArfcn();
                    DebugLog.debugLog(TAG, "getArfcn() = " + servingCell.freq);
                }
                break;
            }
            else if (cellInfo instanceof CellInfoCdma) {
                CellInfoCdma phoneStateCdma = (CellInfoCdma) cellInfo;
                CellIdentityCdma locationCdma = phoneStateCdma.getCellIdentity();
                if (!phoneStateCdma.isRegistered() || networkTypeDefine != 1) {
                    continue;
                }
                cellId = locationCdma.getBasestationId();
                DebugLog.debugLog(TAG, "getBasestationId() = " + cellId);
                break;
            }
            else if (cellInfo instanceof CellInfoWcdma) {
                CellInfoWcdma phoneStateWcdma = (CellInfoWcdma) cellInfo;
                CellIdentityWcdma locationWcdma = phoneStateWcdma.getCellIdentity();
                if (!phoneStateWcdma.isRegistered() || networkTypeDefine != 2) {
                    continue;
                }
                cellId = locationWcdma.getCid();
                DebugLog.debugLog(TAG, "getCid() = " + cellId);
                if (UtilCommon.isAtLeastN()) {
                    servingCell.freq = locationWcdma.getUarfcn();
                    DebugLog.debugLog(TAG, "getUarfcn() = " + servingCell.freq);
                }
                break;
            }
        }

        // Worked case: a CI of 0x0001A2C3 gives sectorId 195 and cellId 418. With no matching LTE
        // entry cellId is still Integer.MAX_VALUE and splits into 255 and 8388607.
        if (networkTypeDefine == 5 || networkTypeDefine == 0) {
            DebugLog.debugLog(TAG, "cellId = " + cellId);
            servingCell.sectorId = cellId & 0xFF;
            servingCell.cellId = cellId >>> 8;
            DebugLog.debugLog(TAG, "sectorId(cellId & 0xFF) = " + servingCell.sectorId);
            DebugLog.debugLog(TAG, "e Node B ID(cellId >>> 8) = " + servingCell.cellId);
        }
        else if (networkTypeDefine == 1 || networkTypeDefine == 2 || networkTypeDefine == 3) {
            servingCell.cellId = cellId;
        }

        DebugLog.debugLog(TAG, "end1 - getEndCellData(Context, SignalStrength, List<CellInfo>, int, int)");
        return servingCell;
    }

    /**
     * Lists every LTE entry except the first registered one, which counts as the serving cell;
     * registered entries after it are listed with flag 1 and unregistered ones with 0, and other
     * technologies are ignored. For [LTE registered, LTE unregistered, LTE registered] two
     * neighbors are added, flagged 0 and 1.
     */
    private static DataNeighborCell getNeighborCell(List<CellInfo> cellInfoList, int networkType) {
        DebugLog.debugLog(TAG, "start - getNeighborCell(List<CellInfo>, int)");

        CellSignalStrengthLte locationLte;
        CellInfoLte phoneStateLte;
        boolean servingCell = false;

        int pci = 0;
        int rsrp = 0;
        int rsrq = 0;

        DataNeighborCell data = new DataNeighborCell();

        if (cellInfoList != null) {
            DebugLog.debugLog(TAG, "getAllCellInfo()：" + cellInfoList.toString());
            for (CellInfo cellInfo : cellInfoList) {
                boolean neighbor = false;

                if (cellInfo instanceof CellInfoLte) {
                    phoneStateLte = (CellInfoLte) cellInfo;
                    CellIdentityLte location = phoneStateLte.getCellIdentity();
                    locationLte = (CellSignalStrengthLte) phoneStateLte.getCellSignalStrength();
                    int registered = phoneStateLte.isRegistered() ? 1 : 0;
                    // The first registered LTE cell is the serving cell
                    if ((registered == 1) && (servingCell == false)) {
                        DebugLog.debugLog(TAG, "CellInfoLte ServingCell");
                        neighbor = false;
                        servingCell = true;
                    } else {
                        neighbor = true;
                    }

                    if (neighbor) {
                        DebugLog.debugLog(TAG, "get NeighborCell Info：" + cellInfo.toString());

                        pci = location.getPci();
                        rsrp = locationLte.getDbm();
                        // RSRQ goes through getRsrqRef so that the private field is read on
                        // platforms where isAtLeastO is false.
                        rsrq = getRsrqRef(locationLte);

                        DebugLog.debugLog(TAG, "registered = " + registered);
                        DebugLog.debugLog(TAG, "pci        = " + pci);
                        DebugLog.debugLog(TAG, "rsrp       = " + rsrp);
                        DebugLog.debugLog(TAG, "rsrq       = " + rsrq);

                        data.addNeighborCellList(registered, pci, rsrp, rsrq);
                    }
                }
            }
        } else {
            DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
        }

        DebugLog.debugLog(TAG, "end - getNeighborCell(List<CellInfo>, int)");
        return data;
    }

    /**
     * Get Network Capabilities of a cellular network with internet capability.
     *
     * @param context
     *          Application context.
     *
     * @return Bandwidth {@link android.net.NetworkCapabilities#getLinkDownstreamBandwidthKbps()} / {@link android.net.NetworkCapabilities#getLinkUpstreamBandwidthKbps()}, -1 if not found.
     */
    @SuppressLint("MissingPermission")
    private static int[] getNetworkCapabilities(Context context) {
        // Scans all networks and takes the first cellular one with NET_CAPABILITY_INTERNET, which
        // need not be the active network; slot 0 is downstream and slot 1 upstream kbps, both -1
        // when nothing qualifies. Networks whose capabilities are null are skipped.
        DebugLog.debugLog(TAG, "start - getNetworkCapabilities(Context)");

        int[] networkCapabilities = new int[2];
        networkCapabilities[0] = -1;
        networkCapabilities[1] = -1;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            Network[] networks = connectivityManager.getAllNetworks();

            for (Network network : networks) {
                NetworkCapabilities nc =
                        connectivityManager.getNetworkCapabilities(network);

                if (nc == null) {
                    continue;
                }

                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        networkCapabilities[0] = nc.getLinkDownstreamBandwidthKbps();
                        networkCapabilities[1] = nc.getLinkUpstreamBandwidthKbps();
                        break;
                    }

                }

            }
        }

        DebugLog.debugLog(TAG, "end - getNetworkCapabilities(Context)");
        return networkCapabilities;
    }

    /**
     * Get Network Information.
     * @param context Application context.
     * @return [0]: 0 mobile, 1 Wi-Fi, 2 WiMAX, -1 otherwise.
     *         [1]: cellular network type, 0 if not obtained.
     */
    @SuppressLint("MissingPermission")
    public static int[] getNetworkInfo(Context context) {
        // Slot 0 classifies the active network only when it is connected, and slot 1 is looked up
        // for mobile, Wi-Fi and any other connected type except WiMAX. A disconnected or missing
        // active network returns {-1, 0}.
        DebugLog.debugLog(TAG, "start - getNetworkInfo(Context)");

        int[] networkInfoResult = new int[2];
        networkInfoResult[0] = -1;
        networkInfoResult[1] = 0;

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                DebugLog.debugLog(TAG, "NetworkInfo null");
                DebugLog.debugLog(TAG, "end1 - getNetworkInfo(Context)");
                return networkInfoResult;
            }

            DebugLog.debugLog(TAG, "NetworkInfo getType = " + activeNetworkInfo.getType());

            if (activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkInfoResult[0] = 0;
                }
                else if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.getType()) {
                    networkInfoResult[0] = 1;
                }
                else if (ConnectivityManager.TYPE_WIMAX == activeNetworkInfo.getType()) {
                    networkInfoResult[0] = 2;
                }

                if (networkInfoResult[0] != 2) {
                    // Without phone permission on the isAtLeastQ branch TelephonyManager is not
                    // asked: on Wi-Fi the first mobile network among all networks supplies its
                    // subtype, otherwise the active network's subtype is used. With the
                    // permission, or before isAtLeastQ, TelephonyManager.getNetworkType() answers.
                    if (UtilCommon.isAtLeastQ() && !UtilSystem.checkPhonePermission(context)) {
                        if (UtilCommon.isAtLeastQ() && networkInfoResult[0] == 1) {
                            DebugLog.debugLog(TAG, "use getAllNetworks() NetworkInfo.getSubtype()");
                            Network[] networks = connectivityManager.getAllNetworks();
                            for (Network network : networks) {
                                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                    // Worked case: active Wi-Fi with a mobile network also present
                                    // gives {1, that mobile subtype}; with no mobile network the
                                    // slot stays 0, which is NETWORK_TYPE_UNKNOWN.
                                    networkInfoResult[1] = networkInfo.getSubtype();
                                    break;
                                }
                            }
                        }
                        else {
                            DebugLog.debugLog(TAG, "use NetworkInfo.getSubtype()");
                            networkInfoResult[1] = activeNetworkInfo.getSubtype();
                        }
                    }
                    else {
                        DebugLog.debugLog(TAG, "use TelephonyManager.getNetworkType()");
                        TelephonyManager telephonyManager = UtilSystem.getTelephonyManager(context);
                        if (telephonyManager != null) {
                            networkInfoResult[1] = telephonyManager.getNetworkType();
                        }
                    }
                }
            }
        }

        UtilCommon.isAtLeastQ();

        DebugLog.debugLog(TAG, "end - getNetworkInfo(Context) type=" + networkInfoResult[0]
                + " cellular=" + networkInfoResult[1]);
        return networkInfoResult;
    }

    /**
     * Builds DataNrCellInfo in two passes when isAtLeastQ holds: first over the cell list for NR
     * identity and signal values and, under mapped type 5, LTE anchor values from the first LTE
     * entry; then over SignalStrength.getCellSignalStrengths() for LTE SINR and to fill NR values
     * still at Integer.MAX_VALUE. Otherwise a new DataNrCellInfo is returned with no setter
     * called.
     */
    private static DataNrCellInfo getDataNrCellInfo (Context context, int networkType, List<CellInfo> cellInfoList, SignalStrength signalStrength) {
        DebugLog.debugLog(TAG, "start - getDataNrCellInfo(Context,SignalStrength)");

        DataNrCellInfo dataNrCellInfo = new DataNrCellInfo();
        // The LTE anchor values stay Integer.MAX_VALUE unless an LTE entry or LTE strength is
        // read, and are written together at the end.
        int lteRsrp = Integer.MAX_VALUE;
        int lteRsrq = Integer.MAX_VALUE;
        int lteSinr = Integer.MAX_VALUE;
        int lteEnbId = Integer.MAX_VALUE;
        int lteSectorId = Integer.MAX_VALUE;
        int ltePci = Integer.MAX_VALUE;
        int lteFreq = Integer.MAX_VALUE;

        if (UtilCommon.isAtLeastQ()) {
            if (cellInfoList != null) {
                // Set once cell information has been taken from an LTE or NR cell
                boolean getLteInfo = false;
                for (CellInfo cellInfo : cellInfoList) {
                    if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        // Under mapped type 0 LTE entries are not read, so the LTE identity, RSRP
                        // and RSRQ values stay Integer.MAX_VALUE.
                        if (networkType == 0) {
                            DebugLog.debugLog(TAG, "LTE Info skip");
                            continue;
                        }
                        // Only the first LTE entry is taken, registered or not.
                        if (getLteInfo) {
                            DebugLog.debugLog(TAG, "LTE Info Already get.");
                            continue;
                        }
                        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        lteRsrp = cellSignalStrengthLte.getRsrp();
                        lteRsrq = cellSignalStrengthLte.getRsrq();
                        int lteEnbSecId = cellIdentityLte.getCi();
                        ltePci = cellIdentityLte.getPci();
                        lteFreq = cellIdentityLte.getEarfcn();
                        // Same 8-bit sector split as in getCellData, applied to the anchor LTE
                        // cell.
                        lteSectorId = lteEnbSecId & 0xFF;
                        lteEnbId = lteEnbSecId >>> 8;
                        getLteInfo = true;
                    }
                    else if (cellInfo.getClass().getName().equals(
                            "android.telephony.CellInfoNr")) {
                        Object isRegisteredObject = UtilSystem.getMethod(cellInfo, "isRegistered");
                        boolean isRegistered = false;
                        if (isRegisteredObject != null) {
                            isRegistered = ((Boolean)isRegisteredObject).booleanValue();
                        }
                        // Under type 0 an NR entry is read whether or not it is registered, until
                        // getLteInfo is set; under other types only registered NR entries are
                        // read.
                        if (networkType == 0) {
                            if (getLteInfo) {
                                DebugLog.debugLog(TAG, "5G Info Already get.");
                                continue;
                            }
                        }
                        else {
                            if (!isRegistered) {
                                DebugLog.debugLog(TAG, "5G Not Registered");
                                continue;
                            }
                        }
                        // The connection status is only logged; it does not affect which entry is
                        // used.
                        Object getCellConnectionStatusObject = UtilSystem.getMethod(cellInfo, "getCellConnectionStatus");
                        if (getCellConnectionStatusObject != null) {
                            DebugLog.debugLog(TAG, "CellInfoNr.getCellConnectionStatus() = " + ((Integer)getCellConnectionStatusObject).intValue());

                        }
                        Object cellIdentityNrObject = UtilSystem.getMethod(cellInfo, "getCellIdentity");
                        if (cellIdentityNrObject != null) {
                            Object getMccStringObject = UtilSystem.getMethod(cellIdentityNrObject, "getMccString");
                            if (getMccStringObject != null) {
                                dataNrCellInfo.setMCC((String)getMccStringObject);
                            }
                            Object getMncStringObject = UtilSystem.getMethod(cellIdentityNrObject, "getMncString");
                            if (getMncStringObject != null) {
                                dataNrCellInfo.setMNC((String)getMncStringObject);
                            }
                            Object getNciObject = UtilSystem.getMethod(cellIdentityNrObject, "getNci");
                            if (getNciObject != null) {
                                dataNrCellInfo.setCellID((Long)getNciObject);
                            }
                            Object getNrarfcnObject = UtilSystem.getMethod(cellIdentityNrObject, "getNrarfcn");
                            if (getNrarfcnObject != null) {
                                dataNrCellInfo.setChNum((Integer)getNrarfcnObject);
                            }
                            Object getPciObject = UtilSystem.getMethod(cellIdentityNrObject, "getPci");
                            if (getPciObject != null) {
                                dataNrCellInfo.setPCI((Integer)getPciObject);
                            }
                            Object getTacObject = UtilSystem.getMethod(cellIdentityNrObject, "getTac");
                            if (getTacObject != null) {
                                dataNrCellInfo.setTAC((Integer)getTacObject);
                            }
                        }

                        Object cellSignalStrengthNrObject = UtilSystem.getMethod(cellInfo, "getCellSignalStrength");
                        if (cellSignalStrengthNrObject != null) {
                            Object getAsuLevelObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getAsuLevel");
                            if (getAsuLevelObject != null) {
                                dataNrCellInfo.setAsu((Integer)getAsuLevelObject);
                            }
                            Object getCsiRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrp");
                            if (getCsiRsrpObject != null) {
                                dataNrCellInfo.setCsiRsrp((Integer)getCsiRsrpObject);
                            }
                            Object getCsiRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrq");
                            if (getCsiRsrqObject != null) {
                                dataNrCellInfo.setCsiRsrq((Integer)getCsiRsrqObject);
                            }
                            Object getCsiSinrObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiSinr");
                            if (getCsiSinrObject != null) {
                                dataNrCellInfo.setCsiSinr((Integer)getCsiSinrObject);
                            }
                            Object getDbmObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getDbm");
                            if (getDbmObject != null) {
                                dataNrCellInfo.setSStrength((Integer)getDbmObject);
                            }
                            Object getLevelObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getLevel");
                            if (getLevelObject != null) {
                                dataNrCellInfo.setAntennaLv((Integer)getLevelObject);
                            }
                            Object getSsRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrp");
                            if (getSsRsrpObject != null) {
                                dataNrCellInfo.setSsRsrp((Integer)getSsRsrpObject);
                            }
                            Object getSsRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrq");
                            if (getSsRsrqObject != null) {
                                dataNrCellInfo.setSsRsrq((Integer)getSsRsrqObject);
                            }
                            Object getSsSinrObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsSinr");
                            if (getSsSinrObject != null) {
                                dataNrCellInfo.setSsSinr((Integer)getSsSinrObject);
                            }
                            int[] networkCapabilities = getNetworkCapabilities(context);
                            dataNrCellInfo.setDSBandwidth(networkCapabilities[0]);
                            dataNrCellInfo.setUSBandwidth(networkCapabilities[1]);
                            // The first NR entry with a signal strength object ends the walk, so
                            // LTE entries after it are not read for anchor values.
                            break;
                        }

                        // Reached only when the entry has no signal strength object; under type 0
                        // this makes later NR entries skip.
                        getLteInfo = true;
                    }
                }
            }

            // Second pass over the SignalStrength; if getMethod returns null nothing is filled
            // here and the LTE values above are still written.
            Object alwaysGetCellSignalStrengthsObject = UtilSystem.getMethod(signalStrength, "getCellSignalStrengths");

            if ((alwaysGetCellSignalStrengthsObject != null)) {
                List<?> allCellSignalStrengthsList = (List<?>) alwaysGetCellSignalStrengthsObject;
                for (Object cellSignalStrengthObject : allCellSignalStrengthsList) {
                    if (cellSignalStrengthObject instanceof CellSignalStrengthLte) {
                        CellSignalStrengthLte cellSignalStrengthLte = (CellSignalStrengthLte) cellSignalStrengthObject;
                        if (UtilCommon.isAtLeastR()) {
                            // Each LTE strength before the first NR one overwrites lteSinr; the
                            // value is divided by 10 when isAtLeastR is false.
                            lteSinr = cellSignalStrengthLte.getRssnr();
                        } else {
                            lteSinr = cellSignalStrengthLte.getRssnr() / 10;
                        }
                    }
                    else if (cellSignalStrengthObject.getClass().getName().equals(
                            "android.telephony.CellSignalStrengthNr")) {
                        Object getCsiRsrpObject = UtilSystem.getMethod(cellSignalStrengthObject, "getCsiRsrp");
                        // Only fields whose getter still returns Integer.MAX_VALUE are filled, so
                        // values from the CellInfoNr pass take priority over these.
                        if (getCsiRsrpObject != null && dataNrCellInfo.getCsiRsrp() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setCsiRsrp((Integer)getCsiRsrpObject);
                        }
                        Object getCsiRsrqObject = UtilSystem.getMethod(cellSignalStrengthObject, "getCsiRsrq");
                        if (getCsiRsrqObject != null && dataNrCellInfo.getCsiRsrq() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setCsiRsrq((Integer)getCsiRsrqObject);
                        }
                        Object getCsiSinrObject = UtilSystem.getMethod(cellSignalStrengthObject, "getCsiSinr");
                        if (getCsiSinrObject != null && dataNrCellInfo.getCsiSinr() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setCsiSinr((Integer)getCsiSinrObject);
                        }
                        Object getSsRsrpObject = UtilSystem.getMethod(cellSignalStrengthObject, "getSsRsrp");
                        if (getSsRsrpObject != null && dataNrCellInfo.getSsRsrp() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setSsRsrp((Integer)getSsRsrpObject);
                        }
                        Object getSsRsrqObject = UtilSystem.getMethod(cellSignalStrengthObject, "getSsRsrq");
                        if (getSsRsrqObject != null && dataNrCellInfo.getSsRsrq() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setSsRsrq((Integer)getSsRsrqObject);
                        }
                        Object getSsSinrObject = UtilSystem.getMethod(cellSignalStrengthObject, "getSsSinr");
                        if (getSsSinrObject != null && dataNrCellInfo.getSsSinr() == Integer.MAX_VALUE) {
                            dataNrCellInfo.setSsSinr((Integer)getSsSinrObject);
                        }
                        // Bandwidth is fetched only if neither value was set above; after one
                        // fetch they hold real values or -1, not Integer.MAX_VALUE.
                        if (dataNrCellInfo.getDSBandwidth() == Integer.MAX_VALUE
                                && dataNrCellInfo.getUSBandwidth() == Integer.MAX_VALUE) {
                            int[] networkCapabilities = getNetworkCapabilities(context);
                            dataNrCellInfo.setDSBandwidth(networkCapabilities[0]);
                            dataNrCellInfo.setUSBandwidth(networkCapabilities[1]);
                        }
                        break;
                    }
                }
            }
            dataNrCellInfo.setLteRsrp(lteRsrp);
            dataNrCellInfo.setLteRsrq(lteRsrq);
            dataNrCellInfo.setLteEnbId(lteEnbId);
            dataNrCellInfo.setLteSectorId(lteSectorId);
            dataNrCellInfo.setLtePci(ltePci);
            dataNrCellInfo.setLteFreq(lteFreq);
            dataNrCellInfo.setLteSinr(lteSinr);
        }

        DebugLog.debugLog(TAG, "end - getDataNrCellInfo(Context,SignalStrength)");
        return dataNrCellInfo;
    }

    /**
     * NR counterpart of getNeighborCell: the first registered NR entry is the serving cell, and
     * every other NR entry is listed with its registration flag, PCI and CSI and SS RSRP and RSRQ.
     * When isAtLeastQ is false, or the list is null, an empty list object is returned.
     */
    private static DataNrNeighborCellList getNrNeighborCell(List<CellInfo> cellInfoList) {
        DebugLog.debugLog(TAG, "start - getNrNeighborCell(List<CellInfo>, int)");

        DataNrNeighborCellList data = new DataNrNeighborCellList();

        if (!UtilCommon.isAtLeastQ()) {
            DebugLog.debugLog(TAG, "API level is small.");
            DebugLog.debugLog(TAG, "end - getNrNeighborCell(List<CellInfo>, int)");
            return data;
        } else {
            if (cellInfoList != null) {
                boolean servingCell = false;
                DebugLog.debugLog(TAG, "getAllCellInfo()：" + cellInfoList.toString());
                for (CellInfo cellInfo : cellInfoList) {
                    boolean neighbor = false;
                    if (cellInfo.getClass().getName().equals(
                            "android.telephony.CellInfoNr")) {
                        // A null isRegistered result counts as not registered, so such an entry is
                        // listed as a neighbor.
                        Object isRegisteredObject = UtilSystem.getMethod(cellInfo, "isRegistered");
                        boolean isRegistered = false;
                        if (isRegisteredObject != null) {
                            isRegistered = ((Boolean)isRegisteredObject).booleanValue();
                        }
                        // The first registered NR cell is the serving cell
                        if ((isRegistered == true) && (servingCell == false)) {
                            DebugLog.debugLog(TAG, "CellInfoLte ServingCell");
                            neighbor = false;
                            servingCell = true;
                        } else {
                            neighbor = true;
                        }

                        if (neighbor) {
                            DataNrNeighborCellList.DataNrNeighborCell neighborData = new DataNrNeighborCellList.DataNrNeighborCell();
                            DebugLog.debugLog(TAG, "get NeighborCell Info：" + cellInfo.toString());
                            neighborData.mRegistered = isRegistered ? 1 : 0;

                            // A getter that returns null leaves that neighbor field at its initial
                            // value.
                            Object getPciObject = UtilSystem.getMethod(UtilSystem.getMethod(cellInfo, "getCellIdentity"), "getPci");
                            if (getPciObject != null) {
                                neighborData.mPci = ((Integer)getPciObject).intValue();
                            }

                            Object cellSignalStrengthNrObject = UtilSystem.getMethod(cellInfo, "getCellSignalStrength");
                            if (cellSignalStrengthNrObject != null) {
                                Object getCsiRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrp");
                                if (getCsiRsrpObject != null) {
                                    neighborData.mCsiRsrp = ((Integer)getCsiRsrpObject).intValue();
                                }
                                Object getCsiRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getCsiRsrq");
                                if (getCsiRsrqObject != null) {
                                    neighborData.mCsiRsrq = ((Integer)getCsiRsrqObject).intValue();
                                }
                                Object getSsRsrpObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrp");
                                if (getSsRsrpObject != null) {
                                    neighborData.mSsRsrp = ((Integer)getSsRsrpObject).intValue();
                                }
                                Object getSsRsrqObject = UtilSystem.getMethod(cellSignalStrengthNrObject, "getSsRsrq");
                                if (getSsRsrqObject != null) {
                                    neighborData.mSsRsrq = ((Integer)getSsRsrqObject).intValue();
                                }
                                data.addNeighborCellList(neighborData);
                            }
                        }
                    }
                }
            } else {
                DebugLog.debugLog(TAG, "getAllCellInfoの取得失敗");
            }
        }

        DebugLog.debugLog(TAG, "end - getNrNeighborCell(List<CellInfo>, int)");
        return data;
    }

    /**
     * Get a value of the signal strength.<br>
     * From Android 10 the LTE values are taken from {@link CellSignalStrengthLte},
     * otherwise the hidden field of {@link SignalStrength} is read by reflection.
     * @param signalStrength Signal Strength.
     * @param fieldName Field name.
     * @return Value, {@link Integer#MAX_VALUE} if not obtained.
     */
    private static int getSignalStrengthField(SignalStrength signalStrength, String fieldName) {
        // Reads by reflection when the name is not one of the three LTE hidden field names, or
        // when isAtLeastQ is false; otherwise the first CellSignalStrengthLte in
        // getCellSignalStrengths() answers with getRsrp, getRsrq or getRssnr. A null
        // SignalStrength, a missing field, an access failure or no LTE entry gives
        // Integer.MAX_VALUE.
        DebugLog.debugLog(TAG, "start - getSignalStrengthField(Context, SignalStrength, String)");

        int result = Integer.MAX_VALUE;

        if (signalStrength == null) {
            DebugLog.debugLog(TAG, "end1 - getSignalStrengthField(Context, SignalStrength, String)");
            return Integer.MAX_VALUE;
        }

        // && binds tighter than ||, so this reads (not RSRP and not RSRQ and not SINR) || not
        // isAtLeastQ: on isAtLeastQ the three known names take the list path, while any other name
        // uses reflection on every version.
        if (!fieldName.equals(HIDE_FIELD_RSRP) && !fieldName.equals(HIDE_FIELD_RSRQ)
                && !fieldName.equals(HIDE_FIELD_SINR) || !UtilCommon.isAtLeastQ()) {
            Integer value;
            try {
                // getDeclaredField looks only at the runtime class itself, setAccessible opens the
                // private field, and Field.get boxes an int field into an Integer.
                Field field = signalStrength.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                value = (Integer) field.get(signalStrength);
            }
            catch (NoSuchFieldException e) {
                DebugLog.errorLog(TAG, "NoSuchFieldException", e);
                DebugLog.debugLog(TAG, "end2 - getSignalStrengthField(Context, SignalStrength, String)");
                return Integer.MAX_VALUE;
            }
            catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                DebugLog.debugLog(TAG, "end3 - getSignalStrengthField(Context, SignalStrength, String)");
                return Integer.MAX_VALUE;
            }
            catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, "IllegalAccessException", e);
                DebugLog.debugLog(TAG, "end4 - getSignalStrengthField(Context, SignalStrength, String)");
                return Integer.MAX_VALUE;
            }

            if (value != null) {
                result = value;
                DebugLog.debugLog(TAG, fieldName + "=" + value.intValue());
            }

            DebugLog.debugLog(TAG, "end - getSignalStrengthField(Context, SignalStrength, String)");
            return result;
        }

        Object cellSignalStrengthsObject = UtilSystem.getMethod(signalStrength, "getCellSignalStrengths");
        if (cellSignalStrengthsObject != null) {
            for (Object cellSignalStrengthObject : (List<?>) cellSignalStrengthsObject) {
                if (cellSignalStrengthObject instanceof CellSignalStrengthLte) {
                    CellSignalStrengthLte cellSignalStrengthLte = (CellSignalStrengthLte) cellSignalStrengthObject;
                    if (fieldName.equals(HIDE_FIELD_RSRP)) {
                        result = cellSignalStrengthLte.getRsrp();
                    }
                    else if (fieldName.equals(HIDE_FIELD_RSRQ)) {
                        result = cellSignalStrengthLte.getRsrq();
                    }
                    else {
                        // Any name reaching this else is the SINR name, so getRssnr answers it;
                        // callers scale it by 10 themselves when isAtLeastR is false.
                        result = cellSignalStrengthLte.getRssnr();
                    }
                    DebugLog.debugLog(TAG, fieldName + "=" + result);
                    break;
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getSignalStrengthField(Context, SignalStrength, String)");
        return result;
    }

    /**
     * Check whether the signal strength contains an NR signal strength.
     * @param signalStrength Signal Strength.
     * @return <code>true</code> if a CellSignalStrengthNr is found.
     */
    private static boolean is5GNetwork(SignalStrength signalStrength) {
        // Scans getCellSignalStrengths() for an entry whose class name is CellSignalStrengthNr;
        // false when isAtLeastQ is false or the SignalStrength is null.
        DebugLog.debugLog(TAG, "start - is5GNetwork(SignalStrength)");

        boolean result = false;

        if (UtilCommon.isAtLeastQ() && signalStrength != null) {
            for (CellSignalStrength cellSignalStrength : signalStrength.getCellSignalStrengths()) {
                if (cellSignalStrength.getClass().getName().equals("android.telephony.CellSignalStrengthNr")) {
                    result = true;
                    break;
                }
            }
        }

        DebugLog.debugLog(TAG, "end - is5GNetwork(SignalStrength) ret = " + result);
        return result;
    }

    /**
     * Check whether the network operator is one of {@link #MCC_MNC_AU}.
     *
     * @param context
     *         Application context.
     *
     * @return <code>true</code> : MCC+MNC matched.<br>
     *         <code>false</code> : otherwise.
     */
    public static boolean isAuNetwork(Context context) {

        // Compares the MCC+MNC string from getNetworkOperator() exactly with each MCC_MNC_AU
        // entry; a null or empty operator string matches nothing and gives false.
        boolean result = false;

        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            String mccmnc = telephonyManager.getNetworkOperator();

            for (String mccmncAu : MCC_MNC_AU) {
                if (mccmncAu.equals(mccmnc)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }


    /**
     * Get 5G connection status.<br>
     * <br>
     * 5G is treated as connected on Android 10 or later when
     * {@link #isValidSignalStrengthNr(int, int)} is true and <code>commSystem</code> is not 4.
     * @param csiRsrp CSI-RSRP.
     * @param csiRsrq CSI-RSRQ.
     * @param commSystem Communication system.
     * @return <code>true</code> 5G connection:<br>
     *         <code>false</code> 5G disconnection:
     */
    public static boolean isNrConnected(int csiRsrp, int csiRsrq, int commSystem) {
        // Combines isValidSignalStrengthNr with a check that commSystem is not 4; getCommSystem
        // passes its hdmi argument in that slot. Worked case: (-95, Integer.MAX_VALUE, 9) gives
        // true, and the same readings with commSystem 4 give false.
        boolean ret = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isValidSignalStrengthNr(csiRsrp, csiRsrq)) {
                if (commSystem != 4) {
                    ret = true;
                }
            }
        }

        DebugLog.debugLog(TAG, "isNrConnected(): " + ret);
        return ret;
    }

    /**
     * Check signal strength of 5G.<br>
     * <br>
     * On Android 10 or later, valid when either CSI-RSRP or CSI-RSRQ is neither
     * {@link Integer#MIN_VALUE} nor {@link Integer#MAX_VALUE}.
     * @param csiRsrp CSI-RSRP.
     * @param csiRsrq CSI-RSRQ.
     * @return <code>true</code> valid:<br>
     *         <code>false</code> invalid:
     */
    public static boolean isValidSignalStrengthNr(int csiRsrp, int csiRsrq) {
        // Below Build.VERSION_CODES.Q the result is false whatever the readings.
        boolean ret = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // || joins two && pairs, so one reading off both sentinels is enough: (-95,
            // Integer.MAX_VALUE) is valid, (Integer.MAX_VALUE, Integer.MIN_VALUE) is not.
            if ((csiRsrp != Integer.MIN_VALUE) && (csiRsrp != Integer.MAX_VALUE) ||
                (csiRsrq != Integer.MIN_VALUE) && (csiRsrq != Integer.MAX_VALUE)) {
                ret = true;
            }
        }

        DebugLog.debugLog(TAG, "isValidSignalStrengthNr(): " + ret);
        return ret;
    }

    /**
     * TelephonyCallback form of the anonymous listener's onDisplayInfoChanged, registered by
     * getSectorInfo on the isAtLeastS path. It writes the same shared state: the override type for
     * LTE or NR display info and Integer.MAX_VALUE otherwise, one count on the shared latch, and a
     * quit of the stored Looper.
     */
    public static class LocalTelephonyCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        @SuppressLint("NewApi")
        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {

            DebugLog.debugLog(TAG, "start - onDisplayInfoChanged(TelephonyDisplayInfo)" + " Thread name = " + Thread.currentThread().getName());

            if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                if (telephonyDisplayInfo != null) {
                    if (telephonyDisplayInfo.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE
                            || telephonyDisplayInfo.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR) {
                        setOverrideNetworkType(telephonyDisplayInfo.getOverrideNetworkType());

                        DebugLog.debugLog(TAG, "LTE Connect OverrideNetworkType = " + getOverrideNetworkType());
                    } else {
                        setOverrideNetworkType(Integer.MAX_VALUE);
                    }
                } else {
                    setOverrideNetworkType(Integer.MAX_VALUE);
                }
            }

            // The latch must exist when this runs; getSectorInfo stores it before registering the
            // callback.
            getCountDownLatch().countDown();

            // Quitting the stored Looper is what lets the getSectorInfo worker leave Looper.loop()
            // and go on to the latch wait and the update.
            if (getLooper() != null) {
                getLooper().quit();
                setLooper(null);
            }

            DebugLog.debugLog(TAG, "end - onDisplayInfoChanged(TelephonyDisplayInfo)");
        }
    }
}
