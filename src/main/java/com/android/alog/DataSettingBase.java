package com.android.alog;

import android.content.Context;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * DataSettingBase
 */
public class DataSettingBase {
	/** TAG */
	private static final String TAG = "DataSettingBase";

	/** not specify namespace */
	private static final String ns = null;

	/** root tag name */
	private static final String ROOT_TAG = "resources";

	/** param name string: parameter version */
	protected static final String PARAM_PARAMETER_VERSION = "mParameterVersion";

	/** param name string: manual collection span */
	protected static final String PARAM_MANUAL_COLLECTION_SPAN_KEY = "mManualCollectionSpan";

	/** param name string: manual collection background span */
	protected static final String PARAM_MANUAL_COLLECTION_SPAN_BG_KEY = "mManualCollectionSpanBg";

	/** param name string: manual record count */
	protected static final String PARAM_MANUAL_MAX_LOG_COUNT_KEY = "mManualMaxLogCount";

	/** param name string: manual record count background */
	protected static final String PARAM_MANUAL_MAX_LOG_COUNT_BG_KEY = "mManualMaxLogCountBg";

	/** param name string: auto collection span */
	protected static final String PARAM_AUTO_COLLECTION_SPAN_KEY = "mAutoCollectionSpan";

	/** param name string: auto collection span API26 */
	protected static final String PARAM_AUTO_COLLECTION_SPAN_API26_KEY = "mAutoCollectionSpanAPI26";

	/** param name string: auto record count */
	protected static final String PARAM_AUTO_MAX_LOG_COUNT_KEY = "mAutoMaxLogCount";

	/** param name string: auto record count background */
	protected static final String PARAM_AUTO_MAX_LOG_COUNT_BG_KEY = "mAutoMaxLogCountBg";

	/** param name string: auto record count API26 */
	protected static final String PARAM_AUTO_MAX_LOG_COUNT_API26_KEY = "mAutoMaxLogCountAPI26";

	/** param name string: auto record count background API26 */
	protected static final String PARAM_AUTO_MAX_LOG_COUNT_BG_API_26_KEY = "mAutoMaxLogCountBgAPI26";

	/** param name string: total record count */
	protected static final String PARAM_TOTAL_MAX_LOG_COUNT_KEY = "mTotalMaxLogCount";

	/** param name string: boost span */
	protected static final String PARAM_BOOST_SPAN_KEY = "mBoostSpan";

	/** param name string: boost count */
	protected static final String PARAM_BOOST_MAX_COUNT_KEY = "mBoostMaxCount";

	/** param name string: manual loctation span restriction */
	protected static final String PARAM_MANUAL_RATE_RESTRICT_KEY = "mManualRateRestrict";

	/** param name string: manual loctation span restriction background */
	protected static final String PARAM_MANUAL_RATE_RESTRICT_BG_KEY = "mManualRateRestrictBg";

	/** param name string: bluetooth collection span */
	protected static final String PARAM_BL_COLLECTION_SPAN_KEY = "mBlCollectionSpan";

	/** param name string: bluetooth collection span background */
	protected static final String PARAM_BL_COLLECTION_SPAN_BG_KEY = "mBlCollectionSpanBg";

	/** param name string: bluetooth record count */
	protected static final String PARAM_BL_MAX_LOG_COUNT_KEY = "mBlMaxLogCount";

	/** param name string: bluetooth record count background */
	protected static final String PARAM_BL_MAX_LOG_COUNT_BG_KEY = "mBlMaxLogCountBg";

	/** param name string: bluetooth loctation span restriction */
	protected static final String PARAM_BL_RATE_RESTRICT_KEY = "mBlRateRestrict";

	/** param name string: bluetooth loctation span restriction background */
	protected static final String PARAM_BL_RATE_RESTRICT_BG_KEY = "mBlRateRestrictBg";

	/** param name string: passive record count */
	protected static final String PARAM_PASSIVE_MAX_LOG_COUNT_KEY = "mPassiveMaxLogCount";

	/** param name string: passive max continuous count */
	protected static final String PARAM_PASSIVE_MAX_CONTINUOUS_COUNT_KEY = "mPassiveMaxContinuousCount";

	/** param name string: passive loctation span restriction */
	protected static final String PARAM_PASSIVE_RATE_RESTRICT_KEY = "mPassiveRateRestrict";

	/** param name string: passive non-GPS provider rate restriction */
	protected static final String PARAM_PASSIVE_PROVIDER_NON_GPS_RATE_KEY = "mPassiveProviderNonGpsRateRestrict";

	/** param name string: passive receive count */
	protected static final String PARAM_PASSIVE_RECEIVE_COUNT_KEY = "mPassiveReceiveCount";

	/** param name string: total record count (daily) */
	protected static final String PARAM_TOTAL_DAILY_MAX_LOG_COUNT_KEY = "mTotalDailyMaxLogCount";

	/** param name string: max store log count */
	protected static final String PARAM_MAX_STORE_LOG_KEY = "mMaxStoreLog";

	/** param name string: emergency stop */
	protected static final String PARAM_EMERGENCY_STOP = "mEmergencyStop";

	/** param name string: auto WiFi span restriction */
	protected static final String PARAM_AUTO_WIFI_RESTRICT_KEY = "mAutoWifiRestrict";

	/** param name string: manual WiFi span restriction */
	protected static final String PARAM_MANUAL_WIFI_RESTRICT_KEY = "mManualWifiRestrict";

	/** param name string: bluetooth WiFi span restriction */
	protected static final String PARAM_BL_WIFI_RESTRICT_KEY = "mBlWifiRestrict";

	/** param name string: auto loctation span restriction in the background */
	protected static final String PARAM_AUTO_RATE_RESTRICT_BG_KEY = "mAutoRateRestrictBg";

	/** param name string: auto enable/disable flags */
	protected static final String PARAM_AUTO_ENABLE_KEY = "mAutoEnable";

	/** param name string: bluetooth enable/disable flags */
	protected static final String PARAM_BL_ENABLE_KEY = "mBlEnable";

	/** param name string: manual enable/disable flags */
	protected static final String PARAM_MANUAL_ENABLE_KEY = "mManualEnable";

	/** param name string: passive enable/disable flags */
	protected static final String PARAM_PASSIVE_ENABLE_KEY = "mPassiveEnable";

	/** param name string: auto enable/disable flags in the background */
	protected static final String PARAM_AUTO_ENABLE_BG_KEY = "mAutoEnableBg";

	/** param name string: bluetooth enable/disable flags in the background */
	protected static final String PARAM_BL_ENABLE_BG_KEY = "mBlEnableBg";

	/** param name string: manual enable/disable flags in the background */
	protected static final String PARAM_MANUAL_ENABLE_BG_KEY = "mManualEnableBg";

	/** param name string: out of service mode enable/disable flags */
	protected static final String PARAM_OUT_OF_SERVICE_ENABLE_KEY = "mOutOfServiceEnable";

	/** param name string: out of service mode max record count */
	protected static final String PARAM_OUT_OF_SERVICE_MAX_LOG_COUNT_KEY = "mOutOfServiceMaxLogCount";

	/** param name string: out of service mode max simple record count */
	protected static final String PARAM_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_KEY = "mOutOfServiceMaxSimpleLogCount";

	/**
	 * int値をJSON parameter から取得
	 *
	 * @param json
	 * @param key
	 * @param min
	 * @param max
	 * @param defVal
	 * @return
	 */
	public static int getInt(JSONObject json, String key, int min, int max, int defVal) {
		// The five-argument form always passes useDefault = true, so the inner call never rethrows
		// and this catch only satisfies the checked exception.
		try {
			return getInt(json, key, min, max, defVal, true);
		} catch (JSONException e) {
			// 通常は発生しない
			return defVal;
		}
	}

	/**
	 * String値をJSON parameter から取得
	 *
	 * @param json
	 * @param key
	 * @param min
	 * @param max
	 * @param defVal
	 * @return
	 */
	public static String getString(JSONObject json, String key, int min, int max, String defVal) {
		// Same as getInt: useDefault is always true here, so defVal comes back on any error and
		// the catch is never reached in practice.
		try {
			return getString(json, key, min, max, defVal, true);
		} catch (JSONException e) {
			// 通常は発生しない
			return defVal;
		}
	}

	/**
	 * int値をJSON parameter から取得
	 *
	 * @param json
	 * @param key
	 * @param min
	 * @param max
	 * @param defVal
	 * @param useDefault
	 *            true = return defVal on error, false = throw JSONException on error
	 * @return
	 * @throws JSONException
	 */
	public static int getInt(JSONObject json, String key,
	                         int min, int max, int defVal, boolean useDefault) throws JSONException {
		// A null json returns defVal even when useDefault is false, so a missing object never
		// throws.
		if (null == json) {
			DebugLog.debugLog(TAG, "getInt(): json = null");
			return defVal;
		}

		int retInt = defVal;

		try {
			// A missing key or a value that cannot be read as an int throws JSONException, which
			// the catch below turns into defVal or rethrows.
			retInt = json.getInt(key);
			// Both bounds are inclusive: with min 0 and max 10, 10 is accepted and 11 is rejected.
			if ((min > retInt) || (retInt > max)) {
				if (useDefault) {
					DebugLog.debugLog(TAG, "getInt(): range error ret:" + retInt);
					return defVal;
				}
				// The catch below catches this, logs the key, and rethrows it because useDefault
				// is false.
				throw new JSONException("value is out of range.");
			}
		} catch (JSONException e) {
			DebugLog.debugLog(TAG, "getInt(): key=" + key + " exceptionMessage=" + e.getMessage());
			if (useDefault) {
				return defVal;
			}
			throw e;
		}
		return retInt;
	}

	/**
	 * String値をJSON parameter から取得
	 *
	 * @param json
	 * @param key
	 * @param min
	 * @param max
	 * @param defVal
	 * @param useDefault
	 *            true = return defVal on error, false = throw JSONException on error
	 * @return
	 * @throws JSONException
	 */
	public static String getString(JSONObject json, String key,
	                               int min, int max, String defVal, boolean useDefault) throws JSONException {
		// A null json returns defVal even when useDefault is false.
		if (null == json) {
			DebugLog.debugLog(TAG, "getString(): json = null");
			return defVal;
		}

		String retString = defVal;

		try {
			// A missing key throws JSONException, handled by the catch below.
			retString = json.getString(key);
			int keyLength = retString.length();
			// min and max limit the string length in characters, not its content, and both are
			// inclusive: with min 1 and max 8, "" is rejected and "12345678" is accepted.
			if ((min > keyLength) || (keyLength > max)) {
				if (useDefault) {
					DebugLog.debugLog(TAG, "getString(): range error ret:" + retString);
					return defVal;
				}
				// The catch below logs and rethrows this because useDefault is false.
				throw new JSONException("value is out of range.");
			}
		} catch (JSONException e) {
			DebugLog.debugLog(TAG, "getString(): key=" + key + " exceptionMessage=" + e.getMessage());
			if (useDefault) {
				return defVal;
			}
			throw e;
		}
		return retString;
	}

	/**
	 * Reads configuration parameters from an XML file
	 */
	public AlogParameterInternal readConfigXml(String fileName) {
		// Every field starts from a new AlogParameterInternal. Tags missing from the file keep
		// that object's values, and on any error the partly filled object is returned, never null.
		AlogParameterInternal alogParamLocal = new AlogParameterInternal();
		FileInputStream in = null;
		try {
			in = new FileInputStream(fileName);
			XmlPullParser parser;
			parser = Xml.newPullParser();
			// With namespace processing off, tag names are compared as written, and the null ns
			// lets require() match any namespace.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			parser.nextTag();
			// The root element must be <resources>. Otherwise XmlPullParserException ends reading,
			// and no field from the file is set.
			parser.require(XmlPullParser.START_TAG, ns, ROOT_TAG);
			// nextTag() skips whitespace-only text. The loop ends at the first END_TAG, which is
			// </resources> when every child was consumed by readParam.
			while (parser.nextTag() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getName();
				// On success readParam leaves the parser on the child's END_TAG, so the next
				// nextTag() moves to the following sibling.
				String readValue = readParam(parser, name);
				// null means the element held more than plain text. It is skipped and no field
				// changes.
				if (null == readValue) {
					continue;
				}
				try {
					// Unknown tag names fall through to default and are ignored. A tag that
					// appears twice leaves the later value in the field.
					switch (name) {
						case PARAM_EMERGENCY_STOP:
							// Integer.parseInt rejects "" from an empty element and any
							// surrounding whitespace such as " 5". The NumberFormatException is
							// caught below, and the field keeps its current value.
							alogParamLocal.mEmergencyStop = Integer.parseInt(readValue);
							break;
						case PARAM_PARAMETER_VERSION:
							// The version is kept as raw text with no parsing, so an empty element
							// stores "".
							alogParamLocal.mParameterVersion = readValue;
							break;
						case PARAM_MANUAL_COLLECTION_SPAN_KEY:
							alogParamLocal.mManualCollectionSpan = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_COLLECTION_SPAN_BG_KEY:
							alogParamLocal.mManualCollectionSpanBg = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_MAX_LOG_COUNT_KEY:
							alogParamLocal.mManualMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_MAX_LOG_COUNT_BG_KEY:
							alogParamLocal.mManualMaxLogCountBg = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_COLLECTION_SPAN_KEY:
							alogParamLocal.mAutoCollectionSpan = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_COLLECTION_SPAN_API26_KEY:
							alogParamLocal.mAutoCollectionSpanAPI26 = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_MAX_LOG_COUNT_KEY:
							alogParamLocal.mAutoMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_MAX_LOG_COUNT_BG_KEY:
							alogParamLocal.mAutoMaxLogCountBg = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_MAX_LOG_COUNT_API26_KEY:
							alogParamLocal.mAutoMaxLogCountAPI26 = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_MAX_LOG_COUNT_BG_API_26_KEY:
							alogParamLocal.mAutoMaxLogCountBgAPI26 = Integer.parseInt(readValue);
							break;
						case PARAM_TOTAL_MAX_LOG_COUNT_KEY:
							alogParamLocal.mTotalMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_BOOST_SPAN_KEY:
							alogParamLocal.mBoostSpan = Integer.parseInt(readValue);
							break;
						case PARAM_BOOST_MAX_COUNT_KEY:
							alogParamLocal.mBoostMaxCount = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_RATE_RESTRICT_KEY:
							alogParamLocal.mManualRateRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_RATE_RESTRICT_BG_KEY:
							alogParamLocal.mManualRateRestrictBg = Integer.parseInt(readValue);
							break;
						case PARAM_BL_COLLECTION_SPAN_KEY:
							alogParamLocal.mBlCollectionSpan = Integer.parseInt(readValue);
							break;
						case PARAM_BL_COLLECTION_SPAN_BG_KEY:
							alogParamLocal.mBlCollectionSpanBg = Integer.parseInt(readValue);
							break;
						case PARAM_BL_MAX_LOG_COUNT_KEY:
							alogParamLocal.mBlMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_BL_MAX_LOG_COUNT_BG_KEY:
							alogParamLocal.mBlMaxLogCountBg = Integer.parseInt(readValue);
							break;
						case PARAM_BL_RATE_RESTRICT_KEY:
							alogParamLocal.mBlRateRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_BL_RATE_RESTRICT_BG_KEY:
							alogParamLocal.mBlRateRestrictBg = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_MAX_LOG_COUNT_KEY:
							alogParamLocal.mPassiveMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_TOTAL_DAILY_MAX_LOG_COUNT_KEY:
							alogParamLocal.mTotalDailyMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_WIFI_RESTRICT_KEY:
							alogParamLocal.mAutoWifiRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_WIFI_RESTRICT_KEY:
							alogParamLocal.mManualWifiRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_BL_WIFI_RESTRICT_KEY:
							alogParamLocal.mBlWifiRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_RATE_RESTRICT_BG_KEY:
							alogParamLocal.mAutoRateRestrictBg = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_ENABLE_KEY:
							alogParamLocal.mAutoEnable = Integer.parseInt(readValue);
							break;
						case PARAM_BL_ENABLE_KEY:
							alogParamLocal.mBlEnable = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_ENABLE_KEY:
							alogParamLocal.mManualEnable = Integer.parseInt(readValue);
							break;
						case PARAM_AUTO_ENABLE_BG_KEY:
							alogParamLocal.mAutoEnableBg = Integer.parseInt(readValue);
							break;
						case PARAM_BL_ENABLE_BG_KEY:
							alogParamLocal.mBlEnableBg = Integer.parseInt(readValue);
							break;
						case PARAM_MANUAL_ENABLE_BG_KEY:
							alogParamLocal.mManualEnableBg = Integer.parseInt(readValue);
							break;
						case PARAM_OUT_OF_SERVICE_ENABLE_KEY:
							alogParamLocal.mOutOfServiceEnable = Integer.parseInt(readValue);
							break;
						case PARAM_OUT_OF_SERVICE_MAX_LOG_COUNT_KEY:
							alogParamLocal.mOutOfServiceMaxLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_OUT_OF_SERVICE_MAX_SIMPLE_LOG_COUNT_KEY:
							alogParamLocal.mOutOfServiceMaxSimpleLogCount = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_ENABLE_KEY:
							alogParamLocal.mPassiveEnable = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_MAX_CONTINUOUS_COUNT_KEY:
							alogParamLocal.mPassiveMaxContinuousCount = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_RATE_RESTRICT_KEY:
							alogParamLocal.mPassiveRateRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_PROVIDER_NON_GPS_RATE_KEY:
							alogParamLocal.mPassiveProviderNonGpsRateRestrict = Integer.parseInt(readValue);
							break;
						case PARAM_PASSIVE_RECEIVE_COUNT_KEY:
							alogParamLocal.mPassiveReceiveCount = Integer.parseInt(readValue);
							break;
						default:
							break;
					}
				} catch (NumberFormatException e) {
					// NOP
				}
			}
		} catch (XmlPullParserException | IOException e1) {
			// NOP
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					// NOP
				}
			}
		}

		return alogParamLocal;
	}

	/**
	 * Search param parser
	 *
	 * @param parser
	 *            Xml pull parser
	 * @param key
	 *            Tag name
	 * @return Param value
	 */
	private String readParam(XmlPullParser parser, String key) {
		String ret = null;
		try {
			// Fails unless the parser is on a START_TAG named key. The exception is swallowed, and
			// null is returned.
			parser.require(XmlPullParser.START_TAG, ns, key);
			ret = readText(parser);
			// An element containing child elements fails here, so null is returned and the caller
			// skips it.
			parser.require(XmlPullParser.END_TAG, ns, key);
		} catch (IOException | XmlPullParserException e) {
			// NOP
		}
		return ret;
	}

	/**
	 * Read characters
	 *
	 * @param parser
	 *            Xml pull parser
	 * @return Param value
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	private String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = "";
		// For an empty element, next() already returns END_TAG, so "" is returned without
		// advancing further. After text, nextTag() moves onto the END_TAG.
		if (XmlPullParser.TEXT == parser.next()) {
			result = parser.getText();
			parser.nextTag();
		}
		return result;
	}

	/**
	 * Skip the current tag including its children
	 *
	 * @param parser
	 *            Xml pull parser
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		// Must start on a START_TAG. depth counts nesting: for <a><b/></a> it goes 1, 2, 1, 0, and
		// the parser stops on </a>.
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (0 != depth) {
			switch (parser.next()) {
				case XmlPullParser.END_TAG:
					depth --;
					break;
				case XmlPullParser.START_TAG:
					depth ++;
					break;
				default:
					// NOP
					break;
			}
		}
	}

	/**
	 * Operation mode check
	 *
	 * Stores the operation mode derived from the emergency stop parameter.
	 *
	 * @param context
	 *            Context
	 * @param paramJson
	 *            Parameter JSON string
	 * @return true = Result changed, false = not changed
	 */
	public static boolean checkOperationMode(Context context, String paramJson) {
		AlogParameterInternal param = DataSetting.convertJsonToAlogParamInternal(paramJson);
		// An mEmergencyStop of 0 means operating (true). Any other value means stopped (false).
		boolean latestMode = param.mEmergencyStop == 0;
		boolean olderMode = UtilSharedPreferencesBase.getAlogOperationMode(context);
		DebugLog.debugLog(TAG, "start - checkOperationMode(): Previous Result=" + olderMode + ", Latest Result=" + latestMode);
		boolean isChanged;
		// The preference is written only when the mode differs from the stored one, and the return
		// value tells the caller whether that happened.
		if (olderMode != latestMode) {
			UtilSharedPreferencesBase.setAlogOperationMode(context, latestMode);
			isChanged = true;
		} else {
			isChanged = false;
		}

		DebugLog.debugLog(TAG, "end - checkOperationMode() ret=" + isChanged);
		return isChanged;
	}
}
