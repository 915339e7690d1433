package com.sysazo.local.bike.presentation.mypage.mainbike;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.GarageUseCase;

import nw.d_2;

/**
 * Builds MainBikeRegisterViewModel from the garage and emergency call button state use case
 * providers.
 */
public final class MainBikeRegisterViewModel_Factory implements d_2 {
    private final d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final d_2<GarageUseCase> garageUseCaseProvider;

    public MainBikeRegisterViewModel_Factory(d_2<GarageUseCase> garageUseCaseProvider, d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    }

    public static MainBikeRegisterViewModel_Factory create(d_2<GarageUseCase> garageUseCaseProvider, d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        return new MainBikeRegisterViewModel_Factory(garageUseCaseProvider, buttonStateUseCaseProvider);
    }

    public static MainBikeRegisterViewModel newInstance(GarageUseCase garageUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new MainBikeRegisterViewModel(garageUseCase, emergencyCallButtonStateUseCase);
    }

    @Override
    public MainBikeRegisterViewModel get() {
        return newInstance(this.garageUseCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
