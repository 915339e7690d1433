package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.map.sapa.MapSapaDetailDialogViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the sapa detail dialog binding. It holds the view model replaced through setViewModel.
 */
public abstract class MapSapaDetailDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public  MapSapaDetailDialogViewModel viewModel;

    public MapSapaDetailDialogBinding(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }

    public abstract void setViewModel(MapSapaDetailDialogViewModel viewModel);
}
