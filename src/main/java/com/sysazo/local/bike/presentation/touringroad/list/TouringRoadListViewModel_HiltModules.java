/*
 * Holds the Hilt wiring for the list view model. BindsModule declares binds, which exposes the
 * view model as a plain ViewModel. KeyModule.provide always returns true.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import androidx.lifecycle.ViewModel;

public final class TouringRoadListViewModel_HiltModules {
  /**
   * The private constructors mean neither holder can be instantiated, so only the static and
   * abstract members are used.
   */
  private TouringRoadListViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        TouringRoadListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
