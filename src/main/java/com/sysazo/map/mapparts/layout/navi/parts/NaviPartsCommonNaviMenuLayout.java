/*
 * Navigation menu that switches between route display items (default, route overview, mass
 * touring) and between display modes (simple, map, compass), then shows only the buttons that fit
 * the current state. bind finds every button, wires its click handler and ends with
 * updateButtonVisibility, which reads the shared navigation state, the route-overview setting and
 * the viewer's map parts type. selectRouteMode changes the navigation state item; applyMenuMode
 * resets that state, stores the mode, sets the matching map state event and applies it. Each
 * handler logs an analytics event after its action. Every path ends in updateMenuLayout on the
 * viewer.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import display.NaviDisplaySettings;

import dialog.DialogType;

import navimenu.NavigationMenuState;

import mapstate.MapState;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sysazo.ui.activity.NavigationActivity;

import mapmode.MapModeManager;

import analytics.AnalyticsLogger;

public final class NaviPartsCommonNaviMenuLayout extends LinearLayout {

    private ImageButton settingsButton = null;
    private ImageButton stopNaviButton = null;
    private ImageButton routeModeButton = null;
    private ImageButton massTouringButton = null;
    private ImageButton defaultModeButton = null;
    private ImageButton simpleModeButton = null;
    private ImageButton mapModeButton = null;
    private ImageButton compassModeButton = null;
    private ImageButton closeButton = null;
    /**
     * Viewer set in bind; all handlers and visibility updates reach managers through it, so bind
     * must come before any other public call.
     */
    private MapPartsViewer mapPartsRootView;
    /**
     * Taken once in bind from the navigation manager; selectRouteMode and applyMenuMode change
     * this same object.
     */
    private NavigationMenuState navigationState;
    /**
     * Refreshed from map settings on each visibility update; it chooses which button is shown for
     * the ROUTE item.
     */
    private boolean isRouteOverview = false;

    public NaviPartsCommonNaviMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy(){
    }

    public void bind(final MapPartsViewer mapPartsRootView){



        this.mapPartsRootView = mapPartsRootView;
        // Must be read before updateButtonVisibility at the end of bind, which switches on its
        // current item.
        this.navigationState = mapPartsRootView.getNavigationManager().getNavigationState();

        //設定ボタン
        settingsButton = findViewById(R.id.mapparts_navi_common_nevi_settings_button);
        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 設定ダイアログ表示
                mapPartsRootView.getDialogManager().showDialogOnTop(DialogType.NAVI_MENU);
                AnalyticsLogger.logEvent("設定ボタンクリック");
            }
        });
        //ルート全形ボタン
        routeModeButton = findViewById(R.id.mapparts_navi_common_nevi_route_mode_button);
        routeModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRouteMode(NavigationMenuState.MenuItem.ROUTE);
            }
        });
        //マストゥ開始ボタン
        massTouringButton = findViewById(R.id.mapparts_navi_common_nevi_mass_touring_button);
        massTouringButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRouteMode(NavigationMenuState.MenuItem.MASS_TOURING);
            }
        });
        //ルート全形終了ボタン
        defaultModeButton = findViewById(R.id.mapparts_navi_common_nevi_default_mode_button);
        defaultModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRouteMode(NavigationMenuState.MenuItem.DEFAULT);
            }
        });
        //シンプルモードボタン
        simpleModeButton = findViewById(R.id.mapparts_navi_common_nevi_simple_mode_button);
        simpleModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMenuMode(NaviDisplaySettings.MenuMode.SIMPLE);
            }
        });
        //マップモードボタン
        mapModeButton = findViewById(R.id.mapparts_navi_common_nevi_map_mode_button);
        mapModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMenuMode(NaviDisplaySettings.MenuMode.MAP);
            }
        });
        //コンパスモードボタン
        compassModeButton = findViewById(R.id.mapparts_navi_common_nevi_compass_mode_button);
        compassModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                applyMenuMode(NaviDisplaySettings.MenuMode.COMPASS);
            }
        });
        //閉じるボタン
        closeButton = findViewById(R.id.mapparts_navi_common_nevi_close_button);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPartsRootView.getContentsManager().close();
                // Closing the contents is followed by applying the map state with both flags
                // false, unlike mode changes, which apply with the first flag true.
                mapPartsRootView.getMapStateController().apply(false, false);
            }
        });
        // The close button is wired but hidden right after, so its handler runs only if other code
        // makes it visible.
        closeButton.setVisibility(GONE); // 閉じるボタンを非表示

        stopNaviButton = findViewById(R.id.mapparts_navi_common_nevi_stop_navi_button);
        stopNaviButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPartsRootView.getDialogManager().showDialog(DialogType.STOP_NAVIGATION_CONFIRM);
                AnalyticsLogger.logEvent("ナビ終了ボタンクリック");
            }
        });


        // Runs last because it changes the visibility of buttons that are found above; called
        // earlier, those fields would still be null.
        updateButtonVisibility();
    }

    /**
     * Stores the item first and then runs the matching action; each item has its own action. One
     * analytics event name is logged whichever item was chosen.
     */
    public void selectRouteMode(NavigationMenuState.MenuItem item) {
        navigationState.setItem(item);
        switch (item) {
            case DEFAULT:
                navigationState.resetToDefault();
                break;
            case ROUTE:
                navigationState.selectRoute();
                break;
            case MASS_TOURING:
                mapPartsRootView.startMassTouring();
                break;
        }
        updateButtonVisibility();
        AnalyticsLogger.logEvent("ルート全形ボタンクリック");
    }

    /**
     * Choosing any display mode first puts the navigation state back to default, so a route
     * overview or mass touring item is left. The mode is then stored in the MapModeManager
     * instance for the map context and turned into a map state event before the map state is
     * applied.
     */
    private void applyMenuMode(NaviDisplaySettings.MenuMode mode) {
        navigationState.resetToDefault();
        updateButtonVisibility();
        MapModeManager.getInstance(mapPartsRootView.getMapContext()).setMode(mode);
        // モードが変更されたため、マップパーツの表示状態をApplyする
        switch (mode) {
            case SIMPLE:
                mapPartsRootView.getMapStateController().setState(MapState.MapStateEvent.SIMPLE_MODE);
                break;
            case MAP:
                mapPartsRootView.getMapStateController().setState(MapState.MapStateEvent.MAP_MODE);
                break;
            case COMPASS:
                mapPartsRootView.getMapStateController().setState(MapState.MapStateEvent.COMPASS_MODE);
                break;
        }
        mapPartsRootView.getMapStateController().apply(true, false);
        AnalyticsLogger.logEvent("モード切替ボタンクリック");
    }

    private void updateButtonVisibility() {
        // Read here on each call, so a change to the route-overview setting is seen on the next
        // update.
        isRouteOverview = mapPartsRootView.getMapContext().getMapSettings().isRouteOverview();
        // Route buttons: DEFAULT shows the route button; ROUTE shows mass touring when route
        // overview is on, otherwise the default button; MASS_TOURING shows the default button.
        switch (navigationState.getCurrentItem()) {
            case DEFAULT:
                routeModeButton.setVisibility(VISIBLE);
                massTouringButton.setVisibility(GONE);
                defaultModeButton.setVisibility(GONE);
                break;
            case ROUTE:
                if (isRouteOverview) {
                    routeModeButton.setVisibility(GONE);
                    massTouringButton.setVisibility(VISIBLE);
                    defaultModeButton.setVisibility(GONE);
                } else {
                    routeModeButton.setVisibility(GONE);
                    massTouringButton.setVisibility(GONE);
                    defaultModeButton.setVisibility(VISIBLE);
                }
                break;
            case MASS_TOURING:
                routeModeButton.setVisibility(GONE);
                massTouringButton.setVisibility(GONE);
                defaultModeButton.setVisibility(VISIBLE);
                break;
        }

        // Mode buttons offer the next mode: from MAP or GUIDE the choice depends on the activity's
        // map mode setting, from SIMPLE it offers MAP, and from COMPASS or any other type it
        // offers SIMPLE. Exactly one of the three is visible in each branch.
        if (mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.MAP_MODE || mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.GUIDE_MODE) {
            // Assumes this view's context is a NavigationActivity; any other context makes the
            // cast throw.
            final NavigationActivity activity = (NavigationActivity)getContext();
            if (activity.getSettings().isMapMode()) {
                simpleModeButton.setVisibility(VISIBLE);
                mapModeButton.setVisibility(GONE);
                compassModeButton.setVisibility(GONE);
            } else {
                simpleModeButton.setVisibility(GONE);
                mapModeButton.setVisibility(GONE);
                compassModeButton.setVisibility(VISIBLE);
            }
        } else if (mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.SIMPLE_MODE) {
            simpleModeButton.setVisibility(GONE);
            mapModeButton.setVisibility(VISIBLE);
            compassModeButton.setVisibility(GONE);
        } else if (mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.COMPASS_MODE) {
            simpleModeButton.setVisibility(VISIBLE);
            mapModeButton.setVisibility(GONE);
            compassModeButton.setVisibility(GONE);
        } else {
            simpleModeButton.setVisibility(VISIBLE);
            mapModeButton.setVisibility(GONE);
            compassModeButton.setVisibility(GONE);
        }

        // Lets the viewer lay out the menu again after the button visibility changes.
        mapPartsRootView.updateMenuLayout();
    }

    /** 図形モード切り替え */
    public void toggleMapMode() {
        // Steps through the modes in a loop: MAP or GUIDE goes to COMPASS, COMPASS to SIMPLE,
        // SIMPLE to MAP, and any other type falls back to SIMPLE.
        if (mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.MAP_MODE || mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.GUIDE_MODE) {
            applyMenuMode(NaviDisplaySettings.MenuMode.COMPASS);
        } else if(mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.SIMPLE_MODE) {
            applyMenuMode(NaviDisplaySettings.MenuMode.MAP);

        } else if(mapPartsRootView.getMapPartsType() == MapState.MapStateEvent.COMPASS_MODE) {
            applyMenuMode(NaviDisplaySettings.MenuMode.SIMPLE);

        } else {
            applyMenuMode(NaviDisplaySettings.MenuMode.SIMPLE);
        }
    }


}
