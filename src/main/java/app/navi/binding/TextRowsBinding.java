/*
 * Abstract binding base for six text rows bound from a ViaItem, which subclasses receive through
 * setInfo into the info field; the constructor reserves four observable slots.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import guide.via.ViaItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {
    public final TextView speedView;
    public final TextView distanceView;
    public final TextView timeView;
    public final TextView statusView;
    public final TextView titleView;
    public final TextView subtitleView;
    public ViaItem info;

    public TextRowsBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The six TextViews arrive by position and are stored as title, subtitle, time, distance,
        // speed and status, an order that differs from the field declarations.
        super(dataBindingComponent, view, 4);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timeView = textView3;
        this.distanceView = textView4;
        this.speedView = textView5;
        this.statusView = textView6;
    }

    public abstract void setInfo(ViaItem viaItem);
}
