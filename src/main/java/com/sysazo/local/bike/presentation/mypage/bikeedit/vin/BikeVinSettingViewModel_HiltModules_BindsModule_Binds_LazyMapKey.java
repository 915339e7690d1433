/*
 * Keeps the fully qualified BikeVinSettingViewModel class name as a string alongside a field typed
 * to that class.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

public final class BikeVinSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BikeVinSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingViewModel";
}
