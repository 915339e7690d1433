/*
 * Provider for RidersRouteShareUseCase from a single repository provider. Each get call builds a
 * new use case around whatever the repository provider returns at that moment.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.RidersRouteShareRepository;

import dagger.internal.Provider;

public final class RidersRouteShareUseCase_Factory implements Provider<RidersRouteShareUseCase> {
  private final Provider<RidersRouteShareRepository> repositoryProvider;

  public RidersRouteShareUseCase_Factory(
      Provider<RidersRouteShareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RidersRouteShareUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RidersRouteShareUseCase_Factory create(
      Provider<RidersRouteShareRepository> repositoryProvider) {
    return new RidersRouteShareUseCase_Factory(repositoryProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a repository can build the use case
   * directly.
   */
  public static RidersRouteShareUseCase newInstance(RidersRouteShareRepository repository) {
    return new RidersRouteShareUseCase(repository);
  }
}
