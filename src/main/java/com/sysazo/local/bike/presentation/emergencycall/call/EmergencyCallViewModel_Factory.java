package com.sysazo.local.bike.presentation.emergencycall.call;

import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase;
import com.sysazo.local.bike.usecase.EmergencyCallUseCase;

import nw.d_2;

public final class EmergencyCallViewModel_Factory implements d_2 {
    private final d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;
    private final d_2<EmergencyCallInfoUseCase> infoUseCaseProvider;
    private final d_2<EmergencyCallUseCase> useCaseProvider;

    /**
     * Providers arrive in the order use case, info, button state, the same order newInstance and
     * the view model constructor expect. Swapping them would not compile, since the generic types
     * differ.
     */
    public EmergencyCallViewModel_Factory(d_2<EmergencyCallUseCase> useCaseProvider,
            d_2<EmergencyCallInfoUseCase> infoUseCaseProvider,
            d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.infoUseCaseProvider = infoUseCaseProvider;
        this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    }

    public static EmergencyCallViewModel_Factory create(d_2<EmergencyCallUseCase> useCaseProvider,
            d_2<EmergencyCallInfoUseCase> infoUseCaseProvider,
            d_2<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        return new EmergencyCallViewModel_Factory(useCaseProvider, infoUseCaseProvider, buttonStateUseCaseProvider);
    }

    public static EmergencyCallViewModel newInstance(EmergencyCallUseCase emergencyCallUseCase, EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallButtonStateUseCase emergencyCallButtonStateUseCase) {
        return new EmergencyCallViewModel(emergencyCallUseCase, emergencyCallInfoUseCase, emergencyCallButtonStateUseCase);
    }

    @Override // nw.d_2
    public EmergencyCallViewModel get() {
        // Each call asks every provider again and builds a new view model. Whether the use cases
        // are shared between view models depends on the providers' own scope.
        return newInstance(this.useCaseProvider.get(), this.infoUseCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }
}
