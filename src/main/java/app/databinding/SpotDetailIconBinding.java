/*
 * Binds an icon row. setIcon, setTitle and setEnabled store values and set dirty bits, and
 * executeBindings applies only the parts whose bits are set to the six mapped views. The bits are
 * 1 for the icon, 4 for the title, 16 for enabled and 32 for full invalidation. Each apply step
 * tests a mask that joins its own bit with 32, so invalidateAll refreshes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindings;

public final class SpotDetailIconBinding extends IconBinding {

    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final TextView mboundView5;
    /**
     * Starts at -1 so the instance is fully dirty; the constructor's invalidateAll then sets it to
     * 32.
     */
    public long mDirtyFlags = -1L;

    public SpotDetailIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SpotDetailIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);

        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag((Object)null);

        this.mboundView2 = (ImageView)bindings[2];
        this.mboundView2.setTag((Object)null);

        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag((Object)null);

        this.mboundView4 = (ImageView)bindings[4];
        this.mboundView4.setTag((Object)null);

        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(56);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(104);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        // The title is stored in the text field, which executeBindings reads for mboundView5.
        this.text = title;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(284);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable icon = this.icon;
        String text = this.text;
        Boolean enabled = this.enabled;
        // Mask 40 is 32 plus 8, and no setter in this class sets bit 8, so this fires on full
        // invalidation.
        long hiddenFlags = dirtyFlags & 40L;
        if (hiddenFlags != 0L) {
            dirtyFlags |= 64L;
        }

        long enabledFlags = 48L & dirtyFlags;
        // A null or unset enabled unboxes to false, so mboundView1 receives false until
        // setEnabled(true) arrives.
        boolean enabledValue = enabledFlags != 0L ? safeUnbox(enabled) : false;
        // Mask 34 is 32 plus 2, and no setter here sets bit 2, so the click listener is cleared on
        // full invalidation.
        if ((34L & dirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(null);
        }

        if (enabledFlags != 0L) {
            ViewBindings.setViewEnabled(this.mboundView1, enabledValue);
            // mboundView3 receives the raw Boolean, so a null enabled is passed through as null
            // rather than false.
            ViewBindings.setVisibleIfNotNull(this.mboundView3, enabled);
        }

        // Example: after setIcon alone the flags are 1, so only this mask 33 matches, and the
        // text, enabled and mboundView4 blocks are skipped.
        if ((33L & dirtyFlags) != 0L) {
            this.mboundView2.setBackground(icon);
        }

        if (hiddenFlags != 0L) {
            ViewBindings.setVisibleIfNotNull(this.mboundView4, Boolean.FALSE);
        }

        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, text);
        }
    }
}
