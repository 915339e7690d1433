/*
 * Keeps BikeFuelSettingViewModel's fully qualified name as a string map key, with a typed static
 * field that keeps the class referenced.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

public final class BikeFuelSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BikeFuelSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel";
}
