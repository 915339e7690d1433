/*
 * Abstract binding over three included IconBinding layouts, one for each step, exposed as step1 to
 * step3.
 */
package app.databinding;

import android.view.View;

public abstract class ThreeStepBindingBase extends androidx.databinding.ViewDataBinding {

    public ThreeStepBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, IconBinding step1
        , IconBinding step2
        , IconBinding step3
    ) {
        // Reserves three local field slots for the subclass.
        super(bindingComponent, root, 3);
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
    }

    public final IconBinding step1;
    public final IconBinding step2;
    public final IconBinding step3;
}
