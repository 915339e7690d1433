// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): the traffic jam level ahead.
package navinfo;

public final class TrafficInfo {
    public final int level;

    public TrafficInfo(int level) {
        this.level = level;
    }
}
