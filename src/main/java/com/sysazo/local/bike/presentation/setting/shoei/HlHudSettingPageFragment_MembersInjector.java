package com.sysazo.local.bike.presentation.setting.shoei;

import inject.MemberInjector;

import provider.ValueProvider;

/**
 * Fills shoeiConnectionManager on an already built fragment.
 */
public final class HlHudSettingPageFragment_MembersInjector implements MemberInjector<HlHudSettingPageFragment> {
  private final ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudSettingPageFragment_MembersInjector(
      ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  @Override
  public void injectMembers(HlHudSettingPageFragment instance) {
    // Calls the provider on each injection, so the instance is whatever the provider hands out
    // then.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  public static MemberInjector<HlHudSettingPageFragment> create(
      ValueProvider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudSettingPageFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  public static void injectShoeiConnectionManager(HlHudSettingPageFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    // Direct field write, so the field must not be private in the fragment.
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
