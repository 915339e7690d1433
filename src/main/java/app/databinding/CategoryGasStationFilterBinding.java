/*
 * Abstract data-binding base for a layout with eight ChipDefaultView chips and one
 * CategoryGasStationFilterViewModel variable. A concrete subclass supplies setViewModel, and
 * getViewModel only returns mViewModel, which stays null until something assigns it.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.category.result.CategoryGasStationFilterViewModel;

public abstract class CategoryGasStationFilterBinding extends androidx.databinding.ViewDataBinding {

    public final ChipDefaultView chip1;
    public final ChipDefaultView chip2;
    public final ChipDefaultView chip3;
    public final ChipDefaultView chip4;
    public final ChipDefaultView chip5;
    public final ChipDefaultView chip6;
    public final ChipDefaultView chip7;
    public final ChipDefaultView chip8;

    public CategoryGasStationFilterViewModel mViewModel;

    public CategoryGasStationFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, ChipDefaultView chip1, ChipDefaultView chip2, ChipDefaultView chip3,
                                              ChipDefaultView chip4, ChipDefaultView chip5, ChipDefaultView chip6, ChipDefaultView chip7,
                                              ChipDefaultView chip8
    ) {
        // Passes 12 as the base class's local field count, the number of observable slots this
        // binding may register. It is fixed here rather than taken from the caller, so every
        // subclass gets the same count.
        super(
                bindingComponent,
                rootView,
                12
        );
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.chip7 = chip7;
        this.chip8 = chip8;
    }

    public abstract void setViewModel(CategoryGasStationFilterViewModel viewModel);

    public CategoryGasStationFilterViewModel getViewModel() {
        return mViewModel;
    }
}
