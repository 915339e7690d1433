/*
 * Holds the ViewModel's fully qualified class name as a string key, plus a static field typed as
 * that ViewModel.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

public final class EmergencyCallMailSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static EmergencyCallMailSettingViewModel keepFieldType;
    public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel";
}
