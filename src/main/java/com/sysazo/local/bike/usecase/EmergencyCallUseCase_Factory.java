/*
 * Dagger factory that builds an EmergencyCallUseCase from six providers: the call, recent-log,
 * call-info, location and history repositories, plus the garage use case. The providers are
 * captured at construction. Each get resolves all six and passes them to newInstance, which
 * invokes the constructor, so no instance is reused between calls.
 */
package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository;
import com.sysazo.local.bike.infra.EmergencyCallRepository;
import com.sysazo.local.bike.infra.EmergencyHistoryRepository;
import com.sysazo.local.bike.infra.EmergencyLocationRepository;
import com.sysazo.local.bike.infra.RecentLogRepository;

import dagger.internal.Provider;

public final class EmergencyCallUseCase_Factory implements Provider {
    /**
     * repositoryProvider supplies the EmergencyCallRepository, the first constructor argument; the
     * other repository providers name their kind.
     */
    private final Provider<EmergencyCallRepository> repositoryProvider;
    private final Provider<RecentLogRepository> recentLogRepositoryProvider;
    private final Provider<EmergencyCallInfoRepository> infoRepositoryProvider;
    private final Provider<GarageUseCase> garageUseCaseProvider;
    private final Provider<EmergencyLocationRepository> locationRepositoryProvider;
    private final Provider<EmergencyHistoryRepository> historyRepositoryProvider;

    @Override
    public EmergencyCallUseCase get() {
        // Arguments resolve left to right, call repository first and history repository last. An
        // exception from any provider aborts get before later providers run.
        return newInstance(this.repositoryProvider.get(), this.recentLogRepositoryProvider.get(), this.infoRepositoryProvider.get(), this.garageUseCaseProvider.get(), this.locationRepositoryProvider.get(), this.historyRepositoryProvider.get());
    }

    /**
     * The parameter types all differ, so a reordered call fails to compile.
     */
    public EmergencyCallUseCase_Factory(Provider<EmergencyCallRepository> repositoryProvider, Provider<RecentLogRepository> recentLogRepositoryProvider, Provider<EmergencyCallInfoRepository> infoRepositoryProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyLocationRepository> locationRepositoryProvider, Provider<EmergencyHistoryRepository> historyRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.recentLogRepositoryProvider = recentLogRepositoryProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    public static EmergencyCallUseCase_Factory create(Provider<EmergencyCallRepository> repositoryProvider, Provider<RecentLogRepository> recentLogRepositoryProvider, Provider<EmergencyCallInfoRepository> infoRepositoryProvider, Provider<GarageUseCase> garageUseCaseProvider, Provider<EmergencyLocationRepository> locationRepositoryProvider, Provider<EmergencyHistoryRepository> historyRepositoryProvider) {
        return new EmergencyCallUseCase_Factory(repositoryProvider, recentLogRepositoryProvider, infoRepositoryProvider, garageUseCaseProvider, locationRepositoryProvider, historyRepositoryProvider);
    }

    /**
     * Same order as get, forwarded unchanged to the EmergencyCallUseCase constructor.
     */
    public static EmergencyCallUseCase newInstance(EmergencyCallRepository repository, RecentLogRepository recentLogRepository, EmergencyCallInfoRepository infoRepository, GarageUseCase garageUseCase, EmergencyLocationRepository locationRepository, EmergencyHistoryRepository historyRepository) {
        return new EmergencyCallUseCase(repository, recentLogRepository, infoRepository, garageUseCase, locationRepository, historyRepository);
    }
}
