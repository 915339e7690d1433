/*
 * Base for a status line with a LinearLayout container, a label TextView and two variables: a
 * nullable Boolean visible flag and an int count that is 0 until set. The constructor takes the
 * root first and the component last, then passes them to ViewDataBinding in that class's order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotStatusBinding extends ViewDataBinding {

    public final TextView label;

    public final LinearLayout container;

    public Boolean mVisible;

    public int mCount;

    public SpotStatusBinding(View _root, LinearLayout container, TextView label, DataBindingComponent _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.container = container;
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return mVisible;
    }

    public abstract void setCount(int count);

    public int getCount() {
        return mCount;
    }
}
