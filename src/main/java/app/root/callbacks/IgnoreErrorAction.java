/*
 * Kotlin one-argument function that casts its argument to Throwable and returns Unit without
 * acting on it, whatever the kind value.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreErrorAction implements Function1 {
    public final int kind;

    public IgnoreErrorAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here.
        Throwable error = (Throwable) obj;
        switch (kind) {
            case 0:
                RootActivity.Companion unused = RootActivity.Companion;
                break;
        }
        return Unit.INSTANCE;
    }
}
