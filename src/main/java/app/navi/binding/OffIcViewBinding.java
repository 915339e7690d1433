/*
 * Declares the binding base for an off-IC widget. It keeps the OffIcView and its title, subtitle
 * and distance TextViews, while a concrete subclass implements setScheduleInfo to bind a
 * GuidanceViewModel.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import app.navi.guidance.GuidanceViewModel;

import com.sysazo.naviparts.view.navi.widget.OffIcView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OffIcViewBinding extends ViewDataBinding {

    public static final int NO_FLAGS;
    /**
     * Starts null, since the constructor leaves it unset, and setScheduleInfo is the declared
     * setter for it.
     */
    public GuidanceViewModel scheduleInfo;
    public final OffIcView offIcView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView distanceView;

    static {
        NO_FLAGS = 0;
    }

    public OffIcViewBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, TextView distanceView, OffIcView offIcView) {
        // The 3 is the local field count passed up to ViewDataBinding.
        super(bindingComponent, root, 3);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.distanceView = distanceView;
        this.offIcView = offIcView;
    }

    public abstract void setScheduleInfo(GuidanceViewModel scheduleInfo);
}
