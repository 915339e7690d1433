/*
 * Abstract binding base for a panel with a close button, an item list and a container frame. It
 * also keeps a LanraZoCategoryViewModel slot that subclasses set through setViewModel and that
 * getViewModel reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.quaneren.LanraZoCategoryViewModel;

@SuppressWarnings({"all"})
public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAGS;
    // variables
    public LanraZoCategoryViewModel mViewModel;
    // views
    public final ImageButton closeButton;
    public final RecyclerView itemList;
    public final FrameLayout container;

    static {
        NO_FLAGS = 0;
    }

    public ListPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton closeButton, RecyclerView itemList, FrameLayout container) {
        // Declares one observable local field to ViewDataBinding. The three views are stored as
        // given.
        super(bindingComponent, root, 1);
        this.closeButton = closeButton;
        this.itemList = itemList;
        this.container = container;
    }

    public abstract void setViewModel(LanraZoCategoryViewModel viewModel);

    // Returns mViewModel, which is null until something assigns it.
    public LanraZoCategoryViewModel getViewModel() {
        return mViewModel;
    }
}
