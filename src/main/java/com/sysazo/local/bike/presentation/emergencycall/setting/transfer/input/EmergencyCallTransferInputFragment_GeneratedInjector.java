/*
 * Component contract with one method that injects dependencies into a given
 * EmergencyCallTransferInputFragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

public interface EmergencyCallTransferInputFragment_GeneratedInjector {
  void injectEmergencyCallTransferInputFragment(EmergencyCallTransferInputFragment emergencyCallTransferInputFragment);
}
