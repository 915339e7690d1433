/*
 * Provider that returns KeyModule's flag, which is always true, boxed as a Boolean. create returns
 * one shared instance from the nested InstanceHolder. That instance is built when InstanceHolder
 * is first initialized.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input;

import dagger.internal.Provider;

public final class EmergencyCallTransferInputViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmergencyCallTransferInputViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyCallTransferInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first touches this class, and the JVM's class
   * initialization makes that step thread-safe.
   */
  public static final class InstanceHolder {
    static final EmergencyCallTransferInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallTransferInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
