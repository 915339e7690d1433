/*
 * Abstract binding for a route summary guide row with a label, an icon, an action button and a
 * detail text. The row is bound from a RouteSummaryGuideItemViewModel.Goal, which a subclass
 * applies through setGoal.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

public abstract class RouteSummaryGuideItemBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final AppCompatTextView detailText;
    public final ImageView iconView;
    public final TextView labelText;
    public RouteSummaryGuideItemViewModel.Goal goal;

    public RouteSummaryGuideItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView, ImageView imageView, MaterialButton materialButton, AppCompatTextView appCompatTextView) {
        // Reserves no observed-field slots; the four views are captured once and the fields stay
        // final.
        super(bindingComponent, view, 0);
        this.labelText = textView;
        this.iconView = imageView;
        this.actionButton = materialButton;
        this.detailText = appCompatTextView;
    }

    public abstract void setGoal(RouteSummaryGuideItemViewModel.Goal goal);
}
