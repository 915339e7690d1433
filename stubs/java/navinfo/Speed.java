// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): a speed in km/h; 1023 means unknown.
package navinfo;

public final class Speed {
    public final int kph;

    public Speed(int kph) {
        this.kph = kph;
    }
}
