package com.sysazo.local.bike;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;
import com.sysazo.local.bike.widget.NestedScrollableHost;
import app.databinding.SpotDetailBinding;
import app.databinding.TrafficMapPagerBinding;
import app.databinding.SettingMapFragmentBinding;
import app.databinding.SpotDetailBinding3;
import app.databinding.UserLocationStoreBinding2;
import app.databinding.GroupDriveGroupCreatedDialogBinding;
import app.databinding.TrafficMapTileBinding;
import app.databinding.SettingMapIconBinding2;
import app.databinding.SubCategoryBinding2;
import app.databinding.WebViewBinding2;
import app.databinding.GroupDriveJoinDialogBinding2;
import app.databinding.RouteResultBottomSheetBinding;
import app.databinding.SettingMapIconDetailBinding;
import app.databinding.TenantListBinding;
import app.databinding.WholeRouteMapBinding;
import app.databinding.RouteResultBinding2;
import app.databinding.SettingMapMyLocationBinding2;
import app.databinding.TouringNoteWebViewBinding2;
import app.databinding.FenmeTiaResultAddressBinding2;
import app.databinding.FragmentRouteSearchTopBindingImpl;
import app.databinding.RouteSearchTopBindingImpl;
import app.databinding.LanraZoMapIconDetailBinding2;
import app.databinding.TouringRoadDetailBinding;
import app.databinding.FenmeTiaResultBinding;
import app.databinding.RouteSpotResultBinding2;
import app.databinding.SettingNavigationBinding2;
import app.databinding.TrafficMapBinding3;
import app.databinding.FenmeTiaResultIntersectionBinding;
import app.databinding.AlongsideOptionBinding;
import app.databinding.SettingRegulationDivisionBinding2;
import app.databinding.TrafficTextHighwayBinding2;
import app.databinding.FenmeTiaResultSpotBinding2;
import bindings.ToolbarBinding;
import app.databinding.SettingAndroidAutoBinding2;
import app.databinding.SettingRouteConditionBinding2;
import app.databinding.TrafficTextMapBinding2;
import app.databinding.FenmeTiaResultBinding2;
import app.databinding.ToolbarBinding5;
import app.databinding.SettingApplicationBinding2;
import app.databinding.SettingRoutePriorityBinding2;
import app.databinding.TrafficTextOrdinaryBinding;
import app.databinding.FenmeTiaResultStationBinding2;
import bindings.SwitchLabelBaseBinding;
import app.databinding.ChargeDivisionBinding2;
import app.databinding.SettingTopBindingImpl;
import app.databinding.TrafficTextRoadBinding2;
import app.databinding.FenmeTiaFilterBarBinding;
import bindings.FooterLayoutBinding;
import app.databinding.SettingDataBinding3;
import app.databinding.SettingVelocityBinding2;
import app.databinding.TrafficTextTopBinding2;
import app.databinding.FenmeTiaTopBinding2;
import app.databinding.SettingGarageBinding2;
import app.databinding.ShowMapBinding3;
import app.databinding.TravelWebViewBinding2;
import app.databinding.GroupDriveDetailBinding2;
import app.databinding.TrafficMapPartsBinding;
import app.databinding.ShowMapBinding4;
import app.databinding.SettingGuidanceBinding;
import app.databinding.UserLocationSettingBinding;
import app.databinding.GroupDriveEditBinding;

/**
 * Maps internal layout ids to binding objects for the layouts in this range. Most cases only check
 * the root tag and call the binding's own constructor. The rest build the binding in place with
 * the same steps each time: map tagged views, construct, mark dirty, clear view tags, link
 * included bindings, tag the root, then invalidate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run without gaps from 101 to 150, matching the range in the method name. A new layout
   * outside this range matches no case here.
   */
  private static final int LAYOUT_FRAGMENTROUTERESULT = 101;

  private static final int LAYOUT_FRAGMENTROUTESEARCHTOP = 102;

  private static final int LAYOUT_FRAGMENTROUTESPOTRESULT = 103;

  private static final int LAYOUT_FRAGMENTSETTINGALONGSIDEOPTION = 104;

  private static final int LAYOUT_FRAGMENTSETTINGANDROIDAUTO = 105;

  private static final int LAYOUT_FRAGMENTSETTINGAPPLICATION = 106;

  private static final int LAYOUT_FRAGMENTSETTINGCHARGEDIVISION = 107;

  private static final int LAYOUT_FRAGMENTSETTINGDATA = 108;

  private static final int LAYOUT_FRAGMENTSETTINGGARAGE = 109;

  private static final int LAYOUT_FRAGMENTSETTINGGUIDANCE = 110;

  private static final int LAYOUT_FRAGMENTSETTINGMAP = 111;

  private static final int LAYOUT_FRAGMENTSETTINGMAPICON = 112;

  private static final int LAYOUT_FRAGMENTSETTINGMAPICONDETAIL = 113;

  private static final int LAYOUT_FRAGMENTSETTINGMAPMYLOCATION = 114;

  private static final int LAYOUT_FRAGMENTSETTINGMYSPOTMAPICONDETAIL = 115;

  private static final int LAYOUT_FRAGMENTSETTINGNAVIGATION = 116;

  private static final int LAYOUT_FRAGMENTSETTINGREGULATIONDIVISION = 117;

  private static final int LAYOUT_FRAGMENTSETTINGROUTECONDITION = 118;

  private static final int LAYOUT_FRAGMENTSETTINGROUTEPRIORITY = 119;

  private static final int LAYOUT_FRAGMENTSETTINGTOP = 120;

  private static final int LAYOUT_FRAGMENTSETTINGVELOCITY = 121;

  private static final int LAYOUT_FRAGMENTSHOWMAP = 122;

  private static final int LAYOUT_FRAGMENTSPOTDETAIL = 123;

  private static final int LAYOUT_FRAGMENTSUBCATEGORY = 124;

  private static final int LAYOUT_FRAGMENTTENANTLIST = 125;

  private static final int LAYOUT_FRAGMENTTOURINGNOTEWEBVIEW = 126;

  private static final int LAYOUT_FRAGMENTTOURINGROADDDETAIL = 127;

  private static final int LAYOUT_FRAGMENTTRAFFICMAP = 128;

  private static final int LAYOUT_FRAGMENTTRAFFICTEXTHIGHWAY = 129;

  private static final int LAYOUT_FRAGMENTTRAFFICTEXTMAP = 130;

  private static final int LAYOUT_FRAGMENTTRAFFICTEXTORDINARY = 131;

  private static final int LAYOUT_FRAGMENTTRAFFICTEXTROAD = 132;

  private static final int LAYOUT_FRAGMENTTRAFFICTEXTTOP = 133;

  private static final int LAYOUT_FRAGMENTTRAVELWEBVIEW = 134;

  private static final int LAYOUT_FRAGMENTUSERLOCATIONSETTING = 135;

  private static final int LAYOUT_FRAGMENTUSERLOCATIONSTORE = 136;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 137;

  private static final int LAYOUT_FRAGMENTWHOLEROUTEMAP = 138;

  private static final int LAYOUT_FREEWORDRESULTADDRESSFRAGMENT = 139;

  private static final int LAYOUT_FREEWORDRESULTFRAGMENT = 140;

  private static final int LAYOUT_FREEWORDRESULTINTERSECTIONFRAGMENT = 141;

  private static final int LAYOUT_FREEWORDRESULTLOADINGLAYOUT = 142;

  private static final int LAYOUT_FREEWORDRESULTSPOTFRAGMENT = 143;

  private static final int LAYOUT_FREEWORDRESULTSTATIONFRAGMENT = 144;

  private static final int LAYOUT_FREEWORDSPOTFILTERLAYOUT = 145;

  private static final int LAYOUT_FREEWORDTOPFRAGMENT = 146;

  private static final int LAYOUT_GROUPDRIVEDETAILFRAGMENT = 147;

  private static final int LAYOUT_GROUPDRIVEEDITFRAGMENT = 148;

  private static final int LAYOUT_GROUPDRIVEGROUPCREATEDDIALOG = 149;

  private static final int LAYOUT_GROUPDRIVEJOINDIALOG = 150;

  // Creates the binding for the internal layout ids 101 to 150, choosing the variant by the view's tag.
  public static ViewDataBinding getBindingForLayouts101To150(DataBindingComponent component, View view, int layoutId, Object tag) {
      // Ids that match no case fall through to the null return at the end, not to an exception.
      // Only a known id with the wrong tag throws.
      switch(layoutId) {
        // Layouts with a landscape variant accept two root tags, "layout-land/..._0" or
        // "layout/..._0", and each tag gets its own binding class. Both tags are exact literals,
        // so the order of the two checks does not change the result.
        case  LAYOUT_FRAGMENTROUTERESULT: {
          if ("layout-land/fragment_route_result_0".equals(tag)) {
            return new RouteResultBinding2(component, view);
          }
          if ("layout/fragment_route_result_0".equals(tag)) {
            return new RouteResultBottomSheetBinding(component, view);
          }
          // Any other tag, including null, ends here. A null tag never matches because equals is
          // called on the literal. The message carries the received tag to show which variant was
          // inflated.
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_route_result is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTROUTESEARCHTOP: {
          if ("layout-land/fragment_route_search_top_0".equals(tag)) {
            return new RouteSearchTopBindingImpl(component, view);
          }
          if ("layout/fragment_route_search_top_0".equals(tag)) {
            return new FragmentRouteSearchTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_route_search_top is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTROUTESPOTRESULT: {
          if ("layout/fragment_route_spot_result_0".equals(tag)) {
            return new RouteSpotResultBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_route_spot_result is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGALONGSIDEOPTION: {
          if ("layout/fragment_setting_alongside_option_0".equals(tag)) {
            return new AlongsideOptionBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_alongside_option is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGANDROIDAUTO: {
          if ("layout/fragment_setting_android_auto_0".equals(tag)) {
            return new SettingAndroidAutoBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_android_auto is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGAPPLICATION: {
          if ("layout/fragment_setting_application_0".equals(tag)) {
            return new SettingApplicationBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_application is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGCHARGEDIVISION: {
          if ("layout/fragment_setting_charge_division_0".equals(tag)) {
            return new ChargeDivisionBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_charge_division is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGDATA: {
          if ("layout/fragment_setting_data_0".equals(tag)) {
            return new SettingDataBinding3(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_data is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGGARAGE: {
          // From here on, a case that builds its binding in place rejects a bad tag first. After
          // this check the rest of the block can assume the layout's shape.
          if (!"layout/fragment_setting_garage_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_garage is invalid. Received: "));
          }
          // The count 3 must equal the highest binding index in the layout plus one. Here that is
          // 0 for the root, 1 for the toolbar include and 2 for the list. A smaller count leaves
          // slots out of the array, and a wrong index makes the casts below fail.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, SettingGarageBinding2.sIncludes, SettingGarageBinding2.sViewsWithIds);
          // The indices come from the layout's binding tags, not from declaration order, so the
          // list at 2 comes before the toolbar at 1.
          RecyclerView recyclerView = (RecyclerView) views[2];
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          SettingGarageBinding2 binding = new SettingGarageBinding2(component, view, recyclerView, toolbar);
          // All bits set means every binding expression counts as changed. The first
          // executeBindings then writes every bound value, not just the ones that change later.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          // Linking the include to this binding makes the include's rebind requests go through the
          // outer binding, so both rebind in one pass. The null check allows for the include being
          // absent from the mapped array.
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          // Stores the binding on the root view, so a later lookup of the binding from that view
          // returns this instance rather than creating a second one.
          binding.setRootTag(view);
          // Runs last, after the fields, tags and include links are set. The rebind it schedules
          // then sees a fully wired binding.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTSETTINGGUIDANCE: {
          if ("layout/fragment_setting_guidance_0".equals(tag)) {
            return new SettingGuidanceBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_guidance is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGMAP: {
          if ("layout/fragment_setting_map_0".equals(tag)) {
            return new SettingMapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_map is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGMAPICON: {
          if ("layout/fragment_setting_map_icon_0".equals(tag)) {
            return new SettingMapIconBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_map_icon is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGMAPICONDETAIL: {
          if (!"layout/fragment_setting_map_icon_detail_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_map_icon_detail is invalid. Received: "));
          }
          // Same layout shape and index plan as the garage case: 0 is the root, 1 the toolbar
          // include, 2 the list.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, SettingMapIconDetailBinding.sIncludes, SettingMapIconDetailBinding.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) views[2];
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          SettingMapIconDetailBinding binding = new SettingMapIconDetailBinding(component, view, recyclerView, toolbar);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTSETTINGMAPMYLOCATION: {
          if ("layout/fragment_setting_map_my_location_0".equals(tag)) {
            return new SettingMapMyLocationBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_map_my_location is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGMYSPOTMAPICONDETAIL: {
          if (!"layout/fragment_setting_my_spot_map_icon_detail_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_my_spot_map_icon_detail is invalid. Received: "));
          }
          // Eight slots, indices 0 to 7. Both 0 and 1 are LinearLayouts whose tags are cleared
          // below, 2 is the divider, 3 and 4 are includes, and 5 to 7 are the remaining views.
          Object[] views = ViewDataBinding.mapBindings(component, view, 8, LanraZoMapIconDetailBinding2.sIncludes, LanraZoMapIconDetailBinding2.sViewsWithIds);
          TextView firstTextView = (TextView) views[5];
          TextView secondTextView = (TextView) views[6];
          View divider = (View) views[2];
          SwitchLabelBaseBinding switchLabel = (SwitchLabelBaseBinding) views[4];
          RecyclerView recyclerView = (RecyclerView) views[7];
          ToolbarBinding toolbar = (ToolbarBinding) views[3];
          // The constructor takes only the views the binding keeps as fields. The two
          // LinearLayouts at 0 and 1 are reached through the array alone.
          LanraZoMapIconDetailBinding2 binding = new LanraZoMapIconDetailBinding2(component, view, divider, switchLabel, recyclerView, toolbar);
          // The callback is built after construction because it takes the finished binding as its
          // argument. It is set before invalidateAll, so the first binding pass can use it.
          binding.lanraZoNameCallback = new LanraZoMapIconDetailBinding2.LanraZoNameCallback(binding);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // This layout has two includes, and each is linked to the outer binding separately.
          ViewDataBinding includedSwitchLabel = binding.switchLabel;
          if (includedSwitchLabel != null) {
            includedSwitchLabel.mContainingBinding = binding;
          }
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTSETTINGNAVIGATION: {
          if ("layout/fragment_setting_navigation_0".equals(tag)) {
            return new SettingNavigationBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_navigation is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGREGULATIONDIVISION: {
          if ("layout/fragment_setting_regulation_division_0".equals(tag)) {
            return new SettingRegulationDivisionBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_regulation_division is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGROUTECONDITION: {
          if ("layout/fragment_setting_route_condition_0".equals(tag)) {
            return new SettingRouteConditionBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_route_condition is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGROUTEPRIORITY: {
          if ("layout/fragment_setting_route_priority_0".equals(tag)) {
            return new SettingRoutePriorityBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_route_priority is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGTOP: {
          if ("layout/fragment_setting_top_0".equals(tag)) {
            return new SettingTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_top is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSETTINGVELOCITY: {
          if ("layout/fragment_setting_velocity_0".equals(tag)) {
            return new SettingVelocityBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_setting_velocity is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSHOWMAP: {
          if ("layout/fragment_show_map_0".equals(tag)) {
            return new ShowMapBinding3(component, view);
          }
          if ("layout-land/fragment_show_map_0".equals(tag)) {
            return new ShowMapBinding4(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_show_map is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSPOTDETAIL: {
          if ("layout-land/fragment_spot_detail_0".equals(tag)) {
            return new SpotDetailBinding3(component, view);
          }
          if ("layout/fragment_spot_detail_0".equals(tag)) {
            return new SpotDetailBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_spot_detail is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTSUBCATEGORY: {
          if ("layout/fragment_sub_category_0".equals(tag)) {
            return new SubCategoryBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_sub_category is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTENANTLIST: {
          if ("layout/fragment_tenant_list_0".equals(tag)) {
            return new TenantListBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_tenant_list is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTOURINGNOTEWEBVIEW: {
          if (!"layout/fragment_touring_note_web_view_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_touring_note_web_view is invalid. Received: "));
          }
          // The toolbar include sits at 1 and the web view layout at 2. The same 0-1-2 plan is
          // used in the travel, user location setting and web view cases below.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, TouringNoteWebViewBinding2.sIncludes, TouringNoteWebViewBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          TouringNoteWebViewBinding2 binding = new TouringNoteWebViewBinding2(component, view, toolbar, webViewLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTOURINGROADDDETAIL: {
          if (!"layout/fragment_touring_road_detail_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_touring_road_detail is invalid. Received: "));
          }
          // Null includes: this layout has no included bindings, so there is no include link to
          // set. All five slots are plain views. The scroll view is at 3, and the two compose
          // views are at 4 and 2, in the order the constructor expects.
          Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, TouringRoadDetailBinding.sViewsWithIds);
          NestedScrollView scrollView = (NestedScrollView) views[3];
          ComposeView firstComposeView = (ComposeView) views[4];
          ComposeView secondComposeView = (ComposeView) views[2];
          TouringRoadDetailBinding binding = new TouringRoadDetailBinding(component, view, scrollView, firstComposeView, secondComposeView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAFFICMAP: {
          if (!"layout/fragment_traffic_map_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_map is invalid. Received: "));
          }
          // Null ids array: every slot here is found through a binding tag or an include, with no
          // id-only views. Slots 1 to 4 are all includes.
          Object[] views = ViewDataBinding.mapBindings(component, view, 5, TrafficMapBinding3.sIncludes, null);
          ToolbarBinding5 toolbar = (ToolbarBinding5) views[1];
          TrafficMapPartsBinding mapParts = (TrafficMapPartsBinding) views[3];
          TrafficMapPagerBinding mapPager = (TrafficMapPagerBinding) views[4];
          TrafficMapTileBinding mapTile = (TrafficMapTileBinding) views[2];
          TrafficMapBinding3 binding = new TrafficMapBinding3(component, view, toolbar, mapParts, mapPager, mapTile);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          // Each of the four includes is linked on its own. A null check per include means a
          // missing one does not stop the others from being linked.
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          ViewDataBinding includedMapParts = binding.mapParts;
          if (includedMapParts != null) {
            includedMapParts.mContainingBinding = binding;
          }
          ViewDataBinding includedMapPager = binding.mapPager;
          if (includedMapPager != null) {
            includedMapPager.mContainingBinding = binding;
          }
          ViewDataBinding includedMapTile = binding.mapTile;
          if (includedMapTile != null) {
            includedMapTile.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTHIGHWAY: {
          if (!"layout/fragment_traffic_text_highway_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_text_highway is invalid. Received: "));
          }
          // Six slots: 0 and 1 are container layouts, 2 the pager, 3 the toolbar include, 4 the
          // footer include and 5 the tab layout.
          Object[] views = ViewDataBinding.mapBindings(component, view, 6, TrafficTextHighwayBinding2.sIncludes, TrafficTextHighwayBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[3];
          TabLayout tabLayout = (TabLayout) views[5];
          ViewPager viewPager = (ViewPager) views[2];
          FooterLayoutBinding footer = (FooterLayoutBinding) views[4];
          TrafficTextHighwayBinding2 binding = new TrafficTextHighwayBinding2(component, view, toolbar, tabLayout, viewPager, footer);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          // The pager's tag is cleared through the binding field. This relies on the constructor
          // storing the same view that sat at index 2.
          binding.viewPager.setTag(null);
          ViewDataBinding includedFooter = binding.footer;
          if (includedFooter != null) {
            includedFooter.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTMAP: {
          if ("layout/fragment_traffic_text_map_0".equals(tag)) {
            return new TrafficTextMapBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_text_map is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTORDINARY: {
          if ("layout/fragment_traffic_text_ordinary_0".equals(tag)) {
            return new TrafficTextOrdinaryBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_text_ordinary is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTROAD: {
          if ("layout/fragment_traffic_text_road_0".equals(tag)) {
            return new TrafficTextRoadBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_text_road is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTTOP: {
          if (!"layout/fragment_traffic_text_top_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_traffic_text_top is invalid. Received: "));
          }
          // Four slots: 0 root, 1 pager, 2 toolbar include, 3 tab layout. Unlike the highway case
          // there is no footer, and only the toolbar needs linking.
          Object[] views = ViewDataBinding.mapBindings(component, view, 4, TrafficTextTopBinding2.sIncludes, TrafficTextTopBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[2];
          TabLayout tabLayout = (TabLayout) views[3];
          ViewPager viewPager = (ViewPager) views[1];
          TrafficTextTopBinding2 binding = new TrafficTextTopBinding2(component, view, toolbar, tabLayout, viewPager);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          // As in the highway case, the pager's tag is cleared through the field, and this happens
          // before the root tag is set.
          binding.viewPager.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAVELWEBVIEW: {
          if (!"layout/fragment_travel_web_view_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_travel_web_view is invalid. Received: "));
          }
          // Same plan as the touring note case, but index 2 holds the travel-specific web view
          // layout.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, TravelWebViewBinding2.sIncludes, TravelWebViewBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          TravelWebViewLayout webViewLayout = (TravelWebViewLayout) views[2];
          TravelWebViewBinding2 binding = new TravelWebViewBinding2(component, view, toolbar, webViewLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTUSERLOCATIONSETTING: {
          if (!"layout/fragment_user_location_setting_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_user_location_setting is invalid. Received: "));
          }
          // Same plan as the touring note case: toolbar include at 1, web view layout at 2.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, UserLocationSettingBinding.sIncludes, UserLocationSettingBinding.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          UserLocationSettingBinding binding = new UserLocationSettingBinding(component, view, toolbar, webViewLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTUSERLOCATIONSTORE: {
          if ("layout/fragment_user_location_store_0".equals(tag)) {
            return new UserLocationStoreBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_user_location_store is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if (!"layout/fragment_web_view_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_web_view is invalid. Received: "));
          }
          // Same plan again: root at 0, toolbar include at 1, web view layout at 2.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, WebViewBinding2.sIncludes, WebViewBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          WebViewBinding2 binding = new WebViewBinding2(component, view, toolbar, webViewLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = binding.toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTWHOLEROUTEMAP: {
          if ("layout/fragment_whole_route_map_0".equals(tag)) {
            return new WholeRouteMapBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for fragment_whole_route_map is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTADDRESSFRAGMENT: {
          if ("layout/free_word_result_address_fragment_0".equals(tag)) {
            return new FenmeTiaResultAddressBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_address_fragment is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTFRAGMENT: {
          if ("layout/free_word_result_fragment_0".equals(tag)) {
            return new FenmeTiaResultBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_fragment is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTINTERSECTIONFRAGMENT: {
          if ("layout/free_word_result_intersection_fragment_0".equals(tag)) {
            return new FenmeTiaResultIntersectionBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_intersection_fragment is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTLOADINGLAYOUT: {
          if ("layout/free_word_result_loading_layout_0".equals(tag)) {
            return new FenmeTiaResultSpotBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_loading_layout is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTSPOTFRAGMENT: {
          if ("layout/free_word_result_spot_fragment_0".equals(tag)) {
            return new FenmeTiaResultBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_spot_fragment is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDRESULTSTATIONFRAGMENT: {
          if ("layout/free_word_result_station_fragment_0".equals(tag)) {
            return new FenmeTiaResultStationBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_result_station_fragment is invalid. Received: "));
        }
        case  LAYOUT_FREEWORDSPOTFILTERLAYOUT: {
          if (!"layout/free_word_spot_filter_layout_0".equals(tag)) {
            throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_spot_filter_layout is invalid. Received: "));
          }
          // Both arrays are null, so all four slots are found through binding tags alone. The root
          // host is at 0, and the chips are at 1 to 3.
          Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, null);
          // The chips are passed to the constructor in the order 2, 3, 1. Reordering these lines
          // without changing the constructor would swap which chip each field refers to.
          ChipDefaultView firstChip = (ChipDefaultView) views[2];
          ChipDefaultView secondChip = (ChipDefaultView) views[3];
          ChipDefaultView thirdChip = (ChipDefaultView) views[1];
          FenmeTiaFilterBarBinding binding = new FenmeTiaFilterBarBinding(component, view, firstChip, secondChip, thirdChip);
          binding.dirtyFlags = -1L;
          // Clearing the tags through the fields assumes the constructor kept the chips it was
          // given. The root's tag is cleared through the array because it has no field.
          binding.firstChip.setTag(null);
          binding.secondChip.setTag(null);
          ((NestedScrollableHost) views[0]).setTag(null);
          binding.thirdChip.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FREEWORDTOPFRAGMENT: {
          if ("layout/free_word_top_fragment_0".equals(tag)) {
            return new FenmeTiaTopBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for free_word_top_fragment is invalid. Received: "));
        }
        case  LAYOUT_GROUPDRIVEDETAILFRAGMENT: {
          if ("layout/group_drive_detail_fragment_0".equals(tag)) {
            return new GroupDriveDetailBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for group_drive_detail_fragment is invalid. Received: "));
        }
        case  LAYOUT_GROUPDRIVEEDITFRAGMENT: {
          if ("layout/group_drive_edit_fragment_0".equals(tag)) {
            return new GroupDriveEditBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for group_drive_edit_fragment is invalid. Received: "));
        }
        case  LAYOUT_GROUPDRIVEGROUPCREATEDDIALOG: {
          if ("layout/group_drive_group_created_dialog_0".equals(tag)) {
            return new GroupDriveGroupCreatedDialogBinding(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for group_drive_group_created_dialog is invalid. Received: "));
        }
        case  LAYOUT_GROUPDRIVEJOINDIALOG: {
          if ("layout/group_drive_join_dialog_0".equals(tag)) {
            return new GroupDriveJoinDialogBinding2(component, view);
          }
          throw new IllegalArgumentException(com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator.concatObject(tag, "The tag for group_drive_join_dialog is invalid. Received: "));
        }
      }
    // Reached only for an id outside 101 to 150. Callers get null here, not an exception.
    return null;
  }

}
