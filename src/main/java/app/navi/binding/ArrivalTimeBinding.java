/*
 * Binds a ViaItem to a row of text views showing an arrival time, a remaining hours and minutes
 * value, a formatted label and visibility that depends on the time mode. Setting the item, or a
 * change in any of its four observed fields (sequence, owner time mode, time, label), sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits. It
 * reads only the inputs whose bits are set, re-registers listeners on the observables it read, and
 * writes the results to the views. Every access to the flags is synchronized on the instance.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import navi.GoalViaArrivalTimeType;
import app.resource2.StringResourceIds;
import app.resource2.ViewIds;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.ArrivalTimeView;

import guide.via.ViaItem;
import guide.via.ViaViewModel;

import java.util.Date;

public final class ArrivalTimeBinding extends TextRowsBinding  {

    /**
     * Maps the arrival_time_layout view id to slot 8 of the array built by mapBindings, so that
     * view is found by its id rather than by a tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.arrival_time_layout, 8);
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes in observed fields 0 to 3, 0x10 marks a new item and
     * 0x20 a full invalidation. Bits 0x40, 0x80, 0x100 and 0x200 are only set on the local copy
     * inside executeBindings. The starting -1 is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView arrivalTimeText;

    public ArrivalTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array with the views of the inflated layout, and the private
        // constructor then casts each view by its index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ArrivalTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        final ConstraintLayout layout = (ConstraintLayout) bindings[8];
        // Tags are cleared once the views have been collected, so the binding tags from the layout
        // do not stay on the views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        final ArrivalTimeView arrivalTimeView = (ArrivalTimeView) bindings[0];
        arrivalTimeView.setTag(null);
        this.arrivalTimeText = (TextView) bindings[6];
        this.arrivalTimeText.setTag(null);
        this.timeView.setTag(null);
        this.distanceView.setTag(null);
        this.speedView.setTag(null);
        this.statusView.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some dirty bit is still set; only executeBindings resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only bit 0x20. Every mask in executeBindings
                // includes that bit, so the next pass recomputes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setInfo(ViaItem info) {
        this.info = info;
        synchronized(this) {
            // Bit 0x10 is in every mask in executeBindings as well, so a new item refreshes all
            // views. notifyPropertyChanged reports the change under the numeric property id it is
            // given.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings. Each
        // slot maps to one dirty bit, and returning true tells the framework that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoSequence((ObservableInt) object, fieldId);
            case 1 :
                return onChangeInfoOwnerTimeMode((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeInfoTime((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeInfoLabel((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoSequence(ObservableInt InfoSequence, int fieldId) {
        // Only fieldId 0 sets the bit; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoOwnerTimeMode(androidx.databinding.ObservableField InfoOwnerTimeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoTime(androidx.databinding.ObservableField InfoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLabel(androidx.databinding.ObservableField InfoLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViaItem info = this.info;
        String minutesText;
        boolean hasHours;
        androidx.databinding.ObservableField infoOwnerTimeMode;
        GoalViaArrivalTimeType timeModeValue;
        boolean isTimeMode;
        boolean isDateTimeMode;
        boolean noOwner;
        String arrivalTimeLabel;
        int arrivalTimeVisibility;
        Date infoTime;
        ViaViewModel infoOwner;
        String hoursText;

        // 0x3f covers all six input bits. When none of them is set, every computed value keeps the
        // default assigned in the else branch.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 means a sequence change, a time-mode change, a new item or a full invalidation.
            long sequenceFlags = dirtyFlags & 0x33L;
            if (sequenceFlags != 0) {
                // A null item gives a null observable, which reads as 0 below, so no hours are
                // shown.
                ObservableInt infoSequence = (info != null) ? info.getSequence() : null;
                updateSequence:
                {
                    // Registering slot 0 keeps a listener on the current sequence observable and
                    // drops the listener on any earlier one.
                    updateRegistration(0, infoSequence);
                }
                // the value is split into hours and minutes
                int seconds = (infoSequence != null) ? infoSequence.get() : 0;
                // The minutes use the absolute value. For example, 3725 / 60 = 62 and 62 % 60 = 2,
                // giving "2", and -3725 gives "2" as well.
                minutesText = ((dirtyFlags & 0x31L) != 0) ? String.valueOf(Math.abs(seconds) / 60 % 60) : null;
                // Integer division truncates toward zero, so 3725 gives 1. Any value below 3600,
                // or any negative value, gives 0 and hasHours false.
                int hours = seconds / 60 / 60;
                hasHours = hours > 0;
                if (sequenceFlags != 0) {
                    // Bit 0x80 makes the later block re-read the time mode, while 0x40 records
                    // that no hours are present. Both bits are set only on the local copy.
                    if (hasHours) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                hoursText = ((dirtyFlags & 0x31L) != 0) ? String.valueOf(hours) : null;
            } else {
                hasHours = false;
                hoursText = null;
                minutesText = null;
            }
            // 0x34 means a time change, a new item or a full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField infoTimeField = (info != null) ? info.getTime() : null;
                updateRegistration(2, infoTimeField);
                infoTime = (infoTimeField != null) ? (Date) infoTimeField.get() : null;
            } else {
                infoTime = null;
            }
            // 0x32 means a change in the owner's time mode, a new item or a full invalidation. A
            // missing owner or mode leaves both mode booleans false.
            if ((dirtyFlags & 0x32L) != 0) {
                infoOwner = (info != null) ? info.getOwner() : null;
                infoOwnerTimeMode = (infoOwner != null) ? infoOwner.getTimeMode() : null;
                updateRegistration(1, infoOwnerTimeMode);
                timeModeValue = (infoOwnerTimeMode != null) ? (GoalViaArrivalTimeType) infoOwnerTimeMode.get() : null;
                isTimeMode = timeModeValue == GoalViaArrivalTimeType.TIME;
                isDateTimeMode = timeModeValue == GoalViaArrivalTimeType.DATETIME;
                // noOwner is true only when the item has no owner and bit 0x10 or 0x20 is set,
                // which matches the mask that later applies it to arrivalTimeText.
                noOwner = (dirtyFlags & 0x30L) != 0 && infoOwner == null;
            } else {
                infoOwner = null;
                infoOwnerTimeMode = null;
                timeModeValue = null;
                isTimeMode = false;
                isDateTimeMode = false;
                noOwner = false;
            }
            // 0x38 means a label change, a new item or a full invalidation.
            long labelFlags = dirtyFlags & 0x38L;
            if (labelFlags != 0) {
                androidx.databinding.ObservableField infoLabel = (info != null) ? info.getLabel() : null;
                updateRegistration(3, infoLabel);
                String label = (infoLabel != null) ? (String) infoLabel.get() : null;
                boolean hasLabel = label != null;
                // A null label is still formatted into the resource string. In that case, though,
                // the subtitle is set to INVISIBLE, which keeps its space in the layout.
                arrivalTimeLabel = String.format(this.subtitleView.getResources().getString(StringResourceIds.navi_parts_arrival_time), label);
                if (labelFlags != 0) {
                    dirtyFlags |= hasLabel ? 0x200L : 0x100L;
                }
                arrivalTimeVisibility = hasLabel ? View.VISIBLE : View.INVISIBLE;
            } else {
                arrivalTimeVisibility = View.VISIBLE;
                arrivalTimeLabel = null;
            }
        } else {
            infoOwner = null;
            infoTime = null;
            hoursText = null;
            minutesText = null;
            infoOwnerTimeMode = null;
            timeModeValue = null;
            isTimeMode = false;
            isDateTimeMode = false;
            arrivalTimeVisibility = View.VISIBLE;
            arrivalTimeLabel = null;
            hasHours = false;
            noOwner = false;
        }

        // the time mode is needed again when hours are shown
        if ((dirtyFlags & 0x80L) != 0) {
            if (info != null) {
                infoOwner = info.getOwner();
            }
            if (infoOwner != null) {
                infoOwnerTimeMode = infoOwner.getTimeMode();
            }
            updateRegistration(1, infoOwnerTimeMode);
            // The current mode is used when the field exists, and otherwise the value read
            // earlier. With only bit 0x1 dirty, isTimeMode is still false at this point, so
            // without this re-read a sequence-only change would hide the hours.
            isTimeMode = ((infoOwnerTimeMode != null) ? (GoalViaArrivalTimeType) infoOwnerTimeMode.get() : timeModeValue) == GoalViaArrivalTimeType.TIME;
        }
        long sequenceDirty = dirtyFlags & 0x33L;
        // Hours show only when at least one hour is present and the mode is TIME. For example,
        // 3725 in TIME mode shows the hours, while 1800 does not.
        boolean showHours = sequenceDirty != 0 && hasHours && isTimeMode;

        if ((dirtyFlags & 0x32L) != 0) {
            // The title follows DATETIME mode, while the speed and status views follow TIME mode.
            // With no mode, all three receive false.
            ViewBindings.setVisibleIfNotNull(this.titleView, isDateTimeMode);
            ViewBindings.setVisibleIfNotNull(this.speedView, isTimeMode);
            ViewBindings.setVisibleIfNotNull(this.statusView, isTimeMode);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTimeText(this.titleView, infoTime);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, arrivalTimeLabel);
            this.subtitleView.setVisibility(arrivalTimeVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // arrivalTimeText receives true only when the item has no owner.
            ViewBindings.setVisibleIfNotNull(this.arrivalTimeText, noOwner);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The hours text goes to timeView and the minutes text goes to speedView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, hoursText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, minutesText);
        }
        if (sequenceDirty != 0) {
            // timeView and distanceView receive the same showHours value, so they are shown and
            // hidden together.
            ViewBindings.setVisibleIfNotNull(this.timeView, showHours);
            ViewBindings.setVisibleIfNotNull(this.distanceView, showHours);
        }
    }
}
