package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding base of my_page_three_line_item: a three line row of my page: its icon (count, a drawable id), title (caption), two sub messages (title and subtitle) and their colour (iconRes, a colour resource id). The my page list sets these through their setters and then runs the pending
 * bindings.
 */
public abstract class MyPageThreeLineItemBinding extends ViewDataBinding {

    protected int mCount;

    protected String mCaption;

    protected String mTitle;

    protected String mSubtitle;

    protected int mIconRes;

    protected MyPageThreeLineItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static MyPageThreeLineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.my_page_three_line_item, parent, attachToParent);
    }

    public int getCount() {
        return mCount;
    }

    public abstract void setCount(int count);

    public String getCaption() {
        return mCaption;
    }

    public abstract void setCaption(String caption);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);

    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setSubtitle(String subtitle);

    public int getIconRes() {
        return mIconRes;
    }

    public abstract void setIconRes(int iconRes);
}
