package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding base of my_page_section_item: a section header of my page: its title (value, a string resource id). The my page list sets these through their setters and then runs the pending
 * bindings.
 */
public abstract class MyPageSectionItemBinding extends ViewDataBinding {

    protected int mValue;

    protected MyPageSectionItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static MyPageSectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.my_page_section_item, parent, attachToParent);
    }

    public int getValue() {
        return mValue;
    }

    public abstract void setValue(int value);
}
