/*
 * Pushes a CurrentTimeViewModel's time text and a visibility flag onto the CurrentTimeView through
 * the data-binding dirty-flag cycle. Each setter, and each observed change, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and re-applies only the outputs whose masks they hit. The view model's current-time
 * ObservableField is observed in slot 0, so a new time string triggers a text update without any
 * setter call.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.naviparts.view.navi.widget.CurrentTimeView;

import app.navi.guidance.CurrentTimeViewModel;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CurrentTimeBindingImpl extends CurrentTimeBinding {
    /**
     * Bits: 1 current-time field changed, 2 hours, 4 minutes, 8 visible, 16 timeInfo, 32
     * everything. They are read and written under this instance's lock.
     */
    public long dirtyFlags;

    public CurrentTimeBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, @Nullable CurrentTimeView timeView) {
        super(_bindingComponent, _root, timeView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone falls in both masks of executeBindings
            // and so re-applies every output.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setTimeInfo(@Nullable CurrentTimeViewModel timeInfo) {
        this.timeInfo = timeInfo;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void setHours(int hours) {
        synchronized (this) {
            // Marks bit 2, which is in the visibility mask 46, so the next pass re-applies
            // visibility; nothing here feeds the text.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void setMinutes(int minutes) {
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeInfo((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTimeInfo(ObservableField object, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports from set, marks bit 1.
        // Other ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableField timeInfoCurrentTime = null;
        String currentTime = null;
        boolean timeViewVisibilityNotifiable = false;
        // Snapshot and clear happen in one locked step, so a setter running mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        CurrentTimeViewModel timeInfo = this.timeInfo;
        // 46 is 32 + 8 + 4 + 2. For example, setVisible(true) leaves 8: 8 & 46 is nonzero and 8 &
        // 49 is zero, so only visibility is applied.
        if ((dirtyFlags & 46L) != 0L) {
            // safeUnbox turns a null visible into false, so a missing flag is passed on as false.
            timeViewVisibilityNotifiable = ViewDataBinding.safeUnbox(visible);
        }

        // 49 is 32 + 16 + 1: a full rebind, a new view model, or a new time value.
        if ((dirtyFlags & 49L) != 0L) {
            if (timeInfo != null) {
                timeInfoCurrentTime = timeInfo.getCurrentTime();
            }

            // Slot 0 is re-pointed at the current field on every text pass. A null timeInfo
            // registers null, dropping the old observer, and the text becomes null.
            this.updateRegistration(0, timeInfoCurrentTime);
            if (timeInfoCurrentTime != null) {
                currentTime = (String) timeInfoCurrentTime.get();
            }
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(timeView, currentTime);
        }

        if ((dirtyFlags & 46L) != 0L) {
            ViewBindings.setVisibilityAnimated(timeView, 0, 0, timeViewVisibilityNotifiable, true);
        }

    }
}
