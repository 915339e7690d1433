/*
 * Binds an HlHudSettingViewModel to a settings screen, showing connection detail, remaining
 * battery and serial number text and wiring three click listeners. setViewModel registers the
 * model as observable slot 0 and marks it dirty. onFieldChange turns each recognised property
 * change into one dirty bit. requestRebind later runs executeBindings, which takes a snapshot of
 * the bits and updates only the views whose mask intersects them. Bit 16, set by invalidateAll,
 * appears in every mask, so a full invalidation refreshes all views. Every read and write of
 * dirtyFlags holds the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TitleLabelSettingArrowLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HlHudSettingBinding extends HlHudSettingBinding7 {

    /**
     * Views found by id are placed at the slots given here, 7 to 13. mapBindings also fills the
     * lower slots, 0 to 6, that the constructor reads.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bit set of pending updates: 1 means the whole model, 2 connection state, 4 battery, 8 serial
     * number and 16 a full invalidation, matching the masks tested in executeBindings.
     */
    public long dirtyFlags;

    public final TextView connectionStateText;

    public final TextView remainedBatteryText;

    public final TextView hudSerialNumberText;

    public final TextView firstSettingsTitleText;

    public final TextView secondSettingsTitleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_actionbar, 7);
        sparseIntArray.put(R.id.background, 8);
        sparseIntArray.put(R.id.hud_status_settings_layout, 9);
        sparseIntArray.put(R.id.hud_display_show_settings_title, 10);
        sparseIntArray.put(R.id.hud_display_item_settings_title, 11);
        sparseIntArray.put(R.id.hud_display_notification_settings_title, 12);
        sparseIntArray.put(R.id.hud_update_settings_title, 13);
    }

    public HlHudSettingBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns a 14-slot array. The private
        // constructor unpacks it, so the superclass can take its views before this class assigns
        // its own fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, VIEWS_WITH_IDS));
    }

    // Maps the views once so the mapped array can be handed to the superclass constructor.
    private HlHudSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the button from slot 4, the four arrow layouts from slots 11,
        // 12, 10 and 13, and the toolbar view from slot 7. this.button below is the superclass
        // field assigned by this call.
        super(bindingComponent, view, (MaterialButton) bindings[4], (TitleLabelSettingArrowLayout) bindings[11], (TitleLabelSettingArrowLayout) bindings[12], (TitleLabelSettingArrowLayout) bindings[10], (TitleLabelSettingArrowLayout) bindings[13], (View) bindings[7]);
        // Keeps hasPendingBindings true during construction. invalidateAll below replaces the
        // value with 16.
        this.dirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.connectionStateText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.remainedBatteryText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.hudSerialNumberText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) bindings[5];
        this.firstSettingsTitleText = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[6];
        this.secondSettingsTitleText = textView5;
        textView5.setTag(null);
        // Tags the root view with this binding so the binding can be found again from its view.
        setRootTag(view);
        // Schedules the first pass, which binds every view because 16 is in every mask.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 16 already covers every mask in executeBindings, so
            // earlier bits would add nothing.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered in setViewModel, is observed. Changes from any
        // other source are ignored.
        if (localFieldId != 0) {
            return false;
        }
        HlHudSettingViewModel hlHudSettingViewModel = (HlHudSettingViewModel) object;
        // Each recognised property id sets one bit. For example, id 229 sets bit 4, and since 4
        // meets only mask 21, the next pass refreshes the battery text alone. Unrecognised ids
        // return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = 1 | this.dirtyFlags;
            }
            return true;
        }
        if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == 229) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId != 99) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // app.databinding.HlHudSettingBinding7
    public final void setViewModel(HlHudSettingViewModel hlHudSettingViewModel) {
        // Registering the model in slot 0 routes its property callbacks to onFieldChange. Passing
        // a new model replaces the previous registration.
        updateRegistration(0, hlHudSettingViewModel);
        this.viewModel = hlHudSettingViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model rebinds all texts and listeners.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HlHudSettingViewModel hlHudSettingViewModel = this.viewModel;
        String serialNumberText = null;
        boolean isSerialNumberEmpty = false;
        String connectionDetail;
        String hudSerialNumber;
        View.OnClickListener settingsTitleClicked;
        View.OnClickListener onClickHudSerialNumberChangeButton;
        String remainedBatteryString;
        if ((31 & flags) != 0) {
            if ((flags & 19) != 0) {
                HlHudSettingViewModel.ConnectionState connectionState;
                // A null model or a null connection state leaves connectionDetail null, and that
                // null is what gets set on the view.
                if (hlHudSettingViewModel != null) {
                    connectionState = hlHudSettingViewModel.getConnectionState();
                } else {
                    connectionState = null;
                }
                if (connectionState != null) {
                    connectionDetail = connectionState.getDetail();
                } else {
                    connectionDetail = null;
                }
            } else {
                connectionDetail = null;
            }
            if ((flags & 25) != 0) {
                if (hlHudSettingViewModel != null) {
                    hudSerialNumber = hlHudSettingViewModel.getHudSerialNumber();
                } else {
                    hudSerialNumber = null;
                }
                // A null serial number leaves isSerialNumberEmpty false, so the view receives null
                // text. Only an empty string selects the placeholder resource below.
                if (hudSerialNumber != null) {
                    isSerialNumberEmpty = hudSerialNumber.isEmpty();
                }
                flags |= isSerialNumberEmpty ? 64L : 32L;
            } else {
                hudSerialNumber = null;
            }
            if ((flags & 21) != 0 && hlHudSettingViewModel != null) {
                remainedBatteryString = hlHudSettingViewModel.getRemainedBatteryString();
            } else {
                remainedBatteryString = null;
            }
            // The listeners are read from public model fields. If those fields are reassigned on
            // the model, the change is picked up only when bit 1 or 16 is set again, since mask 17
            // is 16 plus 1.
            if ((flags & 17) != 0 && hlHudSettingViewModel != null) {
                settingsTitleClicked = hlHudSettingViewModel.settingsTitleClicked;
                onClickHudSerialNumberChangeButton = hlHudSettingViewModel.onClickHudSerialNumberChangeButton;
            } else {
                onClickHudSerialNumberChangeButton = null;
                settingsTitleClicked = null;
            }
        } else {
            onClickHudSerialNumberChangeButton = null;
            settingsTitleClicked = null;
            remainedBatteryString = null;
            connectionDetail = null;
            hudSerialNumber = null;
        }
        if ((flags & 25) != 0) {
            // For example, a serial number of "" shows the settings_hl_hud_edit_serial_empty
            // string, while any non-empty serial number is shown unchanged.
            serialNumberText = isSerialNumberEmpty ? this.hudSerialNumberText.getResources().getString(R.string.settings_hl_hud_edit_serial_empty) : hudSerialNumber;
        }
        if ((flags & 17) != 0) {
            this.button.setOnClickListener(onClickHudSerialNumberChangeButton);
            // Both settings titles share the same listener.
            this.firstSettingsTitleText.setOnClickListener(settingsTitleClicked);
            this.secondSettingsTitleText.setOnClickListener(settingsTitleClicked);
        }
        if ((flags & 19) != 0) {
            TextViewBindingAdapter.setText(this.connectionStateText, connectionDetail);
        }
        if ((flags & 21) != 0) {
            TextViewBindingAdapter.setText(this.remainedBatteryText, remainedBatteryString);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.hudSerialNumberText, serialNumberText);
        }
    }
}
