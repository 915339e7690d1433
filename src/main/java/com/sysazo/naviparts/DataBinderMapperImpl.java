/*
 * Maps this module's layout resource ids and root-view tags to data binding classes for the
 * androidx data binding runtime. A static SparseIntArray turns each layout id into an internal id
 * from 1 to 85. getDataBinder switches on that id, then on the root view's tag, where "layout/"
 * and "layout-land/" tags of one layout may yield different classes. Some bindings come from their
 * own constructor; others are assembled here from views collected by ViewDataBinding.mapBindings,
 * then tag-cleared, linked and invalidated. getLayoutId maps a tag back to a resource id through
 * the nested InnerLayoutIdLookup map, and collectDependencies supplies other packages' mappers.
 */
package com.sysazo.naviparts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView;
import com.sysazo.naviparts.view.map.widget.MapShortcutIconsView;
import com.sysazo.naviparts.view.map.widget.VicsTimeView;
import com.sysazo.naviparts.view.map.widget.rainfall.RainfallView;
import com.sysazo.naviparts.view.navi.widget.BlueSignboardView;
import com.sysazo.naviparts.view.navi.widget.CurrentTimeView;
import com.sysazo.map.mapparts.widget.navi.DistrictNameView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDirectionImageView;
import com.sysazo.naviparts.view.navi.widget.GuidePointDistanceView;
import com.sysazo.naviparts.view.navi.widget.GuidePointListView;
import com.sysazo.naviparts.view.navi.widget.IntersectionNameView;
import com.sysazo.naviparts.view.navi.widget.OffIcView;
import com.sysazo.naviparts.view.navi.widget.RemainingDistanceView;
import com.sysazo.map.mapparts.widget.navi.StreetNameView;
import com.sysazo.naviparts.view.navi.widget.ThreeDimensionIntersectionView;
import com.sysazo.naviparts.view.navi.widget.VelocityView;

import com.sysazo.local.bike.R;
import app.navi.binding.ArrivalTimeBinding;
import app.navi.binding.TelriRoBinding;
import app.navi.binding.BlueSignboardBinding2;
import app.navi.binding.ChangeRoadTypeBinding2;
import app.navi.binding.ChipBinding;
import app.navi.binding.ChipDataBinding;
import app.navi.binding.ClickableImageBinding;
import app.navi.binding.CompassBinding;
import app.navi.binding.CompassBinding3;
import app.navi.binding.CompassPanelBinding;
import app.navi.binding.CopyrightBinding2;
import app.navi.binding.CopyrightBindingImpl;
import app.navi.binding.CurrentTimeBindingImpl;
import app.navi.binding.DashTextBinding;
import app.navi.binding.DateTimeItemBinding;
import bindings.DemoNormalNaviBinding;
import bindings.DemoNormalNaviLandBinding;
import app.navi.binding.DetourRouteSuggestBinding;
import app.navi.binding.DetourRouteSuggestBinding2;
import app.navi.binding.DistrictNameBinding;
import app.navi.binding.EmergencyCallButtonBinding;
import app.navi.binding.FabBinding;
import app.navi.binding.FabDataBinding;
import app.navi.binding.FenmeTiaBoxBinding;
import app.navi.binding.FenmeTiaBoxBinding3;
import app.navi.binding.GageInfoBinding;
import app.navi.binding.GasPriceFilterBinding;
import app.navi.binding.GasPriceInfoBinding;
import app.navi.binding.GasPriceMapBinding;
import app.navi.binding.GasPriceMapBinding2;
import app.navi.binding.GasPriceUsageBinding;
import app.navi.binding.GasStandPriceBinding;
import app.navi.binding.GuideInfoBinding;
import app.navi.binding.GuideInfoBinding2;
import app.navi.binding.GuidePointBinding;
import app.navi.binding.GuidePointDirectionBindingImpl;
import app.navi.binding.GuidePointDistanceBinding;
import app.navi.binding.GuidePointDistanceBinding3;
import app.navi.binding.GuidePointDistanceBinding4;
import app.navi.binding.GuidePointListBinding2;
import app.navi.binding.GuidePointListBinding3;
import app.navi.binding.GuidePointTrafficInfoBinding;
import app.navi.binding.IconTextBindingImpl;
import app.navi.binding.Intersection3dBinding;
import app.navi.binding.IntersectionContainerBindingImpl;
import app.navi.binding.IntersectionNameBinding2;
import app.navi.binding.LaneInfoBinding;
import app.navi.binding.LaneInfoBinding2;
import app.navi.binding.MapMenuButtonBinding;
import app.navi.binding.MapMenuButtonBinding2;
import app.navi.binding.MapScreenBinding;
import app.navi.binding.MapWidgetLayoutBinding;
import app.navi.binding.MapWidgetsBinding;
import app.navi.binding.MenuButtonBinding;
import app.navi.binding.NaviGuideBinding2;
import app.navi.binding.NaviSimulationBinding;
import app.navi.binding.NaviSpotDetailBinding;
import app.navi.binding.NavigationGuideBinding;
import app.navi.binding.VicsTimeBinding;
import app.navi.binding.FlagBindingBase;
import app.navi.binding.NaviBindingBase;
import app.navi.binding.NavigationInfoBinding;
import app.navi.binding.NavigationWidgetsBinding;
import app.navi.binding.OffIcBinding;
import app.navi.binding.OffIcItemBinding;
import app.navi.binding.PlaceholderBinding;
import app.navi.binding.PriceUnitBinding;
import app.navi.binding.QuickRouteSearchBinding;
import app.navi.binding.RainOverlayBinding2;
import app.navi.binding.RainfallBinding2;
import app.navi.binding.RainfallSeekBarBinding;
import app.navi.binding.RainfallSeekBarBinding2;
import app.navi.binding.RecyclerViewBinding;
import app.navi.binding.RouteGuidePointBinding;
import app.navi.binding.RouteItemBinding;
import app.navi.binding.RouteListBinding;
import app.navi.binding.RouteSimulationBinding;
import app.navi.binding.RouteSuggestBindingImpl;
import bindings.SapaFacilityBinding;
import app.navi.binding.SelectableItemBinding;
import app.navi.binding.SignboardIntersectionBinding;
import app.navi.binding.SignboardWidgetsBinding;
import app.navi.binding.SimpleTextBinding;
import app.navi.binding.SnowDepthViewBinding;
import app.navi.binding.SpeedLimitBinding;
import app.navi.binding.SpeedViewBinding;
import app.navi.binding.SuggestNewRouteBinding;
import app.navi.binding.TextBinding;
import app.navi.binding.TextPairBinding;
import app.navi.binding.ThreeDimensionIntersectionBinding2;
import app.navi.binding.TickMarkBinding;
import app.navi.binding.ToggleViewBinding;
import app.navi.binding.ToggleViewBinding2;
import app.navi.binding.TrafficLaneBinding;
import app.navi.binding.DorveRenButtonDataBinding;
import app.navi.binding.TurnByTurnBinding;
import app.navi.binding.TyphoonBinding;
import app.navi.binding.VelocityUnitBinding;
import app.navi.binding.ViaListBinding;
import app.navi.binding.VicsTimeBinding2;
import app.navi.binding.VicsTimeBinding4;
import app.navi.binding.VicsTimeDetailBinding;
import app.navi.binding.WeatherBinding;
import app.navi.binding.WidgetGuidePointBinding;
import app.navi.binding.WidgetMapBinding;
import app.navi.binding.ZoomControllerBinding2;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields. Both lookup tables are static and filled once by static initializers,
 * and no method here changes them after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are numbered from 1 in alphabetical order of layout name, so 0, the value
   * SparseIntArray.get returns for a missing key, never names a layout. The id also selects the
   * outer switch group in getDataBinder through (id - 1) / 50.
   */
  private static final int LAYOUT_FRAGMENTDEMONORMALNAVI = 1;

  private static final int LAYOUT_FRAGMENTNAVIPARTS = 2;

  private static final int LAYOUT_FRAGMENTNAVIPARTSDEMOHIGHWAY = 3;

  private static final int LAYOUT_FRAGMENTNAVIPARTSGASPRICE = 4;

  private static final int LAYOUT_FRAGMENTNAVIPARTSMAP = 5;

  private static final int LAYOUT_FRAGMENTNAVIPARTSNONE = 6;

  private static final int LAYOUT_FRAGMENTNAVIPARTSRAINFALL = 7;

  private static final int LAYOUT_FRAGMENTNAVIPARTSSNOWDEPTH = 8;

  private static final int LAYOUT_FRAGMENTNAVIPARTSTRACKING = 9;

  private static final int LAYOUT_FRAGMENTNAVIPARTSTYPHOON = 10;

  private static final int LAYOUT_GUIDEELEVATION = 11;

  private static final int LAYOUT_ITEMCARDGASSTAND = 12;

  private static final int LAYOUT_ITEMMAPSHORTCUTICONSDEFAULT = 13;

  private static final int LAYOUT_ITEMMAPSHORTCUTICONSGROUPDRIVE = 14;

  private static final int LAYOUT_ITEMVERTICALICONBUTTONWITHTEXT = 15;

  private static final int LAYOUT_LAYOUTAFTERTOLLGATE = 16;

  private static final int LAYOUT_LAYOUTCOMPASSMODE = 17;

  private static final int LAYOUT_LAYOUTEXPANDEDNEXTINTERSECTIONINFO = 18;

  private static final int LAYOUT_LAYOUTHIGHWAYINTERSECTIONINFO = 19;

  private static final int LAYOUT_LAYOUTMOSTRECENTINTERSECTION = 20;

  private static final int LAYOUT_LAYOUTNEXTDESTINATIONINFO = 21;

  private static final int LAYOUT_LAYOUTTURNBYTURN = 22;

  private static final int LAYOUT_LAYOUTTWOAHEADINTERSECTIONINFO = 23;

  private static final int LAYOUT_NAVIPARTSGASPRICEFILTERVIEW = 24;

  private static final int LAYOUT_NEWWIDGETREMAININGDISTANCEVIEW = 25;

  private static final int LAYOUT_QUICKROUTESEARCHBTN = 26;

  private static final int LAYOUT_ROWGOALVIALIST = 27;

  private static final int LAYOUT_ROWGUIDELISTHIGHWAYITEM = 28;

  private static final int LAYOUT_ROWGUIDELISTORDINARYITEM = 29;

  private static final int LAYOUT_ROWVIALIST = 30;

  private static final int LAYOUT_WIDGET3DINTERSECTIONVIEW = 31;

  private static final int LAYOUT_WIDGETADDRESSWEATHER = 32;

  private static final int LAYOUT_WIDGETARRIVALTIMEVIEW = 33;

  private static final int LAYOUT_WIDGETBLUESIGNBOARDVIEW = 34;

  private static final int LAYOUT_WIDGETCHANGEROADTYPEVIEW = 35;

  private static final int LAYOUT_WIDGETCOMPASSBUTTON = 36;

  private static final int LAYOUT_WIDGETCOPYRIGHTVIEW = 37;

  private static final int LAYOUT_WIDGETCURRENTPOSITIONFAB = 38;

  private static final int LAYOUT_WIDGETCURRENTTIMEVIEW = 39;

  private static final int LAYOUT_WIDGETDETOURROUTE = 40;

  private static final int LAYOUT_WIDGETDETOURROUTEDISTANCE = 41;

  private static final int LAYOUT_WIDGETDISTRICTNAMEVIEW = 42;

  private static final int LAYOUT_WIDGETDURINGNAVIENDNAVIGATIONBUTTON = 43;

  private static final int LAYOUT_WIDGETDURINGNAVIMAPMENUBUTTONVIEW = 44;

  private static final int LAYOUT_WIDGETDURINGNAVIMAPSWITCHBUTTON = 45;

  private static final int LAYOUT_WIDGETFOLLOWNAVICURRENTSTREETNAME = 46;

  private static final int LAYOUT_WIDGETGAGEINFO = 47;

  private static final int LAYOUT_WIDGETGASPRICELEGENDVIEW = 48;

  private static final int LAYOUT_WIDGETGASPRICETEXTVIEW = 49;

  /**
   * Id 50 is the last of group 0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_WIDGETGASPRICEVIEW = 50;

  /**
   * Id 51 opens group 1, since (51 - 1) / 50 = 1. An id that moves across this boundary must have
   * its case moved to the other inner switch of getDataBinder, or that method falls through to
   * null for it.
   */
  private static final int LAYOUT_WIDGETGUIDEPOINTDIRECTIONIMAGEVIEW = 51;

  private static final int LAYOUT_WIDGETGUIDEPOINTDISTANCEINDENTIONVIEW = 52;

  private static final int LAYOUT_WIDGETGUIDEPOINTDISTANCEVIEW = 53;

  private static final int LAYOUT_WIDGETGUIDEPOINTLIST = 54;

  private static final int LAYOUT_WIDGETGUIDEPOINTTRAFFICINFO = 55;

  private static final int LAYOUT_WIDGETINTERSECTIONNAME = 56;

  private static final int LAYOUT_WIDGETLANEINFO = 57;

  private static final int LAYOUT_WIDGETMAPEMERGENCYCALLBUTTON = 58;

  private static final int LAYOUT_WIDGETMAPHEADER = 59;

  private static final int LAYOUT_WIDGETMAPMENUBUTTONVIEW = 60;

  private static final int LAYOUT_WIDGETMAPSCALEVIEW = 61;

  private static final int LAYOUT_WIDGETMAPSHORTCUTICONSVIEW = 62;

  private static final int LAYOUT_WIDGETMAPTRAVELLOGBUTTON = 63;

  private static final int LAYOUT_WIDGETMINIVELOCITY = 64;

  private static final int LAYOUT_WIDGETNAVIVICSTIMEVIEW = 65;

  private static final int LAYOUT_WIDGETNAVIGATIONINFOVIEW = 66;

  private static final int LAYOUT_WIDGETOFFICVIEW = 67;

  private static final int LAYOUT_WIDGETRAINFALLSEEKBARBOX = 68;

  private static final int LAYOUT_WIDGETRAINFALLSEEKBARSCALE = 69;

  private static final int LAYOUT_WIDGETRAINFALLVIEW = 70;

  private static final int LAYOUT_WIDGETRAINFALLVIEWCONTENTS = 71;

  private static final int LAYOUT_WIDGETREALTIMEREROUTE = 72;

  private static final int LAYOUT_WIDGETREALTIMEREROUTEDISTANCE = 73;

  private static final int LAYOUT_WIDGETREMAININGDISTANCEVIEW = 74;

  private static final int LAYOUT_WIDGETROUTESIMULATIONDEMOSTARTMESSAGE = 75;

  private static final int LAYOUT_WIDGETROUTESIMULATIONPARTS = 76;

  private static final int LAYOUT_WIDGETSAPAFACILITY = 77;

  private static final int LAYOUT_WIDGETSCOLLMENUVIEW = 78;

  private static final int LAYOUT_WIDGETSNOWDEPTHVIEW = 79;

  private static final int LAYOUT_WIDGETSPEEDLIMITVIEW = 80;

  private static final int LAYOUT_WIDGETTURNLANEINFO = 81;

  private static final int LAYOUT_WIDGETTYPHOONVIEW = 82;

  private static final int LAYOUT_WIDGETVELOCITY = 83;

  private static final int LAYOUT_WIDGETVIALIST = 84;

  /**
   * 85 is the highest id and equals both the entry count of INTERNAL_LAYOUT_ID_LOOKUP and the
   * capacity it is created with. The next layout would take 86 and fall in group (86 - 1) / 50 =
   * 1.
   */
  private static final int LAYOUT_WIDGETVICSTIMEVIEW = 85;

  /**
   * Maps a resource id to an internal id. SparseIntArray stores int keys without boxing, and its
   * get answers 0 for an absent key, which getDataBinder treats as a layout this mapper does not
   * handle. The field is public, and the array itself stays writable after the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Holds one entry per layout, however many tag variants it has, because both folders of a
    // layout share one R.layout id. A layout left out here is never bound, even if a case exists
    // below, because getDataBinder returns null at the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo_normal_navi, LAYOUT_FRAGMENTDEMONORMALNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts, LAYOUT_FRAGMENTNAVIPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_demo_highway, LAYOUT_FRAGMENTNAVIPARTSDEMOHIGHWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_gas_price, LAYOUT_FRAGMENTNAVIPARTSGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_map, LAYOUT_FRAGMENTNAVIPARTSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_none, LAYOUT_FRAGMENTNAVIPARTSNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_rainfall, LAYOUT_FRAGMENTNAVIPARTSRAINFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_snow_depth, LAYOUT_FRAGMENTNAVIPARTSSNOWDEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_tracking, LAYOUT_FRAGMENTNAVIPARTSTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_naviparts_typhoon, LAYOUT_FRAGMENTNAVIPARTSTYPHOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_elevation, LAYOUT_GUIDEELEVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_gas_stand, LAYOUT_ITEMCARDGASSTAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_shortcut_icons_default, LAYOUT_ITEMMAPSHORTCUTICONSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_shortcut_icons_group_drive, LAYOUT_ITEMMAPSHORTCUTICONSGROUPDRIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_icon_button_with_text, LAYOUT_ITEMVERTICALICONBUTTONWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_after_tollgate, LAYOUT_LAYOUTAFTERTOLLGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_compass_mode, LAYOUT_LAYOUTCOMPASSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expanded_next_intersection_info, LAYOUT_LAYOUTEXPANDEDNEXTINTERSECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_highway_intersection_info, LAYOUT_LAYOUTHIGHWAYINTERSECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_most_recent_intersection, LAYOUT_LAYOUTMOSTRECENTINTERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_destination_info, LAYOUT_LAYOUTNEXTDESTINATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_turn_by_turn, LAYOUT_LAYOUTTURNBYTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_two_ahead_intersection_info, LAYOUT_LAYOUTTWOAHEADINTERSECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.naviparts_gas_price_filter_view, LAYOUT_NAVIPARTSGASPRICEFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_widget_remaining_distance_view, LAYOUT_NEWWIDGETREMAININGDISTANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_route_search_btn, LAYOUT_QUICKROUTESEARCHBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_goal_via_list, LAYOUT_ROWGOALVIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_guide_list_highway_item, LAYOUT_ROWGUIDELISTHIGHWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_guide_list_ordinary_item, LAYOUT_ROWGUIDELISTORDINARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_via_list, LAYOUT_ROWVIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_3d_intersection_view, LAYOUT_WIDGET3DINTERSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_address_weather, LAYOUT_WIDGETADDRESSWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_arrival_time_view, LAYOUT_WIDGETARRIVALTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_blue_signboard_view, LAYOUT_WIDGETBLUESIGNBOARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_change_road_type_view, LAYOUT_WIDGETCHANGEROADTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_compass_button, LAYOUT_WIDGETCOMPASSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_copyright_view, LAYOUT_WIDGETCOPYRIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_current_position_fab, LAYOUT_WIDGETCURRENTPOSITIONFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_current_time_view, LAYOUT_WIDGETCURRENTTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_detour_route, LAYOUT_WIDGETDETOURROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_detour_route_distance, LAYOUT_WIDGETDETOURROUTEDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_district_name_view, LAYOUT_WIDGETDISTRICTNAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_during_navi_end_navigation_button, LAYOUT_WIDGETDURINGNAVIENDNAVIGATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_during_navi_map_menu_button_view, LAYOUT_WIDGETDURINGNAVIMAPMENUBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_during_navi_map_switch_button, LAYOUT_WIDGETDURINGNAVIMAPSWITCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_follow_navi_current_street_name, LAYOUT_WIDGETFOLLOWNAVICURRENTSTREETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_gage_info, LAYOUT_WIDGETGAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_gas_price_legend_view, LAYOUT_WIDGETGASPRICELEGENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_gas_price_text_view, LAYOUT_WIDGETGASPRICETEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_gas_price_view, LAYOUT_WIDGETGASPRICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_guide_point_direction_image_view, LAYOUT_WIDGETGUIDEPOINTDIRECTIONIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_guide_point_distance_indention_view, LAYOUT_WIDGETGUIDEPOINTDISTANCEINDENTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_guide_point_distance_view, LAYOUT_WIDGETGUIDEPOINTDISTANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_guide_point_list, LAYOUT_WIDGETGUIDEPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_guide_point_traffic_info, LAYOUT_WIDGETGUIDEPOINTTRAFFICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_intersection_name, LAYOUT_WIDGETINTERSECTIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_lane_info, LAYOUT_WIDGETLANEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_emergency_call_button, LAYOUT_WIDGETMAPEMERGENCYCALLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_header, LAYOUT_WIDGETMAPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_menu_button_view, LAYOUT_WIDGETMAPMENUBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_scale_view, LAYOUT_WIDGETMAPSCALEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_shortcut_icons_view, LAYOUT_WIDGETMAPSHORTCUTICONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_map_travel_log_button, LAYOUT_WIDGETMAPTRAVELLOGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_mini_velocity, LAYOUT_WIDGETMINIVELOCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_navi_vics_time_view, LAYOUT_WIDGETNAVIVICSTIMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_navigation_info_view, LAYOUT_WIDGETNAVIGATIONINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_off_ic_view, LAYOUT_WIDGETOFFICVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_rainfall_seek_bar_box, LAYOUT_WIDGETRAINFALLSEEKBARBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_rainfall_seek_bar_scale, LAYOUT_WIDGETRAINFALLSEEKBARSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_rainfall_view, LAYOUT_WIDGETRAINFALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_rainfall_view_contents, LAYOUT_WIDGETRAINFALLVIEWCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_realtime_reroute, LAYOUT_WIDGETREALTIMEREROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_realtime_reroute_distance, LAYOUT_WIDGETREALTIMEREROUTEDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_remaining_distance_view, LAYOUT_WIDGETREMAININGDISTANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_route_simulation_demo_start_message, LAYOUT_WIDGETROUTESIMULATIONDEMOSTARTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_route_simulation_parts, LAYOUT_WIDGETROUTESIMULATIONPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_sapa_facility, LAYOUT_WIDGETSAPAFACILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_scoll_menu_view, LAYOUT_WIDGETSCOLLMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_snow_depth_view, LAYOUT_WIDGETSNOWDEPTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_speed_limit_view, LAYOUT_WIDGETSPEEDLIMITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_turn_lane_info, LAYOUT_WIDGETTURNLANEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_typhoon_view, LAYOUT_WIDGETTYPHOONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_velocity, LAYOUT_WIDGETVELOCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_via_list, LAYOUT_WIDGETVIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_vics_time_view, LAYOUT_WIDGETVICSTIMEVIEW);
  }

  /**
   * Builds a new list on every call, with nine slots reserved for the nine lines that follow. The
   * order of additions is the order of the returned list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This dependency is passed to addMapperNamed as a class name string rather than created with
    // new like its neighbors, so this file holds no compile-time reference to that class.
    addMapperNamed(result, "com.sysazo.common.DataBinderMapperImpl");
    result.add(new com.sysazo.customwidget.tileimagemap.DataBinderMapperImpl());
    result.add(new com.sysazo.data.DataBinderMapperImpl());
    result.add(new com.sysazo.detourroutemap.DataBinderMapperImpl());
    result.add(new com.sysazo.intersectionmap.DataBinderMapperImpl());
    result.add(new com.sysazo.realtimereroutemap.DataBinderMapperImpl());
    result.add(new com.sysazo.uicommon.DataBinderMapperImpl());
    result.add(new com.zalritia.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for one root view inflated from layout. A layout missing from the table
   * gives null. A known layout with a null tag throws RuntimeException, and one whose tag matches
   * no listed variant throws IllegalArgumentException. Otherwise a new binding is returned on each
   * call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layout) {
    // For example, R.layout.widget_velocity gives 83, while any resource id absent from the table
    // gives the default 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layout);
    // Every stored id is at least 1, so this test catches only the absent case. It runs before the
    // tag is read, so even an untagged view of a foreign layout gives null rather than an
    // exception.
    if (internalId <= 0) {
      // Return early if the layout is not found.
      return null;
    }
    // The tag is the folder and layout name plus an index suffix, for instance
    // "layout-land/guide_elevation_0", and tells which variant of the layout file was inflated.
    Object tag = view.getTag();
    // For a layout in the table, a missing tag means no variant can be chosen, so this throws
    // instead of returning null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }

    // Ids 1 to 50 give group 0 and ids 51 to 85 give group 1. For example, id 27 gives (27 - 1) /
    // 50 = 0 and id 77 gives (77 - 1) / 50 = 1.
    switch (((internalId - 1) / 50)) {
      // Group 0 holds a case for each id from 1 to 50, and each case ends in a return or a throw.
      case 0:
        switch(internalId) {
          // Each case compares the tag with the variant names of one layout. The literal is the
          // receiver of equals, so a tag that is not a String matches nothing and reaches the
          // throw rather than failing with a cast error.
          case  LAYOUT_FRAGMENTDEMONORMALNAVI: {
            // Portrait and land tags of fragment_demo_normal_navi yield two different classes,
            // DemoNormalNaviBinding and DemoNormalNaviLandBinding. A caller casting the result
            // must expect the one that matches the inflated variant.
            if ("layout/fragment_demo_normal_navi_0".equals(tag)) {
              return new DemoNormalNaviBinding(bindingComponent, view);
            }
            if ("layout-land/fragment_demo_normal_navi_0".equals(tag)) {
              return new DemoNormalNaviLandBinding(bindingComponent, view);
            }
            // Reached for a known layout with an unlisted tag, such as a folder variant not tested
            // above. The message carries the received tag.
            throw new IllegalArgumentException("The tag for fragment_demo_normal_navi is invalid. Received: " + tag);
          }
          // Only the portrait tag is listed for fragment_naviparts, so a
          // "layout-land/fragment_naviparts_0" tag would reach the throw. The layout binds to
          // RainOverlayBinding2.
          case  LAYOUT_FRAGMENTNAVIPARTS: {
            if ("layout/fragment_naviparts_0".equals(tag)) {
              return new RainOverlayBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts is invalid. Received: " + tag);
          }
          // The land tag is tested first. Both checks are exact equals tests on different strings,
          // so their order does not change the result.
          case  LAYOUT_FRAGMENTNAVIPARTSDEMOHIGHWAY: {
            if ("layout-land/fragment_naviparts_demo_highway_0".equals(tag)) {
              return new NaviGuideBinding2(bindingComponent, view);
            }
            // The portrait form binds the same guide screen (the same included widgets); the land
            // binding, the fullest, stands for both.
            if ("layout/fragment_naviparts_demo_highway_0".equals(tag)) {
              return new NaviGuideBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_demo_highway is invalid. Received: " + tag);
          }
          // For the gas price screen, land gives GasPriceMapBinding2 and portrait gives
          // GasPriceMapBinding, two classes for one layout id.
          case  LAYOUT_FRAGMENTNAVIPARTSGASPRICE: {
            if ("layout-land/fragment_naviparts_gas_price_0".equals(tag)) {
              return new GasPriceMapBinding2(bindingComponent, view);
            }
            if ("layout/fragment_naviparts_gas_price_0".equals(tag)) {
              return new GasPriceMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_gas_price is invalid. Received: " + tag);
          }
          // Unlike the plain cases, this binding is assembled in place: collect the views,
          // construct, set the dirty flags, clear tags, attach to the root, then invalidate. The
          // same sequence, with more views or includes, recurs in each assembled case below.
          case  LAYOUT_FRAGMENTNAVIPARTSMAP: {
            if ("layout/fragment_naviparts_map_0".equals(tag)) {
              // mapBindings walks the inflated tree and returns the bound views in an array
              // indexed by binding number. A count of 1 with no include table and no id table
              // collects only index 0, the root whose tag was checked.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
              // PlaceholderBinding's constructor takes the view first and the component last, the
              // reverse of the others here. The 0 between them is passed as given.
              PlaceholderBinding binding = new PlaceholderBinding(view, 0, bindingComponent);
              // Setting all 64 bits marks every bound expression of this binding as changed, so
              // the first execution writes each value.
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) mapped[0]).setTag(null);
              // The root's layout marker was cleared just before, which leaves its plain tag free.
              // This call then stores the binding on the root under the data binding library's own
              // tag id, so the binding can be found again from that view.
              binding.setRootTag(view);
              // Requests a binding pass so that the fully dirty state set above is applied.
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_map is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNAVIPARTSNONE: {
            if ("layout/fragment_naviparts_none_0".equals(tag)) {
              return new CopyrightBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_none is invalid. Received: " + tag);
          }
          // The rainfall screen has a portrait tag only and yields MapWidgetsBinding.
          case  LAYOUT_FRAGMENTNAVIPARTSRAINFALL: {
            if ("layout/fragment_naviparts_rainfall_0".equals(tag)) {
              return new MapWidgetsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_rainfall is invalid. Received: " + tag);
          }
          // The snow depth screen has a portrait tag only and yields MapScreenBinding.
          case  LAYOUT_FRAGMENTNAVIPARTSSNOWDEPTH: {
            if ("layout/fragment_naviparts_snow_depth_0".equals(tag)) {
              return new MapScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_snow_depth is invalid. Received: " + tag);
          }
          // Portrait gives TelriRoBinding and land gives MapWidgetLayoutBinding, two unrelated
          // class names for one layout.
          case  LAYOUT_FRAGMENTNAVIPARTSTRACKING: {
            if ("layout/fragment_naviparts_tracking_0".equals(tag)) {
              return new TelriRoBinding(bindingComponent, view);
            }
            if ("layout-land/fragment_naviparts_tracking_0".equals(tag)) {
              return new MapWidgetLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_tracking is invalid. Received: " + tag);
          }
          // The typhoon screen has a portrait tag only and yields WidgetMapBinding.
          case  LAYOUT_FRAGMENTNAVIPARTSTYPHOON: {
            if ("layout/fragment_naviparts_typhoon_0".equals(tag)) {
              return new WidgetMapBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_naviparts_typhoon is invalid. Received: " + tag);
          }
          // Portrait gives ToggleViewBinding2 and land gives ToggleViewBinding. The numeric suffix
          // does not follow orientation, since in the gas price case the 2 sits on the land side.
          case  LAYOUT_GUIDEELEVATION: {
            if ("layout/guide_elevation_0".equals(tag)) {
              return new ToggleViewBinding2(bindingComponent, view);
            }
            if ("layout-land/guide_elevation_0".equals(tag)) {
              return new ToggleViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for guide_elevation is invalid. Received: " + tag);
          }
          // Two unrelated classes again: QuickRouteSearchBinding for portrait and
          // GasStandPriceBinding for land.
          case  LAYOUT_ITEMCARDGASSTAND: {
            if ("layout/item_card_gas_stand_0".equals(tag)) {
              return new QuickRouteSearchBinding(bindingComponent, view);
            }
            if ("layout-land/item_card_gas_stand_0".equals(tag)) {
              return new GasStandPriceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_card_gas_stand is invalid. Received: " + tag);
          }
          // Land gives ChipBinding and portrait gives IconTextBindingImpl.
          case  LAYOUT_ITEMMAPSHORTCUTICONSDEFAULT: {
            if ("layout-land/item_map_shortcut_icons_default_0".equals(tag)) {
              return new ChipBinding(bindingComponent, view);
            }
            if ("layout/item_map_shortcut_icons_default_0".equals(tag)) {
              return new IconTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_map_shortcut_icons_default is invalid. Received: " + tag);
          }
          // This layout has one variant only. The group drive item binds to ChipDataBinding,
          // distinct from the ChipBinding of the default item above.
          case  LAYOUT_ITEMMAPSHORTCUTICONSGROUPDRIVE: {
            if ("layout/item_map_shortcut_icons_group_drive_0".equals(tag)) {
              return new ChipDataBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_map_shortcut_icons_group_drive is invalid. Received: " + tag);
          }
          // Yields SelectableItemBinding, from the portrait tag only.
          case  LAYOUT_ITEMVERTICALICONBUTTONWITHTEXT: {
            if ("layout/item_vertical_icon_button_with_text_0".equals(tag)) {
              return new SelectableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_vertical_icon_button_with_text is invalid. Received: " + tag);
          }
          // Assembled here, with one included layout nested inside the root.
          case  LAYOUT_LAYOUTAFTERTOLLGATE: {
            if ("layout/layout_after_tollgate_0".equals(tag)) {
              // Count 2 with Intersection3dBinding's include table. Index 0 is the root and index
              // 1 is an included layout, which mapBindings returns as a child binding rather than
              // a view.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, Intersection3dBinding.sIncludes, null);
              ConstraintLayout rootLayout = (ConstraintLayout) mapped[0];
              // Written with its full package because this file imports only
              // ThreeDimensionIntersectionBinding2 by name.
              app.navi.binding.ThreeDimensionIntersectionBinding detailInclude = (app.navi.binding.ThreeDimensionIntersectionBinding) mapped[1];
              Intersection3dBinding binding = new Intersection3dBinding(bindingComponent, view, rootLayout, detailInclude);
              binding.mDirtyFlags = -1L;
              // Clears the root's marker through the binding's root field.
              binding.root.setTag(null);
              // Linking the child to this binding routes the child's rebind requests through the
              // outer binding. The null check skips linking when the field holds no binding.
              ViewDataBinding included = binding.header;
              if (included != null) {
                included.mContainingBinding = binding;
              }
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_after_tollgate is invalid. Received: " + tag);
          }
          // Portrait gives CompassPanelBinding and land gives CompassBinding3. The compass button
          // layout further down yields yet another class, CompassBinding.
          case  LAYOUT_LAYOUTCOMPASSMODE: {
            if ("layout/layout_compass_mode_0".equals(tag)) {
              return new CompassPanelBinding(bindingComponent, view);
            }
            if ("layout-land/layout_compass_mode_0".equals(tag)) {
              return new CompassBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_compass_mode is invalid. Received: " + tag);
          }
          // Yields SignboardWidgetsBinding, from the portrait tag only.
          case  LAYOUT_LAYOUTEXPANDEDNEXTINTERSECTIONINFO: {
            if ("layout/layout_expanded_next_intersection_info_0".equals(tag)) {
              return new SignboardWidgetsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_expanded_next_intersection_info is invalid. Received: " + tag);
          }
          // Yields IntersectionContainerBindingImpl, from the portrait tag only.
          case  LAYOUT_LAYOUTHIGHWAYINTERSECTIONINFO: {
            if ("layout/layout_highway_intersection_info_0".equals(tag)) {
              return new IntersectionContainerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_highway_intersection_info is invalid. Received: " + tag);
          }
          // Assembled here, with two included layouts.
          case  LAYOUT_LAYOUTMOSTRECENTINTERSECTION: {
            if ("layout/layout_most_recent_intersection_0".equals(tag)) {
              // Count 3 with SignboardIntersectionBinding's include table. Index 0 is the root,
              // and indices 1 and 2 are included layouts returned as child bindings.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, SignboardIntersectionBinding.sIncludes, null);
              app.navi.binding.BlueSignboardBinding summaryInclude = (app.navi.binding.BlueSignboardBinding) mapped[1];
              ConstraintLayout rootLayout = (ConstraintLayout) mapped[0];
              app.navi.binding.ThreeDimensionIntersectionBinding detailInclude = (app.navi.binding.ThreeDimensionIntersectionBinding) mapped[2];
              // The constructor wants the first include, then the root, then the second include,
              // so the array entries go in out of index order: 1, 0, 2.
              SignboardIntersectionBinding binding = new SignboardIntersectionBinding(bindingComponent, view, summaryInclude, rootLayout, detailInclude);
              binding.mDirtyFlags = -1L;
              // Each included binding is linked to this one separately, with its own null check.
              // The root tag is cleared between the two links, and neither link depends on that
              // step.
              ViewDataBinding summary = binding.signboard;
              if (summary != null) {
                summary.mContainingBinding = binding;
              }
              binding.container.setTag(null);
              ViewDataBinding detail = binding.threeDimensionIntersection;
              if (detail != null) {
                detail.mContainingBinding = binding;
              }
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for layout_most_recent_intersection is invalid. Received: " + tag);
          }
          // Yields WidgetGuidePointBinding, from the portrait tag only.
          case  LAYOUT_LAYOUTNEXTDESTINATIONINFO: {
            if ("layout/layout_next_destination_info_0".equals(tag)) {
              return new WidgetGuidePointBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_next_destination_info is invalid. Received: " + tag);
          }
          // Yields TurnByTurnBinding, from the portrait tag only.
          case  LAYOUT_LAYOUTTURNBYTURN: {
            if ("layout/layout_turn_by_turn_0".equals(tag)) {
              return new TurnByTurnBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_turn_by_turn is invalid. Received: " + tag);
          }
          // Yields RouteGuidePointBinding, from the portrait tag only.
          case  LAYOUT_LAYOUTTWOAHEADINTERSECTIONINFO: {
            if ("layout/layout_two_ahead_intersection_info_0".equals(tag)) {
              return new RouteGuidePointBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_two_ahead_intersection_info is invalid. Received: " + tag);
          }
          // Assembled here from a scroll view root and four chip views.
          case  LAYOUT_NAVIPARTSGASPRICEFILTERVIEW: {
            if ("layout/naviparts_gas_price_filter_view_0".equals(tag)) {
              // Count 5. Index 0 is the HorizontalScrollView root, and indices 1 to 4 are chip
              // views.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
              // The local names follow constructor position, not array index: the constructor
              // receives indices 4, 1, 3 and 2 in that order. Any change to the layout's binding
              // order has to be mirrored in these four lines.
              ChipDefaultView firstChip = (ChipDefaultView) mapped[4];
              ChipDefaultView secondChip = (ChipDefaultView) mapped[1];
              ChipDefaultView thirdChip = (ChipDefaultView) mapped[3];
              ChipDefaultView fourthChip = (ChipDefaultView) mapped[2];
              GasPriceFilterBinding binding = new GasPriceFilterBinding(bindingComponent, view, firstChip, secondChip, thirdChip, fourthChip);
              // This class names its dirty mask dirtyFlags, while many others here use
              // mDirtyFlags. Copied set-up code must use the field name of the class at hand.
              binding.dirtyFlags = -1L;
              ((HorizontalScrollView) mapped[0]).setTag(null);
              // The root is cleared just above, and the four chip fields here, so none of the
              // bound views keeps its marker.
              binding.firstChip.setTag(null);
              binding.secondChip.setTag(null);
              binding.thirdChip.setTag(null);
              binding.fourthChip.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for naviparts_gas_price_filter_view is invalid. Received: " + tag);
          }
          // Has the same three-view shape as widget_remaining_distance_view in group 1, but binds
          // to DashTextBinding instead of TextPairBinding. Index 0 is the RemainingDistanceView
          // root, and indices 1 and 2 are text views passed in index order.
          case  LAYOUT_NEWWIDGETREMAININGDISTANCEVIEW: {
            if ("layout/new_widget_remaining_distance_view_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
              TextView firstText = (TextView) mapped[1];
              TextView secondText = (TextView) mapped[2];
              DashTextBinding binding = new DashTextBinding(bindingComponent, view, firstText, secondText);
              binding.mDirtyFlags = -1L;
              ((RemainingDistanceView) mapped[0]).setTag(null);
              binding.primaryText.setTag(null);
              binding.secondaryText.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for new_widget_remaining_distance_view is invalid. Received: " + tag);
          }
          // Assembled here from a single view.
          case  LAYOUT_QUICKROUTESEARCHBTN: {
            if ("layout/quick_route_search_btn_0".equals(tag)) {
              // With a count of 1, index 0 is the root itself, so the whole layout is the single
              // ImageView handed to the constructor.
              ImageView image = (ImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              ClickableImageBinding binding = new ClickableImageBinding(bindingComponent, view, image);
              binding.mDirtyFlags = -1L;
              // The root is reached here through the binding's clickInterceptor field.
              binding.clickInterceptor.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for quick_route_search_btn is invalid. Received: " + tag);
          }
          // Yields DateTimeItemBinding, from the portrait tag only.
          case  LAYOUT_ROWGOALVIALIST: {
            if ("layout/row_goal_via_list_0".equals(tag)) {
              return new DateTimeItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_goal_via_list is invalid. Received: " + tag);
          }
          // Portrait gives GuideInfoBinding and land gives GuideInfoBinding2.
          case  LAYOUT_ROWGUIDELISTHIGHWAYITEM: {
            if ("layout/row_guide_list_highway_item_0".equals(tag)) {
              return new GuideInfoBinding(bindingComponent, view);
            }
            if ("layout-land/row_guide_list_highway_item_0".equals(tag)) {
              return new GuideInfoBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_guide_list_highway_item is invalid. Received: " + tag);
          }
          // Both folders are assembled here, into two different classes over the same eight
          // indices.
          case  LAYOUT_ROWGUIDELISTORDINARYITEM: {
            if ("layout-land/row_guide_list_ordinary_item_0".equals(tag)) {
              // Count 8 with NavigationGuideBinding.sIncludesGuide. Indices 6 and 7 come back as
              // child bindings, index 2 as an image, indices 3 to 5 as text views, and indices 0
              // and 1 as constraint layouts.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 8, NavigationGuideBinding.sIncludesGuide, null);
              ImageView landImage = (ImageView) mapped[2];
              TextView primaryText = (TextView) mapped[5];
              ConstraintLayout rootLayout = (ConstraintLayout) mapped[0];
              ConstraintLayout contentLayout = (ConstraintLayout) mapped[1];
              TextView secondaryText = (TextView) mapped[3];
              // Index 7 is cast to FlagBindingBase and index 6 to NaviBindingBase. The include
              // table must produce bindings of those types at those indices, or the casts throw
              // ClassCastException.
              FlagBindingBase extraInclude = (FlagBindingBase) mapped[7];
              TextView tertiaryText = (TextView) mapped[4];
              NaviBindingBase infoInclude = (NaviBindingBase) mapped[6];
              // The constructor has two image slots. Land fills the earlier slot with index 2 and
              // passes null for the later one, and the portrait branch below does the reverse.
              NavigationGuideBinding binding = new NavigationGuideBinding(bindingComponent, view, landImage, primaryText, rootLayout,
                  contentLayout, secondaryText, extraInclude, null, tertiaryText, infoInclude);
              binding.mDirtyFlags = -1L;
              // Land clears iconView but never badgeView, while portrait clears badgeView but
              // never iconView.
              binding.iconView.setTag(null);
              binding.titleView.setTag(null);
              binding.leftPanel.setTag(null);
              binding.rightPanel.setTag(null);
              binding.subtitleView.setTag(null);
              // Both included bindings are linked to this one before the root is attached, each
              // behind its own null check.
              ViewDataBinding extra = binding.statusBar;
              if (extra != null) {
                extra.mContainingBinding = binding;
              }
              binding.labelView.setTag(null);
              ViewDataBinding info = binding.badge;
              if (info != null) {
                info.mContainingBinding = binding;
              }
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            // Portrait uses the same indices and casts as land, but with
            // TrafficLaneBinding.INCLUDES and a TrafficLaneBinding result.
            if ("layout/row_guide_list_ordinary_item_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 8, TrafficLaneBinding.INCLUDES, null);
              TextView primaryText = (TextView) mapped[5];
              ConstraintLayout rootLayout = (ConstraintLayout) mapped[0];
              ConstraintLayout contentLayout = (ConstraintLayout) mapped[1];
              TextView secondaryText = (TextView) mapped[3];
              FlagBindingBase extraInclude = (FlagBindingBase) mapped[7];
              ImageView portraitImage = (ImageView) mapped[2];
              TextView tertiaryText = (TextView) mapped[4];
              NaviBindingBase infoInclude = (NaviBindingBase) mapped[6];
              // Here index 2 goes to the later image slot, with null in the earlier one.
              TrafficLaneBinding binding = new TrafficLaneBinding(bindingComponent, view, null, primaryText, rootLayout,
                  contentLayout, secondaryText, extraInclude, portraitImage, tertiaryText, infoInclude);
              // TrafficLaneBinding names this field dirtyFlags, while NavigationGuideBinding above
              // uses mDirtyFlags.
              binding.dirtyFlags = -1L;
              binding.titleView.setTag(null);
              binding.leftPanel.setTag(null);
              binding.rightPanel.setTag(null);
              binding.subtitleView.setTag(null);
              ViewDataBinding extra = binding.statusBar;
              if (extra != null) {
                extra.mContainingBinding = binding;
              }
              binding.badgeView.setTag(null);
              binding.labelView.setTag(null);
              ViewDataBinding info = binding.badge;
              if (info != null) {
                info.mContainingBinding = binding;
              }
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for row_guide_list_ordinary_item is invalid. Received: " + tag);
          }
          // Yields RouteItemBinding, from the portrait tag only.
          case  LAYOUT_ROWVIALIST: {
            if ("layout/row_via_list_0".equals(tag)) {
              return new RouteItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for row_via_list is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGET3DINTERSECTIONVIEW: {
            if ("layout/widget_3d_intersection_view_0".equals(tag)) {
              // The root itself is the ThreeDimensionIntersectionView, at index 0 of a one-slot
              // map.
              ThreeDimensionIntersectionView intersectionView = (ThreeDimensionIntersectionView) ViewDataBinding.mapBindings(bindingComponent, view, 1,
                  null, null)[0];
              ThreeDimensionIntersectionBinding2 binding = new ThreeDimensionIntersectionBinding2(bindingComponent, view, intersectionView);
              binding.mDirtyFlags = -1L;
              binding.intersectionView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_3d_intersection_view is invalid. Received: " + tag);
          }
          // Yields WeatherBinding, from the portrait tag only.
          case  LAYOUT_WIDGETADDRESSWEATHER: {
            if ("layout/widget_address_weather_0".equals(tag)) {
              return new WeatherBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_address_weather is invalid. Received: " + tag);
          }
          // Yields ArrivalTimeBinding, from the portrait tag only.
          case  LAYOUT_WIDGETARRIVALTIMEVIEW: {
            if ("layout/widget_arrival_time_view_0".equals(tag)) {
              return new ArrivalTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_arrival_time_view is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETBLUESIGNBOARDVIEW: {
            if ("layout/widget_blue_signboard_view_0".equals(tag)) {
              // As with the 3D view, the root is the custom view itself, here a BlueSignboardView.
              BlueSignboardView signboardView = (BlueSignboardView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              BlueSignboardBinding2 binding = new BlueSignboardBinding2(bindingComponent, view, signboardView);
              binding.mDirtyFlags = -1L;
              binding.signboard.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_blue_signboard_view is invalid. Received: " + tag);
          }
          // Yields ChangeRoadTypeBinding2, from the portrait tag only.
          case  LAYOUT_WIDGETCHANGEROADTYPEVIEW: {
            if ("layout/widget_change_road_type_view_0".equals(tag)) {
              return new ChangeRoadTypeBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_change_road_type_view is invalid. Received: " + tag);
          }
          // The compass button binds to CompassBinding, which is separate from the two
          // compass-mode classes above.
          case  LAYOUT_WIDGETCOMPASSBUTTON: {
            if ("layout/widget_compass_button_0".equals(tag)) {
              return new CompassBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_compass_button is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCOPYRIGHTVIEW: {
            if ("layout/widget_copyright_view_0".equals(tag)) {
              return new CopyrightBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_copyright_view is invalid. Received: " + tag);
          }
          // Yields FabDataBinding, while the map menu button view in group 1 yields FabBinding.
          case  LAYOUT_WIDGETCURRENTPOSITIONFAB: {
            if ("layout/widget_current_position_fab_0".equals(tag)) {
              return new FabDataBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_current_position_fab is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETCURRENTTIMEVIEW: {
            if ("layout/widget_current_time_view_0".equals(tag)) {
              // The root is the CurrentTimeView itself, and the binding names its dirty field
              // dirtyFlags.
              CurrentTimeView currentTimeView = (CurrentTimeView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              CurrentTimeBindingImpl binding = new CurrentTimeBindingImpl(bindingComponent, view, currentTimeView);
              binding.dirtyFlags = -1L;
              binding.timeView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_current_time_view is invalid. Received: " + tag);
          }
          // Land gives DetourRouteSuggestBinding2 and portrait gives DetourRouteSuggestBinding.
          case  LAYOUT_WIDGETDETOURROUTE: {
            if ("layout-land/widget_detour_route_0".equals(tag)) {
              return new DetourRouteSuggestBinding2(bindingComponent, view);
            }
            if ("layout/widget_detour_route_0".equals(tag)) {
              return new DetourRouteSuggestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_detour_route is invalid. Received: " + tag);
          }
          // The detour distance gives GuidePointDistanceBinding4. In group 1, the realtime reroute
          // distance layout gives GuidePointDistanceBinding and the guide point distance view
          // gives GuidePointDistanceBinding3.
          case  LAYOUT_WIDGETDETOURROUTEDISTANCE: {
            if ("layout/widget_detour_route_distance_0".equals(tag)) {
              return new GuidePointDistanceBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_detour_route_distance is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETDISTRICTNAMEVIEW: {
            if ("layout/widget_district_name_view_0".equals(tag)) {
              // The root is a DistrictNameView, a class imported from the map parts package.
              DistrictNameView districtNameView = (DistrictNameView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              DistrictNameBinding binding = new DistrictNameBinding(bindingComponent, view, districtNameView);
              binding.mDirtyFlags = -1L;
              binding.districtNameView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_district_name_view is invalid. Received: " + tag);
          }
          // The end navigation button yields MapMenuButtonBinding, and the next two button layouts
          // yield MapMenuButtonBinding2 and MenuButtonBinding.
          case  LAYOUT_WIDGETDURINGNAVIENDNAVIGATIONBUTTON: {
            if ("layout/widget_during_navi_end_navigation_button_0".equals(tag)) {
              return new MapMenuButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_during_navi_end_navigation_button is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETDURINGNAVIMAPMENUBUTTONVIEW: {
            if ("layout/widget_during_navi_map_menu_button_view_0".equals(tag)) {
              return new MapMenuButtonBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_during_navi_map_menu_button_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETDURINGNAVIMAPSWITCHBUTTON: {
            if ("layout/widget_during_navi_map_switch_button_0".equals(tag)) {
              return new MenuButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_during_navi_map_switch_button is invalid. Received: " + tag);
          }
          // Assembled here from a custom root and one text view.
          case  LAYOUT_WIDGETFOLLOWNAVICURRENTSTREETNAME: {
            if ("layout/widget_follow_navi_current_street_name_0".equals(tag)) {
              // Count 2. Index 0 is the StreetNameView root and index 1 is its text view, which
              // the constructor receives.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              TextView streetNameText = (TextView) mapped[1];
              SimpleTextBinding binding = new SimpleTextBinding(bindingComponent, view, streetNameText);
              binding.mDirtyFlags = -1L;
              ((StreetNameView) mapped[0]).setTag(null);
              binding.titleText.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_follow_navi_current_street_name is invalid. Received: " + tag);
          }
          // Yields GageInfoBinding, from the portrait tag only.
          case  LAYOUT_WIDGETGAGEINFO: {
            if ("layout/widget_gage_info_0".equals(tag)) {
              return new GageInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_gage_info is invalid. Received: " + tag);
          }
          // Assembled here with an id table.
          case  LAYOUT_WIDGETGASPRICELEGENDVIEW: {
            if ("layout/widget_gas_price_legend_view_0".equals(tag)) {
              // Count 7 with GasPriceUsageBinding's id table, which lets mapBindings also place
              // views that have an id but no binding tag. Indices 5 and 6 are images, and indices
              // 1 to 4 are texts.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, GasPriceUsageBinding.sViewsWithIds);
              ImageView firstImage = (ImageView) mapped[6];
              ImageView secondImage = (ImageView) mapped[5];
              TextView firstText = (TextView) mapped[1];
              TextView secondText = (TextView) mapped[2];
              TextView thirdText = (TextView) mapped[3];
              TextView fourthText = (TextView) mapped[4];
              // Only the four texts go to the constructor, in index order 1 to 4.
              GasPriceUsageBinding binding = new GasPriceUsageBinding(bindingComponent, view, firstText, secondText, thirdText, fourthText);
              binding.mDirtyFlags = -1L;
              binding.fromPriceText.setTag(null);
              binding.toPriceText.setTag(null);
              binding.midPriceText.setTag(null);
              binding.highPriceText.setTag(null);
              ((LinearLayout) mapped[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_gas_price_legend_view is invalid. Received: " + tag);
          }
          // Assembled here with an id table.
          case  LAYOUT_WIDGETGASPRICETEXTVIEW: {
            if ("layout/widget_gas_price_text_view_0".equals(tag)) {
              // Count 3 with PriceUnitBinding's id table. Index 0 is the LinearLayout root, and
              // index 1 is the text the constructor receives.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, PriceUnitBinding.sViewsWithIds);
              TextView priceText = (TextView) mapped[1];
              TextView unitText = (TextView) mapped[2];
              PriceUnitBinding binding = new PriceUnitBinding(bindingComponent, view, priceText);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) mapped[0]).setTag(null);
              // labelView is the field cleared here, along with the root just above.
              binding.labelView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_gas_price_text_view is invalid. Received: " + tag);
          }
          // Yields GasPriceInfoBinding, from the portrait tag only.
          case  LAYOUT_WIDGETGASPRICEVIEW: {
            if ("layout/widget_gas_price_view_0".equals(tag)) {
              return new GasPriceInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_gas_price_view is invalid. Received: " + tag);
          }
        }
        // Every case of group 0 returns or throws, so this break is reached only by an id from 1
        // to 50 that lacks a case.
        break;
      // Group 1 holds cases for ids 51 to 85, the rest of the table.
      case 1:
        switch(internalId) {
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETGUIDEPOINTDIRECTIONIMAGEVIEW: {
            if ("layout/widget_guide_point_direction_image_view_0".equals(tag)) {
              // One-slot map: the root is the GuidePointDirectionImageView.
              GuidePointDirectionImageView directionImageView = (GuidePointDirectionImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null,
                  null)[0];
              GuidePointDirectionBindingImpl binding = new GuidePointDirectionBindingImpl(bindingComponent, view, directionImageView);
              binding.mDirtyFlags = -1L;
              binding.directionView.setTag(null);
              // Attaches the binding to the root directly through the data binding tag id, the
              // slot that setRootTag fills in the group 0 cases.
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_guide_point_direction_image_view is invalid. Received: " + tag);
          }
          // Yields GuidePointBinding, from the portrait tag only.
          case  LAYOUT_WIDGETGUIDEPOINTDISTANCEINDENTIONVIEW: {
            if ("layout/widget_guide_point_distance_indention_view_0".equals(tag)) {
              return new GuidePointBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_guide_point_distance_indention_view is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETGUIDEPOINTDISTANCEVIEW: {
            if ("layout/widget_guide_point_distance_view_0".equals(tag)) {
              // The root is the GuidePointDistanceView itself.
              GuidePointDistanceView distanceView = (GuidePointDistanceView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              GuidePointDistanceBinding3 binding = new GuidePointDistanceBinding3(bindingComponent, view, distanceView);
              binding.mDirtyFlags = -1L;
              binding.distanceView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_guide_point_distance_view is invalid. Received: " + tag);
          }
          // Both folders are assembled here.
          case  LAYOUT_WIDGETGUIDEPOINTLIST: {
            if ("layout/widget_guide_point_list_0".equals(tag)) {
              // Count 2. Index 0 is the GuidePointListView root and index 1 is the RecyclerView
              // inside it, which are passed to the constructor in reverse index order.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              RecyclerView recyclerView = (RecyclerView) mapped[1];
              GuidePointListView listView = (GuidePointListView) mapped[0];
              GuidePointListBinding2 binding = new GuidePointListBinding2(bindingComponent, view, recyclerView, listView);
              binding.dirtyFlags = -1L;
              binding.recyclerView.setTag(null);
              binding.pointListView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Land follows the same steps with GuidePointListBinding3, whose dirty field is
            // mDirtyFlags instead of dirtyFlags.
            if ("layout-land/widget_guide_point_list_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              RecyclerView recyclerView = (RecyclerView) mapped[1];
              GuidePointListView listView = (GuidePointListView) mapped[0];
              GuidePointListBinding3 binding = new GuidePointListBinding3(bindingComponent, view, recyclerView, listView);
              binding.mDirtyFlags = -1L;
              binding.recyclerView.setTag(null);
              binding.pointListView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_guide_point_list is invalid. Received: " + tag);
          }
          // Yields GuidePointTrafficInfoBinding, from the portrait tag only.
          case  LAYOUT_WIDGETGUIDEPOINTTRAFFICINFO: {
            if ("layout/widget_guide_point_traffic_info_0".equals(tag)) {
              return new GuidePointTrafficInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_guide_point_traffic_info is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETINTERSECTIONNAME: {
            if ("layout/widget_intersection_name_0".equals(tag)) {
              // The root is the IntersectionNameView itself.
              IntersectionNameView intersectionNameView = (IntersectionNameView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              IntersectionNameBinding2 binding = new IntersectionNameBinding2(bindingComponent, view, intersectionNameView);
              binding.dirtyFlags = -1L;
              binding.intersectionNameView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_intersection_name is invalid. Received: " + tag);
          }
          // Yields LaneInfoBinding, while widget_turn_lane_info further down yields
          // LaneInfoBinding2.
          case  LAYOUT_WIDGETLANEINFO: {
            if ("layout/widget_lane_info_0".equals(tag)) {
              return new LaneInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_lane_info is invalid. Received: " + tag);
          }
          // Yields EmergencyCallButtonBinding, from the portrait tag only.
          case  LAYOUT_WIDGETMAPEMERGENCYCALLBUTTON: {
            if ("layout/widget_map_emergency_call_button_0".equals(tag)) {
              return new EmergencyCallButtonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_map_emergency_call_button is invalid. Received: " + tag);
          }
          // For the map header, both folders are assembled here, each with one include.
          case  LAYOUT_WIDGETMAPHEADER: {
            if ("layout/widget_map_header_0".equals(tag)) {
              // Portrait uses the include table of FenmeTiaBoxBinding3 with a count of 3: index 0
              // is the root, 1 the free word box and 2 the header include.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, FenmeTiaBoxBinding3.sIncludes, null);
              NoInputFenmeTiaBoxView fenmeTiaBox = (NoInputFenmeTiaBoxView) mapped[1];
              VicsTimeBinding headerInclude = (VicsTimeBinding) mapped[2];
              FenmeTiaBoxBinding3 binding = new FenmeTiaBoxBinding3(bindingComponent, view, fenmeTiaBox, headerInclude);
              // The two variants also differ in the dirty field name: mDirtyFlags here and
              // dirtyFlags in the land branch.
              binding.mDirtyFlags = -1L;
              binding.fenmeTiaBox.setTag(null);
              ((ConstraintLayout) mapped[0]).setTag(null);
              // Links the included VicsTimeBinding to the header binding, so the child's rebind
              // requests go through the parent.
              ViewDataBinding included = binding.vicsTime;
              if (included != null) {
                included.mContainingBinding = binding;
              }
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            // Land builds FenmeTiaBoxBinding from FenmeTiaBoxBinding.sIncludes and otherwise
            // repeats the portrait steps.
            if ("layout-land/widget_map_header_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, FenmeTiaBoxBinding.sIncludes, null);
              NoInputFenmeTiaBoxView fenmeTiaBox = (NoInputFenmeTiaBoxView) mapped[1];
              VicsTimeBinding headerInclude = (VicsTimeBinding) mapped[2];
              FenmeTiaBoxBinding binding = new FenmeTiaBoxBinding(bindingComponent, view, fenmeTiaBox, headerInclude);
              binding.dirtyFlags = -1L;
              binding.fenmeTiaBox.setTag(null);
              ((ConstraintLayout) mapped[0]).setTag(null);
              ViewDataBinding included = binding.vicsTime;
              if (included != null) {
                included.mContainingBinding = binding;
              }
              // This case attaches through setRootTag, while several neighbors in group 1 set the
              // data binding tag directly.
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_map_header is invalid. Received: " + tag);
          }
          // Yields FabBinding, from the portrait tag only.
          case  LAYOUT_WIDGETMAPMENUBUTTONVIEW: {
            if ("layout/widget_map_menu_button_view_0".equals(tag)) {
              return new FabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_map_menu_button_view is invalid. Received: " + tag);
          }
          // Yields ZoomControllerBinding2, from the portrait tag only.
          case  LAYOUT_WIDGETMAPSCALEVIEW: {
            if ("layout/widget_map_scale_view_0".equals(tag)) {
              return new ZoomControllerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_map_scale_view is invalid. Received: " + tag);
          }
          // Assembled here from a custom root and a list.
          case  LAYOUT_WIDGETMAPSHORTCUTICONSVIEW: {
            if ("layout/widget_map_shortcut_icons_view_0".equals(tag)) {
              // Count 2. Index 0 is the MapShortcutIconsView root and index 1 is its RecyclerView.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              RecyclerView recyclerView = (RecyclerView) mapped[1];
              RecyclerViewBinding binding = new RecyclerViewBinding(bindingComponent, view, recyclerView);
              binding.mDirtyFlags = -1L;
              binding.recyclerView.setTag(null);
              ((MapShortcutIconsView) mapped[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_map_shortcut_icons_view is invalid. Received: " + tag);
          }
          // Yields DorveRenButtonDataBinding, from the portrait tag only.
          case  LAYOUT_WIDGETMAPTRAVELLOGBUTTON: {
            if ("layout/widget_map_travel_log_button_0".equals(tag)) {
              return new DorveRenButtonDataBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_map_travel_log_button is invalid. Received: " + tag);
          }
          // Assembled here with an id table.
          case  LAYOUT_WIDGETMINIVELOCITY: {
            if ("layout/widget_mini_velocity_0".equals(tag)) {
              // Count 3 with VelocityUnitBinding's id table. Index 0 is the VelocityView root,
              // index 1 is the text the constructor takes, and index 2 is a second text view.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VelocityUnitBinding.sViewsWithIds);
              TextView velocityText = (TextView) mapped[1];
              TextView unitText = (TextView) mapped[2];
              VelocityView velocityView = (VelocityView) mapped[0];
              // The constructor gets index 1 before index 0, the text first and then the root.
              VelocityUnitBinding binding = new VelocityUnitBinding(bindingComponent, view, velocityText, velocityView);
              binding.mDirtyFlags = -1L;
              binding.labelView.setTag(null);
              binding.velocityView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_mini_velocity is invalid. Received: " + tag);
          }
          // Both folders are assembled here.
          case  LAYOUT_WIDGETNAVIVICSTIMEVIEW: {
            if ("layout-land/widget_navi_vics_time_view_0".equals(tag)) {
              // Land and portrait run identical steps on the same two indices, and only the class
              // differs: VicsTimeBinding4 for land and VicsTimeDetailBinding for portrait.
              // widget_vics_time_view yields VicsTimeBinding2, and the map header's include is a
              // VicsTimeBinding.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              TextView timeText = (TextView) mapped[1];
              VicsTimeView vicsTimeView = (VicsTimeView) mapped[0];
              VicsTimeBinding4 binding = new VicsTimeBinding4(bindingComponent, view, timeText, vicsTimeView);
              binding.dirtyFlags = -1L;
              binding.timeText.setTag(null);
              binding.vicsTimeView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            if ("layout/widget_navi_vics_time_view_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
              TextView timeText = (TextView) mapped[1];
              VicsTimeView vicsTimeView = (VicsTimeView) mapped[0];
              VicsTimeDetailBinding binding = new VicsTimeDetailBinding(bindingComponent, view, timeText, vicsTimeView);
              binding.dirtyFlags = -1L;
              binding.timeText.setTag(null);
              binding.vicsTimeView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_navi_vics_time_view is invalid. Received: " + tag);
          }
          // Portrait gives NavigationInfoBinding and land gives NavigationWidgetsBinding.
          case  LAYOUT_WIDGETNAVIGATIONINFOVIEW: {
            if ("layout/widget_navigation_info_view_0".equals(tag)) {
              return new NavigationInfoBinding(bindingComponent, view);
            }
            if ("layout-land/widget_navigation_info_view_0".equals(tag)) {
              return new NavigationWidgetsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_navigation_info_view is invalid. Received: " + tag);
          }
          // Both folders are assembled here, each with its own id table.
          case  LAYOUT_WIDGETOFFICVIEW: {
            if ("layout-land/widget_off_ic_view_0".equals(tag)) {
              // Count 5 with OffIcBinding's id table. Index 0 is the OffIcView root, indices 1 to
              // 3 are texts and index 4 is an image.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, OffIcBinding.sViewsWithIds);
              TextView firstText = (TextView) mapped[3];
              ImageView image = (ImageView) mapped[4];
              TextView secondText = (TextView) mapped[1];
              TextView thirdText = (TextView) mapped[2];
              OffIcView offIcView = (OffIcView) mapped[0];
              // The texts go in as indices 3, 1 and 2, then the root, and the portrait branch
              // repeats the same order.
              OffIcBinding binding = new OffIcBinding(bindingComponent, view, firstText, secondText, thirdText, offIcView);
              binding.mDirtyFlags = -1L;
              binding.titleView.setTag(null);
              binding.subtitleView.setTag(null);
              binding.distanceView.setTag(null);
              binding.offIcView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Portrait repeats the land steps with OffIcItemBinding and that class's id table.
            if ("layout/widget_off_ic_view_0".equals(tag)) {
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, OffIcItemBinding.sViewsWithIds);
              TextView firstText = (TextView) mapped[3];
              ImageView image = (ImageView) mapped[4];
              TextView secondText = (TextView) mapped[1];
              TextView thirdText = (TextView) mapped[2];
              OffIcView offIcView = (OffIcView) mapped[0];
              OffIcItemBinding binding = new OffIcItemBinding(bindingComponent, view, firstText, secondText, thirdText, offIcView);
              binding.mDirtyFlags = -1L;
              binding.titleView.setTag(null);
              binding.subtitleView.setTag(null);
              binding.distanceView.setTag(null);
              binding.offIcView.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_off_ic_view is invalid. Received: " + tag);
          }
          // Assembled here with an id table.
          case  LAYOUT_WIDGETRAINFALLSEEKBARBOX: {
            if ("layout/widget_rainfall_seek_bar_box_0".equals(tag)) {
              // Count 3 with RouteListBinding.viewIdMap as the id table. Index 0 is the root,
              // index 1 a RecyclerView and index 2 an image.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, RouteListBinding.viewIdMap);
              ImageView image = (ImageView) mapped[2];
              RecyclerView recyclerView = (RecyclerView) mapped[1];
              // Only the RecyclerView reaches the constructor.
              RouteListBinding binding = new RouteListBinding(bindingComponent, view, recyclerView);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) mapped[0]).setTag(null);
              binding.recyclerView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_rainfall_seek_bar_box is invalid. Received: " + tag);
          }
          // Assembled here with an id table.
          case  LAYOUT_WIDGETRAINFALLSEEKBARSCALE: {
            if ("layout/widget_rainfall_seek_bar_scale_0".equals(tag)) {
              // Count 3 with TickMarkBinding's id table. Index 0 is the root, index 1 an image and
              // index 2 a text.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, TickMarkBinding.sViewsWithIds);
              ImageView image = (ImageView) mapped[1];
              TextView text = (TextView) mapped[2];
              // Like PlaceholderBinding in group 0, TickMarkBinding takes the view first and the
              // component last. This case clears no tag except the root's.
              TickMarkBinding binding = new TickMarkBinding(view, image, text, bindingComponent);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) mapped[0]).setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_rainfall_seek_bar_scale is invalid. Received: " + tag);
          }
          // Assembled here from a single custom view.
          case  LAYOUT_WIDGETRAINFALLVIEW: {
            if ("layout/widget_rainfall_view_0".equals(tag)) {
              // The root is the RainfallView itself.
              RainfallView rainfallView = (RainfallView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
              RainfallBinding2 binding = new RainfallBinding2(bindingComponent, view, rainfallView);
              binding.dirtyFlags = -1L;
              binding.rainfall.setTag(null);
              view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_rainfall_view is invalid. Received: " + tag);
          }
          // Portrait gives RainfallSeekBarBinding and land gives RainfallSeekBarBinding2.
          case  LAYOUT_WIDGETRAINFALLVIEWCONTENTS: {
            if ("layout/widget_rainfall_view_contents_0".equals(tag)) {
              return new RainfallSeekBarBinding(bindingComponent, view);
            }
            if ("layout-land/widget_rainfall_view_contents_0".equals(tag)) {
              return new RainfallSeekBarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_rainfall_view_contents is invalid. Received: " + tag);
          }
          // Portrait gives RouteSuggestBindingImpl and land gives SuggestNewRouteBinding.
          case  LAYOUT_WIDGETREALTIMEREROUTE: {
            if ("layout/widget_realtime_reroute_0".equals(tag)) {
              return new RouteSuggestBindingImpl(bindingComponent, view);
            }
            if ("layout-land/widget_realtime_reroute_0".equals(tag)) {
              return new SuggestNewRouteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_realtime_reroute is invalid. Received: " + tag);
          }
          // Yields GuidePointDistanceBinding, from the portrait tag only.
          case  LAYOUT_WIDGETREALTIMEREROUTEDISTANCE: {
            if ("layout/widget_realtime_reroute_distance_0".equals(tag)) {
              return new GuidePointDistanceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_realtime_reroute_distance is invalid. Received: " + tag);
          }
          // Assembled here from a custom root and two texts.
          case  LAYOUT_WIDGETREMAININGDISTANCEVIEW: {
            if ("layout/widget_remaining_distance_view_0".equals(tag)) {
              // Has the same three-view shape as new_widget_remaining_distance_view in group 0,
              // but is bound to TextPairBinding.
              Object[] mapped = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
              TextView firstText = (TextView) mapped[1];
              TextView secondText = (TextView) mapped[2];
              TextPairBinding binding = new TextPairBinding(bindingComponent, view, firstText, secondText);
              binding.dirtyFlags = -1L;
              ((RemainingDistanceView) mapped[0]).setTag(null);
              binding.titleView.setTag(null);
              binding.subtitleView.setTag(null);
              binding.setRootTag(view);
              binding.invalidateAll();
              return binding;
            }
            throw new IllegalArgumentException("The tag for widget_remaining_distance_view is invalid. Received: " + tag);
          }
          // Yields TextBinding, from the portrait tag only.
          case  LAYOUT_WIDGETROUTESIMULATIONDEMOSTARTMESSAGE: {
            if ("layout/widget_route_simulation_demo_start_message_0".equals(tag)) {
              return new TextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_route_simulation_demo_start_message is invalid. Received: " + tag);
          }
          // Land gives RouteSimulationBinding and portrait gives NaviSimulationBinding.
          case  LAYOUT_WIDGETROUTESIMULATIONPARTS: {
            if ("layout-land/widget_route_simulation_parts_0".equals(tag)) {
              return new RouteSimulationBinding(bindingComponent, view);
            }
            if ("layout/widget_route_simulation_parts_0".equals(tag)) {
              return new NaviSimulationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_route_simulation_parts is invalid. Received: " + tag);
          }
          // SapaFacilityBinding comes from the separate bindings package, like the two demo normal
          // navi classes.
          case  LAYOUT_WIDGETSAPAFACILITY: {
            if ("layout/widget_sapa_facility_0".equals(tag)) {
              return new SapaFacilityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_sapa_facility is invalid. Received: " + tag);
          }
          // Yields NaviSpotDetailBinding, from the portrait tag only.
          case  LAYOUT_WIDGETSCOLLMENUVIEW: {
            if ("layout/widget_scoll_menu_view_0".equals(tag)) {
              return new NaviSpotDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_scoll_menu_view is invalid. Received: " + tag);
          }
          // Yields SnowDepthViewBinding, from the portrait tag only.
          case  LAYOUT_WIDGETSNOWDEPTHVIEW: {
            if ("layout/widget_snow_depth_view_0".equals(tag)) {
              return new SnowDepthViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_snow_depth_view is invalid. Received: " + tag);
          }
          // Yields SpeedLimitBinding, from the portrait tag only.
          case  LAYOUT_WIDGETSPEEDLIMITVIEW: {
            if ("layout/widget_speed_limit_view_0".equals(tag)) {
              return new SpeedLimitBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_speed_limit_view is invalid. Received: " + tag);
          }
          // Yields LaneInfoBinding2, from the portrait tag only.
          case  LAYOUT_WIDGETTURNLANEINFO: {
            if ("layout/widget_turn_lane_info_0".equals(tag)) {
              return new LaneInfoBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_turn_lane_info is invalid. Received: " + tag);
          }
          // Yields TyphoonBinding, from the portrait tag only.
          case  LAYOUT_WIDGETTYPHOONVIEW: {
            if ("layout/widget_typhoon_view_0".equals(tag)) {
              return new TyphoonBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_typhoon_view is invalid. Received: " + tag);
          }
          // The full velocity widget binds to SpeedViewBinding, unlike the assembled
          // VelocityUnitBinding of the mini velocity layout.
          case  LAYOUT_WIDGETVELOCITY: {
            if ("layout/widget_velocity_0".equals(tag)) {
              return new SpeedViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_velocity is invalid. Received: " + tag);
          }
          // Yields ViaListBinding, from the portrait tag only.
          case  LAYOUT_WIDGETVIALIST: {
            if ("layout/widget_via_list_0".equals(tag)) {
              return new ViaListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_via_list is invalid. Received: " + tag);
          }
          // Yields VicsTimeBinding2, from the portrait tag only, and is the last id of the table,
          // 85.
          case  LAYOUT_WIDGETVICSTIMEVIEW: {
            if ("layout/widget_vics_time_view_0".equals(tag)) {
              return new VicsTimeBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for widget_vics_time_view is invalid. Received: " + tag);
          }
        }
        // As in group 0, this break and the null below are reached only for an id with no case in
        // its group, which the table as filled never yields.
        break;
    }
    return null;
  }

  /**
   * Overload for layouts bound from several root views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layout) {
    // An empty array has no first view whose tag could be read, so it gives null before any
    // lookup.
    if (views.length == 0) {
      return null;
    }
    // Uses the same lookup and absent-layout rule as the single-view overload.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layout);
    if (internalId <= 0) {
      // Return early if the layout is not found.
      return null;
    }
    // Only the first view's tag is read, and a null tag there throws for a known layout, as in the
    // single-view overload.
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No case here handles a multi-root layout, so every call that passes the checks above ends
    // with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Portrait and land tags map to the same resource id. For example,
    // "layout-land/widget_map_header_0" and "layout/widget_map_header_0" both give
    // R.layout.widget_map_header, which looks up to internal id 59 in group (59 - 1) / 50 = 1.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no key gives 0. That includes null, since HashMap allows a null key and none is
    // stored. The conditional avoids unboxing null, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested class, it is initialized on its first use, so the map is built only once
   * getLayoutId or other code touches sKeys. It holds one key per tag variant: 19 layouts have
   * both folders, giving 104 keys for 85 layouts.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity equals the key count.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // The keys are the exact strings that the cases of getDataBinder compare against. A variant
      // added there needs a key here too, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/fragment_demo_normal_navi_0", R.layout.fragment_demo_normal_navi);
      // Both folders of a layout map to one resource id, so either tag leads back to the same
      // internal id.
      sKeys.put("layout-land/fragment_demo_normal_navi_0", R.layout.fragment_demo_normal_navi);
      sKeys.put("layout/fragment_naviparts_0", R.layout.fragment_naviparts);
      sKeys.put("layout-land/fragment_naviparts_demo_highway_0", R.layout.fragment_naviparts_demo_highway);
      sKeys.put("layout/fragment_naviparts_demo_highway_0", R.layout.fragment_naviparts_demo_highway);
      sKeys.put("layout-land/fragment_naviparts_gas_price_0", R.layout.fragment_naviparts_gas_price);
      sKeys.put("layout/fragment_naviparts_gas_price_0", R.layout.fragment_naviparts_gas_price);
      sKeys.put("layout/fragment_naviparts_map_0", R.layout.fragment_naviparts_map);
      sKeys.put("layout/fragment_naviparts_none_0", R.layout.fragment_naviparts_none);
      sKeys.put("layout/fragment_naviparts_rainfall_0", R.layout.fragment_naviparts_rainfall);
      sKeys.put("layout/fragment_naviparts_snow_depth_0", R.layout.fragment_naviparts_snow_depth);
      sKeys.put("layout/fragment_naviparts_tracking_0", R.layout.fragment_naviparts_tracking);
      sKeys.put("layout-land/fragment_naviparts_tracking_0", R.layout.fragment_naviparts_tracking);
      sKeys.put("layout/fragment_naviparts_typhoon_0", R.layout.fragment_naviparts_typhoon);
      sKeys.put("layout/guide_elevation_0", R.layout.guide_elevation);
      sKeys.put("layout-land/guide_elevation_0", R.layout.guide_elevation);
      sKeys.put("layout/item_card_gas_stand_0", R.layout.item_card_gas_stand);
      sKeys.put("layout-land/item_card_gas_stand_0", R.layout.item_card_gas_stand);
      sKeys.put("layout-land/item_map_shortcut_icons_default_0", R.layout.item_map_shortcut_icons_default);
      sKeys.put("layout/item_map_shortcut_icons_default_0", R.layout.item_map_shortcut_icons_default);
      sKeys.put("layout/item_map_shortcut_icons_group_drive_0", R.layout.item_map_shortcut_icons_group_drive);
      sKeys.put("layout/item_vertical_icon_button_with_text_0", R.layout.item_vertical_icon_button_with_text);
      sKeys.put("layout/layout_after_tollgate_0", R.layout.layout_after_tollgate);
      sKeys.put("layout/layout_compass_mode_0", R.layout.layout_compass_mode);
      sKeys.put("layout-land/layout_compass_mode_0", R.layout.layout_compass_mode);
      sKeys.put("layout/layout_expanded_next_intersection_info_0", R.layout.layout_expanded_next_intersection_info);
      sKeys.put("layout/layout_highway_intersection_info_0", R.layout.layout_highway_intersection_info);
      sKeys.put("layout/layout_most_recent_intersection_0", R.layout.layout_most_recent_intersection);
      sKeys.put("layout/layout_next_destination_info_0", R.layout.layout_next_destination_info);
      sKeys.put("layout/layout_turn_by_turn_0", R.layout.layout_turn_by_turn);
      sKeys.put("layout/layout_two_ahead_intersection_info_0", R.layout.layout_two_ahead_intersection_info);
      sKeys.put("layout/naviparts_gas_price_filter_view_0", R.layout.naviparts_gas_price_filter_view);
      sKeys.put("layout/new_widget_remaining_distance_view_0", R.layout.new_widget_remaining_distance_view);
      sKeys.put("layout/quick_route_search_btn_0", R.layout.quick_route_search_btn);
      sKeys.put("layout/row_goal_via_list_0", R.layout.row_goal_via_list);
      sKeys.put("layout/row_guide_list_highway_item_0", R.layout.row_guide_list_highway_item);
      sKeys.put("layout-land/row_guide_list_highway_item_0", R.layout.row_guide_list_highway_item);
      sKeys.put("layout-land/row_guide_list_ordinary_item_0", R.layout.row_guide_list_ordinary_item);
      sKeys.put("layout/row_guide_list_ordinary_item_0", R.layout.row_guide_list_ordinary_item);
      sKeys.put("layout/row_via_list_0", R.layout.row_via_list);
      sKeys.put("layout/widget_3d_intersection_view_0", R.layout.widget_3d_intersection_view);
      sKeys.put("layout/widget_address_weather_0", R.layout.widget_address_weather);
      sKeys.put("layout/widget_arrival_time_view_0", R.layout.widget_arrival_time_view);
      sKeys.put("layout/widget_blue_signboard_view_0", R.layout.widget_blue_signboard_view);
      sKeys.put("layout/widget_change_road_type_view_0", R.layout.widget_change_road_type_view);
      sKeys.put("layout/widget_compass_button_0", R.layout.widget_compass_button);
      sKeys.put("layout/widget_copyright_view_0", R.layout.widget_copyright_view);
      sKeys.put("layout/widget_current_position_fab_0", R.layout.widget_current_position_fab);
      sKeys.put("layout/widget_current_time_view_0", R.layout.widget_current_time_view);
      sKeys.put("layout-land/widget_detour_route_0", R.layout.widget_detour_route);
      sKeys.put("layout/widget_detour_route_0", R.layout.widget_detour_route);
      sKeys.put("layout/widget_detour_route_distance_0", R.layout.widget_detour_route_distance);
      sKeys.put("layout/widget_district_name_view_0", R.layout.widget_district_name_view);
      sKeys.put("layout/widget_during_navi_end_navigation_button_0", R.layout.widget_during_navi_end_navigation_button);
      sKeys.put("layout/widget_during_navi_map_menu_button_view_0", R.layout.widget_during_navi_map_menu_button_view);
      sKeys.put("layout/widget_during_navi_map_switch_button_0", R.layout.widget_during_navi_map_switch_button);
      sKeys.put("layout/widget_follow_navi_current_street_name_0", R.layout.widget_follow_navi_current_street_name);
      sKeys.put("layout/widget_gage_info_0", R.layout.widget_gage_info);
      sKeys.put("layout/widget_gas_price_legend_view_0", R.layout.widget_gas_price_legend_view);
      sKeys.put("layout/widget_gas_price_text_view_0", R.layout.widget_gas_price_text_view);
      sKeys.put("layout/widget_gas_price_view_0", R.layout.widget_gas_price_view);
      sKeys.put("layout/widget_guide_point_direction_image_view_0", R.layout.widget_guide_point_direction_image_view);
      sKeys.put("layout/widget_guide_point_distance_indention_view_0", R.layout.widget_guide_point_distance_indention_view);
      sKeys.put("layout/widget_guide_point_distance_view_0", R.layout.widget_guide_point_distance_view);
      sKeys.put("layout/widget_guide_point_list_0", R.layout.widget_guide_point_list);
      sKeys.put("layout-land/widget_guide_point_list_0", R.layout.widget_guide_point_list);
      sKeys.put("layout/widget_guide_point_traffic_info_0", R.layout.widget_guide_point_traffic_info);
      sKeys.put("layout/widget_intersection_name_0", R.layout.widget_intersection_name);
      sKeys.put("layout/widget_lane_info_0", R.layout.widget_lane_info);
      sKeys.put("layout/widget_map_emergency_call_button_0", R.layout.widget_map_emergency_call_button);
      sKeys.put("layout/widget_map_header_0", R.layout.widget_map_header);
      sKeys.put("layout-land/widget_map_header_0", R.layout.widget_map_header);
      sKeys.put("layout/widget_map_menu_button_view_0", R.layout.widget_map_menu_button_view);
      sKeys.put("layout/widget_map_scale_view_0", R.layout.widget_map_scale_view);
      sKeys.put("layout/widget_map_shortcut_icons_view_0", R.layout.widget_map_shortcut_icons_view);
      sKeys.put("layout/widget_map_travel_log_button_0", R.layout.widget_map_travel_log_button);
      sKeys.put("layout/widget_mini_velocity_0", R.layout.widget_mini_velocity);
      sKeys.put("layout-land/widget_navi_vics_time_view_0", R.layout.widget_navi_vics_time_view);
      sKeys.put("layout/widget_navi_vics_time_view_0", R.layout.widget_navi_vics_time_view);
      sKeys.put("layout/widget_navigation_info_view_0", R.layout.widget_navigation_info_view);
      sKeys.put("layout-land/widget_navigation_info_view_0", R.layout.widget_navigation_info_view);
      sKeys.put("layout-land/widget_off_ic_view_0", R.layout.widget_off_ic_view);
      sKeys.put("layout/widget_off_ic_view_0", R.layout.widget_off_ic_view);
      sKeys.put("layout/widget_rainfall_seek_bar_box_0", R.layout.widget_rainfall_seek_bar_box);
      sKeys.put("layout/widget_rainfall_seek_bar_scale_0", R.layout.widget_rainfall_seek_bar_scale);
      sKeys.put("layout/widget_rainfall_view_0", R.layout.widget_rainfall_view);
      sKeys.put("layout/widget_rainfall_view_contents_0", R.layout.widget_rainfall_view_contents);
      sKeys.put("layout-land/widget_rainfall_view_contents_0", R.layout.widget_rainfall_view_contents);
      sKeys.put("layout/widget_realtime_reroute_0", R.layout.widget_realtime_reroute);
      sKeys.put("layout-land/widget_realtime_reroute_0", R.layout.widget_realtime_reroute);
      sKeys.put("layout/widget_realtime_reroute_distance_0", R.layout.widget_realtime_reroute_distance);
      sKeys.put("layout/widget_remaining_distance_view_0", R.layout.widget_remaining_distance_view);
      sKeys.put("layout/widget_route_simulation_demo_start_message_0", R.layout.widget_route_simulation_demo_start_message);
      sKeys.put("layout-land/widget_route_simulation_parts_0", R.layout.widget_route_simulation_parts);
      sKeys.put("layout/widget_route_simulation_parts_0", R.layout.widget_route_simulation_parts);
      sKeys.put("layout/widget_sapa_facility_0", R.layout.widget_sapa_facility);
      sKeys.put("layout/widget_scoll_menu_view_0", R.layout.widget_scoll_menu_view);
      sKeys.put("layout/widget_snow_depth_view_0", R.layout.widget_snow_depth_view);
      sKeys.put("layout/widget_speed_limit_view_0", R.layout.widget_speed_limit_view);
      sKeys.put("layout/widget_turn_lane_info_0", R.layout.widget_turn_lane_info);
      sKeys.put("layout/widget_typhoon_view_0", R.layout.widget_typhoon_view);
      sKeys.put("layout/widget_velocity_0", R.layout.widget_velocity);
      sKeys.put("layout/widget_via_list_0", R.layout.widget_via_list);
      // This is the last of 104 entries, and the order of the puts has no effect on lookups.
      sKeys.put("layout/widget_vics_time_view_0", R.layout.widget_vics_time_view);
    }
  }
}
