package com.sysazo.local.bike.presentation.touringroad.list;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.usecase.TouringRoadUseCase;

import nw.d_2;

/**
 * Builds a new TouringRoadListViewModel on every get call and never caches one between calls.
 */
public final class TouringRoadListViewModel_Factory implements d_2<TouringRoadListViewModel> {
  private final d_2<TouringRoadUseCase> useCaseProvider;

  private final d_2<SavedStateHandle> savedStateHandleProvider;

  public TouringRoadListViewModel_Factory(d_2<TouringRoadUseCase> useCaseProvider,
      d_2<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TouringRoadListViewModel get() {
    // Both sources are read on every call, use case first and then saved state.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TouringRoadListViewModel_Factory create(
      d_2<TouringRoadUseCase> useCaseProvider, d_2<SavedStateHandle> savedStateHandleProvider) {
    return new TouringRoadListViewModel_Factory(useCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly when the caller already holds both dependencies.
   */
  public static TouringRoadListViewModel newInstance(TouringRoadUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new TouringRoadListViewModel(useCase, savedStateHandle);
  }
}
