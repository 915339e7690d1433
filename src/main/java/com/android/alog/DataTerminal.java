package com.android.alog;

/**
 * Terminals used in Alog
 *
 */
class DataTerminal {
	/** Log version */
	private int mLogVersion;

	/** OS name */
	private String mOsName;

	/** OS version */
	private String mOsVersion;

	/** Terminal model name */
	private String mModelName;

	/** Application Name */
	private String mApplicationName;

	/** Application version */
	private String mApplicationVersion;

	/** SDK version string */
	private String mSdkVersion;

	/** GNSS Enable (1）/ Disable (0）  */
	private int mEnableGps;

	/** param version */
	private String mParameterVersion;

	/** WiFI Enable (1）/ Disable (0）  */
	private int mEnableWiFi;

	/**
	 * Network mode as passed to setTerminalData. It is 0 until set.
	 */
	private int mNetworkMode;

	/**
	 * NR mode switch value as passed to setTerminalData. It is 0 until set.
	 */
	private int mNrModeSwitch;

	/**
	 * DataTerminal
	 */
	public DataTerminal() {
		// The OS name is fixed here, and setTerminalData never changes it.
		mOsName = "Android";
	}

	/**
	 * Application name query
	 *
	 * @return Application name
	 */
	public String getApplicationName() {
		// An unset application name is reported as "dummy". The other string getters return null
		// when unset.
		return null == mApplicationName ? "dummy" : mApplicationName;
	}

	/**
	  * Application version query
	  *
	  * @return Application version
	  */
	public String getApplicationVersion() {
		return mApplicationVersion;
	}

	/**
	 * Get GNSS Enable (1）/ Disable (0）
	 *
	 * @return GNSS Enable (1）/ Disable (0）
	 */
	public int getEnableGps() {
		return mEnableGps;
	}

	/**
	  * Get WiFi Enable (1）/ Disable (0）
	  *
	  * @return WiFi Enable (1）/ Disable (0）
	  */
    public int getEnableWiFi() { return mEnableWiFi; }

	/**
	 * Log version query
	 *
	 * @return Log version
	 */
	public int getLogVersion() {
		return mLogVersion;
	}

	/**
	  * Model name query
	  *
	  * @return Model name
	  */
	 public String getModelName() {
		 return mModelName;
	 }

	public int getNetworkMode() { return mNetworkMode; }

	public int getNrModeSwitch() { return mNrModeSwitch; }

	/**
	 * OS name query
	 *
	 * @return OS name
	 */
	public String getOsName() {
		return mOsName;
	}

	/**
	 * OS version query
	 *
	 * @return OS version
	 */
	public String getOsVersion() {
		return mOsVersion;
	}

	/**
	  * Parameter version query
	  *
	  * @return Parameter version
	  */
	public String getParameterVersion() {
		return mParameterVersion;
	}

	/**
	  * SDK version query
	  *
	  * @return SDK version
	  */
	public String getSdkVersion() {
		return mSdkVersion;
	}

	/**
	 * Sets terminal information
	 *
	 * @param logVersion
	 *            Version
	 * @param osVersion
	 *            OS version
	 * @param modelName
	 *            Model name
	 * @param applicationName
	 *            Application name
	 * @param applicationVersion
	 *            Application version
	 * @param sdkVersion
	 *            SDK version
	 * @param enableGps
	 * 			  GNSS Enable(1)/Disable(0)
	 * @param parameterVersion
	 * 			  param version
	 * @param enableWiFi
	 * 			  WiFi Enable (1）/ Disable (0）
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
			int enableWiFi,
			int networkMode,
			int nrModeSwitch) {
		// Every field except the OS name is overwritten on each call, so callers must pass all
		// values, not only changed ones.
		mLogVersion = logVersion;
		mOsVersion = osVersion;
		mModelName = modelName;
		mApplicationName = applicationName;
		mApplicationVersion = applicationVersion;
		mSdkVersion = sdkVersion;
		mEnableGps = enableGps;
		mParameterVersion = parameterVersion;
		mEnableWiFi = enableWiFi;
		mNetworkMode = networkMode;
		mNrModeSwitch = nrModeSwitch;
	}
}
