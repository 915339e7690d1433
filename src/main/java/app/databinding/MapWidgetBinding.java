package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.mapui.DefaultCopyrightViewModel;
import app.mapui.MapCopyrightViewModel;
import app.fenvadex.route.FenvaDexRouteAdapter;
import app.fenvadex.route.FenvaDexRouteViewModel;
import app.fenvadex.route.RouteNavigationListener;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import databinding.FragmentFenvadexRouteResultBinding;

public final class MapWidgetBinding extends FragmentFenvadexRouteResultBinding implements ClickListener.ClickHandler {

    /**
     * The size 7 must equal the count passed to ViewDataBinding.R and cover the indices 0 to 6 used in the
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public long mDirtyFlags = -1L;
    /**
     * The source id 1 comes back to onClick as sourceId; onClick ignores it because this is the
     * only listener.
     */
    public final ClickListener backButtonandroidViewViewOnClickListener;

    static {
        String[] vicsLayoutNames = {"widget_map_vics_view"};
        // Index 5 must match the cast of bindings[5] to SimpleTextBinding2 in the
        // constructor.
        includedLayouts.setIncludes(0,
                vicsLayoutNames,
                new int[] {5},
                new int[] {R.layout.widget_map_vics_view});
        String[] copyrightLayoutNames = {"widget_map_copyright_view"};
        // Index 6 must match the cast of bindings[6] to ViewModelBinding.
        includedLayouts.setIncludes(2,
                copyrightLayoutNames,
                new int[] {6},
                new int[] {R.layout.widget_map_copyright_view});
    }

    public MapWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns seven slots, with the root in slot 0 and
        // the included layouts in slots 5 and 6 as set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, null));
    }

    private MapWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageButton) bindings[1], (ConstraintLayout) bindings[2],
                (ViewModelBinding) bindings[6], (RecyclerView) bindings[3],
                (SimpleTextBinding2) bindings[5], (FrameLayout) bindings[4]);
        // Clears the layout tags that mapBindings used to find each view, so they do not stay on
        // the views.
        backButton.setTag(null);
        contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding copyrightBinding = copyrightView;
        if (copyrightBinding != null) {
            // Registers the include as a child of this binding, so its rebinding is driven from
            // executeBindings through executeBindingsOn.
            setContainedBinding(copyrightBinding);
        }
        routeList.setTag(null);
        ViewDataBinding vicsBinding = vicsView;
        if (vicsBinding != null) {
            setContainedBinding(vicsBinding);
        }
        mapContainer.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        backButtonandroidViewViewOnClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the click listener, the
        // include view models, the adapter and the visibility.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are read under the same lock that the setters and the change callbacks
        // write them under.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The includes are also asked, so a pending rebind in either of them keeps this binding
        // reported as pending.
        if (vicsView.hasPendingBindings()) {
            return true;
        }
        if (copyrightView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 marks the whole binding dirty
            mDirtyFlags = 64L;
        }
        // The includes are invalidated too, so their own executeBindings fully rebinds them when
        // executeBindingsOn runs at the end of this binding's pass.
        vicsView.invalidateAll();
        copyrightView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: search status, 1: copyright view, 2: vics view
        switch (localFieldId) {
            // The ids match the updateRegistration indices. Only index 0 is registered in the code
            // shown here.
            case 0:
                return onChangeMapViewModelStatus((ObservableField) object, fieldId);
            case 1:
                return onChangeCopyrightView((ViewModelBinding) object, fieldId);
            case 2:
                return onChangeVicsView((SimpleTextBinding2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMapViewModelStatus(ObservableField status, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets bit 1. Any other property id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCopyrightView(ViewModelBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bits 2 and 4 make hasPendingBindings report true. No branch in executeBindings
                // tests them.
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVicsView(SimpleTextBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        vicsView.setLifecycleOwner(lifecycleOwner);
        copyrightView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view model is read at click time. If it or its listener is null, the click does
        // nothing.
        FenvaDexRouteViewModel viewModel = mMapViewModel;
        if (viewModel != null) {
            RouteNavigationListener listener = viewModel.getMapListener();
            if (listener != null) {
                listener.goBack();
            }
        }
    }

    @Override
    public final void setRouteListViewModel(MapCopyrightViewModel viewModel) {
        // The field is stored before the bit is set and the rebind is requested, so
        // executeBindings always reads the new value.
        mRouteListViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the property changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public final void setRouteDetailViewModel(DefaultCopyrightViewModel viewModel) {
        mRouteDetailViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public final void setMapViewModel(FenvaDexRouteViewModel viewModel) {
        mMapViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DefaultCopyrightViewModel vicsViewModel = mRouteDetailViewModel;
        MapCopyrightViewModel copyrightViewModel = mRouteListViewModel;
        FenvaDexRouteViewModel viewModel = mMapViewModel;
        boolean isLoading = false;
        FenvaDexRouteAdapter adapter = null;
        // 0x61 covers the status change (1), a new map view model (0x20) and full invalidation
        // (0x40).
        if ((dirtyFlags & 0x61L) != 0L) {
            // For a bare status change (dirty 0x1), 0x1 & 0x60 is 0, so adapter stays null. The
            // 0x60 branch below then skips too, and the list keeps its adapter.
            adapter = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getAdapter() : null;
            ObservableField status;
            if (viewModel != null) {
                status = viewModel.getStatus();
            } else {
                status = null;
            }
            // Registers status as local field 0 so that later changes reach
            // onChangeMapViewModelStatus. With a null status, any earlier registration is dropped.
            updateRegistration(0, status);
            SearchStatus searchStatus = null;
            if (status != null) {
                searchStatus = (SearchStatus) status.get();
            }
            // isLoading is true only for SearchStatus.Loading. A null view model, a null status,
            // or any other status gives false.
            if (searchStatus == SearchStatus.Loading) {
                isLoading = true;
            }
        }
        // The listener is set only on full invalidation, in practice the first pass after
        // construction.
        if ((dirtyFlags & 0x40L) != 0L) {
            backButton.setOnClickListener(backButtonandroidViewViewOnClickListener);
        }
        // 0x50 is the route list view model bit 0x10 or full invalidation 0x40. For example, after
        // setRouteListViewModel alone, dirty is 0x10, so only this branch runs.
        if ((dirtyFlags & 0x50L) != 0L) {
            copyrightView.setViewModel(copyrightViewModel);
        }
        // After setMapViewModel alone, dirty is 0x20. 0x20 & 0x60 is nonzero, so the adapter
        // fetched above replaces the list's adapter.
        if ((dirtyFlags & 0x60L) != 0L) {
            routeList.setAdapter(adapter);
        }
        // 0x48 is the route detail bit 8 or full invalidation.
        if ((dirtyFlags & 0x48L) != 0L) {
            vicsView.setModel(vicsViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The visibility is recomputed whenever the status or the map view model may have
            // changed.
            ViewBindings.setVisible(mapContainer, isLoading);
        }
        // The includes run their own pending bindings after their view models were set above.
        executeBindingsOn(vicsView);
        executeBindingsOn(copyrightView);
    }
}
