package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the included "search around here" button (widget_search_around_button): the
 * variables the including result screens set - whether the button is enabled (it is while the map
 * is not fixed on the center position) and its click listener.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @Nullable
    public Boolean mFixedCenterEnabled;

    @Nullable
    public View.OnClickListener mOnClickSearchHere;

    protected BaseBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFixedCenterEnabled(@Nullable Boolean fixedCenterEnabled);

    public abstract void setOnClickSearchHere(@Nullable View.OnClickListener onClickSearchHere);
}
