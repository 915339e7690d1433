/*
 * Builds EmergencyCallBasicInfoSettingViewModel instances from two use-case providers. get
 * resolves both providers on every call and passes the results to newInstance, which calls the
 * view model constructor directly.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;

import dagger.internal.Provider;

public final class EmergencyCallBasicInfoSettingViewModel_Factory implements Provider<EmergencyCallBasicInfoSettingViewModel> {
    private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final Provider<EmergencyCallInfoUseCase> useCaseProvider;

    /**
     * Takes the info use case first and the button-state use case second, the same order that
     * newInstance and the view model constructor use.
     */
    public EmergencyCallBasicInfoSettingViewModel_Factory(Provider<EmergencyCallInfoUseCase> provider, Provider<EmergencyCallButtonStateUseCase> provider2) {
        this.useCaseProvider = provider;
        this.buttonStateUseCaseProvider = provider2;
    }

    public static EmergencyCallBasicInfoSettingViewModel_Factory create(Provider<EmergencyCallInfoUseCase> provider, Provider<EmergencyCallButtonStateUseCase> provider2) {
        return new EmergencyCallBasicInfoSettingViewModel_Factory(provider, provider2);
    }

    public static EmergencyCallBasicInfoSettingViewModel newInstance(EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new EmergencyCallBasicInfoSettingViewModel(emergencyCallInfoUseCase, emergencyCallButtonStateUseCase);
    }

    @Override // dagger.internal.Provider
    public EmergencyCallBasicInfoSettingViewModel get() {
        // Each call asks both providers again and returns a new view model. Whether the use cases
        // are shared between view models depends on those providers.
        return newInstance(this.useCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
