/*
 * Binds a menu button layout that has no observable fields: its only work on a full pass is
 * attaching an IndexedClickListener, built with this binding as handler and id 1, to the menu
 * image. invalidateAll sets bit 1, the only bit executeBindings tests; refresh sets bit 0 and
 * notifies property 317 before requesting a rebind.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.naviparts.view.map.widget.MapMenuButtonView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ui.listener.IndexedClickListener;

public final class MenuButtonBinding extends BindingBase implements IndexedClickListener.ClickHandler {
    public final IndexedClickListener clickListener;
    public long dirtyFlags;
    public final ImageView menuImage;

    public MenuButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two views are mapped: slot 0 is the MapMenuButtonView root and slot 1 the menu image.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private MenuButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(view, 0, dataBindingComponent);
        this.dirtyFlags = -1;
        ((MapMenuButtonView) objArr[0]).setTag(null);
        this.menuImage = (ImageView) objArr[1];
        this.menuImage.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the first pass has a listener to attach.
        this.clickListener = new IndexedClickListener(this, 1);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void refresh() {
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 2) != 0) {
            this.menuImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
    }
}
