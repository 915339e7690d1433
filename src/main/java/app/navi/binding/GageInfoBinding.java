/*
 * Concrete binding for a gauge panel made of a GageInfoView, a ProgressBar and the inherited label
 * TextView. Observables registered in local field slots 0 to 2 report changes through
 * onFieldChange, and each change sets its own dirty bit (0x1, 0x2 or 0x4), while invalidateAll
 * sets 0x20 to force a full pass. executeBindings takes a snapshot of the flags and clears them
 * under the lock. It then runs only the view updates whose mask meets those flags.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.resource2.ViewIds;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.GageInfoView;

public final class GageInfoBinding extends LabelBinding  {
    /**
     * Maps ViewIds.gage_info_zero to slot 3 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final GageInfoView mboundView3;
    public final ProgressBar guidePointDiffInfoBar;

    static {
        sViewsWithIds.put(ViewIds.gage_info_zero, 3);
    }

    public GageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns four view slots, indexed by binding tag
        // or by the id table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GageInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        // Each view's layout tag is cleared once the view is captured, and setRootTag then marks
        // the root with this binding so the binding can be found from the view.
        label.setTag(null);
        mboundView3 = (GageInfoView) bindings[0];
        mboundView3.setTag(null);
        guidePointDiffInfoBar = (ProgressBar) bindings[1];
        guidePointDiffInfoBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is in every mask that executeBindings tests, so the
            // next pass updates every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered in. In the handlers below,
        // fieldId 0 means the whole observable changed, and any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxValue((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSgmAdditionalInfo((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSgctReading((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaxValue(ObservableInt ViewModelMaxValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSgmAdditionalInfo(ObservableBoolean ViewModelSgmAdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSgctReading(ObservableInt ViewModelSgctReading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        long textFlags = dirtyFlags & 0x3aL;
        if (textFlags != 0L && textFlags != 0L) {
            dirtyFlags |= 0x40L;
        }
        // Example: with only 0x1 set (the max value changed), 0x35 and 0x31 match, so slot 0's
        // registration is updated and the progress is reset. The 0x34 and 0x3a masks miss, so the
        // label and the visibility are left alone.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            updateRegistration(1, (androidx.databinding.Observable) null);
        }
        long visibilityFlags = dirtyFlags & 0x3aL;
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs on a full pass or on a 0x4 change.
            TextViewBindings.setDistanceWithSuffix(this.label, 0, null);
        }
        // visibilityFlags uses mask 0x3a, which holds 0x2 and 0x20, so this runs on a full pass or
        // on a 0x2 change.
        if (visibilityFlags != 0) {
            ViewBindings.setVisibleIfNotNull(this.mboundView3, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.guidePointDiffInfoBar.setProgress(0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
