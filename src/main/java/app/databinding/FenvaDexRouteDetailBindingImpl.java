/*
 * setViewModel and changes of the included SpotDetailInfoBinding set bits in mDirtyFlags and call
 * requestRebind, which schedules executeBindings. executeBindings clears the flags, wires the back
 * button on a full rebind and passes the view model's candidate to the included binding.
 * Back-button clicks return through onClick, which calls goBack on the view model's detailItem.
 * The included binding is registered as a contained binding, and pending state, invalidation and
 * the lifecycle owner are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;

import app.callback.ClickListener;
import app.fenvadex.route.GoBackListener;
import app.fenvadex.route.FenvaDexDetailViewModel;
import app.fenvadex.route.FenvaDexRouteCandidate;

/**
 * Binds the fenvadex route detail panel: a back button, plus an included item_fenvadex_route_detail
 * layout that receives the view model's candidate.
 */
public final class FenvaDexRouteDetailBindingImpl extends PanelBinding implements ClickListener.ClickHandler {

    /**
     * The layout has seven binding slots; the LinearLayout in slot 2 hosts the include, whose
     * binding lands in slot 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layoutNames = {"item_fenvadex_route_detail"};
        sIncludes.setIncludes(2, layoutNames, new int[]{3}, new int[]{R.layout.item_fenvadex_route_detail});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions map to slots 4 to 6 so that mapBindings can find
        // them. The constructor casts slot 4 to a ScrollView and hands slots 5 and 6 to the
        // superclass.
        sViewsWithIds.put(R.id.fenvadex_route_detail_layout, 4);
        sViewsWithIds.put(R.id.fenvadex_route_detail_route_spot_list, 5);
        sViewsWithIds.put(R.id.fenvadex_route_detail_toll_list, 6);
    }

    // bit 0: included binding changed, bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Click listener with source id 1 that forwards back-button clicks to onClick; executeBindings
     * attaches it when the full-rebind bit is set.
     */
    public final ClickListener mCallback21;

    public FenvaDexRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and returns seven entries, indexed as sIncludes and
        // sViewsWithIds declare, which the private constructor casts to their view types.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FenvaDexRouteDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (SpotDetailInfoBinding) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
        );
        ScrollView detailLayout = (ScrollView) bindings[4];
        // Tags that the layout set for binding lookup are cleared once the views are mapped.
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.topContainer.setTag(null);
        // the included binding reports its changes to this one
        androidx.databinding.ViewDataBinding included = this.innerBinding;
        // setContainedBinding makes the included binding report its changes here; they arrive in
        // onFieldChange as local field 0.
        if (included != null) {
            setContainedBinding(included);
        }
        setRootTag(root);
        // The listener is created before invalidateAll so that it exists when the scheduled
        // binding pass attaches it.
        mCallback21 = new ClickListener(this, 1);
        // Sets the full-rebind bit, invalidates the included binding as well and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if the included binding reports
        // pending bindings of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 alone stands for a full rebind, and
            // executeBindings treats it as covering the view model too, because it masks with 0x6.
            mDirtyFlags = 0x4L;
        }
        // The included binding is reset too, so executeBindingsOn rebinds its views in the same
        // pass.
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true tells the framework that this change needs a rebind.
                return onChangeInnerBinding((SpotDetailInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInnerBinding(SpotDetailInfoBinding InnerBinding, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // executeBindings tests only 0x6 and 0x4, so this bit on its own updates no view here
            // and only leads to executeBindingsOn for the included binding.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle owner.
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // sourceId is not checked because mCallback21 is the only listener this class creates. A
        // null view model or a null detailItem makes the click do nothing.
        FenvaDexDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            GoBackListener viewModelDetailItem = viewModel.detailItem;
            if (viewModelDetailItem != null) {
                viewModelDetailItem.goBack();
            }
        }
    }

    @Override
    public final void setViewModel(FenvaDexDetailViewModel ViewModel) {
        // The view model is stored before bit 1 is set, so the scheduled executeBindings reads the
        // new one.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenvaDexDetailViewModel viewModel = this.viewModel;
        // 0x6 keeps bits 1 and 2, so the candidate is pushed on a view-model change or a full
        // rebind. Example: on a fresh binding after setViewModel the flags are 0x4 | 0x2 = 0x6, so
        // both the listener and the candidate are set. A later setViewModel alone gives 0x2, which
        // sets the candidate but not the listener.
        long changedFlags = dirtyFlags & 0x6L;
        // A null view model passes null to the included binding instead of skipping the call.
        FenvaDexRouteCandidate viewModelCandidate = changedFlags != 0 && viewModel != null ? viewModel.candidate : null;
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback21);
        }
        if (changedFlags != 0) {
            this.innerBinding.setViewModel(viewModelCandidate);
        }
        // Runs the included binding's own pending work in this pass, after its view model has been
        // set above.
        executeBindingsOn(innerBinding);
    }
}
