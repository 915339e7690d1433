package app.callback;

import android.widget.TimePicker;

/**
 * A data binding's time-picker callback: forwards the picked hour and minute to its handler (the
 * binding), which hands them on to its view model. The source id tells the binding's listeners apart.
 */
public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final OnTimeChangedCallback handler;
    public final int sourceId;

    public TimeChangedListener(OnTimeChangedCallback handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        handler.onTimeChanged(hourOfDay, minute);
    }

    /** Receives the times picked on the pickers its listeners are set on. */
    public interface OnTimeChangedCallback {
        void onTimeChanged(int hourOfDay, int minute);
    }
}
