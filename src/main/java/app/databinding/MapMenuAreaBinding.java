/*
 * Abstract data-binding base whose root includes a layout bound by WeatherBindingBase, exposed as
 * itemLayout, with a MapMenuAroundAreaItemViewModel variable set through the subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuAroundAreaItemViewModel;

import app.navi.binding.WeatherBindingBase;

public abstract class MapMenuAreaBinding extends ViewDataBinding {
    public MapMenuAroundAreaItemViewModel viewModel;
    public final WeatherBindingBase itemLayout;

    public MapMenuAreaBinding(
        DataBindingComponent bindingComponent,
        View root,
        WeatherBindingBase itemLayout
    ) {
        // Declares four observable local fields to the base class.
        super(bindingComponent, root, 4);
        this.itemLayout = itemLayout;
    }

    public abstract void setViewModel(
        MapMenuAroundAreaItemViewModel viewModel
    );
}
