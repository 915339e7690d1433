/*
 * Shows or hides an icon in a search-list title row according to one enabled flag. Bit 1 marks a
 * new flag from setEnabled and bit 2 a full invalidation. The private constructor takes the three
 * mapped views from mapBindings, clears the tags on the root and the icon, and schedules the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

@SuppressWarnings("unchecked")
public final class SearchTitleBinding extends ToggleBindingBase {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The title view is found by id at binding index 2; the constructor reads it but it is
        // never bound.
        viewsWithIds.put(R.id.search_list_title, 2);
    }

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the flags to 2.
     */
    public long dirtyFlags = -1L;
    public final ImageView icon;

    public SearchTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three bindings: the root at 0, the icon at 1 and the id-mapped
        // title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        TextView title = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.mEnabled;
        // Mask 3 covers both bits, so the icon's visibility is applied on a new flag or on a full
        // pass.
        if((dirty & 3) != 0L) {
            ViewBindings.setVisibleIfNotNull(this.icon, enabled);
        }
    }
}
