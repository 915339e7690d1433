package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the included current-position button (widget_fab_current): the button view and
 * the variables the including screens set - whether the button shows, and the animations it shows
 * and hides with.
 */
public abstract class WidgetFabCurrentBinding extends ViewDataBinding {

    public final View fabButton;

    @Nullable
    public Boolean mFabVisible;

    public int mShowAnim;

    public int mHideAnim;

    protected WidgetFabCurrentBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount, View fabButton) {
        super(bindingComponent, root, localFieldCount);
        this.fabButton = fabButton;
    }

    public abstract void setFabVisible(@Nullable Boolean fabVisible);

    public abstract void setShowAnim(int showAnim);

    public abstract void setHideAnim(int hideAnim);
}
