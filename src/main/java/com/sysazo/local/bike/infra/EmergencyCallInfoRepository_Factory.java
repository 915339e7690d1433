/*
 * A Dagger Provider whose get resolves the ContextRef provider and then the Moshi provider, and
 * passes both values to newInstance. The constructor and create only store the two providers and
 * resolve neither.
 */
package com.sysazo.local.bike.infra;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import app.settings.ContextRef;

/**
 * Builds a fresh EmergencyCallInfoRepository on each get from a ContextRef and a Moshi, and
 * caches nothing.
 */
public final class EmergencyCallInfoRepository_Factory implements Provider<EmergencyCallInfoRepository> {
  private final Provider<ContextRef> prefProvider;

  private final Provider<Moshi> moshiProvider;

  public EmergencyCallInfoRepository_Factory(Provider<ContextRef> prefProvider,
      Provider<Moshi> moshiProvider) {
    this.prefProvider = prefProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EmergencyCallInfoRepository get() {
    // Both providers are queried on every get, so each repository receives whatever they supply at
    // that time.
    return newInstance(prefProvider.get(), moshiProvider.get());
  }

  public static EmergencyCallInfoRepository_Factory create(Provider<ContextRef> prefProvider,
      Provider<Moshi> moshiProvider) {
    return new EmergencyCallInfoRepository_Factory(prefProvider, moshiProvider);
  }

  /**
   * This builds the repository directly from values that are already resolved, bypassing both
   * providers.
   */
  public static EmergencyCallInfoRepository newInstance(ContextRef pref, Moshi moshi) {
    return new EmergencyCallInfoRepository(pref, moshi);
  }
}
