/*
 * A Dagger Provider that turns an EmergencyHistoryDao provider into EmergencyHistoryRepository
 * instances. Each get asks the provider for a dao and hands it to newInstance, which constructs a
 * new repository on every call.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryDao;

import dagger.internal.Provider;

public final class EmergencyHistoryRepository_Factory implements Provider<EmergencyHistoryRepository> {
  private final Provider<EmergencyHistoryDao> historyDaoProvider;

  public EmergencyHistoryRepository_Factory(Provider<EmergencyHistoryDao> historyDaoProvider) {
    this.historyDaoProvider = historyDaoProvider;
  }

  @Override
  public EmergencyHistoryRepository get() {
    return newInstance(historyDaoProvider.get());
  }

  public static EmergencyHistoryRepository_Factory create(
      Provider<EmergencyHistoryDao> historyDaoProvider) {
    return new EmergencyHistoryRepository_Factory(historyDaoProvider);
  }

  /**
   * This can be used without a factory when a dao is already at hand, and it passes historyDao
   * straight to the constructor.
   */
  public static EmergencyHistoryRepository newInstance(EmergencyHistoryDao historyDao) {
    return new EmergencyHistoryRepository(historyDao);
  }
}
