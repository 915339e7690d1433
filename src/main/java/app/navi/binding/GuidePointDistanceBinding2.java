/*
 * Abstract binding holding a guide-point distance view and two nullable variables, visible and
 * guidePoint, whose setters subclasses must implement; it tells the base binding to track eight
 * local observable fields.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navi.guidance.GuidanceBaseViewModel;
import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GuidePointDistanceBinding2 extends ViewDataBinding {

    // views

    @NonNull
    public final GuidePointDistanceView distanceView;

    // variables

    @Nullable
    public Boolean visible;

    @Nullable
    public GuidanceBaseViewModel guidePoint;


    public static final int DEFAULT_FLAGS = 0;

    public GuidePointDistanceBinding2(@Nullable DataBindingComponent bindingComponent, @Nullable View root, @Nullable GuidePointDistanceView distanceView
    ) {
        super(bindingComponent,root,8);
        // The view is stored as given, and may be null as the constructor annotation allows.
        this.distanceView = distanceView;
    }

    public abstract void setGuidePoint(@Nullable GuidanceBaseViewModel guidePoint);

    public abstract void setVisible(@Nullable Boolean visible);

}
