/*
 * Binds a MapMenuButtonView root and its ImageView child, routing the image's clicks through an
 * IndexedClickListener back to this class. Dirty bits come from one observable slot (0x1),
 * onStateChanged (0x2) and invalidateAll (0x4). executeBindings clears slot 0's registration and
 * sets image resource 0 on any of them, and attaches the click listener only on a full
 * invalidation.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableInt;

import app.ui.binding.ImageViewBindings;
import ui.listener.IndexedClickListener;

import com.sysazo.naviparts.view.map.widget.MapMenuButtonView;

public final class MapMenuButtonBinding2 extends ContentBinding2 implements IndexedClickListener.ClickHandler {

    /**
     * The initial -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final IndexedClickListener clickListener;
    public final ImageView imageView;

    public MapMenuButtonBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View rootView) {
        super(rootView, 1, bindingComponent);
        // mapBindings collects two views from the layout; tags are cleared on both and the root
        // gets the binding's own tag before the first pass is scheduled.
        final Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null);
        ((MapMenuButtonView) bindings[0]).setTag(null);
        (this.imageView = (ImageView) bindings[1]).setTag(null);
        this.setRootTag(rootView);
        // The listener holds this handler and source id 1; it is created before invalidateAll so
        // the first pass, which sets bit 0x4, has a non-null listener to attach.
        this.clickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            final ObservableInt observableInt = (ObservableInt) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(final View view, final int sourceId) {
    }

    @Override
    public final void onStateChanged() {
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            ImageViewBindings.setImageResourceOrNull(this.imageView, 0);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }
}
