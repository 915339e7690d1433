/*
 * Holds two nested modules for the transfer input view model: BindsModule exposes it as a
 * ViewModel, and KeyModule returns a constant true.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallTransferInputViewModel_HiltModules {
  /**
   * A private constructor blocks instances; each nested module has its own private constructor
   * too.
   */
  private EmergencyCallTransferInputViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmergencyCallTransferInputViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
