/*
 * Dagger factory for EmergencyCallButtonStateUseCase, built from providers of the member,
 * emergency call info and emergency call use cases. Each get resolves all three and constructs a
 * new instance through newInstance.
 */
package com.sysazo.local.bike.usecase;

import dagger.internal.Provider;

public final class EmergencyCallButtonStateUseCase_Factory implements Provider {
    public EmergencyCallButtonStateUseCase_Factory(Provider<MemberUseCase> memberUseCaseProvider, Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider) {
        this.memberUseCaseProvider = memberUseCaseProvider;
        this.emergencyCallInfoUseCaseProvider = emergencyCallInfoUseCaseProvider;
        this.emergencyCallUseCaseProvider = emergencyCallUseCaseProvider;
    }

    @Override
    public EmergencyCallButtonStateUseCase get() {
        // Resolution follows the argument list: member, call info, then call use case. An
        // exception from any provider propagates out of get.
        return newInstance(this.memberUseCaseProvider.get(), this.emergencyCallInfoUseCaseProvider.get(), this.emergencyCallUseCaseProvider.get());
    }

    public static EmergencyCallButtonStateUseCase_Factory create(Provider<MemberUseCase> memberUseCaseProvider, Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider) {
        return new EmergencyCallButtonStateUseCase_Factory(memberUseCaseProvider, emergencyCallInfoUseCaseProvider, emergencyCallUseCaseProvider);
    }

    public static EmergencyCallButtonStateUseCase newInstance(MemberUseCase memberUseCase, EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallUseCase emergencyCallUseCase) {
        return new EmergencyCallButtonStateUseCase(memberUseCase, emergencyCallInfoUseCase, emergencyCallUseCase);
    }

    /**
     * The three providers are fixed at construction and never reassigned; they are resolved only
     * inside get.
     */
    private final Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider;

    private final Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider;

    private final Provider<MemberUseCase> memberUseCaseProvider;
}
