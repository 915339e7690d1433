/*
 * Lets the component inject dependencies into a BikeFuelSettingFragment.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

public interface BikeFuelSettingFragment_GeneratedInjector {
  void injectBikeFuelSettingFragment(BikeFuelSettingFragment bikeFuelSettingFragment);
}
