/*
 * Abstract binding for a progress display with a ProgressBar and a label, holding a
 * SettingDataViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.data.SettingDataViewModel;

public abstract class ProgressBindingBase extends androidx.databinding.ViewDataBinding {
    public SettingDataViewModel mSettingDataViewModel;

    public ProgressBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ProgressBar progressBar
        , TextView progressLabel
    ) {
        // Reserves three local field slots for observables that a subclass registers.
        super(bindingComponent, root, 3);
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
    }

    public final ProgressBar progressBar;
    public final TextView progressLabel;

    public abstract void setViewModel(SettingDataViewModel vm);
}
