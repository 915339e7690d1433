/*
 * Passes value to composer.T, opens a replace group under key that the caller must end, and
 * returns composer.changed(owner).
 */
package app.navi;

public final class RememberToggle {
    public static boolean rememberToggle(androidx.compose.runtime.Composer composer, boolean value, int key, final RideModeComponents owner) {
        composer.T(value);
        composer.startReplaceGroup(key);
        boolean changed = composer.changed(owner);
        return changed;
    }
}
