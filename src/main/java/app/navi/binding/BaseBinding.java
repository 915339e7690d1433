/*
 * Reorders the data-binding base constructor's arguments, taking the root view first and the
 * binding component last.
 */
package app.navi.binding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public BaseBinding(@Nullable View root, int localFieldCount, @Nullable Object bindingComponent
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
