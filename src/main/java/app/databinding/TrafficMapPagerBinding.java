/*
 * Abstract data-binding base for a traffic map text pager. It holds an icon ImageView and a
 * ViewPager, allows two observable local fields, and leaves setViewModel to a subclass, which
 * stores the TrafficMapTextInfoViewModel in mViewModel for getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sysazo.local.bike.presentation.trafficmap.trafficmaptext.TrafficMapTextInfoViewModel;

public abstract class TrafficMapPagerBinding extends androidx.databinding.ViewDataBinding {
    public TrafficMapTextInfoViewModel mViewModel;
    public final ImageView iconView;
    public final ViewPager pager;

    public TrafficMapPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView iconView, ViewPager pager) {
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.pager = pager;
    }

    public abstract void setViewModel(TrafficMapTextInfoViewModel viewModel);

    public TrafficMapTextInfoViewModel getViewModel() {
        return mViewModel;
    }
}
