/*
 * Binds a route-condition settings page, made of five toggle rows, eight texts and an included
 * toolbar, all driven by one view model. setViewModel marks bit 0b01 and requests a rebind.
 * executeBindings clears the flags under the lock and sets the fixed toggle titles and the toolbar
 * title only on a full refresh. On any pending bit with a view model present, it rewires every
 * listener, re-registers ten observables and rewrites every text and toggle state. The toolbar
 * binding is executed last in each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.AlongsideOptionType;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;
import com.sysazo.local.bike.presentation.setting.routecondition.SettingRouteConditionViewModel;
import com.sysazo.local.bike.presentation.setting.routecondition.VehicleSettingSummaryFormatter;

/**
 * fragment_setting_route_condition: slots 1 to 13 are the texts and toggle rows the base holds, in its order,
 * and the included toolbar is slot 14. The views show and switch what the first commit's binding of this page
 * (databinding/Velocity, out of the build) binds to them. Bits: 0b01 view model, 0b10 full refresh, 0b100 an
 * observed field changed.
 */
public final class SettingRouteConditionBinding2 extends SettingRouteConditionBinding {

    /**
     * Fifteen slots: slot 0 is the root, and slot 14 holds the included toolbar, which
     * setIncludes(0, ...) declares as sitting inside the root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {14}, new int[] {R.layout.toolbar});
    }

    public long mDirtyFlags = -1L;

    public SettingRouteConditionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, null));
    }

    private SettingRouteConditionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (SettingToggleRowView) bindings[2],
                (SettingToggleRowView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (SettingToggleRowView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (SettingToggleRowView) bindings[12], (SettingToggleRowView) bindings[13],
                (ToolbarBinding) bindings[14]);
        // Slots 0 to 13 lose their layout tags. Slot 14 is skipped, and the instanceof test also
        // skips any slot the layout left null.
        for (int i = 0; i < 14; i++) {
            if (bindings[i] instanceof View) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // Makes this page the toolbar's container, so the toolbar's rebind requests go through
        // this binding's pass.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }
        if (toolbarBinding != null) {
            toolbarBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding != null && toolbarBinding.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any registered observable, whatever its id, sets the same 0b100 bit. The
        // next pass then reruns the whole view-model block, not just the changed part.
        synchronized (this) {
            mDirtyFlags |= 0b100L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingRouteConditionViewModel viewModel = mViewModel;
        // Fixed titles and descriptions are set only on a full refresh. Go by the resource, not
        // the field name: avoidHighwayToggle gets the back-road-avoidance strings, and ferryToggle
        // gets the start-left-side ones.
        if ((dirtyFlags & 0b10L) != 0) {
            SettingToggleBinder.bindTitle(avoidHighwayToggle, R.string.setting_route_condition_back_road_avoidance_title, avoidHighwayToggle);
            SettingToggleRowBinder.bindDescription(avoidHighwayToggle, R.string.setting_route_condition_back_road_avoidance_sub_title, avoidHighwayToggle);
            SettingToggleBinder.bindTitle(avoidTollToggle, R.string.setting_route_condition_ferry, avoidTollToggle);
            SettingToggleBinder.bindTitle(ecoToggle, R.string.setting_route_condition_jam_avoidance_title, ecoToggle);
            SettingToggleRowBinder.bindDescription(ecoToggle, R.string.setting_route_condition_jam_avoidance_sub_title, ecoToggle);
            SettingToggleBinder.bindTitle(ferryToggle, R.string.setting_route_condition_start_left_side_title, ferryToggle);
            SettingToggleRowBinder.bindDescription(ferryToggle, R.string.setting_route_condition_start_left_side_description, ferryToggle);
            SettingToggleBinder.bindTitle(congestionToggle, R.string.setting_route_condition_tandem_title, congestionToggle);
            SettingToggleRowBinder.bindDescription(congestionToggle, R.string.setting_route_condition_tandem_description, congestionToggle);
            ToolbarBindingAdapter.setTextFromResource(getRoot(), R.string.setting_route_condition_title, toolbarBinding);
        }
        // Any set bit reruns this block, for example 0b100 from an observed change. With no view
        // model, the views keep what they last showed.
        if (dirtyFlags != 0 && viewModel != null) {
            // The alongside option's text and the vehicle summary stand for their rows: a tap opens the row's page.
            titleView.setOnClickListener(v -> viewModel.onClickSearchAlongsideOption());
            summaryView.setOnClickListener(v -> viewModel.onClickCarType());
            // Each row uses one string key both for its toggle handler and for its entry in the
            // checked map read below. ecoToggle, for one, uses JAM_AVOIDANCE in both places.
            SettingToggleRowKt.setOnToggle(avoidHighwayToggle, viewModel.onToggleHandler("BACK_ROAD_AVOIDANCE"));
            SettingToggleRowKt.setOnToggle(avoidTollToggle, viewModel.onToggleHandler("FERRY"));
            SettingToggleRowKt.setOnToggle(ecoToggle, viewModel.onToggleHandler("JAM_AVOIDANCE"));
            SettingToggleRowKt.setOnToggle(ferryToggle, viewModel.onToggleHandler("START_LEFT_SIDE"));
            SettingToggleRowKt.setOnToggle(congestionToggle, viewModel.onToggleHandler("TANDEM"));
            // ecoToggle can be switched only while the member use case reports a member.
            SettingToggleRowKt.setIsRowEnabled(ecoToggle, viewModel.getMemberUseCase().isMember());
            toolbarBinding.setViewModel(viewModel);
            // Registering on each pass swaps the observers to the current view model's
            // observables. Ids 0 to 9 are the local field ids that onFieldChange receives.
            updateRegistration(0, viewModel.getCheckedMap());
            updateRegistration(1, viewModel.isEnableBackRoad());
            updateRegistration(2, viewModel.getVehicleSettingSummary());
            updateRegistration(3, viewModel.getAlongsideOption());
            updateRegistration(4, viewModel.getOrdinaryMaxSpeedInt());
            updateRegistration(5, viewModel.getHighwayMaxSpeedInt());
            updateRegistration(6, viewModel.getOrdinaryLowerLimit());
            updateRegistration(7, viewModel.getOrdinaryUpperLimit());
            updateRegistration(8, viewModel.getHighwayLowerLimit());
            updateRegistration(9, viewModel.getHighwayUpperLimit());
            ObservableMap<String, Boolean> checked = viewModel.getCheckedMap();
            // safeUnbox turns a missing key's null into false, so a row whose key is absent shows
            // unchecked.
            SettingToggleRowKt.setIsChecked(avoidHighwayToggle, safeUnbox(checked.get("BACK_ROAD_AVOIDANCE")));
            SettingToggleRowKt.setIsChecked(avoidTollToggle, safeUnbox(checked.get("FERRY")));
            SettingToggleRowKt.setIsChecked(ecoToggle, safeUnbox(checked.get("JAM_AVOIDANCE")));
            SettingToggleRowKt.setIsChecked(ferryToggle, safeUnbox(checked.get("START_LEFT_SIDE")));
            SettingToggleRowKt.setIsChecked(congestionToggle, safeUnbox(checked.get("TANDEM")));
            // The back-road row, avoidHighwayToggle, is enabled by the isEnableBackRoad
            // observable, registered above as id 1.
            SettingToggleRowKt.setIsRowEnabled(avoidHighwayToggle, viewModel.isEnableBackRoad().get());
            AlongsideOptionType alongside = viewModel.getAlongsideOption().get();
            // With no alongside option, the text keeps what it showed before.
            if (alongside != null) {
                titleView.setText(alongside.getDisplayResId());
            }
            summaryView.setText(VehicleSettingSummaryFormatter.format(getRoot().getContext(), viewModel.getVehicleSettingSummary().get()));
            // The two max speeds use velocity_km_h and the four limits use no_unit. Each reads its
            // observable's current value at this pass.
            arrivalView.setText(arrivalView.getResources().getString(R.string.velocity_km_h, viewModel.getOrdinaryMaxSpeedInt().get()));
            distanceView.setText(distanceView.getResources().getString(R.string.velocity_km_h, viewModel.getHighwayMaxSpeedInt().get()));
            departureView.setText(departureView.getResources().getString(R.string.no_unit, viewModel.getOrdinaryLowerLimit().get()));
            stopView.setText(stopView.getResources().getString(R.string.no_unit, viewModel.getOrdinaryUpperLimit().get()));
            timeView.setText(timeView.getResources().getString(R.string.no_unit, viewModel.getHighwayLowerLimit().get()));
            costView.setText(costView.getResources().getString(R.string.no_unit, viewModel.getHighwayUpperLimit().get()));
        }
        // The toolbar's own pending work runs on every pass, after any view model handed over
        // above.
        if (toolbarBinding != null) {
            executeBindingsOn(toolbarBinding);
        }
    }

    @Override
    public final void setViewModel(SettingRouteConditionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b01L;
        }
        requestRebind();
    }
}
