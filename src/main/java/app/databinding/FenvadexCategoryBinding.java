/*
 * Binds a category picker row: a close button plus four included icon-and-label buttons inside a
 * constraint container. The constructor maps the inflated views into slots, links the four
 * included bindings to this one and then invalidates everything. One dirty bit triggers a full
 * pass that sets fixed icons, labels and the close listener, after which the four child bindings
 * are executed. Change notifications from the children set their own bits, the view model setter
 * sets another, and a tap on the close button asks the current view model's listener to go back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import app.quaneren.SpotCategoryCallbacks;
import app.quaneren.SpotCategoryViewModel;

public final class FenvadexCategoryBinding extends ImageButtonRowBinding implements ClickListener.ClickHandler {

    /**
     * Shared click handler for the close button; it forwards every tap to onClick with source id
     * 1.
     */
    public final ClickListener clickListener;
    /**
     * Bits 1, 2, 4 and 8 track changes reported for local field ids 0 to 3, bit 16 tracks a new
     * view model, and bit 32 requests the full pass; the initial -1 has every bit set.
     */
    public long dirtyFlags = -1L;

    public FenvadexCategoryBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Eight slots are mapped from the root: indexes 3 to 6 are filled with included bindings
        // through itemLayouts, and the view with the category title id lands in slot 7 through
        // titleIndexes.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, itemLayouts, titleIndexes));
    }

    // The views are mapped once, before the base binding is constructed.
    private FenvadexCategoryBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the close button and slot 2 the container, while the included buttons come
        // from slots 5, 4, 3 and 6, passed as first, second, third and fourth.
        super(component, root, (ImageButton) bindings[1],
                (DrawableTextBinding2) bindings[5],
                (DrawableTextBinding2) bindings[4],
                (ConstraintLayout) bindings[2],
                (DrawableTextBinding2) bindings[3],
                (DrawableTextBinding2) bindings[6]);
        // Clears the tags that were used to find these views during mapping, so the views no
        // longer carry them.
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each included binding is registered as a child of this binding; the null checks skip a
        // button that was not mapped.
        androidx.databinding.ViewDataBinding viewDataBinding = this.firstButton;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        androidx.databinding.ViewDataBinding viewDataBinding2 = this.secondButton;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.container.setTag(null);
        androidx.databinding.ViewDataBinding viewDataBinding3 = this.thirdButton;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        androidx.databinding.ViewDataBinding viewDataBinding4 = this.fourthButton;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        // Attaches this binding to the root view so the root can later be resolved back to it.
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Marks the whole binding dirty so the first rebind writes the icons, labels and listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 32 runs this block, and bit 32 is set only by invalidateAll or the initial -1.
        // A change to a child (bits 1 to 8) or a new view model (bit 16) therefore does not
        // rewrite the icons, labels or listener.
        if ((dirtyFlags & 32) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
            this.firstButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_around_convenience_store));
            this.firstButton.setLabel(this.getRoot().getResources().getString(R.string.category_convenience));
            this.secondButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_around_gs));
            this.secondButton.setLabel(this.getRoot().getResources().getString(R.string.category_gas_station));
            this.thirdButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_around_parking));
            this.thirdButton.setLabel(this.getRoot().getResources().getString(R.string.spot_search_around_category_parking));
            this.fourthButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_around_road_station));
            this.fourthButton.setLabel(this.getRoot().getResources().getString(R.string.category_road_station));
        }
        // The child bindings are executed on every pass, whichever bits were set, so their own
        // pending changes are flushed along with this binding.
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.fourthButton);
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Passes the lifecycle owner on to all four child bindings, so they observe with the same
        // owner as this binding.
        super.setLifecycleOwner(owner);
        this.thirdButton.setLifecycleOwner(owner);
        this.secondButton.setLifecycleOwner(owner);
        this.firstButton.setLifecycleOwner(owner);
        this.fourthButton.setLifecycleOwner(owner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has any dirty bit, or if any child binding has
            // pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.thirdButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondButton.hasPendingBindings()) {
            return true;
        }
        if (this.firstButton.hasPendingBindings()) {
            return true;
        }
        if (this.fourthButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any earlier bits rather than adding to them; the full pass
            // that follows covers them all. Each child is invalidated too, so all of them redraw.
            this.dirtyFlags = 32L;
        }
        this.thirdButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.firstButton.invalidateAll();
        this.fourthButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to bits 1, 2, 4 and 8. Only field id 0, which stands for a
        // change to the whole object, marks a bit; for example, id 2 with field id 0 sets bit 4
        // and returns true, while id 2 with field id 5 returns false.
        if (localFieldId == 0) {
            DrawableTextBinding2 observable = (DrawableTextBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (localFieldId == 1) {
            DrawableTextBinding2 observable2 = (DrawableTextBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (localFieldId == 2) {
            DrawableTextBinding2 observable3 = (DrawableTextBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 3) {
            return false;
        } else {
            DrawableTextBinding2 observable4 = (DrawableTextBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
    }

    @Override // ClickListener.ClickHandler
    public final void onClick(View view, int sourceId) {
        // The view model and its listener are read at tap time, so a tap with no view model or no
        // listener does nothing.
        SpotCategoryViewModel model = this.viewModel;
        if (model != null) {
            SpotCategoryCallbacks callbacks = model.listener;
            if (callbacks != null) {
                callbacks.goBack();
            }
        }
    }

    @Override
    public final void setViewModel(SpotCategoryViewModel viewModel) {
        // Sets bit 16 and notifies property id 317 before scheduling a rebind; executeBindings has
        // no step that reads this bit.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts itemLayouts;
    public static final SparseIntArray titleIndexes;

    static {
        // Sized for the same eight slots that mapBindings fills.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        itemLayouts = includes;
        // Slot 2, the container, includes four item_fenvadex_simple_button layouts at indexes 3 to
        // 6.
        includes.setIncludes(2, new String[]{"item_fenvadex_simple_button", "item_fenvadex_simple_button", "item_fenvadex_simple_button", "item_fenvadex_simple_button"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.item_fenvadex_simple_button, R.layout.item_fenvadex_simple_button, R.layout.item_fenvadex_simple_button, R.layout.item_fenvadex_simple_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        titleIndexes = sparseIntArray;
        // The title view is found by its resource id instead of a tag and stored in slot 7.
        sparseIntArray.put(R.id.fenvadex_category_title, 7);
    }
}
