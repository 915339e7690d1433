package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quaneren.SpotCategoryViewModel;

/**
 * Spot category picker: a close button and four included button bindings inside one container.
 * Each button is reached through its own field, not by index.
 */
public abstract class ImageButtonRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_INDEX;

    public SpotCategoryViewModel viewModel;
    public final ImageButton closeButton;
    public final ActionButtonBinding firstButton;
    public final ActionButtonBinding secondButton;
    public final ConstraintLayout container;
    public final ActionButtonBinding thirdButton;
    public final ActionButtonBinding fourthButton;

    static {
        LAYOUT_INDEX = 0;
    }

    /**
     * Four parameters share the ActionButtonBinding type, so passing them in the wrong order
     * still compiles but binds the wrong button.
     */
    public ImageButtonRowBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageButton closeButton, final ActionButtonBinding firstButton, final ActionButtonBinding secondButton, final ConstraintLayout container, final ActionButtonBinding thirdButton, final ActionButtonBinding fourthButton) {
        super(dataBindingComponent, view, 4);
        this.closeButton = closeButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    public abstract void setViewModel(final SpotCategoryViewModel viewModel);
}
