package app.databinding;

import android.view.View;

import app.mapui.MapCopyrightViewModel;
import j5.s_2;

public abstract class ViewModelBinding extends s_2 {
    public MapCopyrightViewModel viewModel;

    public ViewModelBinding(View view, int i11, Object obj) {
        super(view, i11, obj);
    }

    public abstract void setViewModel(MapCopyrightViewModel mapCopyrightViewModel);
}
