package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.ui2.SpotTitleViewModel;
import com.sysazo.local.bike.R;
public final class CopyrightBinding2 extends ContentBinding {

    /**
     * Two binding slots: the root view at 0 and the included child binding at 1.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    /**
     * Bits: 0x1 model replaced, 0x2 full refresh. Starting at -1 keeps work pending until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final CopyrightBinding copyrightBinding;

    static {
        String[] layouts = {"widget_copyright_view"};
        // Declares that the view at slot 0 includes widget_copyright_view, whose binding is stored
        // at slot 1.
        sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.widget_copyright_view});
    }

    public CopyrightBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private CopyrightBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, 0, bindingComponent);
        this.copyrightBinding = (CopyrightBinding) bindings[1];
        if (this.copyrightBinding != null) {
            // Registers the included binding as contained by this one, so the two are rebound
            // together.
            setContainedBinding(this.copyrightBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending child counts as pending work for this binding too.
        if (copyrightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well makes a full refresh redraw the included layout, not only
        // this root.
        copyrightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setState(SpotTitleViewModel state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change ever needs routing and all are
        // reported as unhandled.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        copyrightBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SpotTitleViewModel state = this.state;
        // Mask 0x3 takes both the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.copyrightBinding.setCopyright(state);
        }
        // Runs the child after setCopyright, so it draws the new model in this same pass.
        executeBindingsOn(copyrightBinding);
    }
}
