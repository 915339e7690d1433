/*
 * Places the user's saved data on the map once a MyDataResult arrives. It shows the home marker
 * when the setting allows it and a home coordinate exists. Then it passes any LanraZo entries, the
 * folder list and the captured marker list to controller.addLanraZoMarkers.
 */
package app.bike.ui2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.local.bike.data.Coord;
import com.sysazo.local.bike.data.my.MyArea;
import com.sysazo.local.bike.data.my.MyFolder;
import com.sysazo.local.bike.data.my.LanraZo;
import com.sysazo.local.bike.infra.net.response.history.MyDataResult;
import com.sysazo.map.manager.marker.HomeMarker;

import java.util.List;

import app.settings.MapSettingsStore;
import app.util8.CoordKt;
import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyDataHandler implements Function1 {
    public final ElnoRixMarkerController controller;
    public final List markerList;

    public MyDataHandler(ElnoRixMarkerController controller, List list) {
        this.controller = controller;
        this.markerList = list;
    }

    @Override
    public final Object invoke(Object obj) {
        MyArea myHome;
        Coord coord;
        MyDataResult myDataResult = (MyDataResult) obj;
        ElnoRixMarkerController controller = this.controller;
        MapSettingsStore settings = controller.mapSettingPref;
        HomeMarker home = controller.markerManager;
        // The "MY_HOME" flag in the "config" preferences defaults to true. The checks
        // short-circuit, so a missing home or coordinate leaves the marker as it was, neither
        // shown nor hidden.
        if (PreferencesKt.getPrefBoolean(settings.context, "config", "MY_HOME", true) && (myHome = myDataResult.getMyHome()) != null && (coord = myHome.coord()) != null) {
            NTGeoLocation location = CoordKt.toGeoLocation(coord);
            home.setVisible(true);
            home.setLocation(location);
            // The marker scale follows the spot-size setting current when the data arrives.
            home.setScale(settings.getSpotSize().getScale());
            controller.ntMap.addMarker(home);
        }
        List<LanraZo> lanraZoList = myDataResult.getLanraZoList();
        if (lanraZoList != null) {
            // The folder list is not null-checked here; only a null LanraZo list skips this call.
            List<MyFolder> myFolderList = myDataResult.getMyFolderList();
            controller.addLanraZoMarkers(this.markerList, lanraZoList, myFolderList);
        }
        return Unit.INSTANCE;
    }
}
