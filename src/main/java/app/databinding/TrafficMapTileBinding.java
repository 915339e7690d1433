/*
 * Abstract binding for a layout that holds one TrafficMapTileView. It keeps viewModel and tile
 * fields, which subclasses fill through setViewModel and setTile. The constructor reserves 12
 * local observable field slots in ViewDataBinding and keeps the tile view reference.
 */
package app.databinding;

import android.view.View;

import com.sysazo.customwidget.trafficmap.TrafficMapTileView;
import com.sysazo.local.bike.presentation.trafficmap.TrafficMapViewModel;

import app.trafficmap.TrafficMapEventListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TrafficMapTileBinding extends ViewDataBinding {

    public final TrafficMapTileView tileView;

    public TrafficMapViewModel viewModel;
    public TrafficMapEventListener tile;

    public TrafficMapTileBinding(final DataBindingComponent dataBindingComponent, final View view, final TrafficMapTileView tileView) {
        super(dataBindingComponent, view, 12);
        this.tileView = tileView;
    }

    public abstract void setTile(TrafficMapEventListener p0);

    public abstract void setViewModel(TrafficMapViewModel p0);
}
