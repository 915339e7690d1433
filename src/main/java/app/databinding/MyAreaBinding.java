/*
 * Abstract data-binding base for a screen with a root LinearLayout, a divider view, a title
 * TextView and an included toolbar binding. It holds a MyAreaViewModel that subclasses set through
 * setViewModel and that getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.presentation.myarea.MyAreaViewModel;

public abstract class MyAreaBinding extends androidx.databinding.ViewDataBinding {

    public MyAreaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , android.widget.LinearLayout rootLayout
        , android.view.View divider
        , android.widget.TextView titleText
        , app.databinding.ToolbarBinding toolbarBinding
        ) {
        // Reserves three local observable-field slots. Only rootLayout is declared non-null, so
        // the divider, title and toolbar need null checks.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
    }
    public MyAreaViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View divider;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final app.databinding.ToolbarBinding toolbarBinding;

    public abstract void setViewModel(@Nullable MyAreaViewModel ViewModel);

    public MyAreaViewModel getViewModel() {
        return mViewModel;
    }
}
