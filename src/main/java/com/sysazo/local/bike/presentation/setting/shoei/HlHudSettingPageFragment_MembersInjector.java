/*
 * Fills the shoeiConnectionManager field of HlHudSettingPageFragment, taking a value from the
 * stored provider each time injectMembers runs.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class HlHudSettingPageFragment_MembersInjector implements MembersInjector<HlHudSettingPageFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingPageFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingPageFragment instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MembersInjector<HlHudSettingPageFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingPageFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  /**
   * Static so a ShoeiConnectionManager obtained elsewhere can be assigned without a provider.
   */
  public static void injectShoeiConnectionManager(HlHudSettingPageFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
