/*
 * Provider that builds a new TouringRoadTopViewModel on each get, pulling a TouringRoadUseCase and
 * a LastLocationPrefs from its two providers. create wraps the providers, and newInstance is the
 * plain constructor call.
 */
package com.sysazo.local.bike.presentation.touringroad.top;

import com.sysazo.local.bike.usecase.TouringRoadUseCase;

import dagger.internal.Provider;

import app.settings.LastLocationPrefs;

public final class TouringRoadTopViewModel_Factory implements Provider<TouringRoadTopViewModel> {
    private final Provider<LastLocationPrefs> lastLocationDataPrefProvider;
    private final Provider<TouringRoadUseCase> useCaseProvider;

    /**
     * The use case provider comes first and the prefs provider second, the same order the view
     * model constructor takes.
     */
    public TouringRoadTopViewModel_Factory(Provider<TouringRoadUseCase> provider, Provider<LastLocationPrefs> provider2) {
        this.useCaseProvider = provider;
        this.lastLocationDataPrefProvider = provider2;
    }

    @Override
    public TouringRoadTopViewModel get() {
        // Each call returns a new view model and queries the use case provider before the prefs
        // provider.
        return newInstance(this.useCaseProvider.get(), this.lastLocationDataPrefProvider.get());
    }

    public static TouringRoadTopViewModel_Factory create(Provider<TouringRoadUseCase> provider, Provider<LastLocationPrefs> provider2) {
        return new TouringRoadTopViewModel_Factory(provider, provider2);
    }

    public static TouringRoadTopViewModel newInstance(TouringRoadUseCase touringRoadUseCase, LastLocationPrefs lastLocationPrefs) {
        return new TouringRoadTopViewModel(touringRoadUseCase, lastLocationPrefs);
    }
}
