package app.textinput;

import androidx.compose.runtime.b_2;

public final class ComposeStateUtil {
    /**
     * Calls T, K, then v on the composer, in that order, and returns v's result.
     */
    public static Object rememberValue(b_2 composer, boolean flag, int key) {
        composer.T(flag);
        composer.K(key);
        return composer.v();
    }
}
