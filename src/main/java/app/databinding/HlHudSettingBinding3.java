/*
 * Binds nine checkable setting rows, each to one enabled flag and one change listener of an
 * HlHudSettingViewModel. The constructor maps the inflated tree into a 13-slot array, keeps rows 1
 * to 9 as fields and hands the view at slot 10 to the superclass. setViewModel and onFieldChange
 * set dirty bit 0x1 and invalidateAll sets bit 0x2; requestRebind later runs executeBindings,
 * which takes and clears the bits under the object lock and pushes all nine rows together. The
 * view model is the only registered observable, in local field slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HlHudSettingBinding3 extends HlHudSettingBinding2 {

    /**
     * Maps view ids that carry no binding expressions to array slots 10 to 12, so mapBindings
     * stores those views after the root at slot 0 and the nine rows at slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.bike.R.id.toolbar_actionbar, 10);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.background, 11);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.hud_show_settings_layout, 12);
    }
    public final TwoLineCheckableSettingLayout goalArrivalTimeView;
    public final TwoLineCheckableSettingLayout goalDistanceView;
    public final TwoLineCheckableSettingLayout viaArrivalTimeView;
    public final TwoLineCheckableSettingLayout viaDistanceView;
    public final TwoLineCheckableSettingLayout nextGuidePointNameView;
    public final TwoLineCheckableSettingLayout afterNextGuidePointNotifyView;
    public final TwoLineCheckableSettingLayout clockView;
    public final TwoLineCheckableSettingLayout batteryStatusView;
    public final TwoLineCheckableSettingLayout smartphoneBatteryStatusView;

    /**
     * Walks the inflated tree once; 13 is the array size, slots 0 to 12, and the null argument
     * means no included layouts are mapped.
     */
    public HlHudSettingBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Takes each view from the array by its fixed slot; a slot holding a different type throws
     * ClassCastException during construction.
     */
    private HlHudSettingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 is the view with id toolbar_actionbar, passed to the superclass constructor
        // typed only as View.
        super(bindingComponent, root, (android.view.View) bindings[10]);
        // the background and settings container have no fields; their types are only checked
        ScrollView background = (ScrollView) bindings[11];
        LinearLayout hudShowSettingsLayout = (LinearLayout) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.goalArrivalTimeView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[1];
        this.goalArrivalTimeView.setTag(null);
        this.goalDistanceView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[2];
        this.goalDistanceView.setTag(null);
        this.viaArrivalTimeView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[3];
        this.viaArrivalTimeView.setTag(null);
        this.viaDistanceView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[4];
        this.viaDistanceView.setTag(null);
        this.nextGuidePointNameView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[5];
        this.nextGuidePointNameView.setTag(null);
        this.afterNextGuidePointNotifyView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[6];
        this.afterNextGuidePointNotifyView.setTag(null);
        this.clockView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[7];
        this.clockView.setTag(null);
        this.batteryStatusView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[8];
        this.batteryStatusView.setTag(null);
        this.smartphoneBatteryStatusView = (com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout) bindings[9];
        this.smartphoneBatteryStatusView.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // The field initializer's all-ones value, set after the superclass constructor returns, is
        // replaced here by bit 0x2 alone, which schedules the first full bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x2, dropping any pending 0x1; nothing is lost because
     * executeBindings handles both bits with the same mask. requestRebind then schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is from a setter, field change or invalidateAll until
     * the next executeBindings clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the view model registered in setViewModel. Field id 0 reports a change of the
     * whole object, so only that marks bit 0x1 and returns true, which makes the framework
     * schedule a rebind; a change reported for a single property id returns false and leaves every
     * row as it is.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            HlHudSettingViewModel viewModel = (HlHudSettingViewModel) object;
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * updateRegistration moves the observer from the previous view model to the new one in slot 0,
     * so later whole-object changes reach onFieldChange; a null model clears the registration, and
     * the next pass unchecks every row and hands each a null listener.
     */
    @Override
    public final void setViewModel(com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    /**
     * Runs on the rebind pass. Copying and zeroing the flags inside the lock lets a change that
     * arrives while the views are being updated set a fresh bit and cause another pass instead of
     * being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null view model leaves in place: every row ends unchecked and
        // receives a null listener.
        boolean viewModelIsEnabledGoalDistance = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnGoalDistanceChangedJavaLangObjectNull = null;
        boolean viewModelIsEnabledClock = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnGoalArrivalTimeChangedJavaLangObjectNull = null;
        boolean viewModelIsEnabledViaArrivalTime = false;
        com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel viewModel = this.viewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnBatteryStatusChangedJavaLangObjectNull = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnViaArrivalTimeChangedJavaLangObjectNull = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnNextGuidePointNameChangedJavaLangObjectNull = null;
        boolean viewModelIsEnabledAfterNextGuidePointNotify = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnViaDistanceChangedJavaLangObjectNull = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnAfterNextGuidePointNotifyChangedJavaLangObjectNull = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnClockChangedJavaLangObjectNull = null;
        boolean viewModelIsEnabledSmartphoneBatteryStatus = false;
        boolean viewModelIsEnabledViaDistance = false;
        boolean viewModelIsEnabledNextGuidePointName = false;
        boolean viewModelIsEnabledGoalArrivalTime = false;
        boolean viewModelIsEnabledBatteryStatus = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnSmartphoneBatteryStatusChangedJavaLangObjectNull = null;


        // Mask 0x3 covers bit 0x1 from the view model and bit 0x2 from invalidateAll, and either
        // one rebinds all nine rows; for example dirtyFlags 0x1 gives 0x1 & 0x3 = 1 and dirtyFlags
        // 0x2 gives 2, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // Listeners are read as fields of the model and enabled states through getters,
                // each read once per pass, so a model whose values change without a whole-object
                // notification is not reflected until the next pass.
                if (viewModel != null) {
                    // read viewModel::onGoalDistanceChanged
                    viewModelOnGoalDistanceChangedJavaLangObjectNull = viewModel.onGoalDistanceChanged;
                    // read viewModel.isEnabledGoalDistance()
                    viewModelIsEnabledGoalDistance = viewModel.isEnabledGoalDistance();
                    // read viewModel.isEnabledClock()
                    viewModelIsEnabledClock = viewModel.isEnabledClock();
                    // read viewModel::onGoalArrivalTimeChanged
                    viewModelOnGoalArrivalTimeChangedJavaLangObjectNull = viewModel.onGoalArrivalTimeChanged;
                    // read viewModel.isEnabledViaArrivalTime()
                    viewModelIsEnabledViaArrivalTime = viewModel.isEnabledViaArrivalTime();
                    // read viewModel::onBatteryStatusChanged
                    viewModelOnBatteryStatusChangedJavaLangObjectNull = viewModel.onBatteryStatusChanged;
                    // read viewModel::onViaArrivalTimeChanged
                    viewModelOnViaArrivalTimeChangedJavaLangObjectNull = viewModel.onViaArrivalTimeChanged;
                    // read viewModel::onNextGuidePointNameChanged
                    viewModelOnNextGuidePointNameChangedJavaLangObjectNull = viewModel.onNextGuidePointNameChanged;
                    // read viewModel.isEnabledAfterNextGuidePointNotify()
                    viewModelIsEnabledAfterNextGuidePointNotify = viewModel.isEnabledAfterNextGuidePointNotify();
                    // read viewModel::onViaDistanceChanged
                    viewModelOnViaDistanceChangedJavaLangObjectNull = viewModel.onViaDistanceChanged;
                    // read viewModel::onAfterNextGuidePointNotifyChanged
                    viewModelOnAfterNextGuidePointNotifyChangedJavaLangObjectNull = viewModel.onAfterNextGuidePointNotifyChanged;
                    // read viewModel::onClockChanged
                    viewModelOnClockChangedJavaLangObjectNull = viewModel.onClockChanged;
                    // read viewModel.isEnabledSmartphoneBatteryStatus()
                    viewModelIsEnabledSmartphoneBatteryStatus = viewModel.isEnabledSmartphoneBatteryStatus();
                    // read viewModel.isEnabledViaDistance()
                    viewModelIsEnabledViaDistance = viewModel.isEnabledViaDistance();
                    // read viewModel.isEnabledNextGuidePointName()
                    viewModelIsEnabledNextGuidePointName = viewModel.isEnabledNextGuidePointName();
                    // read viewModel.isEnabledGoalArrivalTime()
                    viewModelIsEnabledGoalArrivalTime = viewModel.isEnabledGoalArrivalTime();
                    // read viewModel.isEnabledBatteryStatus()
                    viewModelIsEnabledBatteryStatus = viewModel.isEnabledBatteryStatus();
                    // read viewModel::onSmartphoneBatteryStatusChanged
                    viewModelOnSmartphoneBatteryStatusChangedJavaLangObjectNull = viewModel.onSmartphoneBatteryStatusChanged;
                }
        }
        // Uses the same mask as the read above, so values are pushed in exactly the passes where
        // they were read; each row gets its checked state before its listener.
        if ((dirtyFlags & 0x3L) != 0) {
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.goalArrivalTimeView, viewModelIsEnabledGoalArrivalTime);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.goalArrivalTimeView, viewModelOnGoalArrivalTimeChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.goalDistanceView, viewModelIsEnabledGoalDistance);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.goalDistanceView, viewModelOnGoalDistanceChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.viaArrivalTimeView, viewModelIsEnabledViaArrivalTime);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.viaArrivalTimeView, viewModelOnViaArrivalTimeChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.viaDistanceView, viewModelIsEnabledViaDistance);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.viaDistanceView, viewModelOnViaDistanceChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.nextGuidePointNameView, viewModelIsEnabledNextGuidePointName);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.nextGuidePointNameView, viewModelOnNextGuidePointNameChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.afterNextGuidePointNotifyView, viewModelIsEnabledAfterNextGuidePointNotify);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.afterNextGuidePointNotifyView, viewModelOnAfterNextGuidePointNotifyChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.clockView, viewModelIsEnabledClock);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.clockView, viewModelOnClockChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.batteryStatusView, viewModelIsEnabledBatteryStatus);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.batteryStatusView, viewModelOnBatteryStatusChangedJavaLangObjectNull);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setChecked(this.smartphoneBatteryStatusView, viewModelIsEnabledSmartphoneBatteryStatus);
            com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout.setOnCheckedChange(this.smartphoneBatteryStatusView, viewModelOnSmartphoneBatteryStatusChangedJavaLangObjectNull);
        }
    }
    /**
     * Shared by every method above and changed only inside synchronized(this); each set bit means
     * work left for the next executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
