/*
 * Declares the binding base for a container that includes a ThreeDimensionIntersectionBinding. It
 * holds the intersection data and a visibility flag, both set through abstract setters that
 * IntersectionContainerBindingImpl implements.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.TargetGuideImageViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IntersectionContainerBinding extends ViewDataBinding {

    public static final int NO_FLAGS;
    public TargetGuideImageViewModel intersectionData;
    public final ThreeDimensionIntersectionBinding intersectionBinding;
    public Boolean visible;

    static {
        NO_FLAGS = 0;
    }

    public IntersectionContainerBinding(DataBindingComponent bindingComponent, View root, ThreeDimensionIntersectionBinding intersectionBinding) {
        // One local field slot is reserved for observables the subclass registers.
        super(bindingComponent, root, 1);
        this.intersectionBinding = intersectionBinding;
    }

    public abstract void setIntersectionData(TargetGuideImageViewModel intersectionData);

    public abstract void setVisible(Boolean visible);
}
