/*
 * Groups two nested holders for BikeListEditViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule supplies a constant boolean.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import androidx.lifecycle.ViewModel;

public final class BikeListEditViewModel_HiltModules {
  private BikeListEditViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BikeListEditViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
