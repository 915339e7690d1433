/*
 * Groups two holders: BindsModule declares binding the view model as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.bodytype;

import androidx.lifecycle.ViewModel;

public final class BikeBodyTypeSettingViewModel_HiltModules {
  private BikeBodyTypeSettingViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(BikeBodyTypeSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
