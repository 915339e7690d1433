/*
 * Dagger factory that builds an EmergencyCallInfoUseCase from a call-info repository provider and
 * a garage use-case provider. get resolves both on each call and constructs a new instance.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository;

import dagger.internal.Provider;

public final class EmergencyCallInfoUseCase_Factory implements Provider {
    private final Provider<EmergencyCallInfoRepository> repositoryProvider;
    private final Provider<GarageUseCase> garageUseCaseProvider;

    @Override
    public EmergencyCallInfoUseCase get() {
        // The repository resolves before the garage use case. A failure in either propagates, and
        // no instance is created.
        return newInstance(this.repositoryProvider.get(), this.garageUseCaseProvider.get());
    }

    public EmergencyCallInfoUseCase_Factory(Provider<EmergencyCallInfoRepository> repositoryProvider, Provider<GarageUseCase> garageUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
    }

    public static EmergencyCallInfoUseCase_Factory create(Provider<EmergencyCallInfoRepository> repositoryProvider, Provider<GarageUseCase> garageUseCaseProvider) {
        return new EmergencyCallInfoUseCase_Factory(repositoryProvider, garageUseCaseProvider);
    }

    public static EmergencyCallInfoUseCase newInstance(EmergencyCallInfoRepository repository, GarageUseCase garageUseCase) {
        return new EmergencyCallInfoUseCase(repository, garageUseCase);
    }
}
