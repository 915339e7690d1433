package hudsetting;

/**
 * The helmet HUD settings screen's brightness steps: a brightness level (1 to 5, stored in the HUD
 * settings) and the seek bar's position for it (0 to 4), and the group of levels that store as one.
 */
public final class RouteThresholds {

    /** The lowest brightness level; it sits at the seek bar's first position. */
    private static final int LOWEST_LEVEL = 1;

    private RouteThresholds() {
    }

    /** The seek bar position of a brightness level: level 1 is position 0, level 5 position 4. */
    public static int toProgress(int brightness) {
        return brightness - LOWEST_LEVEL;
    }

    /**
     * The group a brightness level belongs to; levels of one group store the same brightness.
     * Each of the five levels is a group of its own, as each is a step of the seek bar.
     */
    public static int toGroup(int brightness) {
        return toProgress(brightness);
    }
}
