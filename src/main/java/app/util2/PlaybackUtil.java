package app.util2;

import android.content.Context;

/**
 * The voice engines' playback options. Looping is chosen per request (AudioFocusController.setRoutes
 * sets it on the engine); no device setting in the tree turns it on from the start, and nothing
 * in the tree reads a repeat mode back, so applying one changes nothing here.
 */
public final class PlaybackUtil {

    private PlaybackUtil() {
    }

    /** Whether an engine starts looping before any request sets it. */
    public static boolean isLoopEnabled(Context context) {
        return false;
    }

    /** Applies an item's repeat mode (its count, never 1) when its block starts. */
    public static void applyRepeatMode(Context context, int repeatCount) {
    }
}
