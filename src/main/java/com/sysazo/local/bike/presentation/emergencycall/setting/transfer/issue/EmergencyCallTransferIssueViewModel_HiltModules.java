/*
 * Holds two module shapes for the view model: an abstract binding of the concrete view model as a
 * ViewModel, and a key provider that always reports true.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallTransferIssueViewModel_HiltModules {
  private EmergencyCallTransferIssueViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmergencyCallTransferIssueViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
