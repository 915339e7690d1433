/*
 * Declares the data-binding contract for a current-time widget. It holds the CurrentTimeView, the
 * visible and timeInfo inputs, and four abstract setters that a subclass turns into view updates.
 */
package app.navi.binding;

import android.view.View;

import com.sysazo.naviparts.view.navi.widget.CurrentTimeView;

import app.navi.guidance.CurrentTimeViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CurrentTimeBinding extends ViewDataBinding {
    public static final int ZERO;
    public Boolean visible;
    public CurrentTimeViewModel timeInfo;

    static {
        ZERO = 0;
    }

    public CurrentTimeBinding(DataBindingComponent _bindingComponent, View _root, CurrentTimeView timeView) {
        // The 1 reserves a single observable slot, which CurrentTimeBindingImpl fills with the
        // view model's current-time field.
        super(_bindingComponent, _root, 1);
        this.timeView = timeView;
    }

    public final CurrentTimeView timeView;

    public abstract void setTimeInfo(CurrentTimeViewModel timeInfo);

    public abstract void setVisible(Boolean visible);

    public abstract void setHours(int hours);

    public abstract void setMinutes(int minutes);
}
