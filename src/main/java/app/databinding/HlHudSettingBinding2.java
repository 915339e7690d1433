/*
 * Abstract binding base that holds an HlHudSettingViewModel and the root view it is given. The 1
 * passed to super reserves one observable slot for subclasses.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;

abstract public class HlHudSettingBinding2 extends androidx.databinding.ViewDataBinding {

    public HlHudSettingViewModel viewModel;

    public HlHudSettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View parent, View view) {
        super(bindingComponent, parent, 1);
        this.root = view;
    }

    public abstract void setViewModel(HlHudSettingViewModel viewModel);

    public final android.view.View root;
}
