/*
 * Long-click listener bound to a fixed list position. It forwards the position to the handler, and
 * the handler's boolean result is returned as the consumed flag, so the handler decides whether
 * the long click goes on to other handling.
 */
package ui.listener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class IndexedLongClickListener implements View.OnLongClickListener {
    /**
     * The constructor argument must be both a LongClickHandler and a ViewDataBinding.
     */
    public final ViewDataBinding target;
    public final int position;

    public IndexedLongClickListener(IndexedLongClickListener.LongClickHandler target, int position) {
        this.target = (ViewDataBinding) target;
        this.position = position;
    }

    @Override public final boolean onLongClick(View v) {
        return ((IndexedLongClickListener.LongClickHandler) target).onItemLongClick(position);
    }

    public interface LongClickHandler { boolean onItemLongClick(int pos); }
}
