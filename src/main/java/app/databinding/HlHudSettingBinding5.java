/*
 * Concrete binding that keeps five HUD notification setting rows in sync with an
 * HlHudSettingViewModel. The constructor maps the layout's nine views, stores the rows and
 * invalidates everything. setViewModel registers the model as observable slot 0, so the model's
 * property callbacks reach onFieldChange, and each change only ORs a bit into mDirtyFlags under
 * the object lock. executeBindings later takes and clears those bits and updates only the groups
 * they select: checked states with listeners, the intersection label, or its click handler. Bit
 * 0x1 marks a new model or an all-properties change, 0x2 and 0x4 mark single properties, and 0x8
 * marks a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineCheckableSettingLayout;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineLabelSettingLayout;

public final class HlHudSettingBinding5 extends HlHudSettingBinding4 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.hud_notification_settings_layout, 8);
    }

    @NonNull
    public final TwoLineCheckableSettingLayout phoneNotificationSetting;
    @NonNull
    public final TwoLineLabelSettingLayout intersectionNotificationSetting;
    @NonNull
    public final TwoLineCheckableSettingLayout vicsNotificationSetting;
    @NonNull
    public final TwoLineCheckableSettingLayout batteryAlertSetting;
    @NonNull
    public final TwoLineCheckableSettingLayout volumeLevelSetting;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public HlHudSettingBinding5(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root) {
        // mapBindings fills a nine-slot array: slot 0 is the root, slots 1 to 5 are the bound
        // setting rows, and slots 6 to 8 are the views listed in sViewsWithIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }

    private HlHudSettingBinding5(@Nullable final DataBindingComponent _bindingComponent, @NonNull final View _root,
                                 final Object[] _bindings) {
        super(_bindingComponent, _root, (View) _bindings[6]);
        final ScrollView background = (ScrollView) _bindings[7];
        final LinearLayout hudNotificationSettingsLayout = (LinearLayout) _bindings[8];
        ((ConstraintLayout) _bindings[0]).setTag(null);
        this.phoneNotificationSetting = (TwoLineCheckableSettingLayout) _bindings[1];
        // Each bound view's tag is reset to null once the view is stored in a field.
        this.phoneNotificationSetting.setTag(null);
        this.intersectionNotificationSetting = (TwoLineLabelSettingLayout) _bindings[2];
        this.intersectionNotificationSetting.setTag(null);
        this.vicsNotificationSetting = (TwoLineCheckableSettingLayout) _bindings[3];
        this.vicsNotificationSetting.setTag(null);
        this.batteryAlertSetting = (TwoLineCheckableSettingLayout) _bindings[4];
        this.batteryAlertSetting.setTag(null);
        this.volumeLevelSetting = (TwoLineCheckableSettingLayout) _bindings[5];
        this.volumeLevelSetting.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit still waits for executeBindings; this binding has no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 instead of OR-ing discards other pending bits without losing anything,
            // because 0x8 is in every group mask (0x9, 0xb, 0xd), so every group runs anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0, the view model, is the only slot registered here; any other slot id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HlHudSettingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final HlHudSettingViewModel ViewModel, final int fieldId) {
        // Field id 0 is the all-properties change and sets 0x1, which lies in every group mask.
        // Ids 120 and 121 set bits that refresh only the label group (0x2 is in 0xb) or only the
        // click group (0x4 is in 0xd). Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable final HlHudSettingViewModel Model) {
        // Registering before storing moves slot 0's listener from the old model to the new one, so
        // later property changes of the new model reach onFieldChange.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that bindable property 317 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive while views
        // update set fresh bits for the next pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener onPhoneCheckedChangedViewModel = null;
        View.OnClickListener onIntersectionNotificationViewClickedViewModel = null;
        CompoundButton.OnCheckedChangeListener onVicsCheckedChangeListenerViewModel = null;
        int intersectionNotificationLabelIdViewModel = 0;
        CompoundButton.OnCheckedChangeListener onVolumeLevelCheckedChangeListenerViewModel = null;
        boolean isEnabledVicsInfoNotificationViewModel = false;
        CompoundButton.OnCheckedChangeListener onBatteryAlertCheckedChangeListenerViewModel = null;
        HlHudSettingViewModel viewModel = this.viewModel;
        boolean isEnabledPhoneNotificationViewModel = false;
        boolean isEnabledVolumeLevelNotivicationViewModel = false;
        boolean isEnabledBatteryAlertNotivicationViewModel = false;

        // The locals start at false, null and 0, so a null view model unchecks the four switches,
        // passes them null listeners, sets label id 0 and gives the intersection row a null click
        // handler.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only property 120 changed, so dirtyFlags is 0x2. Then 0x2 & 0x9 is 0, 0x2 &
            // 0xb is 0x2 and 0x2 & 0xd is 0, so only the label is read and rebound.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    onPhoneCheckedChangedViewModel = viewModel.onPhoneCheckedChanged;
                    onVolumeLevelCheckedChangeListenerViewModel = viewModel.onVolumeLevelCheckedChanged;
                    isEnabledPhoneNotificationViewModel = viewModel.isEnabledPhoneNotification();
                    onBatteryAlertCheckedChangeListenerViewModel = viewModel.onBatteryAlertCheckedChanged;
                    isEnabledVicsInfoNotificationViewModel = viewModel.isEnabledVicsInfoNotification();
                    isEnabledBatteryAlertNotivicationViewModel = viewModel.isEnabledBatteryAlertNotivication();
                    onVicsCheckedChangeListenerViewModel = viewModel.onVicsCheckedChanged;
                    isEnabledVolumeLevelNotivicationViewModel = viewModel.isEnabledVolumeLevelNotivication();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    intersectionNotificationLabelIdViewModel = viewModel.getIntersectionNotificationLabelId();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    onIntersectionNotificationViewClickedViewModel = viewModel.intersectionNotificationViewClicked;
                }
            }
        }
        // The same masks then choose which views receive the values read above, so reads and
        // writes stay paired group by group.
        if ((dirtyFlags & 0x9L) != 0) {
            TwoLineCheckableSettingLayout.setChecked(this.phoneNotificationSetting, isEnabledPhoneNotificationViewModel);
            TwoLineCheckableSettingLayout.setOnCheckedChange(this.phoneNotificationSetting, onPhoneCheckedChangedViewModel);
            TwoLineCheckableSettingLayout.setChecked(this.vicsNotificationSetting, isEnabledVicsInfoNotificationViewModel);
            TwoLineCheckableSettingLayout.setOnCheckedChange(this.vicsNotificationSetting, onVicsCheckedChangeListenerViewModel);
            TwoLineCheckableSettingLayout.setChecked(this.batteryAlertSetting, isEnabledBatteryAlertNotivicationViewModel);
            TwoLineCheckableSettingLayout.setOnCheckedChange(this.batteryAlertSetting, onBatteryAlertCheckedChangeListenerViewModel);
            TwoLineCheckableSettingLayout.setChecked(this.volumeLevelSetting, isEnabledVolumeLevelNotivicationViewModel);
            TwoLineCheckableSettingLayout.setOnCheckedChange(this.volumeLevelSetting, onVolumeLevelCheckedChangeListenerViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TwoLineLabelSettingLayout.setLabel(this.intersectionNotificationSetting, intersectionNotificationLabelIdViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TwoLineLabelSettingLayout.setOnClick(this.intersectionNotificationSetting, onIntersectionNotificationViewClickedViewModel);
        }
    }

}
