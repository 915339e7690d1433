/*
 * Abstract binding that only exposes a ComposeView from its layout, so Compose content can be set
 * on it; it has no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewBindingBase extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    public ComposeViewBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, ComposeView composeView2) {
        super(bindingComponent, view, 0);
        this.composeView = composeView2;
    }
}
