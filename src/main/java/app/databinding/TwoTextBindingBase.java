/*
 * Abstract binding for a pair of TextViews. It carries a first and a second string, which a
 * subclass pushes into firstView and secondView through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_MODE = 0;
    public final TextView firstView;
    public final TextView secondView;
    public String firstText;
    public String secondText;

    public TwoTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView, TextView textView2) {
        // Reserves no observed-field slots; both views are captured once and never reassigned.
        super(bindingComponent, view, 0);
        this.firstView = textView;
        this.secondView = textView2;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);
}
