/*
 * Abstract binding that holds four TextViews and a ViaGuideItem summary; a subclass supplies
 * setSummary and clearValues.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import app.navi.guidance.ViaGuideItem;

public abstract class TextGroupBinding extends androidx.databinding.ViewDataBinding {
    public static final int sDefault = 0;

    // views
    public final TextView distanceView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    // variables
    public ViaGuideItem summary;

    public TextGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextView TitleView, TextView SubtitleView, TextView TimeView, TextView DistanceView) {
        // Reserves four observable slots. The constructor takes the title, subtitle, time and
        // distance views in that order, which differs from the field order.
        super(bindingComponent, root_, 4);
        this.titleView = TitleView;
        this.subtitleView = SubtitleView;
        this.timeView = TimeView;
        this.distanceView = DistanceView;
    }

    public abstract void setSummary(ViaGuideItem summary);
    public abstract void clearValues();
}
