package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

/**
 * Binding of item_spot_text_section: a section heading in the spot search top list. Its one
 * variable, count, holds the heading's string resource id; the concrete binding sets the text.
 */
public abstract class ItemSpotTextSectionBinding extends ViewDataBinding {

    protected Integer mCount;

    protected ItemSpotTextSectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSpotTextSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_spot_text_section, root, attachToRoot);
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return mCount;
    }
}
