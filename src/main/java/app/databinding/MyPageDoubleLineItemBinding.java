package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding base of my_page_double_line_item: a two line row of my page: its icon (count, a drawable id), title (secondaryText), sub message (primaryText) and the sub message colour (indicatorValue, a colour resource id). The my page list sets these through their setters and then runs the pending
 * bindings.
 */
public abstract class MyPageDoubleLineItemBinding extends ViewDataBinding {

    protected int mCount;

    protected String mSecondaryText;

    protected String mPrimaryText;

    protected int mIndicatorValue;

    protected MyPageDoubleLineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static MyPageDoubleLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.my_page_double_line_item, parent, attachToParent);
    }

    public int getCount() {
        return mCount;
    }

    public abstract void setCount(int count);

    public String getSecondaryText() {
        return mSecondaryText;
    }

    public abstract void setSecondaryText(String secondaryText);

    public String getPrimaryText() {
        return mPrimaryText;
    }

    public abstract void setPrimaryText(String primaryText);

    public int getIndicatorValue() {
        return mIndicatorValue;
    }

    public abstract void setIndicatorValue(int indicatorValue);
}
