/*
 * Abstract binding for a FrameLayout flanked by two included ThreeDimensionIntersectionBinding
 * layouts. It also holds three bindable models, a TargetGuideImageViewModel, a GuideSignType and a
 * SignboardImageViewModel, whose setters a subclass implements.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.navi2.GuideSignType;
import app.navi.guidance.SignboardImageViewModel;
import app.navi.guidance.TargetGuideImageViewModel;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {
    public static final int sDefault = 0;

    // views
    public final ThreeDimensionIntersectionBinding leftView;
    public final FrameLayout frame;
    public final ThreeDimensionIntersectionBinding rightView;
    // variables
    public TargetGuideImageViewModel guideModel;
    public GuideSignType pinModel;
    public SignboardImageViewModel routeModel;

    public FrameContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, ThreeDimensionIntersectionBinding ThreeDimensionIntersectionBinding, FrameLayout Frame, ThreeDimensionIntersectionBinding ThreeDimensionIntersectionBinding2) {
        // Reserves two observable slots in the superclass for the subclass to register into.
        super(bindingComponent, root_, 2);
        // leftView takes the first ThreeDimensionIntersectionBinding argument and rightView the
        // second, so swapping them at a call site swaps the sides.
        this.leftView = ThreeDimensionIntersectionBinding;
        this.frame = Frame;
        this.rightView = ThreeDimensionIntersectionBinding2;
    }

    public abstract void setGuideModel(TargetGuideImageViewModel guideModel);
    public abstract void setPinModel(GuideSignType pinModel);
    public abstract void setRouteModel(SignboardImageViewModel routeModel);
}
