/*
 * Collects device, SIM, network, power, battery, CPU, memory, location and sensor state through
 * static helpers over Android system services. On older API levels it falls back to reflection or
 * to other settings keys. Failures are logged and turned into a sentinel return (null, false or
 * -1) rather than thrown. Subscription-aware reads go through getTelephonyManager, which binds the
 * TelephonyManager to the current data subscription. Several helpers build on one another:
 * checkStartService on getSubscriberId, isDomesticNetwork on getMcc, getEndCpuUsed on getCpuUsed,
 * and readLineFile on readFile.
 */
package com.android.alog;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.PatternSyntaxException;

/**
 * Only static helpers and two small result holders; no mutable state is kept here, so nothing is
 * cached and each call queries the system again.
 */
class UtilSystem {
    /**
     * These mirror the ConnectivityManager restrict-background status codes.
     * isRestrictBackgroundStatus treats any value other than the DISABLED or WHITELISTED code as
     * restricted, and that covers ENABLED.
     */
    private static final int RESTRICT_BACKGROUND_STATUS_ENABLED = 3;
    private static final int RESTRICT_BACKGROUND_STATUS_WHITELISTED = 2;
    private static final int RESTRICT_BACKGROUND_STATUS_DISABLED = 1;
    private static final String TAG = "UtilSystem";
    /**
     * Used in two ways: as string prefixes of the subscriber ID in checkStartService, and as exact
     * three-character MCC matches in isDomesticNetwork. isDomesticNetwork reads indices 0 and 1
     * directly, so the array must keep at least two entries.
     */
    private static final String[] DOMESTIC_NETWORK = {"440", "441"};
    /**
     * Leading characters of an MCC that isDomesticNetwork reports as undeterminable (2) rather
     * than foreign. Indices 0 to 2 are read directly there, so the array needs at least three
     * entries.
     */
    private static final String[] RESERVE_NETWORK_INITIAL = {"0", "1", "8"};

    public UtilSystem() {}

    /**
     * Snapshot that getBatteryInfo fills from one sticky ACTION_BATTERY_CHANGED intent. All fields
     * come from that single intent, so they describe the same moment.
     */
    public static class BatteryInfo {
        /**
         * Degrees Celsius, taken from EXTRA_TEMPERATURE divided by ten, or Float.MAX_VALUE when
         * the extra is absent.
         */
        float temperature;
        /**
         * -1 : acquisition failure
         * other: Battery level (percent)
         */
        int batteryLevel;
        /**
         * BatteryManager.EXTRA_STATUS value
         */
        int mBatteryChargingStatus;
        /**
         * Raw EXTRA_PLUGGED value, or -1 when absent. Unlike charging, it is stored whatever the
         * charging status is.
         */
        int mBatteryPlugged;
        /**
         * -1 : Unknown
         * 0 : Not charging
         * 1, 2, 4 : Plug type while charging
         * 9 : Charging with another plug type
         */
        int charging;
    }

    /**
     * Cumulative counters from the first line of /proc/stat, filled by getCpuUsed. One sample
     * means little on its own; getEndCpuUsed turns a start and an end sample into a percentage.
     */
    public static class CpuInfo {
        /**
         * Sum of the first three numeric fields (user, nice, system). It stays 0 when parsing
         * finds fewer than four numbers.
         */
        int used;
        /**
         * used plus the fourth numeric field (idle); 0 when parsing failed.
         */
        int total;
    }

    /**
     * <p>Description: <BR>
     * コンポーネントの有効状態を変更する<br>
     * </p>
     *
     * @param context    context
     * @param component  component
     * @param setEnabled boolean<br>
     *                   true:STATE_ENABLED<br>
     *                   false:STATE_DISABLED<br>
     */
    public static void changeComponentEnabledState(Context context, String component, boolean setEnabled) {
        DebugLog.debugLog(TAG, "start - changeComponentEnabledState(Context,String,boolean)");
        if (context != null) {
            PackageManager packageManager =
                    context.getPackageManager();
            if (packageManager != null) {
                // COMPONENT_ENABLED_STATE_DEFAULT is never written, so after any call the manifest
                // default no longer decides this component's state.
                int setState = setEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                try {
                    // The component resolves inside this app's own package, so component must be a
                    // class name declared there. An unknown name makes the package manager throw
                    // IllegalArgumentException, which is caught and only logged.
                    ComponentName componentName = new ComponentName(context.getPackageName(), component);
                    int currentState = packageManager.getComponentEnabledSetting(componentName);
                    DebugLog.debugLog(TAG, "changeComponentEnabledState() name = " + component + ", " +
                            "currentState = " + currentState + ", " +
                            "newState = " + setState);
                    // The write happens only when the state differs, which skips a redundant
                    // package-manager update. DONT_KILL_APP keeps the running process alive while
                    // the component is toggled.
                    if (currentState != setState) {
                        packageManager.setComponentEnabledSetting(componentName,
                                setState, PackageManager.DONT_KILL_APP);
                    }
                } catch (IllegalArgumentException e) {
                    DebugLog.debugLog(TAG, "changeComponentEnabledState() IllegalArgumentException");
                } catch (NullPointerException e) {
                    DebugLog.debugLog(TAG, "changeComponentEnabledState() NullPointerException");
                } catch (SecurityException e) {
                    DebugLog.debugLog(TAG, "changeComponentEnabledState() SecurityException");
                }
            }
        }
        DebugLog.debugLog(TAG, "end - changeComponentEnabledState(Context,String,boolean)");
    }

    /**
     * <p>Description: <br>
     * アプリ権限「バックグランドでの位置情報へアクセス」の成功可否<br>
     * 例<br>
     * 成功
     * </p>
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkAccessBackgroundPermission(Context context) {
        DebugLog.debugLog(TAG, "start - checkAccessBackgroundPermission(Context)");
        // Before Android Q there is no separate background-location permission, so the result
        // defaults to true. From Q on, the runtime grant decides.
        boolean ret = true;

        if (UtilCommon.isAtLeastQ()) {
            ret = UtilCommon.hasPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        DebugLog.debugLog(TAG, "end - checkAccessBackgroundPermission(Context) ret = " + ret);
        return ret;
    }

    /**
     * <p>Description: <br>
     *     機内モードの設定状態取得<br>
     *     例<br>
     *     ON : true<br>
     *     OFF: false<br>
     * </p>
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkAirPlaneModeOn(Context context) {
        DebugLog.debugLog(TAG, "start - checkAirPlaneModeOn(Context)");

        boolean ret = false;
        int airOn = 0;
        // context must be non-null, because the resolver is fetched before any branch. A missing
        // setting or any reflection failure returns false.
        ContentResolver cv = context.getContentResolver();

        if (UtilCommon.isAtLeastP()) {
            try {
                airOn = Settings.Global.getInt(cv, Settings.Global.AIRPLANE_MODE_ON);
            } catch (Settings.SettingNotFoundException e) {
                DebugLog.errorLog(TAG, "SettingNotFoundException", e);
                DebugLog.debugLog(TAG, "end1 - checkAirPlaneModeOn(Context)");
                return ret;
            }
        } else {
            // Android P 未満はリフレクションで取得
            try {
                // Below P, the same Settings.Global.getInt(ContentResolver, String) is looked up
                // and invoked reflectively. A missing setting then arrives wrapped as
                // InvocationTargetException instead of SettingNotFoundException, so both paths end
                // in false.
                Class<?> classType = Class.forName("android.provider.Settings$Global");
                Method method = classType.getMethod("getInt", new Class[]{ContentResolver.class, String.class});
                Object obj = method.invoke(null, cv, Settings.Global.AIRPLANE_MODE_ON);
                // The reflective call returns a boxed Integer, which this cast unboxes.
                airOn = (int) obj;
            } catch (ClassNotFoundException e) {
                DebugLog.errorLog(TAG, "ClassNotFoundException", e);
                DebugLog.debugLog(TAG, "end3 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (NoClassDefFoundError e) {
                DebugLog.errorLog(TAG, "NoClassDefFoundError", e);
                DebugLog.debugLog(TAG, "end4 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (NoSuchMethodException e) {
                DebugLog.errorLog(TAG, "NoSuchMethodException1", e);
                DebugLog.debugLog(TAG, "end5 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                DebugLog.debugLog(TAG, "end6 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, "IllegalAccessException", e);
                DebugLog.debugLog(TAG, "end7 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (InvocationTargetException e) {
                DebugLog.errorLog(TAG, "InvocationTargetException", e);
                DebugLog.debugLog(TAG, "end8 - checkAirPlaneModeOn(Context)");
                return ret;
            } catch (NullPointerException e) {
                DebugLog.errorLog(TAG, "NullPointerException", e);
                DebugLog.debugLog(TAG, "end9 - checkAirPlaneModeOn(Context)");
                return ret;
            }
        }

        // AIRPLANE_MODE_ON == 1 で機内モードが ON になっている
        ret = (airOn == 1);


        DebugLog.debugLog(TAG, "end - checkAirPlaneModeOn(Context)");
        return ret;
    }

    /**
     * <p>Description: <br>
     *     インターネット接続権限の成功可否<br>
     *     例<br>
     *     成功</p>
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkInternetPermission(Context context) {
        DebugLog.debugLog(TAG, "start - checkInternetPermission(Context)");
        boolean ret;
        // Two-stage check. The permission must be declared in the manifest (checkUsedPermission)
        // and then granted (UtilCommon.hasPermission); the grant check is skipped when the
        // declaration check fails.
        ret = checkUsedPermission(context, Manifest.permission.INTERNET);
        if (ret) {
            ret = UtilCommon.hasPermission(context, Manifest.permission.INTERNET);
        }

        DebugLog.debugLog(TAG, "end - checkInternetPermission(Context) ret = " + ret);
        return ret;
    }

    /**
     * <p>Description: <br>
     * インターネット接続権限の成功可否<br>
     * 常にtrue<br>
     * 例<br>
     * 成功
     * </p>
     *
     * @param context context
     * @return boolean
     */
    public static boolean checkInternetPermissionForDebug(Context context) {
        DebugLog.debugLog(TAG, "start - checkInternetPermissionForDebug(Context)");
        // Returns true unconditionally and looks up nothing, whatever the manifest or grant state.
        boolean ret = true;

        DebugLog.debugLog(TAG, "end - checkInternetPermissionForDebug(Context) ret = " + ret);
        return ret;
    }

    /**
     * Description: <br>
     *     電話権限の成功可否<br>
     *     例<br>
     *     成功
     * @param context context
     * @return boolean
     */
    public static boolean checkPhonePermission(Context context) {
        DebugLog.debugLog(TAG, "start - checkPhonePermission(Context)");
        boolean ret;
        // Same declared-then-granted sequence as checkInternetPermission. getGidLevel1 and the
        // pre-M branch of getSubscriberId gate their TelephonyManager calls on this result.
        ret = checkUsedPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (ret) {
            ret = UtilCommon.hasPermission(context, Manifest.permission.READ_PHONE_STATE);
        }

        DebugLog.debugLog(TAG, "end - checkPhonePermission(Context) ret = " + ret);
        return ret;
    }

    /**
     * Description:<br>
     *     MCCにより、alog取得サービス開始の可否<br>
     *     国内ネットワークなら true、それ以外なら false <br>
     *     例<br>
     *     国内 : true<br>
     *     国外 : false<br>
     * @param context context
     * @return boolean
     */
    public static boolean checkStartService(Context context) {
        DebugLog.debugLog(TAG, "start - checkStartService(Context)");
        boolean isStart = false;
        // getSubscriberId returns null when the SIM is not READY or no TelephonyManager exists;
        // that leaves isStart false and logs the unsupported-SIM message.
        String imsi = getSubscriberId(context);

        if (imsi != null) {
            for (String aDOMESTIC_NETWORK : DOMESTIC_NETWORK) {
                // Prefix match, so a full IMSI and a shorter SIM operator string both qualify when
                // their leading characters match an entry. The loop keeps running after a hit, but
                // it never sets isStart back to false.
                if (imsi.startsWith(aDOMESTIC_NETWORK)) {
                    isStart = true;
                }
            }
        }

        if (!isStart) {
            DebugLog.infoLog(TAG, "Can not recognize SIM or unsupported SIM.");
        }
        DebugLog.debugLog(TAG, "end - checkStartService(Context) ret=" + isStart);
        return isStart;
    }

    /**
     * <p>Description: <br>
     * 指定された権限がマニフェストで要求されているかを確認する
     * </p>
     *
     * @param context           context
     * @param checkPermisstion permisstion
     * @return boolean  true:要求あり<br>
     * false:要求なしまたは取得失敗<br>
     */
    public static boolean checkUsedPermission(Context context, String checkPermisstion) {
        DebugLog.debugLog(TAG, "start - checkUsedPermission(Context,String)"
                + " checkPermission = " + checkPermisstion);

        boolean ret = false;

        try {
            String name = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // GET_PERMISSIONS fills requestedPermissions from the manifest's uses-permission
            // entries. The result reports declaration only, not the runtime grant.
            PackageInfo info = packageManager.getPackageInfo(name, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = info.requestedPermissions;

            // When the app declares no permissions, requestedPermissions is null and this loop
            // throws. The broad catch below turns that, like any other failure, into false.
            for (String permission : requestedPermissions) {
                if (permission.equals(checkPermisstion)) {
                    DebugLog.debugLog(TAG, name + " has " + checkPermisstion + " permission.");
                    ret = true;
                }
            }
        } catch (Exception e) {
            DebugLog.errorLog(TAG, "Exception", e);
        }
        DebugLog.debugLog(TAG, "end - checkUsedPermission(Context,String) ret = " + ret);
        return ret;
    }

    /**
     * Description: <br>
     *     サンプリング情報を出力するネットワークモードに変換<br>
     *     例<br>
     *     0       : 3<br>
     *     9       : 1<br>
     *     26      : 2<br>
     *     others  : 99
     *
     * @param mobileNetWorkType mobileNetWorkType
     * @return int
     */
    public static int convertPreferredNetworkModeForAlog(int mobileNetWorkType) {
        int ret;
        // Fixed lookup with no range check. Only the three listed inputs map to 3, 1 and 2;
        // anything else becomes 99, including the -1 that getPreferredNetworkMode returns on
        // failure.
        switch (mobileNetWorkType) {
            case 0:
                ret = 3;
                break;
            case 9:
                ret = 1;
                break;
            case 26:
                ret = 2;
                break;
            default:
                ret = 99;
                break;
        }
        DebugLog.debugLog(TAG, "convertPreferredNetworkModeForAlog(): " + mobileNetWorkType + " -> " + ret);
        return ret;
    }

    /**
     * Description: <br>
     *     アプリのスタンバイバケットを取得する<br>
     *     取得失敗時は -1
     *
     * @param context context
     * @return int
     */
    private static int getAppStandbyBucket(Context context) {
        DebugLog.debugLog(TAG, "start - getAppStandbyBucket(Context context)");
        int bucket = -1;
        // Below P the bucket is not requested and -1 is returned without touching
        // UsageStatsManager.
        if (UtilCommon.isAtLeastP()) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (mUsageStatsManager != null) {
                try {
                    // On failure bucket stays -1, and isAppStandby treats that as not in standby
                    // because -1 is below STANDBY_BUCKET_RARE.
                    Method isInactiveMethod = (mUsageStatsManager.getClass()).getMethod("getAppStandbyBucket");
                    bucket = (int) isInactiveMethod.invoke(mUsageStatsManager);
                } catch (NoSuchMethodException e) {
                    DebugLog.errorLog(TAG, "NoSuchMethodException", e);
                    DebugLog.debugLog(TAG, "end1 - isAppStandby(Context)");
                } catch (IllegalArgumentException e) {
                    DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                    DebugLog.debugLog(TAG, "end2 - isAppStandby(Context)");
                } catch (IllegalAccessException e) {
                    DebugLog.errorLog(TAG, "IllegalAccessException", e);
                    DebugLog.debugLog(TAG, "end3 - isAppStandby(Context)");
                } catch (InvocationTargetException e) {
                    DebugLog.errorLog(TAG, "InvocationTargetException", e);
                    DebugLog.debugLog(TAG, "end4 - isAppStandby(Context)");
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getAppStandbyBucket(Context context)");
        return bucket;
    }

    /**
     * Description:<br>
     *     アプリケーションのバージョン文字列取得<br>
     *
     * @param context     context
     * @param packageName packageName
     * @return String
     */
    public static String getApplicationVersion(Context context, String packageName) {
        DebugLog.debugLog(TAG, "start - getApplicationVersion(Context, String)");
        String ret = null;

        // Works for any installed package, not only this app. An unknown package returns null, and
        // so does a package that defines no versionName.
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return ret;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ret = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.exceptionInformation(TAG, e);
        }

        DebugLog.debugLog(TAG, "end - getApplicationVersion(Context, String)");
        return ret;
    }

    /**
     * Description:<br>
     *     アプリケーションのバージョンコード取得<br>
     *
     * @param context     context
     * @param packageName packageName
     * @return int        ret<br>
     * -1:取得失敗<br>
     * others:versionCodeの値
     */
    public static int getApplicationVersionCode(Context context, String packageName) {
        DebugLog.debugLog(TAG, "getApplicationVersionCode(): packageName=" + packageName);
        int ret = -1;

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return ret;
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // Reads the int versionCode field. -1 remains when the package is not found or the
            // PackageManager is null.
            ret = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.exceptionInformation(TAG, e);
        }

        DebugLog.debugLog(TAG, "getApplicationVersionCode(): ret=" + ret);
        return ret;
    }

    /**
     * バッテリー情報を取得する <br>
     *
     * @param context context
     * @return BatteryInfo（取得失敗時は null）
     */
    public static BatteryInfo getBatteryInfo(Context context) {
        DebugLog.debugLog(TAG, "start - getBatteryInfo(Context)");
        if (context == null) {
            DebugLog.debugLog(TAG, "end - context null - getBatteryInfo(Context)");
            return null;
        }
        BatteryInfo msg = null;
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky broadcast
        // without subscribing, so nothing has to be unregistered. A null result means no such
        // broadcast exists, and the method then returns null.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            msg = new BatteryInfo();

            // Integer.MAX_VALUE is the default because a real reading never takes that value. A
            // raw reading of 312 becomes 31.2 degrees below.
            int extratemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MAX_VALUE);
            if (extratemperature != Integer.MAX_VALUE) {
                DebugLog.debugLog(TAG, "EXTRA_TEMPERATURE = " + extratemperature);

                // temperature has tenth of temp centigrade,
                // then exchange for centigrade value
                msg.temperature = (float) extratemperature / 10.0F;
                DebugLog.debugLog(TAG, "Battery temperature = " + msg.temperature);
            } else {
                // 取得失敗時は float の最大値を設定
                msg.temperature = Float.MAX_VALUE;
            }

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // A zero scale would divide by zero, so -1 marks failure instead. Otherwise the
            // division is in float and the result is truncated: level 45 on scale 100 gives 45,
            // and level 7 on scale 9 gives 77 (77.7 truncated).
            if (scale != 0) {
                msg.batteryLevel = (int) (((float) level / (float) scale) * 100.0f);
                DebugLog.debugLog(TAG, "Battery battery     = " + msg.batteryLevel);
            } else {
                msg.batteryLevel = -1;
            }

            msg.mBatteryChargingStatus =
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // Stored raw for every status; charging below is derived separately and depends on the
            // status.
            msg.mBatteryPlugged =
                    intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

            // charging follows the status first. CHARGING or FULL read the plug type; DISCHARGING
            // or NOT_CHARGING give 0; UNKNOWN and any other status give -1. For example, FULL with
            // an AC plug keeps the AC constant, while FULL with plug value 0 or -1 falls through
            // to 9.
            switch (msg.mBatteryChargingStatus) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    // EXTRA_PLUGGED is read again rather than copied from mBatteryPlugged. Both
                    // reads use the same intent, so they agree.
                    msg.charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    switch (msg.charging) {
                        case BatteryManager.BATTERY_PLUGGED_AC:
                        case BatteryManager.BATTERY_PLUGGED_USB:
                        case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                            break;
                        default:
                            msg.charging = 9;
                            break;
                    }
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    msg.charging = 0;
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    msg.charging = -1;
                    break;
                default:
                    msg.charging = -1;
                    break;
            }
            DebugLog.debugLog(TAG, "Battery chargePlug  = " + msg.charging);
        }
        DebugLog.debugLog(TAG, "end - getBatteryInfo(Context)");
        return msg;
    }

    /**
     * Description:PendingIntent.getBroadcastメソッドを呼び出す場合に使用。<br>
     * 補足：<br>
     *     APIレベル31以降を使用する場合はFLAG_IMMUTABLEまたはFLAG_MUTABLEの指定が必須となるため、FLAG_MUTABLEを付与する。
     *
     * @param context       context
     * @param requestCode   requestCode
     * @param intent        intent
     * @param flags         flags
     * @return PendingIntent
     */
    public static PendingIntent getBroadcastPendingIntent(Context context, int requestCode,
                                                   Intent intent, int flags) {

        DebugLog.debugLog(TAG, "start - getBroadcastPendingIntent(Context,int,Intent,int)");

        PendingIntent ret;
        // From Android S every PendingIntent must state its mutability, so FLAG_MUTABLE is ORed
        // in; below S the caller's flags pass through unchanged. A caller that later cancels or
        // removes the intent must use the same request code and an equal intent so the system
        // resolves the same instance.
        if (!UtilCommon.isAtLeastS()) {
            // apiレベルが30以前
            ret = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        } else {
            // apiレベルが31以降
            flags = flags | PendingIntent.FLAG_MUTABLE;
            ret = PendingIntent.getBroadcast(context, requestCode, intent, flags);
        }
        DebugLog.debugLog(TAG, "end - getBroadcastPendingIntent(Context,int,Intent,int)");
        return ret;
    }

    /**
     * Description: コンポーネントの有効状態を取得する<br>
     *
     * @param context   context
     * @param component component
     * @return boolean ret<br>
     * true:STATE_ENABLED<br>
     * false:それ以外または取得失敗
     */
    public static boolean getComponentEnabledState(Context context, String component) {
        DebugLog.debugLog(TAG, "start - getComponentEnabledState(Context,String)");
        boolean ret = false;
        // context must be non-null here, unlike changeComponentEnabledState, which checks it
        // first.
        PackageManager packageManager =
                context.getPackageManager();
        if (packageManager != null) {
            try {
                ComponentName componentName = new ComponentName(context.getPackageName(), component);
                int state = packageManager.getComponentEnabledSetting(componentName);
                DebugLog.debugLog(TAG, "getComponentEnabledState() Receiver = " + component + ", currentState = " + state);
                // Only an explicit ENABLED setting gives true. COMPONENT_ENABLED_STATE_DEFAULT,
                // where the manifest value applies, gives false even when the manifest enables the
                // component, so true reflects an explicit enable such as
                // changeComponentEnabledState with true.
                if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    ret = true;
                } else if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                        state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                    ret = false;
                } else {
                    ret = false;
                }
            } catch (IllegalArgumentException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() IllegalArgumentException");
            } catch (NullPointerException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() NullPointerException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() SecurityException");
            }
        }
        DebugLog.debugLog(TAG, "end - getComponentEnabledState(Context,String) ret = " + ret);
        return ret;
    }

    /**
     * Description:<br>
     *     /proc/stat からCPU使用量を取得（Android O 未満）<br>
     *
     * @return CpuInfo
     */
    public static CpuInfo getCpuUsed() {
        DebugLog.debugLog(TAG, "start - getCpuUsed()");

        CpuInfo msg = null;

        // From Android O on, /proc/stat is not read and null is returned. getEndCpuUsed switches
        // to CPU frequencies on those versions.
        if (!UtilCommon.isAtLeastO()) {
            msg = new CpuInfo();
            int cpuUsed = 0;
            int cpuTotal = 0;
            // Only the first line is read, which is the aggregate cpu line of /proc/stat.
            String line = readFile("/proc/stat");
            if (line != null) {
                try {
                    try {
                        // Splitting on single spaces leaves empty tokens where the line has double
                        // spaces, and the cpu label is not numeric. Both fail parseInt and are
                        // dropped. For "cpu  100 20 30 400 5 0 2" the list becomes [100, 20, 30,
                        // 400, 5, 0, 2], which gives used 150 and total 550.
                        String[] arrayOfString = line.split(" ");
                        ArrayList<Integer> list = new ArrayList<>();
                        for (String a : arrayOfString) {
                            try {
                                int b = Integer.parseInt(a);
                                list.add(b);
                            } catch (UnsupportedOperationException e) {
                                DebugLog.debugLog(TAG, " - UnsupportedOperationException - getCpuUsed()");
                            } catch (ClassCastException e) {
                                DebugLog.debugLog(TAG, " - ClassCastException - getCpuUsed()");
                            } catch (NullPointerException e) {
                                DebugLog.debugLog(TAG, " - NullPointerException - getCpuUsed()");
                            } catch (NumberFormatException e) {
                                /* 取得失敗時何もしない */
                            } catch (IllegalArgumentException e) {
                                DebugLog.debugLog(TAG, " - IllegalArgumentException - getCpuUsed()");
                            }
                        }
                        //user + nice + system
                        if (list.size() >= 4) {
                            cpuUsed = list.get(0) + list.get(1) + list.get(2);
                            cpuTotal = cpuUsed + list.get(3);
                            msg.used = cpuUsed;
                            msg.total = cpuTotal;
                            DebugLog.debugLog(TAG, "cpuUsed: " + cpuUsed);
                            DebugLog.debugLog(TAG, "cpuUsed: " + cpuTotal);

                        } else {
                            // 取得失敗時何もしない
                        }
                    } catch (PatternSyntaxException e) {
                        DebugLog.debugLog(TAG, " - PatternSyntaxException - getCpuUsed()");
                    }
                } catch (IndexOutOfBoundsException e) {
                    DebugLog.debugLog(TAG, " - IndexOutOfBoundsException - getCpuUsed()");
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getCpuUsed()");
        return msg;
    }


    /**
     * getDataSubscriptionID
     * データ通信用サブスクリプションIDの取得
     *
     * @return DataSubscripitonId<br>
     * SubscriptionManager.INVALID_SUBSCRIPTION_ID<br>
     * 0(ok)
     */
    //AOSP標準API
    public static int getDataSubscriptionID() {
        // These static SubscriptionManager calls need no Context. The result may be
        // INVALID_SUBSCRIPTION_ID when no data subscription is set, and getTelephonyManager then
        // falls back to the default manager.
        DebugLog.debugLog(TAG, "start - getDataSubscriptionID()");
        int subId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        // API30以降はgetActiveDataSubscriptionId、それ以前はgetDefaultDataSubscriptionIdを使用する。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DebugLog.debugLog(TAG, "Call getActiveDataSubscriptionId()");
            subId = SubscriptionManager.getActiveDataSubscriptionId();
        } else {
            DebugLog.debugLog(TAG, "Call getDefaultDataSubscriptionId()");
            subId = SubscriptionManager.getDefaultDataSubscriptionId();
        }

        DebugLog.debugLog(TAG, "end - getDataSubscriptionID() subID = " + subId);
        return subId;
    }

    /**
     * Description:<br>
     *     日時を取得<br>
     *     引数指定によりパターンを指定<br>
     * @param currentTimeMillis 日時
     * @param pattern フォーマットパターン
     * @return  String  日時文字列(pattern適用)
     */
    public static String getDateTime(long currentTimeMillis, String pattern) {
        DebugLog.debugLog(TAG, "start - getDateTime(long)");
        // Output always uses the Asia/Tokyo zone and Japanese locale, whatever the device zone.
        // For example, 0 ms gives 19700101 with pattern yyyyMMdd and 09 with HH. A new
        // SimpleDateFormat per call avoids sharing a formatter that is not thread-safe.
        Date date = new Date(currentTimeMillis);
        DateFormat f = new SimpleDateFormat(
                pattern, Locale.JAPAN);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String ret = f.format(date);

        DebugLog.debugLog(TAG, "end - getDateTime(long) ret=" + ret);
        return ret;
    }

    /**
     * Description:<br>
     *     日時を取得 (yyyyMMddHHmmssS)<br>
     * @param currentTimeMillis 日時
     * @return  String  日時文字列
     */
    public static String getDateTime15Digits(long currentTimeMillis) {
        return getDateTime(currentTimeMillis, "yyyyMMddHHmmssS");
    }

    /**
     * Description:<br>
     *     日時を取得 (yyyyMMddHHmmssSSS)<br>
     * @param currentTimeMillis 日時
     * @return  String  日時文字列(17桁)
     */
    public static String getDateTime17Digits(long currentTimeMillis) {
        // At epoch 0 this yields 19700101090000000, because the wall clock is taken in the Tokyo
        // zone.
        return getDateTime(currentTimeMillis, "yyyyMMddHHmmssSSS");
    }

    /**
     * Description:<br>
     *     日時を取得 (yyyy-MM-dd HH:mm:app.galnolor.SSS)<br>
     * @param currentTimeMillis 日時
     * @return  String  日時文字列
     */
    public static String getDateTime2(long currentTimeMillis) {
        // At epoch 0 this yields 1970-01-01 09:00:00.000.
        return getDateTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * Description:<br>
     *     日時を取得 (yyyyMMdd)<br>
     * @param currentTimeMillis 日時
     * @return  String  日時文字列(８桁)
     */
    public static String getDateTime8Digits(long currentTimeMillis) {
        return getDateTime(currentTimeMillis,"yyyyMMdd");
    }

    /**
     * Description:<br>
     *     日時を取得 (HH)<br>
     * @param currentTimeMillis 日時
     * @return  String  時間（２桁）
     */

    public static String getDateTimeHour(long currentTimeMillis) {
        return getDateTime(currentTimeMillis,"HH");
    }

    /**
     * <p>Description: <br>
     * CPU使用率終了値<br>
     * 例:<br>
     * cpuUsed: 15（percent）
     * </p>
     *
     * @param startCpuUsed   startCpuUsed CPU使用量開始値
     * @param startCpuTotal  startCpuTotal
     * @return int
     */
    public static int getEndCpuUsed(int startCpuUsed, int startCpuTotal) {
        DebugLog.debugLog(TAG, "start - getEndCpuUsed(int,int)");
        int cpuUsed = -1;
        CpuInfo msg;

        // On O and later both arguments are ignored. The result is current frequency over maximum
        // frequency, summed across cores at this moment, and is not an interval measurement.
        if (UtilCommon.isAtLeastO()) {
            //CPU情報取得
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    try {
                        // Matches names that are cpu followed only by digits, such as cpu0 or
                        // cpu7. Entries like cpufreq or cpuidle fail because [0-9]* must run to
                        // the end of the name.
                        return name.matches("cpu[0-9]*");
                    } catch (PatternSyntaxException e) {
                        DebugLog.debugLog(TAG, " - PatternSyntaxException - accept(File,String)");
                        return false;
                    }
                }
            };
            try {
                String dirPath = "/sys/devices/system/cpu/";
                File dirList = new File(dirPath);
                File[] files = dirList.listFiles(filter);
                if (files != null) {
                    int cpuMaxFreq = 0;
                    int cpuScalingFreq = 0;
                    int totalCpuScalingFreq = 0;
                    int totalCpuMaxFreq = 0;
                    // An offline core or an unreadable file yields 0 through readLineFile, so it
                    // adds nothing to either sum.
                    for (File file : files) {
                        String path = dirPath + file.getName();
                        cpuMaxFreq = readLineFile(path + "/cpufreq/cpuinfo_max_freq");
                        cpuScalingFreq = readLineFile(path + "/cpufreq/scaling_cur_freq");
                        DebugLog.debugLog(TAG, file.getName() + "={cpuScalingFreq=" + cpuScalingFreq + ",cpuMaxFreq=" + cpuMaxFreq + "}");
                        totalCpuScalingFreq += cpuScalingFreq;
                        totalCpuMaxFreq += cpuMaxFreq;
                    }
                    if (totalCpuMaxFreq != 0) {
                        // Example: two cores currently at 1000000 and 500000, each with maximum
                        // 2000000, give 1500000 / 4000000 × 100 = 37.5, truncated to 37. A zero
                        // total keeps -1.
                        cpuUsed = (int) ((float) totalCpuScalingFreq / totalCpuMaxFreq * 100.0F);
                    }
                }
            } catch (NullPointerException e) {
                DebugLog.debugLog(TAG, " - NullPointerException - getEndCpuUsed(int,int)");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, " - SecurityException - getEndCpuUsed(int,int)");
            }
        } else {
            // Below O the interval is a ratio of counter deltas. With start used 150, total 550
            // and end used 200, total 750, the result is (200 − 150) / (750 − 550) × 100 = 25. The
            // start values come from an earlier getCpuUsed sample passed in by the caller.
            msg = getCpuUsed();

            if (msg != null && msg.used != 0 && msg.total != 0) {
                DebugLog.debugLog(TAG, "startCpuUsed: " + startCpuUsed);
                DebugLog.debugLog(TAG, "startCpuTotal: " + startCpuTotal);
                DebugLog.debugLog(TAG, "endCpuUsed: " + msg.used);
                DebugLog.debugLog(TAG, "endCpuTotal: " + msg.total);

                // Equal totals mean no ticks elapsed, so the division is skipped and -1 remains.
                if (msg.total - startCpuTotal != 0) {
                    cpuUsed = (int) (((float) msg.used - startCpuUsed) / (msg.total - startCpuTotal) * 100.0F);
                }
            }
        }
        DebugLog.debugLog(TAG, "end - getEndCpuUsed(int,int) cpuUsed = " + cpuUsed);
        return cpuUsed;
    }

    /**
     * Description:<br>
     *     GID Level1取得<br>
     *     取得失敗:null<br>
     *
     * @param context context
     * @return String
     */
    public static String getGidLevel1(Context context) {
        DebugLog.debugLog(TAG, "start - getGidLevel1(Context)");

        String ret = null;

        if (context == null) {
            DebugLog.debugLog(TAG, "end1 - getGidLevel1(Context) ret = null");
            return null;
        }

        // GID1 access needs READ_PHONE_STATE both declared and granted; without it, null is
        // returned before any TelephonyManager call.
        if (!checkPhonePermission(context)) {
            DebugLog.debugLog(TAG, "end2 - getGidLevel1(Context) ret = null");
            return null;
        }

        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            DebugLog.debugLog(TAG, "end3 - getGidLevel1(Context) ret = null");
            return null;
        }

        try {
            // The manager is bound to the data subscription when one is valid, so this reads that
            // SIM's group identifier. Devices lacking the feature throw
            // UnsupportedOperationException, which leaves null.
            ret = telephonyManager.getGroupIdLevel1();
        } catch (UnsupportedOperationException e) {
            DebugLog.debugLog(TAG, "getGidLevel1(Context): This device is not supported.");
        }

        DebugLog.debugLog(TAG, "end - getGidLevel1(Context) ret = " + ret);
        return ret;
    }

    /**
     * <p>Description: <br>
     *     画面点灯状態を調べる<br>
     *     Android P 未満はリフレクションで取得<br>
     * </p>
     *
     * @param pm PowerManager
     * @return int<br>
     * 0:false<br>
     * 1:true<br>
     * -1:Error
     */
    private static int getIsInteractive(PowerManager pm) {
        DebugLog.debugLog(TAG, "start - getIsInteractive(PowerManager)");
        // Three values let isInteractive tell a reflection failure (-1) apart from a screen that
        // is off (0).
        int ret;
        if (UtilCommon.isAtLeastP()) {
            ret = (pm.isInteractive()) ? 1 : 0;
        } else {

            Method isInteractive = null;
            try {
                // Below P, isInteractive is looked up and invoked reflectively; any reflection
                // failure returns -1 straight away.
                isInteractive = (pm.getClass()).getMethod("isInteractive");
                Object obj = isInteractive.invoke(pm);
                boolean flag = (boolean) obj;
                ret = flag ? 1 : 0;
            } catch (NoSuchMethodException e) {
                DebugLog.errorLog(TAG, "NoSuchMethodException", e);
                DebugLog.debugLog(TAG, "end1 - getIsInteractive(PowerManager)");
                return -1;
            } catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                DebugLog.debugLog(TAG, "end2 - getIsInteractive(PowerManager)");
                return -1;
            } catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, "IllegalAccessException", e);
                DebugLog.debugLog(TAG, "end3 - getIsInteractive(PowerManager)");
                return -1;
            } catch (InvocationTargetException e) {
                DebugLog.errorLog(TAG, "InvocationTargetException", e);
                DebugLog.debugLog(TAG, "end4 - getIsInteractive(PowerManager)");
                return -1;
            }

        }
        DebugLog.debugLog(TAG, "end - getIsInteractive(PowerManager)");
        return ret;

    }

    /**
     * Description:<br>
     *     LastKnownLocation情報を取得する<br>
     *     GPSとネットワークの両方が取得できた場合は新しいほうを返す<br>
     * @param context context
     * @return Location
     */
    public static Location getLastKnownLocation(Context context) {
        DebugLog.debugLog(TAG, "start - getLastKnownLocation(Context)");
        Location ret = null;
        if (context == null) {
            return ret;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location lastKnownLocationGps = null;
                Location lastKnownLocationNetwork = null;

                // 端末からの位置情報取得可否チェック
                if (UtilCommon.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    lastKnownLocationGps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    lastKnownLocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                } else if (UtilCommon.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    lastKnownLocationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                }

                // 両方取得できた場合は、時刻が新しいほうを返す
                if ((lastKnownLocationNetwork != null) && (lastKnownLocationGps != null)) {
                    // The newer fix wins by getTime. On a tie the network fix is returned.
                    // Example: network at 1000 and GPS at 2000 returns the GPS fix.
                    if (lastKnownLocationNetwork.getTime() < lastKnownLocationGps.getTime()) {
                        ret = lastKnownLocationGps;
                    } else {
                        ret = lastKnownLocationNetwork;
                    }
                } else {
                    // 片方しか取れなかった場合は取れたほうを返す
                    if (lastKnownLocationNetwork == null) {
                        if (lastKnownLocationGps != null) {
                            ret = lastKnownLocationGps;
                        }
                    } else {
                        ret = lastKnownLocationNetwork;
                    }
                }
            }
        } catch (SecurityException e) {
            // A permission revoked between hasPermission and the query throws SecurityException;
            // ret is still null at that point, so null is returned.
            DebugLog.exceptionInformation(TAG, e);
        }
        DebugLog.debugLog(TAG, "end - getLastKnownLocation(Context)");
        return ret;

    }

    /**
     * String:<br>
     *     MCCを取得<br>
     *
     * @param context context
     * @return String
     */
    private static String getMcc(Context context) {
        DebugLog.debugLog(TAG, "start - getMcc(Context)");

        String mc = null;
        String mcc = null;
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            DebugLog.warningLog(TAG, "TelephonyManager is null.");
            DebugLog.debugLog(TAG, "end1 - getMcc(Context)");
            return null;
        }

        // getNetworkOperator gives the MCC+MNC of the network the device is registered on, not of
        // the SIM. An empty or shorter-than-three string leaves mcc null. Example: "31026" gives
        // "310".
        mc = telephonyManager.getNetworkOperator();
        if (mc == null) {
            DebugLog.warningLog(TAG, "NetworkOperator is null. MCC is null");
        } else if (mc.length() >= 3) {
            mcc = mc.substring(0, 3);
        }

        DebugLog.debugLog(TAG, "end - getMcc(Context) ret = " + mcc);
        return mcc;

    }

    /**
     * <p>Description: <br>
     *     現在のメモリ使用量を取得する<br>
     *     戻り値はメモリ使用量（％）
     * </p>
     *
     * @param context context
     * @return int  -1以外: 成功<br>
     * -1: 失敗
     */
    public static int getMemoryUsed(Context context) {
        DebugLog.debugLog(TAG, "start - getMemoryUsed(Context)");
        int usageRatio = -1;

        if (context == null) {
            DebugLog.debugLog(TAG, "end - Context null - getMemoryUsed(Context)");
            return -1;
        }

        ActivityManager actManager;
        try {
            actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (actManager != null) {
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

                actManager.getMemoryInfo(memInfo);
                DebugLog.debugLog(TAG, "MemoryInfo.totalMem :" + memInfo.totalMem);
                DebugLog.debugLog(TAG, "MemoryInfo.availMem :" + memInfo.availMem);

                // メモリ使用量取得
                if (memInfo.totalMem != -1 && memInfo.availMem != -1 && memInfo.totalMem != 0) {
                    float rate = (float) memInfo.availMem / memInfo.totalMem;
                    float rate1 = 100.0F * (1.0F - rate);
                    usageRatio = (int) rate1;
                    DebugLog.debugLog(TAG, "Memory Used :" + usageRatio);
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the service call leaves usageRatio at -1.
            DebugLog.debugLog(TAG, "end - RuntimeException - getMemoryUsed(Context)");
        }

        DebugLog.debugLog(TAG, "end - getMemoryUsed(Context) Memory Used :" + usageRatio);
        return usageRatio;
    }

    /**
     * <p>Description: <br>
     * 名称を指定して対象オブジェクトの引数なしメソッドを実行する<br>
     * </p>
     *
     * @param sessionCtrl Object
     * @param methodName  String
     * @return Object
     */
    public static Object getMethod(Object sessionCtrl, String methodName) {
        DebugLog.debugLog(TAG, "start - getMethod(Object,String) methodName = " + methodName);
        Object obj = null;
        if (sessionCtrl != null && !TextUtils.isEmpty(methodName)) {
            Class<?> classType = sessionCtrl.getClass();
            Method method = null;
            try {
                // getMethod finds only public methods with no parameters, inherited ones included.
                // A primitive return arrives boxed, and a void method yields null.
                method = classType.getMethod(methodName);
            } catch (NoSuchMethodException e) {
                DebugLog.errorLog(TAG, methodName + " NoSuchMethodException", e);
                return obj;
            }
            try {
                // Exceptions thrown inside the target arrive as InvocationTargetException and are
                // swallowed. Callers therefore cannot tell a failure from a method that itself
                // returned null.
                obj = method.invoke(sessionCtrl);
            } catch (InvocationTargetException e) {
                DebugLog.errorLog(TAG, methodName + " InvocationTargetException", e);
                return null;
            } catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, methodName + " IllegalAccessException", e);
                return null;
            }
            DebugLog.debugLog(TAG, "end - getMethod(Object,String) " + methodName + "() ret = " + obj);
            return obj;
        }
        return null;
    }

    /**
     * <p>Description: <br>
     *     ダミーロケーション許可設定の状態取得 <br>
     *     Android M 未満で許可設定が有効の場合に true <br>
     * </p>
     *
     * @param context context
     * @return boolean
     */
    public static boolean getMockLocationSetting(Context context) {
        DebugLog.debugLog(TAG, "start - getMockLocationSetting(Context)");
        // From M on, false is returned without reading any setting. Below M, the Secure
        // mock_location flag is read and only the value 1 counts as enabled; a missing setting
        // counts as disabled.
        if (!UtilCommon.isAtLeastM()) {
            try {
                if (Settings.Secure.getInt(context.getContentResolver(), "mock_location") == 1) {
                    DebugLog.debugLog(TAG, "end1 - getMockLocationSetting(Context)");
                    return true;
                }
            } catch (Settings.SettingNotFoundException e) {
                DebugLog.errorLog(TAG, "InvocationTargetException");
                DebugLog.debugLog(TAG, "end1 - getMockLocationSetting(Context)");
            }
        }
        DebugLog.debugLog(TAG, "end - getMockLocationSetting(Context)");
        return false;
    }

    /**
     * <p>Description: <br>
     *     NRモード設定取得<br>
     * </p>
     *
     * @param context Context
     * @return int (0: ALOG_NR_DISABLE<br>
     *          ,1: ALOG_NR_ENABLE<br>
     *          ,-1.nrMode設定値取得失敗<br>)
     */
    public static int getNrModeSwitch(Context context) {
        int nrMode = -1;

        try {
            // The primary source is the System setting AUTO_SWITCH_NR5G_MODE, and its meaning is
            // inverted: 0 maps to 1 (enabled) and 1 maps to 0 (disabled). Any other value, like a
            // missing setting or a null context, leaves -1 and triggers the fallback below.
            int value = Settings.System.getInt(context.getContentResolver(),
                    "AUTO_SWITCH_NR5G_MODE");

            DebugLog.debugLog(TAG,
                    "getNrModeSwitch(): AUTO_SWITCH_NR5G_MODE value = " + value);

            // 0の場合は有効
            if (value == 0) {
                nrMode = 1;
            } else if (value == 1) {
                // 1の場合は無効
                nrMode = 0;
            }
        } catch (Exception e) {
            DebugLog.debugLog(TAG,
                    "getNrModeSwitch(): Setting AUTO_SWITCH_NR5G_MODE could not be found.");
        }

        // AUTO_SWITCH_NR5G_MODEから設定値が取得できなかった場合、nr_mode_x から取得
        // x=1,2の順に見て、最初に取得できた設定値を使用する
        if (nrMode == -1) {
            // The loop stops at the first nr_mode_x that exists, whatever its value. If nr_mode_1
            // holds 2, nrMode stays -1 and nr_mode_2 is never read. Only a missing setting moves
            // on to the next index.
            for (int subVal = 1; subVal <= 2; subVal++) {
                try {
                    int value = Settings.Global.getInt(context.getContentResolver(),
                            "nr_mode_" + subVal);

                    DebugLog.debugLog(TAG,
                            "getNrModeSwitch(): nr_mode_"
                                    + subVal + " value = " + value);

                    // 0の場合は有効
                    if (value == 0) {
                        nrMode = 1;
                    } else if (value == 1) {
                        // 1の場合は無効
                        nrMode = 0;
                    }
                    break;
                } catch (Exception e) {
                    DebugLog.debugLog(TAG,
                            "getNrModeSwitch(): Setting nr_mode_" + subVal + " could not be found.");
                }
            }
        }

        DebugLog.debugLog(TAG, "getNrModeSwitch(): " + nrMode);
        return nrMode;
    }

    /**
     * ネットワークモード設定の取得<p>
     * 取得失敗時は-1を返す
     *
     * @param context Context
     * @return int ネットワークモード設定（取得失敗時は-1）
     */
    public static int getPreferredNetworkMode(Context context) {
        int preferredNetworkMode = -1;

        // API30以前のみ取得可能
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // The first key appends the default subscription ID, so subscription 1 reads
            // preferred_network_mode1. If that key does not exist, the unsuffixed
            // preferred_network_mode is tried, and if that is missing too, -1 stays.
            try {
                /*
                 * Subscription IDでの取得に失敗した場合、
                 * Subscription IDなしでの取得も試行する
                 */

                preferredNetworkMode =
                        Settings.Global.getInt(context.getContentResolver(), "preferred_network_mode"
                                + SubscriptionManager.getDefaultSubscriptionId());
            } catch (Exception e) {
                DebugLog.debugLog(TAG,
                        "getPreferredNetworkMode(): "
                                + "Fallback to get mode without subscription ID.");

                try {
                    preferredNetworkMode = Settings.Global.getInt(context.getContentResolver(),
                            "preferred_network_mode");
                } catch (Exception ex) {
                    DebugLog.debugLog(TAG, "getPreferredNetworkMode(): "
                            + "No settings found.");
                }
            }
        }

        DebugLog.debugLog(TAG, "getPreferredNetworkMode(): " + preferredNetworkMode);
        return preferredNetworkMode;
    }

    /**
     * getServicePendingIntent
     *     PendingIntentの作成<br>
     * @param context context
     * @param requestCode requestCode
     * @param intent intent
     * @param flags flags
     * @return PendingIntent
     */
    public static PendingIntent getServicePendingIntent(Context context, int requestCode,
                                                 Intent intent, int flags) {
        DebugLog.debugLog(TAG, "start - getServicePendingIntent(Context,int,Intent,int)");

        PendingIntent ret;
        // Same API-level handling as getBroadcastPendingIntent, but it targets a Service through
        // PendingIntent.getService. Service and broadcast PendingIntents are distinct, so the same
        // kind must be rebuilt when one is cancelled.
        if (!UtilCommon.isAtLeastS()) {
            // apiレベルが30以前
            ret = PendingIntent.getService(context, requestCode, intent, flags);
        } else {
            // apiレベルが31以降
            flags = flags | PendingIntent.FLAG_MUTABLE;
            ret = PendingIntent.getService(context, requestCode, intent, flags);
        }

        DebugLog.debugLog(TAG, "end - getServicePendingIntent(Context,int,Intent,int)");
        return ret;
    }

    /**
     * Description:<br>
     *     加入者IDを取得<br>
     * <br>
     * SIMカードがREADY状態の場合のみ取得する<br>
     * Android M 以降、または電話権限がない場合は SIMオペレータ(MCC+MNC) を返す<br>
     *
     * @param context Context
     * @return String
     */
    public static String getSubscriberId(Context context) {
        DebugLog.debugLog(TAG, "start - getSubscriberId(Context)");
        String subId = null;
        TelephonyManager telephonyManager = getTelephonyManager(context);

        if (telephonyManager == null) {
            DebugLog.debugLog(TAG, "end1 - getSubscriberId(Context)");
            return null;
        }

        int simState = telephonyManager.getSimState();
        // Any SIM state other than READY, such as absent or PIN-locked, returns null;
        // checkStartService reads that as an unsupported SIM.
        if (simState == TelephonyManager.SIM_STATE_READY) {

            if (UtilCommon.isAtLeastM()) {
                DebugLog.debugLog(TAG, "Use TelephonyManager.getSimOperator() ");
                // AndroidOSがMarshmallow以降の場合は
                // 加入者IDにSIMキャリア識別子(MCC+MNC)を設定する。
                subId = telephonyManager.getSimOperator();
            } else {

                // Below M, the full subscriber ID is read only when READ_PHONE_STATE is declared
                // and granted; otherwise the MCC+MNC string is used. Callers may get either form,
                // and only the leading digits are common to both. A SecurityException leaves null.
                if (checkPhonePermission(context)) {
                    DebugLog.debugLog(TAG, "Use TelephonyManager.getSubscriberId() ");
                    try {
                        subId = telephonyManager.getSubscriberId();
                    } catch (SecurityException e) {
                        DebugLog.infoLog(TAG, "getSubscriberId() SecurityException");
                        DebugLog.debugLog(TAG, "TelephonyManager.getSubscriberId() Permission Denied");
                    }
                } else {
                    DebugLog.debugLog(TAG, "Use TelephonyManager.getSimOperator() ");
                    subId = telephonyManager.getSimOperator();
                }
            }
        } else {
            DebugLog.infoLog(TAG, "SIM STATE NotReady");
            DebugLog.debugLog(TAG, "end2 - getSubscriberId(Context)");
            return null;
        }

        DebugLog.debugLog(TAG, "end - getSubscriberId(Context)");
        return subId;

    }


    /**
     * <p>Description: <br>
     * 音声通信サービス提供状態の取得（Android O 以降）
     * </p>
     *
     * @param context Context
     * @return int -1 以外:ServiceState.getState() の値<br>
     * -1:取得失敗
     */
    public static int getTelephonyServiceState(Context context) {
        int serviceState = -1;
        ServiceState state = null;
        if (context == null) {
            return serviceState;
        }
        // getServiceState exists on TelephonyManager from O, so older versions get -1 without a
        // query.
        if (UtilCommon.isAtLeastO()) {

            DebugLog.debugLog(TAG, "start - getTelephonyServiceState(Context)");

            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                try {
                    state = tm.getServiceState();
                    if (state != null) {
                        // getState yields ServiceState constants such as STATE_IN_SERVICE (0). A
                        // null ServiceState keeps -1.
                        serviceState = state.getState();
                    }
                } catch (SecurityException e) {
                    /* SecurityException が発生した場合も値は取得できないので
                     * -1 をそのまま返す。
                     */
                    DebugLog.infoLog(TAG, "getTelephonyServiceState() SecurityException");
                    DebugLog.debugLog(TAG, "TelephonyManager.getServiceState() Permission Denied");
                }
            } else {
                // TelephonyManager 取得失敗
                // -1 が設定される
            }
            DebugLog.debugLog(TAG, "start - getTelephonyServiceState(Context) ret = " + serviceState);

        }
        return serviceState;
    }

    /**
     * Description:    <br>
     *     UUID生成<br>
     *
     * @return UUID
     */
    public static java.util.UUID getUuid() {
        DebugLog.debugLog(TAG, "start - getUuid()");
        // randomUUID produces a random version-4 UUID from a cryptographically strong generator;
        // each call gives a new value.
        java.util.UUID uuid = java.util.UUID.randomUUID();
        DebugLog.debugLog(TAG, "end - getUuid()");
        return uuid;
    }

    /**
     * getVoiceSubscriptionID
     * 音声通話用サブスクリプションIDの取得
     *
     * @return DeafultVoiceSubscripitonId<br>
     * SubscriptionManager.INVALID_SUBSCRIPTION_ID<br>
     * 0(ok)
     */
    //AOSP標準API
    public static int getVoiceSubscriptionID() {
        DebugLog.debugLog(TAG, "start - getVoiceSubscriptionID()");
        // The result can be INVALID_SUBSCRIPTION_ID when no default voice subscription is set.
        int subId = SubscriptionManager.getDefaultVoiceSubscriptionId();

        DebugLog.debugLog(TAG, "end - getVoiceSubscriptionID() subID = " + subId);
        return subId;
    }

    /**
     * <p>Description: <br>
     *     WiFi設定状態を返す<br>
     * </p>
     *
     * @param context Context
     * @return true   wifi有効または無効化中の場合<br>
     * false  それ以外
     */
    public static boolean getWiFiSetting(Context context) {
        // context must be non-null. WIFI_STATE_DISABLING still counts as on, while ENABLING and
        // UNKNOWN count as off. So the result tracks the switch position before the current
        // transition.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            DebugLog.debugLog(TAG, "getWiFiSetting(): WifiManager is null");
            return false;
        }

        int state = wifiManager.getWifiState();
        boolean ret = ((state == WifiManager.WIFI_STATE_ENABLED)
                || (state == WifiManager.WIFI_STATE_DISABLING));

        DebugLog.debugLog(TAG, "getWiFiSetting(): " + ret);
        return ret;

    }

    /**
     * <p>Description: <br>
     *     対象アプリがスタンバイ状態の場合は true<br>
     * </p>
     *
     * @param context Context
     * @return boolean false ----------> Android M 未満<br>
     */
    public static boolean isAppStandby(Context context) {
        DebugLog.debugLog(TAG, "start - isAppStandby(Context context)");

        boolean ret = false;

        // App standby arrived in M, so earlier versions are never reported as in standby.
        if (!UtilCommon.isAtLeastM()) {
            DebugLog.debugLog(TAG, "end api level samll - isAppStandby(Context context)");
            return ret;
        }

        final UsageStatsManager mUsageStatsManager = (UsageStatsManager)
                context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (mUsageStatsManager != null) {
            // isAppInactive gives the base answer. On P and later it is overridden to false
            // whenever the bucket is below RARE, so true survives only when the app is inactive
            // and in RARE or a more restrictive bucket. A failed bucket read (-1) also forces
            // false.
            ret = mUsageStatsManager.isAppInactive(context.getPackageName());

            // Android P以降の場合、アプリスタンバイバケットも判定する
            if (UtilCommon.isAtLeastP()) {
                int bucket = getAppStandbyBucket(context);
                DebugLog.debugLog(TAG, "getAppStandbyBucket() = " + bucket);
                if (bucket < UsageStatsManager.STANDBY_BUCKET_RARE) {
                    // bucketが40未満の場合はret = false
                    ret = false;
                }
            }
        }

        DebugLog.debugLog(TAG, "end - isAppStandby(Context context) ret = " + ret);
        return ret;
    }

    /**
     * isDomesticNetwork
     * 移動体通信網の判断
     *
     * @param context Context
     * @return int<br>
     * 1: 外国オペレータ<br>
     * 2: 判定不能<br>
     * 0: 国内オペレータ
     */
    public static int isDomesticNetwork(Context context) {
        DebugLog.debugLog(TAG, "start - isDomesticNetwork(Context)");
        int ret = 2;
        String mcc = getMcc(context);
        // getMcc returns null when there is no TelephonyManager or no usable network operator
        // string; that case gives 2.
        if (mcc == null) {
            return ret;
        } else {
            // Order of checks: an exact match with a DOMESTIC_NETWORK entry gives 0; then a first
            // character in RESERVE_NETWORK_INITIAL gives 2; anything else gives 1. Example: "310"
            // starts with 3 and gives 1, while "001" starts with 0 and gives 2.
            String mccInitial = mcc.substring(0, 1);

            if (mcc.equals(DOMESTIC_NETWORK[0]) || mcc.equals(DOMESTIC_NETWORK[1])) {
                ret = 0;
            } else if (mccInitial.equals(RESERVE_NETWORK_INITIAL[0]) ||
                    mccInitial.equals(RESERVE_NETWORK_INITIAL[1]) ||
                    mccInitial.equals(RESERVE_NETWORK_INITIAL[2])) {
                ret = 2;
            } else {
                ret = 1;
            }
        }

        DebugLog.debugLog(TAG, "end - isDomesticNetwork(Context)");
        return ret;
    }

    /**
     * <p>Description: <br>
     *     Doze 確認<br>
     * </p>
     *
     * @param context Context
     * @return false ---------> Android M 未満<br>
     */
    public static boolean isDozeMode(Context context) {
        DebugLog.debugLog(TAG, "start - isDozeMode(Context context)");
        boolean ret = false;
        if (!UtilCommon.isAtLeastM()) {
            DebugLog.debugLog(TAG, "end api level samll - isDozeMode(Context context)");
            return ret;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // isDeviceIdleMode is called directly from P, and by reflection on M through O. Any
            // reflection failure reports the device as not dozing.
            if (UtilCommon.isAtLeastP()) {
                // API level 28 以上（Android P以上の場合）
                ret = pm.isDeviceIdleMode();
            } else {
                Class<?> classType = null;
                Method method = null;
                try {
                    classType = pm.getClass();
                    method = classType.getMethod("isDeviceIdleMode");
                    Object obj = method.invoke(pm);
                    Boolean boolValue = (Boolean) obj;
                    ret = boolValue;
                } catch (NoSuchMethodException e) {
                    DebugLog.errorLog(TAG, "NoSuchMethodException", e);
                    DebugLog.debugLog(TAG, "end1 - isDozeMode(Context)");
                    return ret;
                } catch (IllegalArgumentException e) {
                    DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                    DebugLog.debugLog(TAG, "end2 - isDozeMode(Context)");
                    return ret;
                } catch (IllegalAccessException e) {
                    DebugLog.errorLog(TAG, "IllegalAccessException", e);
                    DebugLog.debugLog(TAG, "end3 - isDozeMode(Context)");
                    return ret;
                } catch (InvocationTargetException e) {
                    DebugLog.errorLog(TAG, "InvocationTargetException", e);
                    DebugLog.debugLog(TAG, "end4 - isDozeMode(Context)");
                    return ret;
                }
            }
        }
        DebugLog.debugLog(TAG, "end - isDozeMode(Context context) ret = " + ret);
        return ret;
    }


    /**
     * <p>Description: <br>
     *     AlogNotifyActivity がパッケージに登録されているかを調べ、<br>
     *     登録されていない場合はコンポーネントの有効状態を再設定する<br>
     * </p>
     *
     * @param context Context
     * @return boolean true:再設定を実行した場合<br>
     * false:それ以外
     */
    public static boolean isForceOptOutFunction(Context context) {
        DebugLog.debugLog(TAG, "start - isForceOptOutFunction(Context)");
        boolean ret = false;
        boolean ret2 = false;

        PackageManager packageManager =
                context.getPackageManager();

        if (packageManager != null) {
            try {
                // Scans the activities declared in this package for AlogNotifyActivity; ret2
                // records whether the scan found it.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    DebugLog.debugLog(TAG, "GET_ACTIVITIES check");
                    ActivityInfo[] list = packageInfo.activities;
                    for (ActivityInfo activityInfo : list) {
                        DebugLog.debugLog(TAG, "activityInfo.name = " + activityInfo.name);
                        if (activityInfo.name.equals("com.android.alog.AlogNotifyActivity")) {
                            ret2 = true;
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Only when the activity was not found is its state re-applied: the current
                // setting is read and written back unchanged with DONT_KILL_APP, and true is
                // returned. If the lookup throws, for example IllegalArgumentException for an
                // unknown component, ret stays false.
                if (!ret2) {
                    ComponentName componentName = new ComponentName(context.getPackageName(), "com.android.alog.AlogNotifyActivity");
                    int setState = packageManager.getComponentEnabledSetting(componentName);
                    packageManager.setComponentEnabledSetting(componentName,
                            setState, PackageManager.DONT_KILL_APP);
                    DebugLog.debugLog(TAG, "getComponentEnabledState() " + "AlogNotifyActivity disabled");
                    ret = true;
                }
            } catch (IllegalArgumentException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() " + "AlogNotifyActivity not found IllegalArgumentException");
            } catch (NullPointerException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() NullPointerException");
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "getComponentEnabledState() SecurityException");
            }
        }

        DebugLog.debugLog(TAG, "end - isForceOptOutFunction(Context) ret = " + ret);
        return ret;
    }

    /**
     * Description: <br>
     *     画面点灯状態を調べる<br>
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isInteractive(Context context) {
        int nRet = -1;
        DebugLog.debugLog(TAG, "start - isInteractive()");
        boolean ret = false;

        // context must be non-null. A missing PowerManager and a reflection failure both report
        // the screen as off.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            nRet = getIsInteractive(pm);

            if (nRet != -1) {
                ret = (nRet == 1);
            } else {
                DebugLog.debugLog(TAG, "end1 isInteractive() refrection error -PowerManager");
            }
        }

        DebugLog.debugLog(TAG, "end - isInteractive()");
        return ret;
    }

    /**
     * Description:<br>
     *     モバイルデータ通信設定状態を返す<br>
     * @param context Context
     * @return true   データ通信有効の場合<br>
     * false  データ通信無効または取得失敗の場合
     */
    public static boolean isMobileDataSetting(Context context) {
        DebugLog.debugLog(TAG, "start - isMobileDataSetting(Context)");
        boolean ret = false;

        if (context != null) {
            try {
                DebugLog.debugLog(TAG, "get TelephonyManager.isDataEnabled()");
                TelephonyManager tm = getTelephonyManager(context);
                if (tm != null) {
                    // Looks up the public no-argument isDataEnabled reflectively on the
                    // subscription-bound manager. A reflection failure or a null result reports
                    // data as off.
                    Object object = tm.getClass().getMethod("isDataEnabled").invoke(tm);
                    if (object != null) {
                        ret = ((Boolean) object);
                    }
                }
            } catch (NoSuchMethodException e) {
                DebugLog.errorLog(TAG, "NoSuchMethodException", e);
            } catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG, "IllegalArgumentException", e);
            } catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG, "IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                DebugLog.errorLog(TAG, "InvocationTargetException", e);
            }
        }

        DebugLog.debugLog(TAG, "end - isMobileDataSetting(Context) ret = " + ret);
        return ret;
    }

    /**
     * Description: <br>
     *     気圧センサーの搭載有無<br>
     *
     * @param context Context
     * @return boolean ret
     */
    public static boolean isPressureSensorSupport(Context context) {
        DebugLog.debugLog(TAG, "start - isRestrictBackgroundStatus(Context context)");
        boolean ret = false;
        SensorManager smrug = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (smrug != null) {
            // getSensorList returns every pressure sensor, so one entry is enough.
            // addSensorManagerListener later registers with getDefaultSensor for the same type.
            List<Sensor> sensorList = smrug.getSensorList(Sensor.TYPE_PRESSURE);
            ret = !sensorList.isEmpty();
        }
        return ret;
    }

    /**
     * Description: <br>
     *     位置情報プロバイダが使用可能かどうかの確認<br>
     *
     * @param context  Context
     * @param provider provider
     * @return boolean ret
     */
    public static boolean isProviderEnabled(Context context, String provider) {
        DebugLog.debugLog(TAG, "start - isProviderEnabled(Context, String)");
        if (context == null) {
            DebugLog.debugLog(TAG, "end - context null - isProviderEnabled(Context, String)");
            return false;
        }
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A device without LocationManager stops ServiceStateManagement as a side effect, besides
        // returning false.
        if (mLocationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - isProviderEnabled(Context, String)");
            return false;
        }
        DebugLog.debugLog(TAG, "end - isProviderEnabled(Context, String)");
        return mLocationManager.isProviderEnabled(provider);
    }

    /**
     * Description: バックグラウンドでのデータ使用制限状態取得<br>
     *
     * @param context Context
     * @return boolean true ---> 制限あり<br>
     * false---> 制限なしまたは取得失敗<br>
     */
    public static boolean isRestrictBackgroundStatus(Context context) {
        DebugLog.debugLog(TAG, "start - isRestrictBackgroundStatus(Context context)");
        int restrictBackgroudStatus = 0;
        boolean ret = false;
        // Data Saver status exists from N; below N, no restriction is reported.
        if (!UtilCommon.isAtLeastN()) {
            DebugLog.debugLog(TAG, "end - API level is small - isRestrictBackgroundStatus(Context context)");
            return false;
        }

        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            if (UtilCommon.isAtLeastP()) {
                // API level 28以上の場合（Android P以上の場合）
                restrictBackgroudStatus = mConnectivityManager.getRestrictBackgroundStatus();
            } else {
                try {
                    Class<?> classType = mConnectivityManager.getClass();

                    Method method = classType.getMethod("getRestrictBackgroundStatus");
                    Object obj = method.invoke(mConnectivityManager);
                    if (obj != null) {
                        restrictBackgroudStatus = (Integer) obj;
                    } else {
                        DebugLog.errorLog(TAG, "obj Null");
                        DebugLog.debugLog(TAG, "end5 - isRestrictBackgroundStatus(Context)");
                        return ret;
                    }

                } catch (NoSuchMethodException e) {
                    DebugLog.errorLog(TAG, "NoSuchMethodException", e);
                    DebugLog.debugLog(TAG, "end1 - isRestrictBackgroundStatus(Context)");
                    return ret;
                } catch (IllegalArgumentException e) {
                    DebugLog.errorLog(TAG, "IllegalArgumentException", e);
                    DebugLog.debugLog(TAG, "end2 - isRestrictBackgroundStatus(Context)");
                    return ret;
                } catch (IllegalAccessException e) {
                    DebugLog.errorLog(TAG, "IllegalAccessException", e);
                    DebugLog.debugLog(TAG, "end3 - isRestrictBackgroundStatus(Context)");
                    return ret;
                } catch (InvocationTargetException e) {
                    DebugLog.errorLog(TAG, "InvocationTargetException", e);
                    DebugLog.debugLog(TAG, "end4 - isRestrictBackgroundStatus(Context)");
                    return ret;
                }
            }
            DebugLog.debugLog(TAG, "getRestrictBackgroundStatus = " + restrictBackgroudStatus);

            // Anything other than DISABLED (1) or WHITELISTED (2) counts as restricted, so ENABLED
            // (3) gives true. On the reflection path, a null result has already returned false
            // before this point.
            if (restrictBackgroudStatus != RESTRICT_BACKGROUND_STATUS_DISABLED &&
                    restrictBackgroudStatus != RESTRICT_BACKGROUND_STATUS_WHITELISTED) {
                ret = true;
            }
        }

        DebugLog.debugLog(TAG, "end - isRestrictBackgroundStatus(Context context)");
        return ret;
    }

    /**
     * Description: ALOGサービスが起動しているのか判断<br>
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isRunningService(Context context) {
        DebugLog.debugLog(TAG, "start - isRunningService(Context)");
        // 動作判定のフラグ
        boolean flag = false;

        // From O on, the check is skipped and false is returned without querying ActivityManager.
        if (UtilCommon.isAtLeastO()) {
            DebugLog.debugLog(TAG, "end - isRunningService(Context) ret = " + flag);
            return flag;
        }


        if (context != null) {
            // コンテキストからActivityManagerを取得する
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // activityManagerがnullでないかを判定する
            if ((null == activityManager)) {
                // 処理を抜ける
                DebugLog.debugLog(TAG, "end - isRunningService(Context) ret = " + flag);
                return flag;
            }
            // getCanonicalName gives the fully qualified name, which matches
            // RunningServiceInfo.service.getClassName for a top-level class.
            String targetServiceName = ServiceStateManagement.class.getCanonicalName();
            // targetServiceNameがnullかどうかを判定する
            if ((null == targetServiceName)) {
                // 処理を抜ける
                DebugLog.debugLog(TAG, "end - isRunningService(Context) ret = " + flag);
                return flag;
            }
            // ActivityManagerのメソッドから現在動作しているサービスのリストを取得する
            List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager
                    .getRunningServices(Integer.MAX_VALUE);
            // serviceInfosがnullでないかを判定する
            if ((null == serviceInfos)) {
                // 処理を抜ける
                DebugLog.debugLog(TAG, "end - isRunningService(Context) ret = " + flag);
                return flag;
            }
            // 現在動作しているサービスのリストからループ処理を行う
            for (ActivityManager.RunningServiceInfo serviceInfo1 : serviceInfos) {
                ActivityManager.RunningServiceInfo serviceInfo = serviceInfo1;
                // ServiceInfoからパッケージ名とクラス名を取得する
                String serviceName = serviceInfo.service.getPackageName();
                // Package and class must both match, so a service with the same class name running
                // from another package does not count.
                String className = serviceInfo.service.getClassName();
                // サービス名が対象のサービスと一致しているかを判定する
                if ((context.getPackageName().equals(serviceName)
                        && targetServiceName.equals(className))) {
                    // サービス名が一致する場合は本メソッドの結果フラグを変更して、ループを抜ける
                    flag = true;
                    break;
                }
            }
        } else {
            // contextがnullの場合は処理を抜ける
        }
        DebugLog.debugLog(TAG, "end - isRunningService(Context) ret = " + flag);
        return flag;
    }

    /**
     * <p>Description: <br>
     *     ファイルの1行目を返す<br>
     * </p>
     *
     * @param filePath ファイルパス
     * @return File取得失敗時はnull
     */
    private static String readFile(String filePath) {
        // Returns only the first line, decoded as UTF-8 through a 1024-character buffer. An empty
        // file gives null from readLine, and an IOException during the read also yields null
        // because retStr is still unset.
        if (TextUtils.isEmpty(filePath)) {
            DebugLog.debugLog(TAG, "end - path null or empty - readFile(String)");
            return null;
        }

        File tempFile = new File(filePath);
        if (!tempFile.exists()) {
            DebugLog.debugLog(TAG, "end - path not exists - readFile(String)");
            return null;
        }

        BufferedReader br = null;
        String retStr = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(tempFile), "UTF-8"), 1024);
            retStr = br.readLine();
        } catch (FileNotFoundException e) {
            DebugLog.debugLog(TAG, "end - FileNotFoundException - readFile(String)");
            return null;
        } catch (IllegalArgumentException e) {
            DebugLog.debugLog(TAG, "end - IllegalArgumentException - readFile(String)");
            return null;
        } catch (NullPointerException e) {
            DebugLog.debugLog(TAG, "end - NullPointerException - readFile(String)");
            return null;
        } catch (UnsupportedEncodingException e) {
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - readFile(String)");
            return null;
        } catch (SecurityException e) {
            DebugLog.debugLog(TAG, "end - SecurityException - readFile(String)");
            return null;
        } catch (IOException e) {
            DebugLog.debugLog(TAG, "end - IOException - readFile(String)");
        } finally {
            // Closes the reader on every path where it was opened; a failure to close is only
            // logged and does not change the returned line.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    DebugLog.debugLog(TAG, "end - IOException - readFile(String)");
                }
            }
        }
        return retStr;
    }

    /**
     * <p>Description: <br>
     *     ファイルを読み、数値に変換して返す<br>
     * </p>
     *
     * @param filePath ファイルパス
     * @return 読み取った数値（失敗時0）
     */
    private static int readLineFile(String filePath) {
        // Parses the whole first line as a decimal int, so trailing spaces or non-numeric text
        // give 0. Example: "1804800" gives 1804800, and a missing file gives 0 too.
        int statusCode = 0;

        try {
            String fileValue = UtilSystem.readFile(filePath);
            if (fileValue != null) {
                statusCode = Integer.parseInt(fileValue);
            }
        } catch (NumberFormatException e) {
            DebugLog.debugLog(TAG, " - NumberFormatException - readLineFile(String)");
        }

        return statusCode;
    }


    /**
     * Description: <br>
     *     端末内部状態の通知を受け取るリスナー登録<br>
     *
     * @param context      Context
     * @param mPhoneStateListener mPhoneStateListener
     * @param command      command
     */
    public static void registerPhoneStateListener(Context context, PhoneStateListener mPhoneStateListener, int command) {
        DebugLog.debugLog(TAG, "start - registerPhoneStateListener(PhoneStateListener, int)");
        TelephonyManager tm = getTelephonyManager(context);
        // With no TelephonyManager, ServiceStateManagement is stopped and nothing is registered.
        if (tm == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - registerPhoneStateListener(Context, PhoneStateListener, int)");
            return;
        }
        // command is a PhoneStateListener LISTEN_* bit mask; passing LISTEN_NONE with the same
        // listener object unregisters it. The manager is bound to the data subscription when one
        // is valid, so events relate to that SIM.
        tm.listen(mPhoneStateListener, command);
        DebugLog.debugLog(TAG, "end - registerPhoneStateListener(Context, PhoneStateListener, int)");

    }


    /**
     * Android12以降対応<br>
     * <p>Description: <br>
     * TelephonyManagerにリスナーを設定する
     * </p>
     *
     * @param tm     TelephonyManager
     * @param cb TelephonyCallback
     */
    public static void registerTelephonyCallback(TelephonyManager tm, TelephonyCallback cb) {
        // Below S nothing happens, so older versions need registerPhoneStateListener. Callbacks
        // run on AlogJobService.mAlogExecutorService, read at call time. The same cb instance must
        // later be passed to unregisterTelephonyCallback.
        if (UtilCommon.isAtLeastS()) {
            DebugLog.debugLog(TAG, "start - registerTelephonyCallback(TelephonyManager, TelephonyCallback)");
            if (tm != null) {
                tm.registerTelephonyCallback(AlogJobService.mAlogExecutorService, cb);
            }
            DebugLog.debugLog(TAG, "end - registerTelephonyCallback(TelephonyManager, TelephonyCallback)");
        }
    }

    /**
     * <p>Description: <br>
     * セル情報の更新を要求する
     * </p>
     *
     * @param context  Context
     * @param callback TelephonyManager.CellInfoCallback
     */
    public static void requestCellInfoUpdate(
            Context context, TelephonyManager.CellInfoCallback callback) {
        DebugLog.debugLog(TAG, "start - requestCellInfoUpdate(Context, TelephonyManager.CellInfoCallback)");
        // requestCellInfoUpdate exists from Q; on older versions nothing is requested and callback
        // is never invoked from here.
        if (UtilCommon.isAtLeastQ()) {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm == null) {
                DebugLog.debugLog(TAG, "end1 - requestCellInfoUpdate(Context, TelephonyManager.CellInfoCallback)");
                return;
            }
            try {
                // The result is delivered asynchronously on AlogJobService.mAlogExecutorService. A
                // SecurityException, such as one from missing location permission, is logged and
                // swallowed.
                tm.requestCellInfoUpdate(AlogJobService.mAlogExecutorService, callback);
            } catch (SecurityException e) {
                DebugLog.exceptionInformation(TAG, e);
                // continue
            }
        }
        DebugLog.debugLog(TAG, "end - requestCellInfoUpdate(Context, TelephonyManager.CellInfoCallback)");
    }

    /**
     * <p>Description: <br>
     *     パッシブ位置情報取得の開始<br>
     * </p>
     *
     * @param context
     */
    public static void startPassiveLocation(Context context) {
        DebugLog.debugLog(TAG, "start - startPassiveLocation(Context) ");

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // Request code 0, this action and FLAG_UPDATE_CURRENT must stay identical to
                // stopPassiveLocation so both resolve the same PendingIntent. If one differs, the
                // updates would keep running after stop.
                Intent intent = UtilModel.getReceiverIntent(context);
                intent.setAction("com.android.alog.passive_location");
                long locationIntervalSec = 0;  // パッシブ取得のため周期を0で指定
                float locationDistance = 0;  // パッシブ取得のため距離を0で指定
                // PASSIVE_PROVIDER with interval 0 and distance 0 delivers fixes that other
                // requesters trigger, without starting a provider for this app. Each fix arrives
                // as a broadcast of the passive_location action. The start broadcast below is sent
                // only if this request did not throw.
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                        locationIntervalSec, locationDistance, getBroadcastPendingIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

                // パッシブ位置情報取得開始インテントを送信
                DebugIntent.sendPassiveStartBroadcast(context);
            }
        } catch (final SecurityException e) {
            DebugLog.debugLog(TAG, e.getMessage());
        } catch (final IllegalArgumentException e) {
            DebugLog.debugLog(TAG, e.getMessage());
        }
        DebugLog.debugLog(TAG, "end - startPassiveLocation(Context)");
    }

    /**
     * <p>Description: <br>
     *     パッシブ位置情報取得の停止<br>
     * </p>
     *
     * @param context Context
     */
    public static void stopPassiveLocation(Context context) {
        DebugLog.debugLog(TAG, "start - stopPassiveLocation(Context)");
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Intent intent = UtilModel.getReceiverIntent(context);
                intent.setAction("com.android.alog.passive_location");
                // Rebuilds an equal PendingIntent, which resolves to the one registered by
                // startPassiveLocation, so removeUpdates ends that registration. The end broadcast
                // follows only on success.
                locationManager.removeUpdates(getBroadcastPendingIntent(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                // パッシブ位置情報取得終了インテントを送信
                DebugIntent.sendPassiveEndBroadcast(context);
            }
        } catch (final SecurityException e) {
            DebugLog.debugLog(TAG, e.getMessage());
        } catch (final IllegalArgumentException e) {
            DebugLog.debugLog(TAG, e.getMessage());
        }
        DebugLog.debugLog(TAG, "end - stopPassiveLocation(Context)");
    }

    /**
     * StopService<br>
     *     ServiceStateManagement を停止する<br>
     * @param context Context
     */
    private static void stopService(Context context) {
        DebugLog.debugLog(TAG, "start - stopService(Context)");
        // context must be non-null. Stopping a service that is not running only makes
        // Context.stopService return false.
        context.stopService(new Intent(context, ServiceStateManagement.class));
        DebugLog.debugLog(TAG, "end1 - stopService(Context)");
    }

    /**
     * <p>Description: <br>
     * TelephonyManagerに設定したリスナーを解除する
     * </p>
     *
     * @param tm     TelephonyManager
     * @param cb TelephonyCallback
     */
    public static void unregisterTelephonyCallback(TelephonyManager tm, TelephonyCallback cb) {
        if (UtilCommon.isAtLeastS()) {
            DebugLog.debugLog(TAG, "start - unregisterTelephonyCallback(TelephonyManager, TelephonyCallback)");
            if (tm != null) {
                // cb must be the same instance passed to registerTelephonyCallback; below S
                // nothing is unregistered.
                tm.unregisterTelephonyCallback(cb);
            }
            DebugLog.debugLog(TAG, "end - unregisterTelephonyCallback(TelephonyManager, TelephonyCallback)");
        }
    }


    /**
     * getTelephonyManager
     * @param context Context
     * @return TelephonyManager
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager ret = null;
        // context must be non-null. The subscription-aware helpers here call this overload, so
        // their reads follow the current data subscription. When that ID is invalid, the default,
        // unbound manager is returned.
        ret = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int subId = getDataSubscriptionID();
        if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            //SubIdがある時はSubID指定のTelephonyManagerを作成する。
            if (ret != null) {
                DebugLog.debugLog(TAG, "getTelephonyManager(Context,int) return SubID TelephonyManager");
                // createForSubscriptionId returns a new manager bound to that subscription; the
                // unbound manager from getSystemService is not changed.
                ret = ret.createForSubscriptionId(subId);
            }
        } else {
            //subIdがINVALID_SUBSCRIPTION_IDの時、TelephonyManagerをdefaultのまま返す。
            DebugLog.debugLog(TAG, "getTelephonyManager(Context) return Default TelephonyManager");
        }
        return ret;
    }

    /**
     * 指定したsubscriptionIDのTelephonyManagerを返す。
     * @param context Context
     * @param subscriptionID subscriptionID
     * @return TelephonyManager
     */
    public static TelephonyManager getTelephonyManager(Context context, int subscriptionID) {
        TelephonyManager ret = null;
        ret = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ret != null) {
            // Unlike the one-argument overload, the caller picks the subscription, such as a voice
            // subscription ID. An invalid ID returns the default manager.
            if (subscriptionID != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                //有効なSubIDの時のみSubID指定のTelephonyManagerを返す。
                ret = ret.createForSubscriptionId(subscriptionID);
                DebugLog.debugLog(TAG, "getTelephonyManager(Context,int) return SubID TelephonyManager");
            } else {
                //無効なSubIDの時はdefaultのまま返す。
                DebugLog.debugLog(TAG, "getTelephonyManager(Context,int) return Default TelephonyManager");
            }
        }
        return ret;
    }

    /**
     * Add Sensor Manager Listner
     * @param context       Context
     * @param mSensorManager mSensorManager
     * @param listener      listener
     * @param samplingPeriodUs samplingPeriodUs
     * @param handler       handler
     * @return              true(成功) or false(失敗)
     */
    public static boolean addSensorManagerListener(Context context, SensorManager mSensorManager,
                                                   SensorEventListener listener, int samplingPeriodUs, Handler handler){

        DebugLog.debugLog(TAG, "start - addSensorManagerListener(Context, SensorEventListener)");

        // A null SensorManager stops ServiceStateManagement and reports failure.
        if(mSensorManager == null){
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - addSensorManagerListener(Context, SensorEventListener)");
            return false;
        }

        // Registration is attempted even when the device has no pressure sensor (sensor null). The
        // return value reports only whether a sensor was found, not what registerListener
        // returned.
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);

        // With a Handler, events are delivered on that handler's thread; without one, on the main
        // thread. samplingPeriodUs is a period in microseconds or a SENSOR_DELAY constant.
        if (handler != null) {
            mSensorManager.registerListener(listener, sensor, samplingPeriodUs, handler);
        } else {
            mSensorManager.registerListener(listener, sensor, samplingPeriodUs);
        }

        DebugLog.debugLog(TAG, "end - addSensorManagerListener(Context, SensorEventListener)");

        return( sensor != null );
    }

}
