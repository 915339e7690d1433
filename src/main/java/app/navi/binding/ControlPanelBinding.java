/*
 * Declares the data-binding base for a control panel layout. The constructor keeps the panel's
 * views and three included ImageTextBinding children in final fields, while a concrete subclass
 * supplies setItemModel to bind a SpotInfoViewModel. ViewDataBinding is told to track eight local
 * observable fields.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.ui2.SpotInfoViewModel;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ControlPanelBinding extends ViewDataBinding {

    /**
     * It is set to 0 in the static block rather than inline, so it is not a compile-time constant
     * and readers load it at run time.
     */
    public static final int NO_FLAGS;
    /**
     * Starts null, since the constructor leaves it unset.
     */
    public SpotInfoViewModel itemModel;
    public final ConstraintLayout bottomLayout;
    public final MaterialButton actionButton;
    public final ImageView closeIcon;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final ImageTextBinding footerBinding;
    public final ImageTextBinding headerBinding;
    public final ImageView menuIcon;
    public final ImageTextBinding sideBinding;
    public final TextView titleText;

    static {
        NO_FLAGS = 0;
    }

    public ControlPanelBinding(DataBindingComponent bindingComponent, View root, ImageTextBinding headerBinding, View dividerView, ImageView closeIcon, ImageView menuIcon, ConstraintLayout contentLayout, ImageTextBinding footerBinding, ConstraintLayout bottomLayout, MaterialButton actionButton, TextView titleText, ImageTextBinding sideBinding) {
        // The 8 is the local field count, the number of observable slots a concrete subclass can
        // register.
        super(bindingComponent, root, 8);
        this.headerBinding = headerBinding;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.bottomLayout = bottomLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.sideBinding = sideBinding;
    }

    public abstract void setItemModel(SpotInfoViewModel itemModel);
}
