/*
 * Abstract binding for a link row in the route summary guide, with a title and a URL text view.
 * Subclasses implement setLink, which takes a RouteSummaryGuideItemViewModel.Link.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RouteSummaryGuideItemBinding2 extends ViewDataBinding {

    public RouteSummaryGuideItemViewModel.Link linkViewModel;
    public final TextView titleView;
    public final TextView urlView;

    public RouteSummaryGuideItemBinding2(DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        // No observable local fields, so the link reaches the views only through setLink. The
        // first TextView becomes the title and the second the URL.
        super(bindingComponent, view, 0);
        this.titleView = textView;
        this.urlView = textView2;
    }

    public abstract void setLink(RouteSummaryGuideItemViewModel.Link link);
}
