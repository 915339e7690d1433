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
import com.sysazo.local.bike.presentation.routesearch.result.detail.StringUtils;
import com.sysazo.local.bike.presentation.webview.layout.OpeningPanelWebViewLayout;
import com.sysazo.naviparts.view.map.widget.ScaleIndicatorView;
import databinding.ListItemIntersectionSearchBindingImpl;
import databinding.ListItemSearchIncludeBinding;
import databinding.ListItemPeltaRiaBindingImpl;
import databinding.ListItemPeltaRiaMoreLoadingBindingImpl;
import databinding.ListItemStationSearchBindingImpl;
import databinding.MainActionButtonBindingImpl;
import databinding.MapMenuFragmentBindingImpl;
import databinding.MapMenuFragmentBindingLandImpl;
import databinding.MyFolderListFenmeTiaBindingImpl;
import databinding.MyLocationMenuDialogBindingImpl;
import databinding.MyLocationMenuDialogBindingLandImpl;
import databinding.MyPageDoubleLineItemBindingImpl;
import databinding.MyPageFragmentBindingImpl;
import databinding.MyPageIncludeBinding;
import databinding.MyPageSectionItemBindingImpl;
import databinding.MyPageSingleLineItemBindingImpl;
import databinding.MyPageThreeLineItemBindingImpl;
import databinding.MyRouteListItemBindingImpl;
import databinding.MyRouteListTextWithIconItemBindingImpl;
import databinding.MyRouteMenuDialogBindingImpl;
import databinding.LanraZoEditFolderBindingImpl;
import databinding.FenvadexItemRouteSpotListBindingImpl;
import databinding.NavigationSummaryBindingImpl;
import databinding.OpeningPanelAspectRatioLayoutBindingImpl;
import databinding.OpeningPanelAspectRatioLayoutBindingLandImpl;
import databinding.OpeningPanelFullscreenLayoutBindingImpl;
import databinding.OpeningPanelFullscreenLayoutBindingLandImpl;
import databinding.PhoneNumberTopButtonBindingImpl;
import databinding.QuickGoBtnBindingImpl;
import databinding.SoldaVoDescriptionBindingImpl;
import databinding.RouteSearchDialogDateTimePickerBindingImpl;
import databinding.RouteSearchDialogDateTimePickerBindingLandImpl;
import databinding.SpotDetailDividerBindingImpl;
import databinding.SpotDetailEparkLayoutBindingImpl;
import databinding.SpotDetailEventLayoutBindingImpl;
import databinding.SpotDetailGasStandInfoLayoutBindingImpl;
import databinding.SpotDetailInformationLayoutBindingImpl;
import databinding.SpotDetailMainButtonListLayoutBindingImpl;
import databinding.SpotDetailMainInfoLayoutBindingImpl;
import databinding.SpotDetailMainInfoLayoutBindingLandImpl;
import databinding.SpotDetailMileageLayoutBindingImpl;
import databinding.SpotDetailLanraZoMemoLayoutBindingImpl;
import databinding.SpotDetailReserveLinkLayoutBindingImpl;
import databinding.SpotDetailSapaFacilitiesLayoutBindingImpl;
import databinding.SpotDetailStartIconWithEndIconLayoutBindingImpl;
import databinding.SpotDetailTenantListLayoutBindingImpl;
import databinding.SpotDetailTicketLayoutBindingImpl;
import databinding.SpotDetailToolbarLayoutBindingImpl;
import databinding.SpotDetailTourismImageLayoutBindingImpl;
import databinding.SpotDetailWeatherInfoLayoutBindingImpl;
import databinding.TabRouteSummaryBindingImpl;
import databinding.ToolbarBindingImpl;
import databinding.ToolbarLargeTitleBindingImpl;
import databinding.ToolbarRouteResultWhiteBindingImpl;
import databinding.TotalAppPromotePopupBindingImpl;
import databinding.TrafficMapFabCurrentBindingImpl;
import databinding.TrafficMapPartsViewBindingImpl;
import databinding.TrafficMapPartsViewBindingLandImpl;
import databinding.TrafficMapTextInfoViewBindingImpl;
import databinding.TrafficMapTileViewBindingImpl;
import databinding.TrafficSapaDetailFacilitiesInfoItemBindingImpl;
import databinding.TrafficSapaDetailParkingInfoItemBindingImpl;
import databinding.TrafficSapaDetailSapaFacilityImageBindingImpl;
import databinding.TrafficSapaDetailSpotInfoItemBindingImpl;
import databinding.TrafficSapaInfoBindingImpl;
import databinding.TrafficSapaInfoDetailFragmentBindingImpl;
import databinding.TrafficSapaSummaryBindingImpl;
import databinding.WidgetAroundReserveParkingLayoutBindingImpl;
import databinding.WidgetBottomSheetHandleBindingImpl;
import databinding.WidgetCircleIconTextButtonBindingImpl;
import databinding.WidgetCircleIconTextSwitchButtonBindingImpl;
import databinding.WidgetContentsVicsBindingImpl;
import databinding.WidgetCurrentAddressToastBindingImpl;
import databinding.WidgetDialogToolbarBindingImpl;
import databinding.WidgetIconTextButtonBindingImpl;
import databinding.WidgetIconTextCheckBindingImpl;
import databinding.WidgetLeftBackButtonBindingImpl;
import databinding.WidgetMapCompassViewBindingImpl;
import databinding.WidgetMapCopyrightViewBindingImpl;
import databinding.WidgetMapVicsViewBindingImpl;
import databinding.WidgetMapZoomViewBindingImpl;
import databinding.WidgetFenvadexMapScaleViewBindingImpl;
import databinding.WidgetPassedNearbyViaBindingImpl;
import databinding.WidgetProhibitActionInDrivingViewBindingImpl;
import databinding.WidgetProhibitActionInDrivingViewBindingLandImpl;
import databinding.WidgetRadioMainSubTextBindingImpl;
import databinding.WidgetRegisteredVehicleEmptyBindingImpl;
import databinding.WidgetRouteDetailViewBindingImpl;
import databinding.WidgetRouteResultBottomSheetBindingImpl;
import databinding.WidgetRouteResultBottomSheetBindingLandImpl;
import databinding.WidgetRouteResultBottomSheetClosedBindingImpl;
import databinding.WidgetSimpleLinearRecyclerViewBindingImpl;
import databinding.WidgetTimeTextViewBindingImpl;
import databinding.WidgetTopNotificationBarBindingImpl;
import databinding.WidgetTopReviewBarBindingImpl;
import databinding.WidgetUnitTextViewBindingImpl;
import databinding.WidgetWebViewLayoutBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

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
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for list_item_intersection_search is invalid. Received: ");
                                // Thrown after the null check above, so the message is built from
                                // a non-null tag.
                                throw new IllegalArgumentException(message);
                            }
                            Object includes = ListItemIntersectionSearchBindingImpl.includedLayouts;
                            // The count of 4 covers slots 0 to 3, and exactly those four slots are
                            // read below. If the layout gains or loses bound views, the count and
                            // the indices must change together.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 4,
                                    ListItemIntersectionSearchBindingImpl.includedLayouts, null);
                            TextView secondText = (TextView) bindings[2];
                            ListItemSearchIncludeBinding include = (ListItemSearchIncludeBinding) bindings[3];
                            TextView firstText = (TextView) bindings[1];
                            // Slot 2 is passed before slot 1. The constructor's parameter order
                            // decides which field each view ends up in, so this argument order has
                            // to match that constructor and not the slot order.
                            ListItemIntersectionSearchBindingImpl binding = new ListItemIntersectionSearchBindingImpl(
                                    view, secondText, firstText, include, mBindingComponent);
                            // -1L sets all 64 bits, so the first P() call below runs with every
                            // flag raised.
                            binding.dirtyFlags = -1L;
                            // Child view tags are cleared only after the binding has taken its
                            // references to those views.
                            binding.primaryText.setTag(null);
                            ViewDataBinding containedBinding = binding.include;
                            // The included binding can be null, so the link from it back to this
                            // binding is made only when it exists.
                            if (containedBinding != null) {
                                containedBinding.q = binding;
                            }
                            binding.secondaryText.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Y(view) runs before P(), so P() is reached only after the root view
                            // has been handed to the binding.
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 302:
                            if (!"layout/list_item_spot_search_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for list_item_spot_search is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // Simple layouts pass the root view straight to the binding
                            // constructor. Any child lookup and tag clearing for them happen
                            // inside that class, not here.
                            return new ListItemPeltaRiaBindingImpl(mBindingComponent, view);
                        case 303:
                            if (!"layout/list_item_spot_search_more_loading_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for list_item_spot_search_more_loading is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new ListItemPeltaRiaMoreLoadingBindingImpl(mBindingComponent, view);
                        case 304: {
                            if (!"layout/list_item_station_search_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for list_item_station_search is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object includes = ListItemStationSearchBindingImpl.includedLayouts;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 4,
                                    ListItemStationSearchBindingImpl.includedLayouts, null);
                            TextView secondText = (TextView) bindings[2];
                            ListItemSearchIncludeBinding include = (ListItemSearchIncludeBinding) bindings[3];
                            TextView firstText = (TextView) bindings[1];
                            ListItemStationSearchBindingImpl binding = new ListItemStationSearchBindingImpl(
                                    view, secondText, firstText, include, mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.primaryText.setTag(null);
                            ViewDataBinding containedBinding = binding.include;
                            if (containedBinding != null) {
                                containedBinding.q = binding;
                            }
                            binding.secondaryText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 305: {
                            if (!"layout/main_action_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for main_action_button is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // With a count of 1, only slot 0 exists, and that slot is the button
                            // itself. The layout therefore has a single bound view and no separate
                            // root entry.
                            Button button = (Button) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            MainActionButtonBindingImpl binding = new MainActionButtonBindingImpl(mBindingComponent,
                                    view, button);
                            binding.dirtyFlags = -1L;
                            binding.actionButton.setTag(null);
                            // Single-view layouts store the binding on the root view under the
                            // dataBinding key instead of calling Y(view). Keyed tags are kept
                            // apart from the plain tag read at the top of this method, so the
                            // plain tag is left as it is.
                            view.setTag(l5.a_2.dataBinding, binding);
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
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for map_menu_fragment is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MapMenuFragmentBindingLandImpl(mBindingComponent, view);
                        case 307:
                            if (!"layout/my_folder_list_free_word_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_folder_list_free_word is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MyFolderListFenmeTiaBindingImpl(mBindingComponent, view);
                        case 308:
                            // Landscape is tested first here. The two tag strings never equal each
                            // other, so which one is checked first has no effect on the outcome.
                            if ("layout-land/my_location_menu_dialog_0".equals(tag)) {
                                return new MyLocationMenuDialogBindingLandImpl(mBindingComponent, view);
                            }
                            if (!"layout/my_location_menu_dialog_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_location_menu_dialog is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MyLocationMenuDialogBindingImpl(mBindingComponent, view);
                        case 309: {
                            if (!"layout/my_page_double_line_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_page_double_line_item is invalid. Received: ");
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
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 310: {
                            if (!"layout/my_page_fragment_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_page_fragment is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object includes = MyPageFragmentBindingImpl.includedLayouts;
                            // The count of 3 gives slots 0 to 2: root, list, and the included
                            // layout's binding.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3,
                                    MyPageFragmentBindingImpl.includedLayouts, null);
                            RecyclerView recyclerView = (RecyclerView) bindings[1];
                            MyPageIncludeBinding include = (MyPageIncludeBinding) bindings[2];
                            MyPageFragmentBindingImpl binding = new MyPageFragmentBindingImpl(mBindingComponent, view,
                                    recyclerView, include);
                            binding.dirtyFlags = -1L;
                            binding.recyclerView.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // The included layout may be absent, hence the null guard before
                            // linking it back to this binding.
                            ViewDataBinding containedBinding = binding.include;
                            if (containedBinding != null) {
                                containedBinding.q = binding;
                            }
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 311: {
                            if (!"layout/my_page_section_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_page_section_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            TextView textView = (TextView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            MyPageSectionItemBindingImpl binding = new MyPageSectionItemBindingImpl(mBindingComponent,
                                    view, textView);
                            binding.dirtyFlags = -1L;
                            binding.sectionText.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 312:
                            if (!"layout/my_page_single_line_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_page_single_line_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MyPageSingleLineItemBindingImpl(mBindingComponent, view);
                        case 313: {
                            if (!"layout/my_page_three_line_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_page_three_line_item is invalid. Received: ");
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
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 314:
                            if (!"layout/my_route_list_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_route_list_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MyRouteListItemBindingImpl(mBindingComponent, view);
                        case 315: {
                            if (!"layout/my_route_list_text_with_icon_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_route_list_text_with_icon_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView textView = (TextView) bindings[2];
                            ImageView icon = (ImageView) bindings[1];
                            MyRouteListTextWithIconItemBindingImpl binding = new MyRouteListTextWithIconItemBindingImpl(
                                    view, icon, textView, mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.iconImage.setTag(null);
                            binding.labelText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 316:
                            if (!"layout/my_route_menu_dialog_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_route_menu_dialog is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new MyRouteMenuDialogBindingImpl(mBindingComponent, view);
                        case 317:
                            if (!"layout/my_spot_edit_folder_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for my_spot_edit_folder is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new LanraZoEditFolderBindingImpl(mBindingComponent, view);
                        case 318: {
                            if (!"layout/fenvadex_item_route_spot_list_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for fenvadex_item_route_spot_list is invalid. Received: ");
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
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 319:
                            if (!"layout/navigation_summary_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for navigation_summary is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new NavigationSummaryBindingImpl(mBindingComponent, view);
                        case 320:
                            if ("layout-land/opening_panel_aspect_ratio_layout_0".equals(tag)) {
                                return new OpeningPanelAspectRatioLayoutBindingLandImpl(mBindingComponent, view);
                            }
                            if (!"layout/opening_panel_aspect_ratio_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for opening_panel_aspect_ratio_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new OpeningPanelAspectRatioLayoutBindingImpl(mBindingComponent, view);
                        case 321: {
                            // The landscape variant does its own slot collection with its own
                            // view-id table, so each variant reads slot 1 from a layout that
                            // matches its class.
                            if ("layout-land/opening_panel_fullscreen_layout_0".equals(tag)) {
                                Object viewsWithIds = OpeningPanelFullscreenLayoutBindingLandImpl.viewsWithIds;
                                Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                        OpeningPanelFullscreenLayoutBindingLandImpl.viewsWithIds);
                                OpeningPanelWebViewLayout layout = (OpeningPanelWebViewLayout) bindings[1];
                                OpeningPanelFullscreenLayoutBindingLandImpl binding =
                                        new OpeningPanelFullscreenLayoutBindingLandImpl(mBindingComponent, view, layout);
                                binding.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                binding.Y(view);
                                binding.invalidateAll();
                                return binding;
                            }
                            // Reached only when the tag is not the landscape one. Anything other
                            // than the portrait tag still throws.
                            if (!"layout/opening_panel_fullscreen_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for opening_panel_fullscreen_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = OpeningPanelFullscreenLayoutBindingImpl.viewsWithIds;
                            // The portrait variant collects with the portrait class's view-id
                            // table. Swapping the tables between the two branches would read slot
                            // 1 against the wrong layout.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                    OpeningPanelFullscreenLayoutBindingImpl.viewsWithIds);
                            OpeningPanelWebViewLayout layout = (OpeningPanelWebViewLayout) bindings[1];
                            OpeningPanelFullscreenLayoutBindingImpl binding =
                                    new OpeningPanelFullscreenLayoutBindingImpl(mBindingComponent, view, layout);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 322:
                            if (!"layout/phone_number_top_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for phone_number_top_button is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new PhoneNumberTopButtonBindingImpl(mBindingComponent, view);
                        case 323: {
                            if (!"layout/quick_go_btn_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for quick_go_btn is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            IconButtonMainHighFilledView goButton = (IconButtonMainHighFilledView) ViewDataBinding.mapBindings(
                                    mBindingComponent, view, 1, null, null)[0];
                            QuickGoBtnBindingImpl binding = new QuickGoBtnBindingImpl(mBindingComponent, view,
                                    goButton);
                            binding.dirtyFlags = -1L;
                            binding.goButton.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 324:
                            if (!"layout/road_regulation_description_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for road_regulation_description is invalid. Received: ");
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
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for route_search_dialog_date_time_picker is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new RouteSearchDialogDateTimePickerBindingLandImpl(mBindingComponent, view);
                        case 326:
                            if (!"layout/spot_detail_divider_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_divider is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailDividerBindingImpl(mBindingComponent, view);
                        case 327:
                            if (!"layout/spot_detail_epark_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_epark_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailEparkLayoutBindingImpl(mBindingComponent, view);
                        case 328:
                            if (!"layout/spot_detail_event_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_event_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailEventLayoutBindingImpl(mBindingComponent, view);
                        case 329:
                            if (!"layout/spot_detail_gas_stand_info_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_gas_stand_info_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailGasStandInfoLayoutBindingImpl(mBindingComponent, view);
                        case 330:
                            if (!"layout/spot_detail_information_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_information_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailInformationLayoutBindingImpl(mBindingComponent, view);
                        case 331:
                            if (!"layout/spot_detail_main_button_list_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_main_button_list_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailMainButtonListLayoutBindingImpl(mBindingComponent, view);
                        case 332:
                            if ("layout/spot_detail_main_info_layout_0".equals(tag)) {
                                return new SpotDetailMainInfoLayoutBindingImpl(mBindingComponent, view);
                            }
                            if (!"layout-land/spot_detail_main_info_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_main_info_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailMainInfoLayoutBindingLandImpl(mBindingComponent, view);
                        case 333:
                            if (!"layout/spot_detail_mileage_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_mileage_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailMileageLayoutBindingImpl(mBindingComponent, view);
                        case 334:
                            if (!"layout/spot_detail_my_spot_memo_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_my_spot_memo_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailLanraZoMemoLayoutBindingImpl(mBindingComponent, view);
                        case 335:
                            if (!"layout/spot_detail_reserve_link_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_reserve_link_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailReserveLinkLayoutBindingImpl(mBindingComponent, view);
                        case 336:
                            if (!"layout/spot_detail_sapa_facilities_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_sapa_facilities_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailSapaFacilitiesLayoutBindingImpl(mBindingComponent, view);
                        case 337:
                            if (!"layout/spot_detail_start_icon_with_end_icon_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_start_icon_with_end_icon_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailStartIconWithEndIconLayoutBindingImpl(mBindingComponent, view);
                        case 338:
                            if (!"layout/spot_detail_tenant_list_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_tenant_list_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailTenantListLayoutBindingImpl(mBindingComponent, view);
                        case 339:
                            if (!"layout/spot_detail_ticket_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_ticket_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailTicketLayoutBindingImpl(mBindingComponent, view);
                        case 340:
                            if (!"layout/spot_detail_toolbar_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_toolbar_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailToolbarLayoutBindingImpl(mBindingComponent, view);
                        case 341: {
                            if (!"layout/spot_detail_tourism_image_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_tourism_image_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = SpotDetailTourismImageLayoutBindingImpl.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null,
                                    SpotDetailTourismImageLayoutBindingImpl.viewsWithIds);
                            TabLayout tabLayout = (TabLayout) bindings[2];
                            ViewPager2 pager = (ViewPager2) bindings[1];
                            SpotDetailTourismImageLayoutBindingImpl binding = new SpotDetailTourismImageLayoutBindingImpl(
                                    mBindingComponent, view, tabLayout, pager);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.imagePager.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 342:
                            if (!"layout/spot_detail_weather_info_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for spot_detail_weather_info_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new SpotDetailWeatherInfoLayoutBindingImpl(mBindingComponent, view);
                        case 343:
                            if (!"layout/tab_route_summary_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for tab_route_summary is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TabRouteSummaryBindingImpl(mBindingComponent, view);
                        case 344:
                            if (!"layout/toolbar_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for toolbar is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new ToolbarBindingImpl(mBindingComponent, view);
                        case 345:
                            if (!"layout/toolbar_large_title_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for toolbar_large_title is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new ToolbarLargeTitleBindingImpl(mBindingComponent, view);
                        case 346:
                            if (!"layout/toolbar_route_result_white_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for toolbar_route_result_white is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new ToolbarRouteResultWhiteBindingImpl(mBindingComponent, view);
                        case 347:
                            if (!"layout/total_app_promote_popup_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for total_app_promote_popup is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TotalAppPromotePopupBindingImpl(mBindingComponent, view);
                        case 348: {
                            if (!"layout/traffic_map_fab_current_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_map_fab_current is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 1 yields only slot 0, the floating action button at the
                            // root. That slot is used here only to clear its tag.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null);
                            // The constructor gets the root view and the literal 0 rather than any
                            // collected slot.
                            TrafficMapFabCurrentBindingImpl binding = new TrafficMapFabCurrentBindingImpl(view, 0,
                                    mBindingComponent);
                            binding.dirtyFlags = -1L;
                            ((FloatingActionButton) bindings[0]).setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 349:
                            if ("layout-land/traffic_map_parts_view_0".equals(tag)) {
                                return new TrafficMapPartsViewBindingLandImpl(mBindingComponent, view);
                            }
                            if (!"layout/traffic_map_parts_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_map_parts_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapPartsViewBindingImpl(mBindingComponent, view);
                        case 350:
                            if (!"layout/traffic_map_text_info_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_map_text_info_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficMapTextInfoViewBindingImpl(mBindingComponent, view);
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
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_map_tile_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // A single slot holds the tile view itself. Its tag is cleared and the
                            // binding is stored under the keyed tag instead of going through
                            // Y(view).
                            TrafficMapTileView tileView = (TrafficMapTileView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null,
                                    null)[0];
                            TrafficMapTileViewBindingImpl binding = new TrafficMapTileViewBindingImpl(mBindingComponent,
                                    view, tileView);
                            binding.dirtyFlags = -1L;
                            binding.tileView.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 352: {
                            if (!"layout/traffic_sapa_detail_facilities_info_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_detail_facilities_info_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = TrafficSapaDetailFacilitiesInfoItemBindingImpl.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 2, null,
                                    TrafficSapaDetailFacilitiesInfoItemBindingImpl.viewsWithIds);
                            // Slot 0 is the root container and is passed to the constructor as
                            // rootLayout. Clearing rootLayout's tag below therefore clears the
                            // root's tag.
                            ConstraintLayout layout = (ConstraintLayout) bindings[0];
                            // The Flow helper in slot 1 is handed to the binding, and its tag is
                            // left as it is.
                            Flow flow = (Flow) bindings[1];
                            TrafficSapaDetailFacilitiesInfoItemBindingImpl binding =
                                    new TrafficSapaDetailFacilitiesInfoItemBindingImpl(mBindingComponent, view, layout,
                                            flow);
                            binding.dirtyFlags = -1L;
                            binding.rootLayout.setTag(null);
                            // Stored under the keyed tag like the other layouts that do not call
                            // Y(view).
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 353:
                            if (!"layout/traffic_sapa_detail_parking_info_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_detail_parking_info_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficSapaDetailParkingInfoItemBindingImpl(mBindingComponent, view);
                        case 354: {
                            if (!"layout/traffic_sapa_detail_sapa_facility_image_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_detail_sapa_facility_image is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            ImageView imageView = (ImageView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            TrafficSapaDetailSapaFacilityImageBindingImpl binding =
                                    new TrafficSapaDetailSapaFacilityImageBindingImpl(mBindingComponent, view, imageView);
                            binding.dirtyFlags = -1L;
                            binding.facilityImage.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 355: {
                            if (!"layout/traffic_sapa_detail_spot_info_item_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_detail_spot_info_item is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 3 gives slots 0 to 2: root plus name and detail text.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView firstText = (TextView) bindings[1];
                            TextView secondText = (TextView) bindings[2];
                            TrafficSapaDetailSpotInfoItemBindingImpl binding = new TrafficSapaDetailSpotInfoItemBindingImpl(
                                    mBindingComponent, view, firstText, secondText);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.nameText.setTag(null);
                            binding.detailText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 356:
                            if (!"layout/traffic_sapa_info_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_info is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficSapaInfoBindingImpl(mBindingComponent, view);
                        case 357: {
                            if (!"layout/traffic_sapa_info_detail_fragment_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_info_detail_fragment is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            TrafficSapaInfoDetailFragmentBindingImpl binding = new TrafficSapaInfoDetailFragmentBindingImpl(
                                    mBindingComponent, view, recyclerView);
                            binding.dirtyFlags = -1L;
                            binding.recyclerView.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 358:
                            if (!"layout/traffic_sapa_summary_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for traffic_sapa_summary is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new TrafficSapaSummaryBindingImpl(mBindingComponent, view);
                        case 359:
                            if (!"layout/widget_around_reserve_parking_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_around_reserve_parking_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetAroundReserveParkingLayoutBindingImpl(mBindingComponent, view);
                        case 360:
                            if (!"layout/widget_bottom_sheet_handle_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_bottom_sheet_handle is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetBottomSheetHandleBindingImpl(mBindingComponent, view);
                        case 361:
                            if (!"layout/widget_circle_icon_text_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_circle_icon_text_button is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetCircleIconTextButtonBindingImpl(mBindingComponent, view);
                        case 362:
                            if (!"layout/widget_circle_icon_text_switch_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_circle_icon_text_switch_button is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetCircleIconTextSwitchButtonBindingImpl(mBindingComponent, view);
                        case 363:
                            if (!"layout/widget_contents_vics_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_contents_vics is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetContentsVicsBindingImpl(mBindingComponent, view);
                        case 364:
                            if (!"layout/widget_current_address_toast_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_current_address_toast is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetCurrentAddressToastBindingImpl(mBindingComponent, view);
                        case 365:
                            if (!"layout/widget_dialog_toolbar_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_dialog_toolbar is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetDialogToolbarBindingImpl(mBindingComponent, view);
                        case 366:
                            if (!"layout/widget_icon_text_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_icon_text_button is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetIconTextButtonBindingImpl(mBindingComponent, view);
                        case 367:
                            if (!"layout/widget_icon_text_check_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_icon_text_check is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetIconTextCheckBindingImpl(mBindingComponent, view);
                        case 368: {
                            if (!"layout/widget_left_back_button_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_left_back_button is invalid. Received: ");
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
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 369:
                            if (!"layout/widget_map_compass_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_map_compass_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetMapCompassViewBindingImpl(mBindingComponent, view);
                        case 370:
                            if (!"layout/widget_map_copyright_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_map_copyright_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetMapCopyrightViewBindingImpl(mBindingComponent, view);
                        case 371: {
                            if (!"layout/widget_map_vics_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_map_vics_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            TextView textView = (TextView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            WidgetMapVicsViewBindingImpl binding = new WidgetMapVicsViewBindingImpl(mBindingComponent,
                                    view, textView);
                            binding.dirtyFlags = -1L;
                            binding.vicsText.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 372:
                            if (!"layout/widget_map_zoom_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_map_zoom_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetMapZoomViewBindingImpl(mBindingComponent, view);
                        case 373: {
                            if (!"layout/widget_fenvadex_map_scale_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_fenvadex_map_scale_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // Slot 2 is the scale indicator and slot 1 the text. Both, plus the
                            // root in slot 0, have their tags cleared before Y(view).
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            ScaleIndicatorView scaleIndicator = (ScaleIndicatorView) bindings[2];
                            TextView textView = (TextView) bindings[1];
                            WidgetFenvadexMapScaleViewBindingImpl binding = new WidgetFenvadexMapScaleViewBindingImpl(
                                    mBindingComponent, view, scaleIndicator, textView);
                            binding.dirtyFlags = -1L;
                            binding.scaleIndicator.setTag(null);
                            binding.scaleText.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 374:
                            if (!"layout/widget_passed_nearby_via_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_passed_nearby_via is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetPassedNearbyViaBindingImpl(mBindingComponent, view);
                        case 375:
                            // Landscape is tested first. The portrait tag is the only other
                            // accepted value.
                            if ("layout-land/widget_prohibit_action_in_driving_view_0".equals(tag)) {
                                return new WidgetProhibitActionInDrivingViewBindingLandImpl(mBindingComponent, view);
                            }
                            if (!"layout/widget_prohibit_action_in_driving_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_prohibit_action_in_driving_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetProhibitActionInDrivingViewBindingImpl(mBindingComponent, view);
                        case 376:
                            if (!"layout/widget_radio_main_sub_text_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_radio_main_sub_text is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetRadioMainSubTextBindingImpl(mBindingComponent, view);
                        case 377: {
                            if (!"layout/widget_registered_vehicle_empty_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_registered_vehicle_empty is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = WidgetRegisteredVehicleEmptyBindingImpl.viewsWithIds;
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null,
                                    WidgetRegisteredVehicleEmptyBindingImpl.viewsWithIds);
                            TextView secondText = (TextView) bindings[2];
                            TextView firstText = (TextView) bindings[1];
                            // Only slot 1 reaches the constructor, and its tag is cleared through
                            // messageText.
                            WidgetRegisteredVehicleEmptyBindingImpl binding = new WidgetRegisteredVehicleEmptyBindingImpl(
                                    mBindingComponent, view, firstText);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            binding.messageText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 378:
                            if (!"layout/widget_route_detail_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_route_detail_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetRouteDetailViewBindingImpl(mBindingComponent, view);
                        case 379:
                            if ("layout-land/widget_route_result_bottom_sheet_0".equals(tag)) {
                                return new WidgetRouteResultBottomSheetBindingLandImpl(mBindingComponent, view);
                            }
                            if (!"layout/widget_route_result_bottom_sheet_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_route_result_bottom_sheet is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetRouteResultBottomSheetBindingImpl(mBindingComponent, view);
                        case 380: {
                            if (!"layout/widget_route_result_bottom_sheet_closed_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_route_result_bottom_sheet_closed is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            Object viewsWithIds = WidgetRouteResultBottomSheetClosedBindingImpl.viewsWithIds;
                            // The count of 6 gives slots 0 to 5, collected with this class's
                            // view-id table.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 6, null,
                                    WidgetRouteResultBottomSheetClosedBindingImpl.viewsWithIds);
                            FrameLayout frameLayout = (FrameLayout) bindings[2];
                            RecyclerView recyclerView = (RecyclerView) bindings[1];
                            NestedScrollView scrollView = (NestedScrollView) bindings[5];
                            View fourthView = (View) bindings[4];
                            View thirdView = (View) bindings[3];
                            // Slots 2, 1, 4 and 3 are passed in that order. The constructor's
                            // parameter order decides which field each one fills.
                            WidgetRouteResultBottomSheetClosedBindingImpl binding =
                                    new WidgetRouteResultBottomSheetClosedBindingImpl(mBindingComponent, view,
                                            frameLayout, recyclerView, fourthView, thirdView);
                            binding.dirtyFlags = -1L;
                            binding.contentFrame.setTag(null);
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Only the content frame, root and list have their tags cleared here.
                            // The views in slots 3 to 5 keep theirs.
                            binding.recyclerView.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 381: {
                            if (!"layout/widget_simple_linear_recycler_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_simple_linear_recycler_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(mBindingComponent, view, 1, null, null)[0];
                            WidgetSimpleLinearRecyclerViewBindingImpl binding = new WidgetSimpleLinearRecyclerViewBindingImpl(
                                    mBindingComponent, view, recyclerView);
                            binding.dirtyFlags = -1L;
                            binding.recyclerView.setTag(null);
                            view.setTag(l5.a_2.dataBinding, binding);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 382: {
                            if (!"layout/widget_time_text_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_time_text_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // The count of 5 gives slots 0 to 4: root plus four text views, passed
                            // to the constructor in slot order 1 to 4.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 5, null, null);
                            TextView firstText = (TextView) bindings[1];
                            TextView secondText = (TextView) bindings[2];
                            TextView thirdText = (TextView) bindings[3];
                            TextView fourthText = (TextView) bindings[4];
                            WidgetTimeTextViewBindingImpl binding = new WidgetTimeTextViewBindingImpl(mBindingComponent,
                                    view, firstText, secondText, thirdText, fourthText);
                            binding.dirtyFlags = -1L;
                            binding.hourText.setTag(null);
                            binding.hourUnitText.setTag(null);
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.minuteText.setTag(null);
                            binding.minuteUnitText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 383:
                            if (!"layout/widget_top_notification_bar_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_top_notification_bar is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetTopNotificationBarBindingImpl(mBindingComponent, view);
                        case 384:
                            if (!"layout/widget_top_review_bar_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_top_review_bar is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetTopReviewBarBindingImpl(mBindingComponent, view);
                        case 385: {
                            if (!"layout/widget_unit_text_view_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_unit_text_view is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            // Slot 2 is passed before slot 1, matching the constructor's parameter
                            // order rather than the slot order.
                            Object[] bindings = ViewDataBinding.mapBindings(mBindingComponent, view, 3, null, null);
                            TextView secondText = (TextView) bindings[2];
                            TextView firstText = (TextView) bindings[1];
                            WidgetUnitTextViewBindingImpl binding = new WidgetUnitTextViewBindingImpl(mBindingComponent,
                                    view, secondText, firstText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) bindings[0]).setTag(null);
                            binding.valueText.setTag(null);
                            binding.unitText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        case 386:
                            if (!"layout/widget_web_view_layout_0".equals(tag)) {
                                String message = StringUtils.withPrefix(tag,
                                        "The tag for widget_web_view_layout is invalid. Received: ");
                                throw new IllegalArgumentException(message);
                            }
                            return new WidgetWebViewLayoutBindingImpl(mBindingComponent, view);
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
    }
}
