/*
 * Abstract data binding holder for one tenant partnership row, with name and description TextViews
 * and a nullable TenantPartnership variable set through an abstract setter. inflate goes through
 * DataBindingUtil. The ViewDataBinding constructor gets 0 observable fields, so no listener slots
 * exist for changes inside the partnership object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.partnership.TenantPartnership;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PartnershipBinding extends ViewDataBinding {

    /** Inflates layout_tenant_list_item.xml, whose generated binding is this class. */
    public static PartnershipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_tenant_list_item, root, attachToRoot);
    }

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;

    @Nullable
    public TenantPartnership partnership;

    public PartnershipBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView nameText,
            TextView descriptionText
    ) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    public abstract void setPartnership(TenantPartnership partnership);
}
