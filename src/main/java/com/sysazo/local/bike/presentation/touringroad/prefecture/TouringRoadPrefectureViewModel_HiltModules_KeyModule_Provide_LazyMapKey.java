package com.sysazo.local.bike.presentation.touringroad.prefecture;

/**
 * Keep this string equal to the view model's package and class name if either is renamed.
 */
public final class TouringRoadPrefectureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name used as the map key.
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.touringroad.prefecture.TouringRoadPrefectureViewModel";

  // Keeps a reference to the view model type.
  static TouringRoadPrefectureViewModel keepFieldType;
}
