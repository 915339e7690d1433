package com.sysazo.local.bike;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.list.IconWithTextListItemView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;
import com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator;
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
import databinding.FenvadexMapControlBinding;
import databinding.FenvadexMapHeaderBinding;
import databinding.FenvadexMapInfoBinding;
import databinding.FenvadexMapStatusBinding;
import app.databinding.NavigationWidgetBinding;
import app.databinding.OpeningPanelBinding2;
import app.databinding.OpeningPanelBinding3;
import app.databinding.OpinionWebViewBinding2;
import app.databinding.PageNavigationBinding;
import app.databinding.PhoneNumberResultBinding2;
import app.databinding.PhoneNumberTopBinding2;
import app.databinding.PrefectureSearchBinding2;
import app.databinding.PremiumTopWebViewBinding2;
import app.databinding.QuestionnaireCheeringBinding2;
import app.databinding.QuestionnaireCompletedBinding2;
import app.databinding.QuestionnaireOpinionBinding2;
import app.databinding.QuestionnaireReviewBindingImpl;
import app.databinding.RouteOpinionWebViewBinding2;
import app.databinding.SearchResultBinding3;
import app.databinding.SearchResultListBinding;
import app.databinding.SearchStatusBinding;
import databinding.ToolbarBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves generated layout ids 51 through 100 to binding objects. Each id accepts only the exact
 * tag strings listed for it. Any other tag, null or a non-String included, ends in
 * IllegalArgumentException. An id with no case here yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // layoutId is the generated layout index; tag names the inflated layout variant
    public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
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
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_category_result_filter is invalid. Received: "));
            }
            case 52: {
                if ("layout/fragment_category_top_0".equals(tag)) {
                    Object includes = CategoryTopBinding2.sIncludes;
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
                    binding.recyclerView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The included binding's q is pointed back at the outer binding. A null
                    // include is skipped rather than dereferenced.
                    ViewDataBinding included = binding.toolbar;
                    if (included != null) {
                        included.q = binding;
                    }
                    // Y(view) and then P() close every inline case, and they run only after tags
                    // are cleared and includes are linked. New inline cases should keep this order
                    // to match the rest.
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_category_top is invalid. Received: "));
            }
            case 53: {
                if ("layout/fragment_city_search_0".equals(tag)) {
                    return new CitySearchBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_city_search is invalid. Received: "));
            }
            case 54: {
                if ("layout/fragment_debug_custom_map_0".equals(tag)) {
                    return new DebugCustomMapBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_debug_custom_map is invalid. Received: "));
            }
            case 55: {
                if ("layout/fragment_debug_menu_0".equals(tag)) {
                    return new DebugMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_debug_menu is invalid. Received: "));
            }
            case 56: {
                if ("layout/fragment_debug_my_spot_menu_0".equals(tag)) {
                    return new DebugLanraZoMenuBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_debug_my_spot_menu is invalid. Received: "));
            }
            case 57: {
                if ("layout/fragment_delete_history_0".equals(tag)) {
                    return new DeleteHistoryBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_delete_history is invalid. Received: "));
            }
            case 58: {
                if ("layout/fragment_hl_hud_setting_display_item_0".equals(tag)) {
                    return new HlHudSettingBinding3(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_setting_display_item is invalid. Received: "));
            }
            case 59: {
                if ("layout/fragment_hl_hud_setting_display_notification_0".equals(tag)) {
                    return new HlHudSettingBinding5(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_setting_display_notification is invalid. Received: "));
            }
            case 60: {
                if ("layout/fragment_hl_hud_setting_display_show_0".equals(tag)) {
                    return new HudDisplaySettingsBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_setting_display_show is invalid. Received: "));
            }
            case 61: {
                if ("layout/fragment_hl_hud_settings_0".equals(tag)) {
                    return new HlHudSettingBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_settings is invalid. Received: "));
            }
            case 62: {
                if ("layout/fragment_hl_hud_update_0".equals(tag)) {
                    return new HudUpdateBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_update is invalid. Received: "));
            }
            case 63: {
                if ("layout/fragment_hl_hud_update_check_0".equals(tag)) {
                    return new HlHudUpdateCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_update_check is invalid. Received: "));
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
                    binding.mDirtyFlags = -1L;
                    binding.rootLayout.setTag(null);
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_hl_hud_update_no_need is invalid. Received: "));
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
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_introduction_agreement is invalid. Received: "));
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
                    binding.mDirtyFlags = -1L;
                    binding.mainButton.setTag(null);
                    binding.agreementChips.setTag(null);
                    binding.firstListItem.setTag(null);
                    binding.secondListItem.setTag(null);
                    binding.descriptionText.setTag(null);
                    binding.titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                // The landscape variant takes eight slots, 0 through 7. It passes the
                // views-with-ids table that the portrait branch leaves null.
                if ("layout-land/fragment_introduction_permission_0".equals(tag)) {
                    Object viewsWithIds = IntroductionBinding2.sViewsWithIds;
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, IntroductionBinding2.sViewsWithIds);
                    TextButtonMainHighFilledView mainButton = (TextButtonMainHighFilledView) bindings[6];
                    LinearLayout linearLayout = (LinearLayout) bindings[7];
                    IntroductionAgreementChipsView agreementChips = (IntroductionAgreementChipsView) bindings[5];
                    IconWithTextListItemView firstListItem = (IconWithTextListItemView) bindings[3];
                    IconWithTextListItemView secondListItem = (IconWithTextListItemView) bindings[4];
                    TextView descriptionText = (TextView) bindings[2];
                    TextView titleText = (TextView) bindings[1];
                    IntroductionBinding2 binding = new IntroductionBinding2(component, view, mainButton, agreementChips,
                            firstListItem, secondListItem, descriptionText, titleText);
                    binding.mDirtyFlags = -1L;
                    binding.mainButton.setTag(null);
                    binding.agreementChips.setTag(null);
                    binding.firstListItem.setTag(null);
                    binding.secondListItem.setTag(null);
                    binding.descriptionText.setTag(null);
                    binding.titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_introduction_permission is invalid. Received: "));
            }
            case 67: {
                if ("layout/fragment_map_select_spot_0".equals(tag)) {
                    return new MapSelectSpotBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_map_select_spot is invalid. Received: "));
            }
            case 68: {
                if ("layout/fragment_my_area_0".equals(tag)) {
                    return new MyAreaBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_area is invalid. Received: "));
            }
            case 69: {
                if ("layout/fragment_my_folder_0".equals(tag)) {
                    Object includes = MyFolderBinding2.sIncludes;
                    // Five slots: root at 0, viewPager at 1, progressBar at 2, the included
                    // toolbar at 3 and tabLayout at 4.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, MyFolderBinding2.sIncludes, MyFolderBinding2.sViewsWithIds);
                    ProgressBar progressBar = (ProgressBar) bindings[2];
                    ViewPager2 viewPager = (ViewPager2) bindings[1];
                    TabLayout tabLayout = (TabLayout) bindings[4];
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[3];
                    MyFolderBinding2 binding = new MyFolderBinding2(component, view, progressBar, viewPager, tabLayout, toolbar);
                    binding.mDirtyFlags = -1L;
                    binding.progressBar.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.viewPager.setTag(null);
                    // Same back-link as for id 52, guarded the same way against a null toolbar
                    // binding.
                    ViewDataBinding included = binding.toolbar;
                    if (included != null) {
                        included.q = binding;
                    }
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_folder is invalid. Received: "));
            }
            case 70: {
                if ("layout/fragment_my_folder_edit_0".equals(tag)) {
                    return new MyFolderEditBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_folder_edit is invalid. Received: "));
            }
            case 71: {
                if ("layout/fragment_my_folder_list_0".equals(tag)) {
                    return new MyFolderListBinding4(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_folder_list is invalid. Received: "));
            }
            case 72: {
                if ("layout/fragment_my_spot_0".equals(tag)) {
                    return new LanraZoTopBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_spot is invalid. Received: "));
            }
            case 73: {
                if ("layout/fragment_my_spot_edit_0".equals(tag)) {
                    return new LanraZoEditBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_spot_edit is invalid. Received: "));
            }
            case 74: {
                if ("layout/fragment_my_spot_multi_select_0".equals(tag)) {
                    return new LanraZoMultiSelectBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_spot_multi_select is invalid. Received: "));
            }
            case 75: {
                if ("layout/fragment_my_spot_search_0".equals(tag)) {
                    return new LanraZoSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_spot_search is invalid. Received: "));
            }
            case 76: {
                if ("layout/fragment_my_spot_select_0".equals(tag)) {
                    return new LanraZoSelectBinding3(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_my_spot_select is invalid. Received: "));
            }
            case 77: {
                if ("layout/fragment_fenvadex_category_0".equals(tag)) {
                    return new FenvadexCategoryBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_category is invalid. Received: "));
            }
            case 78: {
                if ("layout/fragment_fenvadex_category_spot_0".equals(tag)) {
                    return new BikeListBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_category_spot is invalid. Received: "));
            }
            case 79: {
                if ("layout/fragment_fenvadex_gasoline_0".equals(tag)) {
                    return new SearchStatusBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_gasoline is invalid. Received: "));
            }
            case 80: {
                if ("layout/fragment_fenvadex_history_0".equals(tag)) {
                    return new HistoryListBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_history is invalid. Received: "));
            }
            case 81: {
                if ("layout/fragment_fenvadex_map_0".equals(tag)) {
                    Object includes = MapWidgetsBinding.sIncludes;
                    // Seven slots: ConstraintLayouts at 0 and 1, four included bindings at 2
                    // through 5, and an ImageButton at 6.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, MapWidgetsBinding.sIncludes, MapWidgetsBinding.sViewsWithIds);
                    FenvadexMapControlBinding controlBinding = (FenvadexMapControlBinding) bindings[3];
                    FenvadexMapInfoBinding infoBinding = (FenvadexMapInfoBinding) bindings[5];
                    ImageButton imageButton = (ImageButton) bindings[6];
                    FenvadexMapHeaderBinding headerBinding = (FenvadexMapHeaderBinding) bindings[2];
                    FenvadexMapStatusBinding statusBinding = (FenvadexMapStatusBinding) bindings[4];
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
                    ViewDataBinding includedControl = binding.control;
                    if (includedControl != null) {
                        includedControl.q = binding;
                    }
                    ViewDataBinding includedInfo = binding.info;
                    if (includedInfo != null) {
                        includedInfo.q = binding;
                    }
                    ViewDataBinding includedHeader = binding.header;
                    if (includedHeader != null) {
                        includedHeader.q = binding;
                    }
                    ViewDataBinding includedStatus = binding.status;
                    if (includedStatus != null) {
                        includedStatus.q = binding;
                    }
                    // Y(view) runs only after all four includes have been linked back to this
                    // binding.
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_map is invalid. Received: "));
            }
            case 82: {
                if ("layout/fragment_fenvadex_menu_0".equals(tag)) {
                    return new PageNavigationBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_menu is invalid. Received: "));
            }
            case 83: {
                if ("layout/fragment_fenvadex_my_top_0".equals(tag)) {
                    return new LanraZoListBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_my_top is invalid. Received: "));
            }
            case 84: {
                if ("layout/fragment_fenvadex_myroute_0".equals(tag)) {
                    return new SearchResultBinding3(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_myroute is invalid. Received: "));
            }
            case 85: {
                if ("layout/fragment_fenvadex_lanrazo_0".equals(tag)) {
                    return new SearchResultListBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_lanrazo is invalid. Received: "));
            }
            case 86: {
                if ("layout/fragment_fenvadex_navigation_map_0".equals(tag)) {
                    return new NavigationWidgetBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_navigation_map is invalid. Received: "));
            }
            case 87: {
                if ("layout/fragment_fenvadex_route_result_0".equals(tag)) {
                    return new MapWidgetBinding(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_route_result is invalid. Received: "));
            }
            case 88: {
                if ("layout/fragment_fenvadex_route_result_detail_0".equals(tag)) {
                    return new FenvaDexRouteDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_route_result_detail is invalid. Received: "));
            }
            case 89: {
                if ("layout/fragment_fenvadex_route_result_summary_0".equals(tag)) {
                    return new MapWidgetBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_fenvadex_route_result_summary is invalid. Received: "));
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
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_opening_panel is invalid. Received: "));
            }
            case 91: {
                if ("layout/fragment_opinion_web_view_0".equals(tag)) {
                    Object includes = OpinionWebViewBinding2.sIncludes;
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
                        included.q = binding;
                    }
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_opinion_web_view is invalid. Received: "));
            }
            case 92: {
                if ("layout/fragment_page_questionnaire_cheering_0".equals(tag)) {
                    return new QuestionnaireCheeringBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_page_questionnaire_cheering is invalid. Received: "));
            }
            case 93: {
                if ("layout/fragment_page_questionnaire_completed_0".equals(tag)) {
                    return new QuestionnaireCompletedBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_page_questionnaire_completed is invalid. Received: "));
            }
            case 94: {
                if ("layout/fragment_page_questionnaire_opinion_0".equals(tag)) {
                    return new QuestionnaireOpinionBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_page_questionnaire_opinion is invalid. Received: "));
            }
            case 95: {
                if ("layout/fragment_page_questionnaire_review_0".equals(tag)) {
                    return new QuestionnaireReviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_page_questionnaire_review is invalid. Received: "));
            }
            case 96: {
                if ("layout/fragment_phone_number_result_0".equals(tag)) {
                    return new PhoneNumberResultBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_phone_number_result is invalid. Received: "));
            }
            case 97: {
                if ("layout/fragment_phone_number_top_0".equals(tag)) {
                    return new PhoneNumberTopBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_phone_number_top is invalid. Received: "));
            }
            case 98: {
                if ("layout/fragment_prefecture_search_0".equals(tag)) {
                    Object includes = PrefectureSearchBinding2.sIncludes;
                    // Unlike the other toolbar cases, this passes only the includes table; the
                    // views-with-ids argument is null.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, PrefectureSearchBinding2.sIncludes, null);
                    RecyclerView recyclerView = (RecyclerView) bindings[1];
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[2];
                    PrefectureSearchBinding2 binding = new PrefectureSearchBinding2(component, view, recyclerView, toolbar);
                    binding.mDirtyFlags = -1L;
                    binding.recyclerView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding included = binding.toolbar;
                    if (included != null) {
                        included.q = binding;
                    }
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_prefecture_search is invalid. Received: "));
            }
            case 99: {
                if ("layout/fragment_premium_top_web_view_0".equals(tag)) {
                    return new PremiumTopWebViewBinding2(component, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_premium_top_web_view is invalid. Received: "));
            }
            case 100: {
                if ("layout/fragment_route_opinion_web_view_0".equals(tag)) {
                    Object includes = RouteOpinionWebViewBinding2.sIncludes;
                    // Same slot layout as id 91: root at 0, toolbar at 1, web view at 2. Only the
                    // binding class differs.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, RouteOpinionWebViewBinding2.sIncludes, RouteOpinionWebViewBinding2.sViewsWithIds);
                    ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
                    WebViewLayout webViewLayout = (WebViewLayout) bindings[2];
                    RouteOpinionWebViewBinding2 binding = new RouteOpinionWebViewBinding2(component, view, toolbar, webViewLayout);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding included = binding.toolbar;
                    if (included != null) {
                        included.q = binding;
                    }
                    binding.Y(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for fragment_route_opinion_web_view is invalid. Received: "));
            }
        }
        // Reached for any layoutId without a case above, 0 and negative values included. No
        // exception is thrown for these, only null is returned.
        return null;
    }

}
