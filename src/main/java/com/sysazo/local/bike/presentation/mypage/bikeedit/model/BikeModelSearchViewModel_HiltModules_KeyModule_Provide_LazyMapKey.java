/*
 * Holds the same pair as the Binds key holder: the view model's qualified class name and a typed
 * static field.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

public final class BikeModelSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BikeModelSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.mypage.bikeedit.model.BikeModelSearchViewModel";
}
