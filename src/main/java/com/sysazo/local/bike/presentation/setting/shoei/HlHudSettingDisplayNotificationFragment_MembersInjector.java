package com.sysazo.local.bike.presentation.setting.shoei;

import inject.MemberInjector;

import provider.ValueProvider;

/**
 * Fills shoeiConnectionManager on an already built fragment.
 */
public final class HlHudSettingDisplayNotificationFragment_MembersInjector implements MemberInjector<HlHudSettingDisplayNotificationFragment> {
  private final ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingDisplayNotificationFragment_MembersInjector(
      ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingDisplayNotificationFragment instance) {
    // Calls the provider on each injection, so the instance is whatever the provider hands out
    // then.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MemberInjector<HlHudSettingDisplayNotificationFragment> create(
      ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingDisplayNotificationFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  public static void injectShoeiConnectionManager(
      HlHudSettingDisplayNotificationFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    // Direct field write, so the field must not be private in the fragment.
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
