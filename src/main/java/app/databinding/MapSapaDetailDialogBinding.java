/*
 * Declares the binding for the dialog_map_sapa_detail layout, which carries a
 * MapSapaDetailDialogViewModel that concrete subclasses bind through setViewModel. The static
 * inflate methods build it through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class MapSapaDetailDialogBinding extends ViewDataBinding {
    /** Inflates dialog_map_sapa_detail.xml, whose generated binding is this class. */
    public static MapSapaDetailDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_sapa_detail, root, attachToRoot);
    }

    public static MapSapaDetailDialogBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must attach the returned root itself,
        // and the root's layout params are not resolved against a parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_sapa_detail, null, false);
    }


    public static final int DEFAULT_INDEX = 0;

    public  MapSapaDetailDialogViewModel viewModel;

    public MapSapaDetailDialogBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(MapSapaDetailDialogViewModel viewModel);
}
