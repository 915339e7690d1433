/*
 * Switches an update-check screen between its idle views and its checking views by observing the
 * view model's isCheckingVersion flag, and routes two button clicks to the view model.
 * setViewModel and changes of the observed ObservableBoolean set bits in mDirtyFlags.
 * executeBindings re-reads the flag, re-registers the observer, sets the visibility of six views
 * and attaches both click listeners on a full rebind. onClick tells the two listeners apart by
 * source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel;

import app.callback.ClickListener;

public final class HlHudUpdateCheckBindingImpl extends HlHudUpdateCheckBinding implements ClickListener.ClickHandler {

    /**
     * Views at slots 7 and 8 are mapped by id only: slot 7 goes to the superclass and slot 8 is
     * cast to a ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 7);
        sViewsWithIds.put(R.id.background, 8);
    }

    // bit 0: isCheckingVersion changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The views at slots 5 and 6 are shown while a check runs; mboundView6 is wired to the cancel
     * handler.
     */
    public final TextView mboundView5;
    public final MaterialButton mboundView6;
    /**
     * Source id 1 calls onClickCheckVersionButton and is attached to updateButton; source id 2
     * calls onClickCheckVersionCancelButton and is attached to mboundView6. The field names do not
     * follow the id order, so match them by source id.
     */
    public final ClickListener mCallback17;
    public final ClickListener mCallback16;

    public HlHudUpdateCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No included layouts, so null is passed. The nine slots cover the root, six bound views
        // and two id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HlHudUpdateCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (MaterialButton) bindings[4]
                , (View) bindings[7]
        );
        ScrollView background = (ScrollView) bindings[8];
        this.messageText.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        mCallback17 = new ClickListener(this, 1);
        mCallback16 = new ClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first pass, which registers the observer and
        // attaches the listeners.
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
            // This assigns instead of ORing, and the full-rebind bit falls inside both masks that
            // executeBindings tests, 0x7 and 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the isCheckingVersion observable that executeBindings registers
                // through updateRegistration(0, ...).
                return onChangeViewModelIsCheckingVersion((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsCheckingVersion(ObservableBoolean ViewModelIsCheckingVersion, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HlHudUpdateCheckViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HlHudUpdateCheckViewModel viewModel = this.viewModel;
        // 0x7 covers a flag change, a view-model change and a full rebind, so any of them
        // recomputes visibility.
        long changedFlags = dirtyFlags & 0x7L;
        int idleVisibility = 0;
        int checkingVisibility = 0;
        if (changedFlags != 0) {
            // Registering again on each such pass moves the observer to the current view model's
            // flag; a null view model passes null and drops the old registration.
            ObservableBoolean viewModelIsCheckingVersion = viewModel != null ? viewModel.isCheckingVersion() : null;
            updateRegistration(0, viewModelIsCheckingVersion);
            // A missing view model or flag counts as not checking, which shows the idle views.
            boolean checkingVersion = viewModelIsCheckingVersion != null ? viewModelIsCheckingVersion.get() : false;
            // The bits ORed in here lie outside the 0x7 and 0x4 masks tested below, so they do not
            // change which views are updated in this pass.
            dirtyFlags |= checkingVersion ? 0x50L : 0x28L;
            // Example: when checking is true, the title, icon, message and update button get
            // INVISIBLE and views 5 and 6 get VISIBLE; when false, they get VISIBLE and GONE.
            // INVISIBLE keeps the idle views' layout space, while GONE releases the checking
            // views' space.
            idleVisibility = checkingVersion ? View.INVISIBLE : View.VISIBLE;
            checkingVisibility = checkingVersion ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.messageText.setVisibility(idleVisibility);
            this.icon.setVisibility(idleVisibility);
            this.titleText.setVisibility(idleVisibility);
            this.mboundView5.setVisibility(checkingVisibility);
            this.mboundView6.setVisibility(checkingVisibility);
            this.updateButton.setVisibility(idleVisibility);
        }
        // The ClickListener objects never change, so they are attached only on a full rebind;
        // onClick reads the current view model when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView6.setOnClickListener(mCallback16);
            this.updateButton.setOnClickListener(mCallback17);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // Source id 1 comes from updateButton and starts a check; id 2 comes from mboundView6 and
        // cancels it; other ids do nothing. A null view model ignores the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HlHudUpdateCheckViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickCheckVersionCancelButton();
                }
            }
        } else {
            HlHudUpdateCheckViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickCheckVersionButton();
            }
        }
    }
}
