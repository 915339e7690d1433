/*
 * Fills the shoeiConnectionManager field of HlHudSettingDisplayItemFragment, taking a value from
 * the stored provider each time injectMembers runs.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class HlHudSettingDisplayItemFragment_MembersInjector implements MembersInjector<HlHudSettingDisplayItemFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingDisplayItemFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingDisplayItemFragment instance) {
    // Calls the provider on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MembersInjector<HlHudSettingDisplayItemFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingDisplayItemFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  /**
   * Static so a caller that already holds a ShoeiConnectionManager can set the field without going
   * through a provider.
   */
  public static void injectShoeiConnectionManager(HlHudSettingDisplayItemFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
