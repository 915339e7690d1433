/*
 * Declares the binding base for an intersection name widget. It keeps the IntersectionNameView and
 * two bindable values, an Integer name and a LaneViewModelBase, and each is assigned through an
 * abstract setter that a concrete subclass provides.
 */
package app.navi.binding;

import android.view.View;

import app.navi.guidance.LaneViewModelBase;

import com.sysazo.naviparts.view.navi.widget.IntersectionNameView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IntersectionNameBinding extends ViewDataBinding {

    public static final int NO_FLAGS;
    public final IntersectionNameView intersectionNameView;
    /**
     * Starts null, since the constructor leaves it unset.
     */
    public Integer intersectionName;
    public LaneViewModelBase nameData;

    static {
        NO_FLAGS = 0;
    }

    public IntersectionNameBinding(DataBindingComponent bindingComponent, View root, IntersectionNameView intersectionNameView) {
        // The 7 is the local field count passed up to ViewDataBinding.
        super(bindingComponent, root, 7);
        this.intersectionNameView = intersectionNameView;
    }

    public abstract void setIntersectionName(Integer intersectionName);

    public abstract void setNameData(LaneViewModelBase nameData);
}
