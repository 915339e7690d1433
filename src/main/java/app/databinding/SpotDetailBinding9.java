/*
 * Abstract binding for a spot detail screen with a title and two LinearLayout containers, driven
 * by a SpotDetailViewModel through the abstract setViewModel; six observable local field slots are
 * reserved for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

public abstract class SpotDetailBinding9 extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public SpotDetailViewModel viewModel;

    public SpotDetailBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView,
            LinearLayout firstContainer, LinearLayout secondContainer) {
        super(bindingComponent, root, 6);
        this.titleView = titleView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public abstract void setViewModel(SpotDetailViewModel viewModel);
}
