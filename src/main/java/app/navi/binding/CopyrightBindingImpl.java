package app.navi.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.sysazo.naviparts.view.map.widget.CopyrightView;

import app.map.ui2.SpotTitleViewModel;
import app.ui.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CopyrightBindingImpl extends CopyrightBinding {

    public final CopyrightView copyrightView;
    /**
     * Bit 1 marks a title change, 2 a visibility change, 4 a new view model and 8 a full rebind;
     * the starting all-ones value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public CopyrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CopyrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 2, bindingComponent);
        this.copyrightView = (CopyrightView) bindings[0];
        this.copyrightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only property id 0 counts as a change; any other id returns false and queues no
                // rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setCopyright(SpotTitleViewModel copyright) {
        this.mCopyright = copyright;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        androidx.databinding.ObservableField title;
        boolean isVisible;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpotTitleViewModel copyRight = this.mCopyright;
        String copyrightText = null;
        boolean isVisibleFlag = false;
        // 15 covers every bit. Masks 13 and 14 each pair one observable's bit with the model bit
        // and the full-rebind bit. For example, a visibility-only change (2) passes the 14 test
        // but not 13, so the text is left untouched.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (copyRight != null) {
                    title = copyRight.getTitle();
                } else {
                    title = null;
                }
                // updateRegistration points slot 0 at the current title observable, or clears it
                // when the model is null, so later title changes arrive through onFieldChange.
                updateRegistration(0, title);
                if (title != null) {
                    copyrightText = (String) title.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean isVisible2;
                if (copyRight != null) {
                    isVisible2 = copyRight.isVisible();
                } else {
                    isVisible2 = null;
                }
                updateRegistration(1, isVisible2);
                if (isVisible2 != null) {
                    isVisibleFlag = isVisible2.get();
                }
            }
            isVisible = isVisibleFlag;
        } else {
            isVisible = false;
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.copyrightView, copyrightText);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindings.setVisibleIfNotNull(this.copyrightView, isVisible);
        }
    }

}
