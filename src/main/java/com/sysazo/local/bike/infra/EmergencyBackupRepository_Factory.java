/*
 * A Dagger Provider that returns a new EmergencyBackupRepository on each get. The repository is
 * built by newInstance from whatever EmergencyCallTransferApi the provider supplies at that
 * moment, and create is a static alias for the constructor.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.api.EmergencyCallTransferApi;

import dagger.internal.Provider;

public final class EmergencyBackupRepository_Factory implements Provider<EmergencyBackupRepository> {
  private final Provider<EmergencyCallTransferApi> apiProvider;

  public EmergencyBackupRepository_Factory(Provider<EmergencyCallTransferApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EmergencyBackupRepository get() {
    // The api is fetched on every call and is never kept in this factory.
    return newInstance(apiProvider.get());
  }

  public static EmergencyBackupRepository_Factory create(
      Provider<EmergencyCallTransferApi> apiProvider) {
    return new EmergencyBackupRepository_Factory(apiProvider);
  }

  public static EmergencyBackupRepository newInstance(EmergencyCallTransferApi api) {
    return new EmergencyBackupRepository(api);
  }
}
