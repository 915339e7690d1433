/*
 * Wraps a View.OnClickListener as a Kotlin no-argument function, so that code expecting Function0
 * can fire a click.
 */
package app.navi.guidance;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickInvoker implements Function0 {
    public final View.OnClickListener listener;

    public ClickInvoker(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            // The listener always receives a null View, so it must not use its view argument.
            listener.onClick(null);
        }
        return Unit.INSTANCE;
    }
}
