/*
 * Keeps EmergencyHistoryViewModel's fully qualified class name as the string key for
 * KeyModule.provide. The keepFieldType field keeps a reference to that type next to the key.
 */
package com.sysazo.local.bike.presentation.emergencycall.history;

public final class EmergencyHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EmergencyHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.history.EmergencyHistoryViewModel";
}
