/*
 * Builds TouringRoadListViewModel instances for Dagger. The factory holds a use-case provider and
 * a SavedStateHandle provider. Each get() reads one value from each provider and passes both to
 * newInstance, which calls the constructor. create() wraps the two providers in a new factory.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.usecase.TouringRoadUseCase;

import dagger.internal.Provider;

public final class TouringRoadListViewModel_Factory implements Provider<TouringRoadListViewModel> {
  private final Provider<TouringRoadUseCase> useCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TouringRoadListViewModel_Factory(Provider<TouringRoadUseCase> useCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TouringRoadListViewModel get() {
    // The providers are read on every call, not when the factory is built, so each get() builds a
    // separate view model from whatever the providers return at that moment.
    return newInstance(useCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TouringRoadListViewModel_Factory create(
      Provider<TouringRoadUseCase> useCaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TouringRoadListViewModel_Factory(useCaseProvider, savedStateHandleProvider);
  }

  public static TouringRoadListViewModel newInstance(TouringRoadUseCase useCase,
      SavedStateHandle savedStateHandle) {
    return new TouringRoadListViewModel(useCase, savedStateHandle);
  }
}
