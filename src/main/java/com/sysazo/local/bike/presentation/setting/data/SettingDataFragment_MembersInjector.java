/*
 * Writes the OfflineDataDownloadManager dependency into a SettingDataFragment. create() wraps a
 * provider, and injectMembers() asks that provider for an instance on each call, then hands it to
 * the static injectOfflineDataUseCase(), which assigns the fragment's offlineDataUseCase field
 * directly. The static method also lets a caller inject a given instance without a provider.
 */
package com.sysazo.local.bike.presentation.setting.data;

import dagger.MembersInjector;

import app.offlinedata.OfflineDataDownloadManager;

import dagger.internal.Provider;

public final class SettingDataFragment_MembersInjector implements MembersInjector<SettingDataFragment> {
  private final Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider;

  public SettingDataFragment_MembersInjector(
      Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider) {
    this.offlineDataUseCaseProvider = offlineDataUseCaseProvider;
  }

  public static MembersInjector<SettingDataFragment> create(
      Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider) {
    return new SettingDataFragment_MembersInjector(offlineDataUseCaseProvider);
  }

  @Override
  public void injectMembers(SettingDataFragment instance) {
    // The provider is consulted on every call, so each injection gets whatever the provider
    // returns at that moment.
    injectOfflineDataUseCase(instance, offlineDataUseCaseProvider.get());
  }

  public static void injectOfflineDataUseCase(SettingDataFragment instance,
      OfflineDataDownloadManager offlineDataUseCase) {
    // Plain field assignment, so the field must be accessible from this package.
    instance.offlineDataUseCase = offlineDataUseCase;
  }
}
