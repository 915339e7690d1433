/*
 * A Dagger Provider for EmergencyCallRepository. The constructor, or create, stores providers for
 * the api, an AppHolder and a Moshi. Each get resolves all three, in that order, and passes them
 * to newInstance, which calls the repository constructor. Nothing is cached, so every get returns
 * a new repository.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.api.EmergencyCallApi;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import app.settings.AppHolder;

public final class EmergencyCallRepository_Factory implements Provider<EmergencyCallRepository> {
  private final Provider<EmergencyCallApi> apiProvider;

  private final Provider<AppHolder> prefProvider;

  private final Provider<Moshi> moshiProvider;

  public EmergencyCallRepository_Factory(Provider<EmergencyCallApi> apiProvider,
      Provider<AppHolder> prefProvider, Provider<Moshi> moshiProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EmergencyCallRepository get() {
    // Each provider is asked again on every call, so its own scoping decides whether dependencies
    // are shared across repositories.
    return newInstance(apiProvider.get(), prefProvider.get(), moshiProvider.get());
  }

  public static EmergencyCallRepository_Factory create(Provider<EmergencyCallApi> apiProvider,
      Provider<AppHolder> prefProvider, Provider<Moshi> moshiProvider) {
    return new EmergencyCallRepository_Factory(apiProvider, prefProvider, moshiProvider);
  }

  public static EmergencyCallRepository newInstance(EmergencyCallApi api, AppHolder pref,
      Moshi moshi) {
    return new EmergencyCallRepository(api, pref, moshi);
  }
}
