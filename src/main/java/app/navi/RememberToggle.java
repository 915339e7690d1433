package app.navi;

public final class RememberToggle {
    /**
     * Calls T with value, then K with key, then y with owner, and returns y's result.
     */
    public static boolean rememberToggle(androidx.compose.runtime.b_2 composer, boolean value, int key, final RideModeComponents owner) {
        composer.T(value);
        composer.K(key);
        boolean changed = composer.y(owner);
        return changed;
    }
}
