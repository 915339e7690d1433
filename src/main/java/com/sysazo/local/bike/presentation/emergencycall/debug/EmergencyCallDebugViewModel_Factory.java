/*
 * Builds EmergencyCallDebugViewModel instances from seven dependency providers. The constructor,
 * or the static create, only stores the providers. Each get call asks every provider for a value,
 * in the constructor's parameter order, and passes them to newInstance, which calls the view-model
 * constructor. Whether two view models share a dependency depends on what that provider returns.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug;

import com.sysazo.local.bike.infra.RecentLogRepository;
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallUseCase;
import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase;
import com.sysazo.local.bike.usecase.GarageUseCase;

import dagger.internal.Provider;

import com.squareup.moshi.Moshi;

public final class EmergencyCallDebugViewModel_Factory implements Provider {
  /**
   * Each provider is kept unresolved here and is only called inside get, so building the factory
   * needs none of the dependencies yet.
   */
  private final Provider<RecentLogRepository> recentLogRepositoryProvider;

  private final Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider;

  private final Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider;

  private final Provider<EmergencyHistoryUseCase> historyUseCaseProvider;

  private final Provider<GarageUseCase> garageUseCaseProvider;

  private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

  private final Provider<Moshi> moshiProvider;

  public EmergencyCallDebugViewModel_Factory(
      Provider<RecentLogRepository> recentLogRepositoryProvider,
      Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider,
      Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider,
      Provider<EmergencyHistoryUseCase> historyUseCaseProvider,
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider,
      Provider<Moshi> moshiProvider) {
    this.recentLogRepositoryProvider = recentLogRepositoryProvider;
    this.emergencyCallInfoUseCaseProvider = emergencyCallInfoUseCaseProvider;
    this.emergencyCallUseCaseProvider = emergencyCallUseCaseProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.garageUseCaseProvider = garageUseCaseProvider;
    this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public EmergencyCallDebugViewModel get() {
    // Every call resolves all seven providers again and builds a new view model. The argument
    // order must match newInstance's parameters.
    return newInstance(recentLogRepositoryProvider.get(), emergencyCallInfoUseCaseProvider.get(), emergencyCallUseCaseProvider.get(), historyUseCaseProvider.get(), garageUseCaseProvider.get(), buttonStateUseCaseProvider.get(), moshiProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only stores the providers and calls none of them
   * until get runs.
   */
  public static EmergencyCallDebugViewModel_Factory create(
      Provider<RecentLogRepository> recentLogRepositoryProvider,
      Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider,
      Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider,
      Provider<EmergencyHistoryUseCase> historyUseCaseProvider,
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider,
      Provider<Moshi> moshiProvider) {
    return new EmergencyCallDebugViewModel_Factory(recentLogRepositoryProvider, emergencyCallInfoUseCaseProvider, emergencyCallUseCaseProvider, historyUseCaseProvider, garageUseCaseProvider, buttonStateUseCaseProvider, moshiProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no provider involved.
   * get reaches the constructor only through this method.
   */
  public static EmergencyCallDebugViewModel newInstance(RecentLogRepository recentLogRepository,
      EmergencyCallInfoUseCase emergencyCallInfoUseCase,
      EmergencyCallUseCase emergencyCallUseCase, EmergencyHistoryUseCase historyUseCase,
      GarageUseCase garageUseCase, EmergencyCallButtonStateUseCase buttonStateUseCase,
      Moshi moshi) {
    return new EmergencyCallDebugViewModel(recentLogRepository, emergencyCallInfoUseCase, emergencyCallUseCase, historyUseCase, garageUseCase, buttonStateUseCase, moshi);
  }
}
