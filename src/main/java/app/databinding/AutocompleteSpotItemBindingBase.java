/*
 * Abstract binding for the spot row in item_spot.xml. It holds the name and address views and two
 * bound variables, a click callback and a spot item, and leaves their setters to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

public abstract class AutocompleteSpotItemBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_spot.xml, whose generated binding is this class. */
    public static AutocompleteSpotItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for this layout id, typed here as
        // this base class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_spot, root, attachToRoot);
    }

    public static final int ITEM_INDEX = 0;
    public final TextView addressView;
    public AutocompleteListAdapter.AutocompleteItemClickCallback mItemClickCallback;
    public AutocompleteSpotItem mSpotItem;
    public final TextView nameView;

    public abstract void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback value);

    public AutocompleteListAdapter.AutocompleteItemClickCallback getItemClickCallback() {
        return mItemClickCallback;
    }

    public abstract void setSpotItem(AutocompleteSpotItem value);

    public AutocompleteSpotItem getSpotItem() {
        return mSpotItem;
    }

    public AutocompleteSpotItemBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView nameView2, TextView addressView2) {
        // The 0 declares no observable slots, so this binding registers nothing through
        // updateRegistration.
        super(bindingComponent, root, 0);
        this.nameView = nameView2;
        this.addressView = addressView2;
    }
}
