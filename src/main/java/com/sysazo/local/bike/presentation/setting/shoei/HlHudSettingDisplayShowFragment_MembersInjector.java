/*
 * Fills the shoeiConnectionManager field of HlHudSettingDisplayShowFragment, getting a value from
 * the stored provider each time injectMembers runs.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class HlHudSettingDisplayShowFragment_MembersInjector implements MembersInjector<HlHudSettingDisplayShowFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingDisplayShowFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingDisplayShowFragment instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MembersInjector<HlHudSettingDisplayShowFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingDisplayShowFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  /**
   * Static so a caller that already holds a ShoeiConnectionManager can set the field without a
   * provider.
   */
  public static void injectShoeiConnectionManager(HlHudSettingDisplayShowFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
