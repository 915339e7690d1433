package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.CountBinding;

import com.sysazo.local.bike.R;

/**
 * Binding of item_spot_text_section: a section heading in the spot search top list. Its one
 * variable, count, holds the heading's string resource id; CountBindingImpl, which the mapper
 * builds for the layout, sets the text.
 */
public abstract class ItemSpotTextSectionBinding extends CountBinding {

    protected ItemSpotTextSectionBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public static ItemSpotTextSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_spot_text_section, root, attachToRoot);
    }
}
