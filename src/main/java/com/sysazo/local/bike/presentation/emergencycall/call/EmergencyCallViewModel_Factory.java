/*
 * Builds EmergencyCallViewModel instances from three use case providers. create wraps the
 * providers in a factory. Each get call asks every provider for a value and passes the three, in
 * constructor order, to newInstance. newInstance can also be called directly with ready-made use
 * cases.
 */
package com.sysazo.local.bike.presentation.emergencycall.call;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallUseCase;

import dagger.internal.Provider;

public final class EmergencyCallViewModel_Factory implements Provider {
    private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final Provider<EmergencyCallInfoUseCase> infoUseCaseProvider;
    private final Provider<EmergencyCallUseCase> useCaseProvider;

    /**
     * Parameter order is the call use case, then the info use case, then the button state use
     * case, which matches newInstance and the view model constructor.
     */
    public EmergencyCallViewModel_Factory(Provider<EmergencyCallUseCase> useCaseProvider,
            Provider<EmergencyCallInfoUseCase> infoUseCaseProvider,
            Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.infoUseCaseProvider = infoUseCaseProvider;
        this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    }

    public static EmergencyCallViewModel_Factory create(Provider<EmergencyCallUseCase> useCaseProvider,
            Provider<EmergencyCallInfoUseCase> infoUseCaseProvider,
            Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        return new EmergencyCallViewModel_Factory(useCaseProvider, infoUseCaseProvider, buttonStateUseCaseProvider);
    }

    public static EmergencyCallViewModel newInstance(EmergencyCallUseCase emergencyCallUseCase, EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new EmergencyCallViewModel(emergencyCallUseCase, emergencyCallInfoUseCase, emergencyCallButtonStateUseCase);
    }

    @Override // dagger.internal.Provider
    public EmergencyCallViewModel get() {
        // Each call builds a new view model; whether the use cases are shared between view models
        // depends on what the providers return.
        return newInstance(this.useCaseProvider.get(), this.infoUseCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
