/*
 * Abstract binding for a route summary via row with an icon, a text view and an AppCompatTextView
 * label, fed a RouteSummaryGuideItemViewModel.Via through the abstract setViaModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

public abstract class RouteSummaryGuideItemBinding4 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;

    public final TextView textView;

    public final AppCompatTextView labelView;

    public RouteSummaryGuideItemViewModel.Via viewModel;

    public RouteSummaryGuideItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView iconView, TextView textView, AppCompatTextView labelView) {
        // Zero local field slots, so no observable is registered through this base class.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.textView = textView;
        this.labelView = labelView;
    }

    public abstract void setViaModel(RouteSummaryGuideItemViewModel.Via viaModel);
}
