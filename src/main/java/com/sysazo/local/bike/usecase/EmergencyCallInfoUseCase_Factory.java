package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository;

import nw.d_2;

/**
 * Each get call resolves both providers and returns a new EmergencyCallInfoUseCase.
 */
public final class EmergencyCallInfoUseCase_Factory implements d_2 {
    private final d_2<EmergencyCallInfoRepository> repositoryProvider;
    private final d_2<GarageUseCase> garageUseCaseProvider;

    @Override
    public EmergencyCallInfoUseCase get() {
        return newInstance(this.repositoryProvider.get(), this.garageUseCaseProvider.get());
    }

    public EmergencyCallInfoUseCase_Factory(d_2<EmergencyCallInfoRepository> repositoryProvider, d_2<GarageUseCase> garageUseCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
    }

    public static EmergencyCallInfoUseCase_Factory create(d_2<EmergencyCallInfoRepository> repositoryProvider, d_2<GarageUseCase> garageUseCaseProvider) {
        return new EmergencyCallInfoUseCase_Factory(repositoryProvider, garageUseCaseProvider);
    }

    /**
     * Builds the use case directly from a ready repository and garage use case.
     */
    public static EmergencyCallInfoUseCase newInstance(EmergencyCallInfoRepository repository, GarageUseCase garageUseCase) {
        return new EmergencyCallInfoUseCase(repository, garageUseCase);
    }
}
