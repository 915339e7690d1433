/*
 * Abstract data binding holder for a spot list row built from a GuideListRowState item. It keeps
 * an icon, five TextViews and two nested binding objects: FlagBindingBase for the price and
 * ListItemBinding for the rating. setItem and the binding logic are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navi.binding.FlagBindingBase;
import app.navi.binding.ListItemBinding;
import app.navi.guidance.GuideListRowState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FlagBindingBase priceView;
    @NonNull
    public final ListItemBinding ratingView;
    @NonNull
    public final TextView distanceText;

    @Nullable
    public GuideListRowState item;

    public SpotListItemBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            ImageView iconView,
            TextView nameText,
            TextView addressText,
            TextView tagText,
            TextView statusText,
            FlagBindingBase priceView,
            ListItemBinding ratingView,
            TextView distanceText
    ) {
        // Reserves eleven observable local-field slots, the most of these holders, for the
        // subclass to register listeners in.
        super(_bindingComponent, _root, 11);
        this.iconView = iconView;
        this.nameText = nameText;
        this.addressText = addressText;
        this.tagText = tagText;
        this.statusText = statusText;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.distanceText = distanceText;
    }

    public abstract void setItem(GuideListRowState item);
}
