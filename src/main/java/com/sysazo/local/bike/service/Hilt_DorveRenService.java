package com.sysazo.local.bike.service;

import android.app.Service;

import jw.g_2;

import mw.b_2;

import app.dorveren.DorveRenListener;

public abstract class Hilt_DorveRenService extends Service implements b_2 {
    public volatile g_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final g_2 getComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // component, and the lock ensures only one is ever created.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new g_2(this);
                }
            }
        }
        return this.component;
    }

    public b_2 componentManager() {
        return getComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject dependencies only once, before the service starts
        if (!this.injected) {
            this.injected = true;
            ((DorveRenListener) generatedComponent()).onDorveRen((DorveRenService) this);
        }
        // Injection is done before the base onCreate runs.
        super.onCreate();
    }
}
