/*
 * A Dagger Provider that makes a new RidersRouteShareRepository on every get, using the AppUrls
 * its provider currently supplies. create wraps the constructor, and newInstance builds the
 * repository from an AppUrls already in hand.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.infra.net.url.AppUrls;

import dagger.internal.Provider;

public final class RidersRouteShareRepository_Factory implements Provider<RidersRouteShareRepository> {
  private final Provider<AppUrls> appUrlsProvider;

  public RidersRouteShareRepository_Factory(Provider<AppUrls> appUrlsProvider) {
    this.appUrlsProvider = appUrlsProvider;
  }

  @Override
  public RidersRouteShareRepository get() {
    return newInstance(appUrlsProvider.get());
  }

  public static RidersRouteShareRepository_Factory create(Provider<AppUrls> appUrlsProvider) {
    return new RidersRouteShareRepository_Factory(appUrlsProvider);
  }

  public static RidersRouteShareRepository newInstance(AppUrls appUrls) {
    return new RidersRouteShareRepository(appUrls);
  }
}
