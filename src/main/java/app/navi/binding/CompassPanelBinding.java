/*
 * Binds an AbstractLayoutViewModel to a compass panel made of a header text, a
 * CompassDirectionView and a distance text. Each of the model's six observables owns a slot, and
 * onFieldChange sets that slot's bit in dirtyFlags; setCompass adds bit value 64 and invalidateAll
 * sets 128. executeBindings takes and clears the bits under the lock. It then re-reads and
 * re-registers only the observable groups whose mask those bits touch, and writes just the views
 * fed by those groups.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.navi.guidance.CompassDirectionViewBindingsKt;

import app.resource2.ViewIds;

import com.sysazo.naviparts.view.navi.widget.CompassDirectionView;

import layout.navi.AbstractLayoutViewModel;

import text.StringConcat;

public final class CompassPanelBinding extends CompassBinding2 {
    /**
     * Routes two layout ids to slots 4 and 5 of the array that mapBindings returns; slot 5 becomes
     * containerLayout.
     */
    public static final SparseIntArray COMPASS_IDS;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 128.
     */
    public long dirtyFlags = -1;

    public final TextView headerView;

    public final CompassDirectionView compassView2;

    static {
        COMPASS_IDS = new SparseIntArray();
        COMPASS_IDS.put(ViewIds.compass_header, 4);
        COMPASS_IDS.put(ViewIds.compass_footer, 5);
    }

    public CompassPanelBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Collects six view slots first, because the superclass constructor needs some of them
        // before any field here can be set.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, COMPASS_IDS));
    }

    // Takes the views found by R() so they can be handed to the super constructor
    private CompassPanelBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The inherited compassView receives null, so compass updates go to compassView2 instead;
        // slot 3 becomes distanceView.
        super(component, root, null, (FrameLayout) bindings[5], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerView = (TextView) bindings[1];
        this.headerView.setTag(null);
        this.compassView2 = (CompassDirectionView) bindings[2];
        this.compassView2.setTag(null);
        this.distanceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 128 lies in every group mask of executeBindings, so all three views are
            // refreshed on the next pass.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        androidx.databinding.ObservableField observableField;
        ObservableFloat observableFloat;
        ObservableInt observableInt;
        // Slot n sets bit value 1 << n and matches the updateRegistration numbers: 0 distance
        // text, 1 heading, 2 distance unit, 3 route status, 4 spot name, 5 direction. A field id
        // other than 0 returns false without marking anything.
        switch (localFieldId) {
            case 0:
                observableField = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                observableFloat = (ObservableFloat) object;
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
            case 3:
                observableInt = (ObservableInt) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                observableField = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                observableFloat = (ObservableFloat) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setCompass(AbstractLayoutViewModel value) {
        this.compassState = value;
        synchronized (this) {
            // 64 is in every group mask, so a new model re-reads and re-registers all six
            // observables.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while the views update sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbstractLayoutViewModel compass = this.compassState;
        String spotName = null;
        String distanceText = null;
        float heading = 0.0f;
        float direction = 0.0f;
        int status = 0;
        if ((255 & dirtyFlags) != 0) {
            // 197 is 1 + 4 + 64 + 128. A distance unit change sets only 4, which passes here but
            // fails 234 and 208, so only distanceView is rewritten.
            if ((dirtyFlags & 197) != 0) {
                androidx.databinding.ObservableField distanceTextField;
                androidx.databinding.ObservableField distanceUnitField;
                // Without a model both fields stay null, slots 0 and 2 are unregistered, and
                // concat receives two nulls.
                if (compass != null) {
                    distanceTextField = compass.getDistanceText();
                    distanceUnitField = compass.getDistanceUnit();
                } else {
                    distanceUnitField = null;
                    distanceTextField = null;
                }
                updateRegistration(0, distanceTextField);
                updateRegistration(2, distanceUnitField);
                distanceText = StringConcat.concat(distanceTextField != null ? (String) distanceTextField.get() : null, distanceUnitField != null ? (String) distanceUnitField.get() : null);
            }
            // 234 is 2 + 8 + 32 + 64 + 128. Heading, status and direction are read together
            // because updateCompassDirection takes all three in one call.
            if ((dirtyFlags & 234) != 0) {
                ObservableFloat headingField;
                ObservableInt statusField;
                ObservableFloat directionField;
                if (compass != null) {
                    headingField = compass.getHeading();
                    statusField = compass.getRouteStatus();
                    directionField = compass.getDirection();
                } else {
                    headingField = null;
                    statusField = null;
                    directionField = null;
                }
                updateRegistration(1, headingField);
                updateRegistration(3, statusField);
                updateRegistration(5, directionField);
                // Absent observables leave heading, status and direction at zero.
                heading = headingField != null ? headingField.get() : 0.0f;
                if (statusField != null) {
                    status = statusField.get();
                }
                if (directionField != null) {
                    direction = directionField.get();
                }
            }
            // 208 is 16 + 64 + 128: the spot name, a new model or invalidateAll.
            if ((dirtyFlags & 208) != 0) {
                androidx.databinding.ObservableField spotNameField;
                if (compass != null) {
                    spotNameField = compass.getSpotName();
                } else {
                    spotNameField = null;
                }
                updateRegistration(4, spotNameField);
                if (spotNameField != null) {
                    spotName = (String) spotNameField.get();
                }
            }
        }
        // Each write reuses its read mask, because writing without a fresh read would push the
        // null or zero defaults into the view.
        if ((dirtyFlags & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, spotName);
        }
        if ((234 & dirtyFlags) != 0) {
            CompassDirectionViewBindingsKt.updateCompassDirection(this.compassView2, heading, direction, status);
        }
        if ((dirtyFlags & 197) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, distanceText);
        }
    }
}
