/*
 * Binds a route-spot selection dialog in which three frame layouts choose start, via or goal and a
 * text view cancels. Each view gets its own ClickListener, built around this binding and an id
 * that onClick branches on. onClick reads the current view model at click time and forwards either
 * the choice or the cancel, so swapping the model needs no rebinding. executeBindings only
 * attaches the four listeners, and only when bit 2 from invalidateAll is set. Nothing on the model
 * is observed, so onFieldChange never marks any work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotType;
import com.sysazo.local.bike.presentation.widget.dialog.routespot.SelectRouteSpotViewModel;

import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SelectRouteSpotDialogBinding extends SelectRouteSpotBinding implements ClickListener.ClickHandler {

    /**
     * Places the three icon views, found by id, at slots 5 to 7 of the 8-slot array built in the
     * constructor. Slots 0 to 4 hold the root, the three spot layouts and the cancel text.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final FrameLayout startSpotLayout;

    public final FrameLayout viaSpotLayout;

    public final FrameLayout goalSpotLayout;

    public final TextView cancelText;

    public final ClickListener cancelClickListener;
    public final ClickListener viaClickListener;
    public final ClickListener goalClickListener;
    public final ClickListener startClickListener;

    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. Only bit 2 causes work in
     * executeBindings.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.dialog_select_route_point_start_icon, 5);
        sparseIntArray.put(R.id.dialog_select_route_point_via_icon, 6);
        sparseIntArray.put(R.id.dialog_select_route_point_goal_icon, 7);
    }

    public SelectRouteSpotDialogBinding(DataBindingComponent bindingComponent, View view) {
        super(view, 0, bindingComponent);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEWS_WITH_IDS);
        ImageView goalIcon = (ImageView) bindings[7];
        ImageView startIcon = (ImageView) bindings[5];
        ImageView viaIcon = (ImageView) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.startSpotLayout = frameLayout;
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) bindings[2];
        this.viaSpotLayout = frameLayout2;
        frameLayout2.setTag(null);
        FrameLayout frameLayout3 = (FrameLayout) bindings[3];
        this.goalSpotLayout = frameLayout3;
        frameLayout3.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.cancelText = textView;
        textView.setTag(null);
        setRootTag(view);
        // Ids 1 to 4 match the sourceId cases in onClick: 1 is start, 2 is via, 3 is goal and 4 is
        // cancel. The listeners are final and exist before invalidateAll schedules the pass that
        // attaches them.
        this.cancelClickListener = new ClickListener(this, 4);
        this.viaClickListener = new ClickListener(this, 2);
        this.goalClickListener = new ClickListener(this, 3);
        this.startClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 selects the listener block in executeBindings. It replaces the
            // constructor's -1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override // app.databinding.SelectRouteSpotBinding
    public final void setViewModel(SelectRouteSpotViewModel selectRouteSpotViewModel) {
        this.viewModel = selectRouteSpotViewModel;
        synchronized (this) {
            // Bit 1 has no matching block in executeBindings. Because the listeners read viewModel
            // when clicked, a new model takes effect without reattaching them.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(View view, int sourceId) {
        SelectRouteSpotViewModel selectRouteSpotViewModel;
        // A null viewModel makes every click do nothing, and so does a sourceId outside 1 to 4.
        // For example, a tap on the via layout arrives as 2 and calls selectRouteSpot with VIA.
        if (sourceId == 1) {
            SelectRouteSpotViewModel selectRouteSpotViewModel1 = this.viewModel;
            if (selectRouteSpotViewModel1 != null) {
                selectRouteSpotViewModel1.selectRouteSpot(SelectRouteSpotType.START);
                return;
            }
            return;
        }
        if (sourceId == 2) {
            SelectRouteSpotViewModel selectRouteSpotViewModel2 = this.viewModel;
            if (selectRouteSpotViewModel2 != null) {
                selectRouteSpotViewModel2.selectRouteSpot(SelectRouteSpotType.VIA);
                return;
            }
            return;
        }
        if (sourceId != 3) {
            if (sourceId == 4 && (selectRouteSpotViewModel = this.viewModel) != null) {
                selectRouteSpotViewModel.onCancel();
                return;
            }
            return;
        }
        SelectRouteSpotViewModel selectRouteSpotViewModel3 = this.viewModel;
        if (selectRouteSpotViewModel3 != null) {
            selectRouteSpotViewModel3.selectRouteSpot(SelectRouteSpotType.GOAL);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a rebind requested mid-pass set
            // fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners are attached on the first pass and after invalidateAll, never on a model
        // change.
        if ((flags & 2) != 0) {
            this.startSpotLayout.setOnClickListener(this.startClickListener);
            this.viaSpotLayout.setOnClickListener(this.viaClickListener);
            this.goalSpotLayout.setOnClickListener(this.goalClickListener);
            this.cancelText.setOnClickListener(this.cancelClickListener);
        }
    }
}
