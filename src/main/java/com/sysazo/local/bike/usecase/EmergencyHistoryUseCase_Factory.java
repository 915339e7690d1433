/*
 * Dagger factory with a single dependency. Each get resolves the history repository provider and
 * wraps the result in a new EmergencyHistoryUseCase through newInstance.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyHistoryRepository;

import dagger.internal.Provider;

public final class EmergencyHistoryUseCase_Factory implements Provider {
    private final Provider<EmergencyHistoryRepository> repositoryProvider;

    @Override
    public EmergencyHistoryUseCase get() {
        // The provider is asked again on every call, so whether the repository is shared depends
        // on that provider, not on this factory.
        return newInstance(this.repositoryProvider.get());
    }

    public EmergencyHistoryUseCase_Factory(Provider<EmergencyHistoryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static EmergencyHistoryUseCase_Factory create(Provider<EmergencyHistoryRepository> repositoryProvider) {
        return new EmergencyHistoryUseCase_Factory(repositoryProvider);
    }

    public static EmergencyHistoryUseCase newInstance(EmergencyHistoryRepository repository) {
        return new EmergencyHistoryUseCase(repository);
    }
}
