package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysazo.fenvadex.widget.FenvaDexMapScaleView;

import app.mapui.MapZoomViewModel;
import androidx.databinding.DataBindingComponent;

/**
 * Views arrive from the concrete binding and are only stored here. setScaleModel is abstract, so
 * storing scaleModel and scheduling a rebind belong to the implementing class. As the navigation
 * page's zoom include (NavigationState) its model comes through setViewModel.
 */
public abstract class MapScaleControlBinding extends NavigationState {
    public final LinearLayout scaleContainer;
    public final FenvaDexMapScaleView mapScaleView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public MapScaleControlBinding(DataBindingComponent component, View view, FenvaDexMapScaleView mapScaleView, ImageView leftIcon, ImageView rightIcon, LinearLayout scaleContainer) {
        super(component, view, 2);

        this.mapScaleView = mapScaleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scaleContainer = scaleContainer;
    }

    public MapZoomViewModel scaleModel;
    public abstract void setScaleModel(MapZoomViewModel zoomModel);

    @Override
    public void setViewModel(MapZoomViewModel viewModel) {
        setScaleModel(viewModel);
    }
}
