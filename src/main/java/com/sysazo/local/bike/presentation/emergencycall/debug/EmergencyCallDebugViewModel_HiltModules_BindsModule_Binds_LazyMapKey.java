package com.sysazo.local.bike.presentation.emergencycall.debug;

public final class EmergencyCallDebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Fully qualified class name of {@link EmergencyCallDebugViewModel}, used as a map key. */
  public static String lazyClassKeyName =
      "com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugViewModel";

  /**
   * Never assigned. It only keeps the view model type referenced from this key class.
   */
  static EmergencyCallDebugViewModel keepFieldType;
}
