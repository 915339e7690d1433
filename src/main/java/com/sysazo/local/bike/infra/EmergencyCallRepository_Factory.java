package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.api.EmergencyCallApi;

import lv.JsonMapper;

import nw.InstanceProvider;

import app.settings.AppHolder;

/**
 * Builds a fresh EmergencyCallRepository on each get and caches nothing.
 */
public final class EmergencyCallRepository_Factory implements InstanceProvider<EmergencyCallRepository> {
  private final InstanceProvider<EmergencyCallApi> apiProvider;

  private final InstanceProvider<AppHolder> prefProvider;

  private final InstanceProvider<JsonMapper> moshiProvider;

  public EmergencyCallRepository_Factory(InstanceProvider<EmergencyCallApi> apiProvider,
      InstanceProvider<AppHolder> prefProvider, InstanceProvider<JsonMapper> moshiProvider) {
    this.apiProvider = apiProvider;
    this.prefProvider = prefProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EmergencyCallRepository get() {
    // The providers are read in the order api, pref, moshi, which matches the repository
    // constructor.
    return newInstance(apiProvider.get(), prefProvider.get(), moshiProvider.get());
  }

  public static EmergencyCallRepository_Factory create(InstanceProvider<EmergencyCallApi> apiProvider,
      InstanceProvider<AppHolder> prefProvider, InstanceProvider<JsonMapper> moshiProvider) {
    return new EmergencyCallRepository_Factory(apiProvider, prefProvider, moshiProvider);
  }

  /**
   * Direct construction without providers. Arguments keep the same order as create and get.
   */
  public static EmergencyCallRepository newInstance(EmergencyCallApi api, AppHolder pref,
      JsonMapper moshi) {
    return new EmergencyCallRepository(api, pref, moshi);
  }
}
