/*
 * Binds a road traffic screen to a TrafficTextRoadViewModel and a road name. The search status
 * picks which of a progress bar, a failure layout, a no-data text and the road list is flagged
 * visible, the road name becomes the header toolbar's title, and the update-time text goes to the
 * included footer. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings takes a snapshot of the bits, re-reads and re-registers the changed
 * observables and writes only the views whose masks match. Both included bindings are invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.SearchStatus;
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadViewModel;

public final class TrafficTextRoadBinding2 extends TrafficRoadBinding {

    /**
     * Slots 0 to 3 hold the root layout, the progress bar, the LinearLayout shown on failure and
     * the TextView shown on no data.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayoutNames = {
                "toolbar",
                "layout_update_time_text"
        };
        // Slots 5 and 6 must match the ToolbarBinding and FooterLayoutBinding casts, and slot 4
        // is the RecyclerView. Slot 7 only carries the contents id and gets no field.
        sIncludes.setIncludes(0, includedLayoutNames, new int[]{5, 6}, new int[]{
                R.layout.toolbar,
                R.layout.layout_update_time_text
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contents, 7);
    }

    /**
     * The bits are 0x1 footer, 0x2 header toolbar, 0x4 updateTimeText, 0x8 searchStatus, 0x10
     * roadViewModel replaced, 0x20 roadName and 0x40 full rebind. The field starts with all bits
     * set and is reset to 0x40 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar mboundView1;
    public final LinearLayout mboundView2;
    public final TextView mboundView3;

    public TrafficTextRoadBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrafficTextRoadBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 5, 4 and 6, and the other views used here are kept in this
        // class's own fields.
        super(bindingComponent, root, (ToolbarBinding) bindings[5], (RecyclerView) bindings[4], (FooterLayoutBinding) bindings[6]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Both included bindings are contained, so their rebind requests run through this
        // binding's passes.
        if (headerLayout != null) {
            setContainedBinding(headerLayout);
        }
        this.roadList.setTag(null);
        if (footerLayout != null) {
            setContainedBinding(footerLayout);
        }
        setRootTag(root);
        // Schedules the first full pass, and the call also invalidates both children.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are read under the lock and each child outside it, so pending
        // work anywhere counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x40L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2 and 3 match the updateRegistration calls for updateTimeText and searchStatus. 0
        // goes to the footer handler and 1 to the header toolbar handler, and any other id reports
        // no change.
        switch (localFieldId) {
            case 0: {
                return onChangeFooterFooter((FooterLayoutBinding) object, fieldId);
            }
            case 1: {
                return onChangeHeaderToolbar((ToolbarBinding) object, fieldId);
            }
            case 2: {
                return onChangeRoadViewModelUpdateTimeText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeRoadViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeFooterFooter(
            FooterLayoutBinding Footer, int
            fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true, so the library
        // schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderToolbar(
            ToolbarBinding Toolbar, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRoadViewModelUpdateTimeText(
            androidx.databinding.ObservableField RoadViewModelUpdateTimeText, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRoadViewModelSearchStatus(
            androidx.databinding.ObservableField RoadViewModelSearchStatus, int
            fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super sets the owner only for this binding, so both children are given it as well.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRoadName(java.lang.String RoadName) {
        // Only the flag write is locked. Bit 0x20 touches just the header title, and no observable
        // is re-read.
        this.roadName = RoadName;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Announces property id 288 so observers see the new road name.
        notifyPropertyChanged(288);
        requestRebind();
    }

    @Override
    public final void setRoadViewModel(TrafficTextRoadViewModel roadViewModel) {
        // Bit 0x10 makes the next pass re-read both observables from the new model and hand the
        // model to the header.
        this.roadViewModel = roadViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The snapshot and clear happen under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField roadViewModelUpdateTimeText = null;
        boolean roadViewModelSearchStatusGetLambdaSearchStatusFailed = false;
        androidx.databinding.ObservableField roadViewModelSearchStatus = null;
        TrafficTextRoadViewModel roadViewModel = this.roadViewModel;
        boolean roadViewModelSearchStatusGetLambdaSearchStatusNoData = false;
        boolean roadViewModelSearchStatusGetLambdaSearchStatusLoading = false;
        boolean roadViewModelSearchStatusGetLambdaSearchStatusSuccess = false;
        java.lang.String roadViewModelUpdateTimeTextGet = null;
        SearchStatus roadViewModelSearchStatusGet = null;
        java.lang.String roadName = this.roadName;

        // 0x5c covers updateTimeText, searchStatus, a new view model and full rebind. Footer,
        // header or roadName bits on their own skip all reads.
        if ((dirtyFlags & 0x5cL) != 0) {

            // 0x54 is updateTimeText (0x4), view model (0x10) and full rebind (0x40) combined.
            if ((dirtyFlags & 0x54L) != 0) {

                if (roadViewModel != null) {
                    // read roadViewModel.updateTimeText
                    roadViewModelUpdateTimeText = roadViewModel.getUpdateTimeText();
                }

                // Id 2 ties later sets on updateTimeText back to onFieldChange(2, ...). A null
                // view model registers null, which drops the old listener.
                updateRegistration(2, roadViewModelUpdateTimeText);

                if (roadViewModelUpdateTimeText != null) {
                    // read roadViewModel.updateTimeText.get()
                    roadViewModelUpdateTimeTextGet = (String) roadViewModelUpdateTimeText.get();
                }
            }
            // 0x58 is searchStatus (0x8), view model and full rebind combined. The status is
            // compared by reference against four values, so at most one flag comes out true, and a
            // null status leaves all four false. For example, Failed gives true only for the
            // Failed flag, so mboundView2 alone gets true.
            if ((dirtyFlags & 0x58L) != 0) {

                if (roadViewModel != null) {
                    // read roadViewModel.searchStatus
                    roadViewModelSearchStatus = roadViewModel.getSearchStatus();
                }

                updateRegistration(3, roadViewModelSearchStatus);

                if (roadViewModelSearchStatus != null) {
                    // read roadViewModel.searchStatus.get()
                    roadViewModelSearchStatusGet = (SearchStatus) roadViewModelSearchStatus.get();
                }

                // read roadViewModel.searchStatus.get() is SearchStatus.Failed
                roadViewModelSearchStatusGetLambdaSearchStatusFailed = (roadViewModelSearchStatusGet) == (
                        SearchStatus.Failed);
                // read roadViewModel.searchStatus.get() is SearchStatus.NoData
                roadViewModelSearchStatusGetLambdaSearchStatusNoData = (roadViewModelSearchStatusGet) == (
                        SearchStatus.NoData);
                // read roadViewModel.searchStatus.get() is SearchStatus.Success
                roadViewModelSearchStatusGetLambdaSearchStatusSuccess = (roadViewModelSearchStatusGet) == (
                        SearchStatus.Success);
                // read roadViewModel.searchStatus.get() is SearchStatus.Loading
                roadViewModelSearchStatusGetLambdaSearchStatusLoading = (roadViewModelSearchStatusGet) == (
                        SearchStatus.Loading);
            }
        }
        // 0x60 is roadName (0x20) and full rebind combined, so the title follows roadName without
        // reading the view model.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerLayout.setTitle(roadName);
        }
        // All four state views are written from the same status in one pass: Loading drives
        // mboundView1, Failed drives mboundView2, NoData drives mboundView3 and Success drives
        // roadList.
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindings.setVisibleIfNotNull(this.mboundView1, roadViewModelSearchStatusGetLambdaSearchStatusLoading);
            ViewBindings.setVisibleIfNotNull(this.mboundView2, roadViewModelSearchStatusGetLambdaSearchStatusFailed);
            ViewBindings.setVisibleIfNotNull(this.mboundView3, roadViewModelSearchStatusGetLambdaSearchStatusNoData);
            ViewBindings.setVisibleIfNotNull(this.roadList, roadViewModelSearchStatusGetLambdaSearchStatusSuccess);
        }
        // The header receives the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            headerLayout.setViewModel(roadViewModel);
        }
        // The footer text follows updateTimeText, and it gets null when the view model or the
        // field is null.
        if ((dirtyFlags & 0x54L) != 0) {
            footerLayout.setText(roadViewModelUpdateTimeTextGet);
        }
        // Both children run their own pending work last, after the header has its title and view
        // model and the footer has its text.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }
}
