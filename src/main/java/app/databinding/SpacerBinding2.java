/*
 * Bare base binding with no views; the constructor takes the root, the field count, then the
 * component as Object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerBinding2 extends ViewDataBinding {
    public SpacerBinding2(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
