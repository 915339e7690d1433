/*
 * Holds one search-result row's views, its three included fuel-price bindings, its included button
 * binding and the values of five row variables. Each variable is a public m-prefixed field. The
 * setters that write these fields are abstract and left to the subclass, while the getters here
 * only read the fields back. The constructor stores the views it is handed and reserves four
 * observable slots. inflate hands the layout to DataBindingUtil, which returns the concrete
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.spot.SpotDetailTag;

import java.util.List;

/**
 * Binding base of list_item_spot_search: one spot row of a search result list (category icon,
 * name, address, category, fuel prices, tags, the tenant list button and the included search
 * button quick_go_btn). PeltaRiaItemBindingImpl fills it.
 */
public abstract class PeltaRiaItemBinding extends androidx.databinding.ViewDataBinding {

    public final IconItemBinding gasPriceDiesel;
    public final IconItemBinding gasPriceHighOctane;
    public final IconItemBinding gasPriceRegular;
    public final TextView categoryText;
    public final TextView addressText;
    public final ConstraintLayout fuelPriceLayout;
    public final AbstractPeltaRiaButtonBinding peltaRiaButton;
    public final ImageView categoryIcon;
    public final TextView nameText;
    public final LinearLayout priceLayout;
    public final HorizontalScrollView tagScroll;
    public final LinearLayout priceDivider;
    /** Opens the spot's tenant list. */
    public final View buttonSpotDetail;

    /**
     * Nothing in this class writes these fields. Each getter below returns its field as is, so it
     * reads null until the subclass has stored a value.
     */
    public Spot mSpot;
    public List<SpotDetailTag> mTags;
    public PeltaRiaButtonType mButtonType;
    public View.OnClickListener mOnClickListener;
    /**
     * An Integer, so it can hold null. Unlike the other four variables, it has no getter here, so
     * read the field directly.
     */
    public Integer mCategoryIcon;

    public PeltaRiaItemBinding(androidx.databinding.DataBindingComponent component, View root,
            IconItemBinding gasPriceDiesel, IconItemBinding gasPriceHighOctane, IconItemBinding gasPriceRegular,
            TextView categoryText, TextView addressText, ConstraintLayout fuelPriceLayout,
            AbstractPeltaRiaButtonBinding peltaRiaButton, ImageView categoryIcon, TextView nameText,
            LinearLayout priceLayout, HorizontalScrollView tagScroll, LinearLayout priceDivider, View buttonSpotDetail) {
        // Four is the count of observable local fields the subclass may register with
        // updateRegistration. The base sizes its listener array from this count, so a subclass
        // must keep its registration ids below four.
        super(component, root, 4);
        this.gasPriceDiesel = gasPriceDiesel;
        this.gasPriceHighOctane = gasPriceHighOctane;
        this.gasPriceRegular = gasPriceRegular;
        this.categoryText = categoryText;
        this.addressText = addressText;
        this.fuelPriceLayout = fuelPriceLayout;
        this.peltaRiaButton = peltaRiaButton;
        this.categoryIcon = categoryIcon;
        this.nameText = nameText;
        this.priceLayout = priceLayout;
        this.tagScroll = tagScroll;
        this.priceDivider = priceDivider;
        this.buttonSpotDetail = buttonSpotDetail;
    }

    /** Inflates list_item_spot_search.xml, whose generated binding is this class. */
    public static PeltaRiaItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false. The returned binding's type is checked only
        // through the generic return, so a layout bound to another class fails here with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.list_item_spot_search, root, attachToRoot);
    }

    public abstract void setSpot(Spot spot);

    /**
     * Returns mSpot as the subclass last wrote it, or null before any write.
     */
    public Spot getSpot() {
        return mSpot;
    }

    public abstract void setTags(List<SpotDetailTag> tags);

    public List<SpotDetailTag> getTags() {
        return mTags;
    }

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    public PeltaRiaButtonType getButtonType() {
        return mButtonType;
    }

    /**
     * Sets a binding variable, not View's own click listener on the root; the subclass decides
     * which view receives it.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /** The category icon's drawable resource id; null or 0 shows the default category icon. */
    public abstract void setCategoryIcon(Integer categoryIcon);
}
