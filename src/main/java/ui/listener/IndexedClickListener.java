/*
 * Click listener that pairs a handler with a fixed list position. Each click passes the clicked
 * view and that stored position to the handler.
 */
package ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final ClickHandler target;
    public final int position;

    public IndexedClickListener(ClickHandler target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        target.onItemClick(v, position);
    }

    public interface ClickHandler { void onItemClick(View v, int pos); }
}
