/*
 * Abstract binding holder for a ticket list item. It holds five text views, a logo image view and
 * a TicketItem variable, which a subclass sets through setTicketItem and binds onto those views.
 * It registers no observable local fields and passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.data.ticket.TicketItem;

public abstract class TicketItemBinding extends ViewDataBinding {
    public final TextView dateView;
    public final ImageView logoView;
    public final TextView priceView;
    public final TextView routeView;
    public final TextView statusView;
    public TicketItem ticketItem;
    public final TextView titleView;

    public abstract void setTicketItem(TicketItem ticketItem);

    /**
     * Arguments map by position: the first text view becomes titleView, then priceView, dateView
     * and routeView, then the image becomes logoView and the last text view statusView, so callers
     * must pass them in this order.
     */
    public TicketItemBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
        this.priceView = textView2;
        this.dateView = textView3;
        this.routeView = textView4;
        this.logoView = imageView;
        this.statusView = textView5;
    }
}
