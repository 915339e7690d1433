/*
 * Declares the binding contract for four guide-point distance views driven by a
 * GuidanceBaseViewModel and by visible and highlighted flags, with the setters left to a subclass.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;

import app.navi.guidance.GuidanceBaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuadDistanceBinding extends ViewDataBinding {
    public static final int ZERO;
    public GuidanceBaseViewModel distanceInfo;
    /**
     * visible and highlighted are boxed Booleans and may be null until they are set.
     */
    public Boolean visible;
    public Boolean highlighted;

    static {
        ZERO = 0;
    }

    public QuadDistanceBinding(DataBindingComponent _bindingComponent,
                               View _root,
                               GuidePointDistanceView firstDistanceView,
                               GuidePointDistanceView secondDistanceView,
                               GuidePointDistanceView thirdDistanceView,
                               GuidePointDistanceView fourthDistanceView) {
        // Reserves nine observable slots for the subclass's change tracking.
        super(_bindingComponent, _root, 9);
        // All four views share one type, so a subclass that passes them out of first-to-fourth
        // order still compiles and binds the wrong view.
        this.firstDistanceView = firstDistanceView;
        this.secondDistanceView = secondDistanceView;
        this.thirdDistanceView = thirdDistanceView;
        this.fourthDistanceView = fourthDistanceView;
    }

    // フィールド
    public final GuidePointDistanceView firstDistanceView;
    public final GuidePointDistanceView secondDistanceView;
    public final GuidePointDistanceView thirdDistanceView;
    public final GuidePointDistanceView fourthDistanceView;

    // プロパティ
    public abstract void setDistanceInfo(GuidanceBaseViewModel distanceInfo);

    public abstract void setVisible(Boolean visible);

    public abstract void setHighlighted(Boolean highlighted);

}
