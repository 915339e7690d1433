/*
 * Declares the hook that injects dependencies into HlHudUpdateFailedFragment.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateFailedFragment_GeneratedInjector {
  void injectHlHudUpdateFailedFragment(HlHudUpdateFailedFragment hlHudUpdateFailedFragment);
}
