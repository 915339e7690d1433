package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyHistoryRepository;

import nw.d_2;

/**
 * Each get call resolves the repository provider and returns a new EmergencyHistoryUseCase.
 */
public final class EmergencyHistoryUseCase_Factory implements d_2 {
    private final d_2<EmergencyHistoryRepository> repositoryProvider;

    @Override
    public EmergencyHistoryUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public EmergencyHistoryUseCase_Factory(d_2<EmergencyHistoryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static EmergencyHistoryUseCase_Factory create(d_2<EmergencyHistoryRepository> repositoryProvider) {
        return new EmergencyHistoryUseCase_Factory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a ready repository.
     */
    public static EmergencyHistoryUseCase newInstance(EmergencyHistoryRepository repository) {
        return new EmergencyHistoryUseCase(repository);
    }
}
