package app.mapui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FenvaDexAdapter adapter;
    public final int position;

    public ItemClickListener(FenvaDexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The adapter's listener must be a FenvaDexAdapter.OnItemClickListener, or this cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((FenvaDexAdapter.OnItemClickListener) this.adapter.listener).onClick(this.position);
    }
}
