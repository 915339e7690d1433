/*
 * Hilt modules for HlHudUpdateCheckViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

import androidx.lifecycle.ViewModel;

public final class HlHudUpdateCheckViewModel_HiltModules {
  private HlHudUpdateCheckViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HlHudUpdateCheckViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
