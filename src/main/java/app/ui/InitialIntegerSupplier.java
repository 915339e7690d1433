package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a new int state holder initialised to {@link Integer#MIN_VALUE}.
 */
public final class InitialIntegerSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Integer.MIN_VALUE (-2147483648) starts the holder below every other int value.
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(Integer.MIN_VALUE);
    }
}
