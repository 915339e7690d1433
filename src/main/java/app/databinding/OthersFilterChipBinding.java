/*
 * Abstract data-binding base that pairs a ChipDefaultView with a CategoryOthersFilterViewModel and
 * allows 2 observable local fields. A subclass implements setViewModel and keeps the model in
 * mViewModel for getViewModel.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.category.result.CategoryOthersFilterViewModel;

public abstract class OthersFilterChipBinding extends androidx.databinding.ViewDataBinding {
    public CategoryOthersFilterViewModel mViewModel;
    public final ChipDefaultView chipView;

    public OthersFilterChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ChipDefaultView chipView) {
        super(bindingComponent, root, 2);
        this.chipView = chipView;
    }

    public abstract void setViewModel(CategoryOthersFilterViewModel viewModel);

    public CategoryOthersFilterViewModel getViewModel() {
        return mViewModel;
    }
}
