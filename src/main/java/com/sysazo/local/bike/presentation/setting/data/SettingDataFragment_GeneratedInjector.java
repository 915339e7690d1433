/*
 * Injection entry point the fragment's component implements; Hilt_SettingDataFragment.inject()
 * casts to it.
 */
package com.sysazo.local.bike.presentation.setting.data;

public interface SettingDataFragment_GeneratedInjector {
  void injectSettingDataFragment(SettingDataFragment settingDataFragment);
}
