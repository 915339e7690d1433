/*
 * Binds a 3D intersection image screen: a model and a flag are set from outside, and a contained
 * header binding receives the model and is made visible. Bits are 0x1 for a header change, 0x2 for
 * the model, 0x4 for the flag and 0x8 for a full invalidation; executeBindings snapshots them
 * under the lock, applies the matching updates, then runs the header's own bindings. Lifecycle
 * owner and invalidation are passed on to the header as well.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.navi.guidance.TargetGuideImageViewModel;
import com.sysazo.local.bike.R;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class Intersection3dBinding extends ConstraintBinding {

    /**
     * The root (slot 0) includes the 3D intersection layout, bound into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // state
    public long mDirtyFlags;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        final String[] includeItemLayoutNames = new String[1];
        final int[] includeItemLayoutIds = new int[1];
        {
            includeItemLayoutIds[0] = R.layout.widget_3d_intersection_view;
            includeItemLayoutNames[0] = "widget_3d_intersection_view";
        }
        sIncludes.setIncludes(0, includeItemLayoutNames, new int[]{1}, includeItemLayoutIds);

    }

    public Intersection3dBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull ConstraintLayout root1, @NonNull ThreeDimensionIntersectionBinding header) {
        super(bindingComponent, root, root1, header);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((ThreeDimensionIntersectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(ThreeDimensionIntersectionBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full bit 0x8, which passes every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setModel(@Nullable TargetGuideImageViewModel _Model) {
        this.model = _Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setFlag(@Nullable Boolean _Flag) {
        this.flag = _Flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        TargetGuideImageViewModel model = this.model;
        Boolean flag = this.flag;

        // 0xc means a new flag or a full pass; the root's visibility follows the flag, which may
        // be null.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindings.setVisibleIfNotNull(this.root, flag);
        }
        // The header is made visible only on a full pass, not on model or flag changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.header.setVisible(true);
        }
        // 0xa means the model was replaced or a full pass is due; a header change (0x1) alone
        // updates nothing here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.header.setViewData(model);
        }
        // The header's pending bindings are executed on every pass.
        executeBindingsOn(this.header);
    }
}
