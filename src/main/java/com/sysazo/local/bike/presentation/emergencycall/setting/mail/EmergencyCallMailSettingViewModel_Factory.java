/*
 * Builds EmergencyCallMailSettingViewModel instances from two Dagger providers, one for the info
 * use case and one for the button state use case. get asks each provider for a value and passes
 * both to newInstance, which calls the view model constructor, so every get yields a new view
 * model. create only stores the providers and builds nothing yet.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;

import dagger.internal.Provider;

public final class EmergencyCallMailSettingViewModel_Factory implements Provider<EmergencyCallMailSettingViewModel> {
  private final Provider<EmergencyCallInfoUseCase> useCaseProvider;

  private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

  public EmergencyCallMailSettingViewModel_Factory(Provider<EmergencyCallInfoUseCase> useCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
  }

  @Override
  public EmergencyCallMailSettingViewModel get() {
    // Argument order matches the constructor: info use case first, button state use case second.
    return newInstance(useCaseProvider.get(), buttonStateUseCaseProvider.get());
  }

  public static EmergencyCallMailSettingViewModel_Factory create(
      Provider<EmergencyCallInfoUseCase> useCaseProvider,
      Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
    return new EmergencyCallMailSettingViewModel_Factory(useCaseProvider, buttonStateUseCaseProvider);
  }

  public static EmergencyCallMailSettingViewModel newInstance(EmergencyCallInfoUseCase useCase,
      EmergencyCallButtonStateUseCase buttonStateUseCase) {
    return new EmergencyCallMailSettingViewModel(useCase, buttonStateUseCase);
  }
}
