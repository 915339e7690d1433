/*
 * A Dagger Provider for DorveRenRepository. The constructor, or create, only stores three
 * providers, and nothing is fetched from them until get runs. Each get then asks each provider for
 * one value, in the order dao, prefs, api, and passes them to newInstance, the single place that
 * calls the repository constructor.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.database.dorveren.DorveRenDao;
import com.sysazo.local.bike.infra.net.api.DorveRenPostApi;

import dagger.internal.Provider;

import app.settings.DorveRenPrefs;

/**
 * Builds a fresh DorveRenRepository on each get from a dao, DorveRenPrefs and the post api.
 */
public final class DorveRenRepository_Factory implements Provider<DorveRenRepository> {
  private final Provider<DorveRenDao> daoProvider;

  private final Provider<DorveRenPrefs> prefProvider;

  private final Provider<DorveRenPostApi> apiProvider;

  public DorveRenRepository_Factory(Provider<DorveRenDao> daoProvider,
      Provider<DorveRenPrefs> prefProvider, Provider<DorveRenPostApi> apiProvider) {
    this.daoProvider = daoProvider;
    this.prefProvider = prefProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DorveRenRepository get() {
    // The providers are queried again on every call, so their own bindings decide whether
    // dependencies are shared between repositories.
    return newInstance(daoProvider.get(), prefProvider.get(), apiProvider.get());
  }

  public static DorveRenRepository_Factory create(Provider<DorveRenDao> daoProvider,
      Provider<DorveRenPrefs> prefProvider, Provider<DorveRenPostApi> apiProvider) {
    return new DorveRenRepository_Factory(daoProvider, prefProvider, apiProvider);
  }

  /**
   * This builds the repository straight from dependencies that are already resolved, without going
   * through any provider.
   */
  public static DorveRenRepository newInstance(DorveRenDao dao, DorveRenPrefs pref,
      DorveRenPostApi api) {
    return new DorveRenRepository(dao, pref, api);
  }
}
