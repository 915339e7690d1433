/*
 * Abstract binding for a card with title, caption and count TextViews and a nested
 * AbstractPeltaRiaButtonBinding, created through the static inflate method. Caption, count, label,
 * button type and action listener are plain fields, and a subclass implements their setters. The
 * constructor only stores the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.card.DefaultSpotCardClickListener;

public abstract class PeltaRiaCardBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates card_item_spot_search.xml, whose generated binding is this class. */
    public static PeltaRiaCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this class here, so a layout bound to another class throws
        // ClassCastException in this method.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.card_item_spot_search, root, attachToRoot);
    }
    public static final int DEFAULT_FLAG;
    public final TextView captionView;
    public String caption;
    public final TextView countView;
    public Integer count;
    public final AbstractPeltaRiaButtonBinding buttonView;
    public DefaultSpotCardClickListener actionListener;
    public final TextView titleView;
    public String label;
    public PeltaRiaButtonType buttonType;

    public abstract void setActionListener(View.OnClickListener listener);

    public abstract void setButtonType(PeltaRiaButtonType buttonType);

    public abstract void setCaption(String caption);

    public abstract void setCount(Integer count);

    public abstract void setLabel(String label);

    public PeltaRiaCardBinding(androidx.databinding.DataBindingComponent component, View root,
                                 TextView titleView, TextView captionView,
                                 AbstractPeltaRiaButtonBinding buttonView, TextView countView) {
        // Reserves one local observable slot in ViewDataBinding. The constructor arguments come in
        // the order title, caption, button, count, and the three TextViews share a type, so a
        // wrong order still compiles.
        super(component, root, 1);
        this.titleView = titleView;
        this.captionView = captionView;
        this.buttonView = buttonView;
        this.countView = countView;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
