/*
 * Binds a list row with a title, an icon and an optional subtitle from three nullable values.
 * Setters mark bits 1 badgeCount, 2 description and 4 title, and bit 8 is the full rebind.
 * executeBindings snapshots and clears the bits under the lock, then updates each view only when
 * its own bit or bit 8 is set. The Integer held in mBadgeCount supplies both the value for the
 * icon's image and the icon's visibility flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemTrafficIconDialogBinding extends BadgeRowBinding {
    /**
     * Pending change bits, read and cleared together under synchronized (this) once construction
     * is done.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public final TextView titleLabel;

    public final ImageView iconView;

    public final TextView subtitleLabel;

    public ItemTrafficIconDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Takes the views of the layout, mapped once
    private ItemTrafficIconDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, 0, dataBindingComponent);
        // The -1 is overwritten by invalidateAll, so the first pass sees only bit 8.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleLabel = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.iconView = imageView;
        imageView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.subtitleLabel = textView2;
        textView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask of executeBindings (9, 10 and 12), so this refreshes all
            // three views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered; the three setters are the only way values change.
        return false;
    }

    @Override
    public void setBadgeCount(Integer num) {
        this.mBadgeCount = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(168);
        requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(312);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer badgeCount = this.mBadgeCount;
        String description = this.mDescription;
        String title = this.mTitle;
        boolean hasIcon = false;
        boolean hasDescription = false;
        // Mask 9 is 8|1. For example, setBadgeCount(null) alone gives dirty 1, so the icon step
        // runs with a false visibility flag while the title and subtitle keep their old content.
        if ((dirty & 9) != 0) {
            hasIcon = badgeCount != null;
        }
        // Mask 10 is 8|2; the subtitle flag is true only for a non-null description.
        if ((dirty & 10) != 0) {
            hasDescription = description != null;
        }
        // Mask 12 is 8|4; the title is set even when it is null.
        if ((dirty & 12) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        if ((dirty & 9) != 0) {
            ImageViewBindings.setImageResourceOrNull(this.iconView, badgeCount);
            ViewBindings.setVisible(this.iconView, hasIcon);
        }
        if ((dirty & 10) != 0) {
            // A null description hides only the subtitle label; the title and icon stay.
            ViewBindings.setVisible(this.subtitleLabel, hasDescription);
            TextViewBindingAdapter.setText(this.subtitleLabel, description);
        }
    }
}
