package ui.listener;

import android.view.View;

import viewbinding.ListenerBinding;

public final class IndexedLongClickListener implements View.OnLongClickListener {
    /**
     * The constructor argument must be both a LongClickHandler and a ListenerBinding.
     */
    public final ListenerBinding target;
    public final int position;

    public IndexedLongClickListener(IndexedLongClickListener.LongClickHandler target, int position) {
        this.target = (ListenerBinding) target;
        this.position = position;
    }

    @Override public final boolean onLongClick(View v) {
        // The handler's result decides whether the long click is consumed.
        return ((IndexedLongClickListener.LongClickHandler) target).onItemLongClick(position);
    }

    public interface LongClickHandler { boolean onItemLongClick(int pos); }
}
