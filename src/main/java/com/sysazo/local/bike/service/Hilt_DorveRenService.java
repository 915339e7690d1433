/*
 * Base service that lazily creates a Hilt ServiceComponentManager for itself. On the first
 * onCreate it has the generated component inject the concrete DorveRenService, then lets the
 * platform lifecycle continue.
 */
package com.sysazo.local.bike.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.dorveren.DorveRenListener;

public abstract class Hilt_DorveRenService extends Service implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final ServiceComponentManager getComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock lets only one of two racing threads create it.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component;
    }

    public ServiceComponentManager componentManager() {
        return getComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject dependencies only once, before the service starts
        if (!this.injected) {
            // The flag is set before the injection call, so later calls skip it. The cast requires
            // this object to actually be a DorveRenService.
            this.injected = true;
            ((DorveRenListener) generatedComponent()).onDorveRen((DorveRenService) this);
        }
        super.onCreate();
    }
}
