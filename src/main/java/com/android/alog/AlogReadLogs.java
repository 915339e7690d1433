/*
 * Turns a list of DataAlogOutput records into comma-separated text: a fixed header line of column
 * names, then one line per record taken from that record's own getLog(). The constructor hands in
 * the list once, and every method shares it. getLog() emits every non-null record, while
 * getLog(List) emits only records whose getLogID() matches the given IDs, found one by one through
 * getAlog. getLogIDList() supplies IDs a caller can pass back into getLog(List). Both getLog
 * methods return null rather than a header with no rows when no record line is produced.
 */
package com.android.alog;

import java.util.ArrayList;
import java.util.List;


/**
 * <p>ログを出力用にフォーマットするクラス。
 */
public class AlogReadLogs {
    private static final String TAG = "AlogReadLogs";
    /**
     * The caller's list is kept by reference, not copied, so changes made to it after construction
     * show up in later calls; it may be null, and each method checks for that.
     */
    List<DataAlogOutput> mAlogs;

    public AlogReadLogs(List<DataAlogOutput> result) {
        mAlogs = result;
    }

    /**
     * Walks the list in order and appends each record's line plus a newline, skipping null
     * elements; for a list [a, null, b] the result is the header, then a's line, then b's line.
     */
    public String getLog() {
        DebugLog.infoLog(TAG, "getLog all start");

        if (mAlogs == null) {
            DebugLog.debugLog(TAG, "getLog all end null check");
            return null;
        }

        StringBuilder logHeader = new StringBuilder();
        // The column names form one comma-joined line ending in a newline; getLog(List) repeats
        // the same text, so a column change must be made in both places to keep the two outputs
        // alike.
        logHeader.append("SDK_VERSION,CATALOG_VERSION,SERVICEV,SERVICE,MDL_INFO,OS_KIND,ANDOROID_OS_VERSION,APL_FLG,RESULT_CODE,HTTP_ERROR_CODE,RESPONSE_TIME,START_TIME,END_TIME,USE_TIME,DAY,TIME_CLS,START_SYSTEM,END_SYSTEM,BEFORE_SYSTEM,AFTER_SYSTEM,HD_FLG,RECEIVE_DATA,RECEIVE_THROUGHPUT,MEASURE_MODE,MEASURE_START_TIME,MEASURE_END_TIME,SATE_NUM,SATE_MAX_SN,GPS_MEASURE_CONF,GPS_NW_ALTITUDE,ACCURACY,VELOCITY,DIRECTION,LATITUDE,LONGTITUDE,RSRP_AVE,RSRQ_AVE,SINR_AVE,RTT1_ERR,START_ENBID,END_ENBID,START_SECTORID,END_SECTORID,START_PCI,END_PCI,START_TAC,END_TAC,CPU,MEM,START_LTE_BAND_NUM,END_LTE_BAND_NUM,MCC_CODE,MNC_CODE,WIFI_CONF,ANTENNAPICT,DATA_ACTIVE_STATUS,VOICE_CALL_STAT,PRESSURE,PRESSURE_REGRESSION_TREND,APN,GPS_TIME,EVENT,EVENT_TOTALTIME,BEFORE_SERVICESTATE,AFTER_SERVICESTATE,START_EARFCN,END_EARFCN,TLS_ESTAB_DT,SESSION_ESTAB_TIME,RTT,AUTO_MEAS_PROTOCOL,BATTERY_LEVEL,BATTERY_STATUS,BATTERY_PLUGGED,BATTERY_TEMPERATURE,SS_RSRP_AVE,SS_RSRQ_AVE,SS_SINR_AVE,CSI_RSRP_AVE,CSI_RSRQ_AVE,CSI_SINR_AVE,NETWORK_MODE_INFO,START_5G_NCI,START_5G_PCI,END_5G_NCI,END_5G_PCI,START_5G_ARFCN,END_5G_ARFCN,START_CA_NR,END_CA_NR,USTREAM_BANDWIDTH,START_DL_BANDWIDTH,END_DL_BANDWIDTH,START_5G_TAC,SWITCH_CONF_5G_SA,N1_REGISTERED,N1_PCI,N1_RSRP,N1_RSRQ,N2_REGISTERED,N2_PCI,N2_RSRP,N2_RSRQ,N3_REGISTERED,N3_PCI,N3_RSRP,N3_RSRQ,NR_N1_REGISTERED,NR_N1_PCI,NR_N1_CSIRSRP,NR_N1_CSIRSRQ,NR_N1_SSRSRP,NR_N1_SSRSRQ,NR_N2_REGISTERED,NR_N2_PCI,NR_N2_CSIRSRP,NR_N2_CSIRSRQ,NR_N2_SSRSRP,NR_N2_SSRSRQ,NR_N3_REGISTERED,NR_N3_PCI,NR_N3_CSIRSRP,NR_N3_CSIRSRQ,NR_N3_SSRSRP,NR_N3_SSRSRQ,START_CA_LTE_BANDS,END_CA_LTE_BANDS,START_CA_NR_BANDS,END_CA_NR_BANDS,START_CA_BANDWIDTHS,END_CA_BANDWIDTHS,START_LTE_TIMING_ADVANCE,END_LTE_TIMING_ADVANCE,START_NR_TIMING_ADVANCE ,END_NR_TIMING_ADVANCE,GID1_CODE,YOBI86,YOBI87,YOBI88,YOBI89,YOBI90,YOBI91,YOBI92,YOBI93,YOBI94,YOBI95,YOBI96,YOBI97,YOBI98,YOBI99,YOBI100,MESH100v4,GPS_TIMEv4,START_TIMEv4,END_TIMEv4,MEASURE_START_TIMEv4,MEASURE_END_TIMEv4\n");

        StringBuilder logEntries = new StringBuilder();
        for (DataAlogOutput alog : mAlogs) {
            if (alog == null) {
                continue;
            }
            String log = alog.getLog();
            DebugLog.debugLog(TAG, "getLog log:" + log);

            logEntries.append(log);
            logEntries.append("\n");
        }
        // When nothing was appended, because the list is empty or holds only nulls, null is
        // returned instead of a header with no rows.
        if (logEntries.length() <= 0) {
            DebugLog.infoLog(TAG, "getLog all end no logs");
            return null;
        }

        // Rows are joined onto the header only after the emptiness check, so the header is simply
        // discarded on the null path.
        logHeader.append(logEntries.toString());
        DebugLog.infoLog(TAG, "getLog all end");
        return logHeader.toString();
    }

    /**
     * Output rows follow the order of logIDList, not the stored list, and each ID resolves to the
     * first record with that ID, so an ID given twice yields the same row twice; for IDs ["b",
     * "a"] over records a, b the rows come out b, then a.
     */
    public String getLog(List<String> logIDList) {
        DebugLog.infoLog(TAG, "getLog start");

        // A null ID list gives null; a null stored list is handled inside getAlog, which then
        // returns null for every ID and leads to the no-logs null below.
        if (logIDList == null) {
            DebugLog.debugLog(TAG, "getLog end null check");
            return null;
        }

        StringBuilder logHeader = new StringBuilder();
        logHeader.append("SDK_VERSION,CATALOG_VERSION,SERVICEV,SERVICE,MDL_INFO,OS_KIND,ANDOROID_OS_VERSION,APL_FLG,RESULT_CODE,HTTP_ERROR_CODE,RESPONSE_TIME,START_TIME,END_TIME,USE_TIME,DAY,TIME_CLS,START_SYSTEM,END_SYSTEM,BEFORE_SYSTEM,AFTER_SYSTEM,HD_FLG,RECEIVE_DATA,RECEIVE_THROUGHPUT,MEASURE_MODE,MEASURE_START_TIME,MEASURE_END_TIME,SATE_NUM,SATE_MAX_SN,GPS_MEASURE_CONF,GPS_NW_ALTITUDE,ACCURACY,VELOCITY,DIRECTION,LATITUDE,LONGTITUDE,RSRP_AVE,RSRQ_AVE,SINR_AVE,RTT1_ERR,START_ENBID,END_ENBID,START_SECTORID,END_SECTORID,START_PCI,END_PCI,START_TAC,END_TAC,CPU,MEM,START_LTE_BAND_NUM,END_LTE_BAND_NUM,MCC_CODE,MNC_CODE,WIFI_CONF,ANTENNAPICT,DATA_ACTIVE_STATUS,VOICE_CALL_STAT,PRESSURE,PRESSURE_REGRESSION_TREND,APN,GPS_TIME,EVENT,EVENT_TOTALTIME,BEFORE_SERVICESTATE,AFTER_SERVICESTATE,START_EARFCN,END_EARFCN,TLS_ESTAB_DT,SESSION_ESTAB_TIME,RTT,AUTO_MEAS_PROTOCOL,BATTERY_LEVEL,BATTERY_STATUS,BATTERY_PLUGGED,BATTERY_TEMPERATURE,SS_RSRP_AVE,SS_RSRQ_AVE,SS_SINR_AVE,CSI_RSRP_AVE,CSI_RSRQ_AVE,CSI_SINR_AVE,NETWORK_MODE_INFO,START_5G_NCI,START_5G_PCI,END_5G_NCI,END_5G_PCI,START_5G_ARFCN,END_5G_ARFCN,START_CA_NR,END_CA_NR,USTREAM_BANDWIDTH,START_DL_BANDWIDTH,END_DL_BANDWIDTH,START_5G_TAC,SWITCH_CONF_5G_SA,N1_REGISTERED,N1_PCI,N1_RSRP,N1_RSRQ,N2_REGISTERED,N2_PCI,N2_RSRP,N2_RSRQ,N3_REGISTERED,N3_PCI,N3_RSRP,N3_RSRQ,NR_N1_REGISTERED,NR_N1_PCI,NR_N1_CSIRSRP,NR_N1_CSIRSRQ,NR_N1_SSRSRP,NR_N1_SSRSRQ,NR_N2_REGISTERED,NR_N2_PCI,NR_N2_CSIRSRP,NR_N2_CSIRSRQ,NR_N2_SSRSRP,NR_N2_SSRSRQ,NR_N3_REGISTERED,NR_N3_PCI,NR_N3_CSIRSRP,NR_N3_CSIRSRQ,NR_N3_SSRSRP,NR_N3_SSRSRQ,START_CA_LTE_BANDS,END_CA_LTE_BANDS,START_CA_NR_BANDS,END_CA_NR_BANDS,START_CA_BANDWIDTHS,END_CA_BANDWIDTHS,START_LTE_TIMING_ADVANCE,END_LTE_TIMING_ADVANCE,START_NR_TIMING_ADVANCE ,END_NR_TIMING_ADVANCE,GID1_CODE,YOBI86,YOBI87,YOBI88,YOBI89,YOBI90,YOBI91,YOBI92,YOBI93,YOBI94,YOBI95,YOBI96,YOBI97,YOBI98,YOBI99,YOBI100,MESH100v4,GPS_TIMEv4,START_TIMEv4,END_TIMEv4,MEASURE_START_TIMEv4,MEASURE_END_TIMEv4\n");

        StringBuilder logEntries = new StringBuilder();
        for (String logID : logIDList) {
            // Unknown or null IDs resolve to null and are skipped, so one bad ID does not fail the
            // whole call.
            DataAlogOutput alog = getAlog(logID);
            if (alog == null) {
                DebugLog.debugLog(TAG, "getLog alog is null");
                continue;
            }
            String log = alog.getLog();
            DebugLog.debugLog(TAG, "getLog logID: " + logID + "log:" + log);
            // A record whose getLog() returns null contributes neither a row nor a blank line.
            if (log == null) {
                DebugLog.debugLog(TAG, "getLog log is null");
                continue;
            }

            logEntries.append(log);
            logEntries.append("\n");
        }
        // As in getLog(), null comes back when no ID produced a row.
        if (logEntries.length() <= 0) {
            DebugLog.infoLog(TAG, "getLog end no logs");
            return null;
        }

        logHeader.append(logEntries.toString());
        DebugLog.infoLog(TAG, "getLog end");
        return logHeader.toString();
    }

    /**
     * <p>指定したログIDに一致するログ情報を返す。
     * <p>
     * <p>一致するログ情報がない場合や、リストまたはログIDがnullだった場合はnullを返す。
     *
     * @param logID ログID
     * @return 指定ログIDに一致するログ情報
     */
    private DataAlogOutput getAlog(String logID) {
        DebugLog.infoLog(TAG, "getAlog start logID:" + logID);

        if ((mAlogs == null) || (logID == null)) {
            DebugLog.debugLog(TAG, "getLog end null check");
            return null;
        }

        // A linear scan on each call, so getLog(List) with m IDs over n records does up to m×n
        // comparisons; when IDs repeat, the earliest record wins.
        for (DataAlogOutput alog : mAlogs) {
            if (alog == null) {
                continue;
            }
            // logID was checked for null above, so equals is called on it; a null getLogID() then
            // simply fails to match instead of throwing.
            if (logID.equals(alog.getLogID())) {
                DebugLog.debugLog(TAG, "getAlog end logID:".concat(logID));
                return alog;
            }
        }

        DebugLog.infoLog(TAG, "getAlog end no exists");
        return null;
    }

    /**
     * IDs come out in list order with duplicates kept, and a record whose getLogID() returns null
     * adds a null element.
     */
    public List<String> getLogIDList() {
        DebugLog.infoLog(TAG, "getLogIDList start");

        List<String> logList = new ArrayList<>();

        // A null list gives null while an empty list gives an empty ArrayList, so callers must
        // handle both results.
        if (mAlogs == null) {
            DebugLog.debugLog(TAG, "getLogIDList end null check");
            return null;
        }

        for (DataAlogOutput alog : mAlogs) {
            if (alog == null) {
                continue;
            }
            String log = alog.getLogID();
            DebugLog.debugLog(TAG, "getLogIDList add id:" + log);
            logList.add(log);
        }

        DebugLog.infoLog(TAG, "getLogIDList end");
        return logList;
    }

}
