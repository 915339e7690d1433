/*
 * Binds the group-drive join dialog to a GroupDriveJoinDialogViewModel. Three click sources call
 * the view model's join or close handlers, and the invite code text is bound both ways. The view
 * model's observable invite code is registered as local field 0, so its changes reach
 * onFieldChange, which sets a dirty bit that leads to a rebind; executeBindings then snapshots and
 * clears the bits and writes the text into the edit field. Edits flow back through
 * inviteCodeAttrChanged, which the text watcher calls. Click listeners and the watcher are
 * attached only on a full rebind, which the constructor starts through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialogViewModel;

import app.callback.ClickListener;

public final class GroupDriveJoinDialogBinding2 extends GroupDriveJoinDialogBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions get slots 4 to 6 in the array that
        // mapBindings fills, after the four bound views in slots 0 to 3.
        sViewsWithIds.put(R.id.group_drive_join_dialog_title, 4);
        sViewsWithIds.put(R.id.group_drive_join_dialog_explanation, 5);
        sViewsWithIds.put(R.id.group_drive_join_dialog_edit_text, 6);
    }
    // writes the edited text back into the view model's invite code
    public final androidx.databinding.InverseBindingListener inviteCodeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the edit field's current text. When no view model or no invite code field is
            // set, the edit is dropped rather than stored.
            String inviteCodeText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(GroupDriveJoinDialogBinding2.this.mboundView2);
            GroupDriveJoinDialogViewModel joinDialogViewModel = GroupDriveJoinDialogBinding2.this.joinDialogViewModel;
            if (joinDialogViewModel != null) {
                androidx.databinding.ObservableField<String> inviteCode = joinDialogViewModel.getInviteCode();
                if (inviteCode != null) {
                    inviteCode.set(inviteCodeText);
                }
            }
        }
    };
    // 0x1: inviteCode, 0x2: view model, 0x4: everything
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final TextInputEditText mboundView2;
    public final MaterialButton mboundView3;
    /**
     * Each ClickListener holds this binding and a source id that comes back to onClick. Id 3 (the
     * button) joins, while ids 1 (the root frame) and 2 (the image) both close.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;

    public GroupDriveJoinDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the inflated view tree using the id table
        // above, and the private constructor unpacks it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GroupDriveJoinDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved: the invite code field, which executeBindings
        // registers as id 0.
        super(root, 1, bindingComponent);
        TextInputLayout editTextLayout = (TextInputLayout) bindings[6];
        TextView explanationView = (TextView) bindings[5];
        TextView titleView = (TextView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Marks everything dirty so the first pass attaches the listeners and sets the text; the
        // views are touched only once the requested rebind runs.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJoinDialogViewModelInviteCode((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJoinDialogViewModelInviteCode(androidx.databinding.ObservableField JoinDialogViewModelInviteCode, int fieldId) {
        // Only a change reported with field id 0 marks the invite code dirty and returns true; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read at click time, so a click before setViewModel, or after it was
        // set to null, does nothing.
        switch(sourceId) {

            case 3: {
                GroupDriveJoinDialogViewModel joinDialogViewModel = this.joinDialogViewModel;
                if (joinDialogViewModel != null) {
                    joinDialogViewModel.onClickJoin();
                }
                break;
            }
            case 1: {
                GroupDriveJoinDialogViewModel joinDialogViewModel = this.joinDialogViewModel;
                if (joinDialogViewModel != null) {
                    joinDialogViewModel.onClickClose();
                }
                break;
            }
            case 2: {
                GroupDriveJoinDialogViewModel joinDialogViewModel = this.joinDialogViewModel;
                if (joinDialogViewModel != null) {
                    joinDialogViewModel.onClickClose();
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(GroupDriveJoinDialogViewModel joinDialogViewModel) {
        // Setting the view model does not move the invite code registration at once. The next
        // executeBindings, triggered by the requested rebind, calls getInviteCode again and
        // registers the new field.
        this.joinDialogViewModel = joinDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 317 is accepted, and its value is cast to the view model type, so a
        // value of another type throws ClassCastException; any other id returns false.
        if (317 == variableId) {
            setViewModel((GroupDriveJoinDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits, and the next pass applies it instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDriveJoinDialogViewModel joinDialogViewModel = this.joinDialogViewModel;
        // 0x7 covers the invite code, the view model and everything. For example, a new view model
        // sets 0x2, and 0x2 & 0x7 is non-zero, so the field is fetched again, re-registered and
        // its value written; dirtyFlags of 0 skips both blocks.
        long inviteCodeFlags = dirtyFlags & 0x7L;
        String joinDialogViewModelInviteCodeGet = null;
        if (inviteCodeFlags != 0) {
            androidx.databinding.ObservableField joinDialogViewModelInviteCode;
            if (joinDialogViewModel != null) {
                joinDialogViewModelInviteCode = joinDialogViewModel.getInviteCode();
            } else {
                joinDialogViewModelInviteCode = null;
            }
            // Registers the current field under local id 0 in place of the old one. With no view
            // model, null is registered and the text is set to null.
            updateRegistration(0, joinDialogViewModelInviteCode);
            if (joinDialogViewModelInviteCode != null) {
                joinDialogViewModelInviteCodeGet = (String) joinDialogViewModelInviteCode.get();
            }
        }
        // Listeners and the text watcher do not depend on the view model, so they are attached
        // only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, inviteCodeAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if (inviteCodeFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, joinDialogViewModelInviteCodeGet);
        }
    }
}
