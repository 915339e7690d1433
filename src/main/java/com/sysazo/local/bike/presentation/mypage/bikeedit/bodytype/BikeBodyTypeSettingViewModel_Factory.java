/*
 * Supplies BikeBodyTypeSettingViewModel instances. get and newInstance build a fresh view model on
 * every call, while create returns one shared factory that is held in InstanceHolder and built on
 * first access.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

import dagger.internal.Provider;

public final class BikeBodyTypeSettingViewModel_Factory implements Provider {
  @Override
  public BikeBodyTypeSettingViewModel get() {
    return newInstance();
  }

  public static BikeBodyTypeSettingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BikeBodyTypeSettingViewModel newInstance() {
    return new BikeBodyTypeSettingViewModel();
  }

  public static final class InstanceHolder {
    static final BikeBodyTypeSettingViewModel_Factory INSTANCE = new BikeBodyTypeSettingViewModel_Factory();

    private InstanceHolder() {}
  }
}
