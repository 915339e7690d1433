/*
 * Holds the view model's fully qualified class name as a string key for the binds binding, plus a
 * static field typed to that view model class.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

public final class EmergencyCallTransferInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EmergencyCallTransferInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputViewModel";
}
