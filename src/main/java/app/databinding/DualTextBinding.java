/*
 * Abstract binding for a layout with a title and a subtitle TextView. It keeps the two view
 * references and two String fields, with abstract setters for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 2つの TextView を持つ DataBinding。
 */
public abstract class DualTextBinding extends ViewDataBinding {

    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public String titleText;

    /**
     * Like titleText, this field is never written in this class; the abstract setters below are
     * the declared way to change it.
     */
    public String subtitleText;

    public final TextView titleView;

    public final TextView subtitleView;


    public DualTextBinding(final DataBindingComponent bindingComponent,
                           final View root,
                           final TextView titleView,
                           final TextView subtitleView) {
        // Zero observable local fields: the two plain String values cannot notify changes, so
        // nothing is registered for observation.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }


    // ========================================================================
    // Bindings
    // ========================================================================

    public abstract void setTitleText(String text);

    public abstract void setSubtitleText(String text);

}
