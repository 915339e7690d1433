/*
 * Binds a folder picker field in a spot edit form. The view model's edit folder name becomes the
 * text, and its edit folder icon becomes the start drawable, next to a fixed drop-down arrow. Both
 * values are observable fields that are registered during each rebind, so a change in either marks
 * its own bit and redraws only what depends on it. Tapping the field calls the view model's folder
 * click handler.
 */
package app.databinding;

import android.view.View;

import app.ui.binding.TextInputBindings;
import app.callback.ClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.my.MyFolder;
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel;

public final class LanraZoEditBinding2 extends LanraZoEditBindingBase implements ClickListener.ClickHandler {

    public final ClickListener clickListener;

    /**
     * Bit 1 marks the folder field, bit 2 the icon field, bit 4 a new view model and bit 8 a full
     * rebind; the initial -1 has all of them set.
     */
    public long dirtyFlags = -1;

    public LanraZoEditBinding2(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots are mapped, the text input layout and its edit text, with no included layouts
        // and no id-based views.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private LanraZoEditBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextInputLayout) bindings[0],
                (TextInputEditText) bindings[1]);
        this.layout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Clicks on the edit text go to onClick with source id 1.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        MyFolder myFolder;
        String folderName;
        Integer iconRes;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanraZoEditViewModel model = this.mViewModel;
        String folderName2 = null;
        // 15 covers all four bits, so nothing is read when none of them is set.
        if ((dirtyFlags & 15) != 0) {
            // 13 is bits 1, 4 and 8: the folder name is re-read after a folder change, a new view
            // model or a full rebind. For example, a dirty value of 2 skips this step.
            if ((dirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField observable = model != null ? model.getEditFolder() : null;
                // Registering under local id 0 ties later changes of this field to bit 1 through
                // onFieldChange. Passing null removes the earlier registration.
                updateRegistration(0, observable);
                if (observable != null) {
                    myFolder = (MyFolder) observable.get();
                } else {
                    myFolder = null;
                }
                if (myFolder != null) {
                    folderName = myFolder.getFolderName();
                } else {
                    folderName = null;
                }
            } else {
                folderName = null;
            }
            // 14 is bits 2, 4 and 8, so only an icon change, a new view model or a full rebind
            // re-reads the icon.
            if ((dirtyFlags & 14) != 0) {
                androidx.databinding.ObservableField observableField = model != null ? model.getEditFolderIcon() : null;
                updateRegistration(1, observableField);
                if (observableField != null) {
                    iconRes = (Integer) observableField.get();
                } else {
                    iconRes = null;
                }
            } else {
                iconRes = null;
            }
            // Carries the name out of the block; it stays null when bit 15 is clear, and in that
            // case no setText runs.
            folderName2 = folderName;
        } else {
            iconRes = null;
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.text.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, folderName2);
        }
        if ((dirtyFlags & 14) != 0) {
            // Sets the folder icon resource at the start of the field and the drop-down arrow at
            // the end, each time the icon bits fire.
            TextInputBindings.setStartAndEndDrawables(this.text, iconRes, R.drawable.vector_arrow_drop_down);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers every step, because each check in executeBindings includes it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the folder field and id 1 the icon field; only field id 0 marks their bits
        // 1 and 2, and any other combination returns false.
        if (localFieldId == 0) {
            androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            androidx.databinding.ObservableField observable2 = (androidx.databinding.ObservableField) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // ClickListener.ClickHandler
    public final void onClick(View view, int sourceId) {
        // The view model is read at tap time, so a tap before one is set does nothing.
        LanraZoEditViewModel model = this.mViewModel;
        if (model != null) {
            model.onClickFolder();
        }
    }

    @Override
    public final void setViewModel(LanraZoEditViewModel viewModel) {
        // Sets bit 4 so both values are re-read and re-registered against the new view model's
        // fields.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
}
