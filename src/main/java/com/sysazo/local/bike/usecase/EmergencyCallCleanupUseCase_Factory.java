/*
 * Dagger factory that builds an EmergencyCallCleanupUseCase from a recent-log repository provider
 * and six use-case providers, including the button-state use case. create and the constructor only
 * store the providers. get resolves each one once per call, in argument order, and hands the
 * values to newInstance, which calls the constructor, so every get yields a fresh use case.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.RecentLogRepository;

import dagger.internal.Provider;

public final class EmergencyCallCleanupUseCase_Factory implements Provider {
    /**
     * All seven providers are final, are set once by the constructor, and are read only in get.
     */
    private final Provider<RecentLogRepository> recentLogRepositoryProvider;
    private final Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider;
    private final Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider;
    private final Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider;
    private final Provider<GarageUseCase> garageUseCaseProvider;
    private final Provider<MemberUseCase> memberUseCaseProvider;
    private final Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider;

    @Override
    public EmergencyCallCleanupUseCase get() {
        // Resolution runs left to right, from the recent-log repository to the button-state use
        // case. A provider that throws stops get before the ones after it are resolved.
        return newInstance(this.recentLogRepositoryProvider.get(), this.emergencyCallInfoUseCaseProvider.get(), this.emergencyCallUseCaseProvider.get(), this.emergencyHistoryUseCaseProvider.get(), this.garageUseCaseProvider.get(), this.memberUseCaseProvider.get(), this.buttonStateUseCaseProvider.get());
    }

    /**
     * Every parameter has a distinct type, so mixing up two providers at a call site is a compile
     * error rather than a wrong wiring.
     */
    public EmergencyCallCleanupUseCase_Factory(Provider<RecentLogRepository> recentLogRepositoryProvider, Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider, Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<MemberUseCase> memberUseCaseProvider, Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        this.recentLogRepositoryProvider = recentLogRepositoryProvider;
        this.emergencyCallInfoUseCaseProvider = emergencyCallInfoUseCaseProvider;
        this.emergencyCallUseCaseProvider = emergencyCallUseCaseProvider;
        this.emergencyHistoryUseCaseProvider = emergencyHistoryUseCaseProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.memberUseCaseProvider = memberUseCaseProvider;
        this.buttonStateUseCaseProvider = buttonStateUseCaseProvider;
    }

    /**
     * Static counterpart of the constructor, with the same seven parameters in the same order.
     */
    public static EmergencyCallCleanupUseCase_Factory create(Provider<RecentLogRepository> recentLogRepositoryProvider, Provider<EmergencyCallInfoUseCase> emergencyCallInfoUseCaseProvider, Provider<EmergencyCallUseCase> emergencyCallUseCaseProvider, Provider<EmergencyHistoryUseCase> emergencyHistoryUseCaseProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<MemberUseCase> memberUseCaseProvider, Provider<EmergencyCallButtonStateUseCase> buttonStateUseCaseProvider) {
        return new EmergencyCallCleanupUseCase_Factory(recentLogRepositoryProvider, emergencyCallInfoUseCaseProvider, emergencyCallUseCaseProvider, emergencyHistoryUseCaseProvider, garageUseCaseProvider, memberUseCaseProvider, buttonStateUseCaseProvider);
    }

    /**
     * Direct construction from resolved values; the parameter order mirrors the
     * EmergencyCallCleanupUseCase constructor.
     */
    public static EmergencyCallCleanupUseCase newInstance(RecentLogRepository recentLogRepository, EmergencyCallInfoUseCase emergencyCallInfoUseCase, EmergencyCallUseCase emergencyCallUseCase, EmergencyHistoryUseCase emergencyHistoryUseCase, GarageUseCase garageUseCase, MemberUseCase memberUseCase, EmergencyCallButtonStateUseCase buttonStateUseCase) {
        return new EmergencyCallCleanupUseCase(recentLogRepository, emergencyCallInfoUseCase, emergencyCallUseCase, emergencyHistoryUseCase, garageUseCase, memberUseCase, buttonStateUseCase);
    }
}
