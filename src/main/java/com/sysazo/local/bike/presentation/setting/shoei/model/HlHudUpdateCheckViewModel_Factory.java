/*
 * A Dagger provider for HlHudUpdateCheckViewModel. It is built from a provider of
 * ShoeiUpdateRepository.
 */
package com.sysazo.local.bike.presentation.setting.shoei.model;

import com.sysazo.local.bike.presentation.setting.shoei.update.ShoeiUpdateRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HlHudUpdateCheckViewModel_Factory implements Provider<HlHudUpdateCheckViewModel> {
  private final Provider<ShoeiUpdateRepository> updateRepositoryProvider;

  public HlHudUpdateCheckViewModel_Factory(
      Provider<ShoeiUpdateRepository> updateRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public HlHudUpdateCheckViewModel get() {
    // Each call resolves the repository and constructs a new view model, so this factory performs
    // no caching.
    return newInstance(updateRepositoryProvider.get());
  }

  public static HlHudUpdateCheckViewModel_Factory create(
      Provider<ShoeiUpdateRepository> updateRepositoryProvider) {
    return new HlHudUpdateCheckViewModel_Factory(updateRepositoryProvider);
  }

  // The static path constructs the view model straight from a repository. It is usable without a
  // factory instance.
  public static HlHudUpdateCheckViewModel newInstance(ShoeiUpdateRepository updateRepository) {
    return new HlHudUpdateCheckViewModel(updateRepository);
  }
}
