/*
 * Hilt application base for the bike app: it owns the application component manager and injects
 * the application once, before the inherited onCreate runs.
 */
package com.sysazo.local.bike;

import com.sysazo.navi.NaviApplication;

import app.di.AppComponent;
import app.di.AppInitializer;
import app.module.HiltApplicationHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BikeApplication extends NaviApplication
        implements GeneratedComponentManager<Object> {

    /**
     * Guards onCreate so injection happens only on the first call.
     */
    public boolean injected = false;
    public final ApplicationComponentManager generatedComponentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                // The application component: it injects the application's @Inject members.
                @Override
                public Object get() {
                    // Builds the application component around a holder of this application
                    // instance.
                    return new AppComponent(new HiltApplicationHolder(Hilt_BikeApplication.this));
                }
            });

    public ApplicationComponentManager componentManager() {
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so the inherited startup already sees the injected
        // members.
        if (!injected) {
            injected = true;
            ((AppInitializer) generatedComponentManager.generatedComponent())
                    .initialize((BikeApplication) this);
        }
        super.onCreate();
    }
}
