/*
 * Fills the fragment's appUrls field from a Dagger provider. injectMembers asks the provider for a
 * value on each call and hands it to the static injectAppUrls. injectAppUrls can also be called
 * directly with an AppUrls instance.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import com.sysazo.local.bike.infra.net.url.AppUrls;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class EmergencyCallMailSettingFragment_MembersInjector implements MembersInjector<EmergencyCallMailSettingFragment> {
  private final Provider<AppUrls> appUrlsProvider;

  public EmergencyCallMailSettingFragment_MembersInjector(Provider<AppUrls> appUrlsProvider) {
    this.appUrlsProvider = appUrlsProvider;
  }

  public static MembersInjector<EmergencyCallMailSettingFragment> create(
      Provider<AppUrls> appUrlsProvider) {
    return new EmergencyCallMailSettingFragment_MembersInjector(appUrlsProvider);
  }

  @Override
  public void injectMembers(EmergencyCallMailSettingFragment instance) {
    injectAppUrls(instance, appUrlsProvider.get());
  }

  public static void injectAppUrls(EmergencyCallMailSettingFragment instance, AppUrls appUrls) {
    // Writes the field directly, so appUrls must stay visible to this package.
    instance.appUrls = appUrls;
  }
}
