/*
 * Holds one NR cell's identity and signal values, plus a set of Lte-prefixed values. Every field
 * starts at Integer.MAX_VALUE, or Long.MAX_VALUE for the cell ID, which marks it as unset. The CSI
 * and SS measurement setters ignore MAX_VALUE so that an unavailable reading never overwrites a
 * stored one. getDataNrCellInfoJSONArray writes 17 fields in a fixed order, and setDataNrCellInfo
 * reads them back by the same indices, so the two methods must change together. The Lte fields are
 * not part of that array.
 */
package com.android.alog;

import org.json.JSONArray;
import org.json.JSONException;

class DataNrCellInfo {
    private static final String TAG = "DataNrCellInfo";

    private int mMCC;
    private int mMNC;
    /**
     * A long, unlike the other fields, so its unset marker is Long.MAX_VALUE rather than
     * Integer.MAX_VALUE.
     */
    private long mCellID;
    private int mChNum;
    private int mPCI;
    private int mTAC;
    private int mAsu;
    private int mCsiRsrp;
    private int mCsiRsrq;
    private int mCsiSinr;
    private int mSStrength;
    private int mAntennaLv;
    private int mSsRsrp;
    private int mSsRsrq;
    private int mSsSinr;
    private int mDSBandwidth;
    private int mUSBandwidth;
    /**
     * The Lte fields are reachable only through their accessors and are absent from the JSON
     * array, so a JSON round trip leaves them at their current values.
     */
    private int mLteRsrp;
    private int mLteRsrq;
    private int mLteSinr;
    private int mLteEnbId;
    private int mLteSectorId;
    private int mLtePci;
    private int mLteFreq;

    /**
     * MAX_VALUE is the unset marker throughout, and it is written into the JSON array unchanged
     * for any field never set.
     */
    public DataNrCellInfo() {
        mMCC = Integer.MAX_VALUE;
        mMNC = Integer.MAX_VALUE;
        mCellID = Long.MAX_VALUE;
        mChNum = Integer.MAX_VALUE;
        mPCI = Integer.MAX_VALUE;
        mTAC = Integer.MAX_VALUE;
        mAsu = Integer.MAX_VALUE;
        mCsiRsrp = Integer.MAX_VALUE;
        mCsiRsrq = Integer.MAX_VALUE;
        mCsiSinr = Integer.MAX_VALUE;
        mSStrength = Integer.MAX_VALUE;
        mAntennaLv = Integer.MAX_VALUE;
        mSsRsrp = Integer.MAX_VALUE;
        mSsRsrq = Integer.MAX_VALUE;
        mSsSinr = Integer.MAX_VALUE;
        mDSBandwidth = Integer.MAX_VALUE;
        mUSBandwidth = Integer.MAX_VALUE;
        mLteRsrp = Integer.MAX_VALUE;
        mLteRsrq = Integer.MAX_VALUE;
        mLteSinr = Integer.MAX_VALUE;
        mLteEnbId = Integer.MAX_VALUE;
        mLteSectorId = Integer.MAX_VALUE;
        mLtePci = Integer.MAX_VALUE;
        mLteFreq = Integer.MAX_VALUE;
    }

    public int getAntennaLv() {
        return mAntennaLv;
    }

    public int getAsu() {
        return mAsu;
    }

    public long getCellID() {
        return mCellID;
    }

    public int getChNum() {
        return mChNum;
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

    public int getDSBandwidth() {
        return mDSBandwidth;
    }

    public JSONArray getDataNrCellInfoJSONArray() {
        // The order is the array layout: index 0 is mMCC, index 2 is mCellID, and index 16 is
        // mUSBandwidth. A new field must be appended here and read at the same index in
        // setDataNrCellInfo.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(mMCC);
            jsonArray.put(mMNC);
            jsonArray.put(mCellID);
            jsonArray.put(mChNum);
            jsonArray.put(mPCI);
            jsonArray.put(mTAC);
            jsonArray.put(mAsu);
            jsonArray.put(mCsiRsrp);
            jsonArray.put(mCsiRsrq);
            jsonArray.put(mCsiSinr);
            jsonArray.put(mSStrength);
            jsonArray.put(mAntennaLv);
            jsonArray.put(mSsRsrp);
            jsonArray.put(mSsRsrq);
            jsonArray.put(mSsSinr);
            jsonArray.put(mDSBandwidth);
            jsonArray.put(mUSBandwidth);
        } catch (ArrayIndexOutOfBoundsException e) {
            DebugLog.exceptionInformation(TAG, e);
        }

        return jsonArray;
    }

    public int getLteEnbId() {
        return mLteEnbId;
    }

    public int getLteFreq() {
        return mLteFreq;
    }

    public int getLtePci() {
        return mLtePci;
    }

    public int getLteRsrp() {
        return mLteRsrp;
    }

    public int getLteRsrq() {
        return mLteRsrq;
    }

    public int getLteSectorId() {
        return mLteSectorId;
    }

    public int getLteSinr() {
        return mLteSinr;
    }

    public int getMCC() {
        return mMCC;
    }

    public int getMNC() {
        return mMNC;
    }

    public int getPCI() {
        return mPCI;
    }

    public int getSStrength() {
        return mSStrength;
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

    public int getTAC() {
        return mTAC;
    }

    public int getUSBandwidth() {
        return mUSBandwidth;
    }

    public void setAntennaLv(int antennaLv) {
        mAntennaLv = antennaLv;
    }

    public void setAsu(int asu) {
        mAsu = asu;
    }

    public void setCellID(long cellID) {
        mCellID = cellID;
    }

    public void setChNum(int chNum) {
        mChNum = chNum;
    }

    public void setCsiRsrp(int csiRsrp) {
        // A MAX_VALUE argument is skipped. For example, setCsiRsrp(-95) followed by
        // setCsiRsrp(Integer.MAX_VALUE) leaves -95 stored.
        if (csiRsrp != Integer.MAX_VALUE) {
            mCsiRsrp = csiRsrp;
        }
    }

    public void setCsiRsrq(int csiRsrq) {
        if (csiRsrq != Integer.MAX_VALUE) {
            mCsiRsrq = csiRsrq;
        }
    }

    public void setCsiSinr(int csiSinr) {
        if (csiSinr != Integer.MAX_VALUE) {
            mCsiSinr = csiSinr;
        }
    }

    public void setDSBandwidth(int chNum) {
        mDSBandwidth = chNum;
    }

    public void setDataNrCellInfo(JSONArray json) {
        // Reads indices 0 to 16 in order and stops at the first JSONException, which a missing
        // index or a non-numeric entry causes. With a 5-element array, mMCC to mPCI are replaced,
        // getInt(5) throws, and mTAC onward keep their old values.
        try {
            mMCC = json.getInt(0);
            mMNC = json.getInt(1);
            mCellID = json.getLong(2);
            mChNum = json.getInt(3);
            mPCI = json.getInt(4);
            mTAC = json.getInt(5);
            mAsu = json.getInt(6);
            mCsiRsrp = json.getInt(7);
            mCsiRsrq = json.getInt(8);
            mCsiSinr = json.getInt(9);
            mSStrength = json.getInt(10);
            mAntennaLv = json.getInt(11);
            mSsRsrp = json.getInt(12);
            mSsRsrq = json.getInt(13);
            mSsSinr = json.getInt(14);
            mDSBandwidth = json.getInt(15);
            mUSBandwidth = json.getInt(16);
        } catch (JSONException e) {
            DebugLog.exceptionInformation(TAG, e);
        }
    }

    public void setLteEnbId(int lteEnbId) {
        mLteEnbId = lteEnbId;
    }

    public void setLteFreq(int lteFreq) {
        mLteFreq = lteFreq;
    }

    public void setLtePci(int ltePci) {
        mLtePci = ltePci;
    }

    public void setLteRsrp(int lteRsrp) {
        mLteRsrp = lteRsrp;
    }

    public void setLteRsrq(int lteRsrq) {
        mLteRsrq = lteRsrq;
    }

    public void setLteSectorId(int lteSectorId) {
        mLteSectorId = lteSectorId;
    }

    public void setLteSinr(int lteSinr) {
        mLteSinr = lteSinr;
    }

    /**
     * Parses a decimal string. Input that cannot be parsed, including null, is logged and leaves
     * mMCC unchanged. Leading zeros are lost, so "001" is stored as 1.
     */
    public void setMCC(String MCC) {
        try {
            DebugLog.debugLog(TAG, "setMCC() = " + MCC);
            mMCC = Integer.parseInt(MCC);
        } catch (NumberFormatException e) {
            DebugLog.exceptionInformation(TAG, e);
        }
    }

    /**
     * Same parsing rule as setMCC, so an MNC of "01" is stored as 1 and cannot be told apart from
     * "1" afterward.
     */
    public void setMNC(String MNC) {
        try {
            DebugLog.debugLog(TAG, "setMNC() = " + MNC);
            mMNC = Integer.parseInt(MNC);
        } catch (NumberFormatException e) {
            DebugLog.exceptionInformation(TAG, e);
        }
    }

    public void setPCI(int PCI) {
        mPCI = PCI;
    }

    public void setSStrength(int SStrength) {
        mSStrength = SStrength;
    }

    public void setSsRsrp(int ssRsrp) {
        // Same skip rule as the CSI setters: a MAX_VALUE reading leaves the previous SS value in
        // place.
        if (ssRsrp != Integer.MAX_VALUE) {
            mSsRsrp = ssRsrp;
        }
    }

    public void setSsRsrq(int ssRsrq) {
        if (ssRsrq != Integer.MAX_VALUE) {
            mSsRsrq = ssRsrq;
        }
    }

    public void setSsSinr(int ssSinr) {
        if (ssSinr != Integer.MAX_VALUE) {
            mSsSinr = ssSinr;
        }
    }

    public void setTAC(int TAC) {
        mTAC = TAC;
    }

    public void setUSBandwidth(int chNum) {
        mUSBandwidth = chNum;
    }
}
