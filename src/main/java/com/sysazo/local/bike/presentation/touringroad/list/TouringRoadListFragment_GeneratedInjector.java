/*
 * Declares the single injection method that Hilt_TouringRoadListFragment calls after casting its
 * component to this type.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

public interface TouringRoadListFragment_GeneratedInjector {
  void injectTouringRoadListFragment(TouringRoadListFragment touringRoadListFragment);
}
