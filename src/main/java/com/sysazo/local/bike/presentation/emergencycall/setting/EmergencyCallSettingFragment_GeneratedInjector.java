/*
 * The fragment's component is cast to this in inject() to fill the fragment's fields.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting;

public interface EmergencyCallSettingFragment_GeneratedInjector {
    void injectEmergencyCallSettingFragment(EmergencyCallSettingFragment fragment);
}
