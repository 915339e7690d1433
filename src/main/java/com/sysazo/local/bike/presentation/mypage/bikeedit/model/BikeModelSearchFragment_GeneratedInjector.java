/*
 * Lets the fragment's component inject the dependencies of a BikeModelSearchFragment.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

public interface BikeModelSearchFragment_GeneratedInjector {
  void injectBikeModelSearchFragment(BikeModelSearchFragment bikeModelSearchFragment);
}
