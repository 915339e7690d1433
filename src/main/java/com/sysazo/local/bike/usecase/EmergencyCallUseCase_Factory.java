package com.sysazo.local.bike.usecase;

import com.sysazo.local.bike.infra.EmergencyCallInfoRepository;
import com.sysazo.local.bike.infra.EmergencyCallRepository;
import com.sysazo.local.bike.infra.EmergencyHistoryRepository;
import com.sysazo.local.bike.infra.EmergencyLocationRepository;
import com.sysazo.local.bike.infra.RecentLogRepository;

import nw.d_2;

/**
 * Each get call resolves all six providers and returns a new EmergencyCallUseCase.
 */
public final class EmergencyCallUseCase_Factory implements d_2 {
    private final d_2<EmergencyCallRepository> repositoryProvider;
    private final d_2<RecentLogRepository> recentLogRepositoryProvider;
    private final d_2<EmergencyCallInfoRepository> infoRepositoryProvider;
    private final d_2<GarageUseCase> garageUseCaseProvider;
    private final d_2<EmergencyLocationRepository> locationRepositoryProvider;
    private final d_2<EmergencyHistoryRepository> historyRepositoryProvider;

    @Override
    public EmergencyCallUseCase get() {
        // Argument order follows the EmergencyCallUseCase constructor. The six types differ, so a
        // swapped argument fails to compile.
        return newInstance(this.repositoryProvider.get(), this.recentLogRepositoryProvider.get(), this.infoRepositoryProvider.get(), this.garageUseCaseProvider.get(), this.locationRepositoryProvider.get(), this.historyRepositoryProvider.get());
    }

    public EmergencyCallUseCase_Factory(d_2<EmergencyCallRepository> repositoryProvider, d_2<RecentLogRepository> recentLogRepositoryProvider, d_2<EmergencyCallInfoRepository> infoRepositoryProvider, d_2<GarageUseCase> garageUseCaseProvider, d_2<EmergencyLocationRepository> locationRepositoryProvider, d_2<EmergencyHistoryRepository> historyRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.recentLogRepositoryProvider = recentLogRepositoryProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.garageUseCaseProvider = garageUseCaseProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    /**
     * create only stores the providers. No repository is resolved until get is called.
     */
    public static EmergencyCallUseCase_Factory create(d_2<EmergencyCallRepository> repositoryProvider, d_2<RecentLogRepository> recentLogRepositoryProvider, d_2<EmergencyCallInfoRepository> infoRepositoryProvider, d_2<GarageUseCase> garageUseCaseProvider, d_2<EmergencyLocationRepository> locationRepositoryProvider, d_2<EmergencyHistoryRepository> historyRepositoryProvider) {
        return new EmergencyCallUseCase_Factory(repositoryProvider, recentLogRepositoryProvider, infoRepositoryProvider, garageUseCaseProvider, locationRepositoryProvider, historyRepositoryProvider);
    }

    /**
     * Builds the use case directly from ready instances, bypassing the providers.
     */
    public static EmergencyCallUseCase newInstance(EmergencyCallRepository repository, RecentLogRepository recentLogRepository, EmergencyCallInfoRepository infoRepository, GarageUseCase garageUseCase, EmergencyLocationRepository locationRepository, EmergencyHistoryRepository historyRepository) {
        return new EmergencyCallUseCase(repository, recentLogRepository, infoRepository, garageUseCase, locationRepository, historyRepository);
    }
}
