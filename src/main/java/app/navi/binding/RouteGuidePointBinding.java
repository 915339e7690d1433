/*
 * Concrete RouteGuideBinding that shows or hides its root ConstraintLayout from the enabled flag,
 * passes routeType to the header and passes routeInfo to the footer. Each setter stores its value,
 * sets one dirty bit (0x4 routeType, 0x8 enabled, 0x10 routeInfo) and requests a rebind. Changes
 * in the nested bindings set 0x1 or 0x2, and 0x20 marks a full pass. executeBindings applies the
 * matching updates and then flushes both nested bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into both children.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navi.guidance.GuideTargetBinder;
import app.navi.guidance.TargetDistanceViewModel;
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ViewBindings;

public final class RouteGuidePointBinding extends RouteGuideBinding  {
    /**
     * Four view slots: 0 is the root, 1 and 2 are the two included layouts, and 3 is the view
     * looked up by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    static {
        String[] layouts = {"widget_guide_point_direction_image_view", "widget_guide_point_distance_view"};
        // Both layouts are included inside slot 0. The direction image lands in slot 1 and becomes
        // the footer, and the distance view lands in slot 2 and becomes the header.
        sIncludes.setIncludes(0, layouts,
                new int[]{1, 2},
                new int[]{R.layout.widget_guide_point_direction_image_view, R.layout.widget_guide_point_distance_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.two_ahead_direction_title, 3);
    }

    public RouteGuidePointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RouteGuidePointBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (GuidePointDistanceBinding2) bindings[2], (GuidePointDirectionBinding) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        if (headerHolder != null) {
            // setContainedBinding makes this binding the child's container, so rebind requests
            // from the child are routed through this binding.
            setContainedBinding(headerHolder);
        }
        if (footerHolder != null) {
            setContainedBinding(footerHolder);
        }
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, so the framework runs
        // executeBindings, which in turn reaches the children.
        if (footerHolder.hasPendingBindings()) {
            return true;
        }
        if (headerHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x20 and invalidating both children makes the next pass rebind
            // everything.
            mDirtyFlags = 0x20l;
        }
        footerHolder.invalidateAll();
        headerHolder.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 hold the footer and header bindings themselves. fieldId 0 means the child
        // changed as a whole, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterHolder((GuidePointDirectionBinding) object, fieldId);
            case 1 :
                return onChangeHeaderHolder((GuidePointDistanceBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterHolder(GuidePointDirectionBinding FooterHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderHolder(GuidePointDistanceBinding2 HeaderHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerHolder.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so LiveData they observe follows this binding's
        // lifecycle.
        headerHolder.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setRouteInfo(GuideTargetBinder routeInfo) {
        this.mRouteInfo = routeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10l;
        }
        // notifyPropertyChanged informs property-change callbacks on this binding before the
        // rebind is queued. The two setters below follow the same pattern.
        notifyPropertyChanged(44);
        requestRebind();
    }
    @Override
    public final void setRouteType(TargetDistanceViewModel routeType) {
        this.mRouteType = routeType;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TargetDistanceViewModel routeType = mRouteType;
        Boolean enabled = mEnabled;
        GuideTargetBinder routeInfo = mRouteInfo;
        // 0x28 is enabled (0x8) or a full pass (0x20). Example: setEnabled(false) alone sets 0x8,
        // so only this branch runs, and the header and footer keep their last guide points.
        if ((dirtyFlags & 0x28) != 0) {
            ViewBindings.setVisibleIfNotNull(this.mboundView0, enabled);
        }
        if ((dirtyFlags & 0x20) != 0) {
            // These fixed visibilities are applied only on a full pass: the header is shown and
            // the footer hidden.
            this.headerHolder.setVisible(true);
            this.footerHolder.setVisible(false);
        }
        // routeType reaches the header on 0x4 or a full pass, and routeInfo reaches the footer on
        // 0x10 or a full pass.
        if ((dirtyFlags & 0x24) != 0) {
            this.headerHolder.setGuidePoint(routeType);
        }
        if ((dirtyFlags & 0x30) != 0) {
            this.footerHolder.setGuidePoint(routeInfo);
        }
        // Runs the children's pending bindings now, so the header and footer show the new guide
        // points in this same pass instead of on their own schedule.
        executeBindingsOn(footerHolder);
        executeBindingsOn(headerHolder);
    }
    /**
     * Overwritten with 0x20 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffl;
}
