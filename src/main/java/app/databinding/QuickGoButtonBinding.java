/*
 * Binds a quick-go card: subtitle and title texts, a count label, and an included button binding
 * that receives the button type and a folder click listener. Each setter ORs its own bit into
 * mDirtyFlags (2 type, 4 count, 8 folder selector, 0x10 title, 0x20 subtitle) and asks for a
 * rebind. Bit 0x40 is the full refresh and appears in every mask, so executeBindings updates a
 * view only when its own value changed or a full refresh is pending. The included button is
 * invalidated, checked and flushed together with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListCardClickListener;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class QuickGoButtonBinding extends SpotButtonBindingBase {
    /**
     * Six slots, 0 to 5, one for each mapped view or included binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        String[] layouts = {"quick_go_btn"};
        // The included quick_go_btn fills bindings slot 5, which the constructor casts to
        // AbstractPeltaRiaButtonBinding. The count of 6 passed to R covers slots 0 to 5.
        sIncludes.setIncludes(1, layouts, new int[]{5}, new int[]{R.layout.quick_go_btn});
    }

    public QuickGoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    // Receives the views mapped from the layout
    private QuickGoButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2],
                (AbstractPeltaRiaButtonBinding) bindings[5], (TextView) bindings[4]);
        actionTextView.setTag(null);
        descriptionView.setTag(null);
        // The included binding may be absent; only a present one is attached as a contained
        // binding.
        AbstractPeltaRiaButtonBinding included = button;
        if (included != null) {
            setContainedBinding(included);
        }
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (button.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 clears the individual bits, but every mask in executeBindings
            // includes 0x40, so each view is still refreshed.
            mDirtyFlags = 0x40L;
        }
        button.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A fieldId 0 change on local field 0 sets bit 1 and returns true, so a rebind follows.
        if (localFieldId == 0) {
            AbstractPeltaRiaButtonBinding changedButton = (AbstractPeltaRiaButtonBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        button.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setType(PeltaRiaButtonType buttonType) {
        mType = buttonType;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setFolderSelector(View.OnClickListener listener) {
        // The cast requires a MyFolderListCardClickListener; passing any other
        // View.OnClickListener throws ClassCastException here.
        mFolderSelector = (MyFolderListCardClickListener) listener;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        mCount = count;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(284);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PeltaRiaButtonType buttonType = mType;
        Integer count = mCount;
        MyFolderListCardClickListener folderSelector = mFolderSelector;
        String title = mTitle;
        String subtitle = mSubtitle;
        long buttonTypeMask = 0x42L & dirtyFlags;
        long countMask = 0x44L & dirtyFlags;
        // the label is shown only for a non-zero count
        boolean countVisible = false;
        // safeUnbox maps a null count to 0, so null hides the label just as 0 does. For example, a
        // count of 3 with bit 4 set makes the label visible.
        if (countMask != 0L && androidx.databinding.ViewDataBinding.safeUnbox(count) != 0) {
            countVisible = true;
        }
        long folderSelectorMask = 0x48L & dirtyFlags;
        long titleMask = 0x50L & dirtyFlags;
        // 0x60 combines the subtitle bit with the full-refresh bit; the subtitle is shown in
        // actionTextView.
        if ((dirtyFlags & 0x60L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionTextView, subtitle);
        }
        if (titleMask != 0L) {
            // The title is shown in descriptionView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, title);
        }
        if (buttonTypeMask != 0L) {
            button.setButtonType(buttonType);
        }
        if (folderSelectorMask != 0L) {
            button.setClickListener(folderSelector);
        }
        if (countMask != 0L) {
            ViewBindings.setVisibleIfNotNull(labelView, countVisible);
            // The count is also written as the label's text, with a null suffix.
            TextViewBindings.setDistanceWithSuffix(labelView, count, null);
        }
        // The included button is flushed after its type and listener are set, so it shows them in
        // this same pass.
        executeBindingsOn(button);
    }
}
