package app.carlocation;

import com.sysazo.components.jaltator.GpsLogRequest;
import com.sysazo.components.jaltator.JaltaTor;
import com.sysazo.components.jaltator.LogConfig;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import app.jaltator.GpsLogWriter;
import settings.DefaultStarterSetting;
import settings.PollingSetting;
import settings.SettingStore;

/**
 * The navigation service's GPS log handler: holds the log's starter setting (DefaultStarterSetting)
 * and polling setting (PollingSetting), the app state the log is written in, and the log writer.
 * GpsLogStartAction starts it and GpsStopAction stops it; it stays enabled until it is released.
 */
public final class GpsLogController implements SettingStore {

    public final String name;

    public final JaltaTor.Vehicle vehicle;

    /** True from GpsLogStartAction until stop. */
    public boolean running;

    /** A log request waiting for logging to start; dropped when it starts. */
    public GpsLogRequest pendingRequest;

    /** The request headers of the library's web API, for the log's uploads. */
    public HeaderProvider headerProvider;

    /** Foreground or background, as NavigationController.setLogPhase last set it. */
    public LogConfig.LogMode appState = LogConfig.LogMode.FOREGROUND;

    public final GpsLogWriter writer = new GpsLogWriter(this);

    public DefaultStarterSetting starterSetting = new DefaultStarterSetting();

    public PollingSetting dynamicSetting = new PollingSetting();

    private boolean released;

    public GpsLogController(String name, JaltaTor.Vehicle vehicle) {
        this.name = name;
        this.vehicle = vehicle;
    }

    public boolean isEnabled() {
        return !released;
    }

    /** Whether a log is running, so the writer follows app state changes. */
    public boolean isLogging() {
        return running;
    }

    /** Stops the running log and its writer. */
    public void stop() {
        running = false;
        writer.enabled = false;
        writer.stopWriting();
    }

    /** Stops the log; the controller is disabled from then on. */
    public void release() {
        stop();
        pendingRequest = null;
        released = true;
    }

    @Override
    public void setDynamicSetting(AbsLibraDynamicSetting setting) {
        this.dynamicSetting = new PollingSetting((PollingSetting) setting);
    }

    @Override
    public AbsLibraDynamicSetting getDynamicSetting() {
        return new PollingSetting(dynamicSetting);
    }

    @Override
    public void setStarterSetting(AbsLibraStarterSetting setting) {
        this.starterSetting = (DefaultStarterSetting) setting;
    }

    @Override
    public AbsLibraStarterSetting getStarterSetting() {
        return starterSetting;
    }
}
