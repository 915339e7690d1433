/*
 * No-op callback: invoke performs no work and only returns Unit.
 */
package app.bike.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmphasisHighIconAction implements Function0 {
    public EmphasisHighIconAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
