/*
 * Declares the one method that injects dependencies into an EmergencyHistoryFragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.history;

public interface EmergencyHistoryFragment_GeneratedInjector {
  void injectEmergencyHistoryFragment(EmergencyHistoryFragment emergencyHistoryFragment);
}
