/*
 * Binds a card to five plain values: a title label, a caption, a visit count, a button type and a
 * click listener. The last two are forwarded to the included button binding. Each setter stores
 * its value, sets its own bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock, updates only the views whose inputs changed, and finally flushes the button
 * binding. Bit 64 forces every update on the first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.card.DefaultSpotCardClickListener;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class QuickGoCardBinding extends PeltaRiaCardBinding {

    /**
     * Six slots: the constraint layout in slot 1 contains the quick_go_btn include, whose binding
     * is stored in slot 5; no views are collected by id alone.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public final FrameLayout cardFrame;
    // Bits: 1 button include, 2 button type, 4 count, 8 listener, 16 caption, 32 label, 64 initial bind
    public long mDirtyFlags = -1;

    static {
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[]{"quick_go_btn"}, new int[]{5}, new int[]{R.layout.quick_go_btn});
        INCLUDES = includes;
    }

    public QuickGoCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, null));
    }

    private QuickGoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the title (slot 3), the caption (slot 2), the button binding
        // (slot 5) and the count view (slot 4); slots 0 and 1 are handled here.
        super(bindingComponent,
                root, (TextView) bindings[3],
                (TextView) bindings[2],
                (AbstractPeltaRiaButtonBinding) bindings[5],
                (TextView) bindings[4]);

        titleView.setTag(null);
        captionView.setTag(null);
        // Makes this card the container of the button binding; it is skipped when slot 5 held no
        // binding.
        if (buttonView != null) {
            setContainedBinding(buttonView);
        }
        cardFrame = (FrameLayout) bindings[0];
        cardFrame.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        countView.setTag(null);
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
        if (buttonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so this single bit rebinds all
            // views.
            mDirtyFlags = 64;
        }
        buttonView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonView((AbstractPeltaRiaButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonView(AbstractPeltaRiaButtonBinding ButtonView, int fieldId) {
        // Sets bit 1, which no mask in executeBindings tests. A button change therefore only makes
        // work pending and schedules a pass that ends in executeBindingsOn(buttonView).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setButtonType(PeltaRiaButtonType buttonType) {
        this.buttonType = buttonType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void setActionListener(View.OnClickListener actionListener) {
        // The cast means any listener that is not a DefaultSpotCardClickListener throws
        // ClassCastException here.
        this.actionListener = (DefaultSpotCardClickListener) actionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override
    public final void setCount(Integer count) {
        // A null count is accepted; executeBindings unboxes it as 0.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
    @Override
    public final void setCaption(String caption) {
        this.caption = caption;
        synchronized(this) {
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
        PeltaRiaButtonType buttonType = this.buttonType;
        Integer visitCount = this.count;
        DefaultSpotCardClickListener actionListener = this.actionListener;
        String caption = this.caption;
        String label = this.label;
        boolean countViewVisible = false;

        // The count is only shown when it is non-zero
        if ((dirtyFlags & 0x44) != 0 && ViewDataBinding.safeUnbox(visitCount) != 0) {
            // Example: a count of 3 sets the flag to true, and a count of 0 or null (unboxed to 0)
            // leaves it false.
            countViewVisible = true;
        }
        // 0x60 = 64 | 32: a new label or the first bind.
        if ((dirtyFlags & 0x60) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x50) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
        // 0x42 = 64 | 2 for the button type; 0x48 below is 64 | 8 for the listener.
        if ((dirtyFlags & 0x42) != 0) {
            buttonView.setButtonType(buttonType);
        }
        if ((dirtyFlags & 0x48) != 0) {
            buttonView.setClickListener(actionListener);
        }
        if ((dirtyFlags & 0x44) != 0) {
            // Visibility and count text are written in the same block under 0x44, so they always
            // change together. The count is formatted with a null suffix.
            ViewBindings.setVisibleIfNotNull(this.countView, countViewVisible);
            TextViewBindings.setDistanceWithSuffix(this.countView, visitCount, null);
        }
        executeBindingsOn(buttonView);
    }
}
