package app.databinding;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailViewModel;

// Writes the toggle's checked state back into the view model. It is registered on the toggle
// row's binding: a change of its flag property (125) or of all its properties (0) is a change of
// the toggle.
public final class LanraZoNameCallback extends androidx.databinding.Observable.OnPropertyChangedCallback
        implements androidx.databinding.InverseBindingListener {
    public final LanraZoMapIconDetailBinding2 binding;

    public LanraZoNameCallback(LanraZoMapIconDetailBinding2 binding) {
        super();
        this.binding = binding;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        if (propertyId == 125 || propertyId == 0) {
            onChange();
        }
    }

    /**
     * Does nothing when the binding has no view model or its lanraZoName observable is null.
     * Otherwise the toggle's mFlag value is handed to that observable.
     */
    @Override
    public final void onChange() {
        LanraZoMapIconDetailBinding detailBinding = binding;
        Boolean newLatestValue = detailBinding.headerView.mFlag;
        SettingLanraZoMapIconDetailViewModel viewModel = detailBinding.viewModel;

        if (viewModel != null) {
            // read viewModel.lanraZoName
            ObservableBoolean viewModelLanraZoName = viewModel.isLanraZoNameChecked();

            if (viewModelLanraZoName != null) {
                viewModelLanraZoName.set(newLatestValue);
            }
        }
    }
}
