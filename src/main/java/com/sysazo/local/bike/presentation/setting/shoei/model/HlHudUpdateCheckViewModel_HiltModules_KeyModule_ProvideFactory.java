/*
 * A singleton provider of the view model's key flag, which is always true. InstanceHolder creates
 * the single instance on first use of create().
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HlHudUpdateCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean, which is needed to satisfy Provider<Boolean>.
    return provide();
  }

  public static HlHudUpdateCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HlHudUpdateCheckViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final HlHudUpdateCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HlHudUpdateCheckViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
