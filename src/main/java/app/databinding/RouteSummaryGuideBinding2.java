/*
 * Declares a route summary guide row with a title text and a guide text, bound to a start item of
 * the route summary guide view model through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

public abstract class RouteSummaryGuideBinding2 extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public final AppCompatTextView guideText;

    public RouteSummaryGuideItemViewModel.Start start;

    public RouteSummaryGuideBinding2(androidx.databinding.DataBindingComponent component, View root, TextView titleText, AppCompatTextView guideText) {
        // No local field ids are reserved, so nothing observable is watched.
        super(component, root, 0);
        this.titleText = titleText;
        this.guideText = guideText;
    }

    public abstract void setStart(RouteSummaryGuideItemViewModel.Start start);
}
