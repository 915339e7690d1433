package app.navi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that passes localFieldCount to ViewDataBinding unchanged; subclasses implement onStateChanged.
 */
public abstract class ContentBinding2 extends ViewDataBinding {

    public ContentBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void onStateChanged();
}
