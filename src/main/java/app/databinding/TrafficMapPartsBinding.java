/*
 * Declares the binding for a traffic map panel. It holds the panel's views, two of which are
 * nested bindings, and the bound inputs that a subclass applies through the abstract setters. The
 * inputs are a date type, a selected date, a sort order, four Boolean flags and two view models.
 * The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMapLowFilledView;
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsView;
import com.sysazo.local.bike.presentation.trafficmap.widget.TrafficMapPartsViewModel;

import java.util.Date;

public abstract class TrafficMapPartsBinding extends androidx.databinding.ViewDataBinding {

    public final TextButtonMapLowFilledView actionButton;

    public final TrafficMapPartsView partsView;

    /**
     * A nested binding rather than a plain view, stored as given.
     */
    public final TrafficMapSapaInfoBinding sapaView;

    /**
     * Also a nested binding, for the date selector.
     */
    public final ViewBindingBase2 dateSelectorView;

    public TrafficMapDateType dateType;

    /**
     * Boxed, so each of the four flags may be null as well as true or false.
     */
    public Boolean flagFirst;

    public TrafficMapSapaInfoViewModel sapaInfoViewModel;

    public Boolean flagFourth;

    public TrafficMapPartsViewModel partsViewModel;

    public final ImageView infoIconView;

    public final SeekBar seekBar;

    public Boolean flagThird;

    public final TextView subtitleView;

    /**
     * Boxed like the flags, so it may be null.
     */
    public Integer sortOrder;

    public Boolean flagSecond;

    public Date selectedDate;

    public final ConstraintLayout layoutView;

    public final TextView titleView;

    public final TextView valueView;

    public final ImageView iconView;

    public abstract void setDateType(TrafficMapDateType dateType);

    public abstract void setFlagFirst(Boolean flagFirst);

    public abstract void setSapaInfoViewModel(TrafficMapSapaInfoViewModel sapaInfoViewModel);

    public abstract void setFlagFourth(Boolean flagFourth);

    public abstract void setPartsViewModel(TrafficMapPartsViewModel partsViewModel);

    public abstract void setFlagThird(Boolean flagThird);

    public abstract void setSortOrder(Integer sortOrder);

    public abstract void setFlagSecond(Boolean flagSecond);

    public abstract void setSelectedDate(Date selectedDate);

    public TrafficMapPartsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, ViewBindingBase2 dateSelectorView, ConstraintLayout layoutView, TrafficMapPartsView partsView, TextView subtitleView, TrafficMapSapaInfoBinding sapaView, ImageView iconView, SeekBar seekBar, TextView valueView, ImageView infoIconView, TextButtonMapLowFilledView actionButton) {
        // Declares four local fields that the binding can observe for changes.
        super(bindingComponent, root, 4);

        this.titleView = titleView;

        this.dateSelectorView = dateSelectorView;

        this.layoutView = layoutView;

        this.partsView = partsView;

        this.subtitleView = subtitleView;

        this.sapaView = sapaView;

        this.iconView = iconView;

        this.seekBar = seekBar;

        this.valueView = valueView;

        this.infoIconView = infoIconView;

        // Every view argument is stored as passed, with no tagging and no bind requested here.
        this.actionButton = actionButton;

    }

}
