/*
 * Declares the abstract data-binding base for a map settings screen. It holds six
 * SettingToggleRowView rows, seven value TextViews and an included ToolbarBinding as final fields,
 * with setViewModel left to a subclass. The inflate helper delegates to DataBindingUtil for the
 * layout it names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.map.SettingMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingMapBinding extends ViewDataBinding {

    /** Inflates fragment_setting_map.xml, whose generated binding is this class. */
    public static SettingMapBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_map, root, attachToRoot);
    }

    public static final int NONE = 0;

    public final SettingToggleRowView firstToggle;

    public final SettingToggleRowView secondToggle;

    public final TextView gasPriceTypeValue;

    public final TextView mapColorValue;

    public final TextView mapDirectionValue;

    public final TextView mapFontSizeValue;

    public final TextView spotIconSizeValue;

    public final TextView mapZoomLevelValue;

    public final SettingToggleRowView thirdToggle;

    public final SettingToggleRowView fourthToggle;

    public final ToolbarBinding toolbar;

    public final SettingToggleRowView fifthToggle;

    public final SettingToggleRowView sixthToggle;

    public final TextView trafficRoadTypeValue;

    /**
     * This field is held for the subclass's setViewModel; nothing in this class assigns it.
     */
    public SettingMapViewModel viewModel;

    /**
     * Arguments are stored strictly by position, and their order is not grouped by type. The order
     * is toggles 1 and 2, the six value texts, toggles 3 and 4, the toolbar, toggles 5 and 6, and
     * finally the traffic road text. Swapping two views of the same type still compiles, so a
     * subclass must pass them in exactly this order.
     */
    public SettingMapBinding(DataBindingComponent bindingComponent, View view,
                                SettingToggleRowView settingToggleRowView,
                                SettingToggleRowView settingToggleRowView2,
                                TextView textView,
                                TextView textView2,
                                TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                SettingToggleRowView settingToggleRowView3,
                                SettingToggleRowView settingToggleRowView4,
                                ToolbarBinding toolbarBinding,
                                SettingToggleRowView settingToggleRowView5,
                                SettingToggleRowView settingToggleRowView6,
                                TextView textView7) {
        // The value 9 reserves nine observable local-field slots for the subclass's registrations.
        super(bindingComponent, view, 9);
        this.firstToggle = settingToggleRowView;
        this.secondToggle = settingToggleRowView2;
        this.gasPriceTypeValue = textView;
        this.mapColorValue = textView2;
        this.mapDirectionValue = textView3;
        this.mapFontSizeValue = textView4;
        this.spotIconSizeValue = textView5;
        this.mapZoomLevelValue = textView6;
        this.thirdToggle = settingToggleRowView3;
        this.fourthToggle = settingToggleRowView4;
        this.toolbar = toolbarBinding;
        this.fifthToggle = settingToggleRowView5;
        this.sixthToggle = settingToggleRowView6;
        this.trafficRoadTypeValue = textView7;
    }

    public abstract void setViewModel(SettingMapViewModel settingMapViewModel);
}
