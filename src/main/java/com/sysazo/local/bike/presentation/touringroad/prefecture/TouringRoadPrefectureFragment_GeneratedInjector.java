/*
 * Component method that the Hilt base fragment casts to and calls once from inject() to fill
 * TouringRoadPrefectureFragment.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

public interface TouringRoadPrefectureFragment_GeneratedInjector {
  void injectTouringRoadPrefectureFragment(TouringRoadPrefectureFragment touringRoadPrefectureFragment);
}
