/*
 * Binds a menu dialog layout to a LanraZoMenuDialogViewModel. The constructor maps fourteen view
 * slots: eight TextViews get click listeners, and four LinearLayouts have their visibility driven
 * by the view model's only-spot-list, undefined-folder and has-folder flags. Setting the view
 * model or calling invalidateAll sets bits in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits under the lock and does only the work they call for. Each click
 * listener carries a numeric source id that onClick switches on, and onClick reads mViewModel at
 * tap time, so a view model swapped in later receives clicks without re-attaching listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.callback.ClickListener;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel;

public final class LanraZoMenuDialogBinding2 extends LanraZoMenuDialogBinding implements 
        ClickListener.ClickHandler {

    // views
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView2;
    /**
     * mboundView3, 5, 7 and 9 are the layouts whose visibility executeBindings sets, and the
     * TextViews 2, 4, 6, 8 and 10 to 13 are the clickable rows.
     */
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    // click listeners
    @NonNull
    public final ClickListener mCallback50;
    /**
     * The id passed to each ClickListener in the constructor, not the number in the field name, is
     * what onClick matches. For example, mCallback54 is created with 5, is attached to
     * mboundView10, and so runs onClickDelete.
     */
    @NonNull
    public final ClickListener mCallback48;
    @NonNull
    public final ClickListener mCallback54;
    @NonNull
    public final ClickListener mCallback52;
    @NonNull
    public final ClickListener mCallback47;
    @NonNull
    public final ClickListener mCallback49;
    @NonNull
    public final ClickListener mCallback55;
    @NonNull
    public final ClickListener mCallback51;

    /**
     * mapBindings walks the inflated root into a 14-slot array with no included layouts and no
     * id-located views. The private constructor then casts each slot by index, and a slot holding
     * a different view type throws ClassCastException.
     */
    public LanraZoMenuDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }
    private LanraZoMenuDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local observable fields, matching onFieldChange always returning false.
        super(root, 0, bindingComponent);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each captured view's tag is cleared because the binding tags only served mapBindings to
        // find the views. Slots 0 and 1 are cleared above without being kept.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback50 = new ClickListener(this, 3);
        mCallback48 = new ClickListener(this, 2);
        mCallback54 = new ClickListener(this, 5);
        mCallback52 = new ClickListener(this, 4);
        mCallback47 = new ClickListener(this, 1);
        mCallback49 = new ClickListener(this, 7);
        mCallback55 = new ClickListener(this, 6);
        mCallback51 = new ClickListener(this, 8);
        // Sets the initial dirty state so the first executeBindings attaches listeners and
        // computes visibility. It must run after the listeners above exist, since that pass hands
        // them to setOnClickListener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 covers everything 0x1 would trigger because
                // executeBindings tests both under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones field initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 317 is the view-model variable id. Any other id returns false so callers know the
        // variable is not part of this layout, and a value of another type fails the cast.
        if (317 == variableId) {
            setViewModel((com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a view-model change. The field is written before the flag, so the
            // next pass reads the new instance.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about variable 317 before the rebind is scheduled.
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that races with this pass
            // sets a fresh bit and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanraZoMenuDialogViewModel viewModel = mViewModel;
        // Either 0x1 (new view model) or 0x2 (full invalidate) requires re-reading the view model.
        long dirtyViewModel = dirtyFlags & 0x3L;
        boolean hasFolderAndNotOnlySpotList = false;
        boolean viewModelIsOnlySpotList;
        boolean notOnlySpotList;

        if (dirtyViewModel != 0) {
            // A null view model counts as not only-spot-list, which selects the has-folder branch.
            if (viewModel != null) {
                // read viewModel.isOnlySpotList
                viewModelIsOnlySpotList = viewModel.isOnlySpotList();
            } else {
                viewModelIsOnlySpotList = false;
            }
            if (dirtyViewModel != 0) {
                // Bits 0x4/0x8 and 0x10/0x20 are set only in the local copy, to record which way
                // isOnlySpotList went. They decide which further getters are read below.
                if (viewModelIsOnlySpotList) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read !viewModel.isOnlySpotList
            notOnlySpotList = !viewModelIsOnlySpotList;
            if ((dirtyFlags & 0x3L) != 0) {
                if (!viewModelIsOnlySpotList) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            notOnlySpotList = false;
            viewModelIsOnlySpotList = false;
        }

        // read !viewModel.isUndefinedFolder
        boolean onlySpotListAndNotUndefinedFolder = (dirtyFlags & 0x8L) != 0 ? !safeUnbox(viewModel != null ? viewModel.isUndefinedFolder() : null) : false;
        // read viewModel.hasFolder
        boolean viewModelHasFolder = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.getHasFolder() : false;
        // isUndefinedFolder is read only when 0x8 is set, and safeUnbox turns a null Boolean into
        // false, so null counts as defined. hasFolder is read only when 0x20 is set and the view
        // model exists.
        long dirtyVisibility = dirtyFlags & 0x3L;
        if (dirtyVisibility != 0) {
            // The two derived flags are exclusive: the undefined-folder row needs only-spot-list,
            // and the folder row needs not-only-spot-list.
            if (!viewModelIsOnlySpotList) {
                onlySpotListAndNotUndefinedFolder = false;
            }
            if (notOnlySpotList) {
                hasFolderAndNotOnlySpotList = viewModelHasFolder;
            }
        } else {
            // Without a view-model change the computed values are dropped, and the visibility
            // block below is skipped under the same condition.
            onlySpotListAndNotUndefinedFolder = false;
        }
        // Listeners are attached only on a full invalidate (0x2). onClick reads mViewModel when
        // tapped, so setViewModel does not need to re-attach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView10.setOnClickListener(mCallback54);
            this.mboundView11.setOnClickListener(mCallback55);
            this.mboundView12.setOnClickListener(mCallback49);
            this.mboundView13.setOnClickListener(mCallback51);
            this.mboundView2.setOnClickListener(mCallback47);
            this.mboundView4.setOnClickListener(mCallback48);
            this.mboundView6.setOnClickListener(mCallback50);
            this.mboundView8.setOnClickListener(mCallback52);
        }
        if (dirtyVisibility != 0) {
            // Example: isOnlySpotList true with isUndefinedFolder false sets 0x8 and 0x10, passing
            // true for mboundView5 and mboundView7 and false for mboundView3 and mboundView9. With
            // isOnlySpotList false and hasFolder true, mboundView3 and mboundView9 get true
            // instead.
            ViewBindings.setVisibleIfNotNull(this.mboundView3, hasFolderAndNotOnlySpotList);
            ViewBindings.setVisibleIfNotNull(this.mboundView5, onlySpotListAndNotUndefinedFolder);
            ViewBindings.setVisibleIfNotNull(this.mboundView7, viewModelIsOnlySpotList);
            ViewBindings.setVisibleIfNotNull(this.mboundView9, notOnlySpotList);
        }
    }
    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // Each case matches the id of one ClickListener and calls the view model only if one is
        // set, so taps before setViewModel or after setViewModel(null) do nothing. An unmatched id
        // also does nothing.
        switch(sourceId) {
            case 1: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView2 through mCallback47.
                    viewModel.onClickEdit();
                }
                break;
            }
            case 3: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView6 through mCallback50.
                    viewModel.onClickEditFolder();
                }
                break;
            }
            case 7: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView12 through mCallback49.
                    viewModel.onClickSync();
                }
                break;
            }
            case 2: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView4 through mCallback48.
                    viewModel.onClickMoveFolder();
                }
                break;
            }
            case 8: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView13 through mCallback51.
                    viewModel.onClickClose();
                }
                break;
            }
            case 4: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView8 through mCallback52.
                    viewModel.onClickMoveAndDeleteSpot();
                }
                break;
            }
            case 6: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView11 through mCallback55.
                    viewModel.onClickOrder();
                }
                break;
            }
            case 5: {
                com.sysazo.local.bike.presentation.lanrazo.menudialog.LanraZoMenuDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mboundView10 through mCallback54.
                    viewModel.onClickDelete();
                }
                break;
            }
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
