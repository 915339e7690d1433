/*
 * Pairs the view model's class name, stored as a string key, with a never-assigned field typed to
 * that class.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

public final class EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueViewModel";

  static EmergencyCallTransferIssueViewModel keepFieldType = null;
}
