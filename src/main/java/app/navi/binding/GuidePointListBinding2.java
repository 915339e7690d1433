/*
 * Binds a RecyclerView and a list panel view from four plain properties rather than from
 * observables. Each setter stores its value, sets its own dirty bit, notifies the property id and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and pushes the
 * adapter, the view model and the animated visibility to the views. invalidateAll sets 0x40, which
 * every update mask contains, so it refreshes both views.
 */
package app.navi.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navi.guidance.GuideListAdapter;
import app.navi.guidance.GuidePointPanelViewModel;
import app.ui.binding.RecyclerViewExtensions;
import app.ui.binding.ViewBindings;

import com.sysazo.naviparts.view.navi.widget.GuidePointListView;

import guide.via.GuideListListener;
import guide.via.ItemState;

public final class GuidePointListBinding2 extends GuidePointListBinding
{
    /**
     * Bits: 0x1 count, 0x2 selected, 0x4 position, 0x10 listItem and 0x40 full invalidation; 0x80
     * and 0x100 are set only inside executeBindings to record whether the list is null.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // This binding registers no observable, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final void setCount(final int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void setListState(final GuideListListener listener) {
    }

    @Override
    public final void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public final void setItemState(final ItemState itemState) {
    }

    @Override
    public final void setListItem(final GuidePointPanelViewModel listItem) {
        this.listItem = listItem;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    public GuidePointListBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final RecyclerView recyclerView, final GuidePointListView guidePointListView) {
        super(dataBindingComponent, view, recyclerView, guidePointListView);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied into locals so that one pass works from one consistent set of
        // values even if a setter runs meanwhile.
        final int count = this.count;
        final Boolean selected = this.selected;
        final int position = this.position;
        final GuidePointPanelViewModel list = this.listItem;
        boolean hasList = false;
        boolean visible = false;
        if ((dirty & 0x47L) != 0x0L) {
            // safeUnbox turns a null selected into false, so a missing value binds as not visible.
            visible = safeUnbox(selected);
        }
        if ((dirty & 0x50L) != 0x0L) {
            if (list != null) {
                hasList = true;
            }
            if ((dirty & 0x50L) != 0x0L) {
                if (hasList) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
        }
        GuideListAdapter adapter = null;
        GuideListAdapter listAdapter = null;
        // The adapter is read only when the list is non-null, which bit 0x100 records. Example:
        // setListItem(null) sets 0x10, hasList stays false and 0x80 is set instead, so the pass
        // gives setAdapterSafe a null adapter and gives the list view a null view model.
        if ((dirty & 0x100L) != 0x0L && list != null) {
            listAdapter = list.getAdapter();
        }
        if ((dirty & 0x50L) != 0x0L && hasList) {
            adapter = listAdapter;
        }

        if ((dirty & 0x50L) != 0x0L) {
            RecyclerViewExtensions.setAdapterSafe(recyclerView, adapter);
            pointListView.setGuidePointListViewModel(list);
        }
        if ((dirty & 0x47L) != 0x0L) {
            // Position and count fill the two int parameters of setVisibleAnimated, and a change
            // to count, selected or position runs this call again.
            ViewBindings.setVisibleAnimated(pointListView, position, count, visible);
        }
    }
}
