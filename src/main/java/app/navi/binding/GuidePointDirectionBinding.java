/*
 * Declares the binding contract for a guide-point direction image. It holds the
 * GuidePointDirectionImageView and the guidePoint and visible inputs, and offers a static inflate
 * for its layout.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;

import app.navi.guidance.GuidePointBaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GuidePointDirectionBinding extends ViewDataBinding {
    public static final int ZERO;
    public GuidePointBaseViewModel guidePoint;
    public Boolean visible;

    static {
        ZERO = 0;
    }

    public GuidePointDirectionBinding(DataBindingComponent _bindingComponent, View _root, GuidePointDirectionImageView directionView) {
        // A single observable slot, which GuidePointDirectionBindingImpl uses for the view model's
        // guide-point field.
        super(_bindingComponent, _root, 1);
        this.directionView = directionView;
    }

    public final GuidePointDirectionImageView directionView;

    /** Inflates widget_guide_point_direction_image_view.xml, whose generated binding is this class. */
    public static GuidePointDirectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for this layout, so callers see it
        // only through this abstract type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.widget_guide_point_direction_image_view, root, attachToRoot);
    }

    public abstract void setGuidePoint(GuidePointBaseViewModel guidePoint);

    public abstract void setVisible(Boolean visible);

}
