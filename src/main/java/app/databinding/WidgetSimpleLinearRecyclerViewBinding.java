package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Nothing in this layout is bound. Bit 1 only marks the initial rebind, and p() just clears it.
 */
public final class WidgetSimpleLinearRecyclerViewBinding extends RecyclerViewBinding {
    public long dirtyFlags;

    public WidgetSimpleLinearRecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, recyclerView);
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void P() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        U();
    }

    @Override
    public final boolean S(int i11, int i12, Object obj) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
