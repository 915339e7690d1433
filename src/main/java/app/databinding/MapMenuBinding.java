/*
 * Declares a map menu layout made of an icon, a progress bar and a recycler list inside a
 * constraint layout, bound to a view model through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;

public abstract class MapMenuBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final ConstraintLayout layout;

    public final RecyclerView list;

    public MapMenuViewModel viewModel;

    public MapMenuBinding(androidx.databinding.DataBindingComponent component, View root, ImageView icon, ProgressBar progressBar,
                          ConstraintLayout layout, RecyclerView list) {
        // One local field id is reserved for an observable that a subclass may register.
        super(component, root, 1);
        this.icon = icon;
        this.progressBar = progressBar;
        this.layout = layout;
        this.list = list;
    }

    public abstract void setViewModel(MapMenuViewModel viewModel);
}
