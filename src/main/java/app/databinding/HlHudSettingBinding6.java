/*
 * Abstract binding base for a HlHud setting layout: it holds a root view reference and the view
 * model that subclasses bind through setViewModel, and it reserves one observed-field slot in
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HlHudSettingBinding6 extends ViewDataBinding {

    public final View rootView;

    public HlHudSettingViewModel viewModel;

    public HlHudSettingBinding6(DataBindingComponent bindingComponent, View root, View rootView) {
        super(bindingComponent, root, 1);
        this.rootView = rootView;
    }

    public abstract void setViewModel(HlHudSettingViewModel viewModel);
}
