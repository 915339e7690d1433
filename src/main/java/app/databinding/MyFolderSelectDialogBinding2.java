/*
 * Concrete binding for the folder selection dialog. It maps the dialog layout's views, binds the
 * view model's folder item LiveData to the list and a title resource to the empty-state text, and
 * routes cancel and OK clicks to the view model. setViewModel and LiveData changes set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views tied to them. Click listeners are created in the constructor and
 * attached during the binding pass that follows invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialogBindingAdapterExtKt;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.MyFolderSelectDialogViewModel;
import com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog.model.MyFolderMoveViewItemModel;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * フォルダ選択時のダイアログに対するDataBinding
 */
public final class MyFolderSelectDialogBinding2 extends MyFolderSelectDialogBinding implements app.callback.ClickListener.ClickHandler {

    // ========================================================================
    // Resources
    // ========================================================================

    public static final SparseIntArray SELECT_ITEM_IDS;

    static {
        // These views have an ID but no binding expression; mapBindings stores the footer divider
        // at slot 6 and the bottom layout at slot 7 of the array it returns.
        SELECT_ITEM_IDS = new SparseIntArray();
        SELECT_ITEM_IDS.put(R.id.dialog_my_folder_select_footer_divider, 6);
        SELECT_ITEM_IDS.put(R.id.dialog_my_folder_select_bottom_layout, 7);
    }


    // ========================================================================
    // DataBinding fields
    // ========================================================================

    public final app.callback.ClickListener cancelClickListener;
    public final app.callback.ClickListener okClickListener;
    public final TextView okButton;
    public final TextView cancelButton;
    /**
     * Bit 0x1 marks a change in the item list LiveData, 0x2 a new view model and 0x4 a full
     * invalidation. The initial -1 sets every bit until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    public long dirtyFlags = -1L;


    public MyFolderSelectDialogBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root and fills an 8-slot array, one entry per tagged or listed
        // view, which the private constructor then casts slot by slot. There are no included
        // layouts, so null is passed for them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, SELECT_ITEM_IDS));
    }

    private MyFolderSelectDialogBinding2(final DataBindingComponent bindingComponent, final View root, Object[] includes) {

        // The base class receives slot 6 (the footer divider from SELECT_ITEM_IDS), slot 3 as the
        // RecyclerView and slot 2 as the TextView. These slots must match the layout or the casts
        // fail.
        super(bindingComponent, root, (View) includes[6], (RecyclerView) includes[3], (TextView) includes[2]);
        final LinearLayout bottomLayout = (LinearLayout) includes[7];

        // The tags that let mapBindings find these views are cleared once each view has been
        // captured.
        folderList.setTag((Object) null);
        emptyText.setTag((Object) null);
        ((ConstraintLayout) includes[0]).setTag((Object) null);
        ((ConstraintLayout) includes[1]).setTag((Object) null);
        this.cancelButton = (TextView) includes[4];
        cancelButton.setTag((Object) null);
        this.okButton = (TextView) includes[5];
        okButton.setTag((Object) null);


        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);

        // The ids 1 and 2 come back as the id argument of onClick, which is how the single handler
        // tells cancel from OK.
        cancelClickListener = new app.callback.ClickListener(this, 1);
        okClickListener = new app.callback.ClickListener(this, 2);
        // Schedules the first binding pass with only the full-invalidation bit set, which every
        // mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock as every writer of dirtyFlags keeps this check consistent
        // with setViewModel, onFieldChange and invalidateAll; any set bit means a pass is still
        // owed.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops pending partial bits. That does no harm, because
            // 0x4 lies inside both the 0x7 and 0x6 masks and so redoes everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the folder item LiveData registered in executeBindings. A change with
        // field id 0 sets bit 0x1 and returns true so the framework schedules a rebind; anything
        // else is ignored.
        switch (localFieldId) {
            case 0:
                final androidx.lifecycle.LiveData itemList = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(final View view, final int id) {
        MyFolderSelectDialogViewModel myFolderSelectDialogViewModel;

        // Id 1 is cancel and id 2 is OK, which passes the view model's own title resource id back
        // into onClickOk. With no view model set, a click does nothing.
        switch (id) {
            case 1:
                myFolderSelectDialogViewModel = this.mViewModel;
                if (myFolderSelectDialogViewModel != null) {
                    myFolderSelectDialogViewModel.onClickCancel();
                }
                return;
            case 2:
                myFolderSelectDialogViewModel = this.mViewModel;
                if (myFolderSelectDialogViewModel != null) {
                    myFolderSelectDialogViewModel.onClickOk(myFolderSelectDialogViewModel.getTitleResId());
                }
                break;
        }
        return;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 317 is the only variable this binding accepts; any other id returns false so the
        // caller knows it was not handled.
        if (variableId == 317) {
            setViewModel((MyFolderSelectDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final MyFolderSelectDialogViewModel viewModel) {
        // Sets bit 0x2, tells property observers that variable 317 changed, then asks for a
        // rebind, where the new model's list and title are read.
        super.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Integer viewModelGetTitleResIdGet = null;
        List<MyFolderMoveViewItemModel> value = null;
        // Taking and zeroing the flags inside the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final var viewModel = super.mViewModel;
        if ((0x7L & dirtyFlags) != 0x0L) {
            // The title resource is re-read only for a new model or a full invalidation, since a
            // list change alone (bit 0x1) cannot alter it.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                viewModelGetTitleResIdGet = viewModel.getTitleResId();
            }

            final androidx.lifecycle.LiveData<List<MyFolderMoveViewItemModel>> viewModelGetMyFolderSelectItemList = (viewModel != null) ? viewModel.getMyFolderSelectItemList() : null;
            // Moves the observer for local field 0 to the current LiveData, or drops it when there
            // is none, so later emissions arrive in onFieldChange. LiveData is only observed while
            // a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelGetMyFolderSelectItemList);

            if (viewModelGetMyFolderSelectItemList != null) {
                // Stays null when the view model, its LiveData or the LiveData's current value is
                // absent, and the adapter extension then receives that null.
                value = viewModelGetMyFolderSelectItemList.getValue();
            }
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            // For example, when only the list emits, dirtyFlags is 0x1. The list is rebound here,
            // while the empty text and the listeners below are skipped.
            MyFolderSelectDialogBindingAdapterExtKt.setMyFolderSelectItemList(folderList, value, viewModel);
        }

        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Receives null when no view model is set, because the title id is then never read.
            TextViewBindings.setTextResource(emptyText, viewModelGetTitleResIdGet);
        }

        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Attached only when bit 0x4 is set, that is, on the pass after invalidateAll.
            cancelButton.setOnClickListener(cancelClickListener);
            okButton.setOnClickListener(okClickListener);
        }
    }
}
