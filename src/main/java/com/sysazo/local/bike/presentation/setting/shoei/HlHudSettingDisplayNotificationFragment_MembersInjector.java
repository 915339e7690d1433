/*
 * Fills the shoeiConnectionManager field of HlHudSettingDisplayNotificationFragment, asking the
 * stored provider for a value on each injectMembers call.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class HlHudSettingDisplayNotificationFragment_MembersInjector implements MembersInjector<HlHudSettingDisplayNotificationFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingDisplayNotificationFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingDisplayNotificationFragment instance) {
    // Calls the provider on every injection, so whether fragments share one manager depends on the
    // provider's binding.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MembersInjector<HlHudSettingDisplayNotificationFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingDisplayNotificationFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  /**
   * Static so a ShoeiConnectionManager obtained some other way can be assigned directly, without a
   * provider.
   */
  public static void injectShoeiConnectionManager(
      HlHudSettingDisplayNotificationFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
