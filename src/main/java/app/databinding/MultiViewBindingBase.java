/*
 * Abstract base for a layout that holds four ImageLabelBinding children in final fields for its
 * subclasses. It passes 4 to ViewDataBinding as the count of locally observed fields.
 */
package app.databinding;

import android.view.View;

public abstract class MultiViewBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * All four fields are assigned once from the constructor's arguments and never change after
     * that.
     */
    public final ImageLabelBinding firstView;
    public final ImageLabelBinding secondView;
    public final ImageLabelBinding thirdView;
    public final ImageLabelBinding fourthView;

    public MultiViewBindingBase(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            ImageLabelBinding firstView,
            ImageLabelBinding secondView,
            ImageLabelBinding thirdView,
            ImageLabelBinding fourthView
    ) {
        super(bindingComponent, root, 4);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
