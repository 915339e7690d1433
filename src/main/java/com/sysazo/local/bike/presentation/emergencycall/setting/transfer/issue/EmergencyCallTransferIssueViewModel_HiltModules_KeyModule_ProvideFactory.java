/*
 * Supplies the key module's constant true as a boxed Boolean through the Provider interface.
 * create always returns one shared instance, held in a nested holder class so it is built only on
 * first request, and get and provide both delegate to KeyModule.provide.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue;

import dagger.internal.Provider;

public final class EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmergencyCallTransferIssueViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmergencyCallTransferIssueViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
