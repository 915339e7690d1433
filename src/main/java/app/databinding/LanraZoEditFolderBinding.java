package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel;

/**
 * Base binding for the folder part of the spot edit page (my_spot_edit_folder), included by the
 * spot edit binding, which hands it the same view model; the subclass supplies setViewModel.
 */
public abstract class LanraZoEditFolderBinding extends androidx.databinding.ViewDataBinding {

    public LanraZoEditViewModel mViewModel;

    public LanraZoEditFolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LanraZoEditViewModel viewModel);

    public LanraZoEditViewModel getViewModel() {
        return mViewModel;
    }
}
