package app.ui2;

import android.view.View;

import j5.s_2;

/**
 * Forwards every click to the handler with binding id 1.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final s_2 handler;

    /**
     * The handler must also be an s_2, or this cast throws ClassCastException.
     */
    public ClickForwarder(ViewClickCallback handler) {
        this.handler = (s_2) handler;
    }

    @Override
    public final void onClick(View view) {
        ((ViewClickCallback) handler).onViewClick(view, 1);
    }

    public interface ViewClickCallback {
        void onViewClick(View view, int bindingId);
    }
}
