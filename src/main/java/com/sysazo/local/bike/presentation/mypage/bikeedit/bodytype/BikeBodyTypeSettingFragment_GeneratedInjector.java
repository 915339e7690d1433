/*
 * Declares the single method through which a component injects a BikeBodyTypeSettingFragment.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

public interface BikeBodyTypeSettingFragment_GeneratedInjector {
  void injectBikeBodyTypeSettingFragment(BikeBodyTypeSettingFragment bikeBodyTypeSettingFragment);
}
