/*
 * Binds a ConstraintLayout container and its included 3D intersection layout. The setters store
 * the intersection data or the visibility, set a bit and request a rebind. executeBindings applies
 * visibility to the container, passes the data to the included binding and forces that binding
 * visible on full rebinds. It then runs the child's own bindings. Pending checks, invalidation and
 * the lifecycle owner are forwarded to the child, so parent and child stay in step.
 */
package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.navi.guidance.TargetGuideImageViewModel;
import com.sysazo.local.bike.R;
import app.ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IntersectionContainerBindingImpl extends IntersectionContainerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public long dirtyFlags = -1L;
    public final ConstraintLayout intersectionContainer;

    static {
        // There are two binding slots: the root container at index 0 and the included
        // widget_3d_intersection_view at index 1, which mapBindings returns as a
        // ThreeDimensionIntersectionBinding.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES = includedLayouts;
        String[] layouts = {"widget_3d_intersection_view"};
        includedLayouts.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.widget_3d_intersection_view});
    }

    public IntersectionContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private IntersectionContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ThreeDimensionIntersectionBinding) bindings[1]);
        this.intersectionContainer = (ConstraintLayout) bindings[0];
        this.intersectionContainer.setTag(null);
        ViewDataBinding viewDataBinding = this.intersectionBinding;
        if (viewDataBinding != null) {
            // setContainedBinding makes the child's rebind requests run through this binding's
            // pass.
            setContainedBinding(viewDataBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since its bindings only run from this
        // executeBindings.
        if (intersectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in all three masks of executeBindings. The child is invalidated too, so its
            // own values are rebound in the same pass.
            dirtyFlags = 0x80L;
        }
        intersectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int index) {
        // Local field 0 maps to bit 0x1. Any other id, or a nonzero index, is ignored.
        if (localFieldId == 0) {
            ThreeDimensionIntersectionBinding boundThreeDimensionIntersection = (ThreeDimensionIntersectionBinding) value;
            if (index == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        intersectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIntersectionData(TargetGuideImageViewModel targetGuideImageViewModel) {
        this.intersectionData = targetGuideImageViewModel;
        synchronized (this) {
            // 0x2 pairs with 0x80 in mask 0x82, which forwards the data to the child.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean bool) {
        this.visible = bool;
        synchronized (this) {
            // 0x20 pairs with 0x80 in mask 0xa0. Example: setVisible(false) leaves only 0x20 set,
            // so only the container's visibility changes and the child's data is not sent again.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so flags raised during binding
            // go to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TargetGuideImageViewModel targetGuideImageViewModel = this.intersectionData;
        Boolean visible = this.visible;
        if ((dirtyFlags & 0xa0) != 0) {
            ViewBindings.setVisibleIfNotNull(this.intersectionContainer, visible);
        }
        if ((dirtyFlags & 0x82) != 0) {
            this.intersectionBinding.setViewData(targetGuideImageViewModel);
        }
        // The included 3D intersection view is always shown inside this container.
        if ((dirtyFlags & 0x80) != 0) {
            this.intersectionBinding.setVisible(Boolean.TRUE);
        }
        // This runs last, so the child binds the data and visibility set just above.
        executeBindingsOn(this.intersectionBinding);
    }
}
