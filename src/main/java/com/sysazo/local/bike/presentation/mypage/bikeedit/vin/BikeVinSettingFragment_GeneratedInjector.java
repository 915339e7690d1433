/*
 * Contract through which the component injects dependencies into a BikeVinSettingFragment.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

public interface BikeVinSettingFragment_GeneratedInjector {
  void injectBikeVinSettingFragment(BikeVinSettingFragment bikeVinSettingFragment);
}
