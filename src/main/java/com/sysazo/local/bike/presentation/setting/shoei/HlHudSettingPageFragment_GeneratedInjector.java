/*
 * Single-method entry point through which a component fills HlHudSettingPageFragment's injected
 * fields.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudSettingPageFragment_GeneratedInjector {
  void injectHlHudSettingPageFragment(HlHudSettingPageFragment hlHudSettingPageFragment);
}
