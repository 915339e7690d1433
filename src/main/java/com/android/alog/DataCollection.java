/*
 * Gathers the records of one logging session into holder objects that the constructor creates
 * together: terminal configuration, location, pressure, download result, system resources,
 * out-of-service data and a list of communication samples. Many setters forward to a holder only
 * while a gate flag is on. mLogging gates communication samples, connection times and download
 * size, and mLocationLogging gates location, satellite and pressure data; the remaining setters
 * always forward. setDownloadEnd and setResult copy the download holder's result code into other
 * holders so those records carry the outcome. Callers must turn the flags on before data arrives,
 * or gated data is dropped without notice.
 */
package com.android.alog;

import android.content.Context;
import android.location.Location;

import java.util.List;

/* package */ class DataCollection {
    private static final String TAG = "DataCollection";
    /**
     * Starts false in the constructor, and while it stays false addCommunicationData,
     * setConnectionStart, setConnectionEnd and setDownloadDSize discard their input.
     */
    private boolean mLogging;               // ログ取得中フラグ。true:ログ取得中、false:未取得
    /**
     * Gates setLocationData, setGpsSatellites and setPressure, independently of mLogging.
     */
    private boolean mLocationLogging;       // 位置情報ログ取得中フラグ。true:ログ取得中、false:未取得
    /**
     * Only stored and returned; nothing in this class branches on it.
     */
    private int mLogType;                   // ログタイプ
    /**
     * Latches after the first hand-down sample, and nothing in this class clears it, so it stays
     * true for the life of the instance.
     */
    private boolean mHandDown = false;      // 基地局OUT判定

    // ログ
    private Context mContext;
    /* package */ DataTerminal mTerminalData;                       // 端末・アプリの構成情報
    /* package */ DataLocation mLocationData;                       // 位置情報の周辺情報ログ
    /* package */ DataPressure mPressureData;                       // 気圧ログ
    /* package */ DataDownload mDownloadData;                       // 通信結果ログ
    /* package */ DataSystemResource mDataSystemResource;           // ネットワークリソース・バッテリの状態
    /* package */ DataOutOfService mDataOutOfService;               // OUT OF SERVICE時のログ
    /* package */ DataCommunicationList mCommunicationList;         // 通信状態ログのリスト

    /**
     * Each holder starts as a fresh instance, and only the communication list receives the
     * context. Both flags start false, so nothing gated is recorded until setLogging or
     * setLocationLogging is called.
     */
    public DataCollection(Context context) {
        mContext = context;
        mTerminalData = new DataTerminal();
        mLocationData = new DataLocation();
        mPressureData = new DataPressure();
        mDownloadData = new DataDownload();
        mDataSystemResource = new DataSystemResource();
        mDataOutOfService = new DataOutOfService();
        mCommunicationList = new DataCommunicationList(mContext);

        mLocationLogging = false;
        mLogging = false;
    }

    /**
     * 通信情報（周辺情報）ログを追加する
     * @param dataCommunication 通信情報ログ
     */
    public void addCommunicationData(DataCommunication dataCommunication) {
        // Samples that arrive before logging starts are dropped entirely, and so is hand-down
        // detection for those samples.
        if (mLogging) {
            mCommunicationList.addCommunicationData(dataCommunication);
            
            // HandDown時の座標を取得する。
            if (dataCommunication.mHandDown) {
                // The first sample with mHandDown set marks the location holder once; later
                // hand-down samples skip setHanddown because the instance flag is already true.
                if (!mHandDown) {
                    mLocationData.setHanddown();
                    mHandDown = true;
                }
            }

            // ログ出力
            DebugLog.debugLog(TAG, "CommunicationData: Datetime=" + dataCommunication.mDatetime +
                            " Apn=" + dataCommunication.mApn +
                            " NetworkOperator=" + dataCommunication.mNetworkOperator +
                            " Rsrp=" + dataCommunication.mRsrp +
                            " Rsrq=" + dataCommunication.mRsrq +
                            " Sinr=" + dataCommunication.mSinr +
                            " CellId=" + dataCommunication.mCellId +
                            " SectorId=" + dataCommunication.mSectorId +
                            " Pci=" + dataCommunication.mPci +
                            " Tac=" + dataCommunication.mTac +
                            " AntennaPict=" + dataCommunication.mAntennaPict +
                            " DataActivity=" + dataCommunication.mDataActivity +
                            " NetworkType=" + dataCommunication.mNetworkType +
                            " CellularType=" + dataCommunication.mCellularType +
                            " PhoneActivity=" + dataCommunication.mPhoneActivity +
                            " Freq=" + dataCommunication.mFreq);
        }
    }

    /**
     * 通信情報（周辺情報）ログに通信終了時の情報を追加する
     * @param dataCommunication 通信終了時の通信情報ログ
     */
    public void addEndCommunicationData(DataCommunication dataCommunication) {
        // Unlike addCommunicationData, this path is not gated by mLogging, so end-of-communication
        // data is always forwarded.
        mCommunicationList.addEndCommunicationData(dataCommunication);

        // ログ出力
        DebugLog.debugLog(TAG, "CommunicationData: Datetime=" + dataCommunication.mDatetime +
                " Apn=" + dataCommunication.mApn +
                " NetworkOperator=" + dataCommunication.mNetworkOperator +
                " Rsrp=" + dataCommunication.mRsrp +
                " Rsrq=" + dataCommunication.mRsrq +
                " Sinr=" + dataCommunication.mSinr +
                " CellId=" + dataCommunication.mCellId +
                " SectorId=" + dataCommunication.mSectorId +
                " Pci=" + dataCommunication.mPci +
                " Tac=" + dataCommunication.mTac +
                " AntennaPict=" + dataCommunication.mAntennaPict +
                " DataActivity=" + dataCommunication.mDataActivity +
                " NetworkType=" + dataCommunication.mNetworkType +
                " CellularType=" + dataCommunication.mCellularType +
                " PhoneActivity=" + dataCommunication.mPhoneActivity);
        // The LTE neighbour arrays are allocated with NEIGHBOR_CELL_MAX slots, which matches this
        // loop bound, so every slot is logged.
        for (int i = 0; i < DataCommunication.NEIGHBOR_CELL_MAX; i++) {
            DebugLog.debugLog(TAG, "NeighborCell Registered N" + i + " =" + dataCommunication.mNCellRegistered[i] +
                    " Pci N" + i + " =" + dataCommunication.mNCellPci[i] +
                    " Rsrp N" + i + " =" + dataCommunication.mNCellRsrp[i] +
                    " Rsrq N" + i + " =" + dataCommunication.mNCellRsrq[i]);
        }
        // The NR neighbour arrays are allocated with NEIGHBOR_CELL_MAX, so NR_NEIGHBOR_CELL_MAX
        // must not exceed that length, or the indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < DataCommunication.NR_NEIGHBOR_CELL_MAX; i++) {
            DebugLog.debugLog(TAG, "Nr NeighborCell Registered N" + i + " =" + dataCommunication.mNrNeighborRegistered[i] +
                    " Pci N" + i + " =" + dataCommunication.mNrNeighborPCI[i] +
                    " CsiRsrp N" + i + " =" + dataCommunication.mNrNeighborCsiRSRP[i] +
                    " CsiRsrq N" + i + " =" + dataCommunication.mNrNeighborCsiRSRQ[i] +
                    " SsRsrp N" + i + " =" + dataCommunication.mNrNeighborSsRSRP[i] +
                    " SsRsrq N" + i + " =" + dataCommunication.mNrNeighborSsRSRQ[i]);
        }
    }

    public boolean getHasPressure() {
        return (mPressureData.isHasPressure());
    }
    public int getLogType() {
        return mLogType;
    }

    public boolean getLogging() {
        return mLogging;
    }

    /**
     * 収集データの有無を確認する。
     * @return 有り:true、無し:false
     */
    public boolean isCollectData() {
        // True only when all three holders pass their own consistency checks. For example, the
        // download holder returns false when the connection start is later than the connection
        // end, and that makes the whole result false.
        return (mLocationData.isCollectLocationData()
                && mDownloadData.isCollectLocationData()
                && mCommunicationList.isCollectLocationData());
    }

    /**
     * 接続完了時間を設定する
     * @param endConnectionTime 接続完了時間
     * @return 設定成功:true、設定失敗:false
     */
    public synchronized boolean setConnectionEnd(long endConnectionTime) {
        // Stays false when logging is off, and the download holder is then left untouched.
        boolean result = false;

        if (mLogging) {
            // Besides storing the time, this marks the download holder as connected, which moves
            // its getResult from 3 to 0 or 1.
            mDownloadData.setConnectionEnd(endConnectionTime);

            result = true;

            // ログ出力
            DebugLog.debugLog(TAG, "DownloadData: endConnectionTime=" + endConnectionTime);
        } // End of if

        return result;
    }

    /**
     * 接続開始時間を設定する
     * @param startConnectionTime 接続開始時間
     */
    public void setConnectionStart(long startConnectionTime) {
        // When this start time is dropped, the download holder keeps 0, and its duration getters
        // then return their sentinel values.
        if (mLogging) {
            mDownloadData.setConnectionStart(startConnectionTime);

            // ログ出力
            DebugLog.debugLog(TAG, "DownloadData: startConnectionTime=" + startConnectionTime);
        } // End of if
    }

    public void setDataOutOfService(DataOutOfService outOfService) {
        // Replaces the holder reference wholesale, so the instance created in the constructor is
        // discarded.
        mDataOutOfService = outOfService;
    }

    /**
     * ダウンロードファイルサイズを設定する
     * @param downloadSize ダウンロードファイルサイズ
     */
    public void setDownloadDSize(long downloadSize) {
        // Gated like the other download setters; the size stays at the holder's previous value
        // while logging is off.
        if (mLogging) {
            mDownloadData.setDownloadDSize(downloadSize);

            // ログ出力
            DebugLog.debugLog(TAG, "DownloadData: downloadSize=" + downloadSize);
        } // End of if
    }

    /**
     * ダウンロード完了時間を設定する
     * @param endConnectionTime 接続完了時間
     * @param endDownloadTime ダウンロード完了時間
     * @param downloadSize ダウンロードファイルサイズ
     * @param ipVersion IPバージョン
     */
    public synchronized void setDownloadEnd(int errorCode, long endConnectionTime, long endDownloadTime, long downloadSize, int ipVersion) {
        // Not gated by mLogging. The holder must be updated first so that the result copied on the
        // next two lines reflects the new error code.
        mDownloadData.setDownloadEnd(errorCode, endConnectionTime, endDownloadTime, downloadSize, ipVersion);
        mCommunicationList.setResult(mDownloadData.getResult());
        mLocationData.setResult(mDownloadData.getResult());

        // ログ出力
        DebugLog.debugLog(TAG, "DownloadData: errorCode=" + errorCode +
                            " endConnectionTime=" + endConnectionTime +
                            " endDownloadTime=" + endDownloadTime +
                            " downloadSize=" + downloadSize +
                            " ipVersion=" + ipVersion);
    }

    public void setGpsSatellites(List<Float> data) {
        // Satellite data follows the location flag, not mLogging.
        if (mLocationLogging) {
            mLocationData.setGpsSatellites(data);

            // ログ出力
            DebugLog.debugLog(TAG, "LocationData: GpsSatellites");
        } // End of if
    }

    public void setHasPressure(boolean bHasPressure) {
        mPressureData.setHasPressure(bHasPressure);
    }

    /**
     * 位置情報を設定する
     * @param location 位置情報
     * @param locationType 位置情報タイプ
     */
    public void setLocationData(Location location, DataLocation.LocationMode locationType) {
        // The log call reads getters on location, so location must be non-null whenever
        // mLocationLogging is true.
        if (mLocationLogging) {
            mLocationData.setLocationData(location, locationType);

            // ログ出力
            DebugLog.debugLog(TAG, "LocationData: locationType=" + locationType +
                                " Latitude=" + location.getLatitude() +
                                " Longitude=" + location.getLongitude() +
                                " Accuracy=" + location.getAccuracy() +
                                " Altitude=" + location.getAltitude() +
                                " Speed=" + location.getSpeed() +
                                " Bearing=" + location.getBearing() +
                                " Time=" + UtilSystem.getDateTime2(location.getTime()));
        } // End of if
    }

    public void setLocationLogging(boolean locationLogging) {
        mLocationLogging = locationLogging;
    }

    public void setLogType(int type) {
        mLogType = type;
    }

    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    public void setPositioningStartTime(long startTime) {
        // Not gated; the start time is always stored.
        DebugLog.debugLog(TAG, "setPositioningStartTime(): positioningStartTime = " + startTime);
        mLocationData.setPositioningStartTime(startTime);
    }

    public void setPressure(PressureData pressureData) {
        // Pressure is gated by the location flag, not by mLogging.
        if (mLocationLogging) {
            mPressureData.setPressureLogData(pressureData);
        }
    }

    public synchronized void setResult() {
        // Re-copies the current download result into the communication list only; unlike
        // setDownloadEnd, the location holder is not updated.
        mCommunicationList.setResult(mDownloadData.getResult());
    }

    public synchronized void setRttResult(int errorCode, long rttTime) {
        // The rttTime argument is stored as the download holder's connect-end timestamp, which is
        // the base for its RTT, establishment-time and throughput calculations.
        mDownloadData.setRttResult(errorCode, rttTime);

        // ログ出力
        DebugLog.debugLog(TAG, "RttData: errorCode=" + errorCode +
                " rttTime = " + rttTime);
    }

    /**
     * システムリソース情報を設定する
     * @param cpuUsed CPU利用率
     * @param memoryUsed メモリ利用率
     * @param batteryInfo バッテリ状態
     */
    public void setSystemResource(int cpuUsed, int memoryUsed, UtilSystem.BatteryInfo batteryInfo) {
        // Not gated. The null check below guards only the battery log line, not this call.
        mDataSystemResource.setSystemResource(cpuUsed, memoryUsed, batteryInfo);

        // ログ出力
        DebugLog.debugLog(TAG, "SystemResource: CpuUsed=" + cpuUsed +
                                " MemoryUsed=" + memoryUsed);

        if (batteryInfo != null) {
            DebugLog.debugLog(TAG, "SystemResource: BatteryTemperature=" + batteryInfo.temperature +
                                 " Charging=" + batteryInfo.charging +
                                 " BatteryLevel=" + batteryInfo.batteryLevel);
        }
    }

    /**
     * 端末・アプリケーション構成情報を設定する
     * @param logVersion ログバージョン
     * @param osVersion OSバージョン
     * @param modelName 端末型番
     * @param applicationName アプリケーション名
     * @param applicationVersion アプリケーションバージョン
     * @param sdkVersion MNO SDKバージョン
     * @param enableGps GPS有効・無効フラグ
     * @param parameterVersion Parameterバージョン
     * @param wiFi WiFi ON状態
     * @param networkMode 通信モード: Low Data Mode,SA Mode,NSA Mode
     */
    public void setTerminalData(
            int logVersion,
            String osVersion,
            String modelName,
            String applicationName,
            String applicationVersion,
            String sdkVersion,
            int enableGps,
            String parameterVersion,
            int wiFi,
            int networkMode,
            int nrModeSwitch) {

        // Forwarded unchanged and ungated.
        mTerminalData.setTerminalData(
                logVersion,
                osVersion,
                modelName,
                applicationName,
                applicationVersion,
                sdkVersion,
                enableGps,
                parameterVersion,
                wiFi,
                networkMode,
                nrModeSwitch);

        // ログ出力
        DebugLog.debugLog(TAG, "TerminalData: logVersion=" + logVersion +
                            " osVersion=" + osVersion +
                            " modelName=" + modelName +
                            " applicationName=" + applicationName +
                            " applicationVersion=" + applicationVersion +
                            " sdkVersion=" + sdkVersion +
                            " enableGps=" + enableGps +
                            " parameterVersion=" + parameterVersion +
                            " enableWiFi=" + wiFi +
                            " networkMode=" + networkMode+
                            " nrModeSwitch=" + nrModeSwitch);
    }
}
