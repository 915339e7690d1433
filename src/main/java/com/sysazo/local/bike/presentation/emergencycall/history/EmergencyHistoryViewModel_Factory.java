package com.sysazo.local.bike.presentation.emergencycall.history;

import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase;

import nw.d_2;

/**
 * Each get() builds a new view model from the current use case; nothing is cached here.
 */
public final class EmergencyHistoryViewModel_Factory implements d_2<EmergencyHistoryViewModel> {
  private final d_2<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider;

  public EmergencyHistoryViewModel_Factory(
      d_2<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider) {
    this.emergencyHistoryUseCaseProvider = emergencyHistoryUseCaseProvider;
  }

  @Override
  public EmergencyHistoryViewModel get() {
    return newInstance(emergencyHistoryUseCaseProvider.get());
  }

  public static EmergencyHistoryViewModel_Factory create(
      d_2<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider) {
    return new EmergencyHistoryViewModel_Factory(emergencyHistoryUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a use case, so the provider is skipped.
   */
  public static EmergencyHistoryViewModel newInstance(
      EmergencyHistoryUseCase emergencyHistoryUseCase) {
    return new EmergencyHistoryViewModel(emergencyHistoryUseCase);
  }
}
