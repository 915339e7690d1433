/*
 * Builds MainBikeRegisterViewModel for dependency injection from a GarageUseCase and an
 * EmergencyCallButtonStateUseCase. The factory stores two providers and pulls a value from each on
 * every get. It passes those values to newInstance, which calls the view model constructor
 * directly.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.GarageUseCase;

import dagger.internal.Provider;

public final class MainBikeRegisterViewModel_Factory implements Provider {
    private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final Provider<GarageUseCase> garageUseCaseProvider;

    /**
     * Parameter order is the garage provider first and the button-state provider second, matching
     * the view model constructor.
     */
    public MainBikeRegisterViewModel_Factory(Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    }

    public static MainBikeRegisterViewModel_Factory create(Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        return new MainBikeRegisterViewModel_Factory(garageUseCaseProvider, buttonStateUseCaseProvider);
    }

    public static MainBikeRegisterViewModel newInstance(GarageUseCase garageUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new MainBikeRegisterViewModel(garageUseCase, emergencyCallButtonStateUseCase);
    }

    @Override
    public MainBikeRegisterViewModel get() {
        // Dependencies are fetched on every call, so each get builds a new view model from
        // whatever the providers return at that moment.
        return newInstance(this.garageUseCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
