/*
 * Calls the composer's T with the flag and then startReplaceGroup with the key, in that order, and
 * returns the composer's remembered value.
 */
package app.textinput;

import androidx.compose.runtime.Composer;

public final class ComposeStateUtil {
    public static Object rememberValue(Composer composer, boolean flag, int key) {
        composer.T(flag);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
