/*
 * Abstract binding that holds a list-index callback, a list of String items and a visible flag,
 * each set through an abstract setter. The constructor passes the caller's flag to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.widget.listindex.ListIndexCallback;

import java.util.List;

public abstract class ListIndexBinding extends androidx.databinding.ViewDataBinding {
    public ListIndexCallback callback;
    public List<String> items;
    public Boolean visible;

    public abstract void setCallback(ListIndexCallback callback);

    public abstract void setItems(List<String> items);

    public abstract void setVisible(Boolean visible);

    public ListIndexBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }
}
