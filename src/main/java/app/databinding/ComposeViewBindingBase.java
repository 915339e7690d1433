package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Abstract base whose only view is a ComposeView; it declares no bound variables.
 */
public abstract class ComposeViewBindingBase extends j5.s_2 {

    public final ComposeView composeView;

    public ComposeViewBindingBase(j5.f_2 bindingComponent, View view, ComposeView composeView2) {
        super(view, 0, bindingComponent);
        this.composeView = composeView2;
    }
}
