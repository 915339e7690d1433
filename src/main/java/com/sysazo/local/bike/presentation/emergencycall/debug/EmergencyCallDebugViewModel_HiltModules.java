/*
 * Groups two holders keyed to EmergencyCallDebugViewModel: an abstract binds method that exposes
 * it as a ViewModel, and a key provider that always returns true.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallDebugViewModel_HiltModules {
  private EmergencyCallDebugViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmergencyCallDebugViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
