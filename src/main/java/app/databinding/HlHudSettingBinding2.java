package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;

/**
 * Base binding for HlHudSettingViewModel. It keeps the root view and leaves setViewModel to
 * subclasses.
 */
abstract public class HlHudSettingBinding2 extends j5.s_2 {

    public HlHudSettingViewModel viewModel;

    public HlHudSettingBinding2(j5.f_2 bindingComponent, View parent, View view) {
        super(parent, 1, bindingComponent);
        this.root = view;
    }

    public abstract void setViewModel(HlHudSettingViewModel ViewModel);

    public final android.view.View root;
}
