// Stand-in for the helmet HUD device's state protocol (a device, not rebuilt): the HUD's battery level as it reports it.
package hudstatus;

public final class BatteryStatus {
    public final int level;

    public BatteryStatus(int level) {
        this.level = level;
    }
}
