/*
 * Holds one resource id constant for the sliding pane detail width.
 */
package navigation.res;

public final class SlidingPaneIds {
    public static final int sliding_pane_detail_pane_width = 0x7f0705ea;
}
