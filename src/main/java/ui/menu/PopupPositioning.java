package ui.menu;

public final class PopupPositioning {
    // Keeps the popup inside the window, moving it to the other side of the anchor when it does not fit
    public static final int computeOffset(int position, int size, int windowSize, boolean ltr) {
        // A popup at least as large as the window pins to the start: 0 in ltr, windowSize - size
        // in rtl.
        if (size >= windowSize) {
            return !ltr ? windowSize - size : 0;
        }
        if (ltr) {
            if ((windowSize - size) <= position) {
                // Example: window 400, size 100, position 350 gives 250.
                return (size > position) ? windowSize - size : position - size;
            }
        } else if (size <= position) {
            return position - size;
        } else if ((windowSize - size) <= position) {
            return 0;
        }
        return position;
    }
}
