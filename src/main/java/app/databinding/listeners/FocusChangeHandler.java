package app.databinding.listeners;

import android.view.View;

/**
 * A data binding's focus callback: set on a view as its focus listener, it tells its callback (the
 * binding) whether the view now has focus.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final FocusChangeCallback callback;

    public FocusChangeHandler(FocusChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        callback.onFocusChanged(hasFocus);
    }

    /** Receives the focus changes of the views the handler is set on. */
    public interface FocusChangeCallback {
        void onFocusChanged(boolean hasFocus);
    }
}
