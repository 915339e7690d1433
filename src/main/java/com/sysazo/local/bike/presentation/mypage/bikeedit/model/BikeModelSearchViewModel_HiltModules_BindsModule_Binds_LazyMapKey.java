/*
 * Holds the view model's fully qualified class name as a string key, plus a static field of the
 * view model type.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

public final class BikeModelSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BikeModelSearchViewModel keepFieldType;

  /**
   * Equals the qualified name of BikeModelSearchViewModel in this same package.
   */
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel";
}
