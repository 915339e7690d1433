/*
 * A Dagger MembersInjector for HlHudUpdateFragment. It assigns the fragment's
 * shoeiConnectionManager field from the provider given at construction.
 */
package com.sysazo.local.bike.presentation.setting.shoei;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HlHudUpdateFragment_MembersInjector implements MembersInjector<HlHudUpdateFragment> {
  private final Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider;

  public HlHudUpdateFragment_MembersInjector(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    this.shoeiConnectionManagerProvider = shoeiConnectionManagerProvider;
  }

  public static MembersInjector<HlHudUpdateFragment> create(
      Provider<ShoeiConnectionManager> shoeiConnectionManagerProvider) {
    return new HlHudUpdateFragment_MembersInjector(shoeiConnectionManagerProvider);
  }

  @Override
  public void injectMembers(HlHudUpdateFragment instance) {
    // Calls provider.get() once per injection, and the result is stored directly on the instance.
    injectShoeiConnectionManager(instance, shoeiConnectionManagerProvider.get());
  }

  // The static setter writes the field directly and is usable without an injector instance.
  // Calling it again replaces the previous manager.
  public static void injectShoeiConnectionManager(HlHudUpdateFragment instance,
      ShoeiConnectionManager shoeiConnectionManager) {
    instance.shoeiConnectionManager = shoeiConnectionManager;
  }
}
