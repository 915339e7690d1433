package app.ui2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Forwards every click to the handler with binding id 1.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ViewDataBinding handler;

    /**
     * The handler must also be an ViewDataBinding, or this cast throws ClassCastException.
     */
    public ClickForwarder(ViewClickCallback handler) {
        this.handler = (ViewDataBinding) handler;
    }

    @Override
    public final void onClick(View view) {
        ((ViewClickCallback) handler).onViewClick(view, 1);
    }

    public interface ViewClickCallback {
        void onViewClick(View view, int bindingId);
    }
}
