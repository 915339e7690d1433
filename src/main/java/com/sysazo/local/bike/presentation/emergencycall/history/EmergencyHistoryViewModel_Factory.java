/*
 * Builds EmergencyHistoryViewModel instances for Dagger. Each get() pulls an
 * EmergencyHistoryUseCase from the held provider and hands it to the constructor through
 * newInstance. The static create and newInstance methods let callers choose between passing a
 * provider and passing a ready use case.
 */
package com.sysazo.local.bike.presentation.emergencycall.history;

import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase;

import dagger.internal.Provider;

public final class EmergencyHistoryViewModel_Factory implements Provider<EmergencyHistoryViewModel> {
  private final Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider;

  public EmergencyHistoryViewModel_Factory(
      Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider) {
    this.emergencyHistoryUseCaseProvider = emergencyHistoryUseCaseProvider;
  }

  @Override
  public EmergencyHistoryViewModel get() {
    // Asks the provider again on every call, so the provider's scope decides whether view models
    // share one use case or each get their own.
    return newInstance(emergencyHistoryUseCaseProvider.get());
  }

  public static EmergencyHistoryViewModel_Factory create(
      Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider) {
    return new EmergencyHistoryViewModel_Factory(emergencyHistoryUseCaseProvider);
  }

  /**
   * Used by get() and usable directly when a use case is already in hand; it does no caching.
   */
  public static EmergencyHistoryViewModel newInstance(
      EmergencyHistoryUseCase emergencyHistoryUseCase) {
    return new EmergencyHistoryViewModel(emergencyHistoryUseCase);
  }
}
