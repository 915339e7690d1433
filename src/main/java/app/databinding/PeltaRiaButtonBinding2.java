/*
 * Binds a folder-list item's icon, title, subtitle and count views, and forwards a button type and
 * a click listener to an included quick_go_btn binding held in holder. Each setter records its
 * value, sets one dirty bit and requests a rebind. executeBindings snapshots the bits, updates
 * only the views whose masks match, and then runs the holder's pending bindings on every pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each act on holder as well, which keeps
 * the two bindings in step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListItemClickListener;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class PeltaRiaButtonBinding2 extends MyFolderListItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    static {
        // The root (index 0) includes the quick_go_btn layout in slot 5 of the binding array.
        sIncludes.setIncludes(0,
            new String[] {"quick_go_btn"},
            new int[] {5},
            new int[] {R.layout.quick_go_btn});
    }

    public PeltaRiaButtonBinding2(View root, ImageView iconViewParam
, TextView titleViewParam
, TextView subtitleViewParam
, TextView countViewParam
, AbstractPeltaRiaButtonBinding holder
, androidx.databinding.DataBindingComponent bindingComponent
) {
        super(root, iconViewParam
, titleViewParam
, subtitleViewParam
, countViewParam
, holder
, bindingComponent
              );
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        holder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here, because
        // executeBindings runs it.
        if (holder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        holder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHolder((AbstractPeltaRiaButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the holder sets bit 0x1. No mask in executeBindings tests that bit, so
     * its only effect is a pass that runs executeBindingsOn(holder).
     */
    private boolean onChangeHolder(AbstractPeltaRiaButtonBinding Holder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setButtonType(PeltaRiaButtonType buttonType) {
        this.buttonType = buttonType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void setOnClickListener(View.OnClickListener OnClickListener) {
        // The listener is cast to MyFolderListItemClickListener, so any other View.OnClickListener
        // throws ClassCastException here. The listener is passed to holder, not to a view of this
        // layout.
        this.folderListViewModel = (MyFolderListItemClickListener) OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
    @Override
    public final void setIconResId(int IconResId) {
        this.iconResId = IconResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }
    @Override
    public final void setButtonIndex(int ButtonIndex) {
        // The layout binds no expression to buttonIndex, so it is only held.
        this.buttonIndex = ButtonIndex;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconResId = this.iconResId;
        PeltaRiaButtonType buttonType = this.buttonType;
        String subtitle = this.subtitle;
        Integer count = this.count;
        MyFolderListItemClickListener clickListener = this.folderListViewModel;
        String title = this.title;
        // Each mask is one value's bit plus 0x80 (everything); 0x82, for example, is the icon.
        // After setIconResId alone dirtyFlags is 0x2, so only the icon is updated, while after
        // invalidateAll (0x80) every view is.
        long iconResIdFlags = dirtyFlags & 0x82L;
        long buttonTypeFlags = dirtyFlags & 0x84L;
        long subtitleFlags = dirtyFlags & 0x88L;
        long countFlags = dirtyFlags & 0x90L;
        // the count view is only shown for a non-zero count
        boolean countVisible = false;
        // safeUnbox turns a null count into 0, so both null and 0 hide the view; a count of 3
        // shows it.
        if (countFlags != 0 && androidx.databinding.ViewDataBinding.safeUnbox(count) != 0) {
            countVisible = true;
        }
        long clickListenerFlags = dirtyFlags & 0xa0L;
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (countFlags != 0) {
            ViewBindings.setVisible(this.countView, countVisible);
            TextViewBindings.setDistanceWithSuffix(this.countView, count, null);
        }
        if (iconResIdFlags != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, iconResId);
        }
        if (subtitleFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // The button type and the listener are handed to holder as variables, and it applies them
        // when executeBindingsOn runs its own pass below.
        if (buttonTypeFlags != 0) {
            this.holder.setButtonType(buttonType);
        }
        if (clickListenerFlags != 0) {
            this.holder.setClickListener(clickListener);
        }
        // Runs the included binding after its variables are set, so it uses the new values in this
        // same pass.
        executeBindingsOn(holder);
    }
    // 0x1: holder, 0x2: iconResId, 0x4: buttonType, 0x8: subtitle, 0x10: count, 0x20: clickListener, 0x40: title, 0x80: everything
    public long mDirtyFlags;
}
