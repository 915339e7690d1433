package app.databinding;

import android.view.View;

import app.mapui.MapCopyrightViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
    public MapCopyrightViewModel viewModel;

    public ViewModelBinding(View view, int i11, Object obj) {
        super(obj, view, i11);
    }

    public abstract void setViewModel(MapCopyrightViewModel mapCopyrightViewModel);
}
