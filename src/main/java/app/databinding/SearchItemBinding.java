/*
 * Abstract binding for a search result row with three text views and a RouteSpotViewModel2.
 * Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.galnolor.RouteSpotViewModel2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public RouteSpotViewModel2 searchItemViewModel;

    public SearchItemBinding(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        // Three observable local fields are reserved. The text views are stored in argument order
        // as first, second and third.
        super(bindingComponent, view, 3);
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    public abstract void setViewModel(RouteSpotViewModel2 routeSpotViewModel2);
}
