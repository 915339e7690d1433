package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;

import nw.d_2;

/**
 * Builds a new EmergencyCallMailSettingViewModel on every get(), pulling each use case from its
 * provider at that moment.
 */
public final class EmergencyCallMailSettingViewModel_Factory implements d_2<EmergencyCallMailSettingViewModel> {
  private final d_2<EmergencyCallInfoUseCase> useCaseProvider;

  private final d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

  public EmergencyCallMailSettingViewModel_Factory(d_2<EmergencyCallInfoUseCase> useCaseProvider,
      d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
  }

  @Override
  public EmergencyCallMailSettingViewModel get() {
    return newInstance(useCaseProvider.get(), buttonStateUseCaseProvider.get());
  }

  public static EmergencyCallMailSettingViewModel_Factory create(
      d_2<EmergencyCallInfoUseCase> useCaseProvider,
      d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    return new EmergencyCallMailSettingViewModel_Factory(useCaseProvider, buttonStateUseCaseProvider);
  }

  /**
   * Constructor order is fixed: the info use case first, then the button state use case.
   */
  public static EmergencyCallMailSettingViewModel newInstance(EmergencyCallInfoUseCase useCase,
      EmergencyCallButtonStateUseCase buttonStateUseCase) {
    return new EmergencyCallMailSettingViewModel(useCase, buttonStateUseCase);
  }
}
