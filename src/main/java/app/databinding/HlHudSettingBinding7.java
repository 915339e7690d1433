/*
 * Abstract base binding that holds a MaterialButton, four TitleLabelSettingArrowLayout rows and a
 * divider view, plus a view-model field whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TitleLabelSettingArrowLayout;

public abstract class HlHudSettingBinding7 extends ViewDataBinding {
    public static final int NONE = 0;

    /**
     * Public, and nothing in this class writes it; only the abstract setter below is declared for
     * it.
     */
    public com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel viewModel;

    public final MaterialButton button;

    public final TitleLabelSettingArrowLayout firstSetting;

    public final TitleLabelSettingArrowLayout secondSetting;

    public final TitleLabelSettingArrowLayout thirdSetting;

    public final TitleLabelSettingArrowLayout fourthSetting;

    public final View divider;

    /**
     * The four rows share one type, so a swapped pair of arguments still compiles.
     */
    public HlHudSettingBinding7(DataBindingComponent _bindingComponent, View _root, MaterialButton button,
                                TitleLabelSettingArrowLayout firstSetting, TitleLabelSettingArrowLayout secondSetting,
                                TitleLabelSettingArrowLayout thirdSetting,
                                TitleLabelSettingArrowLayout fourthSetting, View divider) {
        // One local field slot is reserved for an observable a subclass may register.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.thirdSetting = thirdSetting;
        this.fourthSetting = fourthSetting;
        this.divider = divider;
    }

    public abstract void setViewModel(
            @Nullable com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel viewModel);
}
