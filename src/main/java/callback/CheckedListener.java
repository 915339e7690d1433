package callback;

import android.widget.RadioGroup;

/**
 * A data binding's radio-group callback: set on a RadioGroup, it forwards each checked change to
 * its handler (the binding), which passes it on to its view model.
 */
public final class CheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CheckedHandler handler;

    public CheckedListener(CheckedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        handler.onCheckedChanged(group, checkedId);
    }

    /** Receives the checked changes of the radio groups the listener is set on. */
    public interface CheckedHandler {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
