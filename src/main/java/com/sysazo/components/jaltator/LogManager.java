// The GPS-log library's log manager, written from its callers (the library's source is not in the tree).
// Only the members the app calls: it keeps the settings and the logging state; it records no positions.
package com.sysazo.components.jaltator;

import android.content.Context;

import logcore.UpdateSource;
import logcore.UpdateTrigger;

public class LogManager {
    private LogSettings settings = new LogSettings();
    private boolean logging;
    private boolean started;

    public LogManager(Context context) {
    }

    public LogSettings getSettings() {
        return settings;
    }

    public void updateSettings(LogSettings settings, UpdateSource source, int reason, UpdateTrigger trigger) {
        this.settings = settings;
    }

    public void setLoggingState(boolean logging, boolean stopped) {
        this.logging = logging;
    }

    public boolean isLogging() {
        return logging;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocationUpdates() {
        started = true;
    }

    public void stopLocationUpdates() {
        started = false;
    }

    public void processRequest(GpsLogRequest request) {
    }

    public void release() {
        logging = false;
        started = false;
    }
}
