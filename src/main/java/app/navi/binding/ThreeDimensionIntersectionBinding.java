/*
 * Declares the binding base for the 3D intersection widget. It keeps its
 * ThreeDimensionIntersectionView plus a BitmapGuideViewModel and a visibility flag.
 * IntersectionContainerBindingImpl drives this binding through setViewData and setVisible, passing
 * Boolean.TRUE on every full rebind.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.BitmapGuideViewModel;

import com.sysazo.naviparts.view.navi.widget.ThreeDimensionIntersectionView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeDimensionIntersectionBinding extends ViewDataBinding {

    public BitmapGuideViewModel viewData;
    public final ThreeDimensionIntersectionView intersectionView;
    public Boolean visible;

    public ThreeDimensionIntersectionBinding(DataBindingComponent bindingComponent, View root, ThreeDimensionIntersectionView intersectionView) {
        // The 3 is the local field count passed up to ViewDataBinding.
        super(bindingComponent, root, 3);
        this.intersectionView = intersectionView;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setViewData(BitmapGuideViewModel viewData);
}
