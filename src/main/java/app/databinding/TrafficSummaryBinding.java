/*
 * Base binding for a row of three labels inside a LinearLayout, with one String field per label;
 * subclasses supply the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficSummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout container;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public String firstText;
    public String secondText;
    public String thirdText;

    public TrafficSummaryBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView22, TextView textView3) {
        // Zero observable slots, so the texts can change only through the setters and not through
        // registered observables.
        super(dataBindingComponent, view, 0);
        this.container = linearLayout;
        this.firstLabel = textView;
        this.secondLabel = textView22;
        this.thirdLabel = textView3;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);
}
