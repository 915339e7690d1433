/*
 * Holds the timestamps, size and outcome of one download measurement and derives durations,
 * throughput and a result code from them. A zero timestamp means "not set", and each derived
 * getter returns a sentinel when a timestamp it needs is zero. setConnectionEnd marks the
 * connection as made, and setDownloadEnd always records the error code while overwriting only
 * positive times and sizes. setRttResult supplies the connect-end time that RTT, establishment
 * time and throughput are measured from.
 */
package com.android.alog;

/**
 * 通信結果ログデータ保管クラス
 */
/* package */ class DataDownload {
    private static final String TAG = "DataDownload";
    /**
     * Reported by getErrorCode in place of 0, so that getter never returns 0.
     */
    private static final int DEFAULT_ERROR_CODE = Integer.MAX_VALUE;
    private int     mErrorCode;            // エラー有無
    private long    mStartConnectionTime;  // 接続開始時間
    private long    mEndConnectionTime;    // 接続完了時間
    private long    mEndDownloadTime;      // ダウンロード完了時間
    /**
     * -1 marks a size that has not been set; getRxTpAve requires a value of at least 0.
     */
    private long    mDownloadSize = -1;    // ダウンロードサイズ
    /**
     * Set only by setConnectionEnd and never cleared in this class.
     */
    private boolean mConnect = false;      // 接続フラグ
    private int     mIpVersion = -1;       // IPバージョン
    private long    mConnectEndTime = 0;   // 接続完了時間（RTT_BASE）
    private int     mRttErrCode = -1;      // エラーコード (RTT)

    public DataDownload() {
    }

    /**
     * ダウンロード完了までの所要時間を取得する (通信時間)
     * @return ダウンロード完了時間
     */
    public float getCommunicationTime() {
        float time = -1;

        // For example, start 1000 and download end 3500 give 2.5 seconds; the result stays -1 if
        // either time is unset or the end comes before the start.
        if ((mStartConnectionTime != 0) && (mEndDownloadTime != 0)) {
            if (mStartConnectionTime <= mEndDownloadTime) {
                time = (float)(mEndDownloadTime - mStartConnectionTime) / 1000;
            }
        }

        return time;
    }

    /**
     * 接続完了時刻を取得する
     * @return 接続完了時刻
     */
    public String getConnectEndTime() {
        String time = "";

        if (mConnectEndTime != 0) {
            time = UtilSystem.getDateTime17Digits(mConnectEndTime);
        } // End of if

        return time;
    }

    /**
     * Rtt通信設定時間(connection establishment time)を取得する
     * @return 接続時間
     */
    public double getConnectionEstablishmentTime() {
        double time = -1;

        // This getter has no order check, so a connect end earlier than the start produces a
        // negative number.
        if ((mConnectEndTime != 0) && (mStartConnectionTime != 0)) {
            time = (double)(mConnectEndTime - mStartConnectionTime) / 1000;
        }

        return time;
    }

    /**
     * 接続時間を取得する
     * @return 接続時間
     */
    public double getConnectionTime() {
        // Returns 0, not -1, when either time is unset or out of order.
        double time = 0;

        if ((mStartConnectionTime != 0) && (mEndConnectionTime != 0)) {
            if (mStartConnectionTime <= mEndConnectionTime) {
                time = (double)(mEndConnectionTime - mStartConnectionTime) / 1000;
            }
        }

        return time;
    }

    /**
     * ダウンロードされたファイルのサイズ
     * @return ダウンロードファイルサイズ（Byte）
     */
    public long getDownloadSize() {
        return mDownloadSize;
    }

    /**
     * ダウンロード完了時刻を取得する
     * @return ダウンロード完了時刻
     */
    public String getEndDownloadTime() {
        String time = "";

        if (mEndDownloadTime != 0) {
            time = UtilSystem.getDateTime15Digits(mEndDownloadTime);
        } // End of if

        return time;
    }

    /**
     * 通信で発生したエラーコードを取得する
     * @return エラーコード
     */
    public int getErrorCode() {
        int errorCode = mErrorCode;

        // getResult still treats a stored 0 as success; only this getter maps it to
        // Integer.MAX_VALUE.
        if (mErrorCode == 0) {
            errorCode = DEFAULT_ERROR_CODE;
        }

        return errorCode;
    }

    /**
     * IPバージョンを取得する
     * @return IPバージョン
     */
    public int getIPVersion() {
        return mIpVersion;
    }

    /**
     * 結果ログの判定結果を取得する
     * @return 0:成功、1:失敗、3:未接続
     */
    public int getResult() {
        // If setConnectionEnd was never called, the result is 3 even when the error code is 0. If
        // connected, error code 0 gives 0 and any other code gives 1. No path yields 2.
        int result = 0;

        if (!mConnect) {
            result = 3;
        } else {
            if (mErrorCode != 0) {
                result = 1;
            } // End of if
        } // End of else

        return result;
    }

    /**
     * エラーコード(RTT)を取得する
     * @return エラーコード
     */
    public int getRttErrorCode() {
        return mRttErrCode;
    }

    /**
     * Rtt測定時間を取得する
     * @return Rtt測定時間
     */
    public double getRttTime() {
        double time = -1;

        // For example, connect end 2000 and connection end 2300 give 0.3 seconds.
        if ((mEndConnectionTime != 0) && (mConnectEndTime != 0)) {
            if (mConnectEndTime <= mEndConnectionTime) {
                time = (double)(mEndConnectionTime - mConnectEndTime) / 1000;
            }
        }

        return time;
    }

    /**
     * RxTP Averageを取得する
     * @return RxTP Average
     */
    public double getRxTpAve() {
        double rxTpAve = -1;

        // For example, 1048576 bytes over 4000 ms gives 262144 B/s, and multiplying by 8 and
        // dividing by 1024 gives 2048 kbps. Equal timestamps make time 0, and the double division
        // then gives Infinity, or NaN for size 0, rather than throwing.
        if ((mDownloadSize >= 0) && (mEndDownloadTime != 0) && (mConnectEndTime != 0)) {
            // 結果が0の場合でも出力しておく(ダウンロード開始時間=ダウンロード完了時間)
            double time = ((double)(mEndDownloadTime - mConnectEndTime)) / 1000; // Msec=>Sec
            double download = (double)mDownloadSize / time;
            rxTpAve = (download * 8) / 1024; // Byte/Sec => Kbps
        } // End of if

        return rxTpAve;
    }

    /**
     * 接続開始時間を取得する
     * @return 接続開始時間
     */
    public long getStartConnectionTime() {
        return mStartConnectionTime;
    }

    /**
     * 収集データの有無を確認する。
     * @return 有り:true、無し:false
     */
    public boolean isCollectLocationData() {
        // The order is checked only when both compared times are positive, so missing timestamps
        // pass.
        boolean result = true;

        // 時系列の確認を行う
        if (mStartConnectionTime > 0 && mEndConnectionTime > 0 && mStartConnectionTime > mEndConnectionTime) {
            result = false; // 接続開始時間と接続完了時間の順序不正
        } // End of if
        else {
            // Reached only if the start-versus-connection-end check passed.
            if (mStartConnectionTime > 0 && mEndDownloadTime > 0 && mStartConnectionTime > mEndDownloadTime) {
                result = false; // 接続開始時間とダウンロード完了時間の順序不正
            } // End of if
        }

        if (!result) {
            // ログ出力
            DebugLog.infoLog(TAG, "DataDownload Collect Faile");
            DebugLog.infoLog(TAG, "mStartConnectionTime = " + mStartConnectionTime);
            DebugLog.infoLog(TAG, "mEndConnectionTime   = " + mEndConnectionTime);
            DebugLog.infoLog(TAG, "mEndDownloadTime     = " + mEndDownloadTime);
        } // End of if

        return result;
    }

    /**
     * 接続完了時間を設定する
     * @param time 接続完了時間
     */
    public void setConnectionEnd(long time) {
        mEndConnectionTime = time;
        mConnect = true;
    }

    /**
     * 接続開始時間を設定する
     * @param time 接続開始時間
     */
    public void setConnectionStart(long time) {
        mStartConnectionTime = time;
    }

    /**
     * ダウンロードファイルサイズを設定する
     * @param downloadSize ダウンロードファイルサイズ
     */
    public void setDownloadDSize(long downloadSize) {
        mDownloadSize = downloadSize;
    }

    /**
     * ダウンロード完了時間を設定する
     * @param errorCode 通信エラーコード
     * @param connectionEndTime 接続完了時間
     * @param downloadEndTime ダウンロード完了時間
     * @param downloadSize ダウンロードファイルサイズ
     * @param ipVersion IPバージョン
     */
    public void setDownloadEnd(int errorCode, long connectionEndTime, long downloadEndTime,
            long downloadSize, int ipVersion) {
        mErrorCode = errorCode;

        // Non-positive arguments keep earlier values, so a time set by setConnectionEnd survives a
        // call that passes 0. This path does not set mConnect.
        if (connectionEndTime > 0) {
            mEndConnectionTime = connectionEndTime;
        }
        if (downloadEndTime > 0) {
            mEndDownloadTime = downloadEndTime;
        }
        if (downloadSize > 0) {
            mDownloadSize = downloadSize;
        }
        if (ipVersion >= 0) {
            mIpVersion = ipVersion;
        }
    }

    /**
     * Rtt接続設定完了時間、エラーコードを設定する
     * @param errorCode エラーコード
     * @param connectEndTime 接続完了時間
     */
    public void setRttResult(int errorCode, long connectEndTime) {
        // This time feeds getConnectEndTime, getConnectionEstablishmentTime, getRttTime and
        // getRxTpAve.
        mRttErrCode = errorCode;
        mConnectEndTime = connectEndTime;
    }
}
