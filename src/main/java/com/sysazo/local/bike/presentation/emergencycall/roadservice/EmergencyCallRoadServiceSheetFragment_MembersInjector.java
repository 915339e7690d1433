/*
 * Fills the appUrls field of EmergencyCallRoadServiceSheetFragment from a held AppUrls provider.
 * injectMembers fetches one value and hands it to the static injectAppUrls, which callers can also
 * use directly with a value they already have.
 */
package com.sysazo.local.bike.presentation.emergencycall.roadservice;

import com.sysazo.local.bike.infra.net.url.AppUrls;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class EmergencyCallRoadServiceSheetFragment_MembersInjector implements MembersInjector<EmergencyCallRoadServiceSheetFragment> {
  private final Provider<AppUrls> appUrlsProvider;

  public EmergencyCallRoadServiceSheetFragment_MembersInjector(
      Provider<AppUrls> appUrlsProvider) {
    this.appUrlsProvider = appUrlsProvider;
  }

  public static MembersInjector<EmergencyCallRoadServiceSheetFragment> create(
      Provider<AppUrls> appUrlsProvider) {
    return new EmergencyCallRoadServiceSheetFragment_MembersInjector(appUrlsProvider);
  }

  @Override
  public void injectMembers(EmergencyCallRoadServiceSheetFragment instance) {
    // Fetches from the provider on each call, so the provider's scope decides whether fragments
    // share one AppUrls.
    injectAppUrls(instance, appUrlsProvider.get());
  }

  public static void injectAppUrls(EmergencyCallRoadServiceSheetFragment instance,
      AppUrls appUrls) {
    // A plain field write, so appUrls must not be private. Nothing here rejects a null value.
    instance.appUrls = appUrls;
  }
}
