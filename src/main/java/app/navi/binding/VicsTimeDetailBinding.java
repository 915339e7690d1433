/*
 * Drives a date text and the visibility of a VicsTimeView from a ScaleBarViewModel and a nullable
 * Boolean. Slots 0 to 2 watch the model's visible, lastUpdateTime and isEnabled observables and
 * set the bit values 1, 2 and 4; setVisible adds 8, setVicsInfo adds 16 and invalidateAll sets 32.
 * executeBindings takes and clears those bits, re-reads only the affected groups and updates only
 * the views that depend on them.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.map.ui2.DateTextBinder;
import app.map.ui2.ScaleBarViewModel;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.map.widget.VicsTimeView;

import java.util.Date;

public final class VicsTimeDetailBinding extends VicsTimeBinding3 {
    // Bit set of the bindings that have to be refreshed on the next p()
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 falls in both the 57 and the 54 masks, so both outputs are rewritten.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        androidx.databinding.ObservableField observableField;
        ObservableBoolean observableBoolean;
        switch (localFieldId) {
            case 0:
                observableBoolean = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                observableField = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                observableField = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setVisible(Boolean newValue) {
        this.visible = newValue;
        synchronized (this) {
            // 8 belongs only to the visibility mask, so a new Boolean never touches the date text.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(163);
        requestRebind();
    }

    @Override
    public final void setVicsInfo(ScaleBarViewModel newValue) {
        this.vicsInfo = newValue;
        synchronized (this) {
            // 16 belongs to both masks because a replaced model replaces all three observables.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Resetting inside the lock means changes made while binding mark the following pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        ScaleBarViewModel vicsInfo = this.vicsInfo;
        boolean visibleOrDefault = true;
        Date lastUpdateTime = null;
        boolean infoVisible;
        boolean enabled;
        if ((63 & dirtyFlags) != 0) {
            // 57 is 1 + 8 + 16 + 32: the model's visible flag, setVisible, a new model or
            // invalidateAll.
            if ((dirtyFlags & 57) != 0) {
                ObservableBoolean visibleField;
                if (vicsInfo != null) {
                    visibleField = vicsInfo.visible;
                } else {
                    visibleField = null;
                }
                updateRegistration(0, visibleField);
                infoVisible = visibleField != null ? visibleField.get() : false;
                // 128 marks a true model flag and gates every later use of the Boolean; these
                // added bits exist only in the local copy.
                dirtyFlags = infoVisible ? dirtyFlags | 128 : dirtyFlags | 64;
            } else {
                infoVisible = false;
            }
            // 54 is 2 + 4 + 16 + 32: the update time, the enabled flag, a new model or
            // invalidateAll.
            if ((dirtyFlags & 54) != 0) {
                androidx.databinding.ObservableField lastUpdateTimeField;
                androidx.databinding.ObservableField isEnabledField;
                if (vicsInfo != null) {
                    lastUpdateTimeField = vicsInfo.lastUpdateTime;
                    isEnabledField = vicsInfo.isEnabled;
                } else {
                    lastUpdateTimeField = null;
                    isEnabledField = null;
                }
                updateRegistration(1, lastUpdateTimeField);
                updateRegistration(2, isEnabledField);
                lastUpdateTime = lastUpdateTimeField != null ? (Date) lastUpdateTimeField.get() : null;
                // A missing field or a null value unboxes to false.
                enabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabledField != null ? (Boolean) isEnabledField.get() : null);
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
            infoVisible = false;
        }
        boolean hasVisible;
        if ((dirtyFlags & 128) != 0) {
            hasVisible = visible != null;
            dirtyFlags = hasVisible ? dirtyFlags | 512 : dirtyFlags | 256;
        } else {
            hasVisible = false;
        }
        // Falls back to visible when no value was set
        if ((dirtyFlags & 128) != 0) {
            // When the Boolean is null, visibleOrDefault keeps its initial true, so with the model
            // flag true only an explicit false hides the view.
            if (hasVisible) {
                visibleOrDefault = visible;
            }
        } else {
            // With the model flag false, the Boolean has no effect and the result is false.
            visibleOrDefault = false;
        }
        long visibilityFlags = 57 & dirtyFlags;
        // Reads as (visibilityFlags != 0 && infoVisible) ? visibleOrDefault : false. For example,
        // with the model flag false, setVisible(true) sets 8; infoVisible becomes false, 64 is set
        // instead of 128, and the view is hidden.
        boolean showVicsTime = visibilityFlags != 0 && infoVisible ? visibleOrDefault : false;
        if ((54 & dirtyFlags) != 0) {
            DateTextBinder.setDateText(this.timeText, lastUpdateTime, enabled);
        }
        // The write happens only when a visibility input changed; otherwise the false defaults
        // would hide the view.
        if (visibilityFlags != 0) {
            ViewBindings.setVisibleIfNotNull(this.vicsTimeView, showVicsTime);
        }
    }

    public VicsTimeDetailBinding(androidx.databinding.DataBindingComponent component, View root, TextView textView, VicsTimeView vicsTimeView) {
        super(component, root, textView, vicsTimeView);
    }
}
