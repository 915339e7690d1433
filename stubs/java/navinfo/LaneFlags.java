// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): the recommended lanes, one bit a lane.
package navinfo;

public final class LaneFlags {
    private final int bits;

    public LaneFlags(int bits) {
        this.bits = bits;
    }

    public int value() {
        return bits;
    }
}
