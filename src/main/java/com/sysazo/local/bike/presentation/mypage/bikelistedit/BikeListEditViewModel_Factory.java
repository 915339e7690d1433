/*
 * Creates BikeListEditViewModel instances from two providers, one for a GarageUseCase and one for
 * a SavedStateHandle. create wraps the providers. On every call, get asks each provider for a
 * value and passes both to newInstance, which calls the constructor directly.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.usecase.GarageUseCase;

import dagger.internal.Provider;

public final class BikeListEditViewModel_Factory implements Provider<BikeListEditViewModel> {
  private final Provider<GarageUseCase> garageUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BikeListEditViewModel_Factory(
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.garageUseCaseProvider = garageUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BikeListEditViewModel get() {
    // Each call builds a new view model from fresh provider results; no instance is cached here.
    return newInstance(garageUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static BikeListEditViewModel_Factory create(
      Provider<GarageUseCase> garageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BikeListEditViewModel_Factory(garageUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static BikeListEditViewModel newInstance(GarageUseCase garageUseCase,
      SavedStateHandle savedStateHandle) {
    return new BikeListEditViewModel(garageUseCase, savedStateHandle);
  }
}
