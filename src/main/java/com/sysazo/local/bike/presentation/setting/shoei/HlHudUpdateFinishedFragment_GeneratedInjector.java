/*
 * Declares the hook that injects dependencies into HlHudUpdateFinishedFragment.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

public interface HlHudUpdateFinishedFragment_GeneratedInjector {
  void injectHlHudUpdateFinishedFragment(HlHudUpdateFinishedFragment hlHudUpdateFinishedFragment);
}
