package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;

import nw.d_2;

/**
 * Builds the view model from two use-case providers. The info use case is the first argument and
 * the button state use case the second.
 */
public final class EmergencyCallBasicInfoSettingViewModel_Factory implements d_2<EmergencyCallBasicInfoSettingViewModel> {
    private final d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final d_2<EmergencyCallInfoUseCase> useCaseProvider;

    public EmergencyCallBasicInfoSettingViewModel_Factory(d_2<EmergencyCallInfoUseCase> provider, d_2<EmergencyCallButtonStateUseCase> provider2) {
        this.useCaseProvider = provider;
        this.buttonStateUseCaseProvider = provider2;
    }

    public static EmergencyCallBasicInfoSettingViewModel_Factory create(d_2<EmergencyCallInfoUseCase> provider, d_2<EmergencyCallButtonStateUseCase> provider2) {
        return new EmergencyCallBasicInfoSettingViewModel_Factory(provider, provider2);
    }

    public static EmergencyCallBasicInfoSettingViewModel newInstance(EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new EmergencyCallBasicInfoSettingViewModel(emergencyCallInfoUseCase, emergencyCallButtonStateUseCase);
    }

    @Override // nw.d_2
    public EmergencyCallBasicInfoSettingViewModel get() {
        // Each call reads both providers and constructs a new view model. No instance is cached
        // here.
        return newInstance(this.useCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
