/*
 * Binds a group of six radio buttons to a DialogSelectFolderIconViewModel. Each radio's checked
 * state is read from the view model's observable list of Booleans at the ordinal of one
 * MyFolderColor, and checked changes in the group go back to the view model. The dirty bits are 1
 * for a change inside the observed list, 2 for a new view model and 4 for a full invalidation, and
 * executeBindings re-reads all six states when any of them is set. The list is registered again in
 * slot 0 on each pass, so onFieldChange hears the list of whichever view model is current.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.data.MyFolderColor;
import com.sysazo.local.bike.presentation.lanrazo.editfolder.DialogSelectFolderIconViewModel;

import callback.CheckedListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

public final class FolderIconSelectBinding extends SelectFolderIconDialogBinding implements CheckedListener.CheckedHandler {
    public long mDirtyFlags;
    /**
     * Created with this binding as its handler, and set on the radio group in executeBindings only
     * when bit 4 is set.
     */
    public final CheckedListener mCheckedListener;

    public FolderIconSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FolderIconSelectBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (MaterialRadioButton) objArr[4], (MaterialRadioButton) objArr[7], (MaterialRadioButton) objArr[5], (RadioGroup) objArr[1], (MaterialRadioButton) objArr[2], (MaterialRadioButton) objArr[6], (MaterialRadioButton) objArr[3], (ScrollView) objArr[0]);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with 4.
        this.mDirtyFlags = -1;
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.radioGroup.setTag(null);
        this.fourthRadio.setTag(null);
        this.fifthRadio.setTag(null);
        this.sixthRadio.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the final field is already set when the scheduled
        // rebind attaches it to the group.
        this.mCheckedListener = new CheckedListener(this);
        invalidateAll();
    }

    // Reports whether any binding is still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    // Records which observed field changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the checked list registered in executeBindings. Only its generic change
        // (fieldId 0) marks bit 1, and returning true tells the base class that a rebind is
        // needed.
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList checked = (ObservableArrayList) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(DialogSelectFolderIconViewModel value) {
        // A new view model only marks bit 2. The next executeBindings fetches its list and
        // registers it, so list observation moves to the new model.
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean viewModelCheckedGET5;
        boolean viewModelCheckedGET;
        boolean viewModelCheckedGET6;
        boolean viewModelCheckedGET4;
        boolean viewModelCheckedGET3;
        boolean viewModelCheckedGET2;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogSelectFolderIconViewModel viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so a list change, a new view model or a full invalidation
        // each re-read every radio state.
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 != 0) {
            int purpleIndex = MyFolderColor.PURPLE.ordinal();
            int redIndex = MyFolderColor.RED.ordinal();
            int orangeIndex = MyFolderColor.ORANGE.ordinal();
            int grayIndex = MyFolderColor.GRAY.ordinal();
            int greenIndex = MyFolderColor.GREEN.ordinal();
            int blueIndex = MyFolderColor.BLUE.ordinal();
            ObservableArrayList<Boolean> viewModelChecked = null;
            if (viewModel != null) {
                viewModelChecked = viewModel.isChecked();
            }
            // Registering on each pass replaces the previous list in slot 0, or clears the slot
            // when the view model or its list is null.
            updateRegistration(0, viewModelChecked);
            Boolean elementChecked = null;
            Boolean elementChecked2 = null;
            Boolean elementChecked3 = null;
            Boolean elementChecked4 = null;
            Boolean elementChecked5 = null;
            Boolean elementChecked6 = null;
            if (viewModelChecked != null) {
                // getFromList yields null for an index outside the list, and safeUnbox turns null
                // into false, so a list that is too short or a missing view model leaves those
                // radios unchecked.
                elementChecked = (Boolean) ViewDataBinding.getFromList(viewModelChecked, orangeIndex);
                elementChecked2 = (Boolean) ViewDataBinding.getFromList(viewModelChecked, purpleIndex);
                elementChecked3 = (Boolean) ViewDataBinding.getFromList(viewModelChecked, grayIndex);
                elementChecked4 = (Boolean) ViewDataBinding.getFromList(viewModelChecked, blueIndex);
                elementChecked5 = (Boolean) ViewDataBinding.getFromList(viewModelChecked, greenIndex);
                elementChecked6 = (Boolean) ViewDataBinding.getFromList(viewModelChecked, redIndex);
            }
            viewModelCheckedGET = ViewDataBinding.safeUnbox(elementChecked4);
            viewModelCheckedGET2 = ViewDataBinding.safeUnbox(elementChecked3);
            viewModelCheckedGET3 = ViewDataBinding.safeUnbox(elementChecked);
            viewModelCheckedGET4 = ViewDataBinding.safeUnbox(elementChecked6);
            viewModelCheckedGET5 = ViewDataBinding.safeUnbox(elementChecked2);
            viewModelCheckedGET6 = ViewDataBinding.safeUnbox(elementChecked5);
        } else {
            viewModelCheckedGET = false;
            viewModelCheckedGET2 = false;
            viewModelCheckedGET3 = false;
            viewModelCheckedGET4 = false;
            viewModelCheckedGET5 = false;
            viewModelCheckedGET6 = false;
        }
        if (dirtyFlags2 != 0) {
            // The order pairs the radios with colours: first BLUE, second GRAY, third GREEN,
            // fourth ORANGE, fifth PURPLE, sixth RED. For example, if the list holds true only at
            // GREEN's ordinal, only thirdRadio is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, viewModelCheckedGET);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, viewModelCheckedGET2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdRadio, viewModelCheckedGET6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthRadio, viewModelCheckedGET3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthRadio, viewModelCheckedGET5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sixthRadio, viewModelCheckedGET4);
        }
        // The group listener is attached only on a full invalidation, which the constructor
        // triggers. A later view model reuses the same listener, because onCheckedChanged reads
        // this.viewModel at click time.
        if ((dirtyFlags & 4) != 0) {
            this.radioGroup.setOnCheckedChangeListener(this.mCheckedListener);
        }
    }

    // A checked change of the radio group goes to the view model with the checked button's id;
    // without a view model it is dropped.
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        DialogSelectFolderIconViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.checkChanged(checkedId);
        }
    }
}
