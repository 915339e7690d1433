package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.usecase.GarageUseCase;

import nw.d_2;

/**
 * Builds BikeListEditViewModel from two providers. get() asks each provider again, so every call
 * creates a new view model.
 */
public final class BikeListEditViewModel_Factory implements d_2<BikeListEditViewModel> {
  private final d_2<GarageUseCase> garageUseCaseProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  public BikeListEditViewModel_Factory(
      d_2<GarageUseCase> garageUseCaseProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    this.garageUseCaseProvider = garageUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BikeListEditViewModel get() {
    // Argument order must match the BikeListEditViewModel constructor: use case first, then
    // saved-state handle.
    return newInstance(garageUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static BikeListEditViewModel_Factory create(
      d_2<GarageUseCase> garageUseCaseProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    return new BikeListEditViewModel_Factory(garageUseCaseProvider, savedStateHandleProvider);
  }

  public static BikeListEditViewModel newInstance(GarageUseCase garageUseCase,
      SavedStateHandle savedStateHandle) {
    return new BikeListEditViewModel(garageUseCase, savedStateHandle);
  }
}
