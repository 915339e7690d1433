/*
 * Abstract binding holder for a selected-address item. The static inflate lets DataBindingUtil
 * build the binding for its layout. A subclass implements setSelectedAddress to store a
 * CityDisplayData.SelectThisAddress in selectedAddress and write it onto the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.address.CityDisplayData;

public abstract class CityAddressBinding extends ViewDataBinding {

    /** Inflates item_selected_this_address.xml, whose generated binding is this class. */
    public static CityAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_selected_this_address, root, attachToRoot);
    }

    public static final int DEFAULT_TYPE = 0;
    public CityDisplayData.SelectThisAddress selectedAddress;

    public abstract void setSelectedAddress(CityDisplayData.SelectThisAddress selectThisAddress);

    /**
     * The component comes last here but is passed first to ViewDataBinding, followed by the root
     * view and the number of observable local fields.
     */
    public CityAddressBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
