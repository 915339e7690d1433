package com.sysazo.local.bike.presentation.touringroad.list;

/**
 * Keep this string equal to the view model's package and class name if either is renamed.
 */
public final class TouringRoadListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified class name used as the map key.
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.touringroad.list.TouringRoadListViewModel";

  // Keeps a reference to the view model type.
  static TouringRoadListViewModel keepFieldType;
}
