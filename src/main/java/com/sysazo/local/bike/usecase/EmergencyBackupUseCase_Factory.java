/*
 * Dagger factory for EmergencyBackupUseCase. create stores three providers, and each get resolves
 * them and passes the values to newInstance, so every get builds a new use case.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyBackupRepository;
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository;

import dagger.internal.Provider;

public final class EmergencyBackupUseCase_Factory implements Provider {
    private final Provider<EmergencyBackupRepository> backupRepositoryProvider;
    private final Provider<GarageUseCase> garageUseCaseProvider;
    private final Provider<EmergencyCallInfoRepository> infoRepositoryProvider;

    @Override
    public EmergencyBackupUseCase get() {
        // Arguments resolve left to right: backup repository, garage use case, then info
        // repository. If one provider throws, the later ones are not called.
        return newInstance(this.backupRepositoryProvider.get(), this.garageUseCaseProvider.get(), this.infoRepositoryProvider.get());
    }

    public EmergencyBackupUseCase_Factory(Provider<EmergencyBackupRepository> backupRepositoryProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyCallInfoRepository> infoRepositoryProvider) {
        this.backupRepositoryProvider = backupRepositoryProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
    }

    public static EmergencyBackupUseCase_Factory create(Provider<EmergencyBackupRepository> backupRepositoryProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyCallInfoRepository> infoRepositoryProvider) {
        return new EmergencyBackupUseCase_Factory(backupRepositoryProvider, garageUseCaseProvider, infoRepositoryProvider);
    }

    /**
     * Takes already-resolved dependencies and calls the constructor directly, in the same order
     * get uses.
     */
    public static EmergencyBackupUseCase newInstance(EmergencyBackupRepository backupRepository, GarageUseCase garageUseCase, EmergencyCallInfoRepository infoRepository) {
        return new EmergencyBackupUseCase(backupRepository, garageUseCase, infoRepository);
    }
}
