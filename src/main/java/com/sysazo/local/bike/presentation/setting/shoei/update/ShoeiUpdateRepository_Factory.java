/*
 * Builds ShoeiUpdateRepository objects for Dagger-style injection. The factory keeps a Context
 * provider and a ShoeiUpdateApi provider. Each get() call asks both providers for a value and
 * passes the pair to the repository constructor through newInstance.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update;

import android.content.Context;

import com.sysazo.local.bike.infra.net.api.ShoeiUpdateApi;

import dagger.internal.Provider;

public final class ShoeiUpdateRepository_Factory implements Provider<ShoeiUpdateRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<ShoeiUpdateApi> apiProvider;

    public ShoeiUpdateRepository_Factory(Provider<Context> contextProvider,
                                         Provider<ShoeiUpdateApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ShoeiUpdateRepository get() {
        // A new repository is built on every call, because this class keeps no instance between
        // calls.
        return newInstance(contextProvider.get(), apiProvider.get());
    }

    public static ShoeiUpdateRepository_Factory create(Provider<Context> contextProvider,
                                                       Provider<ShoeiUpdateApi> apiProvider) {
        return new ShoeiUpdateRepository_Factory(contextProvider, apiProvider);
    }

    public static ShoeiUpdateRepository newInstance(Context context, ShoeiUpdateApi api) {
        return new ShoeiUpdateRepository(context, api);
    }
}
