/*
 * Single-method entry point through which a component fills HlHudSettingDisplayShowFragment's
 * injected fields.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudSettingDisplayShowFragment_GeneratedInjector {
  void injectHlHudSettingDisplayShowFragment(
      HlHudSettingDisplayShowFragment hlHudSettingDisplayShowFragment);
}
