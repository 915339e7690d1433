/*
 * Abstract binding for a layout with five nested DrawableClickBinding buttons, stored as first to
 * fifth in the order the constructor receives them.
 */
package app.databinding;

import android.view.View;

public abstract class FiveActionBinding extends androidx.databinding.ViewDataBinding {
    public final DrawableClickBinding fifthButton;
    public final DrawableClickBinding fourthButton;
    public final DrawableClickBinding secondButton;
    public final DrawableClickBinding thirdButton;
    public final DrawableClickBinding firstButton;

    public FiveActionBinding(androidx.databinding.DataBindingComponent component, View root, DrawableClickBinding firstButton, DrawableClickBinding secondButton,
                             DrawableClickBinding thirdButton, DrawableClickBinding fourthButton, DrawableClickBinding fifthButton) {
        // Reserves five local observable slots in ViewDataBinding. All five button parameters
        // share one type, so arguments in the wrong order still compile but wire the wrong
        // buttons.
        super(component, root, 5);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }
}
