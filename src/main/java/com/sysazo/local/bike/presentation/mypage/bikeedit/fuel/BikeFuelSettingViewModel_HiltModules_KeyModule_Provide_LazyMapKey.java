/*
 * Keeps BikeFuelSettingViewModel's fully qualified name as the string key for the KeyModule
 * binding, with a typed field referencing the class.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

public final class BikeFuelSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BikeFuelSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.fuel.BikeFuelSettingViewModel";
}
