package com.sysazo.local.bike;

import com.sysazo.navi.NaviApplication;

import app.di.AppInitializer;

import componentmanager.AppComponentManager;

import component.GeneratedComponentProvider;

public abstract class Hilt_BikeApplication extends NaviApplication
        implements GeneratedComponentProvider {

    public boolean injected = false;
    public final AppComponentManager generatedComponentManager =
            new AppComponentManager(new Object() {
            });

    public GeneratedComponentProvider componentManager() {
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The guard makes initialize() run only once per instance. It runs before
        // super.onCreate(), so injected members are set when the base class starts.
        if (!injected) {
            injected = true;
            ((AppInitializer) generatedComponentManager.generatedComponent())
                    .initialize((BikeApplication) this);
        }
        super.onCreate();
    }
}
