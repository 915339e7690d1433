package com.android.alog;

/* package */ class DataCommunication {
    static final int NEIGHBOR_CELL_MAX = 3;
    /**
     * NR_NEIGHBOR_CELL_MAX bounds the NR log loop in DataCollection, but the NR arrays below are
     * sized with NEIGHBOR_CELL_MAX, so it must not exceed that value.
     */
    static final int NR_NEIGHBOR_CELL_MAX = 3;
    long   mDatetime;                                       // 時刻
    String mApn;                                            // APN名
    String mNetworkOperator;                                // キャリア名
    int mTac;                                               // 接続中セルのエリアコード
    int    mRsrp;                                           // RSRP[dBm]
    int    mRsrq;                                           // RSRQ[dBm]
    int    mSinr;                                           // SINR[dB]
    int[]  mNCellRegistered = new int[NEIGHBOR_CELL_MAX];   // Registered
    int[]  mNCellPci        = new int[NEIGHBOR_CELL_MAX];   // Pci
    int[]  mNCellRsrp       = new int[NEIGHBOR_CELL_MAX];   // Rsrp
    int[]  mNCellRsrq       = new int[NEIGHBOR_CELL_MAX];   // Rsrq
    int    mCellId;                                         // cellId
    int    mSectorId;                       // SectorId
    int    mPci;                                            // Pci
    int    mFreq;                                           // 周波数(含むバンド)
    int    mAntennaPict;                                    // アンテナピクト
    int    mDataActivity;                                   // 送受信状態
    int    mNetworkType;                                    // ネットワークタイプ
    int mCellularType;                                      // 電波方式 [TELEPHONY_PHONE_TYPE]
    int mPhoneActivity;                                     // TELEPHONY_CALL_STATE
    /**
     * Set only through setCommunicationData. DataCollection acts on the first true value it sees.
     */
    boolean mHandDown;                                      // Hand Down
    String mGidLevel1;                      // GID1

    /**
     * Sized by NEIGHBOR_CELL_MAX, the same bound setEndCommunicationData loops to.
     */
    int[]  mNrNeighborRegistered = new int[NEIGHBOR_CELL_MAX];   // Registered
    int[]  mNrNeighborPCI        = new int[NEIGHBOR_CELL_MAX];   // Pci
    int[]  mNrNeighborCsiRSRP    = new int[NEIGHBOR_CELL_MAX];   // Rsrp
    int[]  mNrNeighborCsiRSRQ    = new int[NEIGHBOR_CELL_MAX];   // Rsrq
    int[]  mNrNeighborSsRSRP     = new int[NEIGHBOR_CELL_MAX];   // Rsrp
    int[]  mNrNeighborSsRSRQ     = new int[NEIGHBOR_CELL_MAX];   // Rsrq

    // 5G NSA対応分 ↓↓↓
    DataNrCellInfo mDataNrCellInfo = new DataNrCellInfo();  // NR周辺セル情報

    int mBandNum;                               // バンド番号
    /**
     * Empty rather than null by default, so readers can iterate without a null check until a
     * setter stores something else.
     */
    int[] mLteBands = new int[0];               // 接続中セル（LTE）のBand番号
    int[] mNrBands = new int[0];                // Beam Measured時のBand番号
    int[] mCellBandwidths = new int[0];         // 接続中セル（LTE、NR）のBandwidth

    /**
     * -1 stays until setLteTimingAdvance or setNrTimingAdvance runs.
     */
    int mLteTimingAdvance = -1;        // 接続中セル（LTE）のTA (minimum signal time)
    int mNrTimingAdvance = -1;         // 接続中セル（NR）のTA (minimum signal time)
    int mIndex;                             // インデックス
    // 5G NSA対応分 ↑↑↑

    int mCellularIcon;  // 5G対応

    /**
     * Apart from the arrays, the two timing advances (-1) and mDataNrCellInfo, every field starts
     * at Java's default: 0, false or null.
     */
    public DataCommunication() {
    }

    /**
     * 周波数バンド番号設定
     * @param bandNum 周波数バンド番号
     */
    public void setBandData(int bandNum) {
        mBandNum = bandNum;
    }

    /**
     * 接続中セルの5GのBandwidth設定
     * @param cellBandwidths 接続中セルのBandwidth
     */
    public void setCellBandwidths(int[] cellBandwidths) {
        // Keeps the caller's array reference, so later changes to that array show up here. The
        // same holds for setLteBands and setNrBands.
        mCellBandwidths = cellBandwidths;
    }

    /**
     * 5Gアイコン
     * @param mCellularIcon 5Gアイコン表示の有無
     */
    public void setCellularIcon(int mCellularIcon) {
        this.mCellularIcon = mCellularIcon;
    }

    /**
     * 通信情報を設定する
     * @param datetime 時刻
     * @param antennaPict アンテナピクト
     * @param networkType ネットワークタイプ
     * @param cellularType 電波方式 [TELEPHONY_PHONE_TYPE]
     * @param phoneActivity TELEPHONY_CALL_STATE
     */
    public void setCommunicationData(long datetime,
                                     int antennaPict,
                                     int networkType,
                                     int cellularType,
                                     int phoneActivity,
                                     boolean handDown,
                                     int cellularIcon){
        // Updates only the per-sample state plus the hand-down flag and icon. APN, operator, TAC,
        // data activity and GID1 keep the values set by setStartCommunicationData.
        mDatetime = datetime;
        mAntennaPict = antennaPict;
        mNetworkType = networkType;
        mCellularType = cellularType;
        mPhoneActivity = phoneActivity;
        mHandDown = handDown;
        mCellularIcon = cellularIcon;
    }

    /**
     * 終話時点の5GSA無線情報、周辺セル情報を設定する
     * @param servingCell 接続先セル情報
     * @param neighborCellList 周辺セル情報
     * @param dataNrNeighborCellList 5G周辺セル情報
     */
    public void setEndCommunicationData(DataServingCell servingCell,
                                        DataNeighborCell neighborCellList,
                                        DataNrNeighborCellList dataNrNeighborCellList){
        // A null serving cell leaves the previous radio values in place. mTac is not touched here,
        // unlike in setOutOfServiceRadioData.
        if (servingCell != null) {
            mRsrp = servingCell.rsrp;
            mRsrq = servingCell.rsrq;
            mSinr = servingCell.sinr;
            mCellId = servingCell.cellId;
            mSectorId = servingCell.sectorId;
            mPci = servingCell.pci;
            mFreq = servingCell.freq;
            mBandNum = servingCell.bandNum;
        } // End of if

        if (neighborCellList != null) {
            for (int i = 0; i < NEIGHBOR_CELL_MAX; i++) {
                mNCellRegistered[i] = neighborCellList.getRegisterd(i);
                mNCellPci[i] = neighborCellList.getPci(i);
                mNCellRsrp[i] = neighborCellList.getRsrp(i);
                mNCellRsrq[i] = neighborCellList.getRsrq(i);
            } // End of for
        } // End of neighborCellList
        else {
            // Without a neighbour list, every slot is overwritten with Integer.MAX_VALUE, so
            // values from an earlier call cannot survive into this record.
            for (int i = 0; i < NEIGHBOR_CELL_MAX; i++) {
                mNCellRegistered[i] = Integer.MAX_VALUE;
                mNCellPci[i] = Integer.MAX_VALUE;
                mNCellRsrp[i] = Integer.MAX_VALUE;
                mNCellRsrq[i] = Integer.MAX_VALUE;
            } // End of for
        } // End of neighborCellList null

        if (dataNrNeighborCellList != null) {
            for (int i = 0; i < NEIGHBOR_CELL_MAX; i++) {
                mNrNeighborRegistered[i] = dataNrNeighborCellList.getRegistered(i);
                mNrNeighborPCI[i] = dataNrNeighborCellList.getPci(i);
                mNrNeighborCsiRSRP[i] = dataNrNeighborCellList.getCsiRsrp(i);
                mNrNeighborCsiRSRQ[i] = dataNrNeighborCellList.getCsiRsrq(i);
                mNrNeighborSsRSRP[i] = dataNrNeighborCellList.getSsRsrp(i);
                mNrNeighborSsRSRQ[i] = dataNrNeighborCellList.getSsRsrq(i);
            } // End of for
        } // End of neighborCellList
        else {
            // The same rule applies to the NR neighbours: a null list overwrites all six arrays
            // with Integer.MAX_VALUE.
            for (int i = 0; i < NEIGHBOR_CELL_MAX; i++) {
                mNrNeighborRegistered[i] = Integer.MAX_VALUE;
                mNrNeighborPCI[i] = Integer.MAX_VALUE;
                mNrNeighborCsiRSRP[i] = Integer.MAX_VALUE;
                mNrNeighborCsiRSRQ[i] = Integer.MAX_VALUE;
                mNrNeighborSsRSRP[i] = Integer.MAX_VALUE;
                mNrNeighborSsRSRQ[i] = Integer.MAX_VALUE;
            } // End of for
        } // End of neighborCellList null
    }

    /**
     * LTE（4G）接続中セルのBandを設定する
     * @param bands バンド番号
     */
    public void setLteBands(int[] bands) {
        mLteBands = bands;
    }

    /**
     * 接続中セルのTA設定
     * @param lteTimingAdvance 接続中セル（LTE）のTA (minimum signal time)
     */
    public void setLteTimingAdvance(int lteTimingAdvance) {
        mLteTimingAdvance = lteTimingAdvance;
    }

    /**
     * Beam Measured時のBand設定
     * @param bands NRのBeam Measured時のバンド番号
     */
    public void setNrBands(int[] bands) {
        mNrBands = bands;
    }

    /**
     * 5GNSA無線情報を設定する
     * @param dataNrCellInfo 5G周辺セル情報
     */
    public void setNrRadioData(DataNrCellInfo dataNrCellInfo){
        // Replaces the instance made at field initialisation. A null argument would leave the
        // field null.
        mDataNrCellInfo = dataNrCellInfo;
    }

    /**
     * 接続中セルのNRのTA設定
     * @param nrTimingAdvance NRのTA (minimum signal time)
     */
    public void setNrTimingAdvance(int nrTimingAdvance) {
        mNrTimingAdvance = nrTimingAdvance;
    }

    /**
     * OUT OF SERVICE時の無線情報を設定する
     * @param rsrp RSRP[dBm]
     * @param rsrq RSRQ[dBm]
     * @param sinr SINR[dB]
     * @param cellId cellId
     * @param sectorId SectorId
     * @param pci Pci
     * @param freq 周波数(含むバンド)
     */
    public void setOutOfServiceRadioData(int rsrp,
                                         int rsrq,
                                         int sinr,
                                         int cellId,
                                         int sectorId,
                                         int pci,
                                         int freq,
                                         int tac){
        // Unlike setRadioData, this also sets mTac. Neither method touches mBandNum.
        mRsrp = rsrp;
        mRsrq = rsrq;
        mSinr = sinr;
        mCellId = cellId;
        mSectorId = sectorId;
        mPci = pci;
        mFreq = freq;
        mTac = tac;
    }

    /**
     * 無線情報を設定する
     * @param rsrp RSRP[dBm]
     * @param rsrq RSRQ[dBm]
     * @param sinr SINR[dB]
     * @param cellId cellId
     * @param sectorId SectorId
     * @param pci Pci
     * @param freq 周波数(含むバンド)
     */
    public void setRadioData(int rsrp,
                             int rsrq,
                             int sinr,
                             int cellId,
                             int sectorId,
                             int pci,
                             int freq){
        // Leaves mTac and mBandNum as they were.
        mRsrp = rsrp;
        mRsrq = rsrq;
        mSinr = sinr;
        mCellId = cellId;
        mSectorId = sectorId;
        mPci = pci;
        mFreq = freq;
    }

    /**
     * 通信開始前の通信情報を設定する
     * @param datetime 時刻
     * @param apn APN名
     * @param networkOperator キャリア名
     * @param tac 接続中セルのエリアコード
     * @param antennaPict アンテナピクト
     * @param dataActivity 送受信状態（UL,DL,ULDL,OUT）
     * @param networkType ネットワークタイプ
     * @param cellularType 電波方式 [TELEPHONY_PHONE_TYPE]
     * @param phoneActivity TELEPHONY_CALL_STATE
     * @param gidLevel1 gidLevel1
     */
    public void setStartCommunicationData(long datetime, String apn, String networkOperator, int tac,
                                          int antennaPict, int dataActivity, int networkType, int cellularType, int phoneActivity,
                                          String gidLevel1) {
        // Does not set mHandDown or mCellularIcon. Those come only from setCommunicationData.
        mDatetime = datetime;
        mApn = apn;
        mNetworkOperator = networkOperator;
        mTac = tac;
        mAntennaPict = antennaPict;
        mDataActivity = dataActivity;
        mNetworkType = networkType;
        mCellularType = cellularType;
        mPhoneActivity = phoneActivity;
        mGidLevel1 = gidLevel1;
    }
}
