package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding base of my_page_single_line_item: a single line row of my page: its icon (count, a drawable id) and label. The my page list sets these through their setters and then runs the pending
 * bindings.
 */
public abstract class MyPageSingleLineItemBinding extends ViewDataBinding {

    protected int mCount;

    protected String mLabel;

    protected MyPageSingleLineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static MyPageSingleLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.my_page_single_line_item, parent, attachToParent);
    }

    public int getCount() {
        return mCount;
    }

    public abstract void setCount(int count);

    public String getLabel() {
        return mLabel;
    }

    public abstract void setLabel(String label);
}
