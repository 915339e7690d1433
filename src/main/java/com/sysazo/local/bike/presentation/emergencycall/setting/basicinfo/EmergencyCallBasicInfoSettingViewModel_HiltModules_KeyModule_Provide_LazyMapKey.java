/*
 * Holds the view model's fully qualified class name as a string, plus a static field of its type
 * that is left null.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

public final class EmergencyCallBasicInfoSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static EmergencyCallBasicInfoSettingViewModel keepFieldType = null;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo.EmergencyCallBasicInfoSettingViewModel";
}
