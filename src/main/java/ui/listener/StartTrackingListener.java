/*
 * Listener that tells its handler when the user starts dragging the seek bar. The constructor
 * casts the handler to PlaybackControlsBinding, so the argument must be both types. The position
 * argument is not stored.
 */
package ui.listener;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.navi.binding.PlaybackControlsBinding;

public final class StartTrackingListener implements SeekBarBindingAdapter.OnStartTrackingTouch {
    public final PlaybackControlsBinding target;

    public StartTrackingListener(StartTrackingListener.StartTrackingHandler target, int position) {
        this.target = (PlaybackControlsBinding) target;
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
        ((StartTrackingListener.StartTrackingHandler) target).onStartTracking();
    }

    public interface StartTrackingHandler { void onStartTracking(); }
}
