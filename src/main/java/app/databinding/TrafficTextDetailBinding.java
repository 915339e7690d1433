/*
 * Base binding for a traffic text detail list. It holds one RecyclerView and a
 * TrafficTextDetailViewModel, and its static inflate methods build an instance from
 * layout_traffic_text_detail_list through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficTextDetailBinding extends ViewDataBinding {

    /** Inflates layout_traffic_text_detail_list.xml, whose generated binding is this class. */
    public static TrafficTextDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_traffic_text_detail_list, root, attachToRoot);
    }

    public static TrafficTextDetailBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params from a parent
        // are not applied; the caller must add the root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_traffic_text_detail_list, null, false);
    }

    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView textList;
    public TrafficTextDetailViewModel viewModel;

    public TrafficTextDetailBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        // Reserves one observable slot for subclasses to register through updateRegistration.
        super(dataBindingComponent, view, 1);
        this.textList = recyclerView;
    }

    public abstract void setViewModel(TrafficTextDetailViewModel trafficTextDetailViewModel);
}
