/*
 * Declares the single method that injects dependencies into a BikeListEditFragment.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

public interface BikeListEditFragment_GeneratedInjector {
  void injectBikeListEditFragment(BikeListEditFragment bikeListEditFragment);
}
