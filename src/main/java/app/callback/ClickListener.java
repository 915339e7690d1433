package app.callback;

import android.view.View;

/**
 * A data binding's click callback: forwards a click to its handler (the binding) with the source
 * id it was made for, so one handler can tell its clickable views apart.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, sourceId);
    }

    /** Receives the clicks of the listeners made for it, with each listener's source id. */
    public interface ClickHandler {
        void onClick(View view, int sourceId);
    }
}
