/*
 * Carries the view model's fully qualified class name as a string key, while the always-null field
 * references that class only by type.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

public final class EmergencyCallTransferIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel";

  static EmergencyCallTransferIssueViewModel keepFieldType = null;
}
