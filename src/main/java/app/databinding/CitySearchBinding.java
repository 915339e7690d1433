/*
 * Abstract binding base for a city list screen: it keeps the RecyclerView and the included toolbar
 * binding, and leaves storing the view model to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.spotsearchcondition.city.CitySearchViewModel;

@SuppressWarnings("all")
public abstract class CitySearchBinding extends androidx.databinding.ViewDataBinding {
    public CitySearchViewModel mViewModel;

    public final RecyclerView cityList;

    public final ToolbarBinding toolbarInclude;

    public CitySearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView cityList, ToolbarBinding toolbarInclude) {
        // Passes 3 to ViewDataBinding as the count of observable local fields. Both views are
        // stored as given.
        super(bindingComponent, root, 3);
        this.cityList = cityList;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(CitySearchViewModel viewModel);

    public CitySearchViewModel getViewModel() {
        return mViewModel;
    }
}
