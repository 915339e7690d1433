/*
 * Groups two holders that register BikeModelSearchViewModel: BindsModule maps it to the ViewModel
 * type, and KeyModule.provide returns the constant true.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

import androidx.lifecycle.ViewModel;

public final class BikeModelSearchViewModel_HiltModules {
  private BikeModelSearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BikeModelSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
