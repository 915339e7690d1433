/*
 * Listener that tells its handler when the user stops dragging the seek bar. The constructor casts
 * the handler to PlaybackControlsBinding, so the argument must be both types. The position
 * argument is not stored.
 */
package ui.listener;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.navi.binding.PlaybackControlsBinding;

public final class StopTrackingListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
    public final PlaybackControlsBinding target;

    public StopTrackingListener(StopTrackingListener.StopTrackingHandler target, int position) {
        this.target = (PlaybackControlsBinding) target;
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
        ((StopTrackingListener.StopTrackingHandler) target).onStopTracking();
    }

    public interface StopTrackingHandler { void onStopTracking(); }
}
