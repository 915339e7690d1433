package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.ticket.TicketItem;

/**
 * Binding of item_spot_detail_ticket: one ticket row on the spot detail (name, price, date,
 * sales status, provider icon and description), bound from its one variable, item. The concrete
 * binding (TicketItemBinding4) writes the views.
 */
public abstract class TicketItemBinding3 extends ViewDataBinding {

    /** Inflates item_spot_detail_ticket.xml, whose generated binding is this class. */
    public static TicketItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_spot_detail_ticket, root, attachToRoot);
    }

    public final TextView nameView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView statusView;
    public final ImageView iconView;
    public final TextView descriptionView;

    protected TicketItem item;

    public TicketItemBinding3(DataBindingComponent bindingComponent, View root, TextView nameView, TextView priceView,
            TextView dateView, TextView statusView, ImageView iconView, TextView descriptionView) {
        super(bindingComponent, root, 0);
        this.nameView = nameView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    public abstract void setItem(TicketItem item);

    public TicketItem getItem() {
        return item;
    }
}
