/*
 * Binds a route inserter item in a route search list. The item view gets a click listener, and
 * clicks are forwarded to the current RouteSpotViewModel. The binding itself is the click target,
 * wrapped in a ClickListenerAdapter that is created once in the constructor. executeBindings
 * attaches that adapter during a full rebind, and onClick reads the view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.widget.list.ClickListenerAdapter;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.routesearch.top.adapter.RouteSpotViewModel;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteInserterView;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteInserterViewKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RouteInserterBinding extends RouteSpotBinding implements ClickListenerAdapter.ClickListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is found by view id rather than by binding tag, and is passed to the base
        // constructor.
        sViewsWithIds.put(R.id.sort_space, 2);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final RouteSearchTopItemRouteInserterView routeInserterView;
    public final ClickListenerAdapter clickListener;

    public RouteInserterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RouteInserterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.routeInserterView = (RouteSearchTopItemRouteInserterView) bindings[1];
        this.routeInserterView.setTag(null);
        setRootTag(root);
        // The adapter is built before invalidateAll, so it already exists when the first
        // executeBindings pass attaches it.
        this.clickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick() {
        // this.viewModel is read at click time, so a view model set later takes effect without a new
        // setOnClick. With a null view model the click does nothing.
        RouteSpotViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }

    @Override
    public final void setViewModel(RouteSpotViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The listener is attached only on a full invalidation (0x2); it is the same adapter
        // object for the whole life of the binding, so it needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0L) {
            RouteSearchTopItemRouteInserterViewKt.setOnClick(this.routeInserterView, this.clickListener);
        }
    }
}
