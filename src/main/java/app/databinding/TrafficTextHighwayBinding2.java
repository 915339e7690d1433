/*
 * Binds the highway traffic text page and passes its inputs to two included bindings: the title
 * and view model go to the toolbar binding, and the view model's update time text goes to the
 * footer binding. invalidateAll and hasPendingBindings also cover both includes. executeBindings
 * ends by running the includes' pending bindings, so one rebind of the page also updates the
 * toolbar and the footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel;

/**
 * fragment_traffic_text_highway: the highway traffic text page. The root includes the toolbar (slot 3) and the
 * update time footer (slot 4); the pager (slot 2) and its tabs (slot 5) are found by their binding tags, so no
 * view is looked up by id. The title and the view model go to the included toolbar, the update time to the
 * footer. Bits: 0b001 view model, 0b010 title, 0b100 full refresh, 0b1000 update time.
 */
public final class TrafficTextHighwayBinding2 extends TrafficTextHighwayBinding {

    /**
     * Six slots are mapped for the root; the static block declares that slot 0 includes the
     * toolbar at slot 3 and the update time footer at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[] {"toolbar", "layout_update_time_text"}, new int[] {3, 4},
                new int[] {R.layout.toolbar, R.layout.layout_update_time_text});
    }

    public long dirtyFlags = -1L;

    public TrafficTextHighwayBinding2(DataBindingComponent bindingComponent, View root, ToolbarBinding headerLayout,
            TabLayout tabs, ViewPager pager, FooterLayoutBinding contentLayout) {
        super(bindingComponent, root, headerLayout, tabs, pager, contentLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        if (headerLayout != null) {
            headerLayout.invalidateAll();
        }
        if (contentLayout != null) {
            contentLayout.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return (headerLayout != null && headerLayout.hasPendingBindings())
                || (contentLayout != null && contentLayout.hasPendingBindings());
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The only watched observable is the update time text in slot 0, so any field change
            // sets the update time bit.
            dirtyFlags |= 0b1000L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0b110L) != 0 && headerLayout != null) {
            headerLayout.setTitle(titleText);
        }
        // A new view model or a full refresh resets the pager adapter, hands the model to the
        // toolbar and moves the update time registration to the new model's observable.
        if ((flags & 0b101L) != 0 && viewModel != null) {
            pager.setAdapter(viewModel.getPagerAdapter());
            headerLayout.setViewModel(viewModel);
            updateRegistration(0, viewModel.getUpdateTimeText());
        }
        if ((flags & 0b1101L) != 0 && viewModel != null) {
            // 0b1101 adds the update time bit, so a change of the update time text rewrites the
            // footer text and nothing else.
            contentLayout.setText(viewModel.getUpdateTimeText().get());
        }
        // Running the includes' bindings here, after their setters, applies the values just passed
        // within the same pass.
        if (headerLayout != null) {
            executeBindingsOn(headerLayout);
        }
        if (contentLayout != null) {
            executeBindingsOn(contentLayout);
        }
    }

    @Override
    public final void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0b010L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(TrafficTextHighwayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b001L;
        }
        requestRebind();
    }
}
