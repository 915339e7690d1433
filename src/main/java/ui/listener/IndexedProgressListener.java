/*
 * Seek bar progress listener bound to a fixed position. The constructor casts the handler to
 * PlaybackControlsBinding, so the argument must be both types or construction throws. Each
 * progress change is passed on with the position placed before the seek bar, the progress and the
 * fromUser flag.
 */
package ui.listener;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.navi.binding.PlaybackControlsBinding;

public final class IndexedProgressListener implements SeekBarBindingAdapter.OnProgressChanged {
    public final PlaybackControlsBinding target;
    public final int position;

    public IndexedProgressListener(IndexedProgressListener.ProgressHandler target, int position) {
        this.target = (PlaybackControlsBinding) target;
        this.position = position;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((IndexedProgressListener.ProgressHandler) target).onProgress(position, seekBar, progress, fromUser);
    }

    public interface ProgressHandler {
        void onProgress(int pos, SeekBar seekBar, int progress, boolean fromUser);
    }
}
