/*
 * Binds a HUD settings screen to an HlHudSettingViewModel. A brightness seek bar and three
 * TwoLineLabelSettingLayout rows each get a value and a listener from the view model. setViewModel
 * registers the view model itself as observable in slot 0, so onFieldChange turns its property ids
 * into dirty bits, and executeBindings re-reads and applies only the values whose bits are set.
 * Bit 1 stands for a new view model and bit 128 for a full invalidation, and every applied value
 * checks its own bit plus these two.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel;
import com.sysazo.local.bike.presentation.setting.shoei.widget.TwoLineLabelSettingLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HudDisplaySettingsBinding extends HlHudSettingBinding6 {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Ids given fixed slots 5 to 7 in the array from mapBindings, after the root and the four
        // bound views in slots 0 to 4, hence the size of 8.
        sViewsWithIds2.put(R.id.toolbar_actionbar, 5);
        sViewsWithIds2.put(R.id.background, 6);
        sViewsWithIds2.put(R.id.hud_display_settings_layout, 7);
    }

    public long mDirtyFlags;
    public final SeekBar brightnessSeekBar;
    public final TwoLineLabelSettingLayout mboundView2;
    public final TwoLineLabelSettingLayout mboundView3;
    public final TwoLineLabelSettingLayout mboundView4;

    public HudDisplaySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HudDisplaySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (View) objArr[5]);
        ScrollView background = (ScrollView) objArr[6];
        LinearLayout hudDisplaySettingsLayout = (LinearLayout) objArr[7];
        // -1 sets every bit until invalidateAll replaces it with 128.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        SeekBar seekBar = (SeekBar) objArr[1];
        this.brightnessSeekBar = seekBar;
        seekBar.setTag(null);
        TwoLineLabelSettingLayout twoLineLabelSettingLayout = (TwoLineLabelSettingLayout) objArr[2];
        this.mboundView2 = twoLineLabelSettingLayout;
        twoLineLabelSettingLayout.setTag(null);
        TwoLineLabelSettingLayout twoLineLabelSettingLayout2 = (TwoLineLabelSettingLayout) objArr[3];
        this.mboundView3 = twoLineLabelSettingLayout2;
        twoLineLabelSettingLayout2.setTag(null);
        TwoLineLabelSettingLayout twoLineLabelSettingLayout3 = (TwoLineLabelSettingLayout) objArr[4];
        this.mboundView4 = twoLineLabelSettingLayout3;
        twoLineLabelSettingLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone drives the setMax call, and every other mask includes it, so a full
            // invalidation re-applies everything.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    // Records which observed property of the view model changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model registered by setViewModel, is observed. Each known property
        // id sets one bit: 0 sets 1, 245 sets 2, 246 sets 4, 46 sets 8, 47 sets 16, 49 sets 32 and
        // 50 sets 64. Any other id returns false and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        HlHudSettingViewModel viewModel = (HlHudSettingViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 246) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(HlHudSettingViewModel value) {
        // Registering before storing moves observation from the previous view model to the new one
        // (or to none for null), so the new model's property changes reach onFieldChange.
        updateRegistration(0, value);
        this.viewModel = value;
        synchronized (this) {
            // Bit 1 is part of every value mask in executeBindings, so a new view model refreshes
            // the seek bar and all three rows.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int viewModelShieldLabelId;
        View.OnClickListener viewModelDisplayAngleViewClicked;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelBrightnessProgressChanged;
        int viewModelBrightnessSeekBarPosition;
        View.OnClickListener viewModelDisplayFrequencyViewClicked;
        View.OnClickListener viewModelShieldViewClicked;
        int viewModelDisplayAngleLabelId;
        int viewModelDisplayFrequencyLabelId;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HlHudSettingViewModel viewModel = this.viewModel;
        // 255 is bits 1 to 128 together. With none of them set, every local keeps its null or 0
        // default and no view is touched.
        if ((dirtyFlags & 255) != 0) {
            // Each mask traces to the bit set by onFieldChange: 131 = 128|2|1 for the shield
            // label, 133 = 128|4|1 for its click, 137 = 128|8|1 and 145 = 128|16|1 for the angle
            // label and click, 161 = 128|32|1 and 193 = 128|64|1 for the frequency label and
            // click. For example, property 49 sets bit 32, so only the frequency label is re-read
            // and set.
            if ((dirtyFlags & 131) != 0 && viewModel != null) {
                viewModelShieldLabelId = viewModel.getShieldLabelId();
            } else {
                viewModelShieldLabelId = 0;
            }
            if ((dirtyFlags & 145) != 0 && viewModel != null) {
                viewModelDisplayAngleViewClicked = viewModel.displayAngleViewClicked;
            } else {
                viewModelDisplayAngleViewClicked = null;
            }
            // The brightness listener and position use mask 129 = 128|1, so no property id
            // refreshes them. They change only with a new view model or a full invalidation.
            if ((dirtyFlags & 129) != 0 && viewModel != null) {
                viewModelBrightnessProgressChanged = viewModel.brightnessProgressChanged;
                viewModelBrightnessSeekBarPosition = viewModel.getBrightnessSeekBarPosition();
            } else {
                viewModelBrightnessProgressChanged = null;
                viewModelBrightnessSeekBarPosition = 0;
            }
            if ((dirtyFlags & 161) != 0 && viewModel != null) {
                viewModelDisplayFrequencyLabelId = viewModel.getDisplayFrequencyLabelId();
            } else {
                viewModelDisplayFrequencyLabelId = 0;
            }
            if ((dirtyFlags & 193) != 0 && viewModel != null) {
                viewModelDisplayFrequencyViewClicked = viewModel.displayFrequencyViewClicked;
            } else {
                viewModelDisplayFrequencyViewClicked = null;
            }
            if ((dirtyFlags & 133) != 0 && viewModel != null) {
                viewModelShieldViewClicked = viewModel.shieldViewClicked;
            } else {
                viewModelShieldViewClicked = null;
            }
            if ((dirtyFlags & 137) != 0 && viewModel != null) {
                viewModelDisplayAngleLabelId = viewModel.getDisplayAngleLabelId();
            } else {
                viewModelDisplayAngleLabelId = 0;
            }
        } else {
            viewModelDisplayAngleViewClicked = null;
            viewModelBrightnessProgressChanged = null;
            viewModelDisplayFrequencyViewClicked = null;
            viewModelShieldViewClicked = null;
            viewModelDisplayAngleLabelId = 0;
            viewModelShieldLabelId = 0;
            viewModelBrightnessSeekBarPosition = 0;
            viewModelDisplayFrequencyLabelId = 0;
        }
        if ((dirtyFlags & 128) != 0) {
            // The range 0 to 4 is set only on a full invalidation. In that pass it comes before
            // setProgress in the next block, so the progress is applied within that range.
            this.brightnessSeekBar.setMax(4);
        }
        if ((dirtyFlags & 129) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.brightnessSeekBar, viewModelBrightnessSeekBarPosition);
            // Only the progress-changed callback is wired. The start-tracking, stop-tracking and
            // two-way attribute listeners are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.brightnessSeekBar, null, null, viewModelBrightnessProgressChanged, null);
        }
        // The rows pair up as follows: mboundView2 is shield, mboundView3 is display angle and
        // mboundView4 is display frequency. With a null view model each row receives label id 0
        // and a null click listener.
        if ((dirtyFlags & 131) != 0) {
            TwoLineLabelSettingLayout.setLabel(this.mboundView2, viewModelShieldLabelId);
        }
        if ((dirtyFlags & 133) != 0) {
            TwoLineLabelSettingLayout.setOnClick(this.mboundView2, viewModelShieldViewClicked);
        }
        if ((dirtyFlags & 137) != 0) {
            TwoLineLabelSettingLayout.setLabel(this.mboundView3, viewModelDisplayAngleLabelId);
        }
        if ((dirtyFlags & 145) != 0) {
            TwoLineLabelSettingLayout.setOnClick(this.mboundView3, viewModelDisplayAngleViewClicked);
        }
        if ((dirtyFlags & 161) != 0) {
            TwoLineLabelSettingLayout.setLabel(this.mboundView4, viewModelDisplayFrequencyLabelId);
        }
        if ((dirtyFlags & 193) != 0) {
            TwoLineLabelSettingLayout.setOnClick(this.mboundView4, viewModelDisplayFrequencyViewClicked);
        }
    }
}
