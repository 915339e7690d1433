/*
 * Declares the single method through which the dependency component injects fields into an
 * EmergencySettingSheetFragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.initialize;

public interface EmergencySettingSheetFragment_GeneratedInjector {
  void injectEmergencySettingSheetFragment(EmergencySettingSheetFragment emergencySettingSheetFragment);
}
