package com.sysazo.local.bike;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.customwidget.trafficmap.TrafficMapTileView;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;
import com.sysazo.naviparts.view.map.widget.ScaleIndicatorView;
import app.databinding.QuickGoButtonBinding5;
import app.databinding.AbstractPeltaRiaButtonBinding;
import app.databinding.PeltaRiaItemBindingImpl;
import app.databinding.PeltaRiaResultBinding2;
import app.databinding.QuickGoButtonBinding2;
import app.databinding.ButtonTextBinding;
import app.databinding.MapMenuFragmentBindingImpl;
import app.databinding.MapMenuFragmentBindingImpl;
import app.databinding.MyFolderListBinding2;
import app.databinding.MyLocationMenuDialogBinding;
import app.databinding.MyLocationMenuDialogBinding2;
import app.databinding.MyPageDoubleLineItemBindingImpl;
import app.databinding.MyPageFragmentBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.MyPageSectionItemBindingImpl;
import app.databinding.MyPageSingleLineItemBindingImpl;
import app.databinding.MyPageThreeLineItemBindingImpl;
import app.databinding.MyRouteListItemBinding;
import app.databinding.DrawableTextBinding;
import app.databinding.MyRouteMenuDialogBindingImpl;
import app.databinding.LanraZoEditBinding2;
import app.databinding.FenvadexItemRouteSpotListBindingImpl;
import app.databinding.NavigationSummaryBinding;
import app.databinding.OpeningPanelBinding5;
import app.databinding.OpeningPanelBinding5;
import app.databinding.OpeningPanelWebBinding;
import app.databinding.OpeningPanelWebBinding;
import app.databinding.ClickableFrameBinding;
import app.databinding.QuickGoBtnBindingImpl;
import app.databinding.SoldaVoDescriptionBindingImpl;
import app.databinding.RouteSearchDialogDateTimePickerBindingImpl;
import app.databinding.RouteSearchDialogDateTimePickerBindingImpl;
import app.databinding.SpotDetailDividerBindingImpl;
import app.databinding.EparkReserveBinding2;
import app.databinding.SpotDetailEventBinding;
import app.databinding.SpotDetailGasStandBinding;
import app.databinding.SpotDetailBinding10;
import app.databinding.SpotDetailBinding11;
import app.databinding.SpotDetailBinding13;
import app.databinding.SpotDetailBinding13;
import app.databinding.MileageInfoBinding;
import app.databinding.SpotDetailNoteBinding;
import app.databinding.MenuItemBinding;
import app.databinding.SapaFacilitiesBinding;
import app.databinding.IconButtonBinding;
import app.databinding.ListenerLinearLayoutBinding;
import app.databinding.SpotDetailTicketBinding;
import app.databinding.SpotDetailToolbarLayoutBindingImpl;
import app.databinding.SpotDetailTourismBinding;
import app.databinding.SpotWeatherBinding;
import app.databinding.RouteTabItemBinding;
import app.databinding.ToolbarBinding4;
import app.databinding.ToolbarLargeTitleBindingImpl;
import app.databinding.RouteResultSettingBinding;
import app.databinding.ShowMapPromoteBinding;
import app.databinding.PlainBinding3;
import app.databinding.TrafficMapPartsBinding2;
import app.databinding.TrafficMapPartsBinding2;
import app.databinding.TrafficMapTextInfoBinding;
import app.databinding.TrafficMapBinding;
import app.databinding.TrafficSapaFacilitiesBinding;
import app.databinding.ParkingStatusBinding2;
import app.databinding.TrafficSapaDetailSapaFacilityImageBindingImpl;
import app.databinding.RouteTabTextBinding;
import app.databinding.TrafficMapBottomSheetBinding;
import app.databinding.SapaInfoDetailBinding2;
import app.databinding.TrafficMapSapaInfoBinding3;
import app.databinding.WidgetAroundReserveParkingLayoutBindingImpl;
import app.databinding.WidgetBottomSheetHandleBindingImpl;
import app.databinding.ClickableIconTextBinding;
import app.databinding.WidgetCircleIconTextSwitchButtonBindingImpl;
import app.databinding.DateRowBinding;
import app.databinding.WidgetCurrentAddressToastBindingImpl;
import app.databinding.WidgetDialogToolbarBindingImpl;
import app.databinding.ToggleItemBinding;
import app.databinding.SpotDetailIconBinding;
import app.databinding.WidgetLeftBackButtonBindingImpl;
import app.databinding.CompassButtonBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.FenvadexVicsBinding;
import app.databinding.SpinMapScaleBinding;
import app.databinding.ScaleIndicatorBinding;
import app.databinding.PassedNearbyViaBinding2;
import app.databinding.ProhibitActionInDriveBinding;
import app.databinding.ProhibitActionInDriveBinding;
import app.databinding.RadioRowBinding;
import app.databinding.RegisteredVehicleEmptyBinding;
import app.databinding.RouteResultBinding3;
import app.databinding.RouteResultBottomSheetBinding2;
import app.databinding.RouteResultBinding4;
import app.databinding.RouteResultBinding6;
import app.databinding.WidgetSimpleLinearRecyclerViewBinding;
import app.databinding.TimeTextBinding2;
import app.databinding.TopNotificationBarBinding2;
import app.databinding.TopReviewBarBinding2;
import app.databinding.UnitTextBinding;
import app.databinding.DriveWebViewBinding2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import app.databinding.AboutThisAppBinding2;
import app.databinding.AddressAutocompleteBinding;
import app.databinding.AddressLowerBinding;
import app.databinding.AddressSearchTopBinding;
import app.databinding.AutoCompassBinding;
import app.navi.binding.SpeedLimitBinding;
import app.databinding.AutocompleteBindingImpl;
import app.databinding.CategoryConditionBinding2;
import app.databinding.CategoryFenmeTiaFilterBinding2;
import app.databinding.CategoryGasStationFilterBindingImpl;
import app.databinding.CategoryOthersFilterBinding;
import app.databinding.CategoryParkingFilterBinding;
import app.databinding.CategoryResultBinding2;
import app.databinding.CategoryResultBinding3;
import app.databinding.CheckInRallySuccessDialogBinding;
import app.databinding.DateTimePickerBinding2;
import app.databinding.DateTimePickerDialogBinding3;
import app.databinding.DefinedRegulationItemBinding;
import app.databinding.DividerTextBinding;
import app.databinding.EtcDiscountFareListBinding2;
import app.databinding.ExLanraZoIntroductionBinding;
import app.databinding.FixedSizeWebViewDialogBinding2;
import app.databinding.FixedSizeWebViewDialogBinding3;
import app.databinding.FolderIconSelectBinding;
import app.databinding.IntroductionBinding;
import app.databinding.InterchangeItemBinding;
import app.databinding.MainNavigationBinding;
import app.databinding.MapSapaDetailDialogBinding2;
import app.databinding.MyDataLimitBinding;
import app.databinding.MyDataTypeTitleBinding;
import app.databinding.MyFolderSelectDialogBinding2;
import app.databinding.MyFolderSelectTypeDialogBinding;
import app.databinding.LanraZoMenuDialogBinding2;
import app.databinding.NeverShowCheckBinding;
import app.databinding.OrbisIconDialogBinding;
import app.databinding.PlainBinding2;
import app.databinding.ViewOnlyBinding;
import app.databinding.LanraZoNameCallback;
import app.databinding.PoliceTrapDialogBinding;
import app.databinding.QuestionnaireBinding;
import app.databinding.QuickGoButtonBinding4;
import app.databinding.QuickGoCardBinding;
import app.databinding.SoldaVoBinding3;
import app.databinding.SoldaVoDialogBinding2;
import app.databinding.SearchResultBinding2;
import app.databinding.SelectRouteSpotDialogBinding;
import app.databinding.SettingRouteConditionDialogBinding;
import app.databinding.SpotDetailImageBinding2;
import app.databinding.StreetNameBinding;
import app.databinding.TrafficCongestionDialogBinding;
import app.databinding.TrafficRegulationItemBinding;
import app.databinding.TutorialBinding;
import app.databinding.TutorialBinding2;
import app.databinding.VersionPopupBinding;
import app.databinding.VersionPopupDialogBinding;
import app.databinding.VicsOverlayTextBinding;
import app.databinding.WebViewDialogBinding2;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;
import app.databinding.BikeListBinding;
import app.databinding.CategoryResultFilterBinding2;
import app.databinding.CategoryTopBinding2;
import app.databinding.CitySearchBinding2;
import app.databinding.DebugCustomMapBinding2;
import app.databinding.DebugMenuBindingImpl;
import app.databinding.DebugLanraZoMenuBinding2;
import app.databinding.DeleteHistoryBinding2;
import app.databinding.FirmwareUpdateBinding;
import app.databinding.HistoryListBinding;
import app.databinding.HlHudSettingBinding;
import app.databinding.HlHudSettingBinding3;
import app.databinding.HlHudSettingBinding5;
import app.databinding.HlHudUpdateCheckBindingImpl;
import app.databinding.HudDisplaySettingsBinding;
import app.databinding.HudUpdateBinding;
import app.databinding.IntroductionAgreementBinding2;
import app.databinding.IntroductionAgreementFullBinding;
import app.databinding.IntroductionBinding2;
import app.databinding.IntroductionPermissionBinding;
import app.databinding.MapSelectSpotBinding2;
import app.databinding.MapWidgetBinding;
import app.databinding.MapWidgetBinding2;
import app.databinding.MapWidgetsBinding;
import app.databinding.DrawableClickBinding;
import app.databinding.MyAreaBinding2;
import app.databinding.MyFolderBinding2;
import app.databinding.MyFolderEditBinding2;
import app.databinding.MyFolderListBinding4;
import app.databinding.FenvaDexRouteDetailBindingImpl;
import app.databinding.LanraZoEditBinding;
import app.databinding.LanraZoListBinding;
import app.databinding.LanraZoMultiSelectBinding2;
import app.databinding.LanraZoSearchBindingImpl;
import app.databinding.LanraZoSelectBinding3;
import app.databinding.LanraZoTopBinding;
import app.databinding.FenvadexCategoryBinding;
import app.databinding.NavigationWidgetBinding;
import app.databinding.OpeningPanelBinding2;
import app.databinding.OpeningPanelBinding3;
import app.databinding.OpinionWebViewBinding2;
import app.databinding.PageNavigationBinding;
import app.databinding.PhoneNumberResultBinding2;
import app.databinding.PhoneNumberTopBinding2;
import app.databinding.PrefectureSearchBinding2;
import app.databinding.PremiumTopWebViewBindingImpl;
import app.databinding.QuestionnaireCheeringBinding2;
import app.databinding.QuestionnaireCompletedBinding2;
import app.databinding.QuestionnaireOpinionBinding2;
import app.databinding.QuestionnaireReviewBindingImpl;
import app.databinding.RouteOpinionWebViewBinding2;
import app.databinding.SearchResultBinding3;
import app.databinding.SearchResultListBinding;
import app.databinding.SearchStatusBinding;
import app.databinding.ToolbarBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager.widget.ViewPager;
import com.sysazo.local.bike.presentation.travel.layout.TravelWebViewLayout;
import com.sysazo.local.bike.widget.NestedScrollableHost;
import app.databinding.SpotDetailBinding;
import app.databinding.TrafficMapPagerBinding;
import app.databinding.SettingMapFragmentBinding;
import app.databinding.SpotDetailBindingImpl;
import app.databinding.UserLocationStoreBindingImpl;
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
import app.databinding.ToolbarBinding;
import app.databinding.SettingAndroidAutoBinding2;
import app.databinding.SettingRouteConditionBinding2;
import app.databinding.TrafficTextMapBinding2;
import app.databinding.FenmeTiaResultBinding2;
import app.databinding.ToolbarBinding5;
import app.databinding.SettingApplicationBinding2;
import app.databinding.SettingRoutePriorityBinding2;
import app.databinding.TrafficTextOrdinaryBinding;
import app.databinding.FenmeTiaResultStationBinding2;
import app.databinding.SwitchLabelBaseBinding;
import app.databinding.ChargeDivisionBinding2;
import app.databinding.SettingTopBindingImpl;
import app.databinding.TrafficTextRoadBinding2;
import app.databinding.FenmeTiaFilterBarBinding;
import app.databinding.FooterLayoutBinding;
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
import android.widget.Space;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;
import app.databinding.AccountInfoItemBinding;
import app.databinding.AreaSearchCurrentAroundBinding;
import app.databinding.AroundSpotBinding;
import app.databinding.AutocompleteItemBinding2;
import app.databinding.AutocompleteItemBinding4;
import app.databinding.CheckableImageBinding;
import app.databinding.CitySearchNameBinding;
import app.databinding.ComposeItemBinding;
import app.databinding.ConstructionBinding2;
import app.databinding.EmptyBinding;
import app.databinding.FramedTextBinding;
import app.databinding.FenmetiaFilterSectionBinding;
import app.databinding.GroupDriveMemberBinding;
import app.databinding.GroupDriveShowMapBinding;
import app.databinding.GroupDriveTopBinding2;
import app.databinding.HelpTopBinding2;
import app.databinding.IconTextBinding;
import app.databinding.IconTextBinding5;
import app.databinding.MapMenuAroundAreaItemBinding;
import app.databinding.MicTextBinding;
import app.databinding.LanraZoIntroBinding;
import app.databinding.LanraZoSelectItemBinding;
import app.databinding.LanraZoStartButtonBinding;
import app.databinding.PrefectureNameBinding;
import app.databinding.QuickGoButtonBinding3;
import app.databinding.ReserveParkingWidgetBinding;
import app.databinding.SoldaVoItemBinding3;
import app.databinding.SoldaVoItemBinding3;
import app.databinding.RouteGuideLinkBinding;
import app.databinding.RouteSummaryGuideBinding3;
import app.databinding.RouteSummaryGuideItemBinding;
import app.databinding.RouteSummaryGuideItemBinding3;
import app.databinding.RouteSummaryGuideItemBinding5;
import app.databinding.RouteSummaryGuideItemBinding6;
import app.databinding.SearchAroundSpotMenuBinding;
import app.databinding.SearchListTitleBinding;
import app.databinding.SearchTitleBinding;
import app.databinding.SingleTextBinding10;
import app.databinding.SingleTextBinding4;
import app.databinding.SingleTextBinding6;
import app.databinding.SingleTextBinding7;
import app.databinding.SingleViewBinding2;
import app.databinding.SpotDetailExactCoordBinding;
import app.databinding.SpotInfoBinding2;
import app.databinding.SpotSelectItemBinding;
import app.databinding.TextBinding;
import app.databinding.TextViewBinding2;
import app.databinding.TrafficTextBinding;
import app.databinding.TrafficTextBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.TwoTextBinding3;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopItemRouteSpotView;
import com.sysazo.local.bike.presentation.routesearch.top.compose.RouteSearchTopSectionPrioritySelectorView;
import app.databinding.QuickGoButtonBinding;
import app.databinding.PeltaRiaButtonBinding;
import app.databinding.FolderTitleBinding;
import app.databinding.TransitPointBinding;
import app.databinding.TextViewBinding;
import app.databinding.PeltaRiaButtonBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.RouteSummaryTextBinding;
import app.databinding.NaviModeMenuBinding;
import app.databinding.SingleViewBinding;
import app.databinding.LanraZoSelectBinding2;
import app.databinding.SettingDataBinding;
import app.databinding.ImageLabelBinding;
import app.databinding.SelectableTextBinding;
import app.databinding.MyFolderItemBinding;
import app.databinding.DividerBinding;
import app.databinding.SpacerBinding;
import app.databinding.IconBinding;
import app.databinding.MyFolderTitleBinding;
import app.databinding.SpotInfoBinding;
import app.databinding.PrefectureAreaBinding;
import app.databinding.TwoTextItemBinding;
import app.databinding.SingleViewBinding3;
import app.databinding.FenvaDexItemBinding;
import app.databinding.RouteResultGpListBinding;
import app.databinding.TrafficCongestionBinding3;
import app.databinding.ItemCountBinding;
import app.databinding.LaneSapaFacilityBinding;
import app.databinding.RouteSummaryInfoBinding;
import app.databinding.NaviFooterBinding;
import app.databinding.LanraZoSearchBinding2;
import app.databinding.FenvaDexItemBinding2;
import app.databinding.RouteFareSummaryBinding2;
import app.databinding.TrafficRoadTypeFilterBinding;
import app.databinding.LanraZoHeaderBinding;
import app.databinding.RouteSpotItemBinding;
import app.databinding.RouteInserterBinding;
import app.databinding.TrafficFooterBinding;
import app.databinding.TabPagerBinding;
import app.databinding.QuickGoPeltaRiaBinding;
import app.databinding.RouteSummaryItemBinding5;
import app.databinding.ReserveParkingBinding2;
import app.databinding.WeatherMenuItemBinding;
import app.databinding.LanraZoSelectEndBinding;
import app.databinding.FocusableConstraintBinding;
import app.databinding.RouteResultBillingNotesBinding;
import app.databinding.ContentsAreaBinding;
import app.databinding.SelectedCountBinding;
import app.databinding.TextButtonBinding;
import app.databinding.CarTypeItemBinding;
import app.databinding.MyFolderItemBinding4;
import app.databinding.LanraZoSelectItemBinding2;
import app.databinding.TextPairItemBinding;
import app.databinding.RouteSearchTopSpotBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.materialswitch.MaterialSwitch;
import app.databinding.AutocompleteItemBinding;
import app.databinding.TextItemBinding;
import app.databinding.RouteSummaryItemBinding2;
import app.databinding.RouteSummarySelectedItemBinding;
import app.databinding.RouteSummaryItemBinding3;
import app.databinding.TextBackgroundBinding;
import app.databinding.SpotHistoryBinding;
import app.databinding.DetourRouteAdBinding;
import app.databinding.RouteSummaryItemBindingImpl;
import app.databinding.SpotDetailTimeBinding;
import app.databinding.DrawableIconBinding;
import app.databinding.TextBinding4;
import app.databinding.IconTextBinding2;
import app.databinding.TitleBinding3;
import app.databinding.CountBindingImpl;
import app.databinding.PriceTextBinding;
import app.databinding.FlagBinding;
import app.databinding.ImageCopyrightBinding;
import app.databinding.StargazingSunTimeBinding;
import app.databinding.GarageCarBinding;
import app.databinding.MyFolderItemBinding3;
import app.databinding.TextIconItemBinding;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.SingleTextBinding3;
import app.databinding.CitySelectBinding;
import app.databinding.IconImageBinding;
import app.databinding.TicketItemBinding2;
import app.databinding.TenantPartnershipBinding;
import app.databinding.ItemSettingLanraZoDetailTextCheckBoxBinding;
import app.databinding.StatusTextBinding;
import app.databinding.ItemTrafficIconDialogBinding;
import app.databinding.TrafficTextDetailBinding2;
import app.databinding.CheckableRowBinding2;
import app.databinding.BikeItemBinding;
import app.databinding.TrafficInfoRegulationBinding;
import app.databinding.TrafficInfoBinding;
import app.databinding.RouteResultTopAreaBinding;
import app.databinding.SwitchLabelBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.DisclosureTextBinding;
import app.databinding.RouteSummaryEtcFareBinding;
import app.databinding.SingleTextBinding8;
import app.databinding.TicketItemBinding4;
import app.databinding.SingleTextBinding9;
import app.databinding.LinearTextBinding;
import app.databinding.ClickableIconBinding;
import app.databinding.TourismSpotBinding;
import app.databinding.TwoLineIconBinding;
import app.databinding.ListIndexBinding2;
import app.databinding.TwoTextItemBinding2;
import app.databinding.FenmeTiaTopBinding3;
import app.databinding.AutocompleteItemBinding5;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout id, or the tag string on a layout's root view, to the binding class for that
 * layout. Landscape variants share one layout id and are told apart only by their root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a 1-based local index, with 386 entries expected. The highest
     * index used below is 386, and index 0 is reserved to mean "not present".
     */
    public static final SparseIntArray sLayoutIdWithRange = new SparseIntArray(386);

    /*
     * The table (one entry per binding layout of src/main/res/layout). The mapper's shown state is
     * this static sLayoutIdWithRange table, keyed by R.layout resource id
     * with a small positive index as the value. The table is filled in the static initializer, which
     * the JVM runs once under the class initialization lock. Any thread that reaches the table through
     * this class sees all 386 entries, never a partly filled table.
     */
    static {
        // Indices run from 1 to 386 without gaps, in ascending order of layout name. 0 is never
        // assigned because SparseIntArray.get(key) returns 0 for a key it does not hold. A lookup
        // result of 0 therefore means the layout is not in this table, not that it is the first
        // entry. Keep 0 unused when adding entries, or a missing layout and that entry can no
        // longer be told apart.
        sLayoutIdWithRange.put(R.layout.activity_introduction, 1);
        // put on a key that is already present replaces its value instead of adding a second
        // entry. Every R.layout field named here is a different layout resource, so each call adds
        // a new key and size() is 386 once the block finishes. If two lines ever named the same
        // layout, the later index would win and the earlier one could never be returned.
        sLayoutIdWithRange.put(R.layout.activity_root, 2);
        // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
        // calls therefore has no effect on what get returns. Because the ids need not rise in the
        // same order as the names, some calls may insert in the middle and shift the stored
        // arrays, which costs time only while the class loads.
        sLayoutIdWithRange.put(R.layout.address_autocomplete, 3);
        sLayoutIdWithRange.put(R.layout.android_auto_compass, 4);
        sLayoutIdWithRange.put(R.layout.android_auto_lane_image, 5);
        sLayoutIdWithRange.put(R.layout.android_auto_row_guide_list_item, 6);
        sLayoutIdWithRange.put(R.layout.android_auto_speed_limit, 7);
        sLayoutIdWithRange.put(R.layout.android_auto_street_name, 8);
        sLayoutIdWithRange.put(R.layout.android_auto_vics_time, 9);
        sLayoutIdWithRange.put(R.layout.autocomplete, 10);
        sLayoutIdWithRange.put(R.layout.car_regulation_icon_layout, 11);
        sLayoutIdWithRange.put(R.layout.card_item_spot_search, 12);
        sLayoutIdWithRange.put(R.layout.category_gas_filter_layout, 13);
        sLayoutIdWithRange.put(R.layout.category_others_filter_layout, 14);
        sLayoutIdWithRange.put(R.layout.category_parking_filter_layout, 15);
        sLayoutIdWithRange.put(R.layout.common_loading_layout, 16);
        sLayoutIdWithRange.put(R.layout.dialog_car_spec_input_promote, 17);
        sLayoutIdWithRange.put(R.layout.dialog_check_in_success, 18);
        sLayoutIdWithRange.put(R.layout.dialog_date_time_picker, 19);
        sLayoutIdWithRange.put(R.layout.dialog_ex_my_spot_introduction, 20);
        sLayoutIdWithRange.put(R.layout.dialog_ex_my_spot_promote, 21);
        sLayoutIdWithRange.put(R.layout.dialog_ex_my_spot_start_using, 22);
        sLayoutIdWithRange.put(R.layout.dialog_fixd_size_web_view, 23);
        sLayoutIdWithRange.put(R.layout.dialog_map_defined_regulation, 24);
        sLayoutIdWithRange.put(R.layout.dialog_map_orbis, 25);
        sLayoutIdWithRange.put(R.layout.dialog_map_police_trap, 26);
        sLayoutIdWithRange.put(R.layout.dialog_map_sapa_detail, 27);
        sLayoutIdWithRange.put(R.layout.dialog_map_traffic_congestion, 28);
        sLayoutIdWithRange.put(R.layout.dialog_map_traffic_regulation, 29);
        sLayoutIdWithRange.put(R.layout.dialog_my_folder_select, 30);
        sLayoutIdWithRange.put(R.layout.dialog_my_folder_type_select, 31);
        sLayoutIdWithRange.put(R.layout.dialog_my_spot_menu, 32);
        sLayoutIdWithRange.put(R.layout.dialog_questionnaire, 33);
        sLayoutIdWithRange.put(R.layout.dialog_road_regulation, 34);
        sLayoutIdWithRange.put(R.layout.dialog_route_arrange_tutorial, 35);
        sLayoutIdWithRange.put(R.layout.dialog_select_folder_icon, 36);
        sLayoutIdWithRange.put(R.layout.dialog_select_route_spot, 37);
        sLayoutIdWithRange.put(R.layout.dialog_setting_route_condition, 38);
        sLayoutIdWithRange.put(R.layout.dialog_spot_detail_image, 39);
        sLayoutIdWithRange.put(R.layout.dialog_unavailable_etc, 40);
        sLayoutIdWithRange.put(R.layout.dialog_version_popup, 41);
        sLayoutIdWithRange.put(R.layout.dialog_version_popup_induction, 42);
        sLayoutIdWithRange.put(R.layout.dialog_web_view, 43);
        sLayoutIdWithRange.put(R.layout.etc_discount_fare_list_fragment, 44);
        // Names sort character by character with the underscore included, which is why the
        // fragment_hl_hud_ group comes before fragment_introduction_ here. For the same reason
        // fragment_my_spot_select at 76 comes before fragment_fenvadex_category at 77. Use the same
        // ordering to find the position for a new name.
        sLayoutIdWithRange.put(R.layout.fragment_about_this_app, 45);
        sLayoutIdWithRange.put(R.layout.fragment_address_lower, 46);
        sLayoutIdWithRange.put(R.layout.fragment_address_search_top, 47);
        sLayoutIdWithRange.put(R.layout.fragment_category_condition, 48);
        sLayoutIdWithRange.put(R.layout.fragment_category_fenmetia_filter, 49);
        sLayoutIdWithRange.put(R.layout.fragment_category_result, 50);
        sLayoutIdWithRange.put(R.layout.fragment_category_result_filter, 51);
        sLayoutIdWithRange.put(R.layout.fragment_category_top, 52);
        sLayoutIdWithRange.put(R.layout.fragment_city_search, 53);
        sLayoutIdWithRange.put(R.layout.fragment_debug_custom_map, 54);
        sLayoutIdWithRange.put(R.layout.fragment_debug_menu, 55);
        sLayoutIdWithRange.put(R.layout.fragment_debug_my_spot_menu, 56);
        sLayoutIdWithRange.put(R.layout.fragment_delete_history, 57);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_setting_display_item, 58);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_setting_display_notification, 59);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_setting_display_show, 60);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_settings, 61);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_update, 62);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_update_check, 63);
        sLayoutIdWithRange.put(R.layout.fragment_hl_hud_update_no_need, 64);
        sLayoutIdWithRange.put(R.layout.fragment_introduction_agreement, 65);
        sLayoutIdWithRange.put(R.layout.fragment_introduction_permission, 66);
        sLayoutIdWithRange.put(R.layout.fragment_map_select_spot, 67);
        sLayoutIdWithRange.put(R.layout.fragment_my_area, 68);
        sLayoutIdWithRange.put(R.layout.fragment_my_folder, 69);
        sLayoutIdWithRange.put(R.layout.fragment_my_folder_edit, 70);
        sLayoutIdWithRange.put(R.layout.fragment_my_folder_list, 71);
        sLayoutIdWithRange.put(R.layout.fragment_my_spot, 72);
        sLayoutIdWithRange.put(R.layout.fragment_my_spot_edit, 73);
        sLayoutIdWithRange.put(R.layout.fragment_my_spot_multi_select, 74);
        sLayoutIdWithRange.put(R.layout.fragment_my_spot_search, 75);
        sLayoutIdWithRange.put(R.layout.fragment_my_spot_select, 76);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_category, 77);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_category_spot, 78);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_gasoline, 79);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_history, 80);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_map, 81);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_menu, 82);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_my_top, 83);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_myroute, 84);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_lanrazo, 85);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_navigation_map, 86);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_route_result, 87);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_route_result_detail, 88);
        sLayoutIdWithRange.put(R.layout.fragment_fenvadex_route_result_summary, 89);
        sLayoutIdWithRange.put(R.layout.fragment_opening_panel, 90);
        sLayoutIdWithRange.put(R.layout.fragment_opinion_web_view, 91);
        sLayoutIdWithRange.put(R.layout.fragment_page_questionnaire_cheering, 92);
        sLayoutIdWithRange.put(R.layout.fragment_page_questionnaire_completed, 93);
        sLayoutIdWithRange.put(R.layout.fragment_page_questionnaire_opinion, 94);
        sLayoutIdWithRange.put(R.layout.fragment_page_questionnaire_review, 95);
        sLayoutIdWithRange.put(R.layout.fragment_phone_number_result, 96);
        sLayoutIdWithRange.put(R.layout.fragment_phone_number_top, 97);
        sLayoutIdWithRange.put(R.layout.fragment_prefecture_search, 98);
        sLayoutIdWithRange.put(R.layout.fragment_premium_top_web_view, 99);
        sLayoutIdWithRange.put(R.layout.fragment_route_opinion_web_view, 100);
        sLayoutIdWithRange.put(R.layout.fragment_route_result, 101);
        sLayoutIdWithRange.put(R.layout.fragment_route_search_top, 102);
        sLayoutIdWithRange.put(R.layout.fragment_route_spot_result, 103);
        sLayoutIdWithRange.put(R.layout.fragment_setting_alongside_option, 104);
        sLayoutIdWithRange.put(R.layout.fragment_setting_android_auto, 105);
        sLayoutIdWithRange.put(R.layout.fragment_setting_application, 106);
        sLayoutIdWithRange.put(R.layout.fragment_setting_charge_division, 107);
        sLayoutIdWithRange.put(R.layout.fragment_setting_data, 108);
        sLayoutIdWithRange.put(R.layout.fragment_setting_garage, 109);
        sLayoutIdWithRange.put(R.layout.fragment_setting_guidance, 110);
        sLayoutIdWithRange.put(R.layout.fragment_setting_map, 111);
        sLayoutIdWithRange.put(R.layout.fragment_setting_map_icon, 112);
        sLayoutIdWithRange.put(R.layout.fragment_setting_map_icon_detail, 113);
        sLayoutIdWithRange.put(R.layout.fragment_setting_map_my_location, 114);
        sLayoutIdWithRange.put(R.layout.fragment_setting_my_spot_map_icon_detail, 115);
        sLayoutIdWithRange.put(R.layout.fragment_setting_navigation, 116);
        sLayoutIdWithRange.put(R.layout.fragment_setting_regulation_division, 117);
        sLayoutIdWithRange.put(R.layout.fragment_setting_route_condition, 118);
        sLayoutIdWithRange.put(R.layout.fragment_setting_route_priority, 119);
        sLayoutIdWithRange.put(R.layout.fragment_setting_top, 120);
        sLayoutIdWithRange.put(R.layout.fragment_setting_velocity, 121);
        sLayoutIdWithRange.put(R.layout.fragment_show_map, 122);
        sLayoutIdWithRange.put(R.layout.fragment_spot_detail, 123);
        sLayoutIdWithRange.put(R.layout.fragment_sub_category, 124);
        sLayoutIdWithRange.put(R.layout.fragment_tenant_list, 125);
        sLayoutIdWithRange.put(R.layout.fragment_touring_note_web_view, 126);
        sLayoutIdWithRange.put(R.layout.fragment_touring_road_detail, 127);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_map, 128);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_text_highway, 129);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_text_map, 130);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_text_ordinary, 131);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_text_road, 132);
        sLayoutIdWithRange.put(R.layout.fragment_traffic_text_top, 133);
        sLayoutIdWithRange.put(R.layout.fragment_travel_web_view, 134);
        sLayoutIdWithRange.put(R.layout.fragment_user_location_setting, 135);
        sLayoutIdWithRange.put(R.layout.fragment_user_location_store, 136);
        sLayoutIdWithRange.put(R.layout.fragment_web_view, 137);
        sLayoutIdWithRange.put(R.layout.fragment_whole_route_map, 138);
        sLayoutIdWithRange.put(R.layout.free_word_result_address_fragment, 139);
        sLayoutIdWithRange.put(R.layout.free_word_result_fragment, 140);
        sLayoutIdWithRange.put(R.layout.free_word_result_intersection_fragment, 141);
        sLayoutIdWithRange.put(R.layout.free_word_result_loading_layout, 142);
        sLayoutIdWithRange.put(R.layout.free_word_result_spot_fragment, 143);
        sLayoutIdWithRange.put(R.layout.free_word_result_station_fragment, 144);
        sLayoutIdWithRange.put(R.layout.free_word_spot_filter_layout, 145);
        sLayoutIdWithRange.put(R.layout.free_word_top_fragment, 146);
        sLayoutIdWithRange.put(R.layout.group_drive_detail_fragment, 147);
        sLayoutIdWithRange.put(R.layout.group_drive_edit_fragment, 148);
        sLayoutIdWithRange.put(R.layout.group_drive_group_created_dialog, 149);
        sLayoutIdWithRange.put(R.layout.group_drive_join_dialog, 150);
        sLayoutIdWithRange.put(R.layout.group_drive_show_map_fragment, 151);
        sLayoutIdWithRange.put(R.layout.group_drive_top_fragment, 152);
        sLayoutIdWithRange.put(R.layout.help_top_fragment, 153);
        // The item_ layouts take indices 154 through 288, which is 288 - 154 + 1 = 135 entries in
        // one unbroken run. Like every other prefix group, the run sits where the names fall in
        // sorted order, not in a reserved range. Adding an item_ layout therefore also moves every
        // layout_, list_, widget_ and other later index.
        sLayoutIdWithRange.put(R.layout.item_account_info, 154);
        sLayoutIdWithRange.put(R.layout.item_address, 155);
        sLayoutIdWithRange.put(R.layout.item_address_index, 156);
        sLayoutIdWithRange.put(R.layout.item_address_lower_name, 157);
        sLayoutIdWithRange.put(R.layout.item_address_lower_tag, 158);
        sLayoutIdWithRange.put(R.layout.item_address_name, 159);
        sLayoutIdWithRange.put(R.layout.item_address_search_side_index, 160);
        sLayoutIdWithRange.put(R.layout.item_area_current_around_list, 161);
        sLayoutIdWithRange.put(R.layout.item_area_national_list, 162);
        sLayoutIdWithRange.put(R.layout.item_area_select_section, 163);
        sLayoutIdWithRange.put(R.layout.item_area_selected_position_around_list, 164);
        sLayoutIdWithRange.put(R.layout.item_around_reserve_parking, 165);
        sLayoutIdWithRange.put(R.layout.item_bottom_spot_result_layout, 166);
        sLayoutIdWithRange.put(R.layout.item_bottom_traffic_text_layout, 167);
        sLayoutIdWithRange.put(R.layout.item_category, 168);
        sLayoutIdWithRange.put(R.layout.item_category_fenmetia_filter_category, 169);
        sLayoutIdWithRange.put(R.layout.item_category_fenmetia_filter_nothing_category, 170);
        sLayoutIdWithRange.put(R.layout.item_category_fenmetia_filter_section, 171);
        sLayoutIdWithRange.put(R.layout.item_category_result_filter_condition, 172);
        sLayoutIdWithRange.put(R.layout.item_category_result_filter_detail, 173);
        sLayoutIdWithRange.put(R.layout.item_category_result_filter_header, 174);
        sLayoutIdWithRange.put(R.layout.item_category_top, 175);
        sLayoutIdWithRange.put(R.layout.item_city_all_select_list, 176);
        sLayoutIdWithRange.put(R.layout.item_city_section_list, 177);
        sLayoutIdWithRange.put(R.layout.item_city_select_list, 178);
        sLayoutIdWithRange.put(R.layout.item_construction, 179);
        sLayoutIdWithRange.put(R.layout.item_delete_history, 180);
        sLayoutIdWithRange.put(R.layout.item_ex_my_spot_introduction, 181);
        sLayoutIdWithRange.put(R.layout.item_ex_my_spot_start_button, 182);
        sLayoutIdWithRange.put(R.layout.item_exact_coords_list, 183);
        sLayoutIdWithRange.put(R.layout.item_group_drive_detail_member, 184);
        sLayoutIdWithRange.put(R.layout.item_group_drive_section_title, 185);
        sLayoutIdWithRange.put(R.layout.item_guide_goal, 186);
        sLayoutIdWithRange.put(R.layout.item_guide_ic, 187);
        sLayoutIdWithRange.put(R.layout.item_guide_link, 188);
        sLayoutIdWithRange.put(R.layout.item_guide_navi_start, 189);
        sLayoutIdWithRange.put(R.layout.item_guide_node, 190);
        sLayoutIdWithRange.put(R.layout.item_guide_start, 191);
        sLayoutIdWithRange.put(R.layout.item_guide_via, 192);
        sLayoutIdWithRange.put(R.layout.item_layout_road_regulation_detail_closed, 193);
        sLayoutIdWithRange.put(R.layout.item_layout_road_regulation_detail_width_height, 194);
        sLayoutIdWithRange.put(R.layout.item_list_index, 195);
        sLayoutIdWithRange.put(R.layout.item_map_menu_around_area, 196);
        sLayoutIdWithRange.put(R.layout.item_map_menu_around_spot_search, 197);
        sLayoutIdWithRange.put(R.layout.item_map_menu_catergoy_spot_search, 198);
        sLayoutIdWithRange.put(R.layout.item_map_menu_compose_view, 199);
        sLayoutIdWithRange.put(R.layout.item_map_menu_free_word_box, 200);
        sLayoutIdWithRange.put(R.layout.item_map_menu_large_section_title, 201);
        sLayoutIdWithRange.put(R.layout.item_map_menu_navi_mode, 202);
        sLayoutIdWithRange.put(R.layout.item_map_menu_section_title, 203);
        sLayoutIdWithRange.put(R.layout.item_map_menu_text_state, 204);
        sLayoutIdWithRange.put(R.layout.item_map_menu_traffic, 205);
        sLayoutIdWithRange.put(R.layout.item_map_menu_traffic_induction, 206);
        sLayoutIdWithRange.put(R.layout.item_map_menu_traffic_info, 207);
        sLayoutIdWithRange.put(R.layout.item_map_menu_traffic_sample, 208);
        sLayoutIdWithRange.put(R.layout.item_map_menu_weather, 209);
        sLayoutIdWithRange.put(R.layout.item_map_provider, 210);
        sLayoutIdWithRange.put(R.layout.item_my_folder_header, 211);
        sLayoutIdWithRange.put(R.layout.item_my_folder_list_card, 212);
        sLayoutIdWithRange.put(R.layout.item_my_folder_list_layout, 213);
        sLayoutIdWithRange.put(R.layout.item_my_folder_list_space, 214);
        sLayoutIdWithRange.put(R.layout.item_my_folder_select_folder, 215);
        sLayoutIdWithRange.put(R.layout.item_my_folder_select_header, 216);
        sLayoutIdWithRange.put(R.layout.item_my_folder_space, 217);
        sLayoutIdWithRange.put(R.layout.item_my_spot_folder, 218);
        sLayoutIdWithRange.put(R.layout.item_my_spot_free_word, 219);
        sLayoutIdWithRange.put(R.layout.item_my_spot_header, 220);
        sLayoutIdWithRange.put(R.layout.item_my_spot_quick_go, 221);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select, 222);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_count, 223);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_folder, 224);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_folder_header, 225);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_header, 226);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_spot, 227);
        sLayoutIdWithRange.put(R.layout.item_my_spot_select_undefineded_spot_header, 228);
        sLayoutIdWithRange.put(R.layout.item_my_spot_spot, 229);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_gasoline, 230);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_guide_point, 231);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_my_route, 232);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_route, 233);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_route_detail, 234);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_simple, 235);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_simple_button, 236);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_toll, 237);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_transit_point, 238);
        sLayoutIdWithRange.put(R.layout.item_fenvadex_transit_point_header, 239);
        sLayoutIdWithRange.put(R.layout.item_offline_data2, 240);
        sLayoutIdWithRange.put(R.layout.item_opinion, 241);
        sLayoutIdWithRange.put(R.layout.item_prefecture_list, 242);
        sLayoutIdWithRange.put(R.layout.item_route_detail_header, 243);
        sLayoutIdWithRange.put(R.layout.item_route_detail_summary, 244);
        sLayoutIdWithRange.put(R.layout.item_route_fare_summary, 245);
        sLayoutIdWithRange.put(R.layout.item_route_inserter, 246);
        sLayoutIdWithRange.put(R.layout.item_route_result_around_reserve_parking, 247);
        sLayoutIdWithRange.put(R.layout.item_route_result_billing_note, 248);
        sLayoutIdWithRange.put(R.layout.item_route_result_setting_displacement_button, 249);
        sLayoutIdWithRange.put(R.layout.item_route_spot, 250);
        sLayoutIdWithRange.put(R.layout.item_route_summary, 251);
        sLayoutIdWithRange.put(R.layout.item_route_summary_closed, 252);
        sLayoutIdWithRange.put(R.layout.item_sapa_facility, 253);
        sLayoutIdWithRange.put(R.layout.item_section, 254);
        sLayoutIdWithRange.put(R.layout.item_select_folder_type, 255);
        sLayoutIdWithRange.put(R.layout.item_selected_this_address, 256);
        sLayoutIdWithRange.put(R.layout.item_setting_my_spot_detail_text_check_box, 257);
        sLayoutIdWithRange.put(R.layout.item_setting_text_check_box, 258);
        sLayoutIdWithRange.put(R.layout.item_setting_text_toggle, 259);
        sLayoutIdWithRange.put(R.layout.item_simple_one_line, 260);
        sLayoutIdWithRange.put(R.layout.item_simple_one_line_with_icon, 261);
        sLayoutIdWithRange.put(R.layout.item_simple_one_line_with_sub_title, 262);
        sLayoutIdWithRange.put(R.layout.item_spot, 263);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_gas_stand_header, 264);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_gas_stand_price, 265);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_gas_stand_vertical_text, 266);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_image_dialog_image, 267);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_image_thumbnail, 268);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_sapa_facility_icon, 269);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_sapa_tag_layout, 270);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_tag_layout, 271);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_text, 272);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_ticket, 273);
        sLayoutIdWithRange.put(R.layout.item_spot_detail_tourism_image, 274);
        sLayoutIdWithRange.put(R.layout.item_spot_history_induction, 275);
        sLayoutIdWithRange.put(R.layout.item_spot_history_sample, 276);
        sLayoutIdWithRange.put(R.layout.item_spot_no_history, 277);
        sLayoutIdWithRange.put(R.layout.item_spot_search_gas_price, 278);
        sLayoutIdWithRange.put(R.layout.item_spot_text_section, 279);
        sLayoutIdWithRange.put(R.layout.item_sunrise_sunset, 280);
        sLayoutIdWithRange.put(R.layout.item_text_check_box, 281);
        sLayoutIdWithRange.put(R.layout.item_ticket_info, 282);
        sLayoutIdWithRange.put(R.layout.item_traffic_icon_dialog, 283);
        sLayoutIdWithRange.put(R.layout.item_traffic_map_text_info, 284);
        sLayoutIdWithRange.put(R.layout.item_traffic_text_area, 285);
        sLayoutIdWithRange.put(R.layout.item_traffic_text_area_title, 286);
        sLayoutIdWithRange.put(R.layout.item_traffic_text_road_info, 287);
        sLayoutIdWithRange.put(R.layout.item_word, 288);
        // Each index is the position of its name in the sorted list, so inserting a name in sorted
        // order shifts every later index by one. For example, a new layout placed between
        // item_word and layout_construction would move layout_construction from 289 to 290 and
        // widget_web_view_layout from 386 to 387. Anything that holds one of these numbers as a
        // fixed constant has to change in the same step. Adding a layout after the last entry as
        // 387 leaves every existing number as it is.
        sLayoutIdWithRange.put(R.layout.layout_construction, 289);
        sLayoutIdWithRange.put(R.layout.layout_detour_route_ad, 290);
        sLayoutIdWithRange.put(R.layout.layout_etc_discount_fare_list_header, 291);
        sLayoutIdWithRange.put(R.layout.layout_etc_discount_fare_list_item, 292);
        sLayoutIdWithRange.put(R.layout.layout_setting_garage_item, 293);
        sLayoutIdWithRange.put(R.layout.layout_tenant_list_header, 294);
        sLayoutIdWithRange.put(R.layout.layout_tenant_list_item, 295);
        sLayoutIdWithRange.put(R.layout.layout_traffic_text_detail_list, 296);
        sLayoutIdWithRange.put(R.layout.layout_traffic_text_top_list, 297);
        sLayoutIdWithRange.put(R.layout.layout_unavailable_etc, 298);
        sLayoutIdWithRange.put(R.layout.layout_update_time_text, 299);
        // list_index here and item_list_index at 195 are two separate layout resources with
        // separate keys and indices. Likewise, autocomplete at 10 is separate from
        // address_autocomplete at 3. Matching is by resource id only, never by a shared part of
        // the name.
        sLayoutIdWithRange.put(R.layout.list_index, 300);
        sLayoutIdWithRange.put(R.layout.list_item_intersection_search, 301);
        sLayoutIdWithRange.put(R.layout.list_item_spot_search, 302);
        sLayoutIdWithRange.put(R.layout.list_item_spot_search_more_loading, 303);
        sLayoutIdWithRange.put(R.layout.list_item_station_search, 304);
        sLayoutIdWithRange.put(R.layout.main_action_button, 305);
        sLayoutIdWithRange.put(R.layout.map_menu_fragment, 306);
        sLayoutIdWithRange.put(R.layout.my_folder_list_free_word, 307);
        sLayoutIdWithRange.put(R.layout.my_location_menu_dialog, 308);
        sLayoutIdWithRange.put(R.layout.my_page_double_line_item, 309);
        sLayoutIdWithRange.put(R.layout.my_page_fragment, 310);
        sLayoutIdWithRange.put(R.layout.my_page_section_item, 311);
        sLayoutIdWithRange.put(R.layout.my_page_single_line_item, 312);
        sLayoutIdWithRange.put(R.layout.my_page_three_line_item, 313);
        sLayoutIdWithRange.put(R.layout.my_route_list_item, 314);
        sLayoutIdWithRange.put(R.layout.my_route_list_text_with_icon_item, 315);
        sLayoutIdWithRange.put(R.layout.my_route_menu_dialog, 316);
        sLayoutIdWithRange.put(R.layout.my_spot_edit_folder, 317);
        sLayoutIdWithRange.put(R.layout.fenvadex_item_route_spot_list, 318);
        sLayoutIdWithRange.put(R.layout.navigation_summary, 319);
        sLayoutIdWithRange.put(R.layout.opening_panel_aspect_ratio_layout, 320);
        sLayoutIdWithRange.put(R.layout.opening_panel_fullscreen_layout, 321);
        sLayoutIdWithRange.put(R.layout.phone_number_top_button, 322);
        sLayoutIdWithRange.put(R.layout.quick_go_btn, 323);
        sLayoutIdWithRange.put(R.layout.road_regulation_description, 324);
        sLayoutIdWithRange.put(R.layout.route_search_dialog_date_time_picker, 325);
        sLayoutIdWithRange.put(R.layout.spot_detail_divider, 326);
        sLayoutIdWithRange.put(R.layout.spot_detail_epark_layout, 327);
        sLayoutIdWithRange.put(R.layout.spot_detail_event_layout, 328);
        sLayoutIdWithRange.put(R.layout.spot_detail_gas_stand_info_layout, 329);
        sLayoutIdWithRange.put(R.layout.spot_detail_information_layout, 330);
        sLayoutIdWithRange.put(R.layout.spot_detail_main_button_list_layout, 331);
        sLayoutIdWithRange.put(R.layout.spot_detail_main_info_layout, 332);
        sLayoutIdWithRange.put(R.layout.spot_detail_mileage_layout, 333);
        sLayoutIdWithRange.put(R.layout.spot_detail_my_spot_memo_layout, 334);
        sLayoutIdWithRange.put(R.layout.spot_detail_reserve_link_layout, 335);
        sLayoutIdWithRange.put(R.layout.spot_detail_sapa_facilities_layout, 336);
        sLayoutIdWithRange.put(R.layout.spot_detail_start_icon_with_end_icon_layout, 337);
        sLayoutIdWithRange.put(R.layout.spot_detail_tenant_list_layout, 338);
        sLayoutIdWithRange.put(R.layout.spot_detail_ticket_layout, 339);
        sLayoutIdWithRange.put(R.layout.spot_detail_toolbar_layout, 340);
        sLayoutIdWithRange.put(R.layout.spot_detail_tourism_image_layout, 341);
        sLayoutIdWithRange.put(R.layout.spot_detail_weather_info_layout, 342);
        sLayoutIdWithRange.put(R.layout.tab_route_summary, 343);
        sLayoutIdWithRange.put(R.layout.toolbar, 344);
        sLayoutIdWithRange.put(R.layout.toolbar_large_title, 345);
        sLayoutIdWithRange.put(R.layout.toolbar_route_result_white, 346);
        sLayoutIdWithRange.put(R.layout.total_app_promote_popup, 347);
        sLayoutIdWithRange.put(R.layout.traffic_map_fab_current, 348);
        sLayoutIdWithRange.put(R.layout.traffic_map_parts_view, 349);
        sLayoutIdWithRange.put(R.layout.traffic_map_text_info_view, 350);
        sLayoutIdWithRange.put(R.layout.traffic_map_tile_view, 351);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_detail_facilities_info_item, 352);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_detail_parking_info_item, 353);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_detail_sapa_facility_image, 354);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_detail_spot_info_item, 355);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_info, 356);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_info_detail_fragment, 357);
        sLayoutIdWithRange.put(R.layout.traffic_sapa_summary, 358);
        sLayoutIdWithRange.put(R.layout.widget_around_reserve_parking_layout, 359);
        sLayoutIdWithRange.put(R.layout.widget_bottom_sheet_handle, 360);
        sLayoutIdWithRange.put(R.layout.widget_circle_icon_text_button, 361);
        sLayoutIdWithRange.put(R.layout.widget_circle_icon_text_switch_button, 362);
        sLayoutIdWithRange.put(R.layout.widget_contents_vics, 363);
        sLayoutIdWithRange.put(R.layout.widget_current_address_toast, 364);
        sLayoutIdWithRange.put(R.layout.widget_dialog_toolbar, 365);
        sLayoutIdWithRange.put(R.layout.widget_icon_text_button, 366);
        sLayoutIdWithRange.put(R.layout.widget_icon_text_check, 367);
        sLayoutIdWithRange.put(R.layout.widget_left_back_button, 368);
        sLayoutIdWithRange.put(R.layout.widget_map_compass_view, 369);
        sLayoutIdWithRange.put(R.layout.widget_map_copyright_view, 370);
        sLayoutIdWithRange.put(R.layout.widget_map_vics_view, 371);
        sLayoutIdWithRange.put(R.layout.widget_map_zoom_view, 372);
        // widget_fenvadex_map_scale_view keeps 373 only while the count of names sorting before it
        // stays the same. Indices are positions in the list, not values tied to a layout, so do
        // not expect a given layout to keep its number when the set of layouts changes.
        sLayoutIdWithRange.put(R.layout.widget_fenvadex_map_scale_view, 373);
        sLayoutIdWithRange.put(R.layout.widget_passed_nearby_via, 374);
        sLayoutIdWithRange.put(R.layout.widget_prohibit_action_in_driving_view, 375);
        sLayoutIdWithRange.put(R.layout.widget_radio_main_sub_text, 376);
        sLayoutIdWithRange.put(R.layout.widget_registered_vehicle_empty, 377);
        sLayoutIdWithRange.put(R.layout.widget_route_detail_view, 378);
        sLayoutIdWithRange.put(R.layout.widget_route_result_bottom_sheet, 379);
        sLayoutIdWithRange.put(R.layout.widget_route_result_bottom_sheet_closed, 380);
        sLayoutIdWithRange.put(R.layout.widget_simple_linear_recycler_view, 381);
        sLayoutIdWithRange.put(R.layout.widget_time_text_view, 382);
        sLayoutIdWithRange.put(R.layout.widget_top_notification_bar, 383);
        sLayoutIdWithRange.put(R.layout.widget_top_review_bar, 384);
        sLayoutIdWithRange.put(R.layout.widget_unit_text_view, 385);
        // This is the 386th put, which matches the capacity passed to the SparseIntArray
        // constructor, so the backing arrays are not regrown while this block runs. A 387th entry
        // would still be accepted, since the arrays grow on demand. Raising the constructor
        // argument along with it keeps the block free of that growth.
        sLayoutIdWithRange.put(R.layout.widget_web_view_layout, 386);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. Layout ids this mapper does not know
        // therefore yield 0, never a valid index.
        int localizedLayoutId = sLayoutIdWithRange.get(layoutId);
        // Unknown layouts skip all checks and fall through to the null return, even when their
        // root view has no tag.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is the only thing that tells portrait from landscape and confirms the view
            // came from the expected layout, so a missing tag is an error for known layouts.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are grouped in blocks of 50; the first six blocks are handled by separate methods.
            switch ((localizedLayoutId - 1) / 50) {
                case 0: {
                    return internalGetViewDataBinder0(mBindingComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinder1(mBindingComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinder2(mBindingComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    return internalGetViewDataBinder3(mBindingComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    return internalGetViewDataBinder4(mBindingComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    return internalGetViewDataBinder5(mBindingComponent, view, localizedLayoutId, tag);
                }
                // Indices 301 to 350 land here, since (301 - 1) / 50 = 6 and (350 - 1) / 50 = 6.
                case 6:
                    // Any index in this block without a case reaches the inner default, breaks
                    // out, and ends in the null return at the bottom.
                    switch (localizedLayoutId) {
                        case 301: {
                            // Each case accepts only the exact tag string for its own layout. The
                            // "_0" suffix must match too, so a view inflated from a different
                            // layout with the same index is rejected rather than bound to the
                            // wrong class.
                            if (!"layout/list_item_intersection_search_0".equals(tag)) {
                                String message = "The tag for list_item_intersection_search is invalid. Received: " + tag;
                                // Thrown after the null check above, so the message is built from
                                // a non-null tag.
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 4 covers slots 0 to 3, and exactly those four slots are
                            // read below. If the layout gains or loses bound views, the count and
                            // the indices must change together.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 4,
                                    QuickGoButtonBinding5.sIncludes, null);
                            TextView secondText = (TextView) bindings[2];
                            AbstractPeltaRiaButtonBinding include = (AbstractPeltaRiaButtonBinding) bindings[3];
                            TextView firstText = (TextView) bindings[1];
                            // Slot 2 is passed before slot 1. The constructor's parameter order
                            // decides which field each view ends up in, so this argument order has
                            // to match that constructor and not the slot order.
                            QuickGoButtonBinding5 binding = new QuickGoButtonBinding5(
                                    view, secondText, firstText, include, mBindingComponent);
                            // -1L sets all 64 bits, so the first P() call below runs with every
                            // flag raised.
                            binding.dirtyFlags = -1L;
                            // Child view tags are cleared only after the binding has taken its
                            // references to those views.
                            firstText.setTag(null);
                            ViewDataBinding containedBinding = include;
                            // The included binding can be null, so the link from it back to this
                            // binding is made only when it exists.
                            if (containedBinding != null) {
                                containedBinding.mContainingBinding = binding;
                            }
                            secondText.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Y(view) runs before P(), so P() is reached only after the root view
                            // has been handed to the binding.
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 302:
                            if (!"layout/list_item_spot_search_0".equals(tag)) {
                                String message = "The tag for list_item_spot_search is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // Simple layouts pass the root view straight to the binding
                            // constructor. Any child lookup and tag clearing for them happen
                            // inside that class, not here.
                            return new PeltaRiaItemBindingImpl(mBindingComponent, view);
                        case 303:
                            if (!"layout/list_item_spot_search_more_loading_0".equals(tag)) {
                                String message = "The tag for list_item_spot_search_more_loading is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new PeltaRiaResultBinding2(mBindingComponent, view);
                        case 304: {
                            if (!"layout/list_item_station_search_0".equals(tag)) {
                                String message = "The tag for list_item_station_search is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 4,
                                    QuickGoButtonBinding2.sIncludes, null);
                            TextView secondText = (TextView) bindings[2];
                            AbstractPeltaRiaButtonBinding include = (AbstractPeltaRiaButtonBinding) bindings[3];
                            TextView firstText = (TextView) bindings[1];
                            QuickGoButtonBinding2 binding = new QuickGoButtonBinding2(
                                    view, secondText, firstText, include, mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            firstText.setTag(null);
                            ViewDataBinding containedBinding = include;
                            if (containedBinding != null) {
                                containedBinding.mContainingBinding = binding;
                            }
                            secondText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 305: {
                            if (!"layout/main_action_button_0".equals(tag)) {
                                String message = "The tag for main_action_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // With a count of 1, only slot 0 exists, and that slot is the button
                            // itself. The layout therefore has a single bound view and no separate
                            // root entry.
                            Button button = (Button) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            ButtonTextBinding binding = new ButtonTextBinding(mBindingComponent,
                                    view, button);
                            binding.setMDirtyFlags(-1L);
                            binding.button.setTag(null);
                            // Single-view layouts store the binding on the root view under the
                            // dataBinding key instead of calling Y(view). Keyed tags are kept
                            // apart from the plain tag read at the top of this method, so the
                            // plain tag is left as it is.
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 306:
                            // This layout has a portrait and a landscape variant under the same
                            // index. Portrait is tested first, and any tag matching neither
                            // variant throws.
                            if ("layout/map_menu_fragment_0".equals(tag)) {
                                return new MapMenuFragmentBindingImpl(mBindingComponent, view);
                            }
                            if (!"layout-land/map_menu_fragment_0".equals(tag)) {
                                String message = "The tag for map_menu_fragment is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MapMenuFragmentBindingImpl(mBindingComponent, view);
                        case 307:
                            if (!"layout/my_folder_list_free_word_0".equals(tag)) {
                                String message = "The tag for my_folder_list_free_word is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MyFolderListBinding2(mBindingComponent, view);
                        case 308:
                            // Landscape is tested first here. The two tag strings never equal each
                            // other, so which one is checked first has no effect on the outcome.
                            if ("layout-land/my_location_menu_dialog_0".equals(tag)) {
                                return new MyLocationMenuDialogBinding2(mBindingComponent, view);
                            }
                            if (!"layout/my_location_menu_dialog_0".equals(tag)) {
                                String message = "The tag for my_location_menu_dialog is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MyLocationMenuDialogBinding(mBindingComponent, view);
                        case 309: {
                            if (!"layout/my_page_double_line_item_0".equals(tag)) {
                                String message = "The tag for my_page_double_line_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // With no included layouts and no extra view-id table, both trailing
                            // arguments are null. The four slots hold the root at 0 and three
                            // children at 1 to 3.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 4, null, null);
                            ImageView icon = (ImageView) bindings[1];
                            TextView thirdView = (TextView) bindings[3];
                            TextView secondView = (TextView) bindings[2];
                            // Slot 1, then 3, then 2 go into the constructor. Keep this order in
                            // step with the constructor's parameters when either side changes.
                            MyPageDoubleLineItemBindingImpl binding = new MyPageDoubleLineItemBindingImpl(view, icon,
                                    thirdView, secondView, mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.iconImage.setTag(null);
                            binding.mainText.setTag(null);
                            binding.subText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 310: {
                            if (!"layout/my_page_fragment_0".equals(tag)) {
                                String message = "The tag for my_page_fragment is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 3 gives slots 0 to 2: root, list, and the included
                            // layout's binding.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3,
                                    MyPageFragmentBindingImpl.includedLayouts, null);
                            RecyclerView recyclerView = (RecyclerView) bindings[1];
                            ToolbarBinding include = (ToolbarBinding) bindings[2];
                            MyPageFragmentBindingImpl binding = new MyPageFragmentBindingImpl(mBindingComponent, view,
                                    recyclerView, include);
                            binding.dirtyFlags = -1L;
                            recyclerView.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // The included layout may be absent, hence the null guard before
                            // linking it back to this binding.
                            ViewDataBinding containedBinding = binding.headerLayout;
                            if (containedBinding != null) {
                                containedBinding.mContainingBinding = binding;
                            }
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 311: {
                            if (!"layout/my_page_section_item_0".equals(tag)) {
                                String message = "The tag for my_page_section_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            TextView textView = (TextView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            MyPageSectionItemBindingImpl binding = new MyPageSectionItemBindingImpl(mBindingComponent,
                                    view, textView);
                            binding.dirtyFlags = -1L;
                            binding.sectionText.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 312:
                            if (!"layout/my_page_single_line_item_0".equals(tag)) {
                                String message = "The tag for my_page_single_line_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MyPageSingleLineItemBindingImpl(mBindingComponent, view);
                        case 313: {
                            if (!"layout/my_page_three_line_item_0".equals(tag)) {
                                String message = "The tag for my_page_three_line_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 5 gives slots 0 to 4: the root plus an icon and three
                            // lines of text.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 5, null, null);
                            ImageView icon = (ImageView) bindings[1];
                            TextView thirdView = (TextView) bindings[3];
                            TextView fourthView = (TextView) bindings[4];
                            TextView secondView = (TextView) bindings[2];
                            // Slots are passed as 1, 3, 4, 2. The constructor's parameter order,
                            // not the slot order, decides which line each text view becomes.
                            MyPageThreeLineItemBindingImpl binding = new MyPageThreeLineItemBindingImpl(view, icon,
                                    thirdView, fourthView, secondView, mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.iconImage.setTag(null);
                            binding.firstLineText.setTag(null);
                            binding.secondLineText.setTag(null);
                            binding.thirdLineText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 314:
                            if (!"layout/my_route_list_item_0".equals(tag)) {
                                String message = "The tag for my_route_list_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MyRouteListItemBinding(mBindingComponent, view);
                        case 315: {
                            if (!"layout/my_route_list_text_with_icon_item_0".equals(tag)) {
                                String message = "The tag for my_route_list_text_with_icon_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView textView = (TextView) bindings[2];
                            ImageView icon = (ImageView) bindings[1];
                            DrawableTextBinding binding = new DrawableTextBinding(
                                    view, icon, textView, mBindingComponent);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.iconView.setTag(null);
                            binding.textView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 316:
                            if (!"layout/my_route_menu_dialog_0".equals(tag)) {
                                String message = "The tag for my_route_menu_dialog is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MyRouteMenuDialogBindingImpl(mBindingComponent, view);
                        case 317:
                            if (!"layout/my_spot_edit_folder_0".equals(tag)) {
                                String message = "The tag for my_spot_edit_folder is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new LanraZoEditBinding2(mBindingComponent, view);
                        case 318: {
                            if (!"layout/fenvadex_item_route_spot_list_0".equals(tag)) {
                                String message = "The tag for fenvadex_item_route_spot_list is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = FenvadexItemRouteSpotListBindingImpl.viewsWithIds;
                            // This layout supplies a view-id table in the last argument instead of
                            // an included-layout table. Slots 1 and 2 are read from the result.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null,
                                    FenvadexItemRouteSpotListBindingImpl.viewsWithIds);
                            TextView secondText = (TextView) bindings[2];
                            TextView firstText = (TextView) bindings[1];
                            FenvadexItemRouteSpotListBindingImpl binding = new FenvadexItemRouteSpotListBindingImpl(
                                    mBindingComponent, view, secondText, firstText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 319:
                            if (!"layout/navigation_summary_0".equals(tag)) {
                                String message = "The tag for navigation_summary is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new NavigationSummaryBinding(mBindingComponent, view);
                        case 320:
                            if ("layout-land/opening_panel_aspect_ratio_layout_0".equals(tag)) {
                                return new OpeningPanelBinding5(mBindingComponent, view);
                            }
                            if (!"layout/opening_panel_aspect_ratio_layout_0".equals(tag)) {
                                String message = "The tag for opening_panel_aspect_ratio_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new OpeningPanelBinding5(mBindingComponent, view);
                        case 321: {
                            // The landscape variant does its own slot collection with its own
                            // view-id table, so each variant reads slot 1 from a layout that
                            // matches its class.
                            if ("layout-land/opening_panel_fullscreen_layout_0".equals(tag)) {
                                Object viewsWithIds = OpeningPanelWebBinding.sViewsWithIds;
                                Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                        OpeningPanelWebBinding.sViewsWithIds);
                                OpeningPanelWebViewLayout layout = (OpeningPanelWebViewLayout) bindings[1];
                                OpeningPanelWebBinding binding =
                                        new OpeningPanelWebBinding(mBindingComponent, view, layout);
                                binding.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.setRootTag(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            // Reached only when the tag is not the landscape one. Anything other
                            // than the portrait tag still throws.
                            if (!"layout/opening_panel_fullscreen_layout_0".equals(tag)) {
                                String message = "The tag for opening_panel_fullscreen_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = OpeningPanelWebBinding.sViewsWithIds;
                            // The portrait variant collects with the portrait class's view-id
                            // table. Swapping the tables between the two branches would read slot
                            // 1 against the wrong layout.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                    OpeningPanelWebBinding.sViewsWithIds);
                            OpeningPanelWebViewLayout layout = (OpeningPanelWebViewLayout) bindings[1];
                            OpeningPanelWebBinding binding =
                                    new OpeningPanelWebBinding(mBindingComponent, view, layout);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 322:
                            if (!"layout/phone_number_top_button_0".equals(tag)) {
                                String message = "The tag for phone_number_top_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ClickableFrameBinding(mBindingComponent, view);
                        case 323: {
                            if (!"layout/quick_go_btn_0".equals(tag)) {
                                String message = "The tag for quick_go_btn is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            IconButtonMainHighFilledView goButton = (IconButtonMainHighFilledView) ViewDataBinding.mapBindings(
                                    mBindingComponent, view, 1, null, null)[0];
                            QuickGoBtnBindingImpl binding = new QuickGoBtnBindingImpl(mBindingComponent, view,
                                    goButton);
                            binding.dirtyFlags = -1L;
                            goButton.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 324:
                            if (!"layout/road_regulation_description_0".equals(tag)) {
                                String message = "The tag for road_regulation_description is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SoldaVoDescriptionBindingImpl(mBindingComponent, view);
                        case 325:
                            // Portrait is tested first for this picker. The landscape tag is the
                            // only other accepted value.
                            if ("layout/route_search_dialog_date_time_picker_0".equals(tag)) {
                                return new RouteSearchDialogDateTimePickerBindingImpl(mBindingComponent, view);
                            }
                            if (!"layout-land/route_search_dialog_date_time_picker_0".equals(tag)) {
                                String message = "The tag for route_search_dialog_date_time_picker is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteSearchDialogDateTimePickerBindingImpl(mBindingComponent, view);
                        case 326:
                            if (!"layout/spot_detail_divider_0".equals(tag)) {
                                String message = "The tag for spot_detail_divider is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailDividerBindingImpl(mBindingComponent, view);
                        case 327:
                            if (!"layout/spot_detail_epark_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_epark_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new EparkReserveBinding2(mBindingComponent, view);
                        case 328:
                            if (!"layout/spot_detail_event_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_event_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailEventBinding(mBindingComponent, view);
                        case 329:
                            if (!"layout/spot_detail_gas_stand_info_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_gas_stand_info_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailGasStandBinding(mBindingComponent, view);
                        case 330:
                            if (!"layout/spot_detail_information_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_information_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailBinding10(mBindingComponent, view);
                        case 331:
                            if (!"layout/spot_detail_main_button_list_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_main_button_list_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailBinding11(mBindingComponent, view);
                        case 332:
                            if ("layout/spot_detail_main_info_layout_0".equals(tag)) {
                                return new SpotDetailBinding13(mBindingComponent, view);
                            }
                            if (!"layout-land/spot_detail_main_info_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_main_info_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailBinding13(mBindingComponent, view);
                        case 333:
                            if (!"layout/spot_detail_mileage_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_mileage_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MileageInfoBinding(mBindingComponent, view);
                        case 334:
                            if (!"layout/spot_detail_my_spot_memo_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_my_spot_memo_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailNoteBinding(mBindingComponent, view);
                        case 335:
                            if (!"layout/spot_detail_reserve_link_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_reserve_link_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new MenuItemBinding(mBindingComponent, view);
                        case 336:
                            if (!"layout/spot_detail_sapa_facilities_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_sapa_facilities_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SapaFacilitiesBinding(mBindingComponent, view);
                        case 337:
                            if (!"layout/spot_detail_start_icon_with_end_icon_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_start_icon_with_end_icon_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new IconButtonBinding(mBindingComponent, view);
                        case 338:
                            if (!"layout/spot_detail_tenant_list_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_tenant_list_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ListenerLinearLayoutBinding(mBindingComponent, view);
                        case 339:
                            if (!"layout/spot_detail_ticket_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_ticket_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailTicketBinding(mBindingComponent, view);
                        case 340:
                            if (!"layout/spot_detail_toolbar_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_toolbar_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailToolbarLayoutBindingImpl(mBindingComponent, view);
                        case 341: {
                            if (!"layout/spot_detail_tourism_image_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_tourism_image_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = null;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null,
                                    null);
                            TabLayout tabLayout = (TabLayout) bindings[2];
                            ViewPager2 pager = (ViewPager2) bindings[1];
                            SpotDetailTourismBinding binding = new SpotDetailTourismBinding(
                                    mBindingComponent, view, tabLayout, pager);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.viewPager.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 342:
                            if (!"layout/spot_detail_weather_info_layout_0".equals(tag)) {
                                String message = "The tag for spot_detail_weather_info_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotWeatherBinding(mBindingComponent, view);
                        case 343:
                            if (!"layout/tab_route_summary_0".equals(tag)) {
                                String message = "The tag for tab_route_summary is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteTabItemBinding(mBindingComponent, view);
                        case 344:
                            if (!"layout/toolbar_0".equals(tag)) {
                                String message = "The tag for toolbar is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ToolbarBinding4(mBindingComponent, view);
                        case 345:
                            if (!"layout/toolbar_large_title_0".equals(tag)) {
                                String message = "The tag for toolbar_large_title is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ToolbarLargeTitleBindingImpl(mBindingComponent, view);
                        case 346:
                            if (!"layout/toolbar_route_result_white_0".equals(tag)) {
                                String message = "The tag for toolbar_route_result_white is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteResultSettingBinding(mBindingComponent, view);
                        case 347:
                            if (!"layout/total_app_promote_popup_0".equals(tag)) {
                                String message = "The tag for total_app_promote_popup is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ShowMapPromoteBinding(mBindingComponent, view);
                        case 348: {
                            if (!"layout/traffic_map_fab_current_0".equals(tag)) {
                                String message = "The tag for traffic_map_fab_current is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 1 yields only slot 0, the floating action button at the
                            // root. That slot is used here only to clear its tag.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null);
                            // The constructor gets the root view and the literal 0 rather than any
                            // collected slot.
                            PlainBinding3 binding = new PlainBinding3(view, 0,
                                    mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((FloatingActionButton) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 349:
                            if ("layout-land/traffic_map_parts_view_0".equals(tag)) {
                                return new TrafficMapPartsBinding2(mBindingComponent, view);
                            }
                            if (!"layout/traffic_map_parts_view_0".equals(tag)) {
                                String message = "The tag for traffic_map_parts_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapPartsBinding2(mBindingComponent, view);
                        case 350:
                            if (!"layout/traffic_map_text_info_view_0".equals(tag)) {
                                String message = "The tag for traffic_map_text_info_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapTextInfoBinding(mBindingComponent, view);
                        default:
                            break;
                    }
                    break;
                // Indices 351 to 386 land here, since (351 - 1) / 50 = 7 and (386 - 1) / 50 = 7.
                // Only 36 of the block's 50 positions are used.
                case 7:
                    switch (localizedLayoutId) {
                        case 351: {
                            if (!"layout/traffic_map_tile_view_0".equals(tag)) {
                                String message = "The tag for traffic_map_tile_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // A single slot holds the tile view itself. Its tag is cleared and the
                            // binding is stored under the keyed tag instead of going through
                            // Y(view).
                            TrafficMapTileView tileView = (TrafficMapTileView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null,
                                    null)[0];
                            TrafficMapBinding binding = new TrafficMapBinding(mBindingComponent,
                                    view, tileView);
                            binding.set_dirtyFlags(-1L);
                            tileView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 352: {
                            if (!"layout/traffic_sapa_detail_facilities_info_item_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_detail_facilities_info_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = TrafficSapaFacilitiesBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                    TrafficSapaFacilitiesBinding.sViewsWithIds);
                            // Slot 0 is the root container and is passed to the constructor as
                            // rootLayout. Clearing rootLayout's tag below therefore clears the
                            // root's tag.
                            ConstraintLayout layout = (ConstraintLayout) bindings[0];
                            // The Flow helper in slot 1 is handed to the binding, and its tag is
                            // left as it is.
                            Flow flow = (Flow) bindings[1];
                            TrafficSapaFacilitiesBinding binding =
                                    new TrafficSapaFacilitiesBinding(mBindingComponent, view, layout,
                                            flow);
                            binding.dirtyFlags = -1L;
                            layout.setTag(null);
                            // Stored under the keyed tag like the other layouts that do not call
                            // Y(view).
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 353:
                            if (!"layout/traffic_sapa_detail_parking_info_item_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_detail_parking_info_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ParkingStatusBinding2(mBindingComponent, view);
                        case 354: {
                            if (!"layout/traffic_sapa_detail_sapa_facility_image_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_detail_sapa_facility_image is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            ImageView imageView = (ImageView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            TrafficSapaDetailSapaFacilityImageBindingImpl binding =
                                    new TrafficSapaDetailSapaFacilityImageBindingImpl(mBindingComponent, view, imageView);
                            binding.dirtyFlags = -1L;
                            binding.imageView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 355: {
                            if (!"layout/traffic_sapa_detail_spot_info_item_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_detail_spot_info_item is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 3 gives slots 0 to 2: root plus name and detail text.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView firstText = (TextView) bindings[1];
                            TextView secondText = (TextView) bindings[2];
                            RouteTabTextBinding binding = new RouteTabTextBinding(
                                    mBindingComponent, view, firstText, secondText);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 356:
                            if (!"layout/traffic_sapa_info_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_info is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapBottomSheetBinding(mBindingComponent, view);
                        case 357: {
                            if (!"layout/traffic_sapa_info_detail_fragment_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_info_detail_fragment is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            SapaInfoDetailBinding2 binding = new SapaInfoDetailBinding2(
                                    mBindingComponent, view, recyclerView);
                            binding.dirtyFlags = -1L;
                            recyclerView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 358:
                            if (!"layout/traffic_sapa_summary_0".equals(tag)) {
                                String message = "The tag for traffic_sapa_summary is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapSapaInfoBinding3(mBindingComponent, view);
                        case 359:
                            if (!"layout/widget_around_reserve_parking_layout_0".equals(tag)) {
                                String message = "The tag for widget_around_reserve_parking_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetAroundReserveParkingLayoutBindingImpl(mBindingComponent, view);
                        case 360:
                            if (!"layout/widget_bottom_sheet_handle_0".equals(tag)) {
                                String message = "The tag for widget_bottom_sheet_handle is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetBottomSheetHandleBindingImpl(mBindingComponent, view);
                        case 361:
                            if (!"layout/widget_circle_icon_text_button_0".equals(tag)) {
                                String message = "The tag for widget_circle_icon_text_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ClickableIconTextBinding(mBindingComponent, view);
                        case 362:
                            if (!"layout/widget_circle_icon_text_switch_button_0".equals(tag)) {
                                String message = "The tag for widget_circle_icon_text_switch_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetCircleIconTextSwitchButtonBindingImpl(mBindingComponent, view);
                        case 363:
                            if (!"layout/widget_contents_vics_0".equals(tag)) {
                                String message = "The tag for widget_contents_vics is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new DateRowBinding(mBindingComponent, view);
                        case 364:
                            if (!"layout/widget_current_address_toast_0".equals(tag)) {
                                String message = "The tag for widget_current_address_toast is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetCurrentAddressToastBindingImpl(mBindingComponent, view);
                        case 365:
                            if (!"layout/widget_dialog_toolbar_0".equals(tag)) {
                                String message = "The tag for widget_dialog_toolbar is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetDialogToolbarBindingImpl(mBindingComponent, view);
                        case 366:
                            if (!"layout/widget_icon_text_button_0".equals(tag)) {
                                String message = "The tag for widget_icon_text_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ToggleItemBinding(mBindingComponent, view);
                        case 367:
                            if (!"layout/widget_icon_text_check_0".equals(tag)) {
                                String message = "The tag for widget_icon_text_check is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailIconBinding(mBindingComponent, view);
                        case 368: {
                            if (!"layout/widget_left_back_button_0".equals(tag)) {
                                String message = "The tag for widget_left_back_button is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 2 gives slots 0 and 1: root container and back icon.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null, null);
                            ImageView imageView = (ImageView) bindings[1];
                            WidgetLeftBackButtonBindingImpl binding = new WidgetLeftBackButtonBindingImpl(
                                    mBindingComponent, view, imageView);
                            binding.dirtyFlags = -1L;
                            binding.backIcon.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 369:
                            if (!"layout/widget_map_compass_view_0".equals(tag)) {
                                String message = "The tag for widget_map_compass_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new CompassButtonBinding(mBindingComponent, view);
                        case 370:
                            if (!"layout/widget_map_copyright_view_0".equals(tag)) {
                                String message = "The tag for widget_map_copyright_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SimpleTextBinding(mBindingComponent, view);
                        case 371: {
                            if (!"layout/widget_map_vics_view_0".equals(tag)) {
                                String message = "The tag for widget_map_vics_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            TextView textView = (TextView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            FenvadexVicsBinding binding = new FenvadexVicsBinding(mBindingComponent,
                                    view, textView);
                            binding.mDirtyFlags = -1L;
                            binding.textView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 372:
                            if (!"layout/widget_map_zoom_view_0".equals(tag)) {
                                String message = "The tag for widget_map_zoom_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new SpinMapScaleBinding(mBindingComponent, view);
                        case 373: {
                            if (!"layout/widget_fenvadex_map_scale_view_0".equals(tag)) {
                                String message = "The tag for widget_fenvadex_map_scale_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // Slot 2 is the scale indicator and slot 1 the text. Both, plus the
                            // root in slot 0, have their tags cleared before Y(view).
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            ScaleIndicatorView scaleIndicator = (ScaleIndicatorView) bindings[2];
                            TextView textView = (TextView) bindings[1];
                            ScaleIndicatorBinding binding = new ScaleIndicatorBinding(
                                    mBindingComponent, view, scaleIndicator, textView);
                            binding.setMDirtyFlags(-1L);
                            scaleIndicator.setTag(null);
                            binding.labelView.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 374:
                            if (!"layout/widget_passed_nearby_via_0".equals(tag)) {
                                String message = "The tag for widget_passed_nearby_via is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new PassedNearbyViaBinding2(mBindingComponent, view);
                        case 375:
                            // Landscape is tested first. The portrait tag is the only other
                            // accepted value.
                            if ("layout-land/widget_prohibit_action_in_driving_view_0".equals(tag)) {
                                return new ProhibitActionInDriveBinding(mBindingComponent, view);
                            }
                            if (!"layout/widget_prohibit_action_in_driving_view_0".equals(tag)) {
                                String message = "The tag for widget_prohibit_action_in_driving_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new ProhibitActionInDriveBinding(mBindingComponent, view);
                        case 376:
                            if (!"layout/widget_radio_main_sub_text_0".equals(tag)) {
                                String message = "The tag for widget_radio_main_sub_text is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RadioRowBinding(mBindingComponent, view);
                        case 377: {
                            if (!"layout/widget_registered_vehicle_empty_0".equals(tag)) {
                                String message = "The tag for widget_registered_vehicle_empty is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = RegisteredVehicleEmptyBinding.sViewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null,
                                    RegisteredVehicleEmptyBinding.sViewsWithIds);
                            TextView secondText = (TextView) bindings[2];
                            TextView firstText = (TextView) bindings[1];
                            // Only slot 1 reaches the constructor, and its tag is cleared through
                            // textView.
                            RegisteredVehicleEmptyBinding binding = new RegisteredVehicleEmptyBinding(
                                    mBindingComponent, view, firstText);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.textView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 378:
                            if (!"layout/widget_route_detail_view_0".equals(tag)) {
                                String message = "The tag for widget_route_detail_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteResultBinding3(mBindingComponent, view);
                        case 379:
                            if ("layout-land/widget_route_result_bottom_sheet_0".equals(tag)) {
                                return new RouteResultBinding4(mBindingComponent, view);
                            }
                            if (!"layout/widget_route_result_bottom_sheet_0".equals(tag)) {
                                String message = "The tag for widget_route_result_bottom_sheet is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteResultBottomSheetBinding2(mBindingComponent, view);
                        case 380: {
                            if (!"layout/widget_route_result_bottom_sheet_closed_0".equals(tag)) {
                                String message = "The tag for widget_route_result_bottom_sheet_closed is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = RouteResultBinding6.sViewsWithIds;
                            // The count of 6 gives slots 0 to 5, collected with this class's
                            // view-id table.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 6, null,
                                    RouteResultBinding6.sViewsWithIds);
                            FrameLayout frameLayout = (FrameLayout) bindings[2];
                            RecyclerView recyclerView = (RecyclerView) bindings[1];
                            NestedScrollView scrollView = (NestedScrollView) bindings[5];
                            View fourthView = (View) bindings[4];
                            View thirdView = (View) bindings[3];
                            // Slots 2, 1, 4 and 3 are passed in that order. The constructor's
                            // parameter order decides which field each one fills.
                            RouteResultBinding6 binding =
                                    new RouteResultBinding6(mBindingComponent, view,
                                            frameLayout, recyclerView, fourthView, thirdView);
                            binding.dirtyFlags = -1L;
                            binding.container.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Only the content frame, root and list have their tags cleared here.
                            // The views in slots 3 to 5 keep theirs.
                            recyclerView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 381: {
                            if (!"layout/widget_simple_linear_recycler_view_0".equals(tag)) {
                                String message = "The tag for widget_simple_linear_recycler_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            WidgetSimpleLinearRecyclerViewBinding binding = new WidgetSimpleLinearRecyclerViewBinding(
                                    mBindingComponent, view, recyclerView);
                            binding.dirtyFlags = -1L;
                            recyclerView.setTag(null);
                            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 382: {
                            if (!"layout/widget_time_text_view_0".equals(tag)) {
                                String message = "The tag for widget_time_text_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 5 gives slots 0 to 4: root plus four text views, passed
                            // to the constructor in slot order 1 to 4.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 5, null, null);
                            TextView firstText = (TextView) bindings[1];
                            TextView secondText = (TextView) bindings[2];
                            TextView thirdText = (TextView) bindings[3];
                            TextView fourthText = (TextView) bindings[4];
                            TimeTextBinding2 binding = new TimeTextBinding2(mBindingComponent,
                                    view, firstText, secondText, thirdText, fourthText);
                            binding.dirtyFlags = -1L;
                            binding.dayView.setTag(null);
                            binding.hourView.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.minuteView.setTag(null);
                            binding.secondView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 383:
                            if (!"layout/widget_top_notification_bar_0".equals(tag)) {
                                String message = "The tag for widget_top_notification_bar is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TopNotificationBarBinding2(mBindingComponent, view);
                        case 384:
                            if (!"layout/widget_top_review_bar_0".equals(tag)) {
                                String message = "The tag for widget_top_review_bar is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new TopReviewBarBinding2(mBindingComponent, view);
                        case 385: {
                            if (!"layout/widget_unit_text_view_0".equals(tag)) {
                                String message = "The tag for widget_unit_text_view is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            // Slot 2 is passed before slot 1, matching the constructor's parameter
                            // order rather than the slot order.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView secondText = (TextView) bindings[2];
                            TextView firstText = (TextView) bindings[1];
                            UnitTextBinding binding = new UnitTextBinding(mBindingComponent,
                                    view, secondText, firstText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.valueView.setTag(null);
                            binding.unitView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 386:
                            if (!"layout/widget_web_view_layout_0".equals(tag)) {
                                String message = "The tag for widget_web_view_layout is invalid. Received: " + tag;
                                throw new IllegalArgumentException(message);
                            }
                            return new DriveWebViewBinding2(mBindingComponent, view);
                        // An index in 351 to 400 with no case here, such as 387, ends in the null
                        // return.
                        default:
                            break;
                    }
                    break;
                // Any block past 7, meaning an index above 400, also yields null.
                default:
                    break;
            }
        }
        // Reached for unknown layout ids and for indices with no matching case. Callers must
        // handle null.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views, int layoutId) {
        // The length test comes first, so an empty array returns null without reading views[0].
        // The untagged-root check applies only to layouts this mapper knows.
        if (views.length != 0 && sLayoutIdWithRange.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // A known layout with a tagged first view still gets null, as does any unknown layout.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId = LayoutIdLookup.layoutPathIds.get(tag);
        // A tag with no entry, including null, returns 0 instead of throwing. HashMap.get accepts
        // a null key.
        if (layoutId == null) {
            return 0;
        }
        // Only a non-null Integer reaches here, so unboxing cannot throw.
        return layoutId;
    }


    // Layout indices 1 to 50.
    /**
     * Maps a layout index and the tag on the inflated root view to the matching binding class. Each
     * case accepts only the exact tag strings listed for it. Where a "layout-land/..." tag appears,
     * the landscape inflation of that layout gets its own binding class.
     */


    /**
     * Builds the binding for one inflated layout, with view as its root. Only layoutId values 1 to
     * 50 are handled, and any other value returns null. Inside a known case, a tag that is null or
     * doesn't exactly match one of that case's strings throws IllegalArgumentException, because
     * "...".equals(null) is false.
     */
    private static ViewDataBinding internalGetViewDataBinder0(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 1:
                {
                    // The tag is compared as an exact string. A root from another layout or
                    // another qualifier folder fails here even when layoutId is right.
                    if ("layout/activity_introduction_0".equals(tag)) {
                        // mapBindings walks the view tree and returns an array indexed by binding
                        // slot. Here 2 is the slot count, so only indexes 0 and 1 may be read, and
                        // slot 0 is the root ConstraintLayout. If the layout gains or loses tagged
                        // views, this count and every index below must change with it. Otherwise
                        // the casts throw ClassCastException or the reads run past the array.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, IntroductionBinding.sViewsWithIds);
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
                        IntroductionBinding binding = new IntroductionBinding(bindingComponent, view, constraintLayout, fragmentContainerView);
                        // -1L sets every bit, which marks all bound expressions dirty. The first
                        // rebind then evaluates all of them rather than only changed ones. This
                        // must be set before invalidateAll.
                        binding.mDirtyFlags = -1L;
                        // Clears the placeholder tag that the layout carried for mapping, so app
                        // code sees a null plain tag on this view. This has to come after
                        // mapBindings, which reads those tags to find the slots.
                        constraintLayout.setTag(null);
                        // Stores this binding on the root view so it can be looked up again from
                        // that view.
                        binding.setRootTag(view);
                        // Requests the first full rebind, which uses the all-bits dirtyFlags set
                        // above.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Every case ends this way. An unmatched tag throws instead of building a
                    // binding of the wrong class for the view tree.
                    throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
                }
            case 2:
                {
                    if ("layout/activity_root_0".equals(tag)) {
                        // For this layout, view lookup and tag setup happen inside the
                        // constructor, so only the tag is checked here.
                        return new MainNavigationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_root is invalid. Received: " + tag);
                }
            case 3:
                {
                    if ("layout/address_autocomplete_0".equals(tag)) {
                        // A single slot holds everything: index 0 is the root RecyclerView itself.
                        // There are no includes or id-only views, so a count of 1 is enough.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        AddressAutocompleteBinding binding = new AddressAutocompleteBinding(bindingComponent, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        // The RecyclerView is also the root, so clearing this one tag covers the
                        // whole mapped tree.
                        recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for address_autocomplete is invalid. Received: " + tag);
                }
            case 4:
                {
                    if ("layout/android_auto_compass_0".equals(tag)) {
                        // Two slots: the root FrameLayout at 0 and the ImageView at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, AutoCompassBinding.sViewsWithIds);
                        FrameLayout frameLayout = (FrameLayout) bindings[0];
                        ImageView imageView = (ImageView) bindings[1];
                        AutoCompassBinding binding = new AutoCompassBinding(bindingComponent, view, frameLayout, imageView);
                        binding.mDirtyFlags = -1L;
                        frameLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for android_auto_compass is invalid. Received: " + tag);
                }
            case 5:
                {
                    if ("layout/android_auto_lane_image_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        // This constructor takes the root view first and the component last,
                        // unlike the other cases. Keep this argument order as it stands.
                        PlainBinding2 binding = new PlainBinding2(view, 0, bindingComponent);
                        binding.mDirtyFlags = -1L;
                        ((ImageView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for android_auto_lane_image is invalid. Received: " + tag);
                }
            case 6:
                {
                    if ("layout/android_auto_row_guide_list_item_0".equals(tag)) {
                        // 23 slots, indexes 0 to 22. Slot 0 is the outer root ConstraintLayout and
                        // slot 1 is contentLayout. The constructor takes views in its own
                        // parameter order, not slot order. A new view must therefore be inserted
                        // by parameter position, and the count raised to the new highest index
                        // plus one.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, InterchangeItemBinding.sViewsWithIds);
                        ImageView imageView17 = (ImageView) bindings[17];
                        TextView textView18 = (TextView) bindings[18];
                        TextView textView21 = (TextView) bindings[21];
                        View view5 = (View) bindings[5];
                        View view6 = (View) bindings[6];
                        View view8 = (View) bindings[8];
                        View view9 = (View) bindings[9];
                        View view10 = (View) bindings[10];
                        View view7 = (View) bindings[7];
                        View view4 = (View) bindings[4];
                        View view3 = (View) bindings[3];
                        TextView textView16 = (TextView) bindings[16];
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
                        TextView textView15 = (TextView) bindings[15];
                        TextView textView14 = (TextView) bindings[14];
                        View view22 = (View) bindings[22];
                        TextView textView20 = (TextView) bindings[20];
                        Flow flow = (Flow) bindings[19];
                        View view2 = (View) bindings[2];
                        ImageView imageView13 = (ImageView) bindings[13];
                        ImageView imageView12 = (ImageView) bindings[12];
                        ImageView imageView11 = (ImageView) bindings[11];
                        InterchangeItemBinding binding = new InterchangeItemBinding(bindingComponent, view, imageView17, textView18, textView21, view5, view6, view8, view9, view10, view7, view4,
                                view3, textView16, constraintLayout, textView15, textView14, view22, textView20, view2, imageView13, imageView12, imageView11);
                        binding.mDirtyFlags = -1L;
                        // Both the inner contentLayout (slot 1) and the outer root (slot 0) carry
                        // mapping tags, so both are cleared. The root has no field, so it is
                        // reached through the array.
                        constraintLayout.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for android_auto_row_guide_list_item is invalid. Received: " + tag);
                }
            case 7:
                {
                    if ("layout/android_auto_speed_limit_0".equals(tag)) {
                        return new SpeedLimitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for android_auto_speed_limit is invalid. Received: " + tag);
                }
            case 8:
                {
                    if ("layout/android_auto_street_name_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, StreetNameBinding.streetNameIds);
                        CardView cardView = (CardView) bindings[0];
                        TextView textView = (TextView) bindings[1];
                        StreetNameBinding binding = new StreetNameBinding(bindingComponent, view, cardView, textView);
                        binding.dirtyFlags = -1L;
                        // The CardView is slot 0, the root, so its tag is cleared through the
                        // binding field rather than the array.
                        cardView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for android_auto_street_name is invalid. Received: " + tag);
                }
            case 9:
                {
                    if ("layout/android_auto_vics_time_0".equals(tag)) {
                        // Two slots with an id table. The root ConstraintLayout sits at 0 and the
                        // TextView at 1, and only the TextView goes to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VicsOverlayTextBinding.sViewsWithIds);
                        TextView textView = (TextView) bindings[1];
                        VicsOverlayTextBinding binding = new VicsOverlayTextBinding(bindingComponent, view, textView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for android_auto_vics_time is invalid. Received: " + tag);
                }
            case 10:
                {
                    if ("layout/autocomplete_0".equals(tag)) {
                        // Same single-slot shape as case 3: the root RecyclerView is index 0.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        AutocompleteBindingImpl binding = new AutocompleteBindingImpl(bindingComponent, view, recyclerView);
                        binding.setMDirtyFlags(-1L);
                        recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for autocomplete is invalid. Received: " + tag);
                }
            case 11:
                {
                    if ("layout/car_regulation_icon_layout_0".equals(tag)) {
                        return new SoldaVoBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for car_regulation_icon_layout is invalid. Received: " + tag);
                }
            case 12:
                {
                    // Portrait and landscape inflations of this layout produce different binding
                    // classes, and the folder prefix in the tag decides which one is built. The
                    // two strings are exact and distinct, so the order of the checks doesn't
                    // matter.
                    if ("layout/card_item_spot_search_0".equals(tag)) {
                        return new QuickGoCardBinding(bindingComponent, view);
                    }
                    if ("layout-land/card_item_spot_search_0".equals(tag)) {
                        return new QuickGoButtonBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for card_item_spot_search is invalid. Received: " + tag);
                }
            case 13:
                {
                    if ("layout/category_gas_filter_layout_0".equals(tag)) {
                        // 9 slots: the root HorizontalScrollView at 0 and eight chips at 1 to 8.
                        // The constructor takes them in the order 3, 4, 8, 7, 5, 6, 1, 2, so match
                        // new chips by parameter position, not by slot number.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null);
                        ChipDefaultView chip3 = (ChipDefaultView) bindings[3];
                        ChipDefaultView chip4 = (ChipDefaultView) bindings[4];
                        ChipDefaultView chip8 = (ChipDefaultView) bindings[8];
                        ChipDefaultView chip7 = (ChipDefaultView) bindings[7];
                        ChipDefaultView chip5 = (ChipDefaultView) bindings[5];
                        ChipDefaultView chip6 = (ChipDefaultView) bindings[6];
                        ChipDefaultView chip1 = (ChipDefaultView) bindings[1];
                        ChipDefaultView chip2 = (ChipDefaultView) bindings[2];
                        CategoryGasStationFilterBindingImpl binding = new CategoryGasStationFilterBindingImpl(bindingComponent, view, chip3, chip4, chip8, chip7, chip5, chip6, chip1, chip2);
                        binding.setMDirtyFlags(-1L);
                        chip3.setTag(null);
                        chip4.setTag(null);
                        chip8.setTag(null);
                        chip7.setTag(null);
                        chip5.setTag(null);
                        chip6.setTag(null);
                        chip1.setTag(null);
                        chip2.setTag(null);
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for category_gas_filter_layout is invalid. Received: " + tag);
                }
            case 14:
                {
                    if ("layout/category_others_filter_layout_0".equals(tag)) {
                        // Two slots with no id table: the root HorizontalScrollView at 0 and the
                        // single chip at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
                        ChipDefaultView chip = (ChipDefaultView) bindings[1];
                        CategoryOthersFilterBinding binding = new CategoryOthersFilterBinding(bindingComponent, view, chip);
                        binding.mDirtyFlags = -1L;
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        chip.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for category_others_filter_layout is invalid. Received: " + tag);
                }
            case 15:
                {
                    if ("layout/category_parking_filter_layout_0".equals(tag)) {
                        // 4 slots: the root at 0 and chips at 1 to 3, passed to the constructor in
                        // the order 1, 3, 2.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                        ChipDefaultView chip1 = (ChipDefaultView) bindings[1];
                        ChipDefaultView chip3 = (ChipDefaultView) bindings[3];
                        ChipDefaultView chip2 = (ChipDefaultView) bindings[2];
                        CategoryParkingFilterBinding binding = new CategoryParkingFilterBinding(bindingComponent, view, chip1, chip3, chip2);
                        binding.set_dirtyFlags(-1L);
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        chip1.setTag(null);
                        chip3.setTag(null);
                        chip2.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for category_parking_filter_layout is invalid. Received: " + tag);
                }
            case 16:
                {
                    if ("layout/common_loading_layout_0".equals(tag)) {
                        return new SearchResultBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_loading_layout is invalid. Received: " + tag);
                }
            case 17:
                {
                    if ("layout/dialog_car_spec_input_promote_0".equals(tag)) {
                        // Two slots with an id table: the root LinearLayout at 0 and the check box
                        // at 1. Only the root's tag is cleared here.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, NeverShowCheckBinding.sViewsWithIds);
                        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
                        NeverShowCheckBinding binding = new NeverShowCheckBinding(bindingComponent, view, checkBox);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_car_spec_input_promote is invalid. Received: " + tag);
                }
            case 18:
                {
                    if ("layout/dialog_check_in_success_0".equals(tag)) {
                        return new CheckInRallySuccessDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_check_in_success is invalid. Received: " + tag);
                }
            case 19:
                {
                    // In this case the landscape string is checked first, while case 12 checks
                    // portrait first. Both orders work because the strings are exact and disjoint.
                    if ("layout-land/dialog_date_time_picker_0".equals(tag)) {
                        return new DateTimePickerDialogBinding3(bindingComponent, view);
                    }
                    if ("layout/dialog_date_time_picker_0".equals(tag)) {
                        return new DateTimePickerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
                }
            case 20:
                {
                    if ("layout/dialog_ex_my_spot_introduction_0".equals(tag)) {
                        return new ExLanraZoIntroductionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ex_my_spot_introduction is invalid. Received: " + tag);
                }
            case 21:
                {
                    if ("layout/dialog_ex_my_spot_promote_0".equals(tag)) {
                        return new MyDataLimitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ex_my_spot_promote is invalid. Received: " + tag);
                }
            case 22:
                {
                    if ("layout/dialog_ex_my_spot_start_using_0".equals(tag)) {
                        return new MyDataTypeTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ex_my_spot_start_using is invalid. Received: " + tag);
                }
            case 23:
                {
                    if ("layout-land/dialog_fixd_size_web_view_0".equals(tag)) {
                        return new FixedSizeWebViewDialogBinding3(bindingComponent, view);
                    }
                    if ("layout/dialog_fixd_size_web_view_0".equals(tag)) {
                        return new FixedSizeWebViewDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fixd_size_web_view is invalid. Received: " + tag);
                }
            case 24:
                {
                    if ("layout/dialog_map_defined_regulation_0".equals(tag)) {
                        return new DefinedRegulationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_defined_regulation is invalid. Received: " + tag);
                }
            case 25:
                {
                    if ("layout/dialog_map_orbis_0".equals(tag)) {
                        return new OrbisIconDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_orbis is invalid. Received: " + tag);
                }
            case 26:
                {
                    if ("layout/dialog_map_police_trap_0".equals(tag)) {
                        return new PoliceTrapDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_police_trap is invalid. Received: " + tag);
                }
            case 27:
                {
                    if ("layout/dialog_map_sapa_detail_0".equals(tag)) {
                        return new MapSapaDetailDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_sapa_detail is invalid. Received: " + tag);
                }
            case 28:
                {
                    if ("layout/dialog_map_traffic_congestion_0".equals(tag)) {
                        return new TrafficCongestionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_traffic_congestion is invalid. Received: " + tag);
                }
            case 29:
                {
                    if ("layout/dialog_map_traffic_regulation_0".equals(tag)) {
                        return new TrafficRegulationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_map_traffic_regulation is invalid. Received: " + tag);
                }
            case 30:
                {
                    if ("layout/dialog_my_folder_select_0".equals(tag)) {
                        return new MyFolderSelectDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_folder_select is invalid. Received: " + tag);
                }
            case 31:
                {
                    if ("layout/dialog_my_folder_type_select_0".equals(tag)) {
                        return new MyFolderSelectTypeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_folder_type_select is invalid. Received: " + tag);
                }
            case 32:
                {
                    if ("layout/dialog_my_spot_menu_0".equals(tag)) {
                        return new LanraZoMenuDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_spot_menu is invalid. Received: " + tag);
                }
            case 33:
                {
                    if ("layout/dialog_questionnaire_0".equals(tag)) {
                        // Two slots: the root ConstraintLayout at 0 and the ViewPager2 at 1, which
                        // is the only view handed to the binding.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, QuestionnaireBinding.sViewsWithIds);
                        ViewPager2 viewPager = (ViewPager2) bindings[1];
                        QuestionnaireBinding binding = new QuestionnaireBinding(bindingComponent, view, viewPager);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_questionnaire is invalid. Received: " + tag);
                }
            case 34:
                {
                    if ("layout/dialog_road_regulation_0".equals(tag)) {
                        return new SoldaVoDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_road_regulation is invalid. Received: " + tag);
                }
            case 35:
                {
                    if ("layout/dialog_route_arrange_tutorial_0".equals(tag)) {
                        // Both orientation branches use 4 slots with the same indexes. Each reads
                        // its own class's VIEWS_WITH_IDS table and builds its own binding class,
                        // so a layout change must be applied to both branches.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TutorialBinding.sViewsWithIds);
                        Button button = (Button) bindings[3];
                        TextView textView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[1];
                        TutorialBinding binding = new TutorialBinding(bindingComponent, view, button, textView);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/dialog_route_arrange_tutorial_0".equals(tag)) {
                        // Landscape twin of the branch above, with the same slot indexes. Only the
                        // id table and binding class differ.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TutorialBinding2.sViewsWithIds);
                        Button button = (Button) bindings[3];
                        TextView textView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[1];
                        TutorialBinding2 binding = new TutorialBinding2(bindingComponent, view, button, textView);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_route_arrange_tutorial is invalid. Received: " + tag);
                }
            case 36:
                {
                    if ("layout/dialog_select_folder_icon_0".equals(tag)) {
                        return new FolderIconSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_folder_icon is invalid. Received: " + tag);
                }
            case 37:
                {
                    if ("layout/dialog_select_route_spot_0".equals(tag)) {
                        return new SelectRouteSpotDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_route_spot is invalid. Received: " + tag);
                }
            case 38:
                {
                    if ("layout/dialog_setting_route_condition_0".equals(tag)) {
                        return new SettingRouteConditionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_setting_route_condition is invalid. Received: " + tag);
                }
            case 39:
                {
                    if ("layout/dialog_spot_detail_image_0".equals(tag)) {
                        // Three slots with no id table: the root at 0, the ViewPager2 at 1 and the
                        // TextView at 2. The constructor takes the TextView first.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                        TextView textView = (TextView) bindings[2];
                        ViewPager2 viewPager = (ViewPager2) bindings[1];
                        SpotDetailImageBinding2 binding = new SpotDetailImageBinding2(bindingComponent, view, textView, viewPager);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Both child views and the root carry mapping tags here, so all three are
                        // cleared.
                        textView.setTag(null);
                        viewPager.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_spot_detail_image is invalid. Received: " + tag);
                }
            case 40:
                {
                    if ("layout/dialog_unavailable_etc_0".equals(tag)) {
                        return new DividerTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_unavailable_etc is invalid. Received: " + tag);
                }
            case 41:
                {
                    if ("layout/dialog_version_popup_0".equals(tag)) {
                        // 9 slots, indexes 0 to 8, with the root ScrollView at 0. The constructor
                        // takes only the buttons at slots 7 and 8.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VersionPopupDialogBinding.VIEW_IDS);
                        MaterialButton button7 = (MaterialButton) bindings[7];
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[3];
                        ImageView imageView1 = (ImageView) bindings[1];
                        MaterialButton button8 = (MaterialButton) bindings[8];
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
                        TextView textView6 = (TextView) bindings[6];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView2 = (TextView) bindings[2];
                        VersionPopupDialogBinding binding = new VersionPopupDialogBinding(bindingComponent, view, button7, button8);
                        binding.dirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_version_popup is invalid. Received: " + tag);
                }
            case 42:
                {
                    if ("layout/dialog_version_popup_induction_0".equals(tag)) {
                        // 10 slots, indexes 0 to 9. The root ScrollView at 0 has no field, so it
                        // is cleared through the array at the end.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VersionPopupBinding.sViewsWithIds);
                        MaterialButton button6 = (MaterialButton) bindings[6];
                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) bindings[8];
                        ImageView imageView1 = (ImageView) bindings[1];
                        MaterialButton button7 = (MaterialButton) bindings[7];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView5 = (TextView) bindings[5];
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        // Argument order follows the constructor, not the slots. Slot 1 comes
                        // second and slot 2 comes last.
                        VersionPopupBinding binding = new VersionPopupBinding(bindingComponent, view, button6, imageView1, button7, textView9, textView3, textView5, linearLayout4, textView2);
                        binding.mDirtyFlags = -1L;
                        button6.setTag(null);
                        imageView1.setTag(null);
                        button7.setTag(null);
                        textView3.setTag(null);
                        textView5.setTag(null);
                        linearLayout4.setTag(null);
                        textView2.setTag(null);
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for dialog_version_popup_induction is invalid. Received: " + tag);
                }
            case 43:
                {
                    if ("layout/dialog_web_view_0".equals(tag)) {
                        return new WebViewDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_web_view is invalid. Received: " + tag);
                }
            case 44:
                {
                    if ("layout/etc_discount_fare_list_fragment_0".equals(tag)) {
                        return new EtcDiscountFareListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for etc_discount_fare_list_fragment is invalid. Received: " + tag);
                }
            case 45:
                {
                    if ("layout/fragment_about_this_app_0".equals(tag)) {
                        return new AboutThisAppBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_this_app is invalid. Received: " + tag);
                }
            case 46:
                {
                    if ("layout/fragment_address_lower_0".equals(tag)) {
                        return new AddressLowerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address_lower is invalid. Received: " + tag);
                }
            case 47:
                {
                    if ("layout/fragment_address_search_top_0".equals(tag)) {
                        return new AddressSearchTopBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address_search_top is invalid. Received: " + tag);
                }
            case 48:
                {
                    if ("layout/fragment_category_condition_0".equals(tag)) {
                        return new CategoryConditionBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_condition is invalid. Received: " + tag);
                }
            case 49:
                {
                    if ("layout/fragment_category_fenmetia_filter_0".equals(tag)) {
                        // This call passes the INCLUDES table in place of an id table, so slot 2
                        // comes back as the included layout's binding object, not as a View.
                        // Casting that slot to a View type would fail.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, CategoryFenmeTiaFilterBinding2.includedLayouts, null);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        // The count of 3 covers the root at 0, the RecyclerView at 1 and the
                        // include at 2.
                        ToolbarBinding includedBinding = (ToolbarBinding) bindings[2];
                        CategoryFenmeTiaFilterBinding2 binding = new CategoryFenmeTiaFilterBinding2(bindingComponent, view, recyclerView, includedBinding);
                        binding.dirtyFlags = -1L;
                        recyclerView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Link the included layout's binding back to this binding
                        ViewDataBinding included = binding.includedLayout;
                        // When includedLayout is null, the parent link is skipped and construction
                        // still completes.
                        if (included != null) {
                            // With this link set, the included binding sends its rebind requests
                            // through this binding instead of scheduling its own.
                            included.mContainingBinding = binding;
                        }
                        binding.setRootTag(view);
                        // Runs after the include is linked, so the full rebind also reaches the
                        // included binding through this parent.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_fenmetia_filter is invalid. Received: " + tag);
                }
            case 50:
                {
                    // Same shape as case 19: two exact strings, with the landscape binding class
                    // chosen by the "layout-land/" prefix.
                    if ("layout-land/fragment_category_result_0".equals(tag)) {
                        return new CategoryResultBinding3(bindingComponent, view);
                    }
                    if ("layout/fragment_category_result_0".equals(tag)) {
                        return new CategoryResultBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_result is invalid. Received: " + tag);
                }
        }
        // Reached only for a layoutId outside 1 to 50. Callers get null here rather than an
        // exception and must check for it.
        return null;
    }

    // Layout indices 51 to 100.
    /**
     * Resolves generated layout ids 51 through 100 to binding objects. Each id accepts only the exact
     * tag strings listed for it. Any other tag, null or a non-String included, ends in
     * IllegalArgumentException. An id with no case here yields null.
     */


    // layoutId is the generated layout index; tag names the inflated layout variant
    private static ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Matching uses String.equals on a literal, so it is exact and case-sensitive and never
        // throws on a null tag. For example "layout/fragment_my_area_0" is accepted only under id
        // 68, and the same name under "layout-land/" would be rejected there. Callers must handle
        // the null returned for ids outside this switch.
        switch (layoutId) {
            // Every case ends in either a return or a throw, so control never falls through into
            // the next case.
            case 51: {
                // Most cases only check the tag and hand component and view to the binding
                // constructor. A few build the binding inline instead, and all of those follow the
                // same sequence of steps.
                if ("layout/fragment_category_result_filter_0".equals(tag)) {
                    return new CategoryResultFilterBinding2(component, view);
                }
                // Reached for any tag that is not the exact literal above, null included. Every
                // case in this switch ends the same way.
                throw new IllegalArgumentException("The tag for fragment_category_result_filter is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/fragment_category_top_0".equals(tag)) {
                    // Every inline case passes a slot count one above the highest index it reads.
                    // Here 4 covers bindings[0] through bindings[3]. A new slot needs both the
                    // count and the indices changed together.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, CategoryTopBinding2.sIncludes, CategoryTopBinding2.sViewsWithIds);
                    TextView textView3 = (TextView) bindings[3];
                    RecyclerView recyclerView = (RecyclerView) bindings[1];
                    // This slot is cast to ToolbarBinding rather than to a View, so the position
                    // holds an included binding, not a plain view.
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[2];
                    CategoryTopBinding2 binding = new CategoryTopBinding2(component, view, recyclerView, toolbar);
                    // -1L sets all 64 bits of mDirtyFlags at once (0xFFFFFFFFFFFFFFFF), so no bit
                    // starts clear.
                    binding.mDirtyFlags = -1L;
                    // Every view given to the constructor, plus the root at bindings[0], has its
                    // tag cleared before Y(view) runs.
                    recyclerView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The included binding's q is pointed back at the outer binding. A null
                    // include is skipped rather than dereferenced.
                    ViewDataBinding included = toolbar;
                    if (included != null) {
                        included.mContainingBinding = binding;
                    }
                    // Y(view) and then P() close every inline case, and they run only after tags
                    // are cleared and includes are linked. New inline cases should keep this order
                    // to match the rest.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_category_top is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/fragment_city_search_0".equals(tag)) {
                    return new CitySearchBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_city_search is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/fragment_debug_custom_map_0".equals(tag)) {
                    return new DebugCustomMapBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_custom_map is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/fragment_debug_menu_0".equals(tag)) {
                    return new DebugMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_menu is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/fragment_debug_my_spot_menu_0".equals(tag)) {
                    return new DebugLanraZoMenuBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_my_spot_menu is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/fragment_delete_history_0".equals(tag)) {
                    return new DeleteHistoryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_history is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/fragment_hl_hud_setting_display_item_0".equals(tag)) {
                    return new HlHudSettingBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_setting_display_item is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/fragment_hl_hud_setting_display_notification_0".equals(tag)) {
                    return new HlHudSettingBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_setting_display_notification is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/fragment_hl_hud_setting_display_show_0".equals(tag)) {
                    return new HudDisplaySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_setting_display_show is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/fragment_hl_hud_settings_0".equals(tag)) {
                    return new HlHudSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_settings is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/fragment_hl_hud_update_0".equals(tag)) {
                    return new HudUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_update is invalid. Received: " + tag);
            }
            case 63: {
                if ("layout/fragment_hl_hud_update_check_0".equals(tag)) {
                    return new HlHudUpdateCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_update_check is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fragment_hl_hud_update_no_need_0".equals(tag)) {
                    Object viewsWithIds = FirmwareUpdateBinding.sViewsWithIds;
                    // This layout has no includes, so null goes in that argument. Five slots cover
                    // bindings[0] through bindings[4].
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, FirmwareUpdateBinding.sViewsWithIds);
                    // Slot 0 is both the root and the rootLayout constructor argument. Its tag is
                    // therefore cleared through the binding field rather than through the array.
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView1 = (TextView) bindings[1];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    FirmwareUpdateBinding binding = new FirmwareUpdateBinding(component, view, rootLayout, textView3, textView2);
                    binding.dirtyFlags = -1L;
                    rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_hl_hud_update_no_need is invalid. Received: " + tag);
            }
            case 65: {
                // Portrait and landscape tags share id 65 but build different binding classes. The
                // concrete type returned depends on which resource variant was inflated.
                if ("layout/fragment_introduction_agreement_0".equals(tag)) {
                    return new IntroductionAgreementBinding2(component, view);
                }
                // "layout-land/" is the Android landscape resource qualifier, so this branch is
                // hit only when the landscape variant was inflated.
                if ("layout-land/fragment_introduction_agreement_0".equals(tag)) {
                    return new IntroductionAgreementFullBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_introduction_agreement is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_introduction_permission_0".equals(tag)) {
                    // Neither includes nor a views-with-ids table apply to this variant, so both
                    // are null. Seven slots cover bindings[0] through bindings[6].
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, null);
                    // Slot order differs from the landscape branch below. Here chips sit at 1 and
                    // title at 2, while there title sits at 1 and chips at 5. Indices cannot be
                    // copied between the two branches.
                    TextButtonMainHighFilledView mainButton = (TextButtonMainHighFilledView) bindings[6];
                    IntroductionAgreementChipsView agreementChips = (IntroductionAgreementChipsView) bindings[1];
                    IconWithTextListItemView firstListItem = (IconWithTextListItemView) bindings[4];
                    IconWithTextListItemView secondListItem = (IconWithTextListItemView) bindings[5];
                    TextView descriptionText = (TextView) bindings[3];
                    TextView titleText = (TextView) bindings[2];
                    IntroductionPermissionBinding binding = new IntroductionPermissionBinding(component, view, mainButton, agreementChips,
                            firstListItem, secondListItem, descriptionText, titleText);
                    binding.setDirtyFlags(-1L);
                    mainButton.setTag(null);
                    agreementChips.setTag(null);
                    firstListItem.setTag(null);
                    secondListItem.setTag(null);
                    descriptionText.setTag(null);
                    titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                // The landscape variant takes eight slots, 0 through 7. It passes the
                // views-with-ids table that the portrait branch leaves null.
                if ("layout-land/fragment_introduction_permission_0".equals(tag)) {
                    Object viewsWithIds = IntroductionBinding2.Companion.getSViewsWithIds();
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, IntroductionBinding2.Companion.getSViewsWithIds());
                    TextButtonMainHighFilledView mainButton = (TextButtonMainHighFilledView) bindings[6];
                    LinearLayout linearLayout = (LinearLayout) bindings[7];
                    IntroductionAgreementChipsView agreementChips = (IntroductionAgreementChipsView) bindings[5];
                    IconWithTextListItemView firstListItem = (IconWithTextListItemView) bindings[3];
                    IconWithTextListItemView secondListItem = (IconWithTextListItemView) bindings[4];
                    TextView descriptionText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    IntroductionBinding2 binding = new IntroductionBinding2(component, view, mainButton, agreementChips,
                            firstListItem, secondListItem, descriptionText, titleText);
                    binding.setMDirtyFlags(-1L);
                    mainButton.setTag(null);
                    agreementChips.setTag(null);
                    firstListItem.setTag(null);
                    secondListItem.setTag(null);
                    descriptionText.setTag(null);
                    titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_introduction_permission is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/fragment_map_select_spot_0".equals(tag)) {
                    return new MapSelectSpotBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map_select_spot is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fragment_my_area_0".equals(tag)) {
                    return new MyAreaBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_area is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_my_folder_0".equals(tag)) {
                    // Five slots: root at 0, viewPager at 1, progressBar at 2, the included
                    // toolbar at 3 and tabLayout at 4.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, MyFolderBinding2.INCLUDES, MyFolderBinding2.mViewsWithIds);
                    ProgressBar progressBar = (ProgressBar) bindings[2];
                    ViewPager2 viewPager = (ViewPager2) bindings[1];
                    TabLayout tabLayout = (TabLayout) bindings[4];
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[3];
                    MyFolderBinding2 binding = new MyFolderBinding2(component, view, progressBar, viewPager, tabLayout, toolbar);
                    binding.setMDirtyFlags(-1L);
                    progressBar.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    viewPager.setTag(null);
                    // Same back-link as for id 52, guarded the same way against a null toolbar
                    // binding.
                    ViewDataBinding included = binding.toolbarBinding;
                    if (included != null) {
                        included.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_my_folder is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fragment_my_folder_edit_0".equals(tag)) {
                    return new MyFolderEditBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_folder_edit is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/fragment_my_folder_list_0".equals(tag)) {
                    return new MyFolderListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_folder_list is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fragment_my_spot_0".equals(tag)) {
                    return new LanraZoTopBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_spot is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fragment_my_spot_edit_0".equals(tag)) {
                    return new LanraZoEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_spot_edit is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fragment_my_spot_multi_select_0".equals(tag)) {
                    return new LanraZoMultiSelectBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_spot_multi_select is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fragment_my_spot_search_0".equals(tag)) {
                    return new LanraZoSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_spot_search is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_my_spot_select_0".equals(tag)) {
                    return new LanraZoSelectBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_spot_select is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_fenvadex_category_0".equals(tag)) {
                    return new FenvadexCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_category is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_fenvadex_category_spot_0".equals(tag)) {
                    return new BikeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_category_spot is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fragment_fenvadex_gasoline_0".equals(tag)) {
                    return new SearchStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_gasoline is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/fragment_fenvadex_history_0".equals(tag)) {
                    return new HistoryListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_history is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_fenvadex_map_0".equals(tag)) {
                    // Seven slots: ConstraintLayouts at 0 and 1, four included bindings at 2
                    // through 5, and an ImageButton at 6.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, MapWidgetsBinding.INCLUDES, MapWidgetsBinding.VIEWS_WITH_IDS);
                    app.databinding.SapaListItemBinding controlBinding = (app.databinding.SapaListItemBinding) bindings[3];
                    app.databinding.ViewModelBinding infoBinding = (app.databinding.ViewModelBinding) bindings[5];
                    ImageButton imageButton = (ImageButton) bindings[6];
                    app.databinding.SimpleTextBinding2 headerBinding = (app.databinding.SimpleTextBinding2) bindings[2];
                    app.databinding.MapScaleControlBinding statusBinding = (app.databinding.MapScaleControlBinding) bindings[4];
                    MapWidgetsBinding binding = new MapWidgetsBinding(component, view, controlBinding, infoBinding, imageButton,
                            headerBinding, statusBinding);
                    // Both ConstraintLayout slots, 0 and 1, have their tags cleared, not just the
                    // root.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ((ConstraintLayout) bindings[1]).setTag(null);
                    // Each of the four includes is linked separately, and each may be null
                    // independently. Merging the checks would throw NullPointerException as soon
                    // as any one field is null.
                    ViewDataBinding includedControl = binding.firstView;
                    if (includedControl != null) {
                        includedControl.mContainingBinding = binding;
                    }
                    ViewDataBinding includedInfo = binding.secondView;
                    if (includedInfo != null) {
                        includedInfo.mContainingBinding = binding;
                    }
                    ViewDataBinding includedHeader = binding.thirdView;
                    if (includedHeader != null) {
                        includedHeader.mContainingBinding = binding;
                    }
                    ViewDataBinding includedStatus = binding.fourthView;
                    if (includedStatus != null) {
                        includedStatus.mContainingBinding = binding;
                    }
                    // Y(view) runs only after all four includes have been linked back to this
                    // binding.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_map is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/fragment_fenvadex_menu_0".equals(tag)) {
                    return new PageNavigationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_menu is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/fragment_fenvadex_my_top_0".equals(tag)) {
                    return new LanraZoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_my_top is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/fragment_fenvadex_myroute_0".equals(tag)) {
                    return new SearchResultBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_myroute is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/fragment_fenvadex_lanrazo_0".equals(tag)) {
                    return new SearchResultListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_lanrazo is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_fenvadex_navigation_map_0".equals(tag)) {
                    return new NavigationWidgetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_navigation_map is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/fragment_fenvadex_route_result_0".equals(tag)) {
                    return new MapWidgetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_route_result is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fragment_fenvadex_route_result_detail_0".equals(tag)) {
                    return new FenvaDexRouteDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_route_result_detail is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/fragment_fenvadex_route_result_summary_0".equals(tag)) {
                    return new MapWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fenvadex_route_result_summary is invalid. Received: " + tag);
            }
            case 90: {
                // The landscape tag is tested first. The two literals differ, so the order of the
                // checks does not change the result.
                if ("layout-land/fragment_opening_panel_0".equals(tag)) {
                    return new OpeningPanelBinding3(component, view);
                }
                if ("layout/fragment_opening_panel_0".equals(tag)) {
                    return new OpeningPanelBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_opening_panel is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_opinion_web_view_0".equals(tag)) {
                    // Three slots: root at 0, the included toolbar at 1 and the WebViewLayout at
                    // 2.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, OpinionWebViewBinding2.sIncludes, OpinionWebViewBinding2.sViewsWithIds);
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                    WebViewLayout webViewLayout = (WebViewLayout) bindings[2];
                    OpinionWebViewBinding2 binding = new OpinionWebViewBinding2(component, view, toolbar, webViewLayout);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding included = binding.toolbar;
                    if (included != null) {
                        included.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_opinion_web_view is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fragment_page_questionnaire_cheering_0".equals(tag)) {
                    return new QuestionnaireCheeringBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_questionnaire_cheering is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_page_questionnaire_completed_0".equals(tag)) {
                    return new QuestionnaireCompletedBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_questionnaire_completed is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_page_questionnaire_opinion_0".equals(tag)) {
                    return new QuestionnaireOpinionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_questionnaire_opinion is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_page_questionnaire_review_0".equals(tag)) {
                    return new QuestionnaireReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_page_questionnaire_review is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/fragment_phone_number_result_0".equals(tag)) {
                    return new PhoneNumberResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_number_result is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_phone_number_top_0".equals(tag)) {
                    return new PhoneNumberTopBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_number_top is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/fragment_prefecture_search_0".equals(tag)) {
                    // Unlike the other toolbar cases, this passes only the includes table; the
                    // views-with-ids argument is null.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, PrefectureSearchBinding2.INCLUDED_LAYOUTS, null);
                    RecyclerView recyclerView = (RecyclerView) bindings[1];
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[2];
                    PrefectureSearchBinding2 binding = new PrefectureSearchBinding2(component, view, recyclerView, toolbar);
                    binding.dirtyFlags = -1L;
                    recyclerView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding included = toolbar;
                    if (included != null) {
                        included.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_prefecture_search is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/fragment_premium_top_web_view_0".equals(tag)) {
                    return new PremiumTopWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_premium_top_web_view is invalid. Received: " + tag);
            }
            case 100: {
                if ("layout/fragment_route_opinion_web_view_0".equals(tag)) {
                    // Same slot layout as id 91: root at 0, toolbar at 1, web view at 2. Only the
                    // binding class differs.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, RouteOpinionWebViewBinding2.sIncludes, RouteOpinionWebViewBinding2.sViewsWithIds);
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                    WebViewLayout webViewLayout = (WebViewLayout) bindings[2];
                    RouteOpinionWebViewBinding2 binding = new RouteOpinionWebViewBinding2(component, view, toolbar, webViewLayout);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding included = toolbar;
                    if (included != null) {
                        included.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for fragment_route_opinion_web_view is invalid. Received: " + tag);
            }
        }
        // Reached for any layoutId without a case above, 0 and negative values included. No
        // exception is thrown for these, only null is returned.
        return null;
    }

    // Layout indices 101 to 150.
    /**
     * Maps internal layout ids to binding objects for the layouts in this range. Most cases only check
     * the root tag and call the binding's own constructor. The rest build the binding in place with
     * the same steps each time: map tagged views, construct, mark dirty, clear view tags, link
     * included bindings, tag the root, then invalidate.
     */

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
  private static ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view, int layoutId, Object tag) {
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
          throw new IllegalArgumentException("The tag for fragment_route_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESEARCHTOP: {
          if ("layout-land/fragment_route_search_top_0".equals(tag)) {
            return new RouteSearchTopBindingImpl(component, view);
          }
          if ("layout/fragment_route_search_top_0".equals(tag)) {
            return new FragmentRouteSearchTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_search_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESPOTRESULT: {
          if ("layout/fragment_route_spot_result_0".equals(tag)) {
            return new RouteSpotResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_spot_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGALONGSIDEOPTION: {
          if ("layout/fragment_setting_alongside_option_0".equals(tag)) {
            return new AlongsideOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_alongside_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGANDROIDAUTO: {
          if ("layout/fragment_setting_android_auto_0".equals(tag)) {
            return new SettingAndroidAutoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_android_auto is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGAPPLICATION: {
          if ("layout/fragment_setting_application_0".equals(tag)) {
            return new SettingApplicationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCHARGEDIVISION: {
          if ("layout/fragment_setting_charge_division_0".equals(tag)) {
            return new ChargeDivisionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_charge_division is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGDATA: {
          if ("layout/fragment_setting_data_0".equals(tag)) {
            return new SettingDataBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGGARAGE: {
          // From here on, a case that builds its binding in place rejects a bad tag first. After
          // this check the rest of the block can assume the layout's shape.
          if (!"layout/fragment_setting_garage_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_garage is invalid. Received: " + tag);
          }
          // The count 3 must equal the highest binding index in the layout plus one. Here that is
          // 0 for the root, 1 for the toolbar include and 2 for the list. A smaller count leaves
          // slots out of the array, and a wrong index makes the casts below fail.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, SettingGarageBinding2.INCLUDES, SettingGarageBinding2.SPARSE_INCLUDES);
          // The indices come from the layout's binding tags, not from declaration order, so the
          // list at 2 comes before the toolbar at 1.
          RecyclerView recyclerView = (RecyclerView) views[2];
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          SettingGarageBinding2 binding = new SettingGarageBinding2(component, view, recyclerView, toolbar);
          // All bits set means every binding expression counts as changed. The first
          // executeBindings then writes every bound value, not just the ones that change later.
          binding.mDirtyFlags = -1L;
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
          throw new IllegalArgumentException("The tag for fragment_setting_guidance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMAP: {
          if ("layout/fragment_setting_map_0".equals(tag)) {
            return new SettingMapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMAPICON: {
          if ("layout/fragment_setting_map_icon_0".equals(tag)) {
            return new SettingMapIconBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_map_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMAPICONDETAIL: {
          if (!"layout/fragment_setting_map_icon_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_map_icon_detail is invalid. Received: " + tag);
          }
          // Same layout shape and index plan as the garage case: 0 is the root, 1 the toolbar
          // include, 2 the list.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, SettingMapIconDetailBinding.includes, SettingMapIconDetailBinding.viewsWithIds);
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
          throw new IllegalArgumentException("The tag for fragment_setting_map_my_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGMYSPOTMAPICONDETAIL: {
          if (!"layout/fragment_setting_my_spot_map_icon_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_setting_my_spot_map_icon_detail is invalid. Received: " + tag);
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
          binding.lanraZoNameCallback = new LanraZoNameCallback(binding);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // This layout has two includes, and each is linked to the outer binding separately.
          ViewDataBinding includedSwitchLabel = switchLabel;
          if (includedSwitchLabel != null) {
            includedSwitchLabel.mContainingBinding = binding;
          }
          ViewDataBinding includedToolbar = toolbar;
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
          throw new IllegalArgumentException("The tag for fragment_setting_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGREGULATIONDIVISION: {
          if ("layout/fragment_setting_regulation_division_0".equals(tag)) {
            return new SettingRegulationDivisionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_regulation_division is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGROUTECONDITION: {
          if ("layout/fragment_setting_route_condition_0".equals(tag)) {
            return new SettingRouteConditionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_route_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGROUTEPRIORITY: {
          if ("layout/fragment_setting_route_priority_0".equals(tag)) {
            return new SettingRoutePriorityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_route_priority is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGTOP: {
          if ("layout/fragment_setting_top_0".equals(tag)) {
            return new SettingTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVELOCITY: {
          if ("layout/fragment_setting_velocity_0".equals(tag)) {
            return new SettingVelocityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_velocity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWMAP: {
          if ("layout/fragment_show_map_0".equals(tag)) {
            return new ShowMapBinding3(component, view);
          }
          if ("layout-land/fragment_show_map_0".equals(tag)) {
            return new ShowMapBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPOTDETAIL: {
          if ("layout-land/fragment_spot_detail_0".equals(tag)) {
            return new SpotDetailBindingImpl(component, view);
          }
          if ("layout/fragment_spot_detail_0".equals(tag)) {
            return new SpotDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spot_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCATEGORY: {
          if ("layout/fragment_sub_category_0".equals(tag)) {
            return new SubCategoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTENANTLIST: {
          if ("layout/fragment_tenant_list_0".equals(tag)) {
            return new TenantListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tenant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURINGNOTEWEBVIEW: {
          if (!"layout/fragment_touring_note_web_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_touring_note_web_view is invalid. Received: " + tag);
          }
          // The toolbar include sits at 1 and the web view layout at 2. The same 0-1-2 plan is
          // used in the travel, user location setting and web view cases below.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, TouringNoteWebViewBinding2.sIncludes, TouringNoteWebViewBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          TouringNoteWebViewBinding2 binding = new TouringNoteWebViewBinding2(component, view, toolbar, webViewLayout);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTOURINGROADDDETAIL: {
          if (!"layout/fragment_touring_road_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_touring_road_detail is invalid. Received: " + tag);
          }
          // Null includes: this layout has no included bindings, so there is no include link to
          // set. All five slots are plain views. The scroll view is at 3, and the two compose
          // views are at 4 and 2, in the order the constructor expects.
          Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, TouringRoadDetailBinding.sViewsWithIds);
          NestedScrollView scrollView = (NestedScrollView) views[3];
          ComposeView firstComposeView = (ComposeView) views[4];
          ComposeView secondComposeView = (ComposeView) views[2];
          TouringRoadDetailBinding binding = new TouringRoadDetailBinding(component, view, scrollView, firstComposeView, secondComposeView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAFFICMAP: {
          if (!"layout/fragment_traffic_map_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_traffic_map is invalid. Received: " + tag);
          }
          // Null ids array: every slot here is found through a binding tag or an include, with no
          // id-only views. Slots 1 to 4 are all includes.
          Object[] views = ViewDataBinding.mapBindings(component, view, 5, TrafficMapBinding3.sIncludes, null);
          ToolbarBinding5 toolbar = (ToolbarBinding5) views[1];
          TrafficMapPartsBinding mapParts = (TrafficMapPartsBinding) views[3];
          TrafficMapPagerBinding mapPager = (TrafficMapPagerBinding) views[4];
          TrafficMapTileBinding mapTile = (TrafficMapTileBinding) views[2];
          TrafficMapBinding3 binding = new TrafficMapBinding3(component, view, toolbar, mapParts, mapPager, mapTile);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          // Each of the four includes is linked on its own. A null check per include means a
          // missing one does not stop the others from being linked.
          ViewDataBinding includedToolbar = toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          ViewDataBinding includedMapParts = mapParts;
          if (includedMapParts != null) {
            includedMapParts.mContainingBinding = binding;
          }
          ViewDataBinding includedMapPager = mapPager;
          if (includedMapPager != null) {
            includedMapPager.mContainingBinding = binding;
          }
          ViewDataBinding includedMapTile = mapTile;
          if (includedMapTile != null) {
            includedMapTile.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTHIGHWAY: {
          if (!"layout/fragment_traffic_text_highway_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_traffic_text_highway is invalid. Received: " + tag);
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
          ViewDataBinding includedToolbar = binding.headerLayout;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          // The pager's tag is cleared through the binding field. This relies on the constructor
          // storing the same view that sat at index 2.
          viewPager.setTag(null);
          ViewDataBinding includedFooter = binding.contentLayout;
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
          throw new IllegalArgumentException("The tag for fragment_traffic_text_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTORDINARY: {
          if ("layout/fragment_traffic_text_ordinary_0".equals(tag)) {
            return new TrafficTextOrdinaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_text_ordinary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTROAD: {
          if ("layout/fragment_traffic_text_road_0".equals(tag)) {
            return new TrafficTextRoadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_text_road is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICTEXTTOP: {
          if (!"layout/fragment_traffic_text_top_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_traffic_text_top is invalid. Received: " + tag);
          }
          // Four slots: 0 root, 1 pager, 2 toolbar include, 3 tab layout. Unlike the highway case
          // there is no footer, and only the toolbar needs linking.
          Object[] views = ViewDataBinding.mapBindings(component, view, 4, TrafficTextTopBinding2.sIncludes, TrafficTextTopBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[2];
          TabLayout tabLayout = (TabLayout) views[3];
          ViewPager viewPager = (ViewPager) views[1];
          TrafficTextTopBinding2 binding = new TrafficTextTopBinding2(component, view, toolbar, tabLayout, viewPager);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          // As in the highway case, the pager's tag is cleared through the field, and this happens
          // before the root tag is set.
          viewPager.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTTRAVELWEBVIEW: {
          if (!"layout/fragment_travel_web_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_travel_web_view is invalid. Received: " + tag);
          }
          // Same plan as the touring note case, but index 2 holds the travel-specific web view
          // layout.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, TravelWebViewBinding2.INCLUDES, TravelWebViewBinding2.SPARSE_INCLUDES);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          TravelWebViewLayout webViewLayout = (TravelWebViewLayout) views[2];
          TravelWebViewBinding2 binding = new TravelWebViewBinding2(component, view, toolbar, webViewLayout);
          binding.mDirtyFlags = -1L;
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
            throw new IllegalArgumentException("The tag for fragment_user_location_setting is invalid. Received: " + tag);
          }
          // Same plan as the touring note case: toolbar include at 1, web view layout at 2.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, UserLocationSettingBinding.sIncludes, UserLocationSettingBinding.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          UserLocationSettingBinding binding = new UserLocationSettingBinding(component, view, toolbar, webViewLayout);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = toolbar;
          if (includedToolbar != null) {
            includedToolbar.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTUSERLOCATIONSTORE: {
          if ("layout/fragment_user_location_store_0".equals(tag)) {
            return new UserLocationStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_location_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if (!"layout/fragment_web_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
          // Same plan again: root at 0, toolbar include at 1, web view layout at 2.
          Object[] views = ViewDataBinding.mapBindings(component, view, 3, WebViewBinding2.sIncludes, WebViewBinding2.sViewsWithIds);
          ToolbarBinding toolbar = (ToolbarBinding) views[1];
          WebViewLayout webViewLayout = (WebViewLayout) views[2];
          WebViewBinding2 binding = new WebViewBinding2(component, view, toolbar, webViewLayout);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBinding includedToolbar = toolbar;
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
          throw new IllegalArgumentException("The tag for fragment_whole_route_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTADDRESSFRAGMENT: {
          if ("layout/free_word_result_address_fragment_0".equals(tag)) {
            return new FenmeTiaResultAddressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTFRAGMENT: {
          if ("layout/free_word_result_fragment_0".equals(tag)) {
            return new FenmeTiaResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTINTERSECTIONFRAGMENT: {
          if ("layout/free_word_result_intersection_fragment_0".equals(tag)) {
            return new FenmeTiaResultIntersectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_intersection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTLOADINGLAYOUT: {
          if ("layout/free_word_result_loading_layout_0".equals(tag)) {
            return new FenmeTiaResultSpotBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTSPOTFRAGMENT: {
          if ("layout/free_word_result_spot_fragment_0".equals(tag)) {
            return new FenmeTiaResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_spot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDRESULTSTATIONFRAGMENT: {
          if ("layout/free_word_result_station_fragment_0".equals(tag)) {
            return new FenmeTiaResultStationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_result_station_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREEWORDSPOTFILTERLAYOUT: {
          if (!"layout/free_word_spot_filter_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for free_word_spot_filter_layout is invalid. Received: " + tag);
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
          binding.setDirtyFlags(-1L);
          // Clearing the tags through the fields assumes the constructor kept the chips it was
          // given. The root's tag is cleared through the array because it has no field.
          firstChip.setTag(null);
          secondChip.setTag(null);
          ((NestedScrollableHost) views[0]).setTag(null);
          thirdChip.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FREEWORDTOPFRAGMENT: {
          if ("layout/free_word_top_fragment_0".equals(tag)) {
            return new FenmeTiaTopBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for free_word_top_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDRIVEDETAILFRAGMENT: {
          if ("layout/group_drive_detail_fragment_0".equals(tag)) {
            return new GroupDriveDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for group_drive_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDRIVEEDITFRAGMENT: {
          if ("layout/group_drive_edit_fragment_0".equals(tag)) {
            return new GroupDriveEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_drive_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDRIVEGROUPCREATEDDIALOG: {
          if ("layout/group_drive_group_created_dialog_0".equals(tag)) {
            return new GroupDriveGroupCreatedDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_drive_group_created_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPDRIVEJOINDIALOG: {
          if ("layout/group_drive_join_dialog_0".equals(tag)) {
            return new GroupDriveJoinDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for group_drive_join_dialog is invalid. Received: " + tag);
        }
      }
    // Reached only for an id outside 101 to 150. Callers get null here, not an exception.
    return null;
  }

    // Layout indices 151 to 200.
    /**
     * Turns a layout id, plus the tag written on that layout's root view, into the binding class for
     * that layout.
     */


  // Builds the binding for layout ids 151 to 200 after checking the view's tag; other ids give null.
  // Where a binding needs its views mapped, this is done here: views are mapped, dirty flags reset,
  // bound views untagged and included bindings linked to their container.
  private static ViewDataBinding internalGetViewDataBinder3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // An id in this range never yields null. A matching tag builds the binding and any other tag
    // throws, so null from this method means the id is outside 151 to 200.
    switch(layoutId) {
      case 151: {
        if ("layout/group_drive_show_map_fragment_0".equals(tag)) {
          return new GroupDriveShowMapBinding(component, view);
        }
        // The received tag is passed along with the message, so the exception shows which tag
        // actually reached this case.
        throw new IllegalArgumentException("The tag for group_drive_show_map_fragment is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/group_drive_top_fragment_0".equals(tag)) {
          return new GroupDriveTopBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for group_drive_top_fragment is invalid. Received: " + tag);
      }
      case 153: {
        // The cases that map views here reject a wrong tag first and only then build the binding
        // by hand. Cases that only need a constructor check the tag and return directly.
        if (!"layout/help_top_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for help_top_fragment is invalid. Received: " + tag);
        }
        // The array has 3 slots. Slot 0 is the root ConstraintLayout, slot 1 the RecyclerView, and
        // slot 2 the included binding resolved through the INCLUDES table. Every index read below
        // must stay under this count.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, HelpTopBinding2.sIncludes, null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ToolbarBinding include = (ToolbarBinding) bindings[2];
        HelpTopBinding2 binding = new HelpTopBinding2(component, view, recyclerView, include);
        // -1L sets all 64 bits, so every binding expression counts as changed and nothing is
        // skipped on the first pass.
        binding.mDirtyFlags = -1L;
        // Each mapped view is untagged once its place in the array is known. Only the bound views
        // and the root are cleared.
        recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding included = include;
        // The included binding is linked only when present. Once linked, its rebind requests go
        // through this containing binding and are not run on their own.
        if (included != null) {
          included.mContainingBinding = binding;
        }
        // Stores the binding on the root view, so looking up the binding from that view later
        // returns this object.
        binding.setRootTag(view);
        // Called last, after fields are set, views untagged and includes linked, so the first
        // rebind sees a complete binding.
        binding.invalidateAll();
        return binding;
      }
      case 154: {
        if ("layout/item_account_info_0".equals(tag)) {
          return new AccountInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_info is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_address_0".equals(tag)) {
          return new AutocompleteItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_address_index_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_index is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_address_lower_name_0".equals(tag)) {
          return new TwoTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_lower_name is invalid. Received: " + tag);
      }
      case 158: {
        if (!"layout/item_address_lower_tag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_address_lower_tag is invalid. Received: " + tag);
        }
        // With a count of 1 the only slot is the root, so the root view is itself the TextView. It
        // is untagged through the binding's field, not through a separate root cast.
        TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        SingleTextBinding7 binding = new SingleTextBinding7(component, view, textView);
        binding.dirtyFlags = -1L;
        textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 159: {
        if ("layout/item_address_name_0".equals(tag)) {
          return new TextViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_name is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_address_search_side_index_0".equals(tag)) {
          return new SingleTextBinding10(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_search_side_index is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_area_current_around_list_0".equals(tag)) {
          return new AreaSearchCurrentAroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_current_around_list is invalid. Received: " + tag);
      }
      // One id can map to two binding classes. The "layout-land" tag comes from the landscape
      // resource and builds SpotInfoBinding2, while the default tag builds QuickGoButtonBinding3.
      // Callers cannot assume one class per id.
      case 162: {
        // Same split as id 166: the landscape tag and the default
        // tag both give TrafficTextBinding. Both strings are exact matches, so the order of the two
        // checks does not change the result.
        if ("layout/item_area_national_list_0".equals(tag)) {
          return new SearchListTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_national_list is invalid. Received: " + tag);
      }
      case 163: {
        if (!"layout/item_area_select_section_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_area_select_section is invalid. Received: " + tag);
        }
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the TextView passed to the
        // binding.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        // This binding takes no child views, so only the root slot is mapped and untagged.
        EmptyBinding binding = new EmptyBinding(view, 0, component);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 164: {
        if ("layout/item_area_selected_position_around_list_0".equals(tag)) {
          return new SearchTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_selected_position_around_list is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_around_reserve_parking_0".equals(tag)) {
          return new ReserveParkingWidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_around_reserve_parking is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout-land/item_bottom_spot_result_layout_0".equals(tag)) {
          return new SpotInfoBinding2(component, view);
        }
        if ("layout/item_bottom_spot_result_layout_0".equals(tag)) {
          return new QuickGoButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_spot_result_layout is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout-land/item_bottom_traffic_text_layout_0".equals(tag)) {
          return new TrafficTextBinding(component, view);
        }
        if ("layout/item_bottom_traffic_text_layout_0".equals(tag)) {
          return new TrafficTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_traffic_text_layout is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_category_0".equals(tag)) {
          return new AutocompleteItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_category_fenmetia_filter_category_0".equals(tag)) {
          return new IconTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_fenmetia_filter_category is invalid. Received: " + tag);
      }
      case 170: {
        if (!"layout/item_category_fenmetia_filter_nothing_category_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_category_fenmetia_filter_nothing_category is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        ImageView imageView = (ImageView) bindings[1];
        CheckableImageBinding binding = new CheckableImageBinding(component, view, imageView);
        binding.dirtyFlags = -1L;
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 171: {
        if ("layout/item_category_fenmetia_filter_section_0".equals(tag)) {
          return new FenmetiaFilterSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_fenmetia_filter_section is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_category_result_filter_condition_0".equals(tag)) {
          return new TwoTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_result_filter_condition is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_category_result_filter_detail_0".equals(tag)) {
          return new SpotSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_result_filter_detail is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_category_result_filter_header_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_result_filter_header is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_category_top_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_top is invalid. Received: " + tag);
      }
      case 176: {
        if (!"layout/item_city_all_select_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_city_all_select_list is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        PrefectureNameBinding binding = new PrefectureNameBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 177: {
        if ("layout/item_city_section_list_0".equals(tag)) {
          return new SingleViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_section_list is invalid. Received: " + tag);
      }
      case 178: {
        if (!"layout/item_city_select_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_city_select_list is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        CitySearchNameBinding binding = new CitySearchNameBinding(component, view, textView);
        binding.mDirtyFlags = -1L;
        textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 179: {
        if ("layout/item_construction_0".equals(tag)) {
          return new ConstructionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_construction is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_delete_history_0".equals(tag)) {
          return new LanraZoSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_history is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_ex_my_spot_introduction_0".equals(tag)) {
          return new LanraZoIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ex_my_spot_introduction is invalid. Received: " + tag);
      }
      case 182: {
        if (!"layout/item_ex_my_spot_start_button_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_ex_my_spot_start_button is invalid. Received: " + tag);
        }
        Object viewsWithIds = LanraZoStartButtonBinding.sViewsWithIds;
        // The fifth argument is a table of views found by id, not by binding tag. Such views still
        // land in the array, here the MaterialButton at slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LanraZoStartButtonBinding.sViewsWithIds);
        MaterialButton button = (MaterialButton) bindings[1];
        LanraZoStartButtonBinding binding = new LanraZoStartButtonBinding(component, view, button);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 183: {
        if ("layout/item_exact_coords_list_0".equals(tag)) {
          return new SpotDetailExactCoordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exact_coords_list is invalid. Received: " + tag);
      }
      case 184: {
        if (!"layout/item_group_drive_detail_member_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_drive_detail_member is invalid. Received: " + tag);
        }
        Object viewsWithIds = GroupDriveMemberBinding.sViewsWithIds;
        // Eight slots: slot 0 is the root, and slots 1 to 7 are children, some of them found
        // through memberIconIds. The constructor receives six of them; slot 7 is read but not
        // passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, GroupDriveMemberBinding.sViewsWithIds);
        TextView labelText = (TextView) bindings[5];
        ImageView trailingImage = (ImageView) bindings[7];
        View indicatorView = (View) bindings[1];
        ImageView iconImage = (ImageView) bindings[6];
        TextView titleText = (TextView) bindings[2];
        TextView subtitleText = (TextView) bindings[3];
        TextView detailText = (TextView) bindings[4];
        // Constructor order differs from slot order. labelText is slot 5, indicatorView 1,
        // iconImage 6, titleText 2, subtitleText 3 and detailText 4. Moving an index assigns a
        // view to the wrong field, and may also fail the cast.
        GroupDriveMemberBinding binding = new GroupDriveMemberBinding(component, view, labelText, indicatorView, iconImage, titleText, subtitleText, detailText);
        binding.dirtyFlags = -1L;
        labelText.setTag(null);
        indicatorView.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 185: {
        if ("layout/item_group_drive_section_title_0".equals(tag)) {
          return new FramedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_drive_section_title is invalid. Received: " + tag);
      }
      case 186: {
        if (!"layout/item_guide_goal_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_goal is invalid. Received: " + tag);
        }
        Object viewsWithIds = RouteSummaryGuideItemBinding6.sViewsWithIds;
        // Six slots. Slot 0 is the root ConstraintLayout and slot 5 another ConstraintLayout that
        // is read but not passed on. The button and icon come through viewIdMap or binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, RouteSummaryGuideItemBinding6.sViewsWithIds);
        ConstraintLayout container = (ConstraintLayout) bindings[5];
        TextView titleText = (TextView) bindings[3];
        ImageView iconImage = (ImageView) bindings[2];
        MaterialButton actionButton = (MaterialButton) bindings[4];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding6 binding = new RouteSummaryGuideItemBinding6(component, view, titleText, iconImage, actionButton, labelText);
        binding.dirtyFlags = -1L;
        titleText.setTag(null);
        iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        actionButton.setTag(null);
        labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 187: {
        if (!"layout/item_guide_ic_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_ic is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        // Slot 4 holds a custom IconButtonSubLowFilledView. The cast requires the layout to
        // declare exactly that view type at that position.
        IconButtonSubLowFilledView iconButton = (IconButtonSubLowFilledView) bindings[4];
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding binding = new RouteSummaryGuideItemBinding(component, view, iconButton, iconImage, titleText, labelText);
        binding.setMDirtyFlags(-1L);
        iconButton.setTag(null);
        iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 188: {
        if (!"layout/item_guide_link_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_link is invalid. Received: " + tag);
        }
        Object viewsWithIds = RouteGuideLinkBinding.sViewsWithIds;
        // Five slots, but only the two TextViews at slots 1 and 2 go to the constructor. The Space
        // at slot 3 and the ImageView at slot 4 are mapped only so the array has the expected
        // size.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, RouteGuideLinkBinding.sViewsWithIds);
        TextView primaryText = (TextView) bindings[1];
        ImageView iconImage = (ImageView) bindings[4];
        TextView secondaryText = (TextView) bindings[2];
        Space space = (Space) bindings[3];
        RouteGuideLinkBinding binding = new RouteGuideLinkBinding(component, view, primaryText, secondaryText);
        binding.mDirtyFlags = -1L;
        primaryText.setTag(null);
        secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 189: {
        if (!"layout/item_guide_navi_start_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_navi_start is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        // Here the root MaterialButton is the single mapped view. The binding is built from the
        // root view alone, so only slot 0 needs untagging.
        ViewOnlyBinding binding = new ViewOnlyBinding(view, 0, component);
        binding.dirtyFlags = -1L;
        ((MaterialButton) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 190: {
        if (!"layout/item_guide_node_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_node is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding3 binding = new RouteSummaryGuideItemBinding3(component, view, iconImage, titleText, labelText);
        binding.mDirtyFlags = -1L;
        iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 191: {
        if (!"layout/item_guide_start_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_start is invalid. Received: " + tag);
        }
        Object viewsWithIds = RouteSummaryGuideBinding3.sViewsWithIds;
        // Four slots, with the ImageView at slot 3 reached through sViewsWithIds. The constructor
        // takes only the title and label, so only those two and the root are untagged.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, RouteSummaryGuideBinding3.sViewsWithIds);
        ImageView iconImage = (ImageView) bindings[3];
        TextView titleText = (TextView) bindings[2];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideBinding3 binding = new RouteSummaryGuideBinding3(component, view, titleText, labelText);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 192: {
        if (!"layout/item_guide_via_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_guide_via is invalid. Received: " + tag);
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding5 binding = new RouteSummaryGuideItemBinding5(component, view, iconImage, titleText, labelText);
        binding.dirtyFlags = -1L;
        iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 193: {
        if ("layout/item_layout_road_regulation_detail_closed_0".equals(tag)) {
          return new SoldaVoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_road_regulation_detail_closed is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_layout_road_regulation_detail_width_height_0".equals(tag)) {
          return new SoldaVoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_road_regulation_detail_width_height is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_list_index_0".equals(tag)) {
          return new SingleTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_index is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_map_menu_around_area_0".equals(tag)) {
          return new MapMenuAroundAreaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_menu_around_area is invalid. Received: " + tag);
      }
      case 197: {
        if (!"layout/item_map_menu_around_spot_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_menu_around_spot_search is invalid. Received: " + tag);
        }
        Object viewsWithIds = AroundSpotBinding.sViewsWithIds;
        // The icons at slots 1 and 2 are found through iconIds but are not handed to the binding.
        // Only the root LinearLayout-free ConstraintLayout at slot 0 is cleared.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AroundSpotBinding.sViewsWithIds);
        ImageView trailingImage = (ImageView) bindings[2];
        ImageView leadingImage = (ImageView) bindings[1];
        AroundSpotBinding binding = new AroundSpotBinding(view, 0, component);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 198: {
        if (!"layout/item_map_menu_catergoy_spot_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_menu_catergoy_spot_search is invalid. Received: " + tag);
        }
        // Six slots. Slot 0 is the root LinearLayout and slots 1 to 5 each hold an included
        // DrawableClickBinding resolved through childLayoutTable, not plain views.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, SearchAroundSpotMenuBinding.sIncludes, null);
        DrawableClickBinding firstItem = (DrawableClickBinding) bindings[3];
        DrawableClickBinding secondItem = (DrawableClickBinding) bindings[2];
        DrawableClickBinding thirdItem = (DrawableClickBinding) bindings[5];
        DrawableClickBinding fourthItem = (DrawableClickBinding) bindings[1];
        DrawableClickBinding fifthItem = (DrawableClickBinding) bindings[4];
        // Pairing is firstItem slot 3, secondItem 2, thirdItem 5, fourthItem 1 and fifthItem 4.
        // Swapping two indices binds data to the wrong row without any error.
        SearchAroundSpotMenuBinding binding = new SearchAroundSpotMenuBinding(component, view, firstItem, secondItem, thirdItem, fourthItem, fifthItem);
        binding.mDirtyFlags = -1L;
        // Every one of the five includes is linked to this binding. Any one left unlinked would
        // schedule its own rebinds, not go through this binding.
        ViewDataBinding firstIncluded = firstItem;
        if (firstIncluded != null) {
          firstIncluded.mContainingBinding = binding;
        }
        ViewDataBinding secondIncluded = secondItem;
        if (secondIncluded != null) {
          secondIncluded.mContainingBinding = binding;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding thirdIncluded = thirdItem;
        if (thirdIncluded != null) {
          thirdIncluded.mContainingBinding = binding;
        }
        ViewDataBinding fourthIncluded = fourthItem;
        if (fourthIncluded != null) {
          fourthIncluded.mContainingBinding = binding;
        }
        ViewDataBinding fifthIncluded = fifthItem;
        if (fifthIncluded != null) {
          fifthIncluded.mContainingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 199: {
        if (!"layout/item_map_menu_compose_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_map_menu_compose_view is invalid. Received: " + tag);
        }
        // The root is the ComposeView itself and the only mapped view, so slot 0 is both root and
        // bound field.
        ComposeView composeView = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        ComposeItemBinding binding = new ComposeItemBinding(component, view, composeView);
        binding.dirtyFlags = -1L;
        composeView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 200: {
        if ("layout/item_map_menu_free_word_box_0".equals(tag)) {
          return new MicTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_menu_free_word_box is invalid. Received: " + tag);
      }
      default:
        // Ids outside 151 to 200 fall through here and give null; this method never throws for
        // them.
        return null;
    }
  }

    // Layout indices 201 to 250.



    // Builds the binding for the given layout id after checking the root view's layout tag.
    private static ViewDataBinding internalGetViewDataBinder4(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
        // The tag must be exactly the string written on the inflated root view, in the form
        // "layout/<name>_0", or "layout-land/<name>_0" for case 212. A null tag never matches,
        // because equals on a string literal returns false for null. A null or different tag
        // reaches the throw at the end of its case. An id outside 201 to 250 does not throw; it
        // falls through to return null.
        switch (layoutId) {
            // Every full case keeps the same order: map the views, construct the binding, set the
            // dirty flags, clear the marker tags, link any included bindings, call setRootTag, and
            // call invalidateAll last. The last call must stay last, because the bind it schedules
            // reads the fields and links set above.
            case 201: {
                if ("layout/item_map_menu_large_section_title_0".equals(tag)) {
                    // The count of 2 sets the array length. Slot 0 is always the root, and slot 1
                    // is the tagged TextView. Each slot cast below must be smaller than the count.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                    TextView textView = (TextView) bindings[1];
                    TextViewBinding binding = new TextViewBinding(dataBindingComponent, view, textView);
                    // -1L sets all 64 flag bits, so the first executeBindings treats every bound
                    // expression as changed.
                    binding.mDirtyFlags = -1L;
                    // Clearing the tag removes the marker mapBindings used to find this view,
                    // which leaves the view's tag free for other code.
                    textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // This stores the binding on the root view, which is how
                    // DataBindingUtil.getBinding(view) later finds it.
                    binding.setRootTag(view);
                    // This runs only after every field and included link is in place, because the
                    // rebind it schedules reads them.
                    binding.invalidateAll();
                    return binding;
                }
                // This also covers a null tag. Nothing built above escapes, because the throw
                // comes before any binding is created.
                throw new IllegalArgumentException("The tag for item_map_menu_large_section_title is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/item_map_menu_navi_mode_0".equals(tag)) {
                    // The includes table lets mapBindings create the included layouts' own
                    // bindings. Their slots then hold IconBinding objects instead of raw views.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, NaviModeMenuBinding.includes, null);
                    // The slots do not follow the constructor's parameter order. The first include
                    // is slot 3, the second is slot 1 and the third is slot 2. Keep this mapping
                    // if the layout's includes move.
                    IconBinding firstIncluded = (IconBinding) bindings[3];
                    IconBinding secondIncluded = (IconBinding) bindings[1];
                    IconBinding thirdIncluded = (IconBinding) bindings[2];
                    NaviModeMenuBinding binding = new NaviModeMenuBinding(dataBindingComponent, view, firstIncluded, secondIncluded, thirdIncluded);
                    binding.dirtyFlags = -1L;
                    ViewDataBinding includedLayoutBinding0 = firstIncluded;
                    // The slot stays null if mapBindings did not find the include, so each link is
                    // guarded. The link makes the included binding route its rebind requests
                    // through this binding, so both bind in one pass.
                    if (includedLayoutBinding0 != null) {
                        includedLayoutBinding0.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding1 = secondIncluded;
                    if (includedLayoutBinding1 != null) {
                        includedLayoutBinding1.mContainingBinding = binding;
                    }
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBinding includedLayoutBinding2 = thirdIncluded;
                    if (includedLayoutBinding2 != null) {
                        includedLayoutBinding2.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_menu_navi_mode is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/item_map_menu_section_title_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                    TextView textView = (TextView) bindings[1];
                    LinearLayout containerLayout = (LinearLayout) bindings[2];
                    // The constructor takes the root view first and the component last. The
                    // container is slot 2 and the text slot 1.
                    SelectableTextBinding binding = new SelectableTextBinding(view, containerLayout, textView, dataBindingComponent);
                    binding.mDirtyFlags = -1L;
                    textView.setTag(null);
                    containerLayout.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_menu_section_title is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/item_map_menu_text_state_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                    TextView firstTextView = (TextView) bindings[1];
                    TextView secondTextView = (TextView) bindings[2];
                    // Two text views in slots 1 and 2 are passed in slot order. The root
                    // ConstraintLayout is cleared before them.
                    TwoTextItemBinding binding = new TwoTextItemBinding(dataBindingComponent, view, firstTextView, secondTextView);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    firstTextView.setTag(null);
                    secondTextView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_menu_text_state is invalid. Received: " + tag);
            }
            case 205: {
                // A tag from a different layout, or a "layout-land" form, does not match and falls
                // to the throw below.
                if ("layout/item_map_menu_traffic_0".equals(tag)) {
                    // There are five slots: the root and four views. Name is slot 3, icon slot 2,
                    // distance slot 1 and time slot 4. That order differs from the constructor's
                    // argument order.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null);
                    TextView nameView = (TextView) bindings[3];
                    ImageView iconView = (ImageView) bindings[2];
                    TextView distanceView = (TextView) bindings[1];
                    TextView timeView = (TextView) bindings[4];
                    // Unlike most cases, the root view comes first here and the component comes
                    // last. The same holds in cases 213, 218, 221 and 229.
                    TrafficCongestionBinding3 binding = new TrafficCongestionBinding3(view, iconView, nameView, distanceView, timeView, dataBindingComponent);
                    // In this binding class the dirty-flag field is named trafficDirtyFlags.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconView.setTag(null);
                    nameView.setTag(null);
                    distanceView.setTag(null);
                    timeView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_menu_traffic is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/item_map_menu_traffic_induction_0".equals(tag)) {
                    // This binding class is built from the component and root view alone. This
                    // method does no mapping, tag clearing or invalidation for it.
                    return new NaviFooterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_map_menu_traffic_induction is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/item_map_menu_traffic_info_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, TrafficRoadTypeFilterBinding.INCLUDES, null);
                    // Four ImageLabelBinding includes sit in slots 1, 2, 4 and 3, in that
                    // parameter order. Slots 3 and 4 cross over, so check both if the layout
                    // changes.
                    ImageLabelBinding firstIncluded = (ImageLabelBinding) bindings[1];
                    ImageLabelBinding secondIncluded = (ImageLabelBinding) bindings[2];
                    ImageLabelBinding thirdIncluded = (ImageLabelBinding) bindings[4];
                    ImageLabelBinding fourthIncluded = (ImageLabelBinding) bindings[3];
                    TrafficRoadTypeFilterBinding binding = new TrafficRoadTypeFilterBinding(dataBindingComponent, view, firstIncluded, secondIncluded, thirdIncluded, fourthIncluded);
                    binding.mDirtyFlags = -1L;
                    // Each of the four includes gets its own null-guarded link to this binding.
                    ViewDataBinding includedLayoutBinding0 = firstIncluded;
                    if (includedLayoutBinding0 != null) {
                        includedLayoutBinding0.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding1 = secondIncluded;
                    if (includedLayoutBinding1 != null) {
                        includedLayoutBinding1.mContainingBinding = binding;
                    }
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBinding includedLayoutBinding2 = thirdIncluded;
                    if (includedLayoutBinding2 != null) {
                        includedLayoutBinding2.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding3 = fourthIncluded;
                    if (includedLayoutBinding3 != null) {
                        includedLayoutBinding3.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_menu_traffic_info is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/item_map_menu_traffic_sample_0".equals(tag)) {
                    return new TrafficFooterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_map_menu_traffic_sample is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/item_map_menu_weather_0".equals(tag)) {
                    return new WeatherMenuItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_map_menu_weather is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/item_map_provider_0".equals(tag)) {
                    Object viewIdMap = ContentsAreaBinding.VIEW_ID_MAP;
                    // The view-id map is the fifth argument. With it, views that carry only an id,
                    // and no binding tag, are also placed in slots. Here the FrameLayout in slot 1
                    // is reached that way, and the count of 2 covers it plus the root.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, ContentsAreaBinding.VIEW_ID_MAP);
                    FrameLayout frameLayout = (FrameLayout) bindings[1];
                    ContentsAreaBinding binding = new ContentsAreaBinding(dataBindingComponent, view, frameLayout);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_map_provider is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/item_my_folder_header_0".equals(tag)) {
                    return new MyFolderItemBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_folder_header is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/item_my_folder_list_card_0".equals(tag)) {
                    // Bindings built directly from the root view skip every step of the sequence
                    // used in the full cases.
                    return new QuickGoButtonBinding(dataBindingComponent, view);
                }
                if ("layout-land/item_my_folder_list_card_0".equals(tag)) {
                    return new PeltaRiaButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_folder_list_card is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/item_my_folder_list_layout_0".equals(tag)) {
                    // There are six slots. Slot 5 holds the included button's binding, which comes
                    // from the includes table. The three texts sit in slots 4, 2 and 3, matching
                    // parameters third, second and first.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, PeltaRiaButtonBinding2.sIncludes, null);
                    TextView thirdText = (TextView) bindings[4];
                    TextView secondText = (TextView) bindings[2];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView firstText = (TextView) bindings[3];
                    AbstractPeltaRiaButtonBinding includedButton = (AbstractPeltaRiaButtonBinding) bindings[5];
                    PeltaRiaButtonBinding2 binding = new PeltaRiaButtonBinding2(view, iconView, thirdText, secondText, firstText, includedButton, dataBindingComponent);
                    binding.mDirtyFlags = -1L;
                    iconView.setTag(null);
                    firstText.setTag(null);
                    secondText.setTag(null);
                    thirdText.setTag(null);
                    // The included button is linked before the root tag is cleared. The link still
                    // has to be in place before invalidateAll below.
                    ViewDataBinding includedButtonBinding = includedButton;
                    if (includedButtonBinding != null) {
                        includedButtonBinding.mContainingBinding = binding;
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_folder_list_layout is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/item_my_folder_list_space_0".equals(tag)) {
                    return new SingleViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_folder_list_space is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/item_my_folder_select_folder_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
                    MaterialRadioButton radioButton = (MaterialRadioButton) bindings[1];
                    ImageView iconView = (ImageView) bindings[2];
                    TextView nameText = (TextView) bindings[3];
                    // The radio button is slot 1, the icon slot 2 and the name slot 3, in
                    // constructor order.
                    MyFolderItemBinding binding = new MyFolderItemBinding(dataBindingComponent, view, radioButton, iconView, nameText);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    radioButton.setTag(null);
                    iconView.setTag(null);
                    nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_folder_select_folder is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/item_my_folder_select_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                    TextView textView = (TextView) bindings[1];
                    MyFolderTitleBinding binding = new MyFolderTitleBinding(dataBindingComponent, view, textView);
                    // In this binding class the dirty-flag field is named mDirtyFlags.
                    binding.mDirtyFlags = -1L;
                    textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_folder_select_header is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/item_my_folder_space_0".equals(tag)) {
                    return new SingleViewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_folder_space is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/item_my_spot_folder_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
                    TextView countText = (TextView) bindings[3];
                    TextView titleText = (TextView) bindings[2];
                    // Icon is slot 1, title slot 2 and count slot 3. The constructor takes icon,
                    // count, then title.
                    ImageView iconView = (ImageView) bindings[1];
                    ItemCountBinding binding = new ItemCountBinding(view, iconView, countText, titleText, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    countText.setTag(null);
                    titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_folder is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/item_my_spot_free_word_0".equals(tag)) {
                    return new LanraZoSearchBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_spot_free_word is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/item_my_spot_header_0".equals(tag)) {
                    Object viewsWithIds = LanraZoHeaderBinding.sViewsWithIds;
                    // The id map places the arrow ImageView in slot 3. Only the icon and the root
                    // get their tags cleared below.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoHeaderBinding.sViewsWithIds);
                    ImageView iconView = (ImageView) bindings[1];
                    ImageView arrowView = (ImageView) bindings[3];
                    TextView titleText = (TextView) bindings[2];
                    LanraZoHeaderBinding binding = new LanraZoHeaderBinding(dataBindingComponent, view, iconView, arrowView, titleText);
                    binding.mDirtyFlags = -1L;
                    iconView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_header is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/item_my_spot_quick_go_0".equals(tag)) {
                    // This case passes both the includes table and the sparse id map, so slots can
                    // hold included bindings as well as id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, QuickGoPeltaRiaBinding.includedLayouts, QuickGoPeltaRiaBinding.sparseIdViews);
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[1];
                    // Slot 3 is the included button's binding. Slot 4 is an ImageView cast here
                    // that is not passed to the constructor.
                    AbstractPeltaRiaButtonBinding includedButton = (AbstractPeltaRiaButtonBinding) bindings[3];
                    ImageView iconView = (ImageView) bindings[4];
                    QuickGoPeltaRiaBinding binding = new QuickGoPeltaRiaBinding(view, firstText, secondText, includedButton, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    firstText.setTag(null);
                    secondText.setTag(null);
                    ViewDataBinding includedButtonBinding = binding.buttonLayout;
                    if (includedButtonBinding != null) {
                        includedButtonBinding.mContainingBinding = binding;
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_quick_go is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/item_my_spot_select_0".equals(tag)) {
                    Object iconIds = LanraZoSelectEndBinding.sViewsWithIds;
                    // The id map supplies slot 3, the FrameLayout. Only the icon, the name and the
                    // root get their tags cleared below.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoSelectEndBinding.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    LanraZoSelectEndBinding binding = new LanraZoSelectEndBinding(dataBindingComponent, view, frameLayout, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    iconView.setTag(null);
                    nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/item_my_spot_select_count_0".equals(tag)) {
                    return new SelectedCountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_count is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/item_my_spot_select_folder_0".equals(tag)) {
                    Object viewIdMap = LanraZoSelectItemBinding2.sViewsWithIds;
                    // The checkbox in slot 3 comes from the id map. Its tag is not cleared here,
                    // only those of the icon, the name and the root.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoSelectItemBinding2.sViewsWithIds);
                    MaterialCheckBox checkBox = (MaterialCheckBox) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    LanraZoSelectItemBinding2 binding = new LanraZoSelectItemBinding2(dataBindingComponent, view, checkBox, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    iconView.setTag(null);
                    nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_folder is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/item_my_spot_select_folder_header_0".equals(tag)) {
                    return new FolderTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_folder_header is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/item_my_spot_select_header_0".equals(tag)) {
                    return new SingleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_header is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/item_my_spot_select_spot_0".equals(tag)) {
                    Object viewsWithIds = LanraZoSelectBinding2.viewsWithIds;
                    // This has the same slot layout as case 224 (checkbox 3, icon 1, name 2) but
                    // builds a different binding class.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoSelectBinding2.viewsWithIds);
                    MaterialCheckBox checkBox = (MaterialCheckBox) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    LanraZoSelectBinding2 binding = new LanraZoSelectBinding2(dataBindingComponent, view, checkBox, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    iconView.setTag(null);
                    nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_spot is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/item_my_spot_select_undefineded_spot_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
                    // This is a single-view layout. The root is the only slot, so the count is 1
                    // and slot 0 is the root TextView itself.
                    DividerBinding binding = new DividerBinding(view, 0, dataBindingComponent);
                    binding.mDirtyFlags = -1L;
                    ((TextView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_select_undefineded_spot_header is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/item_my_spot_spot_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
                    // Title is slot 3, detail slot 2 and icon slot 1. The constructor takes icon,
                    // title, then detail.
                    TextView titleText = (TextView) bindings[3];
                    TextView detailText = (TextView) bindings[2];
                    ImageView iconView = (ImageView) bindings[1];
                    SpotInfoBinding binding = new SpotInfoBinding(view, iconView, titleText, detailText, dataBindingComponent);
                    binding.mDirtyFlags = -1L;
                    titleText.setTag(null);
                    detailText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_my_spot_spot is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/item_fenvadex_gasoline_0".equals(tag)) {
                    Object viewIdMap = FenvaDexItemBinding.viewIdMap;
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, FenvaDexItemBinding.viewIdMap);
                    // This has five slots with the sparse id map. Slot 4, the ImageView, is cast
                    // but not passed to the constructor. Slots 2, 3 and 1 become firstText,
                    // secondText and textView.
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[3];
                    ImageView iconView = (ImageView) bindings[4];
                    TextView textView = (TextView) bindings[1];
                    FenvaDexItemBinding binding = new FenvaDexItemBinding(dataBindingComponent, view, firstText, secondText, textView);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    firstText.setTag(null);
                    secondText.setTag(null);
                    textView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_gasoline is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/item_fenvadex_guide_point_0".equals(tag)) {
                    return new LaneSapaFacilityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_guide_point is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/item_fenvadex_my_route_0".equals(tag)) {
                    return new FenvaDexItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_my_route is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_fenvadex_route_0".equals(tag)) {
                    Object sViewsWithIds = RouteSpotItemBinding.sViewsWithIds;
                    // There are nine slots. Text views fill slots 1 to 5, with constructor order
                    // 4, 5, 1, 2, 3. The divider is slot 6, and two ConstraintLayouts are slots 7
                    // and 8.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, RouteSpotItemBinding.sViewsWithIds);
                    ConstraintLayout cardLayout = (ConstraintLayout) bindings[8];
                    ConstraintLayout detailLayout = (ConstraintLayout) bindings[7];
                    TextView firstText = (TextView) bindings[4];
                    TextView secondText = (TextView) bindings[5];
                    TextView iconText = (TextView) bindings[1];
                    TextView thirdText = (TextView) bindings[2];
                    TextView fourthText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    RouteSpotItemBinding binding = new RouteSpotItemBinding(dataBindingComponent, view, firstText, secondText, iconText, thirdText, fourthText, divider);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    firstText.setTag(null);
                    secondText.setTag(null);
                    iconText.setTag(null);
                    thirdText.setTag(null);
                    fourthText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_route is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_fenvadex_route_detail_0".equals(tag)) {
                    Object sparseIds = RouteSummaryItemBinding5.sparseIdViews;
                    // This uses the same nine-slot layout and constructor order as case 233, with
                    // a sparse id map and a different binding class.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, RouteSummaryItemBinding5.sparseIdViews);
                    ConstraintLayout cardLayout = (ConstraintLayout) bindings[8];
                    ConstraintLayout detailLayout = (ConstraintLayout) bindings[7];
                    TextView firstText = (TextView) bindings[4];
                    TextView secondText = (TextView) bindings[5];
                    TextView iconText = (TextView) bindings[1];
                    TextView thirdText = (TextView) bindings[2];
                    TextView fourthText = (TextView) bindings[3];
                    View divider = (View) bindings[6];
                    RouteSummaryItemBinding5 binding = new RouteSummaryItemBinding5(dataBindingComponent, view, firstText, secondText, iconText, thirdText, fourthText, divider);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    firstText.setTag(null);
                    secondText.setTag(null);
                    iconText.setTag(null);
                    thirdText.setTag(null);
                    fourthText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_route_detail is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_fenvadex_simple_0".equals(tag)) {
                    return new FocusableConstraintBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_simple is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_fenvadex_simple_button_0".equals(tag)) {
                    return new TextButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_simple_button is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/item_fenvadex_toll_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                    // Slot 2 is the first parameter and slot 1 the second, the reverse of their
                    // position in the layout tags.
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[1];
                    TextPairItemBinding binding = new TextPairItemBinding(dataBindingComponent, view, firstText, secondText);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    firstText.setTag(null);
                    secondText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_toll is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_fenvadex_transit_point_0".equals(tag)) {
                    // Here TransitPointBinding.includes is passed in the view-id position, not the
                    // includes position. The five views come from slots 4, 5, 3, 1 and 2 in
                    // constructor order.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, TransitPointBinding.sViewsWithIds);
                    TextView titleText = (TextView) bindings[4];
                    TextView subtitleText = (TextView) bindings[5];
                    TextView distanceText = (TextView) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    TransitPointBinding binding = new TransitPointBinding(dataBindingComponent, view, titleText, subtitleText, distanceText, iconView, nameText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    titleText.setTag(null);
                    distanceText.setTag(null);
                    iconView.setTag(null);
                    nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_transit_point is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_fenvadex_transit_point_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
                    // Slots run in reverse of the constructor order: distance is slot 3, time slot
                    // 2 and name slot 1.
                    TextView distanceText = (TextView) bindings[3];
                    TextView timeText = (TextView) bindings[2];
                    TextView nameText = (TextView) bindings[1];
                    RouteSummaryTextBinding binding = new RouteSummaryTextBinding(dataBindingComponent, view, distanceText, timeText, nameText);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    distanceText.setTag(null);
                    timeText.setTag(null);
                    nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_fenvadex_transit_point_header is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_offline_data2_0".equals(tag)) {
                    return new SettingDataBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_offline_data2 is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_opinion_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
                    // This is a single-view layout like case 228. The root here is a
                    // MaterialButton in slot 0.
                    SpacerBinding binding = new SpacerBinding(view, 0, dataBindingComponent);
                    binding.mDirtyFlags = -1L;
                    ((MaterialButton) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_opinion is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/item_prefecture_list_0".equals(tag)) {
                    return new PrefectureAreaBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_prefecture_list is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_route_detail_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                    TextView titleText = (TextView) bindings[1];
                    // This has one text view in slot 1. The root ConstraintLayout in slot 0 is
                    // cleared directly from the array.
                    RouteResultGpListBinding binding = new RouteResultGpListBinding(dataBindingComponent, view, titleText);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_route_detail_header is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_route_detail_summary_0".equals(tag)) {
                    return new RouteSummaryInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_route_detail_summary is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/item_route_fare_summary_0".equals(tag)) {
                    return new RouteFareSummaryBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_route_fare_summary is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/item_route_inserter_0".equals(tag)) {
                    return new RouteInserterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_route_inserter is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_route_result_around_reserve_parking_0".equals(tag)) {
                    // This has two slots. Slot 1 is an included TabPagerBinding, and slot 0 is the
                    // root LinearLayout, which is also handed to the constructor.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, ReserveParkingBinding2.includedLayouts, null);
                    TabPagerBinding includedBinding = (TabPagerBinding) bindings[1];
                    LinearLayout rootLayout = (LinearLayout) bindings[0];
                    ReserveParkingBinding2 binding = new ReserveParkingBinding2(dataBindingComponent, view, includedBinding, rootLayout);
                    binding.dirtyFlags = -1L;
                    ViewDataBinding includedBindingRef = binding.includedBinding;
                    if (includedBindingRef != null) {
                        includedBindingRef.mContainingBinding = binding;
                    }
                    // The root tag is cleared through the field the constructor stored, not
                    // through the slot array.
                    rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_route_result_around_reserve_parking is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/item_route_result_billing_note_0".equals(tag)) {
                    return new RouteResultBillingNotesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_route_result_billing_note is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/item_route_result_setting_displacement_button_0".equals(tag)) {
                    return new CarTypeItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_route_result_setting_displacement_button is invalid. Received: " + tag);
            }
            case 250: {
                if ("layout/item_route_spot_0".equals(tag)) {
                    Object viewIdMap = RouteSearchTopSpotBinding.sViewsWithIds;
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, RouteSearchTopSpotBinding.sViewsWithIds);
                    // Slots 1 and 2 hold project view classes and slot 3 holds a MaterialButton.
                    // Only the first two views and the root get their tags cleared below.
                    RouteSearchTopSectionPrioritySelectorView prioritySelector = (RouteSearchTopSectionPrioritySelectorView) bindings[1];
                    RouteSearchTopItemRouteSpotView routeSpotView = (RouteSearchTopItemRouteSpotView) bindings[2];
                    MaterialButton button = (MaterialButton) bindings[3];
                    // The root is cleared from the array in slot 0, and the two project views
                    // through their binding fields.
                    RouteSearchTopSpotBinding binding = new RouteSearchTopSpotBinding(dataBindingComponent, view, prioritySelector, routeSpotView, button);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    prioritySelector.setTag(null);
                    routeSpotView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_route_spot is invalid. Received: " + tag);
            }
        }
        // Layout ids without a case end here. No tag is checked for them, and the caller gets null
        // instead of an exception.
        return null;
    }

    // Layout indices 251 to 300.
    /**
     * Turns a layout id plus the tag on its inflated root into the matching binding. Each id accepts
     * only the tag strings listed for it, so a layout that gains a new qualifier, such as landscape,
     * needs its own tag branch.
     */

    /**
     * 386 is only the starting capacity. A SparseIntArray grows past it when more keys are put.
     */


    // Creates the binding for layout ids 251 to 300 after checking the layout tag.
    private static ViewDataBinding internalGetViewDataBinder5(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Ids outside 251 to 300 fall through to the null at the end. An id inside the range whose
        // tag matches none of its strings always throws IllegalArgumentException naming the layout
        // and the received tag. A null tag counts as no match, since equals on a string literal is
        // false for null.
        switch (layoutId) {
                case 251: {
                    // The landscape tag selects a different binding class from the default tag
                    // below. Each class must stay in step with its own layout file.
                    if ("layout-land/item_route_summary_0".equals(tag)) {
                            return new RouteSummaryItemBinding3(component, view);
                    }
                    if ("layout/item_route_summary_0".equals(tag)) {
                            return new RouteSummaryItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_route_summary is invalid. Received: " + tag);
                }
                case 252: {
                    if ("layout/item_route_summary_closed_0".equals(tag)) {
                            return new RouteSummaryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_route_summary_closed is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/item_sapa_facility_0".equals(tag)) {
                            return new IconTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sapa_facility is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/item_section_0".equals(tag)) {
                            // With a count of 1 only slot 0 is read. Here slot 0 is the root, cast
                            // to ConstraintLayout, which throws if the layout's root type changes.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 1, null, null);
                            FlagBinding binding = new FlagBinding(view, 0, component);
                            // -1L has all 64 bits set, so every flag this binding tests starts out
                            // dirty.
                            binding.dirtyFlag = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            // Every branch that builds its binding inline sets the flags and
                            // clears the tags before calling Y and then P. New branches keep that
                            // order.
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
                }
                case 255: {
                    if ("layout/item_select_folder_type_0".equals(tag)) {
                            return new MyFolderItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_folder_type is invalid. Received: " + tag);
                }
                case 256: {
                    if ("layout/item_selected_this_address_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 1, null, null);
                            CitySelectBinding binding = new CitySelectBinding(view, 0, component);
                            binding.mDirtyFlags = -1L;
                            ((TextView) views[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_selected_this_address is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/item_setting_my_spot_detail_text_check_box_0".equals(tag)) {
                            return new ItemSettingLanraZoDetailTextCheckBoxBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_my_spot_detail_text_check_box is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/item_setting_text_check_box_0".equals(tag)) {
                            return new CheckableRowBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_text_check_box is invalid. Received: " + tag);
                }
                case 259: {
                    if ("layout/item_setting_text_toggle_0".equals(tag)) {
                            // The count is one more than the highest slot read below, so slot 3
                            // gives 4. Keep the two in step when the layout gains or loses bound
                            // views.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, null);
                            ImageView icon = (ImageView) views[1];
                            MaterialSwitch toggleSwitch = (MaterialSwitch) views[3];
                            TextView label = (TextView) views[2];
                            SwitchLabelBinding binding = new SwitchLabelBinding(component, view, icon, toggleSwitch, label);
                            binding.mDirtyFlags = -1L;
                            // The layout tag was already matched against the tag argument above,
                            // so clearing view tags here does not affect that check.
                            icon.setTag(null);
                            toggleSwitch.setTag(null);
                            label.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_setting_text_toggle is invalid. Received: " + tag);
                }
                case 260: {
                    if ("layout/item_simple_one_line_0".equals(tag)) {
                            // With a count of 1 the single slot is the root itself, so the
                            // TextView the binding holds is also the root.
                            TextView text = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                            SingleTextBinding8 binding = new SingleTextBinding8(component, view, text);
                            binding.dirtyFlags = -1L;
                            text.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_simple_one_line is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/item_simple_one_line_with_icon_0".equals(tag)) {
                            return new ClickableIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_simple_one_line_with_icon is invalid. Received: " + tag);
                }
                case 262: {
                    if ("layout/item_simple_one_line_with_sub_title_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, null);
                            // Slot order does not follow field order: firstText comes from slot 2
                            // and secondText from slot 1.
                            TextView firstText = (TextView) views[2];
                            TextView secondText = (TextView) views[1];
                            TwoTextItemBinding2 binding = new TwoTextItemBinding2(component, view, firstText, secondText);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_simple_one_line_with_sub_title is invalid. Received: " + tag);
                }
                case 263: {
                    if ("layout/item_spot_0".equals(tag)) {
                            return new AutocompleteItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/item_spot_detail_gas_stand_header_0".equals(tag)) {
                            return new TextBackgroundBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_gas_stand_header is invalid. Received: " + tag);
                }
                case 265: {
                    if ("layout/item_spot_detail_gas_stand_price_0".equals(tag)) {
                            return new SpotDetailTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_gas_stand_price is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/item_spot_detail_gas_stand_vertical_text_0".equals(tag)) {
                            return new TitleBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_gas_stand_vertical_text is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/item_spot_detail_image_dialog_image_0".equals(tag)) {
                            return new ImageCopyrightBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_image_dialog_image is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/item_spot_detail_image_thumbnail_0".equals(tag)) {
                            return new TextIconItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_image_thumbnail is invalid. Received: " + tag);
                }
                case 269: {
                    if ("layout/item_spot_detail_sapa_facility_icon_0".equals(tag)) {
                            return new IconImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_sapa_facility_icon is invalid. Received: " + tag);
                }
                case 270: {
                    if ("layout/item_spot_detail_sapa_tag_layout_0".equals(tag)) {
                            return new StatusTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_sapa_tag_layout is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/item_spot_detail_tag_layout_0".equals(tag)) {
                            return new BikeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_tag_layout is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/item_spot_detail_text_0".equals(tag)) {
                            return new SummaryRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_text is invalid. Received: " + tag);
                }
                case 273: {
                    if ("layout/item_spot_detail_ticket_0".equals(tag)) {
                            // Seven slots, 0 to 6, are read. The root is at 0, the icon at 1, and
                            // the five texts at 2 to 6 in the mixed order below.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, null);
                            TextView firstText = (TextView) views[3];
                            TextView secondText = (TextView) views[2];
                            TextView thirdText = (TextView) views[5];
                            TextView fourthText = (TextView) views[4];
                            ImageView icon = (ImageView) views[1];
                            TextView fifthText = (TextView) views[6];
                            // The constructor takes the texts and icon in this fixed argument
                            // order, not in slot order.
                            TicketItemBinding4 binding = new TicketItemBinding4(component, view, firstText, secondText, thirdText, fourthText, icon, fifthText);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            fourthText.setTag(null);
                            icon.setTag(null);
                            fifthText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_ticket is invalid. Received: " + tag);
                }
                case 274: {
                    if ("layout/item_spot_detail_tourism_image_0".equals(tag)) {
                            return new TourismSpotBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_detail_tourism_image is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/item_spot_history_induction_0".equals(tag)) {
                            return new FenmeTiaTopBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_history_induction is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/item_spot_history_sample_0".equals(tag)) {
                            return new TextItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_history_sample is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/item_spot_no_history_0".equals(tag)) {
                            return new SpotHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_no_history is invalid. Received: " + tag);
                }
                case 278: {
                    if ("layout/item_spot_search_gas_price_0".equals(tag)) {
                            return new DrawableIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_search_gas_price is invalid. Received: " + tag);
                }
                case 279: {
                    if ("layout/item_spot_text_section_0".equals(tag)) {
                            return new CountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_text_section is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/item_sunrise_sunset_0".equals(tag)) {
                            Object viewsWithIds = StargazingSunTimeBinding.sViewsWithIds;
                            // Six slots are read, but only the first three texts go to the
                            // binding. Slots 4 and 5 are still cast to TextView, so a different
                            // view type there throws.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, StargazingSunTimeBinding.sViewsWithIds);
                            TextView firstText = (TextView) views[1];
                            TextView secondText = (TextView) views[2];
                            TextView fourthText = (TextView) views[4];
                            TextView thirdText = (TextView) views[3];
                            TextView fifthText = (TextView) views[5];
                            StargazingSunTimeBinding binding = new StargazingSunTimeBinding(component, view, firstText, secondText, thirdText);
                            binding.mDirtyFlags = -1L;
                            firstText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_sunrise_sunset is invalid. Received: " + tag);
                }
                case 281: {
                    if ("layout/item_text_check_box_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, null);
                            MaterialCheckBox checkBox = (MaterialCheckBox) views[4];
                            ImageView icon = (ImageView) views[1];
                            TextView firstText = (TextView) views[3];
                            TextView secondText = (TextView) views[2];
                            CheckBoxItemBinding2 binding = new CheckBoxItemBinding2(component, view, checkBox, icon, firstText, secondText);
                            binding.dirtyFlags = -1L;
                            checkBox.setTag(null);
                            icon.setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_text_check_box is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/item_ticket_info_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, null);
                            TextView firstText = (TextView) views[3];
                            TextView secondText = (TextView) views[2];
                            TextView thirdText = (TextView) views[5];
                            TextView fourthText = (TextView) views[4];
                            ImageView icon = (ImageView) views[1];
                            TextView fifthText = (TextView) views[6];
                            TicketItemBinding2 binding = new TicketItemBinding2(component, view, firstText, secondText, thirdText, fourthText, icon, fifthText);
                            binding.mDirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            fourthText.setTag(null);
                            icon.setTag(null);
                            fifthText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_ticket_info is invalid. Received: " + tag);
                }
                case 283: {
                    if ("layout/item_traffic_icon_dialog_0".equals(tag)) {
                            return new ItemTrafficIconDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_traffic_icon_dialog is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/item_traffic_map_text_info_0".equals(tag)) {
                            Object viewsWithIds = TrafficInfoRegulationBinding.sViewsWithIds;
                            // Portrait reads 7 slots. The landscape branch below reads 8 because
                            // its Guideline sits at slot 7.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, TrafficInfoRegulationBinding.sViewsWithIds);
                            TextView firstText = (TextView) views[3];
                            TextView secondText = (TextView) views[2];
                            FrameLayout frame = (FrameLayout) views[4];
                            View childView = (View) views[5];
                            AppCompatImageView image = (AppCompatImageView) views[6];
                            TextView thirdText = (TextView) views[1];
                            TrafficInfoRegulationBinding binding = new TrafficInfoRegulationBinding(component, view, firstText, secondText, frame, childView, image, thirdText);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    if ("layout-land/item_traffic_map_text_info_0".equals(tag)) {
                            Object viewsWithIds = TrafficInfoBinding.sViewsWithIds;
                            Object[] views = ViewDataBinding.mapBindings(component, view, 8, null, TrafficInfoBinding.sViewsWithIds);
                            Guideline guideline = (Guideline) views[7];
                            // firstText and secondText swap slots between orientations: slots 2
                            // and 3 here, slots 3 and 2 in the portrait branch above. Slot numbers
                            // cannot be copied from one branch to the other without swapping the
                            // texts.
                            TextView firstText = (TextView) views[2];
                            TextView secondText = (TextView) views[3];
                            FrameLayout frame = (FrameLayout) views[4];
                            View childView = (View) views[5];
                            AppCompatImageView image = (AppCompatImageView) views[6];
                            TextView thirdText = (TextView) views[1];
                            TrafficInfoBinding binding = new TrafficInfoBinding(component, view, firstText, secondText, frame, childView, image, thirdText);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_traffic_map_text_info is invalid. Received: " + tag);
                }
                case 285: {
                    if ("layout/item_traffic_text_area_0".equals(tag)) {
                            Object viewsWithIds = DisclosureTextBinding.viewsWithIds;
                            // Slot 2 is cast to ImageView although only the text goes to the
                            // binding. That cast still throws if the view at slot 2 changes type.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, DisclosureTextBinding.viewsWithIds);
                            ImageView icon = (ImageView) views[2];
                            TextView text = (TextView) views[1];
                            DisclosureTextBinding binding = new DisclosureTextBinding(component, view, text);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            text.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_traffic_text_area is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/item_traffic_text_area_title_0".equals(tag)) {
                            TextView text = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                            SingleTextBinding9 binding = new SingleTextBinding9(component, view, text);
                            binding.dirtyFlags = -1L;
                            text.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_traffic_text_area_title is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/item_traffic_text_road_info_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 5, null, null);
                            TextView firstText = (TextView) views[4];
                            TextView secondText = (TextView) views[3];
                            TextView thirdText = (TextView) views[2];
                            ImageView icon = (ImageView) views[1];
                            // This constructor takes the root view first and the component last,
                            // unlike the other bindings built here. Swapping them to match the
                            // others would not fit this signature.
                            TwoLineIconBinding binding = new TwoLineIconBinding(view, icon, firstText, secondText, thirdText, component);
                            binding.mDirtyFlags = -1L;
                            icon.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_traffic_text_road_info is invalid. Received: " + tag);
                }
                case 288: {
                    if ("layout/item_word_0".equals(tag)) {
                            return new AutocompleteItemBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout/layout_construction_0".equals(tag)) {
                            return new RouteSummarySelectedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_construction is invalid. Received: " + tag);
                }
                case 290: {
                    if ("layout/layout_detour_route_ad_0".equals(tag)) {
                            return new DetourRouteAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_detour_route_ad is invalid. Received: " + tag);
                }
                case 291: {
                    if ("layout/layout_etc_discount_fare_list_header_0".equals(tag)) {
                            return new TextBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_etc_discount_fare_list_header is invalid. Received: " + tag);
                }
                case 292: {
                    if ("layout/layout_etc_discount_fare_list_item_0".equals(tag)) {
                            Object viewsWithIds = PriceTextBinding.sViewsWithIds;
                            // Slot 4 is a Guideline and slot 5 a fourth text. Only the texts from
                            // slots 2, 3 and 1 are handed to the binding, and only those get their
                            // tags cleared.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, PriceTextBinding.sViewsWithIds);
                            TextView firstText = (TextView) views[2];
                            TextView secondText = (TextView) views[3];
                            TextView thirdText = (TextView) views[1];
                            Guideline guideline = (Guideline) views[4];
                            TextView fourthText = (TextView) views[5];
                            PriceTextBinding binding = new PriceTextBinding(component, view, firstText, secondText, thirdText);
                            binding.mDirtyFlags = -1L;
                            firstText.setTag(null);
                            secondText.setTag(null);
                            thirdText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_etc_discount_fare_list_item is invalid. Received: " + tag);
                }
                case 293: {
                    if ("layout/layout_setting_garage_item_0".equals(tag)) {
                            return new GarageCarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_setting_garage_item is invalid. Received: " + tag);
                }
                case 294: {
                    if ("layout/layout_tenant_list_header_0".equals(tag)) {
                            return new SingleTextBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_tenant_list_header is invalid. Received: " + tag);
                }
                case 295: {
                    if ("layout/layout_tenant_list_item_0".equals(tag)) {
                            Object[] views = ViewDataBinding.mapBindings(component, view, 3, null, null);
                            TextView firstText = (TextView) views[2];
                            TextView secondText = (TextView) views[1];
                            TenantPartnershipBinding binding = new TenantPartnershipBinding(component, view, firstText, secondText);
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            firstText.setTag(null);
                            secondText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_tenant_list_item is invalid. Received: " + tag);
                }
                case 296: {
                    if ("layout/layout_traffic_text_detail_list_0".equals(tag)) {
                            return new TrafficTextDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_traffic_text_detail_list is invalid. Received: " + tag);
                }
                case 297: {
                    if ("layout/layout_traffic_text_top_list_0".equals(tag)) {
                            return new RouteResultTopAreaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_traffic_text_top_list is invalid. Received: " + tag);
                }
                case 298: {
                    if ("layout/layout_unavailable_etc_0".equals(tag)) {
                            return new RouteSummaryEtcFareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_unavailable_etc is invalid. Received: " + tag);
                }
                case 299: {
                    if ("layout/layout_update_time_text_0".equals(tag)) {
                            return new LinearTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_update_time_text is invalid. Received: " + tag);
                }
                case 300: {
                    if ("layout/list_index_0".equals(tag)) {
                            return new ListIndexBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_index is invalid. Received: " + tag);
                }
        }
        // Null tells the caller the id is outside 251 to 300. The exceptions above mean something
        // else: the id is known but its tag is not accepted.
        return null;
    }

    // Mappers of the library modules whose layouts this app also binds.
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, and its capacity of 10 matches the ten mappers listed.
        // A layout from a module not listed here has no mapper in this list. The app's modules are
        // listed by name: each joins when its mapper is in the build.
        ArrayList<DataBinderMapper> result = new ArrayList<>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapperNamed(result, "com.sysazo.common.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.customwidget.tileimagemap.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.data.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.map.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.navi.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.naviparts.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.realtimereroutemap.DataBinderMapperImpl");
        addMapperNamed(result, "com.sysazo.uicommon.DataBinderMapperImpl");
        addMapperNamed(result, "com.zalritia.databinding.DataBinderMapperImpl");
        return result;
    }

    /**
     * The tag-to-id map lives in its own nested class. Java creates it only on the first access to
     * LayoutIdLookup, so loading DataBinderMapperImpl alone does not build the map.
     */
    public static final class LayoutIdLookup {
        /**
         * The initial capacity of 412 only sizes the table up front. The map still grows past it
         * if more entries are added.
         */
        public static final HashMap<String, Integer> layoutPathIds = new HashMap<>(412);

        static {
            // Each root tag of a binding layout, portrait and landscape, to that layout's id.
            layoutPathIds.put("layout-land/card_item_spot_search_0", R.layout.card_item_spot_search);
            layoutPathIds.put("layout-land/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
            layoutPathIds.put("layout-land/dialog_fixd_size_web_view_0", R.layout.dialog_fixd_size_web_view);
            layoutPathIds.put("layout-land/dialog_route_arrange_tutorial_0", R.layout.dialog_route_arrange_tutorial);
            layoutPathIds.put("layout-land/fragment_category_result_0", R.layout.fragment_category_result);
            layoutPathIds.put("layout-land/fragment_introduction_agreement_0", R.layout.fragment_introduction_agreement);
            layoutPathIds.put("layout-land/fragment_introduction_permission_0", R.layout.fragment_introduction_permission);
            layoutPathIds.put("layout-land/fragment_opening_panel_0", R.layout.fragment_opening_panel);
            layoutPathIds.put("layout-land/fragment_route_result_0", R.layout.fragment_route_result);
            layoutPathIds.put("layout-land/fragment_route_search_top_0", R.layout.fragment_route_search_top);
            layoutPathIds.put("layout-land/fragment_show_map_0", R.layout.fragment_show_map);
            layoutPathIds.put("layout-land/fragment_spot_detail_0", R.layout.fragment_spot_detail);
            layoutPathIds.put("layout-land/item_bottom_spot_result_layout_0", R.layout.item_bottom_spot_result_layout);
            layoutPathIds.put("layout-land/item_bottom_traffic_text_layout_0", R.layout.item_bottom_traffic_text_layout);
            layoutPathIds.put("layout-land/item_my_folder_list_card_0", R.layout.item_my_folder_list_card);
            layoutPathIds.put("layout-land/item_route_summary_0", R.layout.item_route_summary);
            layoutPathIds.put("layout-land/item_traffic_map_text_info_0", R.layout.item_traffic_map_text_info);
            layoutPathIds.put("layout-land/map_menu_fragment_0", R.layout.map_menu_fragment);
            layoutPathIds.put("layout-land/my_location_menu_dialog_0", R.layout.my_location_menu_dialog);
            layoutPathIds.put("layout-land/opening_panel_aspect_ratio_layout_0", R.layout.opening_panel_aspect_ratio_layout);
            layoutPathIds.put("layout-land/opening_panel_fullscreen_layout_0", R.layout.opening_panel_fullscreen_layout);
            layoutPathIds.put("layout-land/route_search_dialog_date_time_picker_0", R.layout.route_search_dialog_date_time_picker);
            layoutPathIds.put("layout-land/spot_detail_main_info_layout_0", R.layout.spot_detail_main_info_layout);
            layoutPathIds.put("layout-land/traffic_map_parts_view_0", R.layout.traffic_map_parts_view);
            layoutPathIds.put("layout-land/widget_prohibit_action_in_driving_view_0", R.layout.widget_prohibit_action_in_driving_view);
            layoutPathIds.put("layout-land/widget_route_result_bottom_sheet_0", R.layout.widget_route_result_bottom_sheet);
            layoutPathIds.put("layout/activity_introduction_0", R.layout.activity_introduction);
            layoutPathIds.put("layout/activity_root_0", R.layout.activity_root);
            layoutPathIds.put("layout/address_autocomplete_0", R.layout.address_autocomplete);
            layoutPathIds.put("layout/android_auto_compass_0", R.layout.android_auto_compass);
            layoutPathIds.put("layout/android_auto_lane_image_0", R.layout.android_auto_lane_image);
            layoutPathIds.put("layout/android_auto_row_guide_list_item_0", R.layout.android_auto_row_guide_list_item);
            layoutPathIds.put("layout/android_auto_speed_limit_0", R.layout.android_auto_speed_limit);
            layoutPathIds.put("layout/android_auto_street_name_0", R.layout.android_auto_street_name);
            layoutPathIds.put("layout/android_auto_vics_time_0", R.layout.android_auto_vics_time);
            layoutPathIds.put("layout/autocomplete_0", R.layout.autocomplete);
            layoutPathIds.put("layout/car_regulation_icon_layout_0", R.layout.car_regulation_icon_layout);
            layoutPathIds.put("layout/card_item_spot_search_0", R.layout.card_item_spot_search);
            layoutPathIds.put("layout/category_gas_filter_layout_0", R.layout.category_gas_filter_layout);
            layoutPathIds.put("layout/category_others_filter_layout_0", R.layout.category_others_filter_layout);
            layoutPathIds.put("layout/category_parking_filter_layout_0", R.layout.category_parking_filter_layout);
            layoutPathIds.put("layout/common_loading_layout_0", R.layout.common_loading_layout);
            layoutPathIds.put("layout/dialog_car_spec_input_promote_0", R.layout.dialog_car_spec_input_promote);
            layoutPathIds.put("layout/dialog_check_in_success_0", R.layout.dialog_check_in_success);
            layoutPathIds.put("layout/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
            layoutPathIds.put("layout/dialog_ex_my_spot_introduction_0", R.layout.dialog_ex_my_spot_introduction);
            layoutPathIds.put("layout/dialog_ex_my_spot_promote_0", R.layout.dialog_ex_my_spot_promote);
            layoutPathIds.put("layout/dialog_ex_my_spot_start_using_0", R.layout.dialog_ex_my_spot_start_using);
            layoutPathIds.put("layout/dialog_fixd_size_web_view_0", R.layout.dialog_fixd_size_web_view);
            layoutPathIds.put("layout/dialog_map_defined_regulation_0", R.layout.dialog_map_defined_regulation);
            layoutPathIds.put("layout/dialog_map_orbis_0", R.layout.dialog_map_orbis);
            layoutPathIds.put("layout/dialog_map_police_trap_0", R.layout.dialog_map_police_trap);
            layoutPathIds.put("layout/dialog_map_sapa_detail_0", R.layout.dialog_map_sapa_detail);
            layoutPathIds.put("layout/dialog_map_traffic_congestion_0", R.layout.dialog_map_traffic_congestion);
            layoutPathIds.put("layout/dialog_map_traffic_regulation_0", R.layout.dialog_map_traffic_regulation);
            layoutPathIds.put("layout/dialog_my_folder_select_0", R.layout.dialog_my_folder_select);
            layoutPathIds.put("layout/dialog_my_folder_type_select_0", R.layout.dialog_my_folder_type_select);
            layoutPathIds.put("layout/dialog_my_spot_menu_0", R.layout.dialog_my_spot_menu);
            layoutPathIds.put("layout/dialog_questionnaire_0", R.layout.dialog_questionnaire);
            layoutPathIds.put("layout/dialog_road_regulation_0", R.layout.dialog_road_regulation);
            layoutPathIds.put("layout/dialog_route_arrange_tutorial_0", R.layout.dialog_route_arrange_tutorial);
            layoutPathIds.put("layout/dialog_select_folder_icon_0", R.layout.dialog_select_folder_icon);
            layoutPathIds.put("layout/dialog_select_route_spot_0", R.layout.dialog_select_route_spot);
            layoutPathIds.put("layout/dialog_setting_route_condition_0", R.layout.dialog_setting_route_condition);
            layoutPathIds.put("layout/dialog_spot_detail_image_0", R.layout.dialog_spot_detail_image);
            layoutPathIds.put("layout/dialog_unavailable_etc_0", R.layout.dialog_unavailable_etc);
            layoutPathIds.put("layout/dialog_version_popup_0", R.layout.dialog_version_popup);
            layoutPathIds.put("layout/dialog_version_popup_induction_0", R.layout.dialog_version_popup_induction);
            layoutPathIds.put("layout/dialog_web_view_0", R.layout.dialog_web_view);
            layoutPathIds.put("layout/etc_discount_fare_list_fragment_0", R.layout.etc_discount_fare_list_fragment);
            layoutPathIds.put("layout/fenvadex_item_route_spot_list_0", R.layout.fenvadex_item_route_spot_list);
            layoutPathIds.put("layout/fragment_about_this_app_0", R.layout.fragment_about_this_app);
            layoutPathIds.put("layout/fragment_address_lower_0", R.layout.fragment_address_lower);
            layoutPathIds.put("layout/fragment_address_search_top_0", R.layout.fragment_address_search_top);
            layoutPathIds.put("layout/fragment_category_condition_0", R.layout.fragment_category_condition);
            layoutPathIds.put("layout/fragment_category_fenmetia_filter_0", R.layout.fragment_category_fenmetia_filter);
            layoutPathIds.put("layout/fragment_category_result_0", R.layout.fragment_category_result);
            layoutPathIds.put("layout/fragment_category_result_filter_0", R.layout.fragment_category_result_filter);
            layoutPathIds.put("layout/fragment_category_top_0", R.layout.fragment_category_top);
            layoutPathIds.put("layout/fragment_city_search_0", R.layout.fragment_city_search);
            layoutPathIds.put("layout/fragment_debug_custom_map_0", R.layout.fragment_debug_custom_map);
            layoutPathIds.put("layout/fragment_debug_menu_0", R.layout.fragment_debug_menu);
            layoutPathIds.put("layout/fragment_debug_my_spot_menu_0", R.layout.fragment_debug_my_spot_menu);
            layoutPathIds.put("layout/fragment_delete_history_0", R.layout.fragment_delete_history);
            layoutPathIds.put("layout/fragment_fenvadex_category_0", R.layout.fragment_fenvadex_category);
            layoutPathIds.put("layout/fragment_fenvadex_category_spot_0", R.layout.fragment_fenvadex_category_spot);
            layoutPathIds.put("layout/fragment_fenvadex_gasoline_0", R.layout.fragment_fenvadex_gasoline);
            layoutPathIds.put("layout/fragment_fenvadex_history_0", R.layout.fragment_fenvadex_history);
            layoutPathIds.put("layout/fragment_fenvadex_lanrazo_0", R.layout.fragment_fenvadex_lanrazo);
            layoutPathIds.put("layout/fragment_fenvadex_map_0", R.layout.fragment_fenvadex_map);
            layoutPathIds.put("layout/fragment_fenvadex_menu_0", R.layout.fragment_fenvadex_menu);
            layoutPathIds.put("layout/fragment_fenvadex_my_top_0", R.layout.fragment_fenvadex_my_top);
            layoutPathIds.put("layout/fragment_fenvadex_myroute_0", R.layout.fragment_fenvadex_myroute);
            layoutPathIds.put("layout/fragment_fenvadex_navigation_map_0", R.layout.fragment_fenvadex_navigation_map);
            layoutPathIds.put("layout/fragment_fenvadex_route_result_0", R.layout.fragment_fenvadex_route_result);
            layoutPathIds.put("layout/fragment_fenvadex_route_result_detail_0", R.layout.fragment_fenvadex_route_result_detail);
            layoutPathIds.put("layout/fragment_fenvadex_route_result_summary_0", R.layout.fragment_fenvadex_route_result_summary);
            layoutPathIds.put("layout/fragment_hl_hud_setting_display_item_0", R.layout.fragment_hl_hud_setting_display_item);
            layoutPathIds.put("layout/fragment_hl_hud_setting_display_notification_0", R.layout.fragment_hl_hud_setting_display_notification);
            layoutPathIds.put("layout/fragment_hl_hud_setting_display_show_0", R.layout.fragment_hl_hud_setting_display_show);
            layoutPathIds.put("layout/fragment_hl_hud_settings_0", R.layout.fragment_hl_hud_settings);
            layoutPathIds.put("layout/fragment_hl_hud_update_0", R.layout.fragment_hl_hud_update);
            layoutPathIds.put("layout/fragment_hl_hud_update_check_0", R.layout.fragment_hl_hud_update_check);
            layoutPathIds.put("layout/fragment_hl_hud_update_no_need_0", R.layout.fragment_hl_hud_update_no_need);
            layoutPathIds.put("layout/fragment_introduction_agreement_0", R.layout.fragment_introduction_agreement);
            layoutPathIds.put("layout/fragment_introduction_permission_0", R.layout.fragment_introduction_permission);
            layoutPathIds.put("layout/fragment_map_select_spot_0", R.layout.fragment_map_select_spot);
            layoutPathIds.put("layout/fragment_my_area_0", R.layout.fragment_my_area);
            layoutPathIds.put("layout/fragment_my_folder_0", R.layout.fragment_my_folder);
            layoutPathIds.put("layout/fragment_my_folder_edit_0", R.layout.fragment_my_folder_edit);
            layoutPathIds.put("layout/fragment_my_folder_list_0", R.layout.fragment_my_folder_list);
            layoutPathIds.put("layout/fragment_my_spot_0", R.layout.fragment_my_spot);
            layoutPathIds.put("layout/fragment_my_spot_edit_0", R.layout.fragment_my_spot_edit);
            layoutPathIds.put("layout/fragment_my_spot_multi_select_0", R.layout.fragment_my_spot_multi_select);
            layoutPathIds.put("layout/fragment_my_spot_search_0", R.layout.fragment_my_spot_search);
            layoutPathIds.put("layout/fragment_my_spot_select_0", R.layout.fragment_my_spot_select);
            layoutPathIds.put("layout/fragment_opening_panel_0", R.layout.fragment_opening_panel);
            layoutPathIds.put("layout/fragment_opinion_web_view_0", R.layout.fragment_opinion_web_view);
            layoutPathIds.put("layout/fragment_page_questionnaire_cheering_0", R.layout.fragment_page_questionnaire_cheering);
            layoutPathIds.put("layout/fragment_page_questionnaire_completed_0", R.layout.fragment_page_questionnaire_completed);
            layoutPathIds.put("layout/fragment_page_questionnaire_opinion_0", R.layout.fragment_page_questionnaire_opinion);
            layoutPathIds.put("layout/fragment_page_questionnaire_review_0", R.layout.fragment_page_questionnaire_review);
            layoutPathIds.put("layout/fragment_phone_number_result_0", R.layout.fragment_phone_number_result);
            layoutPathIds.put("layout/fragment_phone_number_top_0", R.layout.fragment_phone_number_top);
            layoutPathIds.put("layout/fragment_prefecture_search_0", R.layout.fragment_prefecture_search);
            layoutPathIds.put("layout/fragment_premium_top_web_view_0", R.layout.fragment_premium_top_web_view);
            layoutPathIds.put("layout/fragment_route_opinion_web_view_0", R.layout.fragment_route_opinion_web_view);
            layoutPathIds.put("layout/fragment_route_result_0", R.layout.fragment_route_result);
            layoutPathIds.put("layout/fragment_route_search_top_0", R.layout.fragment_route_search_top);
            layoutPathIds.put("layout/fragment_route_spot_result_0", R.layout.fragment_route_spot_result);
            layoutPathIds.put("layout/fragment_setting_alongside_option_0", R.layout.fragment_setting_alongside_option);
            layoutPathIds.put("layout/fragment_setting_android_auto_0", R.layout.fragment_setting_android_auto);
            layoutPathIds.put("layout/fragment_setting_application_0", R.layout.fragment_setting_application);
            layoutPathIds.put("layout/fragment_setting_charge_division_0", R.layout.fragment_setting_charge_division);
            layoutPathIds.put("layout/fragment_setting_data_0", R.layout.fragment_setting_data);
            layoutPathIds.put("layout/fragment_setting_garage_0", R.layout.fragment_setting_garage);
            layoutPathIds.put("layout/fragment_setting_guidance_0", R.layout.fragment_setting_guidance);
            layoutPathIds.put("layout/fragment_setting_map_0", R.layout.fragment_setting_map);
            layoutPathIds.put("layout/fragment_setting_map_icon_0", R.layout.fragment_setting_map_icon);
            layoutPathIds.put("layout/fragment_setting_map_icon_detail_0", R.layout.fragment_setting_map_icon_detail);
            layoutPathIds.put("layout/fragment_setting_map_my_location_0", R.layout.fragment_setting_map_my_location);
            layoutPathIds.put("layout/fragment_setting_my_spot_map_icon_detail_0", R.layout.fragment_setting_my_spot_map_icon_detail);
            layoutPathIds.put("layout/fragment_setting_navigation_0", R.layout.fragment_setting_navigation);
            layoutPathIds.put("layout/fragment_setting_regulation_division_0", R.layout.fragment_setting_regulation_division);
            layoutPathIds.put("layout/fragment_setting_route_condition_0", R.layout.fragment_setting_route_condition);
            layoutPathIds.put("layout/fragment_setting_route_priority_0", R.layout.fragment_setting_route_priority);
            layoutPathIds.put("layout/fragment_setting_top_0", R.layout.fragment_setting_top);
            layoutPathIds.put("layout/fragment_setting_velocity_0", R.layout.fragment_setting_velocity);
            layoutPathIds.put("layout/fragment_show_map_0", R.layout.fragment_show_map);
            layoutPathIds.put("layout/fragment_spot_detail_0", R.layout.fragment_spot_detail);
            layoutPathIds.put("layout/fragment_sub_category_0", R.layout.fragment_sub_category);
            layoutPathIds.put("layout/fragment_tenant_list_0", R.layout.fragment_tenant_list);
            layoutPathIds.put("layout/fragment_touring_note_web_view_0", R.layout.fragment_touring_note_web_view);
            layoutPathIds.put("layout/fragment_touring_road_detail_0", R.layout.fragment_touring_road_detail);
            layoutPathIds.put("layout/fragment_traffic_map_0", R.layout.fragment_traffic_map);
            layoutPathIds.put("layout/fragment_traffic_text_highway_0", R.layout.fragment_traffic_text_highway);
            layoutPathIds.put("layout/fragment_traffic_text_map_0", R.layout.fragment_traffic_text_map);
            layoutPathIds.put("layout/fragment_traffic_text_ordinary_0", R.layout.fragment_traffic_text_ordinary);
            layoutPathIds.put("layout/fragment_traffic_text_road_0", R.layout.fragment_traffic_text_road);
            layoutPathIds.put("layout/fragment_traffic_text_top_0", R.layout.fragment_traffic_text_top);
            layoutPathIds.put("layout/fragment_travel_web_view_0", R.layout.fragment_travel_web_view);
            layoutPathIds.put("layout/fragment_user_location_setting_0", R.layout.fragment_user_location_setting);
            layoutPathIds.put("layout/fragment_user_location_store_0", R.layout.fragment_user_location_store);
            layoutPathIds.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
            layoutPathIds.put("layout/fragment_whole_route_map_0", R.layout.fragment_whole_route_map);
            layoutPathIds.put("layout/free_word_result_address_fragment_0", R.layout.free_word_result_address_fragment);
            layoutPathIds.put("layout/free_word_result_fragment_0", R.layout.free_word_result_fragment);
            layoutPathIds.put("layout/free_word_result_intersection_fragment_0", R.layout.free_word_result_intersection_fragment);
            layoutPathIds.put("layout/free_word_result_loading_layout_0", R.layout.free_word_result_loading_layout);
            layoutPathIds.put("layout/free_word_result_spot_fragment_0", R.layout.free_word_result_spot_fragment);
            layoutPathIds.put("layout/free_word_result_station_fragment_0", R.layout.free_word_result_station_fragment);
            layoutPathIds.put("layout/free_word_spot_filter_layout_0", R.layout.free_word_spot_filter_layout);
            layoutPathIds.put("layout/free_word_top_fragment_0", R.layout.free_word_top_fragment);
            layoutPathIds.put("layout/group_drive_detail_fragment_0", R.layout.group_drive_detail_fragment);
            layoutPathIds.put("layout/group_drive_edit_fragment_0", R.layout.group_drive_edit_fragment);
            layoutPathIds.put("layout/group_drive_group_created_dialog_0", R.layout.group_drive_group_created_dialog);
            layoutPathIds.put("layout/group_drive_join_dialog_0", R.layout.group_drive_join_dialog);
            layoutPathIds.put("layout/group_drive_show_map_fragment_0", R.layout.group_drive_show_map_fragment);
            layoutPathIds.put("layout/group_drive_top_fragment_0", R.layout.group_drive_top_fragment);
            layoutPathIds.put("layout/help_top_fragment_0", R.layout.help_top_fragment);
            layoutPathIds.put("layout/item_account_info_0", R.layout.item_account_info);
            layoutPathIds.put("layout/item_address_0", R.layout.item_address);
            layoutPathIds.put("layout/item_address_index_0", R.layout.item_address_index);
            layoutPathIds.put("layout/item_address_lower_name_0", R.layout.item_address_lower_name);
            layoutPathIds.put("layout/item_address_lower_tag_0", R.layout.item_address_lower_tag);
            layoutPathIds.put("layout/item_address_name_0", R.layout.item_address_name);
            layoutPathIds.put("layout/item_address_search_side_index_0", R.layout.item_address_search_side_index);
            layoutPathIds.put("layout/item_area_current_around_list_0", R.layout.item_area_current_around_list);
            layoutPathIds.put("layout/item_area_national_list_0", R.layout.item_area_national_list);
            layoutPathIds.put("layout/item_area_select_section_0", R.layout.item_area_select_section);
            layoutPathIds.put("layout/item_area_selected_position_around_list_0", R.layout.item_area_selected_position_around_list);
            layoutPathIds.put("layout/item_around_reserve_parking_0", R.layout.item_around_reserve_parking);
            layoutPathIds.put("layout/item_bottom_spot_result_layout_0", R.layout.item_bottom_spot_result_layout);
            layoutPathIds.put("layout/item_bottom_traffic_text_layout_0", R.layout.item_bottom_traffic_text_layout);
            layoutPathIds.put("layout/item_category_0", R.layout.item_category);
            layoutPathIds.put("layout/item_category_fenmetia_filter_category_0", R.layout.item_category_fenmetia_filter_category);
            layoutPathIds.put("layout/item_category_fenmetia_filter_nothing_category_0", R.layout.item_category_fenmetia_filter_nothing_category);
            layoutPathIds.put("layout/item_category_fenmetia_filter_section_0", R.layout.item_category_fenmetia_filter_section);
            layoutPathIds.put("layout/item_category_result_filter_condition_0", R.layout.item_category_result_filter_condition);
            layoutPathIds.put("layout/item_category_result_filter_detail_0", R.layout.item_category_result_filter_detail);
            layoutPathIds.put("layout/item_category_result_filter_header_0", R.layout.item_category_result_filter_header);
            layoutPathIds.put("layout/item_category_top_0", R.layout.item_category_top);
            layoutPathIds.put("layout/item_city_all_select_list_0", R.layout.item_city_all_select_list);
            layoutPathIds.put("layout/item_city_section_list_0", R.layout.item_city_section_list);
            layoutPathIds.put("layout/item_city_select_list_0", R.layout.item_city_select_list);
            layoutPathIds.put("layout/item_construction_0", R.layout.item_construction);
            layoutPathIds.put("layout/item_delete_history_0", R.layout.item_delete_history);
            layoutPathIds.put("layout/item_ex_my_spot_introduction_0", R.layout.item_ex_my_spot_introduction);
            layoutPathIds.put("layout/item_ex_my_spot_start_button_0", R.layout.item_ex_my_spot_start_button);
            layoutPathIds.put("layout/item_exact_coords_list_0", R.layout.item_exact_coords_list);
            layoutPathIds.put("layout/item_fenvadex_gasoline_0", R.layout.item_fenvadex_gasoline);
            layoutPathIds.put("layout/item_fenvadex_guide_point_0", R.layout.item_fenvadex_guide_point);
            layoutPathIds.put("layout/item_fenvadex_my_route_0", R.layout.item_fenvadex_my_route);
            layoutPathIds.put("layout/item_fenvadex_route_0", R.layout.item_fenvadex_route);
            layoutPathIds.put("layout/item_fenvadex_route_detail_0", R.layout.item_fenvadex_route_detail);
            layoutPathIds.put("layout/item_fenvadex_simple_0", R.layout.item_fenvadex_simple);
            layoutPathIds.put("layout/item_fenvadex_simple_button_0", R.layout.item_fenvadex_simple_button);
            layoutPathIds.put("layout/item_fenvadex_toll_0", R.layout.item_fenvadex_toll);
            layoutPathIds.put("layout/item_fenvadex_transit_point_0", R.layout.item_fenvadex_transit_point);
            layoutPathIds.put("layout/item_fenvadex_transit_point_header_0", R.layout.item_fenvadex_transit_point_header);
            layoutPathIds.put("layout/item_group_drive_detail_member_0", R.layout.item_group_drive_detail_member);
            layoutPathIds.put("layout/item_group_drive_section_title_0", R.layout.item_group_drive_section_title);
            layoutPathIds.put("layout/item_guide_goal_0", R.layout.item_guide_goal);
            layoutPathIds.put("layout/item_guide_ic_0", R.layout.item_guide_ic);
            layoutPathIds.put("layout/item_guide_link_0", R.layout.item_guide_link);
            layoutPathIds.put("layout/item_guide_navi_start_0", R.layout.item_guide_navi_start);
            layoutPathIds.put("layout/item_guide_node_0", R.layout.item_guide_node);
            layoutPathIds.put("layout/item_guide_start_0", R.layout.item_guide_start);
            layoutPathIds.put("layout/item_guide_via_0", R.layout.item_guide_via);
            layoutPathIds.put("layout/item_layout_road_regulation_detail_closed_0", R.layout.item_layout_road_regulation_detail_closed);
            layoutPathIds.put("layout/item_layout_road_regulation_detail_width_height_0", R.layout.item_layout_road_regulation_detail_width_height);
            layoutPathIds.put("layout/item_list_index_0", R.layout.item_list_index);
            layoutPathIds.put("layout/item_map_menu_around_area_0", R.layout.item_map_menu_around_area);
            layoutPathIds.put("layout/item_map_menu_around_spot_search_0", R.layout.item_map_menu_around_spot_search);
            layoutPathIds.put("layout/item_map_menu_catergoy_spot_search_0", R.layout.item_map_menu_catergoy_spot_search);
            layoutPathIds.put("layout/item_map_menu_compose_view_0", R.layout.item_map_menu_compose_view);
            layoutPathIds.put("layout/item_map_menu_free_word_box_0", R.layout.item_map_menu_free_word_box);
            layoutPathIds.put("layout/item_map_menu_large_section_title_0", R.layout.item_map_menu_large_section_title);
            layoutPathIds.put("layout/item_map_menu_navi_mode_0", R.layout.item_map_menu_navi_mode);
            layoutPathIds.put("layout/item_map_menu_section_title_0", R.layout.item_map_menu_section_title);
            layoutPathIds.put("layout/item_map_menu_text_state_0", R.layout.item_map_menu_text_state);
            layoutPathIds.put("layout/item_map_menu_traffic_0", R.layout.item_map_menu_traffic);
            layoutPathIds.put("layout/item_map_menu_traffic_induction_0", R.layout.item_map_menu_traffic_induction);
            layoutPathIds.put("layout/item_map_menu_traffic_info_0", R.layout.item_map_menu_traffic_info);
            layoutPathIds.put("layout/item_map_menu_traffic_sample_0", R.layout.item_map_menu_traffic_sample);
            layoutPathIds.put("layout/item_map_menu_weather_0", R.layout.item_map_menu_weather);
            layoutPathIds.put("layout/item_map_provider_0", R.layout.item_map_provider);
            layoutPathIds.put("layout/item_my_folder_header_0", R.layout.item_my_folder_header);
            layoutPathIds.put("layout/item_my_folder_list_card_0", R.layout.item_my_folder_list_card);
            layoutPathIds.put("layout/item_my_folder_list_layout_0", R.layout.item_my_folder_list_layout);
            layoutPathIds.put("layout/item_my_folder_list_space_0", R.layout.item_my_folder_list_space);
            layoutPathIds.put("layout/item_my_folder_select_folder_0", R.layout.item_my_folder_select_folder);
            layoutPathIds.put("layout/item_my_folder_select_header_0", R.layout.item_my_folder_select_header);
            layoutPathIds.put("layout/item_my_folder_space_0", R.layout.item_my_folder_space);
            layoutPathIds.put("layout/item_my_spot_folder_0", R.layout.item_my_spot_folder);
            layoutPathIds.put("layout/item_my_spot_free_word_0", R.layout.item_my_spot_free_word);
            layoutPathIds.put("layout/item_my_spot_header_0", R.layout.item_my_spot_header);
            layoutPathIds.put("layout/item_my_spot_quick_go_0", R.layout.item_my_spot_quick_go);
            layoutPathIds.put("layout/item_my_spot_select_0", R.layout.item_my_spot_select);
            layoutPathIds.put("layout/item_my_spot_select_count_0", R.layout.item_my_spot_select_count);
            layoutPathIds.put("layout/item_my_spot_select_folder_0", R.layout.item_my_spot_select_folder);
            layoutPathIds.put("layout/item_my_spot_select_folder_header_0", R.layout.item_my_spot_select_folder_header);
            layoutPathIds.put("layout/item_my_spot_select_header_0", R.layout.item_my_spot_select_header);
            layoutPathIds.put("layout/item_my_spot_select_spot_0", R.layout.item_my_spot_select_spot);
            layoutPathIds.put("layout/item_my_spot_select_undefineded_spot_header_0", R.layout.item_my_spot_select_undefineded_spot_header);
            layoutPathIds.put("layout/item_my_spot_spot_0", R.layout.item_my_spot_spot);
            layoutPathIds.put("layout/item_offline_data2_0", R.layout.item_offline_data2);
            layoutPathIds.put("layout/item_opinion_0", R.layout.item_opinion);
            layoutPathIds.put("layout/item_prefecture_list_0", R.layout.item_prefecture_list);
            layoutPathIds.put("layout/item_route_detail_header_0", R.layout.item_route_detail_header);
            layoutPathIds.put("layout/item_route_detail_summary_0", R.layout.item_route_detail_summary);
            layoutPathIds.put("layout/item_route_fare_summary_0", R.layout.item_route_fare_summary);
            layoutPathIds.put("layout/item_route_inserter_0", R.layout.item_route_inserter);
            layoutPathIds.put("layout/item_route_result_around_reserve_parking_0", R.layout.item_route_result_around_reserve_parking);
            layoutPathIds.put("layout/item_route_result_billing_note_0", R.layout.item_route_result_billing_note);
            layoutPathIds.put("layout/item_route_result_setting_displacement_button_0", R.layout.item_route_result_setting_displacement_button);
            layoutPathIds.put("layout/item_route_spot_0", R.layout.item_route_spot);
            layoutPathIds.put("layout/item_route_summary_0", R.layout.item_route_summary);
            layoutPathIds.put("layout/item_route_summary_closed_0", R.layout.item_route_summary_closed);
            layoutPathIds.put("layout/item_sapa_facility_0", R.layout.item_sapa_facility);
            layoutPathIds.put("layout/item_section_0", R.layout.item_section);
            layoutPathIds.put("layout/item_select_folder_type_0", R.layout.item_select_folder_type);
            layoutPathIds.put("layout/item_selected_this_address_0", R.layout.item_selected_this_address);
            layoutPathIds.put("layout/item_setting_my_spot_detail_text_check_box_0", R.layout.item_setting_my_spot_detail_text_check_box);
            layoutPathIds.put("layout/item_setting_text_check_box_0", R.layout.item_setting_text_check_box);
            layoutPathIds.put("layout/item_setting_text_toggle_0", R.layout.item_setting_text_toggle);
            layoutPathIds.put("layout/item_simple_one_line_0", R.layout.item_simple_one_line);
            layoutPathIds.put("layout/item_simple_one_line_with_icon_0", R.layout.item_simple_one_line_with_icon);
            layoutPathIds.put("layout/item_simple_one_line_with_sub_title_0", R.layout.item_simple_one_line_with_sub_title);
            layoutPathIds.put("layout/item_spot_0", R.layout.item_spot);
            layoutPathIds.put("layout/item_spot_detail_gas_stand_header_0", R.layout.item_spot_detail_gas_stand_header);
            layoutPathIds.put("layout/item_spot_detail_gas_stand_price_0", R.layout.item_spot_detail_gas_stand_price);
            layoutPathIds.put("layout/item_spot_detail_gas_stand_vertical_text_0", R.layout.item_spot_detail_gas_stand_vertical_text);
            layoutPathIds.put("layout/item_spot_detail_image_dialog_image_0", R.layout.item_spot_detail_image_dialog_image);
            layoutPathIds.put("layout/item_spot_detail_image_thumbnail_0", R.layout.item_spot_detail_image_thumbnail);
            layoutPathIds.put("layout/item_spot_detail_sapa_facility_icon_0", R.layout.item_spot_detail_sapa_facility_icon);
            layoutPathIds.put("layout/item_spot_detail_sapa_tag_layout_0", R.layout.item_spot_detail_sapa_tag_layout);
            layoutPathIds.put("layout/item_spot_detail_tag_layout_0", R.layout.item_spot_detail_tag_layout);
            layoutPathIds.put("layout/item_spot_detail_text_0", R.layout.item_spot_detail_text);
            layoutPathIds.put("layout/item_spot_detail_ticket_0", R.layout.item_spot_detail_ticket);
            layoutPathIds.put("layout/item_spot_detail_tourism_image_0", R.layout.item_spot_detail_tourism_image);
            layoutPathIds.put("layout/item_spot_history_induction_0", R.layout.item_spot_history_induction);
            layoutPathIds.put("layout/item_spot_history_sample_0", R.layout.item_spot_history_sample);
            layoutPathIds.put("layout/item_spot_no_history_0", R.layout.item_spot_no_history);
            layoutPathIds.put("layout/item_spot_search_gas_price_0", R.layout.item_spot_search_gas_price);
            layoutPathIds.put("layout/item_spot_text_section_0", R.layout.item_spot_text_section);
            layoutPathIds.put("layout/item_sunrise_sunset_0", R.layout.item_sunrise_sunset);
            layoutPathIds.put("layout/item_text_check_box_0", R.layout.item_text_check_box);
            layoutPathIds.put("layout/item_ticket_info_0", R.layout.item_ticket_info);
            layoutPathIds.put("layout/item_traffic_icon_dialog_0", R.layout.item_traffic_icon_dialog);
            layoutPathIds.put("layout/item_traffic_map_text_info_0", R.layout.item_traffic_map_text_info);
            layoutPathIds.put("layout/item_traffic_text_area_0", R.layout.item_traffic_text_area);
            layoutPathIds.put("layout/item_traffic_text_area_title_0", R.layout.item_traffic_text_area_title);
            layoutPathIds.put("layout/item_traffic_text_road_info_0", R.layout.item_traffic_text_road_info);
            layoutPathIds.put("layout/item_word_0", R.layout.item_word);
            layoutPathIds.put("layout/layout_construction_0", R.layout.layout_construction);
            layoutPathIds.put("layout/layout_detour_route_ad_0", R.layout.layout_detour_route_ad);
            layoutPathIds.put("layout/layout_etc_discount_fare_list_header_0", R.layout.layout_etc_discount_fare_list_header);
            layoutPathIds.put("layout/layout_etc_discount_fare_list_item_0", R.layout.layout_etc_discount_fare_list_item);
            layoutPathIds.put("layout/layout_setting_garage_item_0", R.layout.layout_setting_garage_item);
            layoutPathIds.put("layout/layout_tenant_list_header_0", R.layout.layout_tenant_list_header);
            layoutPathIds.put("layout/layout_tenant_list_item_0", R.layout.layout_tenant_list_item);
            layoutPathIds.put("layout/layout_traffic_text_detail_list_0", R.layout.layout_traffic_text_detail_list);
            layoutPathIds.put("layout/layout_traffic_text_top_list_0", R.layout.layout_traffic_text_top_list);
            layoutPathIds.put("layout/layout_unavailable_etc_0", R.layout.layout_unavailable_etc);
            layoutPathIds.put("layout/layout_update_time_text_0", R.layout.layout_update_time_text);
            layoutPathIds.put("layout/list_index_0", R.layout.list_index);
            layoutPathIds.put("layout/list_item_intersection_search_0", R.layout.list_item_intersection_search);
            layoutPathIds.put("layout/list_item_spot_search_0", R.layout.list_item_spot_search);
            layoutPathIds.put("layout/list_item_spot_search_more_loading_0", R.layout.list_item_spot_search_more_loading);
            layoutPathIds.put("layout/list_item_station_search_0", R.layout.list_item_station_search);
            layoutPathIds.put("layout/main_action_button_0", R.layout.main_action_button);
            layoutPathIds.put("layout/map_menu_fragment_0", R.layout.map_menu_fragment);
            layoutPathIds.put("layout/my_folder_list_free_word_0", R.layout.my_folder_list_free_word);
            layoutPathIds.put("layout/my_location_menu_dialog_0", R.layout.my_location_menu_dialog);
            layoutPathIds.put("layout/my_page_double_line_item_0", R.layout.my_page_double_line_item);
            layoutPathIds.put("layout/my_page_fragment_0", R.layout.my_page_fragment);
            layoutPathIds.put("layout/my_page_section_item_0", R.layout.my_page_section_item);
            layoutPathIds.put("layout/my_page_single_line_item_0", R.layout.my_page_single_line_item);
            layoutPathIds.put("layout/my_page_three_line_item_0", R.layout.my_page_three_line_item);
            layoutPathIds.put("layout/my_route_list_item_0", R.layout.my_route_list_item);
            layoutPathIds.put("layout/my_route_list_text_with_icon_item_0", R.layout.my_route_list_text_with_icon_item);
            layoutPathIds.put("layout/my_route_menu_dialog_0", R.layout.my_route_menu_dialog);
            layoutPathIds.put("layout/my_spot_edit_folder_0", R.layout.my_spot_edit_folder);
            layoutPathIds.put("layout/navigation_summary_0", R.layout.navigation_summary);
            layoutPathIds.put("layout/opening_panel_aspect_ratio_layout_0", R.layout.opening_panel_aspect_ratio_layout);
            layoutPathIds.put("layout/opening_panel_fullscreen_layout_0", R.layout.opening_panel_fullscreen_layout);
            layoutPathIds.put("layout/phone_number_top_button_0", R.layout.phone_number_top_button);
            layoutPathIds.put("layout/quick_go_btn_0", R.layout.quick_go_btn);
            layoutPathIds.put("layout/road_regulation_description_0", R.layout.road_regulation_description);
            layoutPathIds.put("layout/route_search_dialog_date_time_picker_0", R.layout.route_search_dialog_date_time_picker);
            layoutPathIds.put("layout/spot_detail_divider_0", R.layout.spot_detail_divider);
            layoutPathIds.put("layout/spot_detail_epark_layout_0", R.layout.spot_detail_epark_layout);
            layoutPathIds.put("layout/spot_detail_event_layout_0", R.layout.spot_detail_event_layout);
            layoutPathIds.put("layout/spot_detail_gas_stand_info_layout_0", R.layout.spot_detail_gas_stand_info_layout);
            layoutPathIds.put("layout/spot_detail_information_layout_0", R.layout.spot_detail_information_layout);
            layoutPathIds.put("layout/spot_detail_main_button_list_layout_0", R.layout.spot_detail_main_button_list_layout);
            layoutPathIds.put("layout/spot_detail_main_info_layout_0", R.layout.spot_detail_main_info_layout);
            layoutPathIds.put("layout/spot_detail_mileage_layout_0", R.layout.spot_detail_mileage_layout);
            layoutPathIds.put("layout/spot_detail_my_spot_memo_layout_0", R.layout.spot_detail_my_spot_memo_layout);
            layoutPathIds.put("layout/spot_detail_reserve_link_layout_0", R.layout.spot_detail_reserve_link_layout);
            layoutPathIds.put("layout/spot_detail_sapa_facilities_layout_0", R.layout.spot_detail_sapa_facilities_layout);
            layoutPathIds.put("layout/spot_detail_start_icon_with_end_icon_layout_0", R.layout.spot_detail_start_icon_with_end_icon_layout);
            layoutPathIds.put("layout/spot_detail_tenant_list_layout_0", R.layout.spot_detail_tenant_list_layout);
            layoutPathIds.put("layout/spot_detail_ticket_layout_0", R.layout.spot_detail_ticket_layout);
            layoutPathIds.put("layout/spot_detail_toolbar_layout_0", R.layout.spot_detail_toolbar_layout);
            layoutPathIds.put("layout/spot_detail_tourism_image_layout_0", R.layout.spot_detail_tourism_image_layout);
            layoutPathIds.put("layout/spot_detail_weather_info_layout_0", R.layout.spot_detail_weather_info_layout);
            layoutPathIds.put("layout/tab_route_summary_0", R.layout.tab_route_summary);
            layoutPathIds.put("layout/toolbar_0", R.layout.toolbar);
            layoutPathIds.put("layout/toolbar_large_title_0", R.layout.toolbar_large_title);
            layoutPathIds.put("layout/toolbar_route_result_white_0", R.layout.toolbar_route_result_white);
            layoutPathIds.put("layout/total_app_promote_popup_0", R.layout.total_app_promote_popup);
            layoutPathIds.put("layout/traffic_map_fab_current_0", R.layout.traffic_map_fab_current);
            layoutPathIds.put("layout/traffic_map_parts_view_0", R.layout.traffic_map_parts_view);
            layoutPathIds.put("layout/traffic_map_text_info_view_0", R.layout.traffic_map_text_info_view);
            layoutPathIds.put("layout/traffic_map_tile_view_0", R.layout.traffic_map_tile_view);
            layoutPathIds.put("layout/traffic_sapa_detail_facilities_info_item_0", R.layout.traffic_sapa_detail_facilities_info_item);
            layoutPathIds.put("layout/traffic_sapa_detail_parking_info_item_0", R.layout.traffic_sapa_detail_parking_info_item);
            layoutPathIds.put("layout/traffic_sapa_detail_sapa_facility_image_0", R.layout.traffic_sapa_detail_sapa_facility_image);
            layoutPathIds.put("layout/traffic_sapa_detail_spot_info_item_0", R.layout.traffic_sapa_detail_spot_info_item);
            layoutPathIds.put("layout/traffic_sapa_info_0", R.layout.traffic_sapa_info);
            layoutPathIds.put("layout/traffic_sapa_info_detail_fragment_0", R.layout.traffic_sapa_info_detail_fragment);
            layoutPathIds.put("layout/traffic_sapa_summary_0", R.layout.traffic_sapa_summary);
            layoutPathIds.put("layout/widget_around_reserve_parking_layout_0", R.layout.widget_around_reserve_parking_layout);
            layoutPathIds.put("layout/widget_bottom_sheet_handle_0", R.layout.widget_bottom_sheet_handle);
            layoutPathIds.put("layout/widget_circle_icon_text_button_0", R.layout.widget_circle_icon_text_button);
            layoutPathIds.put("layout/widget_circle_icon_text_switch_button_0", R.layout.widget_circle_icon_text_switch_button);
            layoutPathIds.put("layout/widget_contents_vics_0", R.layout.widget_contents_vics);
            layoutPathIds.put("layout/widget_current_address_toast_0", R.layout.widget_current_address_toast);
            layoutPathIds.put("layout/widget_dialog_toolbar_0", R.layout.widget_dialog_toolbar);
            layoutPathIds.put("layout/widget_fenvadex_map_scale_view_0", R.layout.widget_fenvadex_map_scale_view);
            layoutPathIds.put("layout/widget_icon_text_button_0", R.layout.widget_icon_text_button);
            layoutPathIds.put("layout/widget_icon_text_check_0", R.layout.widget_icon_text_check);
            layoutPathIds.put("layout/widget_left_back_button_0", R.layout.widget_left_back_button);
            layoutPathIds.put("layout/widget_map_compass_view_0", R.layout.widget_map_compass_view);
            layoutPathIds.put("layout/widget_map_copyright_view_0", R.layout.widget_map_copyright_view);
            layoutPathIds.put("layout/widget_map_vics_view_0", R.layout.widget_map_vics_view);
            layoutPathIds.put("layout/widget_map_zoom_view_0", R.layout.widget_map_zoom_view);
            layoutPathIds.put("layout/widget_passed_nearby_via_0", R.layout.widget_passed_nearby_via);
            layoutPathIds.put("layout/widget_prohibit_action_in_driving_view_0", R.layout.widget_prohibit_action_in_driving_view);
            layoutPathIds.put("layout/widget_radio_main_sub_text_0", R.layout.widget_radio_main_sub_text);
            layoutPathIds.put("layout/widget_registered_vehicle_empty_0", R.layout.widget_registered_vehicle_empty);
            layoutPathIds.put("layout/widget_route_detail_view_0", R.layout.widget_route_detail_view);
            layoutPathIds.put("layout/widget_route_result_bottom_sheet_0", R.layout.widget_route_result_bottom_sheet);
            layoutPathIds.put("layout/widget_route_result_bottom_sheet_closed_0", R.layout.widget_route_result_bottom_sheet_closed);
            layoutPathIds.put("layout/widget_simple_linear_recycler_view_0", R.layout.widget_simple_linear_recycler_view);
            layoutPathIds.put("layout/widget_time_text_view_0", R.layout.widget_time_text_view);
            layoutPathIds.put("layout/widget_top_notification_bar_0", R.layout.widget_top_notification_bar);
            layoutPathIds.put("layout/widget_top_review_bar_0", R.layout.widget_top_review_bar);
            layoutPathIds.put("layout/widget_unit_text_view_0", R.layout.widget_unit_text_view);
            layoutPathIds.put("layout/widget_web_view_layout_0", R.layout.widget_web_view_layout);
        }
    }
}
