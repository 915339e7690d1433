/*
 * Provides TouringRoadPrefectureViewModel, which needs no dependencies. create() returns one
 * shared factory held in InstanceHolder, and each get() calls newInstance. So every call builds a
 * new view model while the factory itself stays single.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

import dagger.internal.Provider;

public final class TouringRoadPrefectureViewModel_Factory implements Provider<TouringRoadPrefectureViewModel> {
  @Override
  public TouringRoadPrefectureViewModel get() {
    return newInstance();
  }

  public static TouringRoadPrefectureViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TouringRoadPrefectureViewModel newInstance() {
    return new TouringRoadPrefectureViewModel();
  }

  public static final class InstanceHolder {
    static final TouringRoadPrefectureViewModel_Factory INSTANCE = new TouringRoadPrefectureViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
