/*
 * Builds A-LOG output records from collected measurements and provides the helpers for naming,
 * sending and gating log uploads. getAlogData is the central path: it rejects positions outside a
 * fixed latitude/longitude box, derives a ten-digit mesh id with calcMeshID, copies every field of
 * the DataCollection into a new DataAlogInput, trims five time strings with cutDate, and writes
 * debug lines of both the raw and the copied values. Uploads use getLogFileName (which falls back
 * to getRandomLogSendName) and getHttpsURLConnection, and judgeSendResult then classifies the
 * response code. isEnable and isSendlogTimeEnabled decide whether collection and sending may run;
 * the HashMap getters return fresh name-to-false tables of permissions and component class names.
 * The class keeps no mutable state of its own: isSendlogTimeEnabled reads the last send time from
 * shared preferences and the stored-log count from LogIOManager.
 */
package com.android.alog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds only static constants and static methods, so callers use the class directly and an
 * instance carries nothing.
 */
class UtilModel {
    /**
     * Latitude bounds in decimal degrees; getAlogData rejects values strictly below LATITUDE_MIN
     * or strictly above LATITUDE_MAX, so both edge values are accepted.
     */
    private static final double LATITUDE_MAX = 45.55722222;
    private static final double LATITUDE_MIN = 20.42527777;
    /**
     * Random file ids are LOG_SEND_FILENAME_BASE plus nextInt(LOG_SEND_FILENAME_RANDOM_MAX + 1),
     * that is 100000 plus 0 to 899999, which always gives a six-digit number from 100000 to
     * 999999.
     */
    private static final int LOG_SEND_FILENAME_BASE = 100000;
    private static final int LOG_SEND_FILENAME_RANDOM_MAX = 899999;
    /**
     * 23 hours in milliseconds (23 × 3,600,000 = 82,800,000). Within this window after the last
     * send, isSendlogTimeEnabled applies its foreground, 15-minute and stored-count checks; once
     * it has passed, sending is allowed without them.
     */
    static final long LOG_SEND_SPAN = 82800000L;
    /**
     * 15 minutes in milliseconds (15 × 60,000 = 900,000); the minimum gap between sends while
     * still inside the 23-hour window.
     */
    private static final long LOG_SEND_SPAN_V4 = 900000L;
    /**
     * Longitude bounds in decimal degrees, compared with the same strict tests as the latitude
     * bounds, so edge values count as inside.
     */
    private static final double LONGITUDE_MAX = 153.98638888;
    private static final double LONGITUDE_MIN = 122.93361111;
    /**
     * Prefix placed at the very start of every name built by getLogFileName, before the timestamp.
     */
    private static final String SEND_LOG_OS_IDENTIFIER = "2_";
    /**
     * Minimum number of rows in alogsendtable needed to send early, that is, within 23 hours of
     * the previous send.
     */
    private static final int STORE_LOG_NUM_V4 = 1000;
    private static final String TAG = "UtilModel";

    /**
     * No state to initialise; every member is static.
     */
    public UtilModel() {}

    /**
     * mesh-IDを求める
     *
     * @return メッシュ算出結果
     */
    private static String calcMeshID(double latitude, double longitude) {
        // Builds the id from eight integer parts, each truncated by an int cast rather than
        // rounded, and concatenates them as decimal text; the box check in getAlogData keeps both
        // inputs positive. Worked example for latitude 35.0, longitude 139.5: latMinutes 2100
        // gives latH 52, lngH is 39, latRemain 20 gives latH2 4, lngMinutes 30 gives lngH2 4, and
        // both seconds remainders are 0, so the last four digits are 0 and the result is
        // 5239440000.
        DebugLog.debugLog(TAG, "start - calcMeshID(double,double) latitude = " + latitude + ", longitude = " + longitude);

        // 1次メッシュ
        double latMinutes = latitude * 60.0;
        // Latitude in minutes divided into 40-minute bands; inside the accepted box this is 30 to
        // 68, always two digits.
        String latH = String.valueOf((int) (latMinutes / 40.0));
        // Keeps only the last two integer digits of the longitude, e.g. 139.5 gives 39; inside the
        // box this is 22 to 53.
        String lngH = String.valueOf((int) (longitude % 100.0));

        // 2次メッシュ
        double latRemain = latMinutes % 40.0;
        // Splits the remaining 0 to 40 latitude minutes into 5-minute bands, one digit from 0 to
        // 7.
        String latH2 = String.valueOf((int) (latRemain / 5.0));
        // Fractional degree of longitude converted to minutes (0 to 60); the next line splits it
        // into 7.5-minute bands, one digit from 0 to 7.
        double lngMinutes = longitude % 1.0 * 60.0;
        String lngH2 = String.valueOf((int) (lngMinutes / 7.5));

        // 3次メッシュ以降
        double latSeconds = latRemain % 5.0 * 60.0;
        // latSeconds is the remainder within the 5-minute latitude band in seconds (0 to 300);
        // dividing by 30 gives one digit from 0 to 9.
        String latH3 = String.valueOf((int) (latSeconds / 30.0));
        // Remainder within the 7.5-minute longitude band in seconds (0 to 450); dividing by 45
        // below gives one digit from 0 to 9.
        double lngSeconds = lngMinutes % 7.5 * 60.0;

        // The last two parts cut the 30-second and 45-second cells into tenths (3 s and 4.5 s),
        // each a digit 0 to 9, so an in-box position always yields exactly ten characters: 2 + 2 +
        // 1 + 1 + 1 + 1 + 1 + 1.
        String strMesh = latH + lngH + latH2 + lngH2 + latH3
                + String.valueOf((int) (lngSeconds / 45.0))
                + String.valueOf((int) (latSeconds % 30.0 / 3.0))
                + String.valueOf((int) (lngSeconds % 45.0 / 4.5));

        DebugLog.debugLog(TAG, "end - calcMeshID(double,double) result = " + strMesh);
        return strMesh;
    }

    /**
     * 自動ログのブースト可否
     *
     * @param context
     * @return 常にfalse
     */
    public static boolean canBoostAutoLog(Context context) {
        // The context is not read and no condition is evaluated before the fixed result is
        // returned.
        DebugLog.debugLog(TAG, "start canBoostAutoLog(Context)");

        boolean ret = false;
        DebugLog.debugLog(TAG, "end canBoostAutoLog(Context) ret = " + ret);
        return ret;
    }

    /**
     * ログバージョンが対応しているか判定
     *
     * @return true：バージョン5
     */
    public static boolean checkLogVersion(int logVersion) {
        DebugLog.debugLog(TAG, "start - checkLogVersion() logVersion = " + logVersion);

        boolean ret = false;

        // Only the value 5 selects true; every other version, including lower ones such as 4,
        // falls to default and leaves ret false.
        switch (logVersion) {
            case 5:
                ret = true;
                break;
            default:
                break;
        }
        DebugLog.debugLog(TAG, "end - checkLogVersion() ret = " + ret);
        return ret;
    }

    /**
     * 日時を切り出す
     */
    private static String cutDate(String in) {
        DebugLog.debugLog(TAG, "start - cutDate(long) in = " + in);

        // Null and strings shorter than ten characters give null rather than a partial value, so a
        // missing or short time stays null in the Rsrv fields.
        if(null == in || in.length()<10) {
            return null;
        }
        // Keeps characters 0 to 9 only; e.g. a 19-character value keeps its first 10 characters
        // and drops the other 9.
        String ret = in.substring(0,10);

        DebugLog.debugLog(TAG, "end - cutDate(long) ret=" + ret);
        return ret;
    }


    /**
     * A-LOG用 出力データの取得
     *
     * @return A-LOGのデータ構造クラスインスタンス
     */
    public static DataAlogInput getAlogData(DataCollection mCollectionData) {
        // 国内ではmesh-IDを使用するが、国外に関しては利用しない為、国内外でそれぞれの仕様にする
        if (LATITUDE_MIN > mCollectionData.mLocationData.getLatitude() ||
                LATITUDE_MAX < mCollectionData.mLocationData.getLatitude() ||
                LONGITUDE_MIN > mCollectionData.mLocationData.getLongitude() ||
                LONGITUDE_MAX < mCollectionData.mLocationData.getLongitude()) {
            // Reached when either coordinate lies outside the box; no record is built and the
            // caller receives null, so callers must handle a null result.
            DebugLog.debugLog(TAG, "end - getAlogData(DataCollection) not internal area");
            return null;
        } else {
            String mesh_id;
            String logString;
            // The mesh id is computed once here and then used both for Rsrv8 and in the raw debug
            // line below.
            mesh_id = calcMeshID(mCollectionData.mLocationData.getLatitude(), mCollectionData.mLocationData.getLongitude());
            // A new record on each call; every setter below copies one value from the collection,
            // so the record reflects the collection as it is at this moment.
            DataAlogInput dataAlogData = new DataAlogInput();

            dataAlogData.setTerminalSDKVersion(mCollectionData.mTerminalData.getSdkVersion());
            dataAlogData.setConfigVersion(mCollectionData.mTerminalData.getParameterVersion());
            dataAlogData.setTerminalAppVersion(mCollectionData.mTerminalData.getApplicationVersion());
            dataAlogData.setTerminalModelName(mCollectionData.mTerminalData.getModelName());
            dataAlogData.setTerminalOSName(mCollectionData.mTerminalData.getOsName());
            dataAlogData.setTerminalOSVersion(mCollectionData.mTerminalData.getOsVersion());
            dataAlogData.setLogType(mCollectionData.getLogType());
            // Result, status code and the two timings are copied from the download data as they
            // are, with no unit conversion here.
            dataAlogData.setCommunicationResult(mCollectionData.mDownloadData.getResult());
            dataAlogData.setHttpStatusCode(mCollectionData.mDownloadData.getErrorCode());
            dataAlogData.setCommunicationConnectTime(mCollectionData.mDownloadData.getConnectionTime());
            dataAlogData.setCommunicationTime(mCollectionData.mDownloadData.getCommunicationTime());
            // Date and hour come from the clock at build time, not from any timestamp in the
            // collection; both use this one reading, so they cannot fall on different sides of an
            // hour change.
            long now = System.currentTimeMillis();
            dataAlogData.setDate(UtilSystem.getDateTime8Digits(now));
            dataAlogData.setHour(UtilSystem.getDateTimeHour(now));
            // The communication list supplies the start and end systems here and most radio, cell
            // and band fields below.
            dataAlogData.setStartCommSystem(mCollectionData.mCommunicationList.getStartCommSystem());
            dataAlogData.setEndCommSystem(mCollectionData.mCommunicationList.getEndCommSystem());
            dataAlogData.setTotalRxDataSize(mCollectionData.mCommunicationList.getTotalRxDataSize());
            dataAlogData.setRxTpAve(mCollectionData.mDownloadData.getRxTpAve());
            dataAlogData.setPositionMeasureMode(mCollectionData.mLocationData.getLocationMode());
            dataAlogData.setPositionGPSRecieveCount(mCollectionData.mLocationData.getGpsSatellitesCount());
            dataAlogData.setPositionGPSRecieveStrength(mCollectionData.mLocationData.getSatellitesList());
            dataAlogData.setPositionHorizontalAccuracy(mCollectionData.mLocationData.getAccuracy());
            dataAlogData.setPositionSpeed(mCollectionData.mLocationData.getSpeed());
            dataAlogData.setPositionDirection(mCollectionData.mLocationData.getBearing());
            dataAlogData.setAreaRSRP(mCollectionData.mCommunicationList.getRsrp());
            dataAlogData.setAreaRSRQ(mCollectionData.mCommunicationList.getRsrq());
            dataAlogData.setAreaSINR(mCollectionData.mCommunicationList.getSinr());
            // Neighbour values are passed on as whole arrays; the debug lines below index them 0
            // to 2, so each array needs at least three entries.
            dataAlogData.setNeighborRegistered(mCollectionData.mCommunicationList.getNeighborRegistered());
            dataAlogData.setNeighborRSRP(mCollectionData.mCommunicationList.getNeighborRSRP());
            dataAlogData.setNeighborRSRQ(mCollectionData.mCommunicationList.getNeighborRSRQ());
            dataAlogData.setNeighborPCI(mCollectionData.mCommunicationList.getNeighborPCI());
            dataAlogData.setRttErr1(mCollectionData.mDownloadData.getRttErrorCode());
            dataAlogData.setAreaTAC(mCollectionData.mCommunicationList.getTac());
            dataAlogData.setAreaeNBID(mCollectionData.mCommunicationList.getCellId());
            dataAlogData.setAreaSectorID(mCollectionData.mCommunicationList.getSectorId());
            dataAlogData.setAreaPCI(mCollectionData.mCommunicationList.getPci());
            // CPU and memory usage come from the system-resource object, which also supplies the
            // four battery fields further down.
            dataAlogData.setCpuUsed(mCollectionData.mDataSystemResource.getCpuUse());
            dataAlogData.setMemoryUsed(mCollectionData.mDataSystemResource.getMemoryUse());
            dataAlogData.setUSBandwidth(mCollectionData.mCommunicationList.getUSBandwidth());
            dataAlogData.setStartBandNum(mCollectionData.mCommunicationList.getStartBandNum());
            dataAlogData.setEndBandNum(mCollectionData.mCommunicationList.getEndBandNum());
            dataAlogData.setTerminalAppName(mCollectionData.mTerminalData.getApplicationName());
            dataAlogData.setMCC(mCollectionData.mCommunicationList.getMCC());
            dataAlogData.setMNC(mCollectionData.mCommunicationList.getMNC());
            dataAlogData.setHdFlag(mCollectionData.mCommunicationList.getHdFlag());
            dataAlogData.setPositionGPSSetting(mCollectionData.mTerminalData.getEnableGps());
            dataAlogData.setWiFiSetting(mCollectionData.mTerminalData.getEnableWiFi());
            dataAlogData.setAreaAntennaPict(mCollectionData.mCommunicationList.getAntennaPict());
            dataAlogData.setAreaRadioLink(mCollectionData.mCommunicationList.getDataActivity());
            dataAlogData.setEtcPhoneState(mCollectionData.mCommunicationList.getPhoneActivity());
            dataAlogData.setPositionPressure(mCollectionData.mPressureData.getPressure());
            dataAlogData.setPressureTrend(mCollectionData.mPressureData.getPressureTrend());
            dataAlogData.setTerminalAPN(mCollectionData.mCommunicationList.getApn());
            // The six out-of-service fields are all copied from the one DataOutOfService object,
            // keeping event, time and before/after states together.
            dataAlogData.setOutOfServiceLogRecentEvent(mCollectionData.mDataOutOfService.getRecentEvent());
            dataAlogData.setOutOfServiceLogRecentEventTime(mCollectionData.mDataOutOfService.getRecentEventTime());
            dataAlogData.setOutOfServiceLogServiceStateBefore(mCollectionData.mDataOutOfService.getServiceStateBefore());
            dataAlogData.setOutOfServiceLogServiceStateAfter(mCollectionData.mDataOutOfService.getServiceStateAfter());
            dataAlogData.setOutOfServiceLogCommSystemBefore(mCollectionData.mDataOutOfService.getCommSystemBefore());
            dataAlogData.setOutOfServiceLogCommSystemAfter(mCollectionData.mDataOutOfService.getCommSystemAfter());
            dataAlogData.setStartEarfcn(mCollectionData.mCommunicationList.getFreq());
            dataAlogData.setTlsSessionEstablishmentTime(mCollectionData.mDownloadData.getConnectEndTime());
            dataAlogData.setConnectionEstablishmentTime(mCollectionData.mDownloadData.getConnectionEstablishmentTime());
            dataAlogData.setRtt1(mCollectionData.mDownloadData.getRttTime());
            dataAlogData.setAutoLogProtocol(mCollectionData.mDownloadData.getIPVersion());
            dataAlogData.setBatteryLevel(mCollectionData.mDataSystemResource.getBatteryLevel());
            dataAlogData.setBatteryChargingStatus(mCollectionData.mDataSystemResource.getBatteryChargingStatus());
            dataAlogData.setBatteryPlugged(mCollectionData.mDataSystemResource.getBatteryPlugged());
            dataAlogData.setBatteryTemperature(mCollectionData.mDataSystemResource.getBatteryTemperature());
            dataAlogData.setSsRsrp(mCollectionData.mCommunicationList.getSsRsrp());
            dataAlogData.setSsRsrq(mCollectionData.mCommunicationList.getSsRsrq());
            dataAlogData.setSsSinr(mCollectionData.mCommunicationList.getSsSinr());
            dataAlogData.setCsiRsrp(mCollectionData.mCommunicationList.getCsiRsrp());
            dataAlogData.setCsiRsrq(mCollectionData.mCommunicationList.getCsiRsrq());
            dataAlogData.setCsiSinr(mCollectionData.mCommunicationList.getCsiSinr());
            dataAlogData.setNetworkMode(mCollectionData.mTerminalData.getNetworkMode());
            dataAlogData.setStartNrNci(mCollectionData.mCommunicationList.getNCellID());
            dataAlogData.setStartNrPci(mCollectionData.mCommunicationList.getNPCI());
            dataAlogData.setStartNrArfcn(mCollectionData.mCommunicationList.getNChNum());
            dataAlogData.setStartEstimatedCaNr(mCollectionData.mCommunicationList.getStartCellularIcon());
            dataAlogData.setEndEstimatedCaNr(mCollectionData.mCommunicationList.getEndCellularIcon());
            dataAlogData.setStartDLBandwidth(mCollectionData.mCommunicationList.getStartDSBandwidth());
            dataAlogData.setEndDLBandwidth(mCollectionData.mCommunicationList.getEndDSBandwidth());
            dataAlogData.setStartNrTac(mCollectionData.mCommunicationList.getNTAC());
            dataAlogData.setNrModeSwitch(mCollectionData.mTerminalData.getNrModeSwitch());
            // The cast to long drops the fractional part toward zero, e.g. 12.9 becomes 12 and
            // -3.7 becomes -3.
            dataAlogData.setGpsNwAltitude((long)mCollectionData.mLocationData.getAltitude());
            dataAlogData.setNrNeighborRegistered(mCollectionData.mCommunicationList.getNrNeighborRegistered());
            dataAlogData.setNrNeighborPCI(mCollectionData.mCommunicationList.getNrNeighborPCI());
            dataAlogData.setNrNeighborSsRSRP(mCollectionData.mCommunicationList.getNrNeighborSsRSRP());
            dataAlogData.setNrNeighborSsRSRQ(mCollectionData.mCommunicationList.getNrNeighborSsRSRQ());
            dataAlogData.setNrNeighborCsiRSRP(mCollectionData.mCommunicationList.getNrNeighborCsiRSRP());
            dataAlogData.setNrNeighborCsiRSRQ(mCollectionData.mCommunicationList.getNrNeighborCsiRSRQ());
            // The CA band and bandwidth lists are passed as arrays; only the debug lines format
            // them, with Arrays.toString.
            dataAlogData.setStartCaLteBands(mCollectionData.mCommunicationList.getStartCaLteBands());
            dataAlogData.setEndCaLteBands(mCollectionData.mCommunicationList.getEndCaLteBands());
            dataAlogData.setStartCaNrBands(mCollectionData.mCommunicationList.getStartCaNrBands());
            dataAlogData.setEndCaNrBands(mCollectionData.mCommunicationList.getEndCaNrBands());
            dataAlogData.setStartCaCellBandwidths(mCollectionData.mCommunicationList.getStartCaCellBandwidths());
            dataAlogData.setEndCaCellBandwidths(mCollectionData.mCommunicationList.getEndCaCellBandwidths());
            dataAlogData.setStartLteTimingAdvance(mCollectionData.mCommunicationList.getStartLteTimingAdvance());
            dataAlogData.setEndLteTimingAdvance(mCollectionData.mCommunicationList.getEndLteTimingAdvance());
            dataAlogData.setStartNrTimingAdvance(mCollectionData.mCommunicationList.getStartNrTimingAdvance());
            dataAlogData.setEndNrTimingAdvance(mCollectionData.mCommunicationList.getEndNrTimingAdvance());
            dataAlogData.setGidLevel1(mCollectionData.mCommunicationList.getGidLevel1());
            // Rsrv8 holds the ten-digit mesh id from calcMeshID.
            dataAlogData.setRsrv8(mesh_id);
            // Rsrv9 to Rsrv13 keep only the first ten characters of each time string, or null when
            // a string is null or shorter than ten characters.
            dataAlogData.setRsrv9(cutDate(mCollectionData.mLocationData.getTime()));
            dataAlogData.setRsrv10(cutDate(mCollectionData.mCommunicationList.getStartDatetime()));
            dataAlogData.setRsrv11(cutDate(mCollectionData.mDownloadData.getEndDownloadTime()));
            dataAlogData.setRsrv12(cutDate(mCollectionData.mLocationData.getPosisioningStartTime()));
            dataAlogData.setRsrv13(cutDate(mCollectionData.mLocationData.getPosisioningEndTime()));

            // Debug-only header naming the columns of the two body lines that follow; it has no
            // effect on the returned record.
            DebugLog.debugLog(TAG, "header," +
                    "SDKバージョン,"+
                    "カタログバージョン,"+
                    "ベースアプリバージョン,"+
                    "機種名,"+
                    "OS名,"+
                    "OSバージョン,"+
                    "ログタイプ,"+
                    "通信結果,"+
                    "HTTPステータスコード,"+
                    "接続時間,"+
                    "通信時間,"+
                    "日付,"+
                    "時間帯,"+
                    "通信システム(開始時),"+
                    "通信システム(終了時),"+
                    "総データサイズ（下り）,"+
                    "下りTP(ave),"+
                    "測位モード,"+
                    "捕捉衛星数,"+
                    "捕捉衛星最大S/N値,"+
                    "ACCURACY（H）,"+
                    "速度,"+
                    "方位,"+
                    "RSRP(ave),"+
                    "RSRQ(ave),"+
                    "SINR(ave),"+
                    "N1 - Registered,"+
                    "N1 - PCI,"+
                    "N2 - Registered,"+
                    "N2 - PCI,"+
                    "RTT1エラー,"+
                    "TAC（開始）,"+
                    "eNBID（終了）,"+
                    "SectorID（終了）,"+
                    "PCI（終了）,"+
                    "CPU,"+
                    "Mem,"+
                    "UstreamBandwidth,"+
                    "N1-RSRP,"+
                    "N1-RSRQ,"+
                    "rsrv13,"+
                    "rsrv14,"+
                    "アプリ名,"+
                    "N2-RSRP,"+
                    "N2-RSRQ,"+
                    "," +
                    "国コード,"+
                    "事業者コード,"+
                    "HDフラグ,"+
                    "GPS測位設定,"+
                    "Wi-Fi設定,"+
                    "AntennaPict,"+
                    "無線リンク確立情報," +
                    "音声通話状態," +
                    "気圧," +
                    "気圧回帰トレンド," +
                    "APN," +
                    "発生イベント," +
                    "イベント発生後経過時間," +
                    "ServiceState（検出前）," +
                    "ServiceState （検出後）," +
                    "通信システム（検出前）," +
                    "通信システム（検出後）," +
                    "EARFCN（開始）," +
                    "TLSセッション確立時刻," +
                    "通信確立時間," +
                    "RTT," +
                    "自動測定プロトコル," +
                    "電池残量," +
                    "充電中情報," +
                    "充電方法," +
                    "電池温度," +
                    "SS_RSRP(ave)," +
                    "SS_RSRQ(ave)," +
                    "SS_SINR(ave)," +
                    "CSI_RSRP(ave)," +
                    "CSI_RSRQ(ave)," +
                    "CSI_SINR(ave)," +
                    "ネットワークモード情報," +
                    "5G_NCI（開始）," +
                    "5G_PCI（開始）," +
                    "5G_ARFCN（開始）," +
                    "CA_NR推定(開始)," +
                    "CA_NR推定(終了)," +
                    "DL_Bandwidth推定（開始）," +
                    "DL_Bandwidth推定（終了）," +
                    "5GTAC," +
                    "5G SAスイッチ設定," +
                    "GPS_NW高度," +
                    "N3-Registered," +
                    "N3-PCI," +
                    "N3-RSRP," +
                    "N3-RSRQ,"+
                    "NR N1 - Registered," +
                    "NR N1 - PCI," +
                    "NR N1 - CSI RSRP," +
                    "NR N1 - CSI RSRQ," +
                    "NR N1 - SS RSRP," +
                    "NR N1 - SS RSRQ," +
                    "NR N2 - Registered," +
                    "NR N2 - PCI," +
                    "NR N2 - CSI RSRP," +
                    "NR N2 - CSI RSRQ," +
                    "NR N2 - SS RSRP," +
                    "NR N2 - SS RSRQ," +
                    "NR N3 - Registered," +
                    "NR N3 - PCI," +
                    "NR N3 - CSI RSRP," +
                    "NR N3 - CSI RSRQ," +
                    "NR N3 - SS RSRP," +
                    "NR N3 - SS RSRQ," +
                    "LTE CA Bandリスト(開始)," +
                    "LTE CA Bandリスト(終了)," +
                    "NR CA Bandリスト(開始)," +
                    "NR CA Bandリスト(終了)," +
                    "CA Band Widthリスト(開始)," +
                    "CA Band Widthリスト(終了)," +
                    "LTE Timing Advance(開始)," +
                    "LTE Timing Advance(終了)," +
                    "NR Timing Advance(開始)," +
                    "NR Timing Advance(終了)," +
                    "SIM GID1," +
                    "Rsrv8," +
                    "Rsrv9," +
                    "Rsrv10," +
                    "Rsrv11," +
                    "Rsrv12," +
                    "Rsrv13");

            // First body line dumps values straight from the collection; unlike the second line it
            // has no date or hour columns and prints the five time strings untrimmed, so comparing
            // the two lines shows what the copy changed.
            logString = "V4body(mCollectionData),"
                    + mCollectionData.mTerminalData.getSdkVersion() + ","
                    + mCollectionData.mTerminalData.getParameterVersion() + ","
                    + mCollectionData.mTerminalData.getApplicationVersion() + ","
                    + mCollectionData.mTerminalData.getModelName() + ","
                    + mCollectionData.mTerminalData.getOsName() + ","
                    + mCollectionData.mTerminalData.getOsVersion() + ","
                    + mCollectionData.getLogType() + ","
                    + mCollectionData.mDownloadData.getResult() + ","
                    + mCollectionData.mDownloadData.getErrorCode() + ","
                    + mCollectionData.mDownloadData.getConnectionTime() + ","
                    + mCollectionData.mDownloadData.getCommunicationTime() + ","
                    + mCollectionData.mCommunicationList.getStartCommSystem() + ","
                    + mCollectionData.mCommunicationList.getEndCommSystem() + ","
                    + mCollectionData.mCommunicationList.getTotalRxDataSize() + ","
                    + mCollectionData.mDownloadData.getRxTpAve() + ","
                    + mCollectionData.mLocationData.getLocationMode() + ","
                    + mCollectionData.mLocationData.getGpsSatellitesCount() + ","
                    + mCollectionData.mLocationData.getSatellitesList() + ","
                    + mCollectionData.mLocationData.getAccuracy() + ","
                    + mCollectionData.mLocationData.getSpeed() + ","
                    + mCollectionData.mLocationData.getBearing() + ","
                    + mCollectionData.mCommunicationList.getRsrp() + ","
                    + mCollectionData.mCommunicationList.getRsrq() + ","
                    + mCollectionData.mCommunicationList.getSinr() + ","
                    + mCollectionData.mCommunicationList.getNeighborRegistered()[0] + ","
                    + mCollectionData.mCommunicationList.getNeighborPCI()[0] + ","
                    + mCollectionData.mCommunicationList.getNeighborRegistered()[1] + ","
                    + mCollectionData.mCommunicationList.getNeighborPCI()[1] + ","
                    + mCollectionData.mDownloadData.getRttErrorCode() + ","
                    + mCollectionData.mCommunicationList.getTac() + ","
                    + mCollectionData.mCommunicationList.getCellId() + ","
                    + mCollectionData.mCommunicationList.getSectorId() + ","
                    + mCollectionData.mCommunicationList.getPci() + ","
                    + mCollectionData.mDataSystemResource.getCpuUse() + ","
                    + mCollectionData.mDataSystemResource.getMemoryUse() + ","
                    + mCollectionData.mCommunicationList.getUSBandwidth() + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRP()[0] + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRQ()[0] + ","
                    + mCollectionData.mCommunicationList.getStartBandNum() + ","
                    + mCollectionData.mCommunicationList.getEndBandNum() + ","
                    + mCollectionData.mTerminalData.getApplicationName() + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRP()[1] + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRQ()[1] + ","
                    + mCollectionData.mCommunicationList.getMCC() + ","
                    + mCollectionData.mCommunicationList.getMNC() + ","
                    + mCollectionData.mCommunicationList.getHdFlag() + ","
                    + mCollectionData.mTerminalData.getEnableGps() + ","
                    + mCollectionData.mTerminalData.getEnableWiFi() + ","
                    + mCollectionData.mCommunicationList.getAntennaPict() + ","
                    + mCollectionData.mCommunicationList.getDataActivity() + ","
                    + mCollectionData.mCommunicationList.getPhoneActivity() + ","
                    + mCollectionData.mPressureData.getPressure() + ","
                    + mCollectionData.mPressureData.getPressureTrend() + ","
                    + mCollectionData.mCommunicationList.getApn() + ","
                    + mCollectionData.mDataOutOfService.getRecentEvent() + ","
                    + mCollectionData.mDataOutOfService.getRecentEventTime() + ","
                    + mCollectionData.mDataOutOfService.getServiceStateBefore() + ","
                    + mCollectionData.mDataOutOfService.getServiceStateAfter() + ","
                    + mCollectionData.mDataOutOfService.getCommSystemBefore() + ","
                    + mCollectionData.mDataOutOfService.getCommSystemAfter() + ","
                    + mCollectionData.mCommunicationList.getFreq() + ","
                    + mCollectionData.mDownloadData.getConnectEndTime() + ","
                    + mCollectionData.mDownloadData.getConnectionEstablishmentTime() + ","
                    + mCollectionData.mDownloadData.getRttTime() + ","
                    + mCollectionData.mDownloadData.getIPVersion() + ","
                    + mCollectionData.mDataSystemResource.getBatteryLevel() + ","
                    + mCollectionData.mDataSystemResource.getBatteryChargingStatus() + ","
                    + mCollectionData.mDataSystemResource.getBatteryPlugged() + ","
                    + mCollectionData.mDataSystemResource.getBatteryTemperature() + ","
                    + mCollectionData.mCommunicationList.getSsRsrp() + ","
                    + mCollectionData.mCommunicationList.getSsRsrq() + ","
                    + mCollectionData.mCommunicationList.getSsSinr() + ","
                    + mCollectionData.mCommunicationList.getCsiRsrp() + ","
                    + mCollectionData.mCommunicationList.getCsiRsrq() + ","
                    + mCollectionData.mCommunicationList.getCsiSinr() + ","
                    + mCollectionData.mTerminalData.getNetworkMode() + ","
                    + mCollectionData.mCommunicationList.getNCellID() + ","
                    + mCollectionData.mCommunicationList.getNPCI() + ","
                    + mCollectionData.mCommunicationList.getNChNum() + ","
                    + mCollectionData.mCommunicationList.getStartCellularIcon() + ","
                    + mCollectionData.mCommunicationList.getEndCellularIcon() + ","
                    + mCollectionData.mCommunicationList.getStartDSBandwidth() + ","
                    + mCollectionData.mCommunicationList.getEndDSBandwidth() + ","
                    + mCollectionData.mCommunicationList.getNTAC() + ","
                    + mCollectionData.mTerminalData.getNrModeSwitch() + ","
                    + (long)mCollectionData.mLocationData.getAltitude() + ","
                    + mCollectionData.mCommunicationList.getNeighborRegistered()[2] + ","
                    + mCollectionData.mCommunicationList.getNeighborPCI()[2] + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRP()[2] + ","
                    + mCollectionData.mCommunicationList.getNeighborRSRQ()[2];


            // Appends six values for each of three NR neighbours, in the order registered, PCI,
            // CSI RSRP, CSI RSRQ, SS RSRP, SS RSRQ, so each NR neighbour array needs at least
            // three entries.
            for (int i = 0; i < 3; i++) {
                logString += "," + mCollectionData.mCommunicationList.getNrNeighborRegistered()[i] + ","
                          +  mCollectionData.mCommunicationList.getNrNeighborPCI()[i] + ","
                          + mCollectionData.mCommunicationList.getNrNeighborCsiRSRP()[i] + ","
                          + mCollectionData.mCommunicationList.getNrNeighborCsiRSRQ()[i] + ","
                          + mCollectionData.mCommunicationList.getNrNeighborSsRSRP()[i] + ","
                          + mCollectionData.mCommunicationList.getNrNeighborSsRSRQ()[i];
            }

            // Arrays.toString renders each CA list as bracketed, comma-separated text such as [1,
            // 3], and a null array as null.
            logString += ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getStartCaLteBands()) + ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getEndCaLteBands()) + ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getStartCaNrBands()) + ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getEndCaNrBands()) + ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getStartCaCellBandwidths()) + ","
                    + Arrays.toString(mCollectionData.mCommunicationList.getEndCaCellBandwidths()) + ","
                    + mCollectionData.mCommunicationList.getStartLteTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getEndLteTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getStartNrTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getEndNrTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getGidLevel1() + ","
                    + mesh_id + ","
                    + mCollectionData.mLocationData.getTime() + ","
                    + mCollectionData.mCommunicationList.getStartDatetime() + ","
                    + mCollectionData.mDownloadData.getEndDownloadTime() + ","
                    + mCollectionData.mLocationData.getPosisioningStartTime() + ","
                    + mCollectionData.mLocationData.getPosisioningEndTime();
            // The string goes only to DebugLog; nothing from it is stored or returned.
            DebugLog.debugLog(TAG, logString);

            // Second body line reads the values back from the built record, so a setter that
            // converts or drops a value appears as a difference from the first line.
            logString = "V4body(aLogData)       ,"
                    + dataAlogData.getTerminalSDKVersion() + ","
                    + dataAlogData.getConfigVersion() + ","
                    + dataAlogData.getTerminalAppVersion() + ","
                    + dataAlogData.getTerminalModelName() + ","
                    + dataAlogData.getTerminalOSName() + ","
                    + dataAlogData.getTerminalOSVersion() + ","
                    + dataAlogData.getLogType() + ","
                    + dataAlogData.getCommunicationResult() + ","
                    + dataAlogData.getHttpStatusCode() + ","
                    + dataAlogData.getCommunicationConnectTime() + ","
                    + dataAlogData.getCommunicationTime() + ","
                    + dataAlogData.getDate() + ","
                    + dataAlogData.getHour() + ","
                    + dataAlogData.getStartCommSystem() + ","
                    + dataAlogData.getEndCommSystem() + ","
                    + dataAlogData.getTotalRxDataSize() + ","
                    + dataAlogData.getRxTpAve() + ","
                    + dataAlogData.getPositionMeasureMode() + ","
                    + dataAlogData.getPositionGPSRecieveCount() + ","
                    + dataAlogData.getPositionGPSRecieveStrength() + ","
                    + dataAlogData.getPositionHorizontalAccuracy() + ","
                    + dataAlogData.getPositionSpeed() + ","
                    + dataAlogData.getPositionDirection() + ","
                    + dataAlogData.getAreaRSRP() + ","
                    + dataAlogData.getAreaRSRQ() + ","
                    + dataAlogData.getAreaSINR() + ","
                    + dataAlogData.getNeighborRegistered()[0] + ","
                    + dataAlogData.getNeighborPCI()[0] + ","
                    + dataAlogData.getNeighborRegistered()[1] + ","
                    + dataAlogData.getNeighborPCI()[1] + ","
                    + dataAlogData.getRttErr1() + ","
                    + dataAlogData.getAreaTAC() + ","
                    + dataAlogData.getAreaeNBID() + ","
                    + dataAlogData.getAreaSectorID() + ","
                    + dataAlogData.getAreaPCI() + ","
                    + dataAlogData.getCpuUsed() + ","
                    + dataAlogData.getMemoryUsed() + ","
                    + dataAlogData.getUSBandwidth() + ","
                    + dataAlogData.getNeighborRSRP()[0] + ","
                    + dataAlogData.getNeighborRSRQ()[0] + ","
                    + dataAlogData.getStartBandNum() + ","
                    + dataAlogData.getEndBandNum() + ","
                    + dataAlogData.getTerminalAppName() + ","
                    + dataAlogData.getNeighborRSRP()[1] + ","
                    + dataAlogData.getNeighborRSRQ()[1] + ","
                    + dataAlogData.getMCC() + ","
                    + dataAlogData.getMNC() + ","
                    + dataAlogData.getHdFlag() + ","
                    + dataAlogData.getPositionGPSSetting() + ","
                    + dataAlogData.getWiFiSetting() + ","
                    + dataAlogData.getAreaAntennaPict() + ","
                    + dataAlogData.getAreaRadioLink() + ","
                    + dataAlogData.getEtcPhoneState() + ","
                    + dataAlogData.getPositionPressure() + ","
                    + dataAlogData.getPressureTrend() + ","
                    + dataAlogData.getTerminalAPN() + ","
                    + dataAlogData.getOutOfServiceLogRecentEvent() + ","
                    + dataAlogData.getOutOfServiceLogRecentEventTime() + ","
                    + dataAlogData.getOutOfServiceLogServiceStateBefore() + ","
                    + dataAlogData.getOutOfServiceLogServiceStateAfter() + ","
                    + dataAlogData.getOutOfServiceLogCommSystemBefore() + ","
                    + dataAlogData.getOutOfServiceLogCommSystemAfter() + ","
                    + dataAlogData.getStartEarfcn() + ","
                    + dataAlogData.getTlsSessionEstablishmentTime() + ","
                    + dataAlogData.getConnectionEstablishmentTime() + ","
                    + dataAlogData.getRtt1() + ","
                    + dataAlogData.getAutoLogProtocol() + ","
                    + dataAlogData.getBatteryLevel() + ","
                    + dataAlogData.getBatteryChargingStatus() + ","
                    + dataAlogData.getBatteryPlugged() + ","
                    + dataAlogData.getBatteryTemperature() + ","
                    + dataAlogData.getSsRsrp() + ","
                    + dataAlogData.getSsRsrq() + ","
                    + dataAlogData.getSsSinr() + ","
                    + dataAlogData.getCsiRsrp() + ","
                    + dataAlogData.getCsiRsrq() + ","
                    + dataAlogData.getCsiSinr() + ","
                    + dataAlogData.getNetworkMode() + ","
                    + dataAlogData.getStartNrNci() + ","
                    + dataAlogData.getStartNrPci() + ","
                    + dataAlogData.getStartNrArfcn() + ","
                    + dataAlogData.getStartEstimatedCaNr() + ","
                    + dataAlogData.getEndEstimatedCaNr() + ","
                    + dataAlogData.getStartDLBandwidth() + ","
                    + dataAlogData.getEndDLBandwidth() + ","
                    + dataAlogData.getStartNrTac() + ","
                    + dataAlogData.getNrModeSwitch() + ","
                    + dataAlogData.getGpsNwAltitude() + ","
                    + dataAlogData.getNeighborRegistered()[2] + ","
                    + dataAlogData.getNeighborPCI()[2] + ","
                    + dataAlogData.getNeighborRSRP()[2] + ","
                    + dataAlogData.getNeighborRSRQ()[2];

            // Same three-neighbour, six-value layout as the raw line, read from the record's
            // arrays, which also need at least three entries.
            for (int i = 0; i < 3; i++) {
                logString += "," + dataAlogData.getNrNeighborRegistered()[i] + ","
                        +  dataAlogData.getNrNeighborPCI()[i] + ","
                        + dataAlogData.getNrNeighborCsiRSRP()[i] + ","
                        + dataAlogData.getNrNeighborCsiRSRQ()[i] + ","
                        + dataAlogData.getNrNeighborSsRSRP()[i] + ","
                        + dataAlogData.getNrNeighborSsRSRQ()[i];
            }

            // The four timing-advance values and the GID1 are read from the collection here rather
            // than from the record; the Rsrv values come from the record, so they show the trimmed
            // times.
            logString += ","
                    + Arrays.toString(dataAlogData.getStartCaLteBands()) + ","
                    + Arrays.toString(dataAlogData.getEndCaLteBands()) + ","
                    + Arrays.toString(dataAlogData.getStartCaNrBands()) + ","
                    + Arrays.toString(dataAlogData.getEndCaNrBands()) + ","
                    + Arrays.toString(dataAlogData.getStartCaCellBandwidths()) + ","
                    + Arrays.toString(dataAlogData.getEndCaCellBandwidths()) + ","
                    + mCollectionData.mCommunicationList.getStartLteTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getEndLteTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getStartNrTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getEndNrTimingAdvance() + ","
                    + mCollectionData.mCommunicationList.getGidLevel1() + ","
                    + dataAlogData.getRsrv8() + ","
                    + dataAlogData.getRsrv9() + ","
                    + dataAlogData.getRsrv10() + ","
                    + dataAlogData.getRsrv11() + ","
                    + dataAlogData.getRsrv12() + ","
                    + dataAlogData.getRsrv13();

            DebugLog.debugLog(TAG, logString);
            // The record is the only output; both debug strings are discarded after logging.
            return dataAlogData;
        }
    }

    // Getter
    /**
     * 暗号化用Cipherクラスのインスタンスの取得
     *
     * @return Cipherクラス
     */
    public static Cipher getCipher() {
        DebugLog.debugLog(TAG, "start - getCipher()");
        // All cipher setup is left to UtilEncryptedData with a fixed argument, and whatever it
        // returns is passed back unchanged.
        Cipher cipher = UtilEncryptedData.getCipher("RV0YGSL62");
        DebugLog.debugLog(TAG, "end - getCipher()");
        return cipher;
    }

    // その他
    public static HttpsURLConnection getHttpsURLConnection(Context context, String path, int timeoutInMillis) {

        DebugLog.debugLog(TAG, "start - getHttpsURLConnection(Context,String,int)");
        URL url;
        try {
            // The base address comes from UtilEncryptedData; null ends the method before any URL
            // or connection exists.
            String strUrl = UtilEncryptedData.getDecServerInfo(context);

            if (strUrl == null) {
                DebugLog.debugLog(TAG, "end - URL null - getHttpsURLConnection(Context,String,int)");
                return null;
            }

            // Base and path are joined with exactly one slash, e.g. base B and path p become B/p;
            // a base ending in a slash would give two.
            strUrl = strUrl + "/" + path;
            url = new URL(strUrl);

            // The full URL, path included, is written to the debug log.
            DebugLog.debugLog(TAG, "url = " + url.toString());
        } catch (MalformedURLException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - MalformedURLException - getHttpsURLConnection(Context,String,int)");
            // A combined address that is not a valid URL also returns null, with no connection
            // object created.
            return null;
        }

        HttpsURLConnection connection;
        try {
            // openConnection only creates the object; no network traffic happens until the caller
            // connects or writes. The cast needs the base address to use the https scheme.
            connection = (HttpsURLConnection) url.openConnection();
            // The custom factory's constructor can throw NoSuchAlgorithmException or
            // KeyManagementException, caught below; it has to be set before the connection is made
            // to take effect.
            SSLSocketFactory socketFactory = new AlogSSLSocketFactory();
            connection.setSSLSocketFactory(socketFactory);
            // Only the connect timeout is set from timeoutInMillis; no read timeout is applied
            // here.
            connection.setConnectTimeout(timeoutInMillis);

            String apiKey = UtilEncryptedData.getDecAPIKey(context);
            // The x-api-key header is added only for a non-empty key, so a missing key still
            // yields a connection, just without that header.
            if (!TextUtils.isEmpty(apiKey)) {
                DebugLog.debugLog(TAG, "set API Key");
                connection.setRequestProperty("x-api-key", apiKey);
            }

            // These settings have to be made before connecting: doOutput allows a request body,
            // PUT is the method, and chunked mode with 0 lets the library use its default chunk
            // size, so the body length need not be known in advance.
            connection.setDoOutput(true);
            connection.setRequestMethod("PUT");
            connection.setChunkedStreamingMode(0);
        } catch (IOException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - IOException - getHttpsURLConnection(Context,String,int)");
            // Any failure while configuring gives null, so callers must check for null before
            // writing.
            return null;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException or KeyManagementException - getHttpsURLConnection(Context,String,int)");
            return null;
        }

        DebugLog.debugLog(TAG, "end - getHttpsURLConnection(Context,String,int)");
        // Returned unconnected; the caller writes the body, reads the response code and
        // disconnects.
        return connection;
    }

    /**
     * Builds a send-file name of the form 2_, then a 17-digit timestamp, then _ and an id, where
     * the id is the stored user identifier or else a six-digit number from getRandomLogSendName;
     * the result is null only when both are empty.
     */
    public static String getLogFileName(Context context) {
        Calendar calendar = Calendar.getInstance();
        // yyyyMMddHHmmssSSS yields 17 digits down to milliseconds; the zone is fixed to
        // Asia/Tokyo, so the name does not depend on the device's own zone setting.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN);
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String logTime = dateFormat.format(calendar.getTime());

        // A non-empty stored identifier always takes precedence, so names from one install share
        // the same suffix.
        String logFile = UtilSharedPreferences.getUserIdentifier(context);
        if (TextUtils.isEmpty(logFile)) {
            // Fallback id; it is empty only when no UUID was available, which ends the method with
            // null.
            logFile = getRandomLogSendName();

            if (TextUtils.isEmpty(logFile)) {
                DebugLog.debugLog(TAG, "Log File Name Error ");
                return null;
            }
        }
        // Because the timestamp has a fixed width of 17 digits and follows the fixed prefix, names
        // with the same id sort by creation time as plain text.
        logFile = SEND_LOG_OS_IDENTIFIER + logTime + "_" + logFile;
        return logFile;
    }

    /**
     * Each call returns a new map of five permission names, each set to false; the double-brace
     * form creates an anonymous HashMap subclass that is filled in its initializer.
     */
    public static HashMap<String, Boolean> getPermissionHashMap() {
        return new HashMap<String, Boolean>() {
            {
                put("android.permission.ACCESS_WIFI_STATE", false);
                put("android.permission.ACCESS_FINE_LOCATION", false);
                put("android.permission.ACCESS_NETWORK_STATE", false);
                put("android.permission.INTERNET", false);
                put("android.permission.RECEIVE_BOOT_COMPLETED", false);
            }
        };
    }

    /**
     * New single-entry map holding the provider class name with the value false.
     */
    public static HashMap<String, Boolean> getProviderHashMap() {
        return new HashMap<String, Boolean>() {
            {
                put("com.android.alog.AlogProvider", false);
            }
        };
    }

    // Private
    private static String getRandomLogSendName() {
        DebugLog.debugLog(TAG, "start - getRandomLogSendName()");

        // A null UUID yields the empty string, which getLogFileName treats as failure.
        UUID uniqID = UtilSystem.getUuid();
        if (uniqID == null) {
            String ret = "";
            DebugLog.debugLog(TAG, "end - uuid null - getRandomLogSendName() ");
            return ret;
        }

        // Seeding Random with the UUID's hash makes the result deterministic: the same UUID always
        // gives the same number. The int hash is widened to long, so at most 2^32 distinct seeds
        // occur.
        long id = uniqID.hashCode();
        Random r = new Random(id);
        // nextInt(900000) returns 0 to 899999, so rand lies from 100000 to 999999; e.g. a draw of
        // 23456 gives 123456.
        int rand = LOG_SEND_FILENAME_BASE + r.nextInt(LOG_SEND_FILENAME_RANDOM_MAX + 1);

        DebugLog.debugLog(TAG, "end - getRandomLogSendName() ret=" + rand);
        // Decimal text of rand, always six characters long.
        return Integer.valueOf(rand).toString();
    }

    /**
     * New map of the four receiver class names, each set to false.
     */
    public static HashMap<String, Boolean> getReceiverHashMap() {
        return new HashMap<String, Boolean>() {
            {
                put("com.android.alog.ReceiverAlarm", false);
                put("com.android.alog.ReceiverApplicationUpdate", false);
                put("com.android.alog.ReceiverServiceStart", false);
                put("com.android.alog.ReceiverEvent", false);
            }
        };
    }

    /**
     * Explicit Intent aimed at the ReceiverAlarm class; no action or extras are set.
     */
    public static Intent getReceiverIntent(Context context) {
        return new Intent(context, ReceiverAlarm.class);
    }

    public static HashMap<String, Boolean> getServiceHashMap() {
        return new HashMap<String, Boolean>() {
            {
                put("com.android.alog.ServiceStateManagement", false);
                put("com.android.alog.AlogJobService", false);
            }
        };
    }

    /**
     * Returns the constant 2 on every call; no condition is evaluated.
     */
    public static int getServiceStickyMode() {
        return 2;
    }

    /**
     * 有効/無効判断
     *
     * @param context
     * @param setMode            有効無効モード（1：有効）
     * @param isForegroundFromSdk 開発者からのログ収集開始
     * @return true：ログ収集実施可 false：ログ収集実施不可
     */
    public static boolean isEnable(Context context, int setMode, boolean isForegroundFromSdk) {
        DebugLog.debugLog(TAG, "start - isEnable(Context,int,boolean)");

        boolean ret = false;
        // Only mode 1 enables; 0, negatives and any other value leave ret false, and a false ret
        // is returned without the foreground-service query.
        if (setMode == 1) {
            ret = true;// enable
        }

        // When UtilCommon.isAtLeastQ() holds and collection was not started by the SDK caller in
        // the foreground, a running foreground service is also required; otherwise the mode alone
        // decides.
        if (UtilCommon.isAtLeastQ() && !isForegroundFromSdk) {
            // ret is tested first so a disabled mode never triggers the service query. Example:
            // mode 1, isAtLeastQ true, isForegroundFromSdk false and no foreground service gives
            // false; the same case with a foreground service gives true.
            if (ret && !UtilCommon.isForegroundService(context)) {
                DebugLog.infoLog(TAG, "ログ収集不可：Android10.0以上かつ、アプリBGでFGサービス起動していない");
                return false;
            }
        }
        DebugLog.debugLog(TAG, "end - isEnable(Context,int,boolean) ret = " + ret);
        return ret;
    }

    /**
     * 前回ログ送信から23時間未経過の場合、アプリがバックグラウンド、
     * 前回ログ送信から15分未経過、またはログの保存件数が1000件未満であればfalseを返す
     *
     * @param context
     * @return true:ログ送信可 / false:不可
     */
    public static boolean isSendlogTimeEnabled(Context context) {
        long curTime;
        // Time of the last send in milliseconds from shared preferences; 0 means no send is
        // recorded, and sending is then allowed at once.
        long beforeCrrentTime = UtilSharedPreferencesBase.getLogSendTime(context);

        DebugLog.debugLog(TAG, "before sendlog Time = " + UtilSystem.getDateTime2(beforeCrrentTime));

        if (beforeCrrentTime != 0) {
            // 前回ログ送信から23時間未経過
            if (System.currentTimeMillis() < (beforeCrrentTime + LOG_SEND_SPAN)) {
                // Inside the 23-hour window the checks run in the order background, 15-minute gap,
                // stored count, and the first one that fails returns false; a background app may
                // not send early at all.
                if (!UtilCommon.isForeGround(context)) {
                    DebugLog.infoLog(TAG, "end - ログ送信不可 前回ログ送信から23時間未経過かつアプリがバックグラウンド - isSendlogTimeEnabled(Context)");
                    return false;
                }

                // 前回ログ送信から15分未経過か判定(15分未満がTRUE)
                if (System.currentTimeMillis() < (beforeCrrentTime + LOG_SEND_SPAN_V4)) {
                    // Also reached when the device clock is earlier than the stored time, because
                    // both window comparisons then hold.
                    DebugLog.infoLog(TAG, "end - ログ送信不可 前回ログ送信から23時間未経過で更に15分未経過 - isSendlogTimeEnabled(Context)");
                    return false;
                }

                // ログの保存件数が1000件未満か
                curTime = LogIOManager.getLogIOManager().getStoreLogsNum(context, "alogsendtable");

                // curTime holds a row count despite its name. Example: last send 20 minutes ago
                // with the app in the foreground: 1,200 stored rows allow sending, while 999 rows
                // return false.
                if (curTime < STORE_LOG_NUM_V4) {
                    DebugLog.infoLog(TAG, "end - ログ送信不可 前回ログ送信から23時間未経過かつログ保存件数が1000件未満 - isSendlogTimeEnabled(Context)");
                    return false;
                }
            }
        }
        // Reached when no send is recorded, when 23 hours or more have passed, or when all three
        // early-send checks pass.
        return true;
    }

    /**
     * 停止条件を満たしているかを判断する。
     *
     * @param mode
     * @return 常にfalse
     */
    public static boolean isServiceStop(int mode) {

        // mode is not read and no stop condition is checked.
        return false;
    }

    /**
     * 結果判定
     *
     * @param result HTTPステータスコード
     * @return true：成功（201） false：失敗
     */
    public static boolean judgeSendResult(int result) {
        // Only 201 Created counts as success; 200 OK, 204 No Content and every other code give
        // false.
        return result == HttpURLConnection.HTTP_CREATED;
    }
}
