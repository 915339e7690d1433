/*
 * Abstract data-binding holder for a layout with three chip views and a parking filter view model;
 * the concrete subclass implements setViewModel, and the constructor only stores the chips.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.category.result.CategoryParkingFilterViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingFilterChipsBinding extends ViewDataBinding {
    public final ChipDefaultView firstChip;
    public final ChipDefaultView secondChip;
    public final ChipDefaultView thirdChip;

    public CategoryParkingFilterViewModel viewModel;

    public ParkingFilterChipsBinding(DataBindingComponent _bindingComponent, View _root, ChipDefaultView chip0, ChipDefaultView chip2, ChipDefaultView chip3) {
        // The 4 is the number of observable local fields the base binding tracks.
        super(_bindingComponent, _root, 4);
        this.firstChip = chip0;
        this.secondChip = chip2;
        this.thirdChip = chip3;
    }

    public abstract void setViewModel(CategoryParkingFilterViewModel viewModel);
}
