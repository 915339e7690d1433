/*
 * Concrete InfoPanelBinding whose title and icon views both call closeTyphoon on the view model's
 * presenter when clicked. Two IndexedClickListener instances carry source ids 1 and 2 back into
 * onItemClick. executeBindings attaches them only on a full pass, marked by dirty bit 0x4, and
 * setViewModel sets bit 0x1.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.navi.map.TelriRoPresenter;
import app.map.ui2.MapOverlayMarker;
import app.route.RouteStatusModel;
import ui.listener.IndexedClickListener;

import com.sysazo.naviparts.view.map.widget.TyphoonView;

public final class TyphoonBinding extends InfoPanelBinding implements IndexedClickListener.ClickHandler {
    public final IndexedClickListener mCallback1;
    public final IndexedClickListener mCallback2;

    public TyphoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is a TyphoonView, 1 a TextView and 2 an ImageView, as the casts below
        // show.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TyphoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
        title.setTag(null);
        ((TyphoonView) bindings[0]).setTag(null);
        icon.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll queues the first bind, because that bind
        // attaches them.
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-pass bit, and it is the only bit on which listeners are attached.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setViewModel(MapOverlayMarker viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a new view model needs no reattach because
        // the click reads this.viewModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.title.setOnClickListener(mCallback1);
            this.icon.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        switch(sourceId) {
            case 1: {
                MapOverlayMarker viewModel = this.viewModel;
                if (viewModel != null) {
                    // The cast requires the view model to be a RouteStatusModel, so any other
                    // MapOverlayMarker throws ClassCastException on click. A null view model or a
                    // null presenter turns the click into a no-op.
                    TelriRoPresenter viewModelPresenter = ((RouteStatusModel) viewModel).presenter;
                    if (viewModelPresenter != null) {
                        viewModelPresenter.closeTyphoon();
                    }
                }
                break;
            }
            case 2: {
                MapOverlayMarker viewModel = this.viewModel;
                if (viewModel != null) {
                    TelriRoPresenter viewModelPresenter = ((RouteStatusModel) viewModel).presenter;
                    if (viewModelPresenter != null) {
                        viewModelPresenter.closeTyphoon();
                    }
                }
                break;
            }
        }
    }
    /**
     * Replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
