package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.database.recentlog.RecentLogDao;

import lv.JsonMapper;

import dagger.internal.Provider;

import app.settings.ApplicationHolder;

/**
 * Builds a fresh RecentLogRepository on each get from a dao, an ApplicationHolder and a
 * JsonMapper.
 */
public final class RecentLogRepository_Factory implements Provider<RecentLogRepository> {
  private final Provider<RecentLogDao> daoProvider;

  /**
   * Supplies the ApplicationHolder that the repository receives as debugPref.
   */
  private final Provider<ApplicationHolder> debugPrefProvider;

  private final Provider<JsonMapper> moshiProvider;

  public RecentLogRepository_Factory(Provider<RecentLogDao> daoProvider,
      Provider<ApplicationHolder> debugPrefProvider, Provider<JsonMapper> moshiProvider) {
    this.daoProvider = daoProvider;
    this.debugPrefProvider = debugPrefProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RecentLogRepository get() {
    // Each provider is queried on every call, in constructor order: dao, debugPref, moshi.
    return newInstance(daoProvider.get(), debugPrefProvider.get(), moshiProvider.get());
  }

  public static RecentLogRepository_Factory create(Provider<RecentLogDao> daoProvider,
      Provider<ApplicationHolder> debugPrefProvider, Provider<JsonMapper> moshiProvider) {
    return new RecentLogRepository_Factory(daoProvider, debugPrefProvider, moshiProvider);
  }

  /**
   * Direct construction for callers that already hold all three dependencies.
   */
  public static RecentLogRepository newInstance(RecentLogDao dao, ApplicationHolder debugPref,
      JsonMapper moshi) {
    return new RecentLogRepository(dao, debugPref, moshi);
  }
}
