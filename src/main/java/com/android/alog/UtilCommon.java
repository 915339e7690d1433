package com.android.alog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The class contains common utility method.
 */
class UtilCommon {
    private static final String TAG = "UtilCommon";
    private static final int FOREGROUND_SERVICE_TYPE_LOCATION = 0x00000008;
    private static boolean isAlogProcess = false;
    private static String[] sRequiredPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    public UtilCommon() {
    }

    public static boolean checkApiLevel(Context context, boolean subsequentLogger) {
        boolean ret = checkApiLevel();

        if(!checkPermission(context)){
            DebugLog.infoLog(TAG, "Permission not granted !!!!");
            ret = false;
        }

        if (subsequentLogger){
            boolean isOn = UtilSharedPreferencesBase.getServiceEnableOnPref(context);
            if(isOn && UtilSharedPreferencesBase.getAlogOperationMode(context)) {
                DataSetting mDataSetting = new DataSetting();
                mDataSetting.readConfigData(context);
                final AlogParameterInternal params = mDataSetting.getAlogParameter();

                if(UtilCommon.isAtLeastO()){
                    if (!AlogJobService.checkSchedule(context, "auto_collection")) {
                        AlogJobService.scheduleAutoLog(context, params);
                    }
                }else{
                    ServiceStateManagementInternal.setAlarmLog(context, params);
                }
            }
        }
        return ret;
    }

    public static boolean checkApiLevel(){
        final int api_level = Build.VERSION.SDK_INT;

        if(api_level > 36) {
            DebugLog.infoLog(TAG, "API Level(" + api_level + ") not support");
            return false;
        }

        return true;
    }

    public static void addGpsStatusListener(Context context, GpsStatus.Listener listener) {
        DebugLog.debugLog(TAG, "start - addGpsStatusListener(Context, GpsStatus.Listener)");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - addGpsStatusListener(Context, GpsStatus.Listener)");
            return;
        }
        try {
            locationManager.addGpsStatusListener(listener);
        } catch (SecurityException e) {
            DebugLog.debugLog(TAG, "LocationManager.addGpsStatusListener() Permission Denied.");
        } catch (UnsupportedOperationException e) {
            DebugLog.debugLog(TAG, "LocationManager.addGpsStatusListener() UnsupportedOperationException.");
        }
        DebugLog.debugLog(TAG, "end - addGpsStatusListener(Context, GpsStatus.Listener)");
    }

    public static Location checkLocationProvider(Context context, Location location) {
        DebugLog.debugLog(TAG, "start - checkLocationProvider(Location) provider = " + location.getProvider());

        Location ret = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (lm != null) {
            Location gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location networkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location[] locationDatas = {gpsLocation, networkLocation};

            for (int i = 0; i < locationDatas.length; i++) {
                if (locationDatas[i] != null) {
                    if (location.getTime() == locationDatas[i].getTime()) {
                        ret = locationDatas[i];
                        DebugLog.debugLog(TAG, "replace LocationData " + locationDatas[i].getProvider());
                        break;
                    }
                }
            }
        }
        DebugLog.debugLog(TAG, "end - checkLocationProvider(Location)");
        return ret;
    }

    public static boolean checkMeshID(double latitude, double longitude) {
        DebugLog.debugLog(TAG, "start - checkMeshID(double,double) latitude = " + latitude + ", longitude = " + longitude);

        if ((latitude < 0 || longitude < 0)) {
            DebugLog.debugLog(TAG, "end - negative value - checkMeshID(double,double) ret = false");
            return false;
        }

        boolean ret = false;
        int calcLatitude = (int) (latitude * 15 / 10);
        DebugLog.debugLog(TAG, "calcLatitude = " + calcLatitude);
        int calcLongitude = ((int) longitude) % 100;
        DebugLog.debugLog(TAG, "calcLongitude = " + calcLongitude);
        int meshID = calcLatitude * 100 + calcLongitude;
        DebugLog.debugLog(TAG, "meshID = " + meshID);

        final int[] meshIds = {};
        for (int i = 0; i < meshIds.length; i++) {
            if (meshID == meshIds[i]) {
                ret = true;
                break;
            }
        }
        DebugLog.debugLog(TAG, "end - checkMeshID(double,double) ret = " + ret);

        return ret;
    }

    public static boolean checkPermission(Context context) {
        DebugLog.debugLog(TAG, "start - checkPermission(context)");
        boolean ret = true;
        if (!isAtLeastM()) {
            final String[] permissions = getPermissionList();
            ret = false;
            for (String permission : permissions) {
                boolean result = UtilSystem.checkUsedPermission(context, permission);
                if (result) {
                    ret = true;
                }
            }
        } else {
            final String[] permissions = getPermissionList();
            if (getMissingPermissions(context, permissions).length != 0) {
                ret = false;
            }
        }
        DebugLog.debugLog(TAG, "end -checkPermission(context) ret " + ret);
        return ret;
    }

    public static void delete(Context context) {
        DataSetting mDataSetting = new DataSetting();
        mDataSetting.readConfigData(context);

        final AlogParameterInternal params = mDataSetting.getAlogParameter();
        AlogJobService.scheduleDisable(context, params);
    }

    public static String getAlogStateString(Context context){
        String ret = "";
        int state = UtilSharedPreferencesBase.getAlogState(context);

        switch (state){
            case 0:
                ret = "disabled";
                break;

            case 1:
                ret = "enabled";
                break;

            case 2:
                ret = "paused";
                break;

            case 3:
                ret = "force_opt_out";
                break;
        }
        return ret;
    }

    public static int getAppState(Context context) {
        DebugLog.debugLog(TAG, "start - getAppState(Context context)");

        int ret = 90000;
        String packageName = null;

        if (null != context) {
            packageName = context.getPackageName();
            ActivityManager activeManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (null != activeManager) {
                List<ActivityManager.RunningAppProcessInfo> rapList = activeManager.getRunningAppProcesses();
                PackageManager packageManager = context.getPackageManager();

                if (null != rapList && null != packageManager) {
                    for (ActivityManager.RunningAppProcessInfo rap : rapList) {
                        DebugLog.debugLog(TAG, "app processName = " + rap.processName);
                        try {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(rap.processName, PackageManager.GET_META_DATA);
                            if (applicationInfo.packageName.equals(packageName)) {
                                DebugLog.debugLog(TAG, "app importance = " + rap.importance);

                                if (rap.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                    ret = 10000;
                                } else {
                                    if (rap.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
                                        if(isAtLeastQ()){
                                            if (isForegroundService(context)) {
                                                ret = 20000;
                                            } else {
                                                ret = 80000;
                                            }
                                        }else {
                                            ret = 20000;
                                        }
                                    } else {
                                        ret = 80000;
                                    }
                                }
                                break;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            DebugLog.debugLog(TAG, "NameNotFoundException");
                        } catch (Exception e) {
                            DebugLog.exceptionInformation(TAG, e);
                        }
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getAppState(Context context) ret = " + ret);
        return ret;
    }

    public static String getDebugStoragePath(Context context){
        if(isAtLeastQ()){
            File path = context.getExternalFilesDir(null);
            if(path != null){
                return path.toString();
            }else {
                return Environment.getExternalStorageDirectory() + "/alog_directory";
            }
        } else {
            return Environment.getExternalStorageDirectory() + "/alog_directory";
        }
    }

    public static String getDecPassword() {
        DebugLog.debugLog(TAG, "start - getDecPassword()");

        String infoString;
        MessageDigest md5;

        try {
            md5 = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException - getDecPassword()");
            return null;
        }
        try {
            md5.update("".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecPassword()");
            return null;
        }

        final byte[] keyInByte = md5.digest();

        byte[] iv = new byte[]{};

        byte[] destByte = new byte[]{};

        byte[] decByte = UtilEncryption.decrypt(iv, keyInByte, destByte);

        if(decByte == null){
            DebugLog.debugLog(TAG, "end - decrypt error - getDecPassword()");
            return null;
        }

        try {
            infoString = new String(decByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecPassword()");
            infoString = null;
        }
        DebugLog.debugLog(TAG, "end - getDecPassword()");
        return infoString;
    }

    public static String getDecServerInfo() {
        DebugLog.debugLog(TAG, "start - getDecServerInfo()");

        String infoString;
        MessageDigest md5;

        try {
            md5 = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException - getDecServerInfo()");
            return null;
        }
        try {
            md5.update("".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecServerInfo()");
            return null;
        }

        final byte[] keyInByte = md5.digest();

        byte[] iv = new byte[]{};

        byte[] destByte = new byte[]{};

        byte[] decByte = UtilEncryption.decrypt(iv, keyInByte, destByte);

        if(decByte == null){
            DebugLog.debugLog(TAG, "end - decrypt error - getDecServerInfo()");
            return null;
        }

        try {
            infoString = new String(decByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecServerInfo()");
            return null;
        }

        DebugLog.debugLog(TAG, "end - getDecServerInfo()");
        return infoString;
    }

    public static String getDecUserName() {
        DebugLog.debugLog(TAG, "start - getDecUserName()");

        String infoString;
        MessageDigest md5;

        try {
            md5 = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException - getDecUserName()");
            return null;
        }
        try {
            md5.update("".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecUserName()");
            return null;
        }

        final byte[] keyInByte = md5.digest();

        byte[] iv = new byte[]{};

        byte[] destByte = new byte[]{};

        byte[] decByte = UtilEncryption.decrypt(iv, keyInByte, destByte);

        if(decByte == null){
            DebugLog.debugLog(TAG, "end - decrypt error - getDecUserName()");
            return null;
        }

        try {
            infoString = new String(decByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG, e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getDecUserName()");
            infoString = null;
        }
        DebugLog.debugLog(TAG, "end - getDecUserName()");
        return infoString;
    }

    public static GpsStatus getGpsStatus(Context context) {
        DebugLog.debugLog(TAG, "start - getGpsStatus(Context)");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GpsStatus gpsStatus = null;
        if (locationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - getGpsStatus(Context)");
            return gpsStatus;
        }
        try {
            gpsStatus = locationManager.getGpsStatus(null);
            if (gpsStatus != null) {
                DebugLog.debugLog(TAG, "end - getGpsStatus(Context)");
            } else {
                DebugLog.debugLog(TAG, "end2 - getGpsStatus(Context)");
            }
        } catch (NullPointerException e) {
            DebugLog.errorLog(TAG, "NullPointerException", e);
        }
        return gpsStatus;
    }

    public static boolean getIsFromMockProvider(Location location){
        DebugLog.debugLog(TAG, "start - getIsFromMockProvider(Location)");
        boolean isFromMockProvider = false;

        if(isAtLeastP()){
            isFromMockProvider = location.isFromMockProvider();
        }else{
            try {
                Method isFromMockProviderMethod = location.getClass().getMethod("isFromMockProvider");
                Object isFromMockProviderObject = isFromMockProviderMethod.invoke(location);
                if(isFromMockProviderObject != null) {
                    isFromMockProvider = (boolean)isFromMockProviderObject;
                }else{
                    isFromMockProvider = false;
                }
            } catch (NoSuchMethodException e) {
                DebugLog.errorLog(TAG,"NoSuchMethodException");
                isFromMockProvider = false;
                DebugLog.debugLog(TAG, "end - NoSuchMethodException - getIsFromMockProvider(Location)");
            } catch (IllegalArgumentException e) {
                DebugLog.errorLog(TAG,"IllegalArgumentException");
                isFromMockProvider = false;
                DebugLog.debugLog(TAG, "end - IllegalArgumentException - getIsFromMockProvider(Location)");
            } catch (IllegalAccessException e) {
                DebugLog.errorLog(TAG,"IllegalAccessException");
                isFromMockProvider = false;
                DebugLog.debugLog(TAG, "end - IllegalAccessException - getIsFromMockProvider(Location)");
            } catch (InvocationTargetException e) {
                DebugLog.errorLog(TAG,"InvocationTargetException");
                isFromMockProvider = false;
                DebugLog.debugLog(TAG, "end - InvocationTargetException - getIsFromMockProvider(Location)");
            }
        }
        DebugLog.debugLog(TAG, "end - getIsFromMockProvider(Location)");
        return isFromMockProvider;
    }

    public static int getJobIdCount(Context context){
        int count = UtilSharedPreferences.getJobCount(context);
        DebugLog.debugLog(TAG, "getJobIdCount(): " + count);
        return count;
    }

    public static ArrayList<Integer> getJobIdList(Context context){
        ArrayList<Integer> jobIdList = null;
        int jobModuleNumber = UtilSharedPreferences.getJobModuleNumber(context);
        int jobCount = UtilSharedPreferences.getJobCount(context);
        if (jobModuleNumber >= 0 && jobCount >= 0) {
            jobIdList = new ArrayList<Integer>();
            for (int i = 0; i < jobCount; i++) {
                jobIdList.add(jobModuleNumber * 10000 + i);
            }
        }

        if (jobIdList == null) {
            DebugLog.debugLog(TAG, "getJobIdList(): JobModuleNumber and JobCount are not set.");
            return null;
        }

        final int jiSize = jobIdList.size();
        if (jiSize == 4 || jiSize == 8){
        } else {
            DebugLog.debugLog(TAG, "getJobIdList(): JobCount is invalid.");
            return null;
        }

        DebugLog.debugLog(TAG, "getJobIdList(): " + jobIdList);
        return jobIdList;
    }

    public static String[] getMissingPermissions(Context context, String[] permissions) {
        DebugLog.debugLog(TAG, "start - getMissingPermissions(Context, String[])");

        ArrayList<String> missingPermissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missingPermissions.add(permission);
            }
        }
        String[] missingPermissionsArray = new String[missingPermissions.size()];
        missingPermissions.toArray(missingPermissionsArray);
        DebugLog.debugLog(TAG, "end - getMissingPermissions(Context, String[])");
        return missingPermissionsArray;
    }

    public static String[] getPermissionList() {
        return sRequiredPermissions;
    }

    private static boolean getRunningAppProcesses(Context context, ActivityManager activeManager, PackageManager packageManager, String packageName){
        DebugLog.debugLog(TAG, "start - getRunningAppProcesses(Context, ActivityManager, PackageManager, String)");

        boolean ret = false;
        int importance_mode = 0;

        if (null != activeManager) {
            List<ActivityManager.RunningAppProcessInfo> rapList = activeManager.getRunningAppProcesses();
            if (null != rapList && null != packageManager) {
                for (ActivityManager.RunningAppProcessInfo rap : rapList) {
                    DebugLog.debugLog(TAG, "app processName = " + rap.processName);
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(rap.processName, PackageManager.GET_META_DATA);
                        if (applicationInfo.packageName.equals(packageName)) {
                            DebugLog.debugLog(TAG, "app importance = " + rap.importance);

                            importance_mode = rap.importance;
                            if(importance_mode == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                                    importance_mode == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE){
                                importance_mode = 1;
                            }else{
                                importance_mode = 0;
                            }

                            if(isAtLeastQ()){
                                if (rap.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE) {
                                    importance_mode = getRunningServiceInfo(context, activeManager, packageManager, packageName) ? 1 : 0;
                                    if (importance_mode != 0){
                                        break;
                                    }
                                }
                            }else {
                                if (importance_mode != 0) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.exceptionInformation(TAG, e);
                    }
                }
            }
        }

        // The result follows the last process of this package that was checked
        ret = importance_mode != 0;

        DebugLog.debugLog(TAG, "end - getRunningAppProcesses(Context, ActivityManager, PackageManager, String) ret = " + ret);
        return ret;
    }

    private static boolean getRunningServiceInfo(Context context, ActivityManager activeManager, PackageManager packageManager, String packageName){
        DebugLog.debugLog(TAG, "start - getRunningServiceInfo(Context, ActivityManager, String)" );

        boolean ret = false;

        if (null != activeManager) {
            List<ActivityManager.RunningServiceInfo> rsiList = activeManager.getRunningServices(Integer.MAX_VALUE);
            if (null != rsiList) {
                for (ActivityManager.RunningServiceInfo serviceInfo : rsiList) {
                    if (packageName.equals(serviceInfo.service.getPackageName())) {
                        DebugLog.debugLog(TAG, "serviceInfo.service.getClassName() = " + serviceInfo.service.getClassName());
                        DebugLog.debugLog(TAG, "serviceInfo.foreground = " + serviceInfo.foreground);

                        ret = serviceInfo.foreground;
                        if(isAtLeastQ()){
                            if (ret){
                                ret = isForegroundServiceTypeLocation(context, packageManager, packageName, serviceInfo.service.getClassName());
                                if(ret){
                                    break;
                                }
                            }
                        }else{
                            if (ret){
                                break;
                            }
                        }
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end - getRunningServiceInfo(Context, ActivityManager, String) ret = " + ret);
        return ret;
    }

    public static int getTargetSDKVersion(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();

        DebugLog.debugLog(TAG, "targetSDKVersion = " + applicationInfo.targetSdkVersion);
        return applicationInfo.targetSdkVersion;
    }

    public static boolean hasPermission(Context context, String permission) {
        DebugLog.debugLog(TAG, "start - judgePermission(Context, String)");
        boolean ret = false;

        if (!isAtLeastM()) {
            DebugLog.debugLog(TAG, "end api level small - hasPermission(Context, String)");
            ret = UtilSystem.checkUsedPermission(context, permission);
        } else {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                ret = true;
            } else {
                ret = false;
            }
            DebugLog.debugLog(TAG, "end - judgePermission(Context, String) permission = " + permission +" checkRet = " + ret);
        }
        return ret;
    }

    private static boolean isActivityLifecycleForeGround(){
        DebugLog.debugLog(TAG, "start - isActivityLifecycleForeGround()");
        AlogActivityLifecycleCallbacks mActivityLifecycleCallbacks = AlogActivityLifecycleCallbacks.getInstance();
        DebugLog.debugLog(TAG, "end - isActivityLifecycleForeGround()");
        return mActivityLifecycleCallbacks.isForeGround();
    }

    public static boolean isAlogProcess(Context context) {
        DebugLog.debugLog(TAG, "start - isAlogProcess(Context)");

        isAlogProcess = true;

        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES);
                for (ServiceInfo serviceInfo : packageInfo.services) {
                    DebugLog.debugLog(TAG, "name = " + serviceInfo.name);
                    DebugLog.debugLog(TAG, "processName = " + serviceInfo.processName);
                    if(serviceInfo.name.equals("com.android.alog.ServiceStateManagement")){
                        if(serviceInfo.processName.contains(":")){
                            isAlogProcess = false;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.errorLog(TAG, "Exception", e);
        }
        DebugLog.debugLog(TAG, "end - isAlogProcess(Context) ret = " + isAlogProcess);
        return isAlogProcess;
    }

    public static boolean isAppActive(Context context) {
        DebugLog.debugLog(TAG, "start - isAppActive(Context context)");

        boolean ret = false;
        if (!judgeLibType("ModelV4")) {
            ret = true;
        } else {
            if (null != context) {
                ActivityManager activeManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                if (null != activeManager) {
                    if (!isAtLeastL()) {
                        ret = isActivityLifecycleForeGround();
                        if (!ret) {
                            ret = getRunningServiceInfo(context, activeManager, packageManager, packageName);
                        }

                    } else if (!isAtLeastM()) {
                        ret = getRunningAppProcesses(context, activeManager, packageManager, packageName);
                        if (!ret) {
                            ret = getRunningServiceInfo(context, activeManager, packageManager, packageName);
                        }
                    } else {
                        ret = getRunningAppProcesses(context, activeManager, packageManager, packageName);
                    }
                }
            }
        }

        DebugLog.debugLog(TAG, "end - isAppActive(Context context) ret = " + ret);
        return ret;
    }

    public static boolean isAtLeastL() {
        return true;
    }

    public static boolean isAtLeastM() {
        return true;
    }

    public static boolean isAtLeastN() {
        return true;
    }

    public static boolean isAtLeastO() {
        return true;
    }

    public static boolean isAtLeastP() {
        return true;
    }

    public static boolean isAtLeastQ() {
        return (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT);
    }

    public static boolean isAtLeastR() {
        return (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT);
    }

    public static boolean isAtLeastS() {
        return (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT);
    }

    public static boolean isBackLightLogType(int logType){
        if(2210<=logType && logType<=2230){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isForeGround(Context context){
        DebugLog.debugLog(TAG, "start - isForeGround(Context context)");
        boolean ret = false;

        if(isAlogProcess && !isAtLeastL()) {
            ret = isActivityLifecycleForeGround();
        } else {
            if (null != context) {
                String packageName = context.getPackageName();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                if (null != activityManager) {
                    List<ActivityManager.RunningAppProcessInfo> rapList = activityManager.getRunningAppProcesses();
                    PackageManager packageManager = context.getPackageManager();

                    if (null != rapList && null != packageManager) {
                        for (ActivityManager.RunningAppProcessInfo rap : rapList) {
                            DebugLog.debugLog(TAG, "app processName = " + rap.processName);
                            try {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(rap.processName, PackageManager.GET_META_DATA);
                                if (applicationInfo.packageName.equals(packageName)) {
                                    DebugLog.debugLog(TAG, "app importance = " + rap.importance);

                                    if (rap.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                        ret = true;
                                    } else {
                                        ret = false;
                                    }
                                    break;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                DebugLog.debugLog(TAG, "NameNotFoundException");
                            } catch (Exception e) {
                                DebugLog.exceptionInformation(TAG, e);
                            }
                        }
                    }
                }
            }
        }

        if(!judgeLibType("ModelV4")){
            if(!ret) {
                if (isAtLeastQ()) {
                    ret = isForegroundService(context);
                }
            }
        }

        DebugLog.debugLog(TAG, "end - isForeGround(Context context) ret = " + ret);
        return ret;
    }

    public static boolean isForegroundService(Context context){
        DebugLog.debugLog(TAG, "start - isForegroundService(Context context)");

        boolean ret = false;
        if(isAtLeastQ()){
            ActivityManager activeManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            ret = getRunningServiceInfo(context, activeManager, packageManager, packageName);
        }

        DebugLog.debugLog(TAG, "end - isForegroundService(Context context) ret = " + ret);
        return ret;
    }

    private static boolean isForegroundServiceTypeLocation(Context context, PackageManager packageManager, String packageName, String className){
        DebugLog.debugLog(TAG, "start - isForegroundServiceTypeLocation(Context, PackageManager, String, String)");

        boolean ret = false;

        if(packageManager != null) {
            boolean isFound = false;
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES);
                ServiceInfo[] serviceInfoArray = packageInfo.services;
                for (ServiceInfo serviceInfo : serviceInfoArray) {
                    if(serviceInfo.name.equals(className)) {
                        DebugLog.debugLog(TAG, "Check Service = " + serviceInfo.name);

                        Object objForegroundServiceType = UtilSystem.getMethod(serviceInfo, "getForegroundServiceType");
                        if(objForegroundServiceType != null){
                            int foregroundServiceType = (int)objForegroundServiceType;
                            if((foregroundServiceType&FOREGROUND_SERVICE_TYPE_LOCATION) == FOREGROUND_SERVICE_TYPE_LOCATION){
                                DebugLog.debugLog(TAG, "find foregroundServiceTypeLocation.");
                                isFound = true;
                                break;
                            } else {
                                DebugLog.debugLog(TAG, "none foregroundServiceTypeLocation.");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugLog.errorLog(TAG, "Exception", e);
            }
            if(isFound){
                // A location type service still needs the fine location op to be allowed
                try {
                    boolean isAllowed = true;
                    if (isAtLeastR()) {
                        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                        if (appOps != null) {
                            final int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, context.getApplicationInfo().uid, context.getPackageName());
                            if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) {
                                DebugLog.debugLog(TAG, "MODE_IGNORED or MODE_ERRORED");
                                isAllowed = false;
                            }
                        } else {
                            isAllowed = false;
                        }
                    }
                    ret = isAllowed;
                } catch (Exception e) {
                    DebugLog.errorLog(TAG, "Exception", e);
                    ret = true;
                }
            }
        }
        DebugLog.debugLog(TAG, "end - isForegroundServiceTypeLocation(Context, PackageManager, String, String) ret = " + ret);

        return ret;
    }

    public static boolean judgeLibType(String val){
        return "ModelV4".equals(val);
    }

    public static String loadLocalConfigData(String configName) {
        String fileDir = Environment.getExternalStorageDirectory().getPath() + configName;
        File file = new File(fileDir);

        if(!file.exists()){
            DebugLog.debugLog(TAG, "loadLocalConfigData(): file is not exist.");
            return null;
        }
        byte[] fileData = new byte[(int)file.length()];
        String ret = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            fis.read(fileData);
            ret = new String(fileData);
        } catch (java.io.FileNotFoundException e) {
            DebugLog.debugLog(TAG, "loadLocalConfigData(): FileNotFoundException.");
            ret = null;
        } catch (java.io.IOException e) {
            DebugLog.debugLog(TAG, "loadLocalConfigData(): IOException.");
            ret = null;
        } finally {
            if(fis != null){
                try {
                    fis.close();
                } catch (java.io.IOException e) {
                }
            }
        }
        return ret;
    }

    @TargetApi(31)
    public static void registerGnssStatusCallback(Context context, GnssStatus.Callback callback){
        DebugLog.debugLog(TAG, "start - registerGnssStatusCallback(Context, GnssStatus.Callback)");

        if(isAtLeastS()) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                stopService(context);
                DebugLog.debugLog(TAG, "end1 - registerGnssStatusCallback(Context, GnssStatus.Callback)");
                return;
            }
            try {
                locationManager.registerGnssStatusCallback(AlogJobService.mAlogExecutorService, callback);
            } catch (SecurityException e) {
                DebugLog.debugLog(TAG, "LocationManager.addGpsStatusListener() Permission Denied.");
            }
        }
        DebugLog.debugLog(TAG, "end - registerGnssStatusCallback(Context, GnssStatus.Callback)");
    }

    public static void removeGpsStatusListener(Context context, GpsStatus.Listener listener) {
        DebugLog.debugLog(TAG, "start - removeGpsStatusListener(Context, GpsStatus.Listener)");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - removeGpsStatusListener(Context, GpsStatus.Listener)");
            return;
        }
        try {
            locationManager.removeGpsStatusListener(listener);
        } catch (SecurityException e) {
            DebugLog.debugLog(TAG, "LocationManager.removeGpsStatusListener() Permission Denied.");
        } catch (UnsupportedOperationException e) {
            DebugLog.debugLog(TAG, "LocationManager.removeGpsStatusListener() UnsupportedOperationException.");
        }
        DebugLog.debugLog(TAG, "end - removeGpsStatusListener(Context, GpsStatus.Listener)");
    }

    public static void removeUpdates(Context context, LocationListener listener) {
        DebugLog.debugLog(TAG, "start - removeUpdates(Context, LocationListener)");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - removeUpdates(Context, LocationListener)");
            return;
        }
        try {
            locationManager.removeUpdates(listener);
        } catch (Exception e) {
            stopService(context);
            DebugLog.errorLog(TAG, e.getMessage());
            DebugLog.debugLog(TAG, "end2 - removeUpdates(Context, LocationListener)");
            return;
        }
        DebugLog.debugLog(TAG, "end - removeUpdates(Context, LocationListener)");
    }

    public static void requestLocationUpdates(Context context, String provider, LocationListener listener, Looper looper) {
        DebugLog.debugLog(TAG, "start - requestLocationUpdates(Context, String, LocationListener, Looper)");

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            stopService(context);
            DebugLog.debugLog(TAG, "end1 - requestLocationUpdates(Context, String, LocationListener, Looper)");
            return;
        }
        try {
            locationManager.requestLocationUpdates(provider, 0, 0, listener, looper);
        } catch (Exception e) {
            stopService(context);
            DebugLog.errorLog(TAG, e.getMessage());
            DebugLog.debugLog(TAG, "end2 - requestLocationUpdates(Context, String, LocationListener, Looper)");
            return;
        }
        DebugLog.debugLog(TAG, "end - requestLocationUpdates(Context, String, LocationListener, Looper)");
    }

    public static void setAlarm(Context context, int alarmType, long triggerAtTimeMillis, PendingIntent operation) {
        DebugLog.debugLog(TAG, "start - setAlarm(Context, int, long, PendingIntent)");

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            stopService(context);
            return;
        }
        alarmMgr.set(alarmType, triggerAtTimeMillis, operation);
        DebugLog.debugLog(TAG, "end - setAlarm(Context, int, long, PendingIntent)");
    }

    private static void stopService(Context context) {
        DebugLog.debugLog(TAG, "start - stopService(Context)");
        if (!UtilCommon.isAtLeastO()) {
            context.stopService(new Intent(context, ServiceStateManagement.class));
        }
        DebugLog.debugLog(TAG, "end1 - stopService(Context)");
    }

    @TargetApi(31)
    public static void unregisterGnssStatusCallback(Context context, GnssStatus.Callback callback) {
        DebugLog.debugLog(TAG, "start - unregisterGnssStatusCallback(Context, GnssStatus.Callback)");

        if (isAtLeastS()) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                stopService(context);
                DebugLog.debugLog(TAG, "end1 - unregisterGnssStatusCallback(Context, GnssStatus.Callback)");
                return;
            }
            locationManager.unregisterGnssStatusCallback(callback);
        }
        DebugLog.debugLog(TAG, "end - unregisterGnssStatusCallback(Context, GnssStatus.Callback)");
    }
}
