/*
 * Hilt module holders for BikeVinSettingViewModel: a binding to ViewModel and a key provider.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin;

import androidx.lifecycle.ViewModel;

public final class BikeVinSettingViewModel_HiltModules {
  private BikeVinSettingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BikeVinSettingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Constant true, with no input or state.
      return true;
    }
  }
}
