/*
 * Binds a layout of a clickable root, an image and a text to the click listener, icon and label
 * held by DrawableClickBinding. Each setter stores its value, sets its own dirty bit (label 1,
 * click listener 2, icon 4) and requests a rebind, while invalidateAll sets bit 8. executeBindings
 * later takes and clears the flags under the lock and pushes only the values whose bit, or bit 8,
 * is set. No observable is registered, so values reach the views only through the setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ClickableIconTextBinding extends DrawableClickBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // Ids listed here get fixed slots in the array from mapBindings: R.id.frame goes to slot
        // 3, after the three bound views in slots 0 to 2, hence the array size of 4 below.
        sViewsWithIds2.put(R.id.frame, 3);
    }

    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;

    public ClickableIconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClickableIconTextBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(root, 0, bindingComponent);
        ImageView frame = (ImageView) objArr[3];
        // -1 sets every flag bit until invalidateAll at the end of the constructor replaces it
        // with the full-rebind bit 8.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        setRootTag(root);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable, so no field change is ever handled here.
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setIcon(Drawable value) {
        this.icon = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public final void setLabel(String value) {
        this.label = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and reset in one synchronized block, so a setter that runs after this
            // point sets a fresh bit and asks for a new rebind rather than being lost.
            this.mDirtyFlags = 0L;
        }
        String label = this.label;
        View.OnClickListener clickListener = this.clickListener;
        Drawable icon = this.icon;
        // Each mask is the value's own bit plus bit 8: 9 = 1|8 for the label, 12 = 4|8 for the
        // icon and 10 = 2|8 for the click listener. For example, after only setIcon the flags are
        // 4, so only the image is updated.
        long labelDirty = dirtyFlags & 9;
        long iconDirty = dirtyFlags & 12;
        if ((dirtyFlags & 10) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if (iconDirty != 0) {
            this.mboundView1.setImageDrawable(icon);
        }
        if (labelDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
        }
    }
}
