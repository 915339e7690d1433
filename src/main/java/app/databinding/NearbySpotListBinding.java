/*
 * Abstract data-binding base for a nearby spot list panel: it exposes a close button and a
 * recycler view, and leaves setViewModel to a subclass; getViewModel returns the current
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.spot.SpotHistoryViewModel;

public abstract class NearbySpotListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;

    public SpotHistoryViewModel mViewModel;

    public final ImageButton closeButton;
    public final RecyclerView spotList;

    static {
        NONE = 0;
    }

    public NearbySpotListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , ImageButton closeButton
        , RecyclerView spotList
    ) {
        // A count of zero means no observable fields are tracked for this layout.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.spotList = spotList;
    }

    public abstract void setViewModel(SpotHistoryViewModel viewModel);

    public SpotHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
