/*
 * Declares the data-binding base for a compass panel layout. It holds the three views a subclass
 * binds and the AbstractLayoutViewModel it reads. The subclass implements setCompass to store the
 * model and schedule a rebind.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysazo.naviparts.view.navi.widget.CompassDirectionView;

import layout.navi.AbstractLayoutViewModel;

public abstract class CompassBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    public AbstractLayoutViewModel compassState;

    public final CompassDirectionView compassView;

    public final FrameLayout containerLayout;

    public final TextView distanceView;

    public CompassBinding2(androidx.databinding.DataBindingComponent component, View view, CompassDirectionView compassDirectionView, FrameLayout frameLayout, TextView textView2) {
        // Reserves six observable slots, one for each localFieldId a subclass may register and
        // handle in onFieldChange.
        super(component, view, 6);
        this.compassView = compassDirectionView;
        this.containerLayout = frameLayout;
        this.distanceView = textView2;
    }

    public abstract void setCompass(AbstractLayoutViewModel abstractLayoutViewModel);
}
