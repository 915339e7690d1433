/*
 * A Dagger MembersInjector for HlHudUpdateCheckFragment. It fills the fragment's
 * shoeiConnectionManager field from a provider supplied at construction.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HlHudUpdateCheckFragment_MembersInjector implements MembersInjector<HlHudUpdateCheckFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudUpdateCheckFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  public static MembersInjector<HlHudUpdateCheckFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudUpdateCheckFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  @Override
  public void injectMembers(HlHudUpdateCheckFragment instance) {
    // Asks the provider for a value on every call, so whether fragments share one manager depends
    // on the provider's scope.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  // The static form lets callers set the field directly without building an injector. It simply
  // overwrites any earlier value.
  public static void injectShoeiConnectionManager(HlHudUpdateCheckFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
