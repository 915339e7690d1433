/*
 * Declares the data-binding base for a route summary row split into left and right panels. It
 * holds the row's views, two nested bindings for a status bar and a badge, and the
 * GuideListRowState that a subclass's setRoute binds.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navi.guidance.GuideListRowState;

public abstract class RouteSummaryBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_FLAG;

    static {
        UNSET_FLAG = 0;
    }

    public GuideListRowState routeState;

    /**
     * Unlike the other view fields, this field and statusBar hold binding objects; they arrive as
     * the last and the sixth constructor arguments.
     */
    public final NaviBindingBase badge;

    public final ImageView badgeView;

    public final ImageView iconView;

    public final TextView labelView;

    public final ConstraintLayout leftPanel;

    public final ConstraintLayout rightPanel;

    public final TextView subtitleView;

    public final FlagBindingBase statusBar;

    public final TextView titleView;

    public RouteSummaryBinding(androidx.databinding.DataBindingComponent component, View view, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView3, FlagBindingBase statusBarBinding, ImageView imageView2, TextView textView4, NaviBindingBase badgeBinding) {
        // Reserves seven observable slots. The parameter order differs from the field order, so
        // badgeView arrives as the seventh argument and badge as the last.
        super(component, view, 7);
        this.iconView = imageView;
        this.titleView = textView2;
        this.leftPanel = constraintLayout;
        this.rightPanel = constraintLayout2;
        this.subtitleView = textView3;
        this.statusBar = statusBarBinding;
        this.badgeView = imageView2;
        this.labelView = textView4;
        this.badge = badgeBinding;
    }

    public abstract void setRoute(GuideListRowState guideListRowState);
}
