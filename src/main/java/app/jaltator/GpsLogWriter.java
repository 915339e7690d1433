// The GPS-log library's log writer, written from its callers (the library's source is not in the tree).
// Only the members the app calls: it keeps whether writing is allowed, whether it runs and in which app
// state; it records no positions.
package app.jaltator;

import app.carlocation.GpsLogController;
import com.sysazo.components.jaltator.LogConfig;

public final class GpsLogWriter {

    /** The controller whose app state a new writing run takes. */
    private final GpsLogController owner;

    /** Whether writing is allowed; GpsLogStartAction sets it before it starts writing. */
    public boolean enabled;

    /** The app state (foreground or background) the running log is written in. */
    public LogConfig.LogMode logMode = LogConfig.LogMode.FOREGROUND;

    private boolean writing;

    public GpsLogWriter(GpsLogController owner) {
        this.owner = owner;
    }

    public boolean isWriting() {
        return writing;
    }

    /** Starts writing in the controller's current app state. */
    public void startWriting() {
        logMode = owner.appState;
        writing = true;
    }

    public void stopWriting() {
        writing = false;
    }

    /** Takes over the app state of a running log. */
    public void update(LogConfig.LogMode mode) {
        logMode = mode;
    }
}
