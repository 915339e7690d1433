/*
 * Abstract data binding for a layout with an action button, a recycler view and a frame container,
 * plus a FenvaDexViewModel that subclasses receive through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import fenvadex.FenvaDexViewModel;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {

    static public final int INVALID_ID = 0;

    public FenvaDexViewModel model;

    public final ImageButton actionButton;
    public final RecyclerView recyclerView;
    public final FrameLayout container;

    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton actionButton,
            RecyclerView recyclerView, FrameLayout container) {
        // The 1 is the number of local observable slots the base binding reserves for this
        // binding.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setModel(FenvaDexViewModel model);
}
