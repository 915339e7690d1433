/*
 * Binds the group-created dialog layout to its view model: the invite code from an observable
 * field is shown in one text view, and four views forward clicks to the close, copy and share
 * actions. Field changes arrive through onFieldChange and view model changes through setViewModel.
 * Both set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits were set. The constructor calls
 * invalidateAll only after every view and listener field is assigned, because the bit it sets is
 * the one that attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.groupdrive.dialog.create.GroupDriveGroupCreatedDialogViewModel;

import app.callback.ClickListener;

public final class GroupDriveGroupCreatedDialogBinding extends GroupDriveCreatedBinding implements ClickListener.ClickHandler {

    /**
     * Holds views that have an id but no binding expression, mapped to slots 4 to 7 of the
     * bindings array; slots 0 to 3 hold the bound views that the private constructor keeps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group_drive_group_created_dialog_title, 4);
        sViewsWithIds.put(R.id.group_drive_group_created_dialog_explanation, 5);
        sViewsWithIds.put(R.id.group_drive_group_created_dialog_edit_title, 6);
        sViewsWithIds.put(R.id.group_drive_group_created_dialog_invite_code_border, 7);
    }
    // views
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final MaterialButton mboundView3;
    // listeners
    public final ClickListener mCallback54;
    public final ClickListener mCallback53;
    public final ClickListener mCallback52;
    public final ClickListener mCallback51;

    public GroupDriveGroupCreatedDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots, indexes 0 to 7, so the count must cover the
        // highest index in sViewsWithIds and every bindings[i] the private constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GroupDriveGroupCreatedDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2], (View) bindings[7]
            );
        TextView editTitle = (TextView) bindings[6];
        TextView explanation = (TextView) bindings[5];
        TextView title = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new ClickListener(this, 4);
        mCallback53 = new ClickListener(this, 3);
        mCallback52 = new ClickListener(this, 2);
        mCallback51 = new ClickListener(this, 1);
        // Must run after all fields are set, since the first pass attaches the listeners created
        // just above.
        invalidateAll();
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 replaces any pending bits, and both the 0x7
                // and the 0x4 masks in executeBindings match it, so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // True while a dirty flag is set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Sets the dirty flag of the observed field that changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only slot 0, the invite code
        // field, is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteCode((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteCode(androidx.databinding.ObservableField ViewModelInviteCode, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 so the invite code is read again from the new model; a null model leaves the
     * text null and makes every click do nothing.
     */
    @Override
    public final void setViewModel(GroupDriveGroupCreatedDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    // Reads the dirty values from the view model and pushes them to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked block means a change that lands while the views
        // update sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelInviteCodeGet = null;
        GroupDriveGroupCreatedDialogViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelInviteCode = null;

        // 0x7 is 0x1 invite code | 0x2 view model | 0x4 full refresh; after setViewModel the flags
        // are 0x2, 0x2 & 0x7 = 0x2, so the field is fetched again.
        if ((dirtyFlags & 0x7L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.inviteCode
                        viewModelInviteCode = viewModel.getInviteCode();
                    }
                    // Re-registers slot 0 on the current field, or on null when there is none, so
                    // later changes to that field reach onFieldChange as localFieldId 0.
                    updateRegistration(0, viewModelInviteCode);


                    if (viewModelInviteCode != null) {
                        // read viewModel.inviteCode.get()
                        viewModelInviteCodeGet = (String) viewModelInviteCode.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0L) {

            // With a null view model or a null field this sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelInviteCodeGet);
        }
        // Listeners are attached only under bit 0x4, so an invite code change alone does not
        // reassign them.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.titleText.setOnClickListener(mCallback53);
            this.mboundView0.setOnClickListener(mCallback51);
            this.mboundView1.setOnClickListener(mCallback52);
            this.mboundView3.setOnClickListener(mCallback54);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        GroupDriveGroupCreatedDialogViewModel viewModel = this.viewModel;

        // Ids 1 and 2 both close, so tapping the root frame or the image dismisses; 3 copies and 4
        // shares.
        switch(sourceId) {
            case 2: {
                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onClickCopy();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onClickShare();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.onClickClose();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
