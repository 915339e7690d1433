package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.traffictext.detail.TrafficTextDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the traffic text detail screen: one list view plus the view model set through
 * setViewModel.
 */
public abstract class TrafficTextDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final RecyclerView textList;
    public TrafficTextDetailViewModel viewModel;

    public TrafficTextDetailBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 1);
        this.textList = recyclerView;
    }

    public abstract void setViewModel(TrafficTextDetailViewModel trafficTextDetailViewModel);
}
