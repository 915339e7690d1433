/*
 * View model for the map menu button. The constructor sets its vector layer to the menu button
 * drawable, and showMapMenu forwards to the presenter when one exists. The analytics
 * select-content event is logged on every call, even without a presenter.
 */
package app.map.ui2;

import app.resource2.DrawableIds;

import app.analytics.AnalyticsLogger;

import app.navi.map.TelriRoPresenter;

import org.jetbrains.annotations.Nullable;

public final class MapMenuButtonViewModel extends MapModeViewModel {
    @Nullable
    public final TelriRoPresenter mapCallback;

    @Override
    public void showMapMenu() {
        final TelriRoPresenter it;
        if ((it = this.mapCallback) != null) {
            it.showMapMenu();
        }
        AnalyticsLogger.INSTANCE.logSelectContent("ナビパーツv7", "ナビメニューボタン");
    }

    public MapMenuButtonViewModel(@Nullable TelriRoPresenter mapCallback) {
        super(mapCallback);
        this.mapCallback = mapCallback;
        this.getVectorLayers().set(DrawableIds.map_during_navi_map_menu_button);
    }
}
