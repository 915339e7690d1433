/*
 * Binds a map menu button. The constructor maps the root MapMenuButtonView and its ImageView icon.
 * It also builds one IndexedClickListener with this binding as handler and id 1, and a full rebind
 * attaches that listener to the icon. refreshState sets bit 0x1 and asks for a rebind.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.naviparts.view.map.widget.MapMenuButtonView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.listener.IndexedClickListener;

public final class MapMenuButtonBinding extends StateBindingBase implements IndexedClickListener.ClickHandler {

    /**
     * The listener is created once in the constructor and reused, so each rebind reattaches the
     * same instance instead of allocating a new one.
     */
    public final IndexedClickListener clickHandler;
    public long dirtyFlags = -1L;
    public final ImageView iconView;

    public MapMenuButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private MapMenuButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is registered, and onFieldChange
        // always returns false.
        super(root, 0, bindingComponent);
        ((MapMenuButtonView) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        this.clickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so the click listener is attached only
            // after a full invalidation.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int index) {
        return false;
    }

    @Override
    public void refreshState() {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            this.iconView.setOnClickListener(this.clickHandler);
        }
    }

    @Override // ui.listener.IndexedClickListener.ClickHandler
    public final void onItemClick(View view, int index) {
    }
}
