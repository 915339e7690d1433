/*
 * Builds BikeModelSearchViewModel instances for the dependency graph from two use-case providers.
 * The create method only wraps the providers. The get method pulls one use case from each provider
 * and hands both to newInstance. Nothing is cached, so every get call asks both providers again
 * and returns a new view model.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model;

import com.sysazo.local.bike.usecase.GetBikeModelListUseCase;
import com.sysazo.local.bike.usecase.UpdateBikeModelMasterUseCase;

import dagger.internal.Provider;

public final class BikeModelSearchViewModel_Factory implements Provider<BikeModelSearchViewModel> {
  private final Provider<GetBikeModelListUseCase> getBikeModelListUseCaseProvider;

  private final Provider<UpdateBikeModelMasterUseCase> updateBikeModelMasterUseCaseProvider;

  public BikeModelSearchViewModel_Factory(
      Provider<GetBikeModelListUseCase> getBikeModelListUseCaseProvider,
      Provider<UpdateBikeModelMasterUseCase> updateBikeModelMasterUseCaseProvider) {
    this.getBikeModelListUseCaseProvider = getBikeModelListUseCaseProvider;
    this.updateBikeModelMasterUseCaseProvider = updateBikeModelMasterUseCaseProvider;
  }

  @Override
  public BikeModelSearchViewModel get() {
    // The providers are read in constructor-argument order: the list use case first, then the
    // update use case.
    return newInstance(getBikeModelListUseCaseProvider.get(), updateBikeModelMasterUseCaseProvider.get());
  }

  public static BikeModelSearchViewModel_Factory create(
      Provider<GetBikeModelListUseCase> getBikeModelListUseCaseProvider,
      Provider<UpdateBikeModelMasterUseCase> updateBikeModelMasterUseCaseProvider) {
    return new BikeModelSearchViewModel_Factory(getBikeModelListUseCaseProvider, updateBikeModelMasterUseCaseProvider);
  }

  /**
   * Static path for callers that already hold resolved use cases; it bypasses the providers
   * entirely.
   */
  public static BikeModelSearchViewModel newInstance(GetBikeModelListUseCase getBikeModelListUseCase,
      UpdateBikeModelMasterUseCase updateBikeModelMasterUseCase) {
    return new BikeModelSearchViewModel(getBikeModelListUseCase, updateBikeModelMasterUseCase);
  }
}
