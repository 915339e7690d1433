/*
 * Binds a RouteSummaryItemViewModel and a list position to a route summary item made of a title
 * TextView and a clickable ConstraintLayout named divider. Each of four view-model observables
 * (caution tab, selection, route number, highway flag) owns a local field and a dirty bit, and
 * setPosition and setViewModel set bits 4 and 5. executeBindings reads only the observables its
 * bits call for, formats the title through RouteSummaryItemKt.setRouteLabel and mirrors the
 * selection onto the divider. A click reports the current position to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemKt;
import com.sysazo.local.bike.presentation.routesearch.result.item.RouteSummaryItemViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;

import app.callback.ClickListener;

public final class RouteSummaryItemBindingImpl extends RouteSummaryItemBinding4 implements ClickListener.ClickHandler {

    // bits 0-3: observed fields, bit 4: position, bit 5: view model, bit 6: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Single listener with source id 1. onClick ignores the id and reads the position and view
     * model at click time, so a reused item reports its newest position.
     */
    public final ClickListener mCallback25;

    public RouteSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout at 0, which becomes divider, and the title TextView
        // at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RouteSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.titleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        mCallback25 = new ClickListener(this, 1);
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
            // Bit 6 alone marks a full rebind, and every mask in executeBindings (0x6f, 0x6d,
            // 0x62, 0x40) includes it, so all views are rewritten.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        // Bit 4 falls outside every mask in executeBindings, so a position change alone rebinds no
        // view; the value is used only when the item is clicked.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        requestRebind();
    }

    @Override
    public final void setViewModel(RouteSummaryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids match the updateRegistration calls in executeBindings: 0 is the
            // caution tab, 1 the selection, 2 the route number and 3 the highway flag. Each
            // handler sets the bit with the same number.
            case 0:
                return onChangeViewModelCautionTab((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelRouteNumber((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsHighwayRoute((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observable
    private boolean onChangeViewModelCautionTab(androidx.databinding.ObservableField ViewModelCautionTab, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRouteNumber(androidx.databinding.ObservableField ViewModelRouteNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsHighwayRoute(ObservableBoolean ViewModelIsHighwayRoute, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteSummaryItemViewModel viewModel = this.viewModel;
        boolean viewModelIsHighwayRouteGet = false;
        boolean viewModelIsSelectedGet = false;
        Integer viewModelRouteNumberGet = null;
        RouteTabViewModel.CautionTab viewModelCautionTabGet = null;

        // 0x6f is every bit except the position bit 0x10, since any observable, the view model or
        // a full rebind can need fresh values.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x6d groups the three observables that feed the title (bits 0, 2 and 3) with bits 5
            // and 6. All three are read and registered again together, so a change in one re-reads
            // all of them.
            if ((dirtyFlags & 0x6dL) != 0) {
                androidx.databinding.ObservableField viewModelCautionTab = null;
                androidx.databinding.ObservableField viewModelRouteNumber = null;
                ObservableBoolean viewModelIsHighwayRoute = null;
                if (viewModel != null) {
                    viewModelCautionTab = viewModel.getCautionTab();
                    viewModelRouteNumber = viewModel.getRouteNumber();
                    viewModelIsHighwayRoute = viewModel.isHighwayRoute();
                }
                updateRegistration(0, viewModelCautionTab);
                updateRegistration(2, viewModelRouteNumber);
                updateRegistration(3, viewModelIsHighwayRoute);

                if (viewModelCautionTab != null) {
                    // The ObservableFields are raw, so their values are cast. A null field or
                    // value leaves the corresponding label input null or false.
                    viewModelCautionTabGet = (RouteTabViewModel.CautionTab) viewModelCautionTab.get();
                }
                if (viewModelRouteNumber != null) {
                    viewModelRouteNumberGet = (Integer) viewModelRouteNumber.get();
                }
                if (viewModelIsHighwayRoute != null) {
                    viewModelIsHighwayRouteGet = viewModelIsHighwayRoute.get();
                }
            }
            // 0x62 is the selection bit 1 plus bits 5 and 6. Example: a selection flip sets 0x2;
            // 0x2 & 0x6d is 0 and 0x2 & 0x62 is 0x2, so only setSelected runs.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelIsSelected = null;
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(1, viewModelIsSelected);

                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            }
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // The label receives all three values at once, with false or null wherever the view
            // model or an observable is missing.
            RouteSummaryItemKt.setRouteLabel(this.titleView, viewModelIsHighwayRouteGet, viewModelRouteNumberGet, viewModelCautionTabGet);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.divider.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Sets the divider's selected state, which selector drawables and color state lists
            // react to.
            this.divider.setSelected(viewModelIsSelectedGet);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        int position = this.position;
        RouteSummaryItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickList(position);
        }
    }
}
