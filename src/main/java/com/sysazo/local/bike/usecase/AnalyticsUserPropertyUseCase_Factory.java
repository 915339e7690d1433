package com.sysazo.local.bike.usecase;

import android.content.Context;

import com.sysazo.local.bike.infra.LanraZoHistoryRepository;
import com.sysazo.local.bike.infra.database.garage.GarageDao;

import app.offlinedata.OfflineDataDownloadManager;

import app.settings.AppPrefs;
import app.settings.AuthPrefs;
import app.settings.LastLocationPrefs;
import app.settings.MapSettingsStore;
import app.settings.NaviPrefs;
import app.settings.RoutePrefs;
import app.settings.DorveRenPrefs;

import nw.d_2;

/**
 * Every get call asks all twelve providers and builds a new AnalyticsUserPropertyUseCase. Any
 * reuse of instances depends on the providers themselves, not on this factory.
 */
public final class AnalyticsUserPropertyUseCase_Factory implements d_2 {
    private final d_2<Context> contextProvider;
    private final d_2<AuthPrefs> authenticationPrefProvider;
    private final d_2<RoutePrefs> routeSettingPrefProvider;
    private final d_2<MapSettingsStore> mapSettingPrefProvider;
    private final d_2<NaviPrefs> navigationSettingPrefProvider;
    private final d_2<AppPrefs> applicationSettingPrefProvider;
    private final d_2<DorveRenPrefs> dorveRenPrefProvider;
    private final d_2<LastLocationPrefs> lastLocationDataPrefProvider;
    private final d_2<GarageDao> garageDaoProvider;
    private final d_2<OfflineDataDownloadManager> offlineDataUseCaseProvider;
    private final d_2<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider;
    private final d_2<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider;

    @Override
    public AnalyticsUserPropertyUseCase get() {
        // Arguments are passed in constructor order. All twelve types differ, so a misplaced
        // argument fails to compile instead of silently swapping dependencies.
        return newInstance(this.contextProvider.get(), this.authenticationPrefProvider.get(), this.routeSettingPrefProvider.get(), this.mapSettingPrefProvider.get(), this.navigationSettingPrefProvider.get(), this.applicationSettingPrefProvider.get(), this.dorveRenPrefProvider.get(), this.lastLocationDataPrefProvider.get(), this.garageDaoProvider.get(), this.offlineDataUseCaseProvider.get(), this.lanraZoHistoryRepositoryProvider.get(), this.vehicleDeviceStateHolderProvider.get());
    }

    public AnalyticsUserPropertyUseCase_Factory(d_2<Context> contextProvider, d_2<AuthPrefs> authenticationPrefProvider, d_2<RoutePrefs> routeSettingPrefProvider, d_2<MapSettingsStore> mapSettingsStoreProvider, d_2<NaviPrefs> navigationSettingPrefProvider, d_2<AppPrefs> applicationSettingPrefProvider, d_2<DorveRenPrefs> dorveRenPrefProvider, d_2<LastLocationPrefs> lastLocationDataPrefProvider, d_2<GarageDao> garageDaoProvider, d_2<OfflineDataDownloadManager> offlineDataUseCaseProvider, d_2<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider, d_2<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider) {
        this.contextProvider = contextProvider;
        this.authenticationPrefProvider = authenticationPrefProvider;
        this.routeSettingPrefProvider = routeSettingPrefProvider;
        // The parameter and field names differ, but both hold the same MapSettingsStore provider.
        this.mapSettingPrefProvider = mapSettingsStoreProvider;
        this.navigationSettingPrefProvider = navigationSettingPrefProvider;
        this.applicationSettingPrefProvider = applicationSettingPrefProvider;
        this.dorveRenPrefProvider = dorveRenPrefProvider;
        this.lastLocationDataPrefProvider = lastLocationDataPrefProvider;
        this.garageDaoProvider = garageDaoProvider;
        this.offlineDataUseCaseProvider = offlineDataUseCaseProvider;
        this.lanraZoHistoryRepositoryProvider = lanraZoHistoryRepositoryProvider;
        this.vehicleDeviceStateHolderProvider = vehicleDeviceStateHolderProvider;
    }

    /**
     * create only stores the providers. No dependency is resolved until get is called.
     */
    public static AnalyticsUserPropertyUseCase_Factory create(d_2<Context> contextProvider, d_2<AuthPrefs> authenticationPrefProvider, d_2<RoutePrefs> routeSettingPrefProvider, d_2<MapSettingsStore> mapSettingsStoreProvider, d_2<NaviPrefs> navigationSettingPrefProvider, d_2<AppPrefs> applicationSettingPrefProvider, d_2<DorveRenPrefs> dorveRenPrefProvider, d_2<LastLocationPrefs> lastLocationDataPrefProvider, d_2<GarageDao> garageDaoProvider, d_2<OfflineDataDownloadManager> offlineDataUseCaseProvider, d_2<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider, d_2<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider) {
        return new AnalyticsUserPropertyUseCase_Factory(contextProvider, authenticationPrefProvider, routeSettingPrefProvider, mapSettingsStoreProvider, navigationSettingPrefProvider, applicationSettingPrefProvider, dorveRenPrefProvider, lastLocationDataPrefProvider, garageDaoProvider, offlineDataUseCaseProvider, lanraZoHistoryRepositoryProvider, vehicleDeviceStateHolderProvider);
    }

    /**
     * Builds the use case from ready instances without going through the providers, so the caller
     * decides where each dependency comes from.
     */
    public static AnalyticsUserPropertyUseCase newInstance(Context context, AuthPrefs authenticationPref, RoutePrefs routeSettingPref, MapSettingsStore mapSettingPref, NaviPrefs navigationSettingPref, AppPrefs applicationSettingPref, DorveRenPrefs dorveRenPref, LastLocationPrefs lastLocationDataPref, GarageDao garageDao, OfflineDataDownloadManager offlineDataUseCase, LanraZoHistoryRepository lanraZoHistoryRepository, VehicleDeviceStateHolder vehicleDeviceStateHolder) {
        return new AnalyticsUserPropertyUseCase(context, authenticationPref, routeSettingPref, mapSettingPref, navigationSettingPref, applicationSettingPref, dorveRenPref, lastLocationDataPref, garageDao, offlineDataUseCase, lanraZoHistoryRepository, vehicleDeviceStateHolder);
    }
}
