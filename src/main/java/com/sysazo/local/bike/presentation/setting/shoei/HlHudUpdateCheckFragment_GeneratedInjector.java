/*
 * Declares the hook that injects dependencies into HlHudUpdateCheckFragment.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateCheckFragment_GeneratedInjector {
  void injectHlHudUpdateCheckFragment(HlHudUpdateCheckFragment hlHudUpdateCheckFragment);
}
