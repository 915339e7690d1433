/*
 * Concrete card binding that shows a caption, a label and an optional count, and drives an
 * included quick_go_btn binding with a button type and a click listener. Each setter stores its
 * value, sets its own dirty bit (0x2 type, 0x4 count, 0x8 listener, 0x10 label, 0x20 caption) and
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * views whose bit, or the full-invalidation bit 0x40, is set. It then runs the included button's
 * pending bindings. onFieldChange maps local field 0 to the included button and marks bit 0x1 for
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.card.DefaultSpotCardClickListener;

public final class QuickGoButtonBinding4 extends PeltaRiaCardBinding {

    /**
     * Declares that view index 1 includes quick_go_btn, which mapBindings places at slot 5 of the
     * six-slot bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        includedLayouts =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[]{"quick_go_btn"},
                new int[]{5},
                new int[]{R.layout.quick_go_btn});
    }

    public QuickGoButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, null));
    }

    private QuickGoButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3],
                (TextView) bindings[2]
                , (AbstractPeltaRiaButtonBinding) bindings[5]
                , (TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.captionView.setTag(null);
        // the included button reports its changes to this binding
        if (this.buttonView != null) {
            setContainedBinding(this.buttonView);
        }
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces the bits with 0x40, which every output mask in
            // executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        // The included button is invalidated as well, so its own state is reapplied.
        buttonView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work also counts when only the included button has unapplied changes.
        if (buttonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included button; other ids are ignored and schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeQuickGoButton((AbstractPeltaRiaButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuickGoButton(AbstractPeltaRiaButtonBinding QuickGoButton, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated as a change of the whole object and sets 0x1. Other field ids
            // return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button observes under the same lifecycle.
        buttonView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setButtonType(PeltaRiaButtonType buttonType) {
        this.buttonType = buttonType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setActionListener(View.OnClickListener actionListener) {
        // Callers must pass a DefaultSpotCardClickListener or null, because the value is cast on
        // assignment.
        this.actionListener = (DefaultSpotCardClickListener) actionListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a single pass works with one consistent set of
        // values.
        PeltaRiaButtonType buttonType = this.buttonType;
        Integer count = this.count;
        DefaultSpotCardClickListener actionListener = this.actionListener;
        String label = this.label;
        String caption = this.caption;
        // the count is shown only when it is not zero
        boolean countVisible = false;
        // safeUnbox maps a null count to 0, so both null and 0 hide the count, while a count of 3
        // makes it visible. When the count bits are not dirty, countVisible stays false but is
        // also not applied.
        if ((dirtyFlags & 0x44L) != 0 && androidx.databinding.ViewDataBinding.safeUnbox(count) != 0) {
            countVisible = true;
        }

        // The caption goes to titleView.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, caption);
        }
        // The label goes to captionView.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, label);
        }
        // The button type is handed to the included binding, which applies it to its own views.
        if ((dirtyFlags & 0x42L) != 0) {
            this.buttonView.setButtonType(buttonType);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.buttonView.setClickListener(actionListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ViewBindings.setVisible(this.countView, countVisible);
            // The count text is written on every count change, including the change that hides the
            // view.
            TextViewBindings.setDistanceWithSuffix(this.countView, count, null);
        }
        // The included button runs its pending bindings after receiving the new type and listener,
        // so both take effect in this same pass.
        executeBindingsOn(buttonView);
    }
}
