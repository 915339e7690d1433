/*
 * Binds a compass view model's observable fields to a direction widget and two text views. Each
 * observable change reaches onFieldChange, which sets one bit in mDirtyFlags. setCompass and
 * invalidateAll set wider bits. executeBindings later takes and clears those bits under the lock
 * and updates only the views whose bit mask is hit. Each pass re-registers the observables it
 * reads, so replacing the model moves listening to the new model's fields. With no model set, a
 * pass binds null text and zero angles.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.sysazo.naviparts.view.navi.widget.CompassDirectionView;

import layout.navi.AbstractLayoutViewModel;
import app.navi.guidance.CompassDirectionViewBindingsKt;
import app.resource2.ViewIds;
import text.StringConcat;

public final class CompassBinding3 extends CompassBinding2 {

    /**
     * Maps the header and footer view ids to binding slots 4 and 5, so mapBindings stores those
     * views at those indexes of the array the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.compass_header, 4);
        sViewsWithIds.put(ViewIds.compass_footer, 5);
    }
    /**
     * Bit layout: 0x1 distance text, 0x2 heading, 0x4 distance unit, 0x8 route status, 0x10 spot
     * name, 0x20 direction, 0x40 model replaced, 0x80 full refresh. Starting at -1 makes
     * hasPendingBindings report work until the constructor's invalidateAll narrows the value to
     * 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView distanceText;

    public CompassBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Fills a six-slot array from the view tree, indexed the way the private constructor reads
        // it.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private CompassBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent receives slot 2 as the direction view, slot 5 as the footer frame and slot 3
        // as a text view; the header in slot 4 is only cast into a local.
        super(bindingComponent, view,
                (CompassDirectionView) bindings[2],
                (FrameLayout) bindings[5],
                (TextView) bindings[3]);
        LinearLayout compassHeader = (LinearLayout) bindings[4];
        this.compassView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.distanceText = (TextView) bindings[1];
        this.distanceText.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, because it schedules the first full pass
        // that writes to those views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that the setters and change handlers write it
        // with.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone lies in all three masks (0xc5, 0xea, 0xd0), so
            // any other pending bits would add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final void setCompass(AbstractLayoutViewModel compass) {
        this.compassState = compass;
        synchronized (this) {
            // 0x40 sits in all three masks, so a new compass model re-reads every field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateRegistration in executeBindings: 0 distance
        // text, 1 heading, 2 unit, 3 route status, 4 spot name, 5 direction. Returning true marks
        // the change as handled; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCompassStateDistanceText((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeCompassStateHeading((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeCompassStateDistanceUnit((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeCompassStateRouteStatus((ObservableInt) object, fieldId);
            case 4 :
                return onChangeCompassStateSpotName((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeCompassStateDirection((ObservableFloat) object, fieldId);
        }
        return false;
    }

    // field id 0 means any property of the observable changed
    private boolean onChangeCompassStateDistanceText(androidx.databinding.ObservableField CompassStateDistanceText, int fieldId) {
        // Only a whole-object change (field id 0) sets the bit; any other field id is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassStateHeading(ObservableFloat CompassStateHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassStateDistanceUnit(androidx.databinding.ObservableField CompassStateDistanceUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassStateRouteStatus(ObservableInt CompassStateRouteStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassStateSpotName(androidx.databinding.ObservableField CompassStateSpotName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCompassStateDirection(ObservableFloat CompassStateDirection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // One read of the field keeps every block of this pass on the same model.
        AbstractLayoutViewModel compassState = this.compassState;
        String compassStateDistanceWithUnit = null;
        String compassStateSpotNameGet = null;
        float compassStateHeadingGet = 0f;
        int compassStateRouteStatusGet = 0;
        float compassStateDirectionGet = 0f;

        // 0xc5 is full refresh, model replaced, unit (0x4) or text (0x1). Both observables are
        // re-read together because the view shows them joined; for example, a unit-only change
        // sets 0x4, and 0x4 & 0xc5 is nonzero, so this block reruns.
        if ((dirtyFlags & 0xc5L) != 0L) {
            androidx.databinding.ObservableField compassStateDistanceText = null;
            androidx.databinding.ObservableField compassStateDistanceUnit = null;
            if (compassState != null) {
                // read CompassState.distanceText
                compassStateDistanceText = compassState.getDistanceText();
                // read CompassState.distanceUnit
                compassStateDistanceUnit = compassState.getDistanceUnit();
            }
            // Ties slots 0 and 2 to the observables just read, so their later changes arrive in
            // onFieldChange with those ids; a null value leaves the slot with nothing to observe.
            updateRegistration(0, compassStateDistanceText);
            updateRegistration(2, compassStateDistanceUnit);
            compassStateDistanceWithUnit = StringConcat.concat(
                    compassStateDistanceText != null ? (String) compassStateDistanceText.get() : null,
                    compassStateDistanceUnit != null ? (String) compassStateDistanceUnit.get() : null);
        }
        // Heading, route status and direction are read together because updateCompassDirection
        // takes all three. For example, a heading change sets 0x2, which hits 0xea but neither
        // 0xc5 nor 0xd0, so only the compass widget is redrawn.
        if ((dirtyFlags & 0xeaL) != 0L) {
            ObservableFloat compassStateHeading = null;
            ObservableInt compassStateRouteStatus = null;
            ObservableFloat compassStateDirection = null;
            if (compassState != null) {
                // read CompassState.heading
                compassStateHeading = compassState.getHeading();
                // read CompassState.routeStatus
                compassStateRouteStatus = compassState.getRouteStatus();
                // read CompassState.direction
                compassStateDirection = compassState.getDirection();
            }
            updateRegistration(1, compassStateHeading);
            updateRegistration(3, compassStateRouteStatus);
            updateRegistration(5, compassStateDirection);
            // A missing observable keeps the default of zero, so with no model the widget receives
            // 0f, 0f and 0.
            if (compassStateHeading != null) {
                compassStateHeadingGet = compassStateHeading.get();
            }
            if (compassStateRouteStatus != null) {
                compassStateRouteStatusGet = compassStateRouteStatus.get();
            }
            if (compassStateDirection != null) {
                compassStateDirectionGet = compassStateDirection.get();
            }
        }
        // 0xd0 covers full refresh, model replaced and spot name (0x10).
        if ((dirtyFlags & 0xd0L) != 0L) {
            // read CompassState.spotName
            androidx.databinding.ObservableField compassStateSpotName = (compassState != null) ? compassState.getSpotName() : null;
            updateRegistration(4, compassStateSpotName);
            if (compassStateSpotName != null) {
                compassStateSpotNameGet = (String) compassStateSpotName.get();
            }
        }
        // Views are written after all reads, each under the same mask as the block that computed
        // its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xeaL) != 0L) {
            CompassDirectionViewBindingsKt.updateCompassDirection(this.compassView, compassStateHeadingGet, compassStateDirectionGet, compassStateRouteStatusGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // The spot name, not the distance, goes into distanceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, compassStateSpotNameGet);
        }
        if ((dirtyFlags & 0xc5L) != 0L) {
            // distanceView gets the joined distance and unit computed in the 0xc5 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, compassStateDistanceWithUnit);
        }
    }
}
