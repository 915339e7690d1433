/*
 * Records the view model's fully qualified class name as a string key, next to a static field
 * typed to that class.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

@SuppressWarnings("unused")
public final class BikeBodyTypeSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BikeBodyTypeSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype.BikeBodyTypeSettingViewModel";
}
