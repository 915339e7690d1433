package com.sysazo.local.bike.usecase;

import nw.d_2;

/**
 * The fields are declared after the methods. This is harmless, because the constructor assigns all
 * of them before get can be called.
 */
public final class EmergencyCallButtonStateUseCase_Factory implements d_2 {
    public EmergencyCallButtonStateUseCase_Factory(d_2<MemberUseCase> memberUseCaseProvider, d_2<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, d_2<EmergencyCallUseCase> emergencyCallUseCaseProvider) {
        this.memberUseCaseProvider = memberUseCaseProvider;
        this.emergencyCallInfoUseCaseProvider = emergencyCallInfoUseCaseProvider;
        this.emergencyCallUseCaseProvider = emergencyCallUseCaseProvider;
    }

    @Override
    public EmergencyCallButtonStateUseCase get() {
        // Each call resolves the three providers again and returns a new
        // EmergencyCallButtonStateUseCase.
        return newInstance(this.memberUseCaseProvider.get(), this.emergencyCallInfoUseCaseProvider.get(), this.emergencyCallUseCaseProvider.get());
    }

    public static EmergencyCallButtonStateUseCase_Factory create(d_2<MemberUseCase> memberUseCaseProvider, d_2<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, d_2<EmergencyCallUseCase> emergencyCallUseCaseProvider) {
        return new EmergencyCallButtonStateUseCase_Factory(memberUseCaseProvider, emergencyCallInfoUseCaseProvider, emergencyCallUseCaseProvider);
    }

    /**
     * Builds the use case directly from ready instances, bypassing the providers.
     */
    public static EmergencyCallButtonStateUseCase newInstance(MemberUseCase memberUseCase, EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallUseCase emergencyCallUseCase) {
        return new EmergencyCallButtonStateUseCase(memberUseCase, emergencyCallInfoUseCase, emergencyCallUseCase);
    }

    private final d_2<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider;

    private final d_2<EmergencyCallUseCase> emergencyCallUseCaseProvider;

    private final d_2<MemberUseCase> memberUseCaseProvider;
}
