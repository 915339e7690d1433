/*
 * Dagger members injector for the emergency-call settings fragment. It holds a provider of
 * AppUrls, and on injectMembers it fetches one value and writes it to the fragment's appUrls
 * field.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting;

import com.sysazo.local.bike.infra.net.url.AppUrls;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class EmergencyCallSettingFragment_MembersInjector implements MembersInjector<EmergencyCallSettingFragment> {
    private final Provider<AppUrls> appUrlsProvider;

    public EmergencyCallSettingFragment_MembersInjector(Provider<AppUrls> appUrlsProvider) {
        this.appUrlsProvider = appUrlsProvider;
    }

    public static MembersInjector<EmergencyCallSettingFragment> create(Provider<AppUrls> appUrlsProvider) {
        return new EmergencyCallSettingFragment_MembersInjector(appUrlsProvider);
    }

    /**
     * Calls the provider on every injection, so whether fragments share one AppUrls depends on how
     * that provider is scoped.
     */
    public void injectMembers(EmergencyCallSettingFragment instance) {
        injectAppUrls(instance, this.appUrlsProvider.get());
    }

    public static void injectAppUrls(EmergencyCallSettingFragment instance, AppUrls appUrls) {
        instance.appUrls = appUrls;
    }
}
