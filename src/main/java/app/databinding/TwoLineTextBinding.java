/*
 * Declares a binding with two TextViews and the two strings that a subclass binds to them through
 * the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoLineTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT;

    public final TextView secondView;

    public final TextView firstView;

    public String firstText;

    public String secondText;

    static {
        DEFAULT = 0;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public TwoLineTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView firstView, TextView secondView) {
        // Passes 0, so no local fields are observed.
        super(bindingComponent, root, 0);

        this.firstView = firstView;

        this.secondView = secondView;

    }

}
