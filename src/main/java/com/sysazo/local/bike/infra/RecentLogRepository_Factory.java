/*
 * A Dagger Provider for RecentLogRepository. It stores three providers, either at construction or
 * through create, and resolves them only inside get, in the order dao, ApplicationHolder, Moshi,
 * before passing them to newInstance.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.database.recentlog.RecentLogDao;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import app.settings.ApplicationHolder;

/**
 * Builds a fresh RecentLogRepository on each get from a dao, an ApplicationHolder and a
 * Moshi.
 */
public final class RecentLogRepository_Factory implements Provider<RecentLogRepository> {
  private final Provider<RecentLogDao> daoProvider;

  private final Provider<ApplicationHolder> debugPrefProvider;

  private final Provider<Moshi> moshiProvider;

  public RecentLogRepository_Factory(Provider<RecentLogDao> daoProvider,
      Provider<ApplicationHolder> debugPrefProvider, Provider<Moshi> moshiProvider) {
    this.daoProvider = daoProvider;
    this.debugPrefProvider = debugPrefProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RecentLogRepository get() {
    // Nothing is memoized here, so two calls to get yield two repositories, each built from
    // whatever the providers return at that time.
    return newInstance(daoProvider.get(), debugPrefProvider.get(), moshiProvider.get());
  }

  public static RecentLogRepository_Factory create(Provider<RecentLogDao> daoProvider,
      Provider<ApplicationHolder> debugPrefProvider, Provider<Moshi> moshiProvider) {
    return new RecentLogRepository_Factory(daoProvider, debugPrefProvider, moshiProvider);
  }

  /**
   * This is the direct construction path for callers that already hold resolved dependencies, and
   * its argument order matches the repository constructor.
   */
  public static RecentLogRepository newInstance(RecentLogDao dao, ApplicationHolder debugPref,
      Moshi moshi) {
    return new RecentLogRepository(dao, debugPref, moshi);
  }
}
