package app.databinding;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailViewModel;

// Writes the toggle's checked state back into the view model.
public final class LanraZoNameCallback extends androidx.databinding.ViewDataBinding.PropertyChangedInverseListener {
    public final LanraZoMapIconDetailBinding2 binding;

    public LanraZoNameCallback(LanraZoMapIconDetailBinding2 binding) {
        super();
        this.binding = binding;
    }

    /**
     * Does nothing when the binding has no view model or its lanraZoName observable is null.
     * Otherwise the toggle's mChecked value is handed to that observable.
     */
    @Override
    public final void onChange() {
        LanraZoMapIconDetailBinding detailBinding = binding;
        Boolean newLatestValue = detailBinding.headerView.mChecked;
        SettingLanraZoMapIconDetailViewModel viewModel = detailBinding.mViewModel;

        if (viewModel != null) {
            // read viewModel.lanraZoName
            ObservableBoolean viewModelLanraZoName = viewModel.isLanraZoNameChecked();

            if (viewModelLanraZoName != null) {
                viewModelLanraZoName.set(newLatestValue);
            }
        }
    }
}
