/*
 * Declares a binding contract for an icon and a label whose content arrives through two
 * independent setters.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.navi.guidance.ActionListener;
import app.navi.guidance.DorveRenViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Row with two nullable inputs: primaryData holds a DorveRenViewModel and secondaryData an
 * ActionListener.
 */
public abstract class ImageTextDualBinding extends ViewDataBinding {
    public ActionListener secondaryData;
    public DorveRenViewModel primaryData;
    public final ImageView iconView;
    public final TextView labelView;

    public ImageTextDualBinding(View _root, ImageView iconView, TextView labelView, DataBindingComponent _bindingComponent) {
        // Four observable slots are reserved. As in ImageTextBinding, the root view is the first
        // argument and the component the last.
        super(_bindingComponent, _root, 4);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setPrimaryData(@Nullable DorveRenViewModel item);

    /**
     * Either setter may be called alone, so a subclass has to cope with the other input still
     * being null.
     */
    public abstract void setSecondaryData(@Nullable ActionListener listener);
}
