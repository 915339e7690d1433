/*
 * Holds two Hilt module classes for EmergencyHistoryViewModel. BindsModule binds the view model to
 * the ViewModel type, and KeyModule supplies a constant true flag under the same key.
 */
package com.sysazo.local.bike.presentation.emergencycall.history;

import androidx.lifecycle.ViewModel;

public final class EmergencyHistoryViewModel_HiltModules {
  private EmergencyHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmergencyHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a fixed true for every caller.
     */
    public static boolean provide() {
      return true;
    }
  }
}
