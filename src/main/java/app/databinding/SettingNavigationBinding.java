package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.compose.SettingSelectRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingVolumeSliderRowView;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationViewModel;

/**
 * Binding for the navigation settings screen. It holds fourteen toggle rows, one select row, one
 * volume slider row, three text views and the included toolbar binding. Only setViewModel is left
 * to subclasses.
 */
public abstract class SettingNavigationBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final SettingSelectRowView selectRowView;

    public final SettingToggleRowView firstToggleRowView;

    public final SettingToggleRowView secondToggleRowView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final SettingToggleRowView thirdToggleRowView;

    public final SettingToggleRowView fourthToggleRowView;

    public final SettingToggleRowView fifthToggleRowView;

    public final SettingToggleRowView sixthToggleRowView;

    public final SettingToggleRowView seventhToggleRowView;

    public final SettingToggleRowView eighthToggleRowView;

    public final SettingToggleRowView ninthToggleRowView;

    public final SettingToggleRowView tenthToggleRowView;

    public final SettingToggleRowView eleventhToggleRowView;

    /**
     * Despite its name, rowHolder is an included ToolbarBinding, not a row view.
     */
    public final ToolbarBinding rowHolder;

    public final SettingToggleRowView twelfthToggleRowView;

    public final SettingToggleRowView thirteenthToggleRowView;

    public final TextView summaryTextView;

    public final SettingToggleRowView fourteenthToggleRowView;

    public final SettingVolumeSliderRowView volumeSliderRowView;

    /**
     * Public and not final; it stays null until something assigns it.
     */
    public SettingNavigationViewModel viewModel;

    /**
     * Each argument is stored unchanged in the final field of the same name. Fourteen parameters
     * share the type SettingToggleRowView, so swapping two at a call site still compiles but wires
     * the wrong row. Keep call sites in the same order as this signature.
     */
    public SettingNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            SettingSelectRowView selectRowView, SettingToggleRowView firstToggleRowView,
            SettingToggleRowView secondToggleRowView, TextView firstTextView,
            TextView secondTextView, SettingToggleRowView thirdToggleRowView,
            SettingToggleRowView fourthToggleRowView, SettingToggleRowView fifthToggleRowView,
            SettingToggleRowView sixthToggleRowView, SettingToggleRowView seventhToggleRowView,
            SettingToggleRowView eighthToggleRowView, SettingToggleRowView ninthToggleRowView,
            SettingToggleRowView tenthToggleRowView, SettingToggleRowView eleventhToggleRowView,
            ToolbarBinding rowHolder, SettingToggleRowView twelfthToggleRowView,
            SettingToggleRowView thirteenthToggleRowView, TextView summaryTextView,
            SettingToggleRowView fourteenthToggleRowView,
            SettingVolumeSliderRowView volumeSliderRowView) {
        super(bindingComponent, root, 7);
        this.selectRowView = selectRowView;
        this.firstToggleRowView = firstToggleRowView;
        this.secondToggleRowView = secondToggleRowView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdToggleRowView = thirdToggleRowView;
        this.fourthToggleRowView = fourthToggleRowView;
        this.fifthToggleRowView = fifthToggleRowView;
        this.sixthToggleRowView = sixthToggleRowView;
        this.seventhToggleRowView = seventhToggleRowView;
        this.eighthToggleRowView = eighthToggleRowView;
        this.ninthToggleRowView = ninthToggleRowView;
        this.tenthToggleRowView = tenthToggleRowView;
        this.eleventhToggleRowView = eleventhToggleRowView;
        this.rowHolder = rowHolder;
        this.twelfthToggleRowView = twelfthToggleRowView;
        this.thirteenthToggleRowView = thirteenthToggleRowView;
        this.summaryTextView = summaryTextView;
        this.fourteenthToggleRowView = fourteenthToggleRowView;
        this.volumeSliderRowView = volumeSliderRowView;
    }

    public abstract void setViewModel(SettingNavigationViewModel viewModel);
}
