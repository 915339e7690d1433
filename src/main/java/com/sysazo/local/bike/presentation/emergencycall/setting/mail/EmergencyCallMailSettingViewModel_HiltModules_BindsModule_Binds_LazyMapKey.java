/*
 * Holds the mail setting view model's fully qualified class name as a static string, alongside a
 * static field typed as that view model.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

public final class EmergencyCallMailSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.mail.EmergencyCallMailSettingViewModel";

  static EmergencyCallMailSettingViewModel keepFieldType;
}
