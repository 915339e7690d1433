/*
 * Dagger factory that builds an AnalyticsUserPropertyUseCase from twelve providers covering
 * context, several preference stores, the garage DAO, the offline download manager, the history
 * repository and the vehicle state holder. The static create and the constructor only store the
 * providers. Each get resolves every provider and passes the values, in a fixed order, to
 * newInstance, which calls the use-case constructor directly. Every get therefore returns a newly
 * constructed use case, because this factory caches nothing itself.
 */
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

import dagger.internal.Provider;

public final class AnalyticsUserPropertyUseCase_Factory implements Provider {
    /**
     * Providers are stored, not resolved, at construction, so no dependency is fetched until get
     * runs, and each get asks every provider again.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AuthPrefs> authenticationPrefProvider;
    private final Provider<RoutePrefs> routeSettingPrefProvider;
    /**
     * This field is filled from the constructor parameter mapSettingsStoreProvider; both names
     * refer to the same MapSettingsStore provider.
     */
    private final Provider<MapSettingsStore> mapSettingPrefProvider;
    private final Provider<NaviPrefs> navigationSettingPrefProvider;
    private final Provider<AppPrefs> applicationSettingPrefProvider;
    private final Provider<DorveRenPrefs> dorveRenPrefProvider;
    private final Provider<LastLocationPrefs> lastLocationDataPrefProvider;
    private final Provider<GarageDao> garageDaoProvider;
    private final Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider;
    private final Provider<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider;
    private final Provider<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider;

    @Override
    public AnalyticsUserPropertyUseCase get() {
        // Java evaluates these arguments left to right, from context to vehicle state holder. If
        // one provider throws, the providers after it are not asked and no use case is built.
        return newInstance(this.contextProvider.get(), this.authenticationPrefProvider.get(), this.routeSettingPrefProvider.get(), this.mapSettingPrefProvider.get(), this.navigationSettingPrefProvider.get(), this.applicationSettingPrefProvider.get(), this.dorveRenPrefProvider.get(), this.lastLocationDataPrefProvider.get(), this.garageDaoProvider.get(), this.offlineDataUseCaseProvider.get(), this.lanraZoHistoryRepositoryProvider.get(), this.vehicleDeviceStateHolderProvider.get());
    }

    /**
     * Every parameter has a distinct type, so passing providers in the wrong order at a call site
     * fails to compile instead of silently swapping dependencies.
     */
    public AnalyticsUserPropertyUseCase_Factory(Provider<Context> contextProvider, Provider<AuthPrefs> authenticationPrefProvider, Provider<RoutePrefs> routeSettingPrefProvider, Provider<MapSettingsStore> mapSettingsStoreProvider, Provider<NaviPrefs> navigationSettingPrefProvider, Provider<AppPrefs> applicationSettingPrefProvider, Provider<DorveRenPrefs> dorveRenPrefProvider, Provider<LastLocationPrefs> lastLocationDataPrefProvider, Provider<GarageDao> garageDaoProvider, Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider, Provider<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider, Provider<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider) {
        this.contextProvider = contextProvider;
        this.authenticationPrefProvider = authenticationPrefProvider;
        this.routeSettingPrefProvider = routeSettingPrefProvider;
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
     * Static entry point equivalent to the constructor; it forwards the same twelve providers in
     * the same order.
     */
    public static AnalyticsUserPropertyUseCase_Factory create(Provider<Context> contextProvider, Provider<AuthPrefs> authenticationPrefProvider, Provider<RoutePrefs> routeSettingPrefProvider, Provider<MapSettingsStore> mapSettingsStoreProvider, Provider<NaviPrefs> navigationSettingPrefProvider, Provider<AppPrefs> applicationSettingPrefProvider, Provider<DorveRenPrefs> dorveRenPrefProvider, Provider<LastLocationPrefs> lastLocationDataPrefProvider, Provider<GarageDao> garageDaoProvider, Provider<OfflineDataDownloadManager> offlineDataUseCaseProvider, Provider<LanraZoHistoryRepository> lanraZoHistoryRepositoryProvider, Provider<VehicleDeviceStateHolder> vehicleDeviceStateHolderProvider) {
        return new AnalyticsUserPropertyUseCase_Factory(contextProvider, authenticationPrefProvider, routeSettingPrefProvider, mapSettingsStoreProvider, navigationSettingPrefProvider, applicationSettingPrefProvider, dorveRenPrefProvider, lastLocationDataPrefProvider, garageDaoProvider, offlineDataUseCaseProvider, lanraZoHistoryRepositoryProvider, vehicleDeviceStateHolderProvider);
    }

    /**
     * Builds the use case from already-resolved values, bypassing the providers. The parameter
     * order matches the AnalyticsUserPropertyUseCase constructor one to one.
     */
    public static AnalyticsUserPropertyUseCase newInstance(Context context, AuthPrefs authenticationPref, RoutePrefs routeSettingPref, MapSettingsStore mapSettingPref, NaviPrefs navigationSettingPref, AppPrefs applicationSettingPref, DorveRenPrefs dorveRenPref, LastLocationPrefs lastLocationDataPref, GarageDao garageDao, OfflineDataDownloadManager offlineDataUseCase, LanraZoHistoryRepository lanraZoHistoryRepository, VehicleDeviceStateHolder vehicleDeviceStateHolder) {
        return new AnalyticsUserPropertyUseCase(context, authenticationPref, routeSettingPref, mapSettingPref, navigationSettingPref, applicationSettingPref, dorveRenPref, lastLocationDataPref, garageDao, offlineDataUseCase, lanraZoHistoryRepository, vehicleDeviceStateHolder);
    }
}
