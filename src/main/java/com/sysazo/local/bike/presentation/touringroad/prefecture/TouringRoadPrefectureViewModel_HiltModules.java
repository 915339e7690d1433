/*
 * Holds the Hilt wiring for the prefecture view model. BindsModule declares binds, which exposes
 * the view model as a plain ViewModel, and KeyModule.provide always returns true.
 */
package com.sysazo.local.bike.presentation.touringroad.prefecture;

import androidx.lifecycle.ViewModel;

public final class TouringRoadPrefectureViewModel_HiltModules {
  /**
   * The private constructors leave only static and abstract members usable on these holders.
   */
  private TouringRoadPrefectureViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(
        TouringRoadPrefectureViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
