package app.ui.widget.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A data binding's no-argument click callback: a view that takes its click as a function calls
 * invoke(), which hands the click to the binding that made this adapter.
 */
public final class ClickListenerAdapter implements Function0<Unit> {
    public final ClickListener listener;
    public final int sourceId;

    public ClickListenerAdapter(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        listener.onClick();
        return Unit.INSTANCE;
    }

    /** Receives the clicks of the adapters made for it. */
    public interface ClickListener {
        void onClick();
    }
}
