// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): turn-by-turn direction codes, named for logs.
package navinfo;

public final class TurnDirection {
    private TurnDirection() {
    }

    public static String nameOf(int direction) {
        return String.valueOf(direction);
    }
}
