/*
 * Declares the hook that injects dependencies into HlHudUpdateFragment.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateFragment_GeneratedInjector {
  void injectHlHudUpdateFragment(HlHudUpdateFragment hlHudUpdateFragment);
}
