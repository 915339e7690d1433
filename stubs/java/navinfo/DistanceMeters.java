// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): a distance in meters.
package navinfo;

public final class DistanceMeters {
    public final int meters;

    public DistanceMeters(int meters) {
        this.meters = meters;
    }

    public int value() {
        return meters;
    }
}
