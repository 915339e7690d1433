package com.sysazo.local.bike.presentation.setting.shoei;

/**
 * Hook through which the component injects fields into HlHudUpdateNoNeedFragment.
 */
public interface HlHudUpdateNoNeedFragment_GeneratedInjector {
  void injectHlHudUpdateNoNeedFragment(HlHudUpdateNoNeedFragment hlHudUpdateNoNeedFragment);
}
