package app.navi.binding;

import android.view.View;

import j5.s_2;

/**
 * Abstract base that passes localFieldCount to s_2 unchanged; subclasses implement onStateChanged.
 */
public abstract class ContentBinding2 extends s_2 {

    public ContentBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void onStateChanged();
}
