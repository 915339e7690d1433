/*
 * Dagger provider for DorveRenUseCase, which is built from a Context, a DorveRenRepository,
 * DorveRenPrefs and an AnalyticsUserPropertyUseCase.
 */
package com.sysazo.local.bike.usecase;

import android.content.Context;

import com.sysazo.local.bike.infra.DorveRenRepository;

import dagger.internal.Provider;

import app.settings.DorveRenPrefs;

/**
 * Supplies DorveRenUseCase from four providers. Nothing is cached, so each get() asks every
 * provider again and returns a fresh use case.
 */
public final class DorveRenUseCase_Factory implements Provider<DorveRenUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<DorveRenRepository> repositoryProvider;

  private final Provider<DorveRenPrefs> dorveRenPrefProvider;

  private final Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider;

  public DorveRenUseCase_Factory(Provider<Context> contextProvider,
      Provider<DorveRenRepository> repositoryProvider,
      Provider<DorveRenPrefs> dorveRenPrefProvider,
      Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dorveRenPrefProvider = dorveRenPrefProvider;
    this.analyticsUserPropertyUseCaseProvider = analyticsUserPropertyUseCaseProvider;
  }

  @Override
  public DorveRenUseCase get() {
    // The providers are asked in constructor-parameter order. If one throws, the later providers
    // are not asked and no use case is built.
    return newInstance(contextProvider.get(), repositoryProvider.get(), dorveRenPrefProvider.get(), analyticsUserPropertyUseCaseProvider.get());
  }

  /**
   * create only stores the four providers. Nothing is fetched from them until get is called.
   */
  public static DorveRenUseCase_Factory create(Provider<Context> contextProvider,
      Provider<DorveRenRepository> repositoryProvider,
      Provider<DorveRenPrefs> dorveRenPrefProvider,
      Provider<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    return new DorveRenUseCase_Factory(contextProvider, repositoryProvider, dorveRenPrefProvider, analyticsUserPropertyUseCaseProvider);
  }

  /**
   * newInstance skips the providers, so code that already holds the four dependencies can build
   * the use case directly. The arguments are in the same order as the DorveRenUseCase constructor.
   */
  public static DorveRenUseCase newInstance(Context context, DorveRenRepository repository,
      DorveRenPrefs dorveRenPref, AnalyticsUserPropertyUseCase analyticsUserPropertyUseCase) {
    return new DorveRenUseCase(context, repository, dorveRenPref, analyticsUserPropertyUseCase);
  }
}
