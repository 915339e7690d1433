/*
 * Abstract binding base that exposes a button, a RecyclerView and a FrameLayout container, plus a
 * MySpinMyTopViewModel that subclasses bind through setViewModel. super is given one observable
 * slot, and NONE is a public constant set to 0 in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import mydata.MySpinMyTopViewModel;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public MySpinMyTopViewModel viewModel;

    public final ImageButton button;

    public final RecyclerView recyclerView;

    public final FrameLayout container;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View parent, ImageButton button, RecyclerView recyclerView, FrameLayout container) {
        super(bindingComponent, parent, 1);
        this.button = button;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public abstract void setViewModel(MySpinMyTopViewModel viewModel);

}
