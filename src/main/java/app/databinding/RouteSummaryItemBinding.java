/*
 * Abstract data-binding base for a route summary row. It holds the row's ten text views, a linear
 * layout, a button, an image and the root ConstraintLayout, all passed in by a subclass and fixed
 * for the life of the binding. The subclass implements setIndex and setItem and stores the values
 * in mIndex and mItem, which the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;

public abstract class RouteSummaryItemBinding extends androidx.databinding.ViewDataBinding {
    public RouteSummaryItemViewModel mItem;
    public int mIndex;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final LinearLayout linearLayout;
    public final TextView textView5;
    public final MaterialButton button;
    public final ImageView imageView;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    /** The row root; the list divider decoration reads its divider_type tag. */
    public final ConstraintLayout divider;

    public RouteSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, LinearLayout linearLayout, TextView textView5,
            MaterialButton button, ImageView imageView, TextView textView6, TextView textView7,
            TextView textView8, TextView textView9, TextView textView10, ConstraintLayout divider) {
        // The 13 passed to the base class is the number of observable local fields the subclass
        // may register.
        super(bindingComponent, root, 13);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.linearLayout = linearLayout;
        this.textView5 = textView5;
        this.button = button;
        this.imageView = imageView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.divider = divider;
    }

    public abstract void setIndex(int index);

    /**
     * Returns 0 until a subclass stores an index, because mIndex is a primitive int.
     */
    public int getIndex() {
        return mIndex;
    }

    public abstract void setItem(RouteSummaryItemViewModel item);

    public RouteSummaryItemViewModel getItem() {
        // Null until a subclass's setItem stores a view model.
        return mItem;
    }
}
