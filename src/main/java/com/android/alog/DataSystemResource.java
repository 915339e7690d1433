package com.android.alog;

/**
 * System resources
 *
 */
class DataSystemResource {
	/** TAG */
	private static final String TAG = "DataSystemResource";

	/** Constant representing out-of-charge */
	static final int BATTERY_STATUS_NO_CHARGING = 0;
	/** Constants indicating charging via AC adapter */
	static final int BATTERY_STATUS_AC_CHARGING = 1;
	/** Constant representing charging through USB */
	static final int BATTERY_STATUS_USB_CHARGING = 2;
	/** Constants that indicate wireless charging */
	static final int BATTERY_STATUS_WIRELESS_CHARGING = 4;
	/** Constants indicating charging in other ways */
	static final int BATTERY_STATUS_OTHER_WAY = 9;
	/** Constants indicate unknown charging states */
	static final int BATTERY_STATUS_UNKNOWN = -1;

	/** CPU usage */
	private int mCpuUse = -1;

	/** Memory usage */
	private int mMemoryUse = -1;

	/**
	 * Battery temperature. It stays Float.MAX_VALUE until setSystemResource receives non-null
	 * battery data.
	 */
	private float mBatteryTemperature = Float.MAX_VALUE;

	/**
	 * 0 = No power supply
	 * 1 = AC power supply
	 * 2 = USB power supply
	 * 4 = Wireless charging
	 * 9 = Other
	 */
	private int mBatteryCharging = -1;

	/**
	 * Battery level. It stays -1 until battery data is set.
	 */
	private int mBatteryLevel = -1;

	/** Battery charging status */
	private int mBatteryChargingStatus = -1;

	/** Battery plugged state */
	private int mBatteryPlugged = -1;

	/**
	 * DataResource
	 */
	public DataSystemResource() {
	}

	/**
	 * Charging Check
	 * @return
	 */
	public int getBatteryCharging() {
		return mBatteryCharging;
	}

	/**
	 * Gets the battery charging status
	 *
	 * @return Battery charging status
	 */
	public int getBatteryChargingStatus() {
		return mBatteryChargingStatus;
	}

	/**
	 * Battery Level Query
	 *
	 * @return Battery level
	 */
	public int getBatteryLevel() {
		return mBatteryLevel;
	}

	/**
	 * Gets the battery plugged state
	 *
	 * @return Battery plugged state
	 */
	public int getBatteryPlugged() {
		return mBatteryPlugged;
	}

	/**
	 * Temperature check
	 * @return
	 */
	public float getBatteryTemperature() {
		return mBatteryTemperature;
	}

	/**
	 * CPU usage query
	 *
	 * @return CPU usage
	 */
	public int getCpuUse() {
		return mCpuUse;
	}

	/**
	 * Memory usage query
	 *
	 * @return Memory usage
	 */
	public int getMemoryUse() {
		return mMemoryUse;
	}

	/**
	 * Sets the system resource
	 *
	 * @param cpu
	 * @param mem
	 * @param data
	 */
	public void setSystemResource(int cpu, int mem, UtilSystem.BatteryInfo data) {
		mCpuUse = cpu;
		mMemoryUse = mem;
		// CPU and memory are always overwritten. A null data argument leaves every battery field
		// at its previous value, -1 or Float.MAX_VALUE if never set.
		if (null != data) {
			mBatteryTemperature = data.temperature;
			mBatteryCharging = data.charging;
			mBatteryLevel = data.batteryLevel;
			mBatteryChargingStatus = data.mBatteryChargingStatus;
			mBatteryPlugged = data.mBatteryPlugged;
		}
	}
}
