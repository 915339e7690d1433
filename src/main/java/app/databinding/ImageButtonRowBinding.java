/*
 * The abstract data binding for a row inside a constraint layout. It holds a close button and four
 * included drawable-text bindings, driven by a category view model that the concrete subclass
 * sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.quaneren.SpotCategoryViewModel;

public abstract class ImageButtonRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int LAYOUT_INDEX;

    public SpotCategoryViewModel viewModel;
    public final ImageButton closeButton;
    /**
     * The four button fields are nested bindings, not views. Reach their views through each
     * binding's own fields or through getRoot().
     */
    public final DrawableTextBinding2 firstButton;
    public final DrawableTextBinding2 secondButton;
    public final ConstraintLayout container;
    public final DrawableTextBinding2 thirdButton;
    public final DrawableTextBinding2 fourthButton;

    static {
        LAYOUT_INDEX = 0;
    }

    public ImageButtonRowBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final ImageButton closeButton, final DrawableTextBinding2 firstButton, final DrawableTextBinding2 secondButton, final ConstraintLayout container, final DrawableTextBinding2 thirdButton, final DrawableTextBinding2 fourthButton) {
        // The 4 reserves four observable local-field slots for the subclass to register.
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
