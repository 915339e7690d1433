package com.sysazo.local.bike.usecase;

import android.content.Context;

import com.sysazo.local.bike.infra.DorveRenRepository;

import nw.d_2;

import app.settings.DorveRenPrefs;

/**
 * Supplies DorveRenUseCase from four providers. Nothing is cached, so each get() asks every
 * provider again and returns a fresh use case.
 */
public final class DorveRenUseCase_Factory implements d_2<DorveRenUseCase> {
  private final d_2<Context> contextProvider;

  private final d_2<DorveRenRepository> repositoryProvider;

  private final d_2<DorveRenPrefs> dorveRenPrefProvider;

  private final d_2<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider;

  public DorveRenUseCase_Factory(d_2<Context> contextProvider,
      d_2<DorveRenRepository> repositoryProvider,
      d_2<DorveRenPrefs> dorveRenPrefProvider,
      d_2<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.dorveRenPrefProvider = dorveRenPrefProvider;
    this.analyticsUserPropertyUseCaseProvider = analyticsUserPropertyUseCaseProvider;
  }

  @Override
  public DorveRenUseCase get() {
    // Providers are read in newInstance's parameter order. The constructor, create and newInstance
    // must all keep that same order.
    return newInstance(contextProvider.get(), repositoryProvider.get(), dorveRenPrefProvider.get(), analyticsUserPropertyUseCaseProvider.get());
  }

  public static DorveRenUseCase_Factory create(d_2<Context> contextProvider,
      d_2<DorveRenRepository> repositoryProvider,
      d_2<DorveRenPrefs> dorveRenPrefProvider,
      d_2<AnalyticsUserPropertyUseCase> analyticsUserPropertyUseCaseProvider) {
    return new DorveRenUseCase_Factory(contextProvider, repositoryProvider, dorveRenPrefProvider, analyticsUserPropertyUseCaseProvider);
  }

  /**
   * Builds the use case from values already in hand, without touching any provider.
   */
  public static DorveRenUseCase newInstance(Context context, DorveRenRepository repository,
      DorveRenPrefs dorveRenPref, AnalyticsUserPropertyUseCase analyticsUserPropertyUseCase) {
    return new DorveRenUseCase(context, repository, dorveRenPref, analyticsUserPropertyUseCase);
  }
}
