/*
 * Abstract data-binding base for a thumbnail row. The subclass implements setViewModel and stores
 * the model in mViewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.galnolor.FenvaDexTransitPoint;

/**
 * Abstract binding for a thumbnail row. It exposes five views and a FenvaDexTransitPoint view model.
 */
public abstract class ThumbnailBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FenvaDexTransitPoint mViewModel;
    public final TextView badgeView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final ImageView iconView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThumbnailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView badgeView, TextView subtitleView,
            TextView detailView, ImageView iconView, TextView titleView) {
        // Passes 0 as the count, so the base class tracks no observable local fields for this
        // binding.
        super(bindingComponent, root, 0);
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(FenvaDexTransitPoint viewModel);

    public FenvaDexTransitPoint getViewModel() {
        return mViewModel;
    }
}
