/*
 * Holds one measurement record as plain mutable state: callers fill it through the setters and
 * read it back through the matching getters, and no method derives one field from another. Every
 * field starts from its declared initializer or from the Java default of 0 or null, so a getter
 * returns that value until its setter runs. The ten neighbor-list setters are the only ones with
 * logic: they copy element by element into fixed three-slot arrays and log, rather than throw,
 * when the source is shorter than three. The carrier-aggregation arrays and the GPS strength list
 * are stored and returned as the caller's own references, so later writes through either side stay
 * shared.
 */
package com.android.alog;

import java.util.List;

/**
 * Needs no setup before use: after construction every getter already returns a defined value.
 */
class DataAlogInput {

	/**
	 * Passed as the first argument to DebugLog.errorLog by the neighbor-list setters; no other
	 * method reads it.
	 */
	private static final String TAG = "DataAlogInput";

	/**
	 * Unset numeric fields hold fixed start values, many of them -1, that these getters hand out
	 * unchanged; nothing here checks a value passed to a setter, so a caller can store the same
	 * value back and the field becomes indistinguishable from one never set.
	 */
	private int mLogFormatVersion = -1;
	private String mTerminalOSName = null;
	private String mTerminalOSVersion = null;
	private String mTerminalModelName = null;
	private String mTerminalAPN= null;
	/**
	 * Unlike the other String fields, which start as null, this one starts non-null, so
	 * getTerminalAppName returns that text until setTerminalAppName replaces it, and a later set
	 * with null makes it return null.
	 */
	private String mTerminalAppName = "dummy";
	private String mTerminalAppVersion= null;
	private String mTerminalSDKVersion= null;
	private String mConfigVersion= null;
	private String mTerminalMCCMNC= null;
	private String mMCC = null;
	private String mMNC = null;
	private int mHdFlag = -1;
	/**
	 * These area fields start from different values (0, 1 and -100 for the first three, -1 for the
	 * rest), so a maintainer testing for "unset" must compare against each field's own initializer
	 * rather than one shared number.
	 */
	private int mAreaRSRP = 0;
	private int mAreaRSRQ = 1;
	private float mAreaSINR = -100;
	private int mAreaeNBID = -1;
	private int mAreaSectorID = -1;
	private int mAreaPCI = -1;
	private int mAreaTAC = -1;
	private int mAreaAntennaPict = -1;
	private int mAreaRadioLink = -1;
	private int mStartEarfcn = -1;
	private String mTlsSessionEstablishmentTime = null;
	private double mConnectionEstablishmentTime = -1;
	private int mSystemStart = -1;
	private int mSystemEnd = -1;
	private long mTotalRxDataSize = -1;
	private double mRxTpAve = -1;
	private int mSystemStartCellular = -1;
	private int mSystemEndCellular = -1;
	/**
	 * The position defaults differ per field (-100, -1000, -1, -10000000 and so on); any code that
	 * treats these as "no fix" must use the exact literal of the matching field, or it will read
	 * an unset field as real data.
	 */
	private double mPositionLatitude = -100;
	private double mPositionLongitude = -1000;
	private double mPositionSpeed = -1;
	private double mPositionAltitude = -10000000;
    private double mPositionDirection = -1;
    private double mPositionPressure = -1;
	private float mPositionHorizontalAccuracy = -1;
	private String mPositionMeasureMode = null;
	private int mPositionGPSSetting = -1;
	private int mWiFiSetting = -1;
	private int mPositionGPSRecieveCount = -1;
	/**
	 * Null until setPositionGPSRecieveStrength runs; the list passed in is kept as the same
	 * object, so a caller that later adds to it changes what getPositionGPSRecieveStrength
	 * returns.
	 */
	private List<Integer> mPositionGPSRecieveStrength = null;
	private String mPositionGPSTime = null;
	private int mCommunicationResult = -1;
	private int mHttpStatusCode = -1;
	private double mCommunicationConnectTime = -1;
	private float mCommunicationTime = -1;
	private String mDate = null;
	private String mHour = null;
	/**
	 * Starts at 0 rather than -1, so an unset download size and a real zero-byte download return
	 * the same value.
	 */
	private long mCommunicationDLSize = 0;
	/**
	 * Has the most negative start value in the class; setCommunicationErrorCode overwrites it with
	 * no range check.
	 */
	private int mCommunicationErrorCode = -10000;
	private String mEtcStartTime = null;
	private String mCommunicationStartTime = null;
	private String mCommunicationEndTime = null;
	private String mPositioningStartTime = null;
	private String mPositioningEndTime = null;
	private int mEtcPhoneState = -1;
	private int mStartCommSystem = -1;
	private int mEndCommSystem = -1;
	/**
	 * Starts at 90.0, not at a negative value like the other position fields.
	 */
	private double mPressureTrend = 90.0;
	private int mLogType = 0;
    /**
     * These four LTE neighbor arrays are final and created with length 3, so their length never
     * changes; their setters only overwrite slots, and unset slots stay 0.
     */
    private final int[] mNeighborRegistered = new int[3];
    private final int[] mNeighborRSRP = new int[3];
    private final int[] mNeighborRSRQ = new int[3];
    private final int[] mNeighborPCI = new int[3];
	private String mRsrv8 = null;
	private String mRsrv9 = null;
	private String mRsrv10 = null;
	private String mRsrv11 = null;
	private String mRsrv12 = null;
	private String mRsrv13 = null;
	/**
	 * Fields from here with no initializer start at Java's default of 0 (or null for references),
	 * so their getters return 0 before any set.
	 */
	private int mSStrength;
	private int mAsu;
	private int mStartBandNum;
	private int mEndBandNum;
	private int mStartDLBandwidth;
	private int mEndDLBandwidth;
	private int mCpuUsed = -1;
	private int mMemoryUsed = -1;
	private float mBatteryTemperature = -1000.0F;
	private int mBatteryCharging = -1;
	private int mBatteryLevel = -1;
	private int mBatteryChargingStatus = -1;
	private int mBatteryPlugged = -1;
	private double mRtt1 = -1;
	private int mRttErr1 = -1;
	private int mOutOfServiceLogRecentEvent = -1;
	private double mOutOfServiceLogRecentEventTime = -1;
	private int mOutOfServiceLogServiceStateBefore = -1;
	private int mOutOfServiceLogServiceStateAfter = -1;
	private int mOutOfServiceLogCommSystemBefore = -1;
	private int mOutOfServiceLogCommSystemAfter = -1;
	private int mOutOfServiceLogCellularBefore = -1;
	private int mOutOfServiceLogCellularAfter = -1;
	/**
	 * The six NR neighbor arrays follow the same rule as the LTE ones: final, exactly three slots,
	 * zero-filled until copied into by their setters.
	 */
	private final int[] mNrNeighborRegistered = new int[3];
	private final int[] mNrNeighborPCI = new int[3];
	private final int[] mNrNeighborCsiRSRP = new int[3];
	private final int[] mNrNeighborCsiRSRQ = new int[3];
	private final int[] mNrNeighborSsRSRP = new int[3];
	private final int[] mNrNeighborSsRSRQ = new int[3];
	private int mNrModeSwitch;
	private int mCsiRsrp;
	private int mCsiRsrq;
	private int mCsiSinr;
	private int mSsRsrp;
	private int mSsRsrq;
	private int mSsSinr;
	/**
	 * These carrier-aggregation arrays start as empty arrays, not null, so a caller may read their
	 * length before any set; their setters replace the whole reference, so a set with null makes
	 * the getter return null.
	 */
	private int[] mStartCaLteBands = new int[0];
	private int[] mEndCaLteBands = new int[0];
	private int[] mStartCaNrBands = new int[0];
	private int[] mEndCaNrBands = new int[0];
	private int[] mStartCaCellBandwidths = new int[0];
	private int[] mEndCaCellBandwidths = new int[0];
	private int mStartEstimatedCaNr;
	private int mEndEstimatedCaNr;
	/**
	 * Lacks the m prefix used by every other field, but getNetworkMode and setNetworkMode still
	 * read and write it directly.
	 */
	private int networkMode;
	private int mNrMNC;
	private int mNrMcc;
	/**
	 * Unlike the LTE and NR band and bandwidth fields above, the four timing-advance fields start
	 * at -1 rather than 0.
	 */
	private int mStartLteTimingAdvance = -1;
	private int mEndLteTimingAdvance = -1;
	private int mStartNrTimingAdvance = -1;
	private int mEndNrTimingAdvance = -1;
	private String mGidLevel1 = null;
    private int mAutoLogProtocol;
    private long mGpsNwAltitude;
	private int mStartNrArfcn;
	private int mStartNrTac;
	private int mStartNrPci;
	private long mStartNrNci;

	/**
	 * All state comes from the field initializers; the constructor adds nothing beyond the
	 * implicit superclass call.
	 */
	public DataAlogInput() {
		super();
		// Empty Constructor
	}

	/**
	 * Reads mAntennaLv, which is declared after the methods at the end of the class; Java resolves
	 * it regardless of position, and it returns 0 until setAntennaLv runs.
	 */
	public int getAntennaLv() {
		return mAntennaLv;
	}

	public int getAreaAntennaPict() {
		return mAreaAntennaPict;
	}

	public int getAreaPCI() {
		return mAreaPCI;
	}

	public int getAreaRSRP() {
		return mAreaRSRP;
	}

	public int getAreaRSRQ() {
		return mAreaRSRQ;
	}

	public int getAreaRadioLink() {
		return mAreaRadioLink;
	}

	public float getAreaSINR() {
		return mAreaSINR;
	}

	public int getAreaSectorID() {
		return mAreaSectorID;
	}

	public int getAreaTAC() {
		return mAreaTAC;
	}

	public int getAreaeNBID() {
		return mAreaeNBID;
	}

	public int getAsu() {
		return mAsu;
	}

	public int getAutoLogProtocol() {
		return mAutoLogProtocol;
	}

	public int getBatteryCharging() {
		return mBatteryCharging;
	}

	public int getBatteryChargingStatus() {
		return mBatteryChargingStatus;
	}

	public int getBatteryLevel() {
		return mBatteryLevel;
	}

	public int getBatteryPlugged() {
		return mBatteryPlugged;
	}

	public float getBatteryTemperature() {
		return mBatteryTemperature;
	}

	public double getCommunicationConnectTime() {
		return mCommunicationConnectTime;
	}

	public long getCommunicationDLSize() {
		return mCommunicationDLSize;
	}

	public String getCommunicationEndTime() {
		return mCommunicationEndTime;
	}

	public int getCommunicationErrorCode() {
		return mCommunicationErrorCode;
	}

	public int getCommunicationResult() {
		return mCommunicationResult;
	}

	public String getCommunicationStartTime() {
		return mCommunicationStartTime;
	}

	public float getCommunicationTime() {
		return mCommunicationTime;
	}

	public String getConfigVersion() {
		return mConfigVersion;
	}

	public double getConnectionEstablishmentTime() {
		return mConnectionEstablishmentTime;
	}

	public int getCpuUsed() {
		return mCpuUsed;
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

	public String getDate() {
		return mDate;
	}

	public int getEndBandNum() {
		return mEndBandNum;
	}

	/**
	 * Returns the stored array itself, not a copy: an empty array before any set, or whatever
	 * reference setEndCaCellBandwidths last stored, including null.
	 */
	public int[] getEndCaCellBandwidths() {
		return mEndCaCellBandwidths;
	}

	public int[] getEndCaLteBands() {
		return mEndCaLteBands;
	}

	public int[] getEndCaNrBands() {
		return mEndCaNrBands;
	}

	public int getEndCommSystem() {
		return mEndCommSystem;
	}

	public int getEndDLBandwidth() {
		return mEndDLBandwidth;
	}

	public int getEndEstimatedCaNr() {
		return mEndEstimatedCaNr;
	}

	public int getEndLteTimingAdvance() {
		return mEndLteTimingAdvance;
	}

	public int getEndNrTimingAdvance() {
		return mEndNrTimingAdvance;
	}

	public int getEtcPhoneState() {
		return mEtcPhoneState;
	}

	public String getEtcStartTime() {
		return mEtcStartTime;
	}

	public String getGidLevel1() {
		return mGidLevel1;
	}

	public long getGpsNwAltitude() {
		return mGpsNwAltitude;
	}

	public int getHdFlag() {
		return mHdFlag;
	}

	public String getHour() {
		return mHour;
	}

	public int getHttpStatusCode() {
		return mHttpStatusCode;
	}

	public int getLogFormatVersion() {
		return mLogFormatVersion;
	}

	public int getLogType() {
		return mLogType;
	}

	public String getMCC() {
		return mMCC;
	}

	public String getMNC() {
		return mMNC;
	}

	public int getMemoryUsed() {
		return mMemoryUsed;
	}

	/**
	 * Returns the live three-slot array, so a caller writing into it changes this object's state
	 * directly, bypassing setNeighborPCI and its logging.
	 */
	public int[] getNeighborPCI() {
		return mNeighborPCI;
	}

	public int[] getNeighborRSRP() {
		return mNeighborRSRP;
	}

	public int[] getNeighborRSRQ() {
		return mNeighborRSRQ;
	}

	/**
	 * Like the other neighbor getters, this hands out the internal fixed-length array; its length
	 * is always 3.
	 */
	public int[] getNeighborRegistered() {
		return mNeighborRegistered;
	}

	public int getNetworkMode() {
		return networkMode;
	}

	public int getNrMNC() {
		return mNrMNC;
	}

	public int getNrMcc() {
		return mNrMcc;
	}

	public int getNrModeSwitch() {
		return mNrModeSwitch;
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

	/**
	 * Returns the internal NR array; writes by the caller land in this object, and the length
	 * stays 3 because the field is final.
	 */
	public int[] getNrNeighborRegistered() {
		return mNrNeighborRegistered;
	}

	public int[] getNrNeighborSsRSRP() {
		return mNrNeighborSsRSRP;
	}

	public int[] getNrNeighborSsRSRQ() {
		return mNrNeighborSsRSRQ;
	}

	public int getOutOfServiceLogCellularAfter() {
		return mOutOfServiceLogCellularAfter;
	}

	public int getOutOfServiceLogCellularBefore() {
		return mOutOfServiceLogCellularBefore;
	}

	public int getOutOfServiceLogCommSystemAfter() {
		return mOutOfServiceLogCommSystemAfter;
	}

	public int getOutOfServiceLogCommSystemBefore() {
		return mOutOfServiceLogCommSystemBefore;
	}

	public int getOutOfServiceLogRecentEvent() {
		return mOutOfServiceLogRecentEvent;
	}

	public double getOutOfServiceLogRecentEventTime() {
		return mOutOfServiceLogRecentEventTime;
	}

	public int getOutOfServiceLogServiceStateAfter() {
		return mOutOfServiceLogServiceStateAfter;
	}

	public int getOutOfServiceLogServiceStateBefore() {
		return mOutOfServiceLogServiceStateBefore;
	}

	public double getPositionAltitude() {
		return mPositionAltitude;
	}

	public double getPositionDirection() {
		return mPositionDirection;
	}

	public int getPositionGPSRecieveCount() {
		return mPositionGPSRecieveCount;
	}

	/**
	 * Returns the same List object that was set, or null if setPositionGPSRecieveStrength never
	 * ran or was given null.
	 */
	public List<Integer> getPositionGPSRecieveStrength() {
		return mPositionGPSRecieveStrength;
	}

	public int getPositionGPSSetting() {
		return mPositionGPSSetting;
	}

	public String getPositionGPSTime() {
		return mPositionGPSTime;
	}

	public float getPositionHorizontalAccuracy() {
		return mPositionHorizontalAccuracy;
	}

	public double getPositionLatitude() {
		return mPositionLatitude;
	}

	public double getPositionLongitude() {
		return mPositionLongitude;
	}

	public String getPositionMeasureMode() {
		return mPositionMeasureMode;
	}

	public double getPositionPressure() {
		return mPositionPressure;
	}

	public double getPositionSpeed() {
		return mPositionSpeed;
	}

	/**
	 * Always returns -1 and reads no field; there is no matching setter, so this value is the same
	 * on every instance.
	 */
	public float getPositionVerticalAccuracy() {
		return -1;
	}

	public String getPositioningEndTime() {
		return mPositioningEndTime;
	}

	public String getPositioningStartTime() {
		return mPositioningStartTime;
	}

	public double getPressureTrend() {
		return mPressureTrend;
	}

	public String getRsrv10() {
		return mRsrv10;
	}

	public String getRsrv11() {
		return mRsrv11;
	}

	public String getRsrv12() {
		return mRsrv12;
	}

	public String getRsrv13() {
		return mRsrv13;
	}

	public String getRsrv8() {
		return mRsrv8;
	}

	public String getRsrv9() {
		return mRsrv9;
	}

	public double getRtt1() {
		return mRtt1;
	}

	public int getRttErr1() {
		return mRttErr1;
	}

	public double getRxTpAve() {
		return mRxTpAve;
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

	public int getStartBandNum() {
		return mStartBandNum;
	}

	/**
	 * Returns the stored reference as is, so it aliases the array the caller passed to
	 * setStartCaCellBandwidths.
	 */
	public int[] getStartCaCellBandwidths() {
		return mStartCaCellBandwidths;
	}

	public int[] getStartCaLteBands() {
		return mStartCaLteBands;
	}

	public int[] getStartCaNrBands() {
		return mStartCaNrBands;
	}

	public int getStartCommSystem() {
		return mStartCommSystem;
	}

	public int getStartDLBandwidth() {
		return mStartDLBandwidth;
	}

	public int getStartEarfcn() {
		return mStartEarfcn;
	}

	public int getStartEstimatedCaNr() {
		return mStartEstimatedCaNr;
	}

	public int getStartLteTimingAdvance() {
		return mStartLteTimingAdvance;
	}

	public int getStartNrArfcn() {
		return mStartNrArfcn;
	}

	public long getStartNrNci() {
		return mStartNrNci;
	}

	public int getStartNrPci() {
		return mStartNrPci;
	}

	public int getStartNrTac() {
		return mStartNrTac;
	}

	public int getStartNrTimingAdvance() {
		return mStartNrTimingAdvance;
	}

	public int getSystemEnd() {
		return mSystemEnd;
	}

	public int getSystemEndCellular() {
		return mSystemEndCellular;
	}

	public int getSystemStart() {
		return mSystemStart;
	}

	public int getSystemStartCellular() {
		return mSystemStartCellular;
	}

	public String getTerminalAPN() {
		return mTerminalAPN;
	}

	public String getTerminalAppName() {
		return mTerminalAppName;
	}

	public String getTerminalAppVersion() {
		return mTerminalAppVersion;
	}

	public String getTerminalMCCMNC() {
		return mTerminalMCCMNC;
	}

	public String getTerminalModelName() {
		return mTerminalModelName;
	}

	public String getTerminalOSName() {
		return mTerminalOSName;
	}

	public String getTerminalOSVersion() {
		return mTerminalOSVersion;
	}

	public String getTerminalSDKVersion() {
		return mTerminalSDKVersion;
	}

	public String getTlsSessionEstablishmentTime() {
		return mTlsSessionEstablishmentTime;
	}

	public long getTotalRxDataSize() {
		return mTotalRxDataSize;
	}

	/**
	 * Reads mUSBandwidth, declared at the end of the class; it returns 0 until setUSBandwidth is
	 * called.
	 */
	public int getUSBandwidth() {
		return mUSBandwidth;
	}

	public int getWiFiSetting() {
		return mWiFiSetting;
	}


	public void setAntennaLv(int antennaLv) {
		this.mAntennaLv = antennaLv;
	}

	public void setAreaAntennaPict(int areaAntennaPict) {
		this.mAreaAntennaPict = areaAntennaPict;
	}

	public void setAreaPCI(int areaPCI) {
		this.mAreaPCI = areaPCI;
	}

	public void setAreaRSRP(int areaRSRP) {
		this.mAreaRSRP = areaRSRP;
	}

	public void setAreaRSRQ(int areaRSRQ) {
		this.mAreaRSRQ = areaRSRQ;
	}

	public void setAreaRadioLink(int areaRadioLink) {
		this.mAreaRadioLink = areaRadioLink;
	}

	public void setAreaSINR(float areaSINR) {
		this.mAreaSINR = areaSINR;
	}

	public void setAreaSectorID(int areaSectorID) {
		this.mAreaSectorID = areaSectorID;
	}

	public void setAreaTAC(int areaTAC) {
		this.mAreaTAC = areaTAC;
	}

	public void setAreaeNBID(int areaeNBID) {
		this.mAreaeNBID = areaeNBID;
	}

	public void setAsu(int asu) {
		this.mAsu = asu;
	}

	public void setAutoLogProtocol(int autoLogProtocol) {
		this.mAutoLogProtocol = autoLogProtocol;
	}

	public void setBatteryCharging(int batteryCharging) {
		this.mBatteryCharging = batteryCharging;
	}

	public void setBatteryChargingStatus(int batteryChargingStatus) {
		this.mBatteryChargingStatus = batteryChargingStatus;
	}

	public void setBatteryLevel(int batteryLevel) {
		this.mBatteryLevel = batteryLevel;
	}

	public void setBatteryPlugged(int batteryPlugged) {
		this.mBatteryPlugged = batteryPlugged;
	}

	public void setBatteryTemperature(float batteryTemperature) {
		this.mBatteryTemperature = batteryTemperature;
	}

	public void setCommunicationConnectTime(double communicationConnectTime) {
		this.mCommunicationConnectTime = communicationConnectTime;
	}

	public void setCommunicationDLSize(long communicationDLSize) {
		this.mCommunicationDLSize = communicationDLSize;
	}

	public void setCommunicationEndTime(String communicationEndTime) {
		this.mCommunicationEndTime = communicationEndTime;
	}

	public void setCommunicationErrorCode(int communicationErrorCode) {
		this.mCommunicationErrorCode = communicationErrorCode;
	}

	public void setCommunicationResult(int communicationResult) {
		this.mCommunicationResult = communicationResult;
	}

	public void setCommunicationStartTime(String communicationStartTime) {
		this.mCommunicationStartTime = communicationStartTime;
	}

	public void setCommunicationTime(float communicationTime) {
		this.mCommunicationTime = communicationTime;
	}

	public void setConfigVersion(String configVersion) {
		this.mConfigVersion = configVersion;
	}

	public void setConnectionEstablishmentTime(double connectionEstablishmentTime) {
		this.mConnectionEstablishmentTime = connectionEstablishmentTime;
	}

	public void setCpuUsed(int cpuUsed) {
		this.mCpuUsed = cpuUsed;
	}

	public void setCsiRsrp(int csiRsrp) {
		this.mCsiRsrp = csiRsrp;
	}

	public void setCsiRsrq(int csiRsrq) {
		this.mCsiRsrq = csiRsrq;
	}

	public void setCsiSinr(int csiSinr) {
		this.mCsiSinr = csiSinr;
	}

	public void setDate(String date) {
		this.mDate = date;
	}

	public void setEndBandNum(int endBandNum) {
		this.mEndBandNum = endBandNum;
	}

	/**
	 * Keeps the caller's array reference without copying, so later changes to that array by the
	 * caller show up through getEndCaCellBandwidths; unlike the neighbor setters, any length,
	 * including zero or null, is accepted.
	 */
	public void setEndCaCellBandwidths(int[] endCaCellBandwidths) {
		this.mEndCaCellBandwidths = endCaCellBandwidths;
	}

	public void setEndCaLteBands(int[] endCaLteBands) {
		this.mEndCaLteBands = endCaLteBands;
	}

	public void setEndCaNrBands(int[] endCaNrBands) {
		this.mEndCaNrBands = endCaNrBands;
	}

	public void setEndCommSystem(int endCommSystem) {
		this.mEndCommSystem = endCommSystem;
	}

	public void setEndDLBandwidth(int endDLBandwidth) {
		this.mEndDLBandwidth = endDLBandwidth;
	}

	public void setEndEstimatedCaNr(int endEstimatedCaNr) {
		this.mEndEstimatedCaNr = endEstimatedCaNr;
	}

	public void setEndLteTimingAdvance(int endLteTimingAdvance) {
		this.mEndLteTimingAdvance = endLteTimingAdvance;
	}

	public void setEndNrTimingAdvance(int endNrTimingAdvance) {
		this.mEndNrTimingAdvance = endNrTimingAdvance;
	}

	public void setEtcPhoneState(int etcPhoneState) {
		this.mEtcPhoneState = etcPhoneState;
	}

	public void setEtcStartTime(String etcStartTime) {
		this.mEtcStartTime = etcStartTime;
	}

	public void setGidLevel1(String gidLevel1) {
		this.mGidLevel1 = gidLevel1;
	}

	public void setGpsNwAltitude(long gpsNwAltitude) {
		this.mGpsNwAltitude = gpsNwAltitude;
	}

	public void setHdFlag(int hdFlag) {
		this.mHdFlag = hdFlag;
	}

	public void setHour(String hour) {
		this.mHour = hour;
	}

	public void setHttpStatusCode(int httpStatusCode) {
		this.mHttpStatusCode = httpStatusCode;
	}

	public void setLogFormatVersion(int logFormatVersion) {
		this.mLogFormatVersion = logFormatVersion;
	}

	public void setLogType(int logType) {
		this.mLogType = logType;
	}

	public void setMCC(String mcc) {
		this.mMCC = mcc;
	}

	public void setMNC(String mnc) {
		this.mMNC = mnc;
	}

	public void setMemoryUsed(int memoryUsed) {
		this.mMemoryUsed = memoryUsed;
	}

	/**
	 * Copies up to three values into the fixed array one index at a time; each index has its own
	 * try, so a short source fails only at the missing indexes. Example: {12, 34} sets slots 0 and
	 * 1, then index 2 throws, is logged once, and slot 2 keeps its previous value. A source longer
	 * than three has its extra items ignored. A null source throws NullPointerException at index
	 * 0, which this catch does not handle.
	 */
	public void setNeighborPCI(int[] neighborPCI) {
		for(int i = 0; i<3; i++) {
			try{
				mNeighborPCI[i] = neighborPCI[i];
			} catch (ArrayIndexOutOfBoundsException e ){
				// Logging instead of rethrowing lets the loop go on to the next index, so one
				// missing source slot never stops the remaining copies.
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same per-index copy as setNeighborPCI: an empty source gives three caught exceptions and
	 * three log calls, leaving all slots unchanged.
	 */
	public void setNeighborRSRP(int[] neighborRSRP) {
		for(int i = 0; i<3; i++) {
			try {
			   mNeighborRSRP[i] = neighborRSRP[i];
			}
			catch (ArrayIndexOutOfBoundsException e ){
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same per-index copy as the other neighbor setters; only slots present in the source are
	 * overwritten, the rest keep their old values rather than being reset to 0.
	 */
	public void setNeighborRSRQ(int[] neighborRSRQ) {
		for(int i = 0; i<3; i++) {
			try{
				mNeighborRSRQ[i] = neighborRSRQ[i];
			}
			catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same per-index copy; because old values survive in slots the source does not reach, a
	 * shorter list after a longer one leaves stale entries at the tail.
	 */
	public void setNeighborRegistered(int[] neighborRegistered) {
		for(int i = 0; i<3; i++) {
			try{
				mNeighborRegistered[i] = neighborRegistered[i];
			}
			catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	public void setNetworkMode(int networkMode) {
		this.networkMode = networkMode;
	}

	public void setNrMNC(int nrMNC) {
		this.mNrMNC = nrMNC;
	}

	public void setNrMcc(int nrMcc) {
		this.mNrMcc = nrMcc;
	}

	public void setNrModeSwitch(int nrModeSwitch) {
		this.mNrModeSwitch = nrModeSwitch;
	}

	/**
	 * NR counterpart of the LTE neighbor setters, with the same per-index copy, logging and null
	 * behaviour.
	 */
	public void setNrNeighborCsiRSRP(int[] nrNeighborCsiRSRP) {
		for(int i = 0; i<3; i++) {
			try {
				mNrNeighborCsiRSRP[i] = nrNeighborCsiRSRP[i];
			}
			catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same copy loop as setNrNeighborCsiRSRP, writing into its own three-slot array.
	 */
	public void setNrNeighborCsiRSRQ(int[] nrNeighborCsiRSRQ) {
		for(int i = 0; i<3; i++) {
			try{
				mNrNeighborCsiRSRQ[i] = nrNeighborCsiRSRQ[i];
			}
			catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same three-slot copy; a two-item source updates slots 0 and 1 and logs once for slot 2.
	 */
	public void setNrNeighborPCI(int[] nrNeighborPCI) {
		for(int i = 0; i<3; i++) {
			try{
				mNrNeighborPCI[i] = nrNeighborPCI[i];
			}
			catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same three-slot copy into the NR registration array.
	 */
	public void setNrNeighborRegistered(int[] nrNeighborRegistered) {
		for(int i = 0; i<3; i++) {
			try{
				mNrNeighborRegistered[i] = nrNeighborRegistered[i];
			} catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same three-slot copy into the NR SS RSRP array.
	 */
	public void setNrNeighborSsRSRP(int[] nrNeighborSsRSRP) {
		for(int i = 0; i<3; i++) {
			try{
				mNrNeighborSsRSRP[i] = nrNeighborSsRSRP[i];
			} catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	/**
	 * Same three-slot copy into the NR SS RSRQ array, the last of the ten neighbor setters.
	 */
	public void setNrNeighborSsRSRQ(int[] nrNeighborSsRSRQ) {
		for(int i = 0; i<3; i++) {
			try{
				mNrNeighborSsRSRQ[i] = nrNeighborSsRSRQ[i];
			} catch (ArrayIndexOutOfBoundsException e ) {
				DebugLog.errorLog(TAG, "ArrayIndexOutOfBoundsException", e );
			}
		}
	}

	public void setOutOfServiceLogCellularAfter(int outOfServiceLogCellularAfter) {
		this.mOutOfServiceLogCellularAfter = outOfServiceLogCellularAfter;
	}

	public void setOutOfServiceLogCellularBefore(int outOfServiceLogCellularBefore) {
		this.mOutOfServiceLogCellularBefore = outOfServiceLogCellularBefore;
	}

	public void setOutOfServiceLogCommSystemAfter(int outOfServiceLogCommSystemAfter) {
		this.mOutOfServiceLogCommSystemAfter = outOfServiceLogCommSystemAfter;
	}

	public void setOutOfServiceLogCommSystemBefore(int outOfServiceLogCommSystemBefore) {
		this.mOutOfServiceLogCommSystemBefore = outOfServiceLogCommSystemBefore;
	}

	public void setOutOfServiceLogRecentEvent(int outOfServiceLogRecentEvent) {
		this.mOutOfServiceLogRecentEvent = outOfServiceLogRecentEvent;
	}

	public void setOutOfServiceLogRecentEventTime(double outOfServiceLogRecentEventTime) {
		this.mOutOfServiceLogRecentEventTime = outOfServiceLogRecentEventTime;
	}

	public void setOutOfServiceLogServiceStateAfter(int outOfServiceLogServiceStateAfter) {
		this.mOutOfServiceLogServiceStateAfter = outOfServiceLogServiceStateAfter;
	}

	public void setOutOfServiceLogServiceStateBefore(int outOfServiceLogServiceStateBefore) {
		this.mOutOfServiceLogServiceStateBefore = outOfServiceLogServiceStateBefore;
	}

	public void setPositionAltitude(double positionAltitude) {
		this.mPositionAltitude = positionAltitude;
	}

	public void setPositionDirection(double positionDirection) {
		this.mPositionDirection = positionDirection;
	}

	public void setPositionGPSRecieveCount(int positionGPSRecieveCount) {
		this.mPositionGPSRecieveCount = positionGPSRecieveCount;
	}

	/**
	 * Stores the caller's list reference; null is accepted and is then what the getter returns.
	 */
	public void setPositionGPSRecieveStrength(List<Integer> positionGPSRecieveStrength) {
		this.mPositionGPSRecieveStrength = positionGPSRecieveStrength;
	}

	public void setPositionGPSSetting(int positionGPSSetting) {
		this.mPositionGPSSetting = positionGPSSetting;
	}

	public void setPositionGPSTime(String positionGPSTime) {
		this.mPositionGPSTime = positionGPSTime;
	}

	public void setPositionHorizontalAccuracy(float positionHorizontalAccuracy) {
		this.mPositionHorizontalAccuracy = positionHorizontalAccuracy;
	}

	public void setPositionLatitude(double positionLatitude) {
		this.mPositionLatitude = positionLatitude;
	}

	public void setPositionLongitude(double positionLongitude) {
		this.mPositionLongitude = positionLongitude;
	}

	public void setPositionMeasureMode(String positionMeasureMode) {
		this.mPositionMeasureMode = positionMeasureMode;
	}

	public void setPositionPressure(double positionPressure) {
		this.mPositionPressure = positionPressure;
	}

	public void setPositionSpeed(double positionSpeed) {
		this.mPositionSpeed = positionSpeed;
	}

	public void setPositioningEndTime(String positioningEndTime) {
		this.mPositioningEndTime = positioningEndTime;
	}

	public void setPositioningStartTime(String positioningStartTime) {
		this.mPositioningStartTime = positioningStartTime;
	}

	public void setPressureTrend(double pressureTrend) {
		this.mPressureTrend = pressureTrend;
	}

	public void setRsrv10(String rsrv10) {
		this.mRsrv10 = rsrv10;
	}

	public void setRsrv11(String rsrv11) {
		this.mRsrv11 = rsrv11;
	}

	public void setRsrv12(String rsrv12) {
		this.mRsrv12 = rsrv12;
	}

	public void setRsrv13(String rsrv13) {
		this.mRsrv13 = rsrv13;
	}

	public void setRsrv8(String rsrv8) {
		this.mRsrv8 = rsrv8;
	}

	public void setRsrv9(String rsrv9) {
		this.mRsrv9 = rsrv9;
	}

	public void setRtt1(double rtt1) {
		this.mRtt1 = rtt1;
	}

	public void setRttErr1(int rttErr1) {
		this.mRttErr1 = rttErr1;
	}

	public void setRxTpAve(double rxTpAve) {
		this.mRxTpAve = rxTpAve;
	}

	public void setSStrength(int sStrength) {
		this.mSStrength = sStrength;
	}

	public void setSsRsrp(int ssRsrp) {
		this.mSsRsrp = ssRsrp;
	}

	public void setSsRsrq(int ssRsrq) {
		this.mSsRsrq = ssRsrq;
	}

	public void setSsSinr(int ssSinr) {
		this.mSsSinr = ssSinr;
	}

	public void setStartBandNum(int startBandNum) {
		this.mStartBandNum = startBandNum;
	}

	/**
	 * Replaces the whole array reference, unlike the neighbor setters, which write into fixed
	 * arrays; the length is whatever the caller supplies.
	 */
	public void setStartCaCellBandwidths(int[] startCaCellBandwidths) {
		this.mStartCaCellBandwidths = startCaCellBandwidths;
	}

	/**
	 * Stores the given reference directly; passing null replaces the empty-array default with
	 * null.
	 */
	public void setStartCaLteBands(int[] startCaLteBands) {
		this.mStartCaLteBands = startCaLteBands;
	}

	public void setStartCaNrBands(int[] startCaNrBands) {
		this.mStartCaNrBands = startCaNrBands;
	}

	public void setStartCommSystem(int startCommSystem) {
		this.mStartCommSystem = startCommSystem;
	}

	public void setStartDLBandwidth(int startDLBandwidth) {
		this.mStartDLBandwidth = startDLBandwidth;
	}

	public void setStartEarfcn(int startEarfcn) {
		this.mStartEarfcn = startEarfcn;
	}

	public void setStartEstimatedCaNr(int startEstimatedCaNr) {
		this.mStartEstimatedCaNr = startEstimatedCaNr;
	}

	public void setStartLteTimingAdvance(int startLteTimingAdvance) {
		this.mStartLteTimingAdvance = startLteTimingAdvance;
	}

	public void setStartNrArfcn(int startNrArfcn) {
		this.mStartNrArfcn = startNrArfcn;
	}

	public void setStartNrNci(long startNrNci) {
		this.mStartNrNci = startNrNci;
	}

	public void setStartNrPci(int startNrPci) {
		this.mStartNrPci = startNrPci;
	}

	public void setStartNrTac(int startNrTac) {
		this.mStartNrTac = startNrTac;
	}

	public void setStartNrTimingAdvance(int startNrTimingAdvance) {
		this.mStartNrTimingAdvance = startNrTimingAdvance;
	}

	public void setSystemEnd(int systemEnd) {
		this.mSystemEnd = systemEnd;
	}

	public void setSystemEndCellular(int systemEndCellular) {
		this.mSystemEndCellular = systemEndCellular;
	}

	public void setSystemStart(int systemStart) {
		this.mSystemStart = systemStart;
	}

	public void setSystemStartCellular(int systemStartCellular) {
		this.mSystemStartCellular = systemStartCellular;
	}

	public void setTerminalAPN(String terminalAPN) {
		this.mTerminalAPN = terminalAPN;
	}

	/**
	 * Overwrites the non-null default; passing null is accepted and then getTerminalAppName
	 * returns null.
	 */
	public void setTerminalAppName(String terminalAppName) {
		this.mTerminalAppName = terminalAppName;
	}

	public void setTerminalAppVersion(String terminalAppVersion) {
		this.mTerminalAppVersion = terminalAppVersion;
	}

	public void setTerminalMCCMNC(String terminalMCCMNC) {
		this.mTerminalMCCMNC = terminalMCCMNC;
	}

	public void setTerminalModelName(String terminalModelName) {
		this.mTerminalModelName = terminalModelName;
	}

	public void setTerminalOSName(String terminalOSName) {
		this.mTerminalOSName = terminalOSName;
	}

	public void setTerminalOSVersion(String terminalOSVersion) {
		this.mTerminalOSVersion = terminalOSVersion;
	}

	public void setTerminalSDKVersion(String terminalSDKVersion) {
		this.mTerminalSDKVersion = terminalSDKVersion;
	}

	public void setTlsSessionEstablishmentTime(String tlsSessionEstablishmentTime) {
		this.mTlsSessionEstablishmentTime = tlsSessionEstablishmentTime;
	}

	public void setTotalRxDataSize(long totalRxDataSize) {
		this.mTotalRxDataSize = totalRxDataSize;
	}

	public void setUSBandwidth(int uSBandwidth) {
		this.mUSBandwidth = uSBandwidth;
	}

	public void setWiFiSetting(int wiFiSetting) {
		this.mWiFiSetting = wiFiSetting;
	}


	/**
	 * Both fields are declared after all methods but are ordinary instance fields; with no
	 * initializer they start at 0.
	 */
	private int mUSBandwidth;
	private int mAntennaLv;

}
