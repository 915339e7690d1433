/*
 * Holds the view model's fully qualified class name as a string key. keepFieldType references that
 * type.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

public final class HlHudUpdateCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel";

  static HlHudUpdateCheckViewModel keepFieldType;
}
