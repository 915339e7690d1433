/*
 * A navigation menu panel that gets its collaborators from a MapContext in setup and then wires
 * the rows of its layout. Rows are hidden or shown according to the navigation mode and license
 * flags. Switches are seeded from stored preferences and report back through onCheckedChanged,
 * while buttons go through onClick or per-row handlers. A click either changes map and guidance
 * state directly, dispatches an action, or calls the NaviMenuListener, which is usually then told
 * to dismiss the menu. setup must run before any click, toggle or volume change arrives, because
 * the handlers read fields that it assigns.
 */
package com.sysazo.map.dialog.view;

import navimode.NaviModeManager;

import mapdisplay.MapDisplayPreferences;
import mapdisplay.RouteOverviewController;

import mapstate.ActionDispatcher;
import mapstate.DisplaySettings;
import mapstate.MapState;

import mapcontrol.AlongRouteSearcher;
import mapcontrol.MapController;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.C_2;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.NTRouteSpot;
import com.sysazo.components.routesearch.search.NTCarRouteSearchParam.NTCarRouteSearchPriority;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.ui.widget.setting.SettingGuidanceVolumeSlider;
import com.sysazo.value.enums.elnorix.ElnoRix;
import com.sysazo.value.enums.elnorix.ElnoRixCategory;
import com.sysazo.value.enums.elnorix.ElnoRixGroup;
import com.sysazo.value.enums.elnorix.ElnoRixTop;

import naviroute.NaviRoute;

import analytics.AnalyticsEvents;
import analytics.AnalyticsLogger;

import appsettings.AppSettings;
import compat.ContextColorResolver;
import dialogaction.DialogAction;
import license.LicenseManager;
import mapcontext.MapContext;
import mapcontext.NaviDisplaySettings;
import navigation.NavigationSession;
import navipreferences.NaviPreferenceStore;
import navisettings.NaviSettings;

/**
 * The view acts as its own switch, click and volume listener, so one instance dispatches most
 * events by view id. The two-argument constructor lets it be created from layout XML, and nothing
 * is bound until setup runs.
 */
public class NaviMenuLayout extends ConstraintLayout implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener,
        SettingGuidanceVolumeSlider.OnVolumeChangeListener {

    /**
     * Callbacks to the host. Most click paths call one of these methods and then onDismiss.
     * onPlaceClick and onTrafficClick are the exceptions: they are called without onDismiss, so
     * the menu stays open.
     */
    public interface NaviMenuListener {
        void onRouteInfoClick();
        void onTrafficClick();
        void onPlaceClick();
        void onSpeedSettingClick();
        void onGuidanceButtonClick();
        void onRouteClick();
        void onGuidanceLayoutClick();
        void onTrafficLayoutClick();
        /**
         * Besides following other callbacks, this is called on its own by the close view, by
         * category and spot picks, and by several session actions in onClick.
         */
        void onDismiss();
    }

    /**
     * Besides the listener, every field here stays null until setup assigns it from the
     * MapContext.
     */
    private DisplaySettings displaySettings;
    private ActionDispatcher actionDispatcher;
    private RouteOverviewController routeActions;
    private MapDisplayPreferences prefs;
    private NaviSettings naviSettings;
    private MapController mapController;
    /**
     * The category and spot picks use this to start a search from the current route position, and
     * they check it for null before calling it.
     */
    private AlongRouteSearcher routeEditor;
    private NavigationSession navigationSession;
    private AlongRouteSearcher routeSession;
    /**
     * Starts null and changes only through setNaviMenuListener. Every use is null-checked, so the
     * menu still runs its own actions when no host is attached.
     */
    private NaviMenuListener menuListener = null;

    public NaviMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ////////////////////////////
    // Category picked
    ////////////////////////////

    private void onCategoryPicked(@NonNull ElnoRixCategory category) {
        // The search starts from the current position on the active route. With no route the
        // search is skipped, but the menu is still dismissed.
        final NaviRoute route = navigationSession.getNaviRoute();
        if (route != null) {
            // The sub-route and link indices are cast to int before being passed to the searcher.
            final NTRoutePosition position = route.getProgress().getCurrentPosition();
            if (routeEditor != null) {
                routeEditor.searchCategory(
                        (int) position.getSubRouteIndex(),
                        (int) position.getLinkIndex(),
                        category);
            }
        }
        // Dismissal happens even when no search ran, so a pick always closes the menu when a
        // listener is set.
        if (menuListener != null) {
            menuListener.onDismiss();
        }
    }

    ////////////////////
    // Spot picked
    ////////////////////

    private void onSpotPicked(@NonNull ElnoRix spot) {
        // Same flow as onCategoryPicked, but a single spot type is passed to searchSpot instead of
        // a category group.
        final NaviRoute route = navigationSession.getNaviRoute();
        if (route != null) {
            final NTRoutePosition position = route.getProgress().getCurrentPosition();
            if (routeEditor != null) {
                routeEditor.searchSpot(
                        (int) position.getSubRouteIndex(),
                        (int) position.getLinkIndex(),
                        spot);
            }
        }
        if (menuListener != null) {
            menuListener.onDismiss();
        }
    }

    /**
     * In RIDE_MODE the row is hidden and returns before getting a label or click handler.
     * Otherwise it shows the label of the stored place setting.
     */
    private void bindPlaceRow(@NonNull NaviModeManager.Mode mode) {
        final View placeButton = findViewById(2131363029);
        if (mode == NaviModeManager.Mode.RIDE_MODE) {
            placeButton.setVisibility(GONE);
            return;
        } else {
            placeButton.setVisibility(VISIBLE);
        }

        final Context context = getContext();
        String roadName = NaviPreferenceStore.getInstance(context).getPlaceSetting().getLabel();
        ((TextView) findViewById(2131363032))
                .setText(roadName);

        // These clicks call onPlaceClick without onDismiss, so the menu stays open.
        placeButton.setOnClickListener(this::onFirstRowClick);
    }

    private void bindVolumeSlider() {
        View container = findViewById(2131363034);
        SettingGuidanceVolumeSlider volumeSlider = container.findViewById(2131363810);

        // Seeds the slider with the current volume, volume amp and mute state, and registers this
        // view so slider changes come back through onVolumeChanged.
        volumeSlider.bind(
                naviSettings.getGuidanceVolume(),
                naviSettings.getGuidanceVolumeAmp(),
                naviSettings.isGuidanceMuted(),
                this
        );
    }

    private void bindRouteItem() {
        View rootView = findViewById(2131363036);

        TextView title = rootView.findViewById(2131363023);
        // The title is read from the stored route setting when the row is bound, so it reflects
        // whatever was saved before setup.
        title.setText((NaviPreferenceStore.getInstance(getContext()).getRouteSetting().name));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, both the route callback and the dismissal are skipped
                // together.
                if (menuListener != null) {
                    menuListener.onRouteClick();
                    menuListener.onDismiss();
                }
            }
        });
    }

    /**
     * Called for every mode; only bindPlaceRow at the end looks at the mode. Each switch is
     * checked from MapDisplayPreferences before its listener is attached, so seeding the state
     * does not fire onCheckedChanged and write the same value back.
     */
    private void bindToggleRows(@NonNull NaviModeManager.Mode mode) {
        bindRouteItem();

        View centerButton = findViewById(2131363096);
        centerButton.setOnClickListener(this);

        SwitchCompat showRoutePlacesSwitch = findViewById(2131363041);
        // The route places switch appears only with a premium license. Without one it is hidden
        // and gets no listener.
        if (LicenseManager.getInstance().isPremium()) {
            showRoutePlacesSwitch.setVisibility(VISIBLE);
            showRoutePlacesSwitch.setChecked(prefs.isRoutePlacesShown());
            showRoutePlacesSwitch.setOnCheckedChangeListener(this);
        } else {
            showRoutePlacesSwitch.setVisibility(GONE);
        }

        SwitchCompat showMyRouteSwitch = findViewById(2131363099);
        showMyRouteSwitch.setChecked(prefs.isMyRouteShown());
        showMyRouteSwitch.setOnCheckedChangeListener(this);

        SwitchCompat trafficSwitch = findViewById(2131363025);
        trafficSwitch.setChecked(prefs.isTrafficShown());
        trafficSwitch.setOnCheckedChangeListener(this);

        SwitchCompat showSearchResultSwitch = findViewById(2131363107);
        showSearchResultSwitch.setChecked(prefs.isSearchResultsShown());
        showSearchResultSwitch.setOnCheckedChangeListener(this);

        SwitchCompat showShopSwitch = findViewById(2131363087);
        showShopSwitch.setChecked(prefs.isShopShown());
        showShopSwitch.setOnCheckedChangeListener(this);

        bindPlaceRow(mode);
    }

    /**
     * Binds the route action container: delete via, pause or resume, route overview, re-search and
     * stop. In RIDE_MODE the container is hidden and nothing inside it is wired.
     */
    private void bindElnoRixButtons(
            @NonNull MapContext context,
            @NonNull NaviModeManager.Mode mode) {
        View spotConstraintView = findViewById(2131363043);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            spotConstraintView.setVisibility(GONE);
            return;
        }

        ConstraintLayout deleteSpot = (ConstraintLayout) findViewById(2131363026);
        deleteSpot.setOnClickListener(this);
        // With no via spot name there is nothing to delete. The row is disabled and its title and
        // icon are recolored to look inactive. It keeps its click listener, but a disabled view
        // does not deliver clicks.
        if (TextUtils.isEmpty(context.getSpotManager().getViaSpotName())) {
            deleteSpot.setEnabled(false);
            TextView deleteSpotTitle = (TextView) findViewById(2131363028);
            deleteSpotTitle.setTextColor(ContextColorResolver.getColor(context, 2131100656));
            ImageView deleteSpotIcon = (ImageView) findViewById(2131363027);
            deleteSpotIcon.setColorFilter(ContextColorResolver.getColor(context, 2131099779));
        }

        ConstraintLayout pauseNavi = (ConstraintLayout) findViewById(2131363055);
        pauseNavi.setOnClickListener(this);

        ConstraintLayout resumeNavi = (ConstraintLayout) findViewById(2131363061);
        resumeNavi.setOnClickListener(this);

        MapState.MapStateEvent mapStateEvent = navigationSession.getMapStateEvent();
        // In compass mode, pausing is disabled and recolored the same way as the delete row.
        if (mapStateEvent == MapState.MapStateEvent.COMPASS_MODE) {
            pauseNavi.setEnabled(false);
            TextView pauseNaviTitle = (TextView) findViewById(2131363057);
            pauseNaviTitle.setTextColor(ContextColorResolver.getColor(context, 2131100656));
            ImageView pauseNaviIcon = (ImageView) findViewById(2131363056);
            pauseNaviIcon.setColorFilter(ContextColorResolver.getColor(context, 2131099779));
        }

        // Pause while guiding, resume otherwise
        if (navigationSession.isNavigating() && !navigationSession.isPaused()) {
            // Only one of the two rows is visible at a time, and both share one onClick case that
            // rechecks the same condition.
            pauseNavi.setVisibility(VISIBLE);
            resumeNavi.setVisibility(GONE);
        } else {
            pauseNavi.setVisibility(GONE);
            resumeNavi.setVisibility(VISIBLE);
        }

        ConstraintLayout routeWhole = (ConstraintLayout) findViewById(2131363077);
        routeWhole.setOnClickListener(this);

        ConstraintLayout reSearch = (ConstraintLayout) findViewById(2131363058);
        reSearch.setOnClickListener(this);
        // Re-search is disabled by the same compass mode check as pause.
        if (navigationSession.getMapStateEvent() == MapState.MapStateEvent.COMPASS_MODE) {
            reSearch.setEnabled(false);
            TextView reSearchTitle = (TextView) findViewById(2131363060);
            reSearchTitle.setTextColor(ContextColorResolver.getColor(context, 2131100656));
            ImageView reSearchIcon = (ImageView) findViewById(2131363059);
            reSearchIcon.setColorFilter(ContextColorResolver.getColor(context, 2131099779));
        }

        ConstraintLayout stopNavi = (ConstraintLayout) findViewById(2131363065);
        // The stop row is wired in every non-ride mode, with no state check here. onClick
        // dispatches a confirmation action rather than stopping directly.
        stopNavi.setOnClickListener(this);
    }

    /**
     * The volume slider and route info row are bound in every mode. The speed settings,
     * along-route search and both speed limit switches are hidden in RIDE_MODE. The velocity
     * switch and traffic row are bound in every mode, and the traffic row still has its own
     * license check.
     */
    private void bindOptionRows(
            @NonNull MapContext context,
            @NonNull NaviModeManager.Mode mode) {
        bindVolumeSlider();
        bindRouteInfoRow();

        View speedSettings = findViewById(2131363089);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            speedSettings.setVisibility(GONE);
        } else {
            TextView buttonTitle = speedSettings.findViewById(2131363090);
            buttonTitle.setText(2131953720);
            TextView buttonTitleSub = speedSettings.findViewById(2131363091);
            buttonTitleSub.setText(NaviPreferenceStore.getInstance(getContext()).getSpeedSetting().summary);
            // A click calls onSpeedSettingClick and then dismisses the menu.
            speedSettings.setOnClickListener(this::onSecondRowClick);
        }

        SwitchCompat alongRouteSearchSwitch = findViewById(2131363084);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            alongRouteSearchSwitch.setVisibility(GONE);
        } else {
            // Along-route search needs both a non-ride mode and a premium license. Its checked
            // state comes from NaviSettings, not MapDisplayPreferences, and onCheckedChanged
            // writes it back there.
            if (LicenseManager.getInstance().isPremium()) {
                alongRouteSearchSwitch.setVisibility(VISIBLE);
                alongRouteSearchSwitch.setChecked(naviSettings.isAlongRouteSearchEnabled());
                alongRouteSearchSwitch.setOnCheckedChangeListener(this);
            } else {
                alongRouteSearchSwitch.setVisibility(GONE);
            }
        }

        SwitchCompat limitedSpeedSwitch = findViewById(2131363033);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            limitedSpeedSwitch.setVisibility(GONE);
        } else {
            limitedSpeedSwitch.setChecked(prefs.isSpeedLimitShown());
            limitedSpeedSwitch.setOnCheckedChangeListener(this);
        }


        SwitchCompat limitedSpeedSoundSwitch = findViewById(2131363035);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            limitedSpeedSoundSwitch.setVisibility(GONE);
        } else {
            limitedSpeedSoundSwitch.setChecked(prefs.isSpeedLimitSoundEnabled());
            limitedSpeedSoundSwitch.setOnCheckedChangeListener(this);
        }

        SwitchCompat velocityDisplaySwitch = findViewById(2131363105);
        velocityDisplaySwitch.setChecked(prefs.isVelocityShown());
        velocityDisplaySwitch.setOnCheckedChangeListener(this);

        bindTrafficRow();
    }

    private void bindRouteInfoRow() {
        View routeInfoButton = findViewById(2131363070);
        TextView title = routeInfoButton.findViewById(2131363071);
        title.setText(2131953709);

        TextView subTitle = routeInfoButton.findViewById(2131363072);
        // The subtitle shows the display name of the route info setting from AppSettings, read at
        // bind time.
        String currentSelection =
                AppSettings.getInstance(getContext()).getRouteInfoSetting().getDisplayName();
        subTitle.setText(currentSelection);

        routeInfoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onRouteInfoClick();
                    menuListener.onDismiss();
                }
            }
        });
    }

    private void bindSettingRow(@NonNull NaviModeManager.Mode mode) {
        ConstraintLayout otherSettings = (ConstraintLayout) findViewById(2131363080);
        // The mode parameter is not consulted, so this row is wired the same way in every mode.
        otherSettings.setOnClickListener(this::onSettingRowClick);
    }

    /**
     * Shows up to three optional rows and hides the whole container when none of them is shown, so
     * an empty section never appears. RIDE_MODE hides the container before any flag is checked.
     */
    private void bindDeveloperRows(
            @NonNull MapContext context,
            @NonNull NaviModeManager.Mode mode) {
        View developerConstraintView = findViewById(2131363075);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            developerConstraintView.setVisibility(GONE);
            return;
        }
        final SwitchCompat saveDataSwitch = findViewById(2131363024);
        // Save data appears only when the license allows it and the data-save feature component
        // reports enabled. The switch starts checked when the stored data mode is SAVE_DATA.
        final boolean showSaveData = LicenseManager.getInstance().isDataSaveAvailable()
                && context.getComponents().getDataSaveFeature().isEnabled();
        if (showSaveData) {
            saveDataSwitch.setVisibility(VISIBLE);
            final boolean saveData = NaviPreferenceStore.getInstance(context).getDataMode()
                    == NaviDisplaySettings.DataMode.SAVE_DATA;
            saveDataSwitch.setChecked(saveData);
            saveDataSwitch.setOnCheckedChangeListener(this);
        } else {
            saveDataSwitch.setVisibility(GONE);
        }

        final C_2 alongRouteSearch = findViewById(2131363069);
        final boolean showAlongRouteSearch = LicenseManager.getInstance().isAlongRouteSearchAvailable();
        if (showAlongRouteSearch) {
            alongRouteSearch.setVisibility(VISIBLE);
            // The MapContext captured here is passed to onAlongRouteClick, which needs it to reach
            // the along-route search screen.
            alongRouteSearch.setOnClickListener(
                    (v) -> onAlongRouteClick(context, v)
            );
        } else {
            alongRouteSearch.setVisibility(GONE);
        }

        final TextView viaList = findViewById(2131363054);
        final boolean showViaList = TextUtils.equals("market", "develop");
        if (showViaList) {
            viaList.setVisibility(VISIBLE);
            viaList.setOnClickListener(
                    (v) -> onViaListClick(context, v)
            );
        } else {
            viaList.setVisibility(GONE);
        }

        // The container's visibility is decided last from the three flags. For example, with only
        // along-route search available the flags are false, true and false, so the container is
        // shown holding that one row.
        if (!showSaveData && !showAlongRouteSearch && !showViaList) {
            developerConstraintView.setVisibility(GONE);
        } else {
            developerConstraintView.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike most rows, this section is hidden in NAVIGATION mode rather than in RIDE_MODE.
     */
    private void bindLayoutRows(@NonNull NaviModeManager.Mode mode) {

        View tabLayout = findViewById(2131363102);
        if(mode == NaviModeManager.Mode.NAVIGATION) {
            tabLayout.setVisibility(GONE);
            return;
        }
        View rollOutLayout = findViewById(2131363100);

        // Premium users do not see the roll-out view. For others it keeps whatever visibility the
        // layout gives it.
        if (LicenseManager.getInstance().isPremium()) {
            rollOutLayout.setVisibility(GONE);
        }

        View guidanceLayoutSettings = findViewById(2131363101);
        // The guidance and traffic layout rows both go to onClick, which forwards them to their
        // matching listener callbacks and then dismisses.
        guidanceLayoutSettings.setOnClickListener(this);

        View trafficLayoutSettings = findViewById(2131363019);

        trafficLayoutSettings.setOnClickListener(this);
    }

    /**
     * Binds the shortcut container: the fenmetia search button and the parking, gas station,
     * convenience store and road station rows. All of them go to onClick, where each maps to a
     * search, spot pick or category pick.
     */
    private void bindElnoRixButtons(@NonNull NaviModeManager.Mode mode) {
        View spotConstraintView = findViewById(2131363085);
        if(mode == NaviModeManager.Mode.RIDE_MODE) {
            spotConstraintView.setVisibility(GONE);
            return;
        }

        Button fenmetiaSearch = (Button) findViewById(2131363106);
        fenmetiaSearch.setOnClickListener(this);

        ConstraintLayout parking = (ConstraintLayout) findViewById(2131362220);
        parking.setOnClickListener(this);

        ConstraintLayout gs = (ConstraintLayout) findViewById(2131362213);
        gs.setOnClickListener(this);

        ConstraintLayout cvs = (ConstraintLayout) findViewById(2131362205);
        cvs.setOnClickListener(this);

        ConstraintLayout roadStation = (ConstraintLayout) findViewById(2131362223);
        roadStation.setOnClickListener(this);
    }

    private void bindTrafficRow() {
        View view = findViewById(2131363092);
        // Without a premium license the traffic row is hidden and returns before any label or
        // click handler is set.
        if (!LicenseManager.getInstance().isPremium()) {
            view.setVisibility(GONE);
            return;
        }

        TextView title = view.findViewById(2131363094);
        title.setText(2131953749);

        TextView subTitle = view.findViewById(2131363095);
        // The subtitle shows the display name of the traffic setting from AppSettings, read at
        // bind time.
        String currentSelection =
                AppSettings.getInstance(getContext()).getTrafficSetting().getDisplayName();
        subTitle.setText(currentSelection);

        view.setOnClickListener(this::onTrafficRowClick);
    }

    /**
     * Hidden in NAVIGATION mode. Otherwise the picker inside goes to onClick, which calls
     * onGuidanceButtonClick and then dismisses.
     */
    private void bindRow(@NonNull NaviModeManager.Mode mode) {
        final View row = findViewById(2131363098);
        if(mode == NaviModeManager.Mode.NAVIGATION) {
            row.setVisibility(GONE);
            return;
        }
        final View picker =
                findViewById(2131363097);
        picker.setOnClickListener(this);
    }

    /**
     * Only onPlaceClick is called, with no dismissal, so the host decides whether the menu closes.
     */
    private void onFirstRowClick(View v) {
        if (menuListener != null) {
            menuListener.onPlaceClick();
        }
    }

    private void onSecondRowClick(View v) {
        if (menuListener != null) {
            menuListener.onSpeedSettingClick();
            menuListener.onDismiss();
        }
    }

    /**
     * The session is marked as opening settings before dismissal, and this flag is set even when
     * no listener is attached. The analytics event is logged after the dismissal.
     */
    private void onSettingRowClick(View v) {
        navigationSession.setOpeningSettings(true);
        if (menuListener != null) {
            menuListener.onDismiss();
        }
        AnalyticsLogger.log(AnalyticsEvents.settingsEvent(true));
    }

    /**
     * The menu is dismissed first, and then the along-route search screen is shown from the
     * context's components.
     */
    private void onAlongRouteClick(@NonNull MapContext context, View v) {
        if (menuListener != null) {
            menuListener.onDismiss();
        }
        context.getComponents().getAlongRouteSearchScreen().show();
    }

    private void onViaListClick(@NonNull MapContext context, View v) {
        showViaList(context);
    }

    private void onTrafficRowClick(View v) {
        // With no listener the click does nothing; there is no fallback action.
        if (menuListener == null) {
            return;
        }
        menuListener.onTrafficClick();
    }

    /**
     * Builds a text summary of each via spot and the destination, with their individual
     * priorities, for the via list row.
     */
    private void showViaList(@NonNull MapContext context) {

        final NTCarSection section;
        // Any exception along this chain, such as a null step or a failed cast to NTCarSection, is
        // treated as having no route to list. The method then returns without building a message.
        try {
            section = (NTCarSection) context.getRouteManager()
                    .getRouteResult()
                    .getMainRoute()
                    .getSection();
        } catch (Exception ex) {
            return;
        }

        final StringBuilder message = new StringBuilder();
        // Example: with two via spots the message holds the blocks "=== via0 ===" and "=== via1
        // ===". Each block has the spot name and, when a priority is set, "individualPriority = "
        // followed by the priority and its value in parentheses.
        for (int i = 0; i < section.getViaSpotCount(); ++i) {
            final NTRouteSpot viaSpot = section.getViaSpotList().get(i);
            message.append("=== via").append(i).append(" ===\n");
            message.append(viaSpot.getSpotName()).append("\n");
            final NTCarRouteSearchPriority viaPriority =
                    section.getViaIndividualPriority_2(i);
            if (viaPriority != null) {
                message.append("individualPriority = ")
                        .append(viaPriority).append("(")
                        .append(viaPriority.getValue()).append(")\n");
            }
        }
        // The destination block is always appended after the via blocks, so the message ends with
        // the destination, even when there are no via spots.
        message.append("=== destination ===\n");
        message.append(section.getDestinationSpot().getSpotName()).append("\n");
        final NTCarRouteSearchPriority destinationPriority =
                section.getDestinationIndividualPriority_2();
        if (destinationPriority != null) {
            message.append("individualPriority = ")
                    .append(destinationPriority).append("(")
                    .append(destinationPriority.getValue()).append(")\n");
        }

        new AlertDialog.Builder(context)
                .i(message.toString())
                .p(2131951890, null)
                .w();
    }

    /**
     * The collaborators are read from the MapContext before any bind call, because the bind
     * methods and later handlers read prefs, naviSettings, navigationSession and the other fields.
     * Each call creates a new MapDisplayPreferences, and the switches read from it and write to
     * it.
     */
    public void setup(@NonNull MapContext context, @NonNull NaviModeManager.Mode mode) {
        prefs = new MapDisplayPreferences(context);
        routeEditor = context.getComponents().getAlongRouteSearcher();
        navigationSession = context.getNavigationSession();
        naviSettings = context.getNaviSettings();
        mapController = context.getComponents().getMapController();
        routeSession = context.getComponents().getAlongRouteSearcher();
        displaySettings = context.getDisplaySettings();
        actionDispatcher = context.getActionDispatcher();
        routeActions = RouteOverviewController.getInstance(context.getComponents());

        bindLayoutRows(mode);
        bindRow(mode);
        // There are two bindElnoRixButtons overloads, and each binds its own container. Each
        // returns early in RIDE_MODE, which leaves its buttons without click handlers.
        bindElnoRixButtons(context, mode);
        bindElnoRixButtons(mode);
        bindSettingRow(mode);
        bindToggleRows(mode);
        bindOptionRows(context, mode);
        bindDeveloperRows(context, mode);
        setupScrollElevation();
        // The close view's only action in onClick is to dismiss the menu.
        findViewById(2131363022).setOnClickListener(this);
    }

    @Override
    public void onVolumeChanged(SettingGuidanceVolumeSlider.VolumeState volumeState) {
        // Mute and unmute only flip the mute flag. A slide writes volume, amp and mute together,
        // so all three match the slider. Any other state type changes nothing, but the change is
        // still logged.
        if (volumeState instanceof SettingGuidanceVolumeSlider.VolumeState.Muted) {
            naviSettings.setGuidanceMuted(true);
        } else if (volumeState instanceof SettingGuidanceVolumeSlider.VolumeState.Unmuted) {
            naviSettings.setGuidanceMuted(false);
        } else if (volumeState instanceof SettingGuidanceVolumeSlider.VolumeState.Slide) {
            SettingGuidanceVolumeSlider.VolumeState.Slide state = (SettingGuidanceVolumeSlider.VolumeState.Slide) volumeState;
            naviSettings.setGuidanceVolume(state.getVolume());
            naviSettings.setGuidanceVolumeAmp(state.getVolumeAmp());
            naviSettings.setGuidanceMuted(state.isMuted());
        }
        AnalyticsLogger.log("NaviMenu_ChangeVolumeSlider");
    }

    /**
     * Raises the elevated view while the scroll view can still scroll down, and drops it to zero
     * at the bottom. The pixel size is read once and captured by the listener.
     */
    public void setupScrollElevation() {
        Resources resources = getResources();
        float elevation = resources.getDimensionPixelSize(2131165300);
        NestedScrollView scrollView = (NestedScrollView) findViewById(2131363088);
        ConstraintLayout elevatedView = (ConstraintLayout) findViewById(2131363021);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // canScrollVertically(1) checks for downward scrolling and turns false at the end
                // of the content. The elevation only updates on a scroll change, so it keeps the
                // layout's value until the first scroll.
                boolean shouldShowScrolled  = scrollView.canScrollVertically(1);
                if (!shouldShowScrolled) {
                    elevatedView.setElevation(0);
                } else {
                    elevatedView.setElevation(elevation);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(
            @NonNull CompoundButton button,
            boolean checked) {
        // Routes each switch by its view id to the setting it mirrors. Ids with no case are
        // ignored.
        switch (button.getId()) {
            case 2131363041:
                prefs.setRoutePlacesShown(checked);
                break;
            case 2131363099:
                prefs.setMyRouteShown(checked);
                break;
            case 2131363025:
                prefs.setTrafficShown(checked);
                break;
            case 2131363107:
                prefs.setSearchResultsShown(checked);
                break;
            case 2131363087:
                prefs.setShopShown(checked);
                break;
            case 2131363033:
                prefs.setSpeedLimitShown(checked);
                break;
            case 2131363035:
                prefs.setSpeedLimitSoundEnabled(checked);
                break;
            case 2131363024:
                // Data mode is saved to NaviPreferenceStore and also pushed to DisplaySettings, so
                // both the stored value and the live display change. Unchecked maps to NORMAL.
                final NaviDisplaySettings.DataMode mode =
                        checked
                                ? NaviDisplaySettings.DataMode.SAVE_DATA
                                : NaviDisplaySettings.DataMode.NORMAL;
                NaviPreferenceStore.getInstance(getContext()).setDataMode(mode);
                displaySettings.setDataMode(mode);
                break;
            case 2131363084:
                naviSettings.setAlongRouteSearchEnabled(checked);
                break;
            case 2131363105:
                // Velocity display logs a different event for on and off before the preference is
                // saved.
                String logTxt = checked ?
                        "navimenu_click_velocity_disp_on" :"navimenu_click_velocity_disp_off";
                AnalyticsLogger.log(logTxt);
                prefs.setVelocityShown(checked);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Routes clicks by view id. Most cases leave route overview or dismiss the menu, and the
        // shortcut cases do both.
        switch (v.getId()) {
            case 2131363096:
                // Leaves overview first so the move to the current location is not made inside the
                // overview.
                routeActions.exitOverview();
                mapController.moveToCurrentLocation(false);
                if(menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363097:
                if (menuListener != null) {
                    menuListener.onGuidanceButtonClick();
                    menuListener.onDismiss();
                }
                break;
            case 2131363026:
                AnalyticsLogger.log("navimenu_click_delete_via");
                actionDispatcher.dispatch(DialogAction.REMOVE_VIA);
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            // Parking and road station are single spots sent to searchSpot, while gas station and
            // convenience store are groups sent to searchCategory. These cases do not dismiss here
            // because the pick methods do it.
            case 2131362220:
                routeActions.exitOverview();
                AnalyticsLogger.log("navimenu_click_rlss_parking");
                onSpotPicked(ElnoRixTop.BIKE_PARKING);
                break;
            case 2131362213:
                routeActions.exitOverview();
                AnalyticsLogger.log("navimenu_click_rlss_gs");
                onCategoryPicked(ElnoRixGroup.GAS_STATION);
                break;
            case 2131362223:
                routeActions.exitOverview();
                AnalyticsLogger.log("navimenu_click_rlss_rs");
                onSpotPicked(ElnoRixTop.ROAD_STATION);
                break;
            case 2131362205:
                routeActions.exitOverview();
                AnalyticsLogger.log("navimenu_click_rlss_cvs");
                onCategoryPicked(ElnoRixGroup.CONVENIENCE_STORE);
                break;
            case 2131363065:
                AnalyticsLogger.log("navimenu_click_navi_stop");
                // Stopping goes through a confirmation action rather than calling the session
                // directly.
                actionDispatcher.dispatch(DialogAction.STOP_NAVIGATION_CONFIRM);
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363061:
            case 2131363055:
                // Pause and resume share one case, and the action is picked from the session state
                // at click time. This is the same condition bindElnoRixButtons used to choose
                // which button is visible, so the visible button does what its label says. If the
                // state changes while the menu is open, the choice follows the new state.
                if (navigationSession.isNavigating() && !navigationSession.isPaused()) {
                    AnalyticsLogger.log("navimenu_click_navi_pause");
                    navigationSession.pause();
                } else {
                    AnalyticsLogger.log("navimenu_click_navi_resume");
                    navigationSession.resume();
                }
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363058:
                // Re-search runs only when the session is not paused, but the menu is dismissed
                // either way.
                if (!navigationSession.isPaused()) {
                    AnalyticsLogger.log("navimenu_click_navi_reroute");
                    navigationSession.reroute();
                }
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363077:
                AnalyticsLogger.log("navimenu_click_route_allover");
                // Shows the route overview and closes the menu; the center case is the one that
                // leaves it.
                routeActions.showOverview();
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363106:
                routeActions.exitOverview();
                // The search itself is opened through the MapController after overview is left.
                AnalyticsLogger.log("navimenu_click_fenmetia");
                mapController.showFenmetiaSearch();
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
            case 2131363101:
                if (menuListener != null) {
                    menuListener.onGuidanceLayoutClick();
                    menuListener.onDismiss();
                }
                break;
            case 2131363019:
                if (menuListener != null) {
                    menuListener.onTrafficLayoutClick();
                    menuListener.onDismiss();
                }
                break;
            case 2131363022:
                if (menuListener != null) {
                    menuListener.onDismiss();
                }
                break;
        }
    }

    /**
     * Handlers read the field at click time, so this can be called before or after setup. Passing
     * null silences the host callbacks without stopping the menu's own actions.
     */
    public void setNaviMenuListener(NaviMenuListener listener) {
        this.menuListener = listener;
    }
}
