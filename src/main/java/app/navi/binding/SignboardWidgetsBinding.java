/*
 * Chooses which guide sign widget is visible from the GuideSignType in pinModel, and feeds image
 * data to the included signboard and intersection bindings. Setters set one dirty bit each and
 * request a rebind. executeBindings takes and clears the bits under the lock, then applies
 * visibility, guide data and signboard data only for the bits that changed. It then flushes the
 * three included bindings.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindings;
import app.navi2.GuideSignType;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.TargetGuideImageViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.sysazo.local.bike.R;
public final class SignboardWidgetsBinding extends FrameContainerBinding {
    /**
     * Three includes sit under the root in slots 2 to 4; the 3D intersection layout is included
     * twice.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bits: 1 and 2 come from the included bindings in local fields 0 and 1, 16 from the route
     * model, 64 from the pin model, 256 from the guide model, and 512 is the full rebind.
     */
    public long dirtyFlags;
    public final BlueSignboardBinding blueSignboardView;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"widget_blue_signboard_view", "widget_3d_intersection_view", "widget_3d_intersection_view"}, new int[]{2, 3, 4}, new int[]{R.layout.widget_blue_signboard_view, R.layout.widget_3d_intersection_view, R.layout.widget_3d_intersection_view});
    }

    public SignboardWidgetsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, null));
    }

    private SignboardWidgetsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1, 3 and 4 go to the superclass; slot 2 is kept as blueSignboardView, and the root
        // in slot 0 is only untagged.
        super(dataBindingComponent, view, (ThreeDimensionIntersectionBinding) objArr[4], (FrameLayout) objArr[1], (ThreeDimensionIntersectionBinding) objArr[3]);
        // Replaced with 512 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        if (this.leftView != null) {
            setContainedBinding(this.leftView);
        }
        this.frame.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        BlueSignboardBinding blueSignboardBinding = (BlueSignboardBinding) objArr[2];
        this.blueSignboardView = blueSignboardBinding;
        if (blueSignboardBinding != null) {
            setContainedBinding(blueSignboardBinding);
        }
        if (this.rightView != null) {
            setContainedBinding(this.rightView);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignboardImageViewModel signboardImageViewModel = this.routeModel;
        GuideSignType naviDisplayMode = this.pinModel;
        TargetGuideImageViewModel targetGuideImageViewModel = this.guideModel;
        // 0x210 covers the signboard (route) model (bit 16), 0x240 the display mode (bit 64) and
        // 0x300 the target guide (guide) model (bit 256). Each mask includes 0x200, so a full rebind applies all three.
        long routeModelDirty = 0x210L & dirty;
        long pinModelDirty = 0x240L & dirty;
        // At most one of the four flags ends up true, since the mode is compared against four
        // distinct constants. A null mode, or any other constant, leaves all four false.
        boolean afterTollgate = false;
        boolean threeD;
        boolean blueSign;
        boolean expandedMap;
        if (pinModelDirty != 0L) {
            threeD = naviDisplayMode == GuideSignType.INTERSECTION;
            blueSign = naviDisplayMode == GuideSignType.BLUE_SIGN;
            expandedMap = naviDisplayMode == GuideSignType.EXPANDED_MAP;
            if (naviDisplayMode == GuideSignType.AFTER_TOLLGATE) {
                afterTollgate = true;
            }
        } else {
            threeD = false;
            blueSign = false;
            expandedMap = false;
        }
        long guideModelDirty = dirty & 0x300L;
        // Example: pinModel BLUE_SIGN gives true to blueSignboardView and false to leftView, frame
        // and rightView, so any mode change rewrites all four visibilities together.
        if (pinModelDirty != 0L) {
            this.leftView.setVisible(afterTollgate);
            ViewBindings.setVisibleIfNotNull(this.frame, expandedMap);
            this.blueSignboardView.setVisible(blueSign);
            this.rightView.setVisible(threeD);
        }
        // Both intersection bindings receive the same target guide model.
        if (guideModelDirty != 0L) {
            this.leftView.setViewData(targetGuideImageViewModel);
            this.rightView.setViewData(targetGuideImageViewModel);
        }
        if (routeModelDirty != 0L) {
            this.blueSignboardView.setSignboardInfo(signboardImageViewModel);
        }
        // Included bindings are flushed after their inputs are set, so they apply them in this
        // pass.
        executeBindingsOn(this.blueSignboardView);
        executeBindingsOn(this.rightView);
        executeBindingsOn(this.leftView);
    }

    /**
     * Resets the pending bits to 512 alone, which every mask in executeBindings contains, then
     * invalidates the three included bindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        this.blueSignboardView.invalidateAll();
        this.rightView.invalidateAll();
        this.leftView.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of its three included bindings has pending bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.blueSignboardView.hasPendingBindings() || this.rightView.hasPendingBindings() || this.leftView.hasPendingBindings();
    }

    /**
     * Local field 0 maps to bit 1 and field 1 to bit 2, each only for field id 0; any other id
     * returns false and schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBlueSignboardView((ThreeDimensionIntersectionBinding) object, fieldId);
            case 1:
                return onChangeRightView((ThreeDimensionIntersectionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBlueSignboardView(ThreeDimensionIntersectionBinding threeDimensionIntersectionBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRightView(ThreeDimensionIntersectionBinding threeDimensionIntersectionBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.blueSignboardView.setLifecycleOwner(lifecycleOwner);
        this.rightView.setLifecycleOwner(lifecycleOwner);
        this.leftView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 256 routes the model to setViewData on both intersection bindings. The value is stored
     * before the bit is set, so the next pass reads it.
     */
    @Override
    public final void setGuideModel(TargetGuideImageViewModel targetGuideImageViewModel) {
        this.guideModel = targetGuideImageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(204);
        requestRebind();
    }

    /**
     * Bit 16 routes the model to blueSignboardView.setSignboardInfo.
     */
    @Override
    public final void setRouteModel(SignboardImageViewModel signboardImageViewModel) {
        this.routeModel = signboardImageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    /**
     * Bit 64 makes the next pass recompute all four visibilities from the new mode.
     */
    @Override
    public final void setPinModel(GuideSignType naviDisplayMode) {
        this.pinModel = naviDisplayMode;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(263);
        requestRebind();
    }
}
