/*
 * Declares a binding contract for two text views, a title and a subtitle, fed by one ViaItem
 * through setItem.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guide.via.ViaItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public ViaItem item;

    public TwoTextBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        // One observable slot is reserved for the subclass's change tracking.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    public abstract void setItem(@Nullable ViaItem item);
}
