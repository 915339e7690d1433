/*
 * Abstract data-binding base for the spot selection map screen. It holds the compass button, the
 * scale view, the confirm button and the binding of an included toolbar layout, and leaves
 * setViewModel to a subclass; getViewModel returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.presentation.mapselectspot.MapSelectSpotViewModel;
import com.sysazo.naviparts.view.map.widget.compose.CompassButtonView;
import com.sysazo.naviparts.view.map.widget.compose.MapScaleView;

public abstract class MapSelectSpotBinding extends androidx.databinding.ViewDataBinding {
    public MapSelectSpotViewModel mViewModel;

    public final CompassButtonView compassButton;
    /**
     * The included toolbar is its own binding object, so its views and variables are reached
     * through includedBinding, not through this class.
     */
    public final ToolbarBinding includedBinding;
    public final MaterialButton confirmButton;
    public final MapScaleView mapScaleView;

    public MapSelectSpotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , CompassButtonView compassButton
        , ToolbarBinding includedBinding
        , MaterialButton confirmButton
        , MapScaleView mapScaleView
    ) {
        // Four observable-field slots are reserved for the subclass to register.
        super(bindingComponent, root, 4);
        this.compassButton = compassButton;
        this.includedBinding = includedBinding;
        this.confirmButton = confirmButton;
        this.mapScaleView = mapScaleView;
    }

    public abstract void setViewModel(MapSelectSpotViewModel viewModel);

    public MapSelectSpotViewModel getViewModel() {
        return mViewModel;
    }
}
