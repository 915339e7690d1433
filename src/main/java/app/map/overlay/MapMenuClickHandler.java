/*
 * Acts as both a camera-state tag and a list-click listener for the map menu. A list click calls
 * onClickMapOpinion on the stored view model.
 */
package app.map.overlay;

import app.map.MapCameraController.CameraStateTag;
import com.sysazo.local.bike.presentation.map.mapmenu.MapMenuViewModel;
import com.sysazo.local.bike.presentation.map.mapmenu.item.MapMenuTextStateItem;

public final class MapMenuClickHandler implements CameraStateTag, MapMenuTextStateItem.ListClickLister {

    public final Object viewModel;

    public MapMenuClickHandler(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick() {
        ((MapMenuViewModel) viewModel).onClickMapOpinion();
    }
}
