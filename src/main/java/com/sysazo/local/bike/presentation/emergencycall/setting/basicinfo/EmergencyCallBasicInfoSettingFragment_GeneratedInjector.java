/*
 * Declares the entry point that injects dependencies into an
 * EmergencyCallBasicInfoSettingFragment.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

public interface EmergencyCallBasicInfoSettingFragment_GeneratedInjector {
    void injectEmergencyCallBasicInfoSettingFragment(EmergencyCallBasicInfoSettingFragment emergencyCallBasicInfoSettingFragment);
}
