/*
 * Exposes an included toolbar binding, a tab layout and a view pager for the
 * fragment_traffic_text_top layout, with a TrafficTextTopViewModel set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficTextTopBinding extends ViewDataBinding {

    /** Inflates fragment_traffic_text_top.xml, whose generated binding is this class. */
    public static TrafficTextTopBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_traffic_text_top, root, attachToRoot);
    }
    public static final int layoutId=0;

    /**
     * Binding of the included toolbar layout, whose views are reached through it.
     */
    public final ToolbarBinding contentBinding;
    public final TabLayout tabLayout;
    public final ViewPager pager;

    public TrafficTextTopViewModel viewModel;

    public TrafficTextTopBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding contentBinding, TabLayout tabLayout, ViewPager pager) {
        // One local field slot, so the subclass can observe a single object through
        // updateRegistration at index 0.
        super(_bindingComponent, _root, 1);
        this.contentBinding = contentBinding;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public abstract void setViewModel(TrafficTextTopViewModel viewModel);
}
