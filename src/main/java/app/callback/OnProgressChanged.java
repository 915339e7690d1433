package app.callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * A data binding's seek-bar callback: forwards each progress change to its handler (the binding)
 * with the source id it was made for.
 */
public final class OnProgressChanged implements SeekBarBindingAdapter.OnProgressChanged {
    public final Listener listener;
    public final int sourceId;

    public OnProgressChanged(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged(sourceId, seekBar, progress, fromUser);
    }

    /** Receives the progress changes of the callbacks made for it, with each callback's source id. */
    public interface Listener {
        void onProgressChanged(int sourceId, SeekBar seekBar, int progress, boolean fromUser);
    }
}
