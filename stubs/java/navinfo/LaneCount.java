// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): the number of lanes; 0xFF means unknown.
package navinfo;

public final class LaneCount {
    private final int count;

    public LaneCount(int count) {
        this.count = count;
    }

    public int value() {
        return count;
    }
}
