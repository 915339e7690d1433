/*
 * Dagger provider for BikeVinSettingViewModel, which takes no dependencies. create returns a
 * single shared factory, and every get call constructs a new ViewModel.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

import dagger.internal.Provider;

public final class BikeVinSettingViewModel_Factory implements Provider<BikeVinSettingViewModel> {
  @Override
  public BikeVinSettingViewModel get() {
    return newInstance();
  }

  public static BikeVinSettingViewModel_Factory create() {
    // InstanceHolder is initialized on first access, so the shared factory is created lazily and
    // exactly once by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static BikeVinSettingViewModel newInstance() {
    return new BikeVinSettingViewModel();
  }

  public static final class InstanceHolder {
    static final BikeVinSettingViewModel_Factory INSTANCE = new BikeVinSettingViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
