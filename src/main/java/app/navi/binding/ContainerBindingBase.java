/*
 * Abstract data-binding base for a layout whose root holds a ConstraintLayout and two included
 * bindings, a BlueSignboardBinding and a ThreeDimensionIntersectionBinding, which the constructor
 * keeps as final fields (container, signboard, threeDimensionIntersection).
 */
package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBindingBase extends androidx.databinding.ViewDataBinding {
    public ContainerBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            BlueSignboardBinding priceViewComponent,
            ConstraintLayout headerContainer,
            ThreeDimensionIntersectionBinding headerAddressContainer) {
        // The 3 is the number of observable local-field slots the ViewDataBinding base allocates
        // for this layout; unlike the other bases here, subclasses cannot change it.
        super(bindingComponent, root, 3);
        this.signboard = priceViewComponent;
        this.container = headerContainer;
        this.threeDimensionIntersection = headerAddressContainer;
    }

    public final BlueSignboardBinding signboard;

    public final ConstraintLayout container;

    public final ThreeDimensionIntersectionBinding threeDimensionIntersection;
}
