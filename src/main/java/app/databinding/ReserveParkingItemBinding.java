/*
 * Base for the reserve parking list item. The static inflate methods load
 * item_around_reserve_parking through DataBindingUtil, which returns an instance of the subclass,
 * and that subclass's constructor hands in five views. Three variables feed it: a Spot, a nullable
 * Boolean selected flag and a ReserveParkingClickListener stored as mReserveState. Their setters
 * are abstract, so the subclass stores them and updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonEmphasisHighFilledView;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.presentation.widget.reserveparking.ReserveParkingClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReserveParkingItemBinding extends ViewDataBinding {

    /** Inflates item_around_reserve_parking.xml, whose generated binding is this class. */
    public static ReserveParkingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_around_reserve_parking, root, attachToRoot);
    }

    public static ReserveParkingItemBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself,
        // and the root's layout parameters are not resolved against any parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_around_reserve_parking, null, false);
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Of the custom IconButtonEmphasisHighFilledView type, separate from the MaterialButton
     * primaryButton.
     */
    public final IconButtonEmphasisHighFilledView actionButton;

    public final TextView titleText;

    public final MaterialButton primaryButton;

    public final ImageView iconView;

    public final TextView subtitleText;

    public Spot mSpot;

    public Boolean mSelected;

    public ReserveParkingClickListener mReserveState;

    public ReserveParkingItemBinding(DataBindingComponent _bindingComponent, View _root, IconButtonEmphasisHighFilledView actionButton, TextView titleText, MaterialButton primaryButton, ImageView iconView, TextView subtitleText) {
        // Zero local fields, so none of the three variables is watched for changes.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public abstract void setSpot(Spot spot);

    public Spot getSpot() {
        return mSpot;
    }

    public abstract void setSelected(Boolean selected);

    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setReserveState(ReserveParkingClickListener reserveState);

    public ReserveParkingClickListener getReserveState() {
        return mReserveState;
    }
}
