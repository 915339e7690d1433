/*
 * Owns one Bundle, created empty per instance; the reference is fixed but its contents are
 * mutable.
 */
package app.pelreza;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle = new Bundle();
}
