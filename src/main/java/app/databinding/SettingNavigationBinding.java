/*
 * Abstract binding for the navigation settings screen that exposes its setting rows, description
 * texts, volume slider and an included toolbar binding as final fields, plus a
 * SettingNavigationViewModel given through setViewModel. The static inflate passes the
 * fragment_setting_navigation layout id to DataBindingUtil, which builds the binding. The
 * constructor only stores the views it receives and reserves seven observable local field slots
 * for the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.setting.compose.SettingSelectRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.compose.SettingVolumeSliderRowView;
import com.sysazo.local.bike.presentation.setting.navigation.SettingNavigationViewModel;

public abstract class SettingNavigationBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_setting_navigation.xml, whose generated binding is this class. */
    public static SettingNavigationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_navigation, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE = 0;

    public final SettingSelectRowView arrivalTimeTargetRow;

    public final SettingToggleRowView autoReroute;

    public final SettingToggleRowView autoSwitchRideMode;

    public final TextView backgroundNavigationDescription;

    public final TextView backgroundNavigationStatus;

    public final SettingToggleRowView currentTime;

    public final SettingToggleRowView currentVelocity;

    public final SettingToggleRowView destinationDirection;

    public final SettingToggleRowView guidanceSetting;

    public final SettingToggleRowView highwayShowGuideList;

    public final SettingToggleRowView intersectionAutoZoom;

    public final SettingToggleRowView intersectionGuideImage;

    public final SettingToggleRowView volumeControl;

    public final SettingToggleRowView realTimeReroute;

    /**
     * The toolbar comes from an included layout, so it is held as its own binding rather than as a
     * view.
     */
    public final ToolbarBinding toolbar;

    public final SettingToggleRowView dorveRenWithNavigation;

    public final SettingToggleRowView velocityTuning;

    public final TextView viaPointSkipDescription;

    public final SettingToggleRowView vibration;

    public final SettingVolumeSliderRowView volumeSlider;

    public SettingNavigationViewModel viewModel;

    /**
     * Parameters have generic names and are stored by position, not by meaning, so callers must
     * follow this order; for example tenthToggleRowView becomes volumeControl, rowHolder becomes
     * toolbar and summaryTextView becomes viaPointSkipDescription.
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
        // Seven local field slots for observables that a subclass registers.
        super(bindingComponent, root, 7);
        this.arrivalTimeTargetRow = selectRowView;
        this.autoReroute = firstToggleRowView;
        this.autoSwitchRideMode = secondToggleRowView;
        this.backgroundNavigationDescription = firstTextView;
        this.backgroundNavigationStatus = secondTextView;
        this.currentTime = thirdToggleRowView;
        this.currentVelocity = fourthToggleRowView;
        this.destinationDirection = fifthToggleRowView;
        this.guidanceSetting = sixthToggleRowView;
        this.highwayShowGuideList = seventhToggleRowView;
        this.intersectionAutoZoom = eighthToggleRowView;
        this.intersectionGuideImage = ninthToggleRowView;
        this.volumeControl = tenthToggleRowView;
        this.realTimeReroute = eleventhToggleRowView;
        this.toolbar = rowHolder;
        this.dorveRenWithNavigation = twelfthToggleRowView;
        this.velocityTuning = thirteenthToggleRowView;
        this.viaPointSkipDescription = summaryTextView;
        this.vibration = fourteenthToggleRowView;
        this.volumeSlider = volumeSliderRowView;
    }

    public abstract void setViewModel(SettingNavigationViewModel viewModel);
}
