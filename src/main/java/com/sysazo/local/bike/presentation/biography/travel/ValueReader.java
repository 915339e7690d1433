package com.sysazo.local.bike.presentation.biography.travel;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.Composer;

/**
 * Static helper only. It keeps no state between calls.
 */
public final class ValueReader {
    // Resolves a value for the given id through the composer, converts it, then passes the flag back to the composer.
    public static long readValue(int id, Composer composer, Density converter, boolean flag) {
        long value = converter.o(c3.d_2.a(composer, id));
        composer.T(flag);
        return value;
    }
}
