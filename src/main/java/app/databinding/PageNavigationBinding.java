/*
 * Concrete binding that connects a back ImageButton and a RecyclerView to a MapMenu view model.
 * The button gets a ClickListener whose onClick calls goBack on the view model's
 * navigationListener. The list gets the view model's menuAdapter through
 * RecyclerViewExtensions.setAdapterSafe. setViewModel sets bit 1 and invalidateAll sets bit 2.
 * executeBindings attaches the click handler only on a full invalidation and resets the adapter on
 * either bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewExtensions;
import app.callback.ClickListener;
import app.navigation.MapMenu;
import app.navigation.MenuAdapter;
import app.navigation.NavigationListener;

public final class PageNavigationBinding extends SpotListBinding2 implements ClickListener.ClickHandler {
    /**
     * The constructor's invalidateAll replaces this all-bits value with 2.
     */
    public long dirtyFlags = -1L;
    public final ClickListener clickCallback;

    public PageNavigationBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills three slots: 0 holds the ConstraintLayout, 1 the ImageButton and 2 the
        // RecyclerView, matching the casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views found by mapBindings
    private PageNavigationBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (ImageButton) views[1], (RecyclerView) views[2]);
        // Clears the marker tags that mapBindings used to find these views, now that the views are
        // held in fields.
        this.button.setTag(null);
        ConstraintLayout constraint = (ConstraintLayout) views[0];
        constraint.setTag(null);
        this.list.setTag(null);
        setRootTag(view);
        // Source id 1 comes back as sourceId in onClick, which ignores it.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read once into a local. If it is null, or its navigationListener is
        // null, the click does nothing.
        MapMenu viewModel = this.viewModel;
        if (viewModel != null) {
            NavigationListener listener = viewModel.navigationListener;
            if (listener != null) {
                listener.goBack();
            }
        }
    }

    @Override
    public final void setViewModel(MapMenu viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapMenu viewModel = this.viewModel;
        long someBit = dirtyFlags & 3L;
        MenuAdapter adapter = null;
        // With no view model the adapter stays null, and it is still passed to setAdapterSafe
        // below; after setViewModel(null), for example, the list gets a null adapter.
        if (someBit != 0L && viewModel != null) {
            adapter = viewModel.menuAdapter;
        }
        if ((dirtyFlags & 2L) != 0L) {
            // The same ClickListener instance is used for the whole life of the binding, so it is
            // attached only on a full invalidation (bit 2).
            this.button.setOnClickListener(this.clickCallback);
        }
        if (someBit != 0L) {
            RecyclerViewExtensions.setAdapterSafe(this.list, adapter);
        }
    }
}
