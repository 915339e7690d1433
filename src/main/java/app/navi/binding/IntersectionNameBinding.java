package app.navi.binding;

import android.view.View;

import app.navi.guidance.LaneViewModelBase;

import com.sysazo.naviparts.view.navi.widget.IntersectionNameView;

import j5.f_2;
import j5.s_2;

/**
 * Abstract binding for the intersection name view. intersectionName is a boxed Integer and may be
 * null; subclasses implement both setters.
 */
public abstract class IntersectionNameBinding extends s_2 {

    public static final int NO_FLAGS;
    public final IntersectionNameView intersectionNameView;
    public Integer intersectionName;
    public LaneViewModelBase nameData;

    static {
        NO_FLAGS = 0;
    }

    public IntersectionNameBinding(f_2 bindingComponent, View root, IntersectionNameView intersectionNameView) {
        // The 7 is the local field count passed up to s_2.
        super(root, 7, bindingComponent);
        this.intersectionNameView = intersectionNameView;
    }

    public abstract void setIntersectionName(Integer intersectionName);

    public abstract void setNameData(LaneViewModelBase nameData);
}
