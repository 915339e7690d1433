/*
 * Groups the two Hilt modules for BikeFuelSettingViewModel: BindsModule maps it to ViewModel, and
 * KeyModule's provide always returns true. Private constructors block instantiation of every class
 * here.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.fuel;

import androidx.lifecycle.ViewModel;

public final class BikeFuelSettingViewModel_HiltModules {
  private BikeFuelSettingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BikeFuelSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
