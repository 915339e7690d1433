/*
 * Declares the binding for an HlHud update-check view: a title, an icon, a message, an update
 * button and a separator, plus a public HlHudUpdateCheckViewModel field. The constructor reserves
 * one local field slot in the superclass, so an implementation can watch one observable, and
 * setViewModel is left to that implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudUpdateCheckViewModel;

public abstract class HlHudUpdateCheckBinding extends androidx.databinding.ViewDataBinding
{
    public HlHudUpdateCheckViewModel viewModel;
    
    public final TextView titleText;
    
    public final ImageView icon;
    
    public final TextView messageText;
    
    public final MaterialButton updateButton;
    
    public final View separator;
    
    public HlHudUpdateCheckBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final TextView titleText, final ImageView icon, final TextView messageText, final MaterialButton updateButton, final View separator) {
        super(dataBindingComponent, view, 1);
        this.titleText = titleText;
        this.icon = icon;
        this.messageText = messageText;
        this.updateButton = updateButton;
        this.separator = separator;
    }
    
    public abstract void setViewModel(final HlHudUpdateCheckViewModel p0);
}
