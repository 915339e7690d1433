/*
 * Declares the single method through which the dependency component injects fields into an
 * EmergencyCallMailSettingFragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

public interface EmergencyCallMailSettingFragment_GeneratedInjector {
  void injectEmergencyCallMailSettingFragment(EmergencyCallMailSettingFragment emergencyCallMailSettingFragment);
}
