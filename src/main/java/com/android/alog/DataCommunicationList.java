/*
 * Collects DataCommunication samples taken during one data transfer and reduces them to a single
 * record of start values, end values and averaged radio readings. The first sample passed to
 * addCommunicationData sets the start snapshot and the received-bytes baseline, and any sample
 * flagged as a hand-down stores a second, alternate end snapshot. addEndCommunicationData appends
 * the final sample and fills the end fields, the neighbour cells and the received kilobytes.
 * setResult must run after that. It picks which end snapshot to keep from the status, averages
 * in-range readings over every sample, and chooses the cell identifiers that the getters and
 * getHdFlag then report.
 */
package com.android.alog;

import android.content.Context;
import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance covers one transfer, and nothing clears the sample list or the derived fields. A
 * second setResult call adds no new samples but would average all of them again, and it keeps any
 * cell identifiers already chosen because that selection only runs while all three are still <= 0.
 */
class DataCommunicationList {
    private static final String TAG = "DataCommunicationList";

    /**
     * Samples are kept in the order they were added, and each sample's mIndex equals its position.
     * mHanddownIndex and the backward loop in setResult depend on that match.
     */
    private final List<DataCommunication> mCommunicationList = new ArrayList<>();

    /**
     * Device-wide total of received bytes, read when the first sample arrives.
     * addEndCommunicationData subtracts it to get the bytes received during the transfer. It stays
     * 0 if no first sample was ever added.
     */
    long mStartDownloadRxDataSize;

    private long mStartDatetime; // 通信開始時刻
    private long mEndDatetime; // 通信終了時刻
    private String mApn;
    private int mTac;
    private String mNetworkOperator;
    /**
     * Integer.MAX_VALUE means no average has been computed. setResult replaces it only when at
     * least one sample falls inside the accepted range, so the getters return MAX_VALUE when no
     * reading was usable.
     */
    private int mRsrp = Integer.MAX_VALUE;
    private int mRsrq = Integer.MAX_VALUE;
    private float mSinr = Integer.MAX_VALUE;
    /**
     * -1 until setResult chooses values. Its selection block runs only while mCellId, mSectorId
     * and mPci are all <= 0.
     */
    private int mCellId = -1;
    private int mSectorId = -1;
    private int mPci = -1;
    /**
     * Received data in kilobytes, using integer division. For example, a difference of 5,000 bytes
     * gives 5000 / 1024 = 4.
     */
    public long mTotalRxDataSize;
    private int mStartNetworkType = -1; // 通信開始時のネットワーク種別
    private int mStartCellularType = -1; // 通信開始時の移動体通信網種別
    private int mEndNetworkType = -1; // 通信終了時のネットワーク種別
    private int mEndCellularType = -1; // 通信終了時の移動体通信網種別
    /**
     * The hand-down fields hold the latest sample whose mHandDown flag is set. setResult copies
     * them over the normal end fields only when status is 0 and mHanddownIndex > 0.
     */
    private int mEndNetworkTypeHanddown = -1; // ハンドダウン発生時の通信終了時のネットワーク種別
    private int mEndCellularTypeHanddown = -1; // ハンドダウン発生時の通信終了時の移動体通信網種別
    private int mDataActivity;
    private int mAntennaPict;
    /**
     * Written by the first sample, overwritten by the end sample, and possibly replaced by the
     * hand-down value in setResult. The value read after setResult is therefore the last of those
     * writes.
     */
    private int mAntennaLv = Integer.MAX_VALUE;
    private int mEndAntennaLvHanddown = Integer.MAX_VALUE;
    private int mEndAntennaPict;
    /**
     * Stays 9 until addEndCommunicationData copies the end sample's phone activity.
     */
    private int mPhoneActivity = 9; // 通信終了時の電話状態
    /**
     * 0 means no hand-down was recorded. A hand-down flagged on the very first sample stores index
     * 0, so setResult treats it the same as no hand-down.
     */
    private int mHanddownIndex = 0;
    private int mFreq = -1; //周波数
    /**
     * These three slots and the NR neighbour arrays below are filled only from the end sample,
     * never from the first sample. Until then they stay all zeros.
     */
    private final int[] mNeighborRegistered = new int[3]; //隣接セル再設定済みフラグ  0:未 1:済
    private final int[] mNeighborRSRP = new int[3]; //隣接セルRSRP
    private final int[] mNeighborRSRQ = new int[3]; //隣接セルRSRQ
    private final int[] mNeighborPCI = new int[3]; //隣接セルPCI
    private int mSStrength = Integer.MAX_VALUE;
    private int mNnMCC = Integer.MAX_VALUE; //端末が接続中のMCC.
    private int mNrMNC = Integer.MAX_VALUE; //端末が接続中のMNC.
    private long mNCellID = Long.MAX_VALUE; //端末が接続中のCell ID.
    private int mNChNum = Integer.MAX_VALUE;
    private int mNPCI = Integer.MAX_VALUE;
    private int mNTAC = Integer.MAX_VALUE; //端末が接続中のTAC.
    private int mAsu = Integer.MAX_VALUE; //ASU
    private int mCsiRsrp = Integer.MAX_VALUE; //CSI に基づく参照信号の受信電力
    private int mCsiRsrq = Integer.MAX_VALUE; //CSI に基づく参照信号受信品質
    private int mCsiSinr = Integer.MAX_VALUE; //CSI に基づく信号対干渉雑音比
    private int mSsRsrp = Integer.MAX_VALUE; //"SS (SSBlock) に基づくNR受信参照信号の平均受信電力"
    private int mSsRsrq = Integer.MAX_VALUE; //"SS (SSBlock) に基づくNR受信参照信号の受信品質"
    private int mSsSinr = Integer.MAX_VALUE; //"SS (SSBlock) に基づくNR 信号対干渉雑音比"
    private int mStartDSBandwidth = Integer.MAX_VALUE; //DL帯域幅
    private int mEndDSBandwidth = Integer.MAX_VALUE; //DL帯域幅
    private int mEndDSBandwidthHanddown = Integer.MAX_VALUE;
    /**
     * Holds the start sample's uplink bandwidth, is overwritten by the end sample, and may be
     * swapped for the hand-down value in setResult.
     */
    private int mUSBandwidth = Integer.MAX_VALUE; //UL帯域幅
    private int mEndUSBandwidthHanddown = Integer.MAX_VALUE;
    private final int[] mNrNeighborRegistered = new int[3]; //NR隣接セル再設定済みフラグ  0:未 1:済
    private final int[] mNrNeighborPCI = new int[3]; //NR隣接セルPCI
    private final int[] mNrNeighborCsiRSRP = new int[3]; //NR隣接セル"CSIに基づくNR受信参照信号の平均受信電力"
    private final int[] mNrNeighborCsiRSRQ = new int[3]; //NR隣接セル"CSIに基づくNR受信参照信号の受信品質"
    private final int[] mNrNeighborSsRSRP = new int[3]; //NR隣接セル"SS (SSBlock) に基づくNR受信参照信号の平均受信電力"
    private final int[] mNrNeighborSsRSRQ = new int[3]; //NR隣接セル"SS (SSBlock) に基づくNR受信参照信号の受信品質"
    private int mStartCellularIcon = Integer.MAX_VALUE;
    private int mEndCellularIcon = Integer.MAX_VALUE;
    private int mEndCellularIconHandown = Integer.MAX_VALUE;
    private int mStartBandNum = Integer.MAX_VALUE;
    private int mEndBandNum = Integer.MAX_VALUE;
    private int mEndBandNumHanddown = Integer.MAX_VALUE;
    private Context mContext;
    private int mStartCommSystem = -1; // 通信開始時の通信システム
    private int mEndCommSystem = -1; // 通信終了時の通信システム
    /**
     * Empty arrays until the first sample or the end sample arrives. After that, the field holds
     * the same array reference the sample holds.
     */
    private int[] mStartCaLteBands = new int[0];
    private int[] mEndCaLteBands = new int[0];
    private int[] mStartCaNrBands = new int[0];
    private int[] mEndCaNrBands = new int[0];
    private int[] mStartCaCellBandwidths = new int[0];
    private int[] mEndCaCellBandwidths = new int[0];
    /**
     * -1 until a start or end sample supplies a timing advance.
     */
    private int mStartLteTimingAdvance = -1;
    private int mEndLteTimingAdvance = -1;
    private int mStartNrTimingAdvance = -1;
    private int mEndNrTimingAdvance = -1;
    private String mGidLevel1;

    public DataCommunicationList(Context context) {
        mContext = context;
    }

    /** 自身に通信情報を追加する */
    public void addCommunicationData(DataCommunication communicationData) {
        // The index is the list size before the add, so the first sample gets 0. That is the
        // condition the start-snapshot block checks.
        communicationData.mIndex = mCommunicationList.size();
        mCommunicationList.add(communicationData);
        //通信開始情報
        if (communicationData.mIndex == 0) {
            // Only the sample at index 0 sets the start snapshot. Later calls never change these
            // fields, except where addEndCommunicationData or setResult overwrite the antenna
            // level and uplink bandwidth.
            mStartDatetime = communicationData.mDatetime;
            mApn = communicationData.mApn;
            mTac = communicationData.mTac;
            mNetworkOperator = communicationData.mNetworkOperator;
            mStartNetworkType = communicationData.mNetworkType;
            mStartCellularType = communicationData.mCellularType;
            mDataActivity = communicationData.mDataActivity;
            mAntennaPict = communicationData.mAntennaPict;
            mFreq = communicationData.mFreq;
            // The MCC, MNC, cell id, channel, PCI and TAC of the NR cell come from the first
            // sample only and are never updated afterwards.
            mNnMCC = communicationData.mDataNrCellInfo.getMCC();
            mNrMNC = communicationData.mDataNrCellInfo.getMNC();
            mNCellID = communicationData.mDataNrCellInfo.getCellID();
            mNChNum = communicationData.mDataNrCellInfo.getChNum();
            mNPCI = communicationData.mDataNrCellInfo.getPCI();
            mNTAC = communicationData.mDataNrCellInfo.getTAC();
            mAntennaLv = communicationData.mDataNrCellInfo.getAntennaLv();
            mStartDSBandwidth = communicationData.mDataNrCellInfo.getDSBandwidth();
            mUSBandwidth = communicationData.mDataNrCellInfo.getUSBandwidth();
            mStartCellularIcon = communicationData.mCellularIcon;
            mStartBandNum = communicationData.mBandNum;
            // TrafficStats.getTotalRxBytes counts bytes received on every interface of the device,
            // not only this transfer's. The kilobyte total therefore includes any other traffic
            // received in between.
            mStartDownloadRxDataSize = TrafficStats.getTotalRxBytes();
            // Element 1 of the two-argument getCommSystem result is passed to the five-argument
            // overload together with this sample's SS-RSRP, SS-RSRQ and the data activity.
            // checkForeignCommSystem then post-processes the result before it is stored as the
            // start system.
            int which = UtilCommunication.getCommSystem(mContext, 0)[1];
            int commSystem = UtilCommunication.getCommSystem(
                    mContext, which, communicationData.mDataNrCellInfo.getSsRsrp(),
                    communicationData.mDataNrCellInfo.getSsRsrq(), mDataActivity);
            commSystem = UtilCommunication.checkForeignCommSystem(commSystem);
            mStartCommSystem = commSystem;
            // LTE/NR+アグリゲーション/TAをキャッシュ
            mStartCaLteBands = communicationData.mLteBands;
            mStartCaNrBands = communicationData.mNrBands;
            mStartCaCellBandwidths = communicationData.mCellBandwidths;
            mStartLteTimingAdvance = communicationData.mLteTimingAdvance;
            mStartNrTimingAdvance = communicationData.mNrTimingAdvance;

            // GID level 1 is likewise taken from the first sample only.
            mGidLevel1 = communicationData.mGidLevel1;
        }

        // ハンドダウン発生
        if (communicationData.mHandDown) {
            // The hand-down check runs for every sample, including the first. Each flagged sample
            // overwrites the previous one, so the snapshot and index always describe the last
            // hand-down seen.
            mHanddownIndex = communicationData.mIndex;
            mEndNetworkTypeHanddown = communicationData.mNetworkType;
            mEndCellularTypeHanddown = communicationData.mCellularType;
            mEndAntennaLvHanddown = communicationData.mDataNrCellInfo.getAntennaLv();
            mEndDSBandwidthHanddown = communicationData.mDataNrCellInfo.getDSBandwidth();
            mEndUSBandwidthHanddown = communicationData.mDataNrCellInfo.getUSBandwidth();
            mEndCellularIconHandown = communicationData.mCellularIcon;
            mEndBandNumHanddown = communicationData.mBandNum;
        }
    }

    /** 自身に通信情報を終了時に追加する */
    public void addEndCommunicationData(DataCommunication communicationData) {
        // Uses the same index assignment as addCommunicationData, but it never sets the start
        // fields or the hand-down snapshot. If this is the only sample, the start values stay at
        // their defaults and the baseline stays 0, so mTotalRxDataSize becomes the device total
        // divided by 1024.
        communicationData.mIndex = mCommunicationList.size();
        mCommunicationList.add(communicationData);
        mEndNetworkType = communicationData.mNetworkType;
        mEndCellularType = communicationData.mCellularType;
        mPhoneActivity = communicationData.mPhoneActivity;
        mEndAntennaPict = communicationData.mAntennaPict;
        // Replaces the start antenna level and uplink bandwidth with the end sample's values.
        // setResult may replace them again with the hand-down values.
        mAntennaLv = communicationData.mDataNrCellInfo.getAntennaLv();
        mEndDSBandwidth = communicationData.mDataNrCellInfo.getDSBandwidth();
        mUSBandwidth = communicationData.mDataNrCellInfo.getUSBandwidth();
        // Copies the first three entries of each neighbour array from the sample. Any sample array
        // shorter than 3 throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < 3; i++) {
            mNeighborRegistered[i] = communicationData.mNCellRegistered[i];
            mNeighborRSRP[i] = communicationData.mNCellRsrp[i];
            mNeighborRSRQ[i] = communicationData.mNCellRsrq[i];
            mNeighborPCI[i] = communicationData.mNCellPci[i];
        }
        for (int i = 0; i < 3; i++) {
            mNrNeighborRegistered[i] = communicationData.mNrNeighborRegistered[i];
            mNrNeighborPCI[i] = communicationData.mNrNeighborPCI[i];
            mNrNeighborCsiRSRP[i] = communicationData.mNrNeighborCsiRSRP[i];
            mNrNeighborCsiRSRQ[i] = communicationData.mNrNeighborCsiRSRQ[i];
            mNrNeighborSsRSRP[i] = communicationData.mNrNeighborSsRSRP[i];
            mNrNeighborSsRSRQ[i] = communicationData.mNrNeighborSsRSRQ[i];
        }
        mEndCellularIcon = communicationData.mCellularIcon;
        mEndBandNum = communicationData.mBandNum;
        // For example, a baseline of 10,000 bytes and a current total of 30,480 bytes give 20,480
        // / 1024 = 20 KB.
        mTotalRxDataSize = (TrafficStats.getTotalRxBytes() - mStartDownloadRxDataSize) / 1024;
        // Computes the end system the same way as the start system, but passes mDataActivity,
        // which still holds the first sample's activity rather than the end sample's.
        int which = UtilCommunication.getCommSystem(mContext, 0)[1];
        int commSystem = UtilCommunication.getCommSystem(
                mContext, which, communicationData.mDataNrCellInfo.getSsRsrp(),
                communicationData.mDataNrCellInfo.getSsRsrq(), mDataActivity);
        commSystem = UtilCommunication.checkForeignCommSystem(commSystem);
        mEndCommSystem = commSystem;
        mEndDatetime = communicationData.mDatetime;
        // LTE/NR+アグリゲーション/TAをキャッシュ
        mEndCaLteBands = communicationData.mLteBands;
        mEndCaNrBands = communicationData.mNrBands;
        mEndCaCellBandwidths = communicationData.mCellBandwidths;
        mEndLteTimingAdvance = communicationData.mLteTimingAdvance;
        mEndNrTimingAdvance = communicationData.mNrTimingAdvance;
    }

    /** インデックス保存した「アンテナレベル」を返す */
    public int getAntennaLv() {
        return mAntennaLv;
    }

    /** インデックス保存した「アンテナピクト」を返す */
    public int getAntennaPict() {
        // When the end system is 9, or is 2 and an antenna level was recorded, the level is
        // returned in place of the picture value. For example, end system 2 with level 3 returns
        // 3, while end system 2 with level MAX_VALUE returns mAntennaPict. setResult may already
        // have replaced that picture value with the end picture value.
        if (mEndCommSystem == 9
                || (mEndCommSystem == 2 && mAntennaLv != Integer.MAX_VALUE)) {
            return mAntennaLv;
        } else {
            return mAntennaPict;
        }
    }

    /** インデックス保存した「APN」を返す */
    public String getApn() {
        return mApn;
    }

    public int getAsu() {
        return mAsu;
    }

    /** 自身の「CELL ID」を返す */
    public int getCellId() {
        return mCellId;
    }

    public int getCsiRsrp() {
        return mCsiRsrp;
    }

    public int getCsiRsrq() {
        return mCsiRsrq;
    }

    public int getCsiSinr() {
        return mCsiSinr;
    }

    public int getDataActivity() {
        return mDataActivity;
    }

    public int getEndBandNum() {
        return mEndBandNum;
    }

    public int[] getEndCaCellBandwidths() {
        return mEndCaCellBandwidths;
    }

    public int[] getEndCaLteBands() {
        return mEndCaLteBands;
    }

    public int[] getEndCaNrBands() {
        return mEndCaNrBands;
    }

    public int getEndCellularIcon() {
        return mEndCellularIcon;
    }

    /** 自身の移動体通信網種別を返す */
    public int getEndCellularType() {
        return mEndCellularType;
    }

    public int getEndCommSystem() {
        return mEndCommSystem;
    }

    /** DL帯域幅を返す */
    public int getEndDSBandwidth() {
        return mEndDSBandwidth;
    }

    /** インデックス保存した「通信終了時刻」を返す */
    public String getEndDatetime() {
        // Formats the stored timestamp with UtilSystem.getDateTime15Digits. Without an end sample,
        // the stored value is 0.
        return UtilSystem.getDateTime15Digits(mEndDatetime);
    }

    public int getEndLteTimingAdvance() {
        return mEndLteTimingAdvance;
    }

    /** インデックス保存した「通信種別」を返す */
    public int getEndNetworkType() {
        return mEndNetworkType;
    }

    public int getEndNrTimingAdvance() {
        return mEndNrTimingAdvance;
    }

    public int getFreq() {
        return mFreq;
    }

    public String getGidLevel1() {
        return mGidLevel1;
    }

    public String getMCC() {
        // The MCC is the first three characters of the operator string. For example, "00101"
        // yields "001". A null string, or one shorter than 3 characters, yields null.
        if (mNetworkOperator == null) {
            return null;
        }
        if (mNetworkOperator.length() >= 3) {
            return mNetworkOperator.substring(0, 3);
        } else {
            return null;
        }
    }

    public String getMNC() {
        if (mNetworkOperator == null) {
            return null;
        }
        if (mNetworkOperator.length() >= 3) {
            // The MNC is everything after the first three characters. For example, "00101" yields
            // "01", and a string of exactly three characters yields an empty string.
            return mNetworkOperator.substring(3);
        } else {
            return null;
        }
    }

    public long getNCellID() {
        return mNCellID;
    }

    public int getNChNum() {
        return mNChNum;
    }

    public int getNPCI() {
        return mNPCI;
    }

    public int getNTAC() {
        return mNTAC;
    }

    public int[] getNeighborPCI() {
        return mNeighborPCI;
    }

    public int[] getNeighborRSRP() {
        return mNeighborRSRP;
    }

    public int[] getNeighborRSRQ() {
        return mNeighborRSRQ;
    }

    public int[] getNeighborRegistered() {
        return mNeighborRegistered;
    }

    public String getNetworkOperator() {
        // The operator string is cut to five characters when it has six or more, so "001012" is
        // returned as "00101". Shorter strings and null are returned unchanged.
        if (mNetworkOperator == null || mNetworkOperator.length() < 6) {
            return mNetworkOperator;
        }
        return mNetworkOperator.substring(0, 5);
    }

    public int getNnMCC() {
        return mNnMCC;
    }

    public int getNrMNC() {
        return mNrMNC;
    }

    public int[] getNrNeighborCsiRSRP() {
        return mNrNeighborCsiRSRP;
    }

    public int[] getNrNeighborCsiRSRQ() {
        return mNrNeighborCsiRSRQ;
    }

    public int[] getNrNeighborPCI() {
        return mNrNeighborPCI;
    }

    public int[] getNrNeighborRegistered() {
        return mNrNeighborRegistered;
    }

    public int[] getNrNeighborSsRSRP() {
        return mNrNeighborSsRSRP;
    }

    public int[] getNrNeighborSsRSRQ() {
        return mNrNeighborSsRSRQ;
    }

    public int getPci() {
        return mPci;
    }

    /** 自身の「Phone Activity」を返す */
    public int getPhoneActivity() {
        return mPhoneActivity;
    }

    /** 自身の「RSRP」を返す */
    public int getRsrp() {
        return mRsrp;
    }

    /** 自身の「RSRQ」を返す */
    public int getRsrq() {
        return mRsrq;
    }

    public int getSStrength() {
        return mSStrength;
    }

    /** 自身の「Sector ID」を返す */
    public int getSectorId() {
        return mSectorId;
    }

    /** 自身の「SINR」を返す */
    public float getSinr() {
        return mSinr;
    }

    public int getSsRsrp() {
        return mSsRsrp;
    }

    public int getSsRsrq() {
        return mSsRsrq;
    }

    public int getSsSinr() {
        return mSsSinr;
    }

    public int getStartBandNum() {
        return mStartBandNum;
    }

    public int[] getStartCaCellBandwidths() {
        return mStartCaCellBandwidths;
    }

    /** LTEキャリアアグリゲーションのバンド */
    public int[] getStartCaLteBands() {
        return mStartCaLteBands;
    }

    public int[] getStartCaNrBands() {
        return mStartCaNrBands;
    }

    public int getStartCellularIcon() {
        return mStartCellularIcon;
    }

    /** インデックス保存した「移動体通信網種別」を返す */
    public int getStartCellularType() {
        return mStartCellularType;
    }

    public int getStartCommSystem() {
        return mStartCommSystem;
    }

    /** インデックス保存した「DL帯域幅」を返す */
    public int getStartDSBandwidth() {
        return mStartDSBandwidth;
    }

    /** インデックス保存した「通信開始時刻」を返す */
    public String getStartDatetime() {
        return UtilSystem.getDateTime15Digits(mStartDatetime);
    }

    /**
     * LTE/NR TimingAdvance
     */
    public int getStartLteTimingAdvance() {
        return mStartLteTimingAdvance;
    }

    /** インデックス保存した「通信種別」を返す */
    public int getStartNetworkType() {
        return mStartNetworkType;
    }

    public int getStartNrTimingAdvance() {
        return mStartNrTimingAdvance;
    }

    /** 自身の「TAC」を返す */
    public int getTac() {
        return mTac;
    }

    public long getTotalRxDataSize() {
        return mTotalRxDataSize;
    }

    /** UL帯域幅を返す */
    public int getUSBandwidth() {
        return mUSBandwidth;
    }

    public boolean isCollectLocationData() {
        // Requires at least two samples, which is the same threshold below which setResult changes
        // nothing. The list is final and created at construction, so the null test never succeeds.
        if (mCommunicationList == null || mCommunicationList.size() < 2) {
            DebugLog.infoLog(TAG, "DataCommunicationList Collect Faile");
            return false;
        }
        return true;
    }

    // 通信結果を設定する
    public void setResult(int status) {
        // Any exception thrown while averaging is logged and swallowed. Fields already updated
        // before the failure keep their new values, and the remaining averages keep their
        // defaults.
        try {
            int signalCount = 0;
            float signal = 0;
            int sinrCount = 0;
            float sinr = 0;
            int qualityCount = 0;
            float quality = 0;
            int asuCount = 0;
            float asu = 0;
            int csiRsrpCount = 0;
            float csiRsrp = 0;
            int csiRsrqCount = 0;
            float csiRsrq = 0;
            int csiSinrCount = 0;
            float csiSinr = 0;
            int sStrengthCount = 0;
            float sStrength = 0;
            int ssRsrpCount = 0;
            float ssRsrp = 0;
            int ssRsrqCount = 0;
            float ssRsrq = 0;
            int ssSinrCount = 0;
            float ssSinr = 0;
            int cellularType = -1;
            // With fewer than two samples, every average stays MAX_VALUE, the cell identifiers
            // stay -1, and the hand-down replacement is skipped.
            if (mCommunicationList == null || mCommunicationList.size() < 2) {
                return;
            }
            // DL成功時、ハンドダウン発生有無で終了時の値を選ぶ
            if (status == 0) {
                // Only status 0 alters the end values. With a hand-down, the snapshot from the
                // last hand-down sample replaces network type, cellular type, antenna level,
                // bandwidths, icon and band. Without one, the end sample's antenna picture
                // replaces the start one. Any other status keeps the end sample's values and the
                // start picture.
                if (mHanddownIndex > 0) {
                    mEndNetworkType = mEndNetworkTypeHanddown;
                    mEndCellularType = mEndCellularTypeHanddown;
                    mAntennaLv = mEndAntennaLvHanddown;
                    mUSBandwidth = mEndUSBandwidthHanddown;
                    mEndDSBandwidth = mEndDSBandwidthHanddown;
                    mEndCellularIcon = mEndCellularIconHandown;
                    mEndBandNum = mEndBandNumHanddown;
                } else {
                    DebugLog.debugLog(TAG, "DL成功、ハンドダウン未発生。通信終了時のアンテナピクト出力");
                    mAntennaPict = mEndAntennaPict;
                }
            }
            // 平均値算出とCellIdは適切なものを以下から選択する
            // 配列の末尾（index=mCommunicationList.size()-1）から先頭へ辿る
            for (int i = mCommunicationList.size() - 1; i >= 0; i--) {
                DataCommunication data = mCommunicationList.get(i);
                // CELLPHONE シグナル
                if (data.mRsrp > -141 && data.mRsrp < -49) {
                    signal += data.mRsrp;
                    signalCount++;
                }
                // CELLPHONE シグナル品質
                if (data.mRsrq > -33 && data.mRsrq < 1) {
                    quality += data.mRsrq;
                    qualityCount++;
                }
                // CELLPHONE SINR
                if (data.mSinr > -100 && data.mSinr < 100) {
                    sinr += data.mSinr;
                    sinrCount++;
                }
                // The NR bounds are inclusive. For example, an ASU of 97 is counted but 98 or
                // MAX_VALUE is not. Each reading is filtered on its own, so one sample can count
                // toward some averages and not others.
                if (data.mDataNrCellInfo.getAsu() >= 0 && data.mDataNrCellInfo.getAsu() <= 97) {
                    asu += data.mDataNrCellInfo.getAsu();
                    asuCount++;
                }
                if (data.mDataNrCellInfo.getCsiRsrp() >= -140 && data.mDataNrCellInfo.getCsiRsrp() <= -44) {
                    csiRsrp += data.mDataNrCellInfo.getCsiRsrp();
                    csiRsrpCount++;
                }
                if (data.mDataNrCellInfo.getCsiRsrq() >= -20 && data.mDataNrCellInfo.getCsiRsrq() <= -3) {
                    csiRsrq += data.mDataNrCellInfo.getCsiRsrq();
                    csiRsrqCount++;
                }
                if (data.mDataNrCellInfo.getCsiSinr() >= -23 && data.mDataNrCellInfo.getCsiSinr() <= 23) {
                    csiSinr += data.mDataNrCellInfo.getCsiSinr();
                    csiSinrCount++;
                }
                if (data.mDataNrCellInfo.getSStrength() >= -140 && data.mDataNrCellInfo.getSStrength() <= -44) {
                    sStrength += data.mDataNrCellInfo.getSStrength();
                    sStrengthCount++;
                }
                if (data.mDataNrCellInfo.getSsRsrp() >= -140 && data.mDataNrCellInfo.getSsRsrp() <= -44) {
                    ssRsrp += data.mDataNrCellInfo.getSsRsrp();
                    ssRsrpCount++;
                }
                if (data.mDataNrCellInfo.getSsRsrq() >= -43 && data.mDataNrCellInfo.getSsRsrq() <= 20) {
                    ssRsrq += data.mDataNrCellInfo.getSsRsrq();
                    ssRsrqCount++;
                }
                if (data.mDataNrCellInfo.getSsSinr() >= -23 && data.mDataNrCellInfo.getSsSinr() <= 40) {
                    ssSinr += data.mDataNrCellInfo.getSsSinr();
                    ssSinrCount++;
                }
                // CELLPHONE セルID CELLPHONE セクタID CELLPHONE PCI
                if (mCellId <= 0 && mSectorId <= 0 && mPci <= 0) {

                    // With a hand-down, only samples before the hand-down index are considered.
                    // For example, with index 3 the loop checks samples 2, 1 and 0. The first of
                    // those with a positive cellular type fixes cellularType, and the first sample
                    // of that type with any positive identifier supplies all three.
                    if (mHanddownIndex > 0) {
                        if (i < mHanddownIndex) {
                            // ハンドダウン前で最初に見つかった移動体通信網種別と一致するものを採用する
                            if (cellularType < 0 && data.mCellularType > 0) {
                                cellularType = data.mCellularType;
                            }
                            if (cellularType == data.mCellularType) {
                                if (data.mCellId > 0 || data.mSectorId > 0 || data.mPci > 0) {
                                    mCellId = data.mCellId;
                                    mSectorId = data.mSectorId;
                                    mPci = data.mPci;
                                }
                            }
                        }
                    } else if (i == mCommunicationList.size() - 1) { // ハンドダウンがないときは、とりあえず最終値をセットする。CellId,SectorId,PCI値が0なら値0のまま
                        // Without a hand-down, only the last sample supplies the identifiers. If
                        // that sample's identifiers are all zero, no earlier sample can match this
                        // branch, so the identifiers stay 0.
                        mCellId = data.mCellId;
                        mSectorId = data.mSectorId;
                        mPci = data.mPci;
                    }

                }
            }
            DebugLog.debugLog(TAG, "setResult() mCellId    = " + mCellId);
            DebugLog.debugLog(TAG, "setResult() mSectorId  = " + mSectorId);
            DebugLog.debugLog(TAG, "setResult() mPci       = " + mPci);

            // CELLPHONE シグナル平均値算出
            int average;
            float average_f;
            if (signalCount > 0) {
                // Math.round on a float returns an int, and halves round toward positive infinity.
                // For example, RSRP readings of -95 and -96 sum to -191, giving -95.5, which
                // rounds to -95.
                average = Math.round(signal / signalCount);
                mRsrp = average;
                DebugLog.debugLog(TAG, "setResult() mRsrp      = " + mRsrp);
            }
            // CELLPHONE シグナル品質平均値
            if (qualityCount > 0) {
                average = Math.round(quality / qualityCount);
                mRsrq = average;
                DebugLog.debugLog(TAG, "setResult() mRsrq      = " + mRsrq);
            }
            // CELLPHONE SINR平均値
            if (sinrCount > 0) {
                // SINR keeps one decimal place by rounding ten times the mean. For example,
                // readings of 10, 11 and 11 average 10.67, which becomes 107 and then 10.7.
                average_f = Math.round(sinr / sinrCount * 10) / (float) 10;
                mSinr = average_f;
                DebugLog.debugLog(TAG, "setResult() mSinr      = " + mSinr);
            }

            // CELLPHONE ASU平均値算出
            if (asuCount > 0) {
                average = Math.round(asu / asuCount);
                mAsu = average;
                DebugLog.debugLog(TAG, "setResult() mAsu = " + mAsu);
            }
            if (csiRsrpCount > 0) {
                average = Math.round(csiRsrp / csiRsrpCount);
                mCsiRsrp = average;
                DebugLog.debugLog(TAG, "setResult() mCsiRsrp = " + mCsiRsrp);
            }
            if (csiRsrqCount > 0) {
                average = Math.round(csiRsrq / csiRsrqCount);
                mCsiRsrq = average;
                DebugLog.debugLog(TAG, "setResult() mCsiRsrq = " + mCsiRsrq);
            }
            if (csiSinrCount > 0) {
                average = Math.round(csiSinr / csiSinrCount);
                mCsiSinr = average;
                DebugLog.debugLog(TAG, "setResult() mCsiSinr = " + mCsiSinr);
            }
            if (sStrengthCount > 0) {
                average = Math.round(sStrength / sStrengthCount);
                mSStrength = average;
                DebugLog.debugLog(TAG, "setResult() mSStrength = " + mSStrength);
            }
            if (ssRsrpCount > 0) {
                average = Math.round(ssRsrp / ssRsrpCount);
                mSsRsrp = average;
                DebugLog.debugLog(TAG, "setResult() mSsRsrp = " + mSsRsrp);
            }
            if (ssRsrqCount > 0) {
                average = Math.round(ssRsrq / ssRsrqCount);
                mSsRsrq = average;
                DebugLog.debugLog(TAG, "setResult() mSsRsrq = " + mSsRsrq);
            }
            if (ssSinrCount > 0) {
                average = Math.round(ssSinr / ssSinrCount);
                mSsSinr = average;
                DebugLog.debugLog(TAG, "setResult() mSsSinr = " + mSsSinr);
            }
        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG, e);
        }
    }

    /**
     * Uses the start and end systems computed when the first and end samples were added. Either
     * one is -1 if its sample was never added.
     */
    public int getHdFlag() {
        return getHdFlag(mStartCommSystem, mEndCommSystem);
    }

    /**
     * getHdFlag
     *
     * HDフラグを通信システムによって取得する
     *
     * @param startCommSystem　開始時通信システム
     * @param endCommSystem　終了時通信システム
     * @return int
     */
    private int getHdFlag(int startCommSystem, int endCommSystem) {
        DebugLog.debugLog(TAG, "getHdFlag(): CommSystem(start, end) = ("
                + startCommSystem + ", " + endCommSystem + ")");

        // Equal start and end systems give 0 even when both are -1. Only differing pairs reach the
        // table.
        int hdFlag = 0;
        if (startCommSystem != endCommSystem) {
            // {HDフラグ, 開始時通信システム, 終了時通信システム}
            int[][] commSysToHdFlag = {
                    {1, 4, 2},
                    {2, 4, 1},
                    {3, 4, 0},
                    {4, 4, 3},
                    {5, 2, 4},
                    {6, 2, 1},
                    {7, 2, 0},
                    {8, 2, 3},
                    {9, 1, 4},
                    {10, 1, 2},
                    {11, 1, 0},
                    {12, 1, 3},
                    {13, 0, 4},
                    {14, 0, 2},
                    {15, 0, 1},
                    {16, 0, 3},
                    {17, 3, 4},
                    {18, 3, 2},
                    {19, 3, 1},
                    {20, 3, 0},
                    {21, 4, -1},
                    {22, 2, -1},
                    {23, 1, -1},
                    {24, 0, -1},
                    {25, 3, -1}
            };
            // 99 is returned for any differing pair not listed. For example, start 9 and end 2
            // give 99, start 4 and end 2 give 1, and start 3 and end -1 give 25.
            hdFlag = 99;

            // 通信システム種別でHDフラグを振り替え
            for (int[] commSysToHdFlagData : commSysToHdFlag) {
                // A linear scan stops at the first row whose start and end columns both match.
                // Each start/end pair appears in only one row, so the order of the rows does not
                // change the result.
                if (startCommSystem == commSysToHdFlagData[1] &&
                        endCommSystem == commSysToHdFlagData[2]) {
                    hdFlag = commSysToHdFlagData[0];
                    break;
                }
            }
        }
        DebugLog.debugLog(TAG, "getHdFlag(): " + hdFlag);
        return hdFlag;
    }
}
