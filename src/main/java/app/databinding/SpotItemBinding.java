/*
 * Declares one spot list row (icon, name, address, distance text and an included rating binding),
 * bound to a spot value through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.data.Spot;

public abstract class SpotItemBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameText;

    public final TextView addressText;

    public final ImageView iconView;

    public final AbstractPeltaRiaButtonBinding ratingView;

    public final TextView distanceText;

    public Spot spot;

    public SpotItemBinding(View root, ImageView iconView, TextView nameText, TextView addressText,
                           TextView distanceText, AbstractPeltaRiaButtonBinding ratingView, androidx.databinding.DataBindingComponent component) {
        // One local field id is reserved for an observable that a subclass may register; the
        // component argument, passed last here, goes first to the base class.
        super(component, root, 1);
        this.nameText = nameText;
        this.addressText = addressText;
        this.iconView = iconView;
        this.ratingView = ratingView;
        this.distanceText = distanceText;
    }

    public abstract void setSpot(Spot spot);

    public static final int DEFAULT_INDEX = 0;
}
