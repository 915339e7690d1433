/*
 * Groups two holder classes for the mail setting view model. BindsModule declares binding the view
 * model as a ViewModel, and KeyModule returns a constant true from provide.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import androidx.lifecycle.ViewModel;

public final class EmergencyCallMailSettingViewModel_HiltModules {
  private EmergencyCallMailSettingViewModel_HiltModules() {
  }

  /**
   * Binds {@link EmergencyCallMailSettingViewModel} as a {@link ViewModel}.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmergencyCallMailSettingViewModel vm);
  }

  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }

    private KeyModule() {
    }
  }
}
