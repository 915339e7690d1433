/*
 * Single-method entry point through which a component fills HlHudSettingDisplayItemFragment's
 * injected fields.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudSettingDisplayItemFragment_GeneratedInjector {
  void injectHlHudSettingDisplayItemFragment(
      HlHudSettingDisplayItemFragment hlHudSettingDisplayItemFragment);
}
