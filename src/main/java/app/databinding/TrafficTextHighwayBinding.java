/*
 * Declares the abstract binding base for a highway traffic-text screen with a toolbar include,
 * tabs, a view pager and a footer include. It leaves setTitle and setViewModel for a subclass to
 * implement, next to the titleText and viewModel fields.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.traffictext.highway.TrafficTextHighwayViewModel;

public abstract class TrafficTextHighwayBinding extends androidx.databinding.ViewDataBinding {
    public final FooterLayoutBinding contentLayout;
    public final ToolbarBinding headerLayout;
    public final ViewPager pager;
    public final TabLayout tabs;
    public TrafficTextHighwayViewModel viewModel;

    public String titleText;

    public TrafficTextHighwayBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final ToolbarBinding headerLayout, final TabLayout tabs, final ViewPager pager, final FooterLayoutBinding contentLayout) {
        // Three observable slots are reserved for the subclass's bindings.
        super(bindingComponent, view, 3);
        this.headerLayout = headerLayout;
        this.tabs = tabs;
        this.pager = pager;
        this.contentLayout = contentLayout;
    }

    /**
     * A subclass implements this to take the screen title; titleText is the field that holds it.
     */
    public abstract void setTitle(final String titleText);

    public abstract void setViewModel(final TrafficTextHighwayViewModel viewModel);
}
