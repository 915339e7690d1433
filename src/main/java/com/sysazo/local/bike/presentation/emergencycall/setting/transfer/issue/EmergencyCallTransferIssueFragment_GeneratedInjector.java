/*
 * Declares the method the fragment base calls, through its generated component, to inject the
 * fragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

public interface EmergencyCallTransferIssueFragment_GeneratedInjector {
  void injectEmergencyCallTransferIssueFragment(
      EmergencyCallTransferIssueFragment emergencyCallTransferIssueFragment);
}
