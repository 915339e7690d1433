package com.sysazo.local.bike;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;
import com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator;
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
import app.databinding.HelpTopIncludedBinding;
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
import app.databinding.SoldaVoBinding;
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
import app.databinding.PeltaRiaMenuItemBinding;
import app.databinding.SpotSelectItemBinding;
import app.databinding.TextBinding;
import app.databinding.TextViewBinding2;
import app.databinding.TrafficTextBinding;
import app.databinding.TrafficTextRoadInfoBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.TwoTextBinding3;

/**
 * Turns a layout id, plus the tag written on that layout's root view, into the binding class for
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds the binding for layout ids 151 to 200 after checking the view's tag; other ids give null.
  // Where a binding needs its views mapped, this is done here: views are mapped, dirty flags reset,
  // bound views untagged and included bindings linked to their container.
  public static ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
    // An id in this range never yields null. A matching tag builds the binding and any other tag
    // throws, so null from this method means the id is outside 151 to 200.
    switch(layoutId) {
      case 151: {
        if ("layout/group_drive_show_map_fragment_0".equals(tag)) {
          return new GroupDriveShowMapBinding(component, view);
        }
        // The received tag is passed along with the message, so the exception shows which tag
        // actually reached this case.
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for group_drive_show_map_fragment is invalid. Received: "));
      }
      case 152: {
        if ("layout/group_drive_top_fragment_0".equals(tag)) {
          return new GroupDriveTopBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for group_drive_top_fragment is invalid. Received: "));
      }
      case 153: {
        // The cases that map views here reject a wrong tag first and only then build the binding
        // by hand. Cases that only need a constructor check the tag and return directly.
        if (!"layout/help_top_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for help_top_fragment is invalid. Received: "));
        }
        Object includes = HelpTopBinding2.INCLUDES;
        // The array has 3 slots. Slot 0 is the root ConstraintLayout, slot 1 the RecyclerView, and
        // slot 2 the included binding resolved through the INCLUDES table. Every index read below
        // must stay under this count.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, HelpTopBinding2.INCLUDES, null);
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        HelpTopIncludedBinding include = (HelpTopIncludedBinding) bindings[2];
        HelpTopBinding2 binding = new HelpTopBinding2(component, view, recyclerView, include);
        // -1L sets all 64 bits, so every binding expression counts as changed and nothing is
        // skipped on the first pass.
        binding.dirtyFlags = -1L;
        // Each mapped view is untagged once its place in the array is known. Only the bound views
        // and the root are cleared.
        binding.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding included = binding.include;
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
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_account_info is invalid. Received: "));
      }
      case 155: {
        if ("layout/item_address_0".equals(tag)) {
          return new AutocompleteItemBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address is invalid. Received: "));
      }
      case 156: {
        if ("layout/item_address_index_0".equals(tag)) {
          return new SingleTextBinding4(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address_index is invalid. Received: "));
      }
      case 157: {
        if ("layout/item_address_lower_name_0".equals(tag)) {
          return new TwoTextBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address_lower_name is invalid. Received: "));
      }
      case 158: {
        if (!"layout/item_address_lower_tag_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address_lower_tag is invalid. Received: "));
        }
        // With a count of 1 the only slot is the root, so the root view is itself the TextView. It
        // is untagged through the binding's field, not through a separate root cast.
        TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        SingleTextBinding7 binding = new SingleTextBinding7(component, view, textView);
        binding.dirtyFlags = -1L;
        binding.textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 159: {
        if ("layout/item_address_name_0".equals(tag)) {
          return new TextViewBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address_name is invalid. Received: "));
      }
      case 160: {
        if ("layout/item_address_search_side_index_0".equals(tag)) {
          return new SingleTextBinding10(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_address_search_side_index is invalid. Received: "));
      }
      case 161: {
        if ("layout/item_area_current_around_list_0".equals(tag)) {
          return new AreaSearchCurrentAroundBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_area_current_around_list is invalid. Received: "));
      }
      // One id can map to two binding classes. The "layout-land" tag comes from the landscape
      // resource and builds SpotInfoBinding2, while the default tag builds QuickGoButtonBinding3.
      // Callers cannot assume one class per id.
      case 162: {
        // Same split as id 166: the landscape tag gives TrafficTextRoadInfoBinding and the default
        // tag gives TrafficTextBinding. Both strings are exact matches, so the order of the two
        // checks does not change the result.
        if ("layout/item_area_national_list_0".equals(tag)) {
          return new SearchListTitleBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_area_national_list is invalid. Received: "));
      }
      case 163: {
        if (!"layout/item_area_select_section_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_area_select_section is invalid. Received: "));
        }
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the TextView passed to the
        // binding.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        // This binding takes no child views, so only the root slot is mapped and untagged.
        EmptyBinding binding = new EmptyBinding(view, 0, component);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 164: {
        if ("layout/item_area_selected_position_around_list_0".equals(tag)) {
          return new SearchTitleBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_area_selected_position_around_list is invalid. Received: "));
      }
      case 165: {
        if ("layout/item_around_reserve_parking_0".equals(tag)) {
          return new ReserveParkingWidgetBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_around_reserve_parking is invalid. Received: "));
      }
      case 166: {
        if ("layout-land/item_bottom_spot_result_layout_0".equals(tag)) {
          return new SpotInfoBinding2(component, view);
        }
        if ("layout/item_bottom_spot_result_layout_0".equals(tag)) {
          return new QuickGoButtonBinding3(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_bottom_spot_result_layout is invalid. Received: "));
      }
      case 167: {
        if ("layout-land/item_bottom_traffic_text_layout_0".equals(tag)) {
          return new TrafficTextRoadInfoBinding(component, view);
        }
        if ("layout/item_bottom_traffic_text_layout_0".equals(tag)) {
          return new TrafficTextBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_bottom_traffic_text_layout is invalid. Received: "));
      }
      case 168: {
        if ("layout/item_category_0".equals(tag)) {
          return new AutocompleteItemBinding4(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category is invalid. Received: "));
      }
      case 169: {
        if ("layout/item_category_fenmetia_filter_category_0".equals(tag)) {
          return new IconTextBinding5(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_fenmetia_filter_category is invalid. Received: "));
      }
      case 170: {
        if (!"layout/item_category_fenmetia_filter_nothing_category_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_fenmetia_filter_nothing_category is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        ImageView imageView = (ImageView) bindings[1];
        CheckableImageBinding binding = new CheckableImageBinding(component, view, imageView);
        binding.dirtyFlags = -1L;
        binding.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 171: {
        if ("layout/item_category_fenmetia_filter_section_0".equals(tag)) {
          return new FenmetiaFilterSectionBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_fenmetia_filter_section is invalid. Received: "));
      }
      case 172: {
        if ("layout/item_category_result_filter_condition_0".equals(tag)) {
          return new TwoTextBinding3(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_result_filter_condition is invalid. Received: "));
      }
      case 173: {
        if ("layout/item_category_result_filter_detail_0".equals(tag)) {
          return new SpotSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_result_filter_detail is invalid. Received: "));
      }
      case 174: {
        if ("layout/item_category_result_filter_header_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_result_filter_header is invalid. Received: "));
      }
      case 175: {
        if ("layout/item_category_top_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_category_top is invalid. Received: "));
      }
      case 176: {
        if (!"layout/item_city_all_select_list_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_city_all_select_list is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        PrefectureNameBinding binding = new PrefectureNameBinding(component, view, textView);
        binding.dirtyFlags = -1L;
        binding.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 177: {
        if ("layout/item_city_section_list_0".equals(tag)) {
          return new SingleViewBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_city_section_list is invalid. Received: "));
      }
      case 178: {
        if (!"layout/item_city_select_list_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_city_select_list is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        TextView textView = (TextView) bindings[1];
        CitySearchNameBinding binding = new CitySearchNameBinding(component, view, textView);
        binding.mDirtyFlags = -1L;
        binding.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 179: {
        if ("layout/item_construction_0".equals(tag)) {
          return new ConstructionBinding2(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_construction is invalid. Received: "));
      }
      case 180: {
        if ("layout/item_delete_history_0".equals(tag)) {
          return new LanraZoSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_delete_history is invalid. Received: "));
      }
      case 181: {
        if ("layout/item_ex_my_spot_introduction_0".equals(tag)) {
          return new LanraZoIntroBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_ex_my_spot_introduction is invalid. Received: "));
      }
      case 182: {
        if (!"layout/item_ex_my_spot_start_button_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_ex_my_spot_start_button is invalid. Received: "));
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
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_exact_coords_list is invalid. Received: "));
      }
      case 184: {
        if (!"layout/item_group_drive_detail_member_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_group_drive_detail_member is invalid. Received: "));
        }
        Object viewsWithIds = GroupDriveMemberBinding.memberIconIds;
        // Eight slots: slot 0 is the root, and slots 1 to 7 are children, some of them found
        // through memberIconIds. The constructor receives six of them; slot 7 is read but not
        // passed.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, GroupDriveMemberBinding.memberIconIds);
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
        binding.labelText.setTag(null);
        binding.indicatorView.setTag(null);
        binding.iconImage.setTag(null);
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.detailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 185: {
        if ("layout/item_group_drive_section_title_0".equals(tag)) {
          return new FramedTextBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_group_drive_section_title is invalid. Received: "));
      }
      case 186: {
        if (!"layout/item_guide_goal_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_goal is invalid. Received: "));
        }
        Object viewsWithIds = RouteSummaryGuideItemBinding6.viewIdMap;
        // Six slots. Slot 0 is the root ConstraintLayout and slot 5 another ConstraintLayout that
        // is read but not passed on. The button and icon come through viewIdMap or binding tags.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, RouteSummaryGuideItemBinding6.viewIdMap);
        ConstraintLayout container = (ConstraintLayout) bindings[5];
        TextView titleText = (TextView) bindings[3];
        ImageView iconImage = (ImageView) bindings[2];
        MaterialButton actionButton = (MaterialButton) bindings[4];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding6 binding = new RouteSummaryGuideItemBinding6(component, view, titleText, iconImage, actionButton, labelText);
        binding.dirtyFlags = -1L;
        binding.titleText.setTag(null);
        binding.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.actionButton.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 187: {
        if (!"layout/item_guide_ic_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_ic is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
        // Slot 4 holds a custom IconButtonSubLowFilledView. The cast requires the layout to
        // declare exactly that view type at that position.
        IconButtonSubLowFilledView iconButton = (IconButtonSubLowFilledView) bindings[4];
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding binding = new RouteSummaryGuideItemBinding(component, view, iconButton, iconImage, titleText, labelText);
        binding.dirtyFlags = -1L;
        binding.iconButton.setTag(null);
        binding.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 188: {
        if (!"layout/item_guide_link_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_link is invalid. Received: "));
        }
        Object viewsWithIds = RouteGuideLinkBinding.VIEW_IDS;
        // Five slots, but only the two TextViews at slots 1 and 2 go to the constructor. The Space
        // at slot 3 and the ImageView at slot 4 are mapped only so the array has the expected
        // size.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, RouteGuideLinkBinding.VIEW_IDS);
        TextView primaryText = (TextView) bindings[1];
        ImageView iconImage = (ImageView) bindings[4];
        TextView secondaryText = (TextView) bindings[2];
        Space space = (Space) bindings[3];
        RouteGuideLinkBinding binding = new RouteGuideLinkBinding(component, view, primaryText, secondaryText);
        binding.dirtyFlags = -1L;
        binding.primaryText.setTag(null);
        binding.secondaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 189: {
        if (!"layout/item_guide_navi_start_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_navi_start is invalid. Received: "));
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
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_node is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding3 binding = new RouteSummaryGuideItemBinding3(component, view, iconImage, titleText, labelText);
        binding.dirtyFlags = -1L;
        binding.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 191: {
        if (!"layout/item_guide_start_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_start is invalid. Received: "));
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
        binding.titleText.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 192: {
        if (!"layout/item_guide_via_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_guide_via is invalid. Received: "));
        }
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
        ImageView iconImage = (ImageView) bindings[2];
        TextView titleText = (TextView) bindings[3];
        AppCompatTextView labelText = (AppCompatTextView) bindings[1];
        RouteSummaryGuideItemBinding5 binding = new RouteSummaryGuideItemBinding5(component, view, iconImage, titleText, labelText);
        binding.dirtyFlags = -1L;
        binding.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.labelText.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 193: {
        if ("layout/item_layout_road_regulation_detail_closed_0".equals(tag)) {
          return new SoldaVoBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_layout_road_regulation_detail_closed is invalid. Received: "));
      }
      case 194: {
        if ("layout/item_layout_road_regulation_detail_width_height_0".equals(tag)) {
          return new SoldaVoItemBinding3(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_layout_road_regulation_detail_width_height is invalid. Received: "));
      }
      case 195: {
        if ("layout/item_list_index_0".equals(tag)) {
          return new SingleTextBinding6(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_list_index is invalid. Received: "));
      }
      case 196: {
        if ("layout/item_map_menu_around_area_0".equals(tag)) {
          return new MapMenuAroundAreaItemBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_around_area is invalid. Received: "));
      }
      case 197: {
        if (!"layout/item_map_menu_around_spot_search_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_around_spot_search is invalid. Received: "));
        }
        Object viewsWithIds = AroundSpotBinding.iconIds;
        // The icons at slots 1 and 2 are found through iconIds but are not handed to the binding.
        // Only the root LinearLayout-free ConstraintLayout at slot 0 is cleared.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AroundSpotBinding.iconIds);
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
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_catergoy_spot_search is invalid. Received: "));
        }
        Object includes = SearchAroundSpotMenuBinding.childLayoutTable;
        // Six slots. Slot 0 is the root LinearLayout and slots 1 to 5 each hold an included
        // PeltaRiaMenuItemBinding resolved through childLayoutTable, not plain views.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, SearchAroundSpotMenuBinding.childLayoutTable, null);
        PeltaRiaMenuItemBinding firstItem = (PeltaRiaMenuItemBinding) bindings[3];
        PeltaRiaMenuItemBinding secondItem = (PeltaRiaMenuItemBinding) bindings[2];
        PeltaRiaMenuItemBinding thirdItem = (PeltaRiaMenuItemBinding) bindings[5];
        PeltaRiaMenuItemBinding fourthItem = (PeltaRiaMenuItemBinding) bindings[1];
        PeltaRiaMenuItemBinding fifthItem = (PeltaRiaMenuItemBinding) bindings[4];
        // Pairing is firstItem slot 3, secondItem 2, thirdItem 5, fourthItem 1 and fifthItem 4.
        // Swapping two indices binds data to the wrong row without any error.
        SearchAroundSpotMenuBinding binding = new SearchAroundSpotMenuBinding(component, view, firstItem, secondItem, thirdItem, fourthItem, fifthItem);
        binding.dirtyFlags = -1L;
        // Every one of the five includes is linked to this binding. Any one left unlinked would
        // schedule its own rebinds, not go through this binding.
        ViewDataBinding firstIncluded = binding.firstItem;
        if (firstIncluded != null) {
          firstIncluded.mContainingBinding = binding;
        }
        ViewDataBinding secondIncluded = binding.secondItem;
        if (secondIncluded != null) {
          secondIncluded.mContainingBinding = binding;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBinding thirdIncluded = binding.thirdItem;
        if (thirdIncluded != null) {
          thirdIncluded.mContainingBinding = binding;
        }
        ViewDataBinding fourthIncluded = binding.fourthItem;
        if (fourthIncluded != null) {
          fourthIncluded.mContainingBinding = binding;
        }
        ViewDataBinding fifthIncluded = binding.fifthItem;
        if (fifthIncluded != null) {
          fifthIncluded.mContainingBinding = binding;
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 199: {
        if (!"layout/item_map_menu_compose_view_0".equals(tag)) {
          throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_compose_view is invalid. Received: "));
        }
        // The root is the ComposeView itself and the only mapped view, so slot 0 is both root and
        // bound field.
        ComposeView composeView = (ComposeView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        ComposeItemBinding binding = new ComposeItemBinding(component, view, composeView);
        binding.dirtyFlags = -1L;
        binding.composeView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
      }
      case 200: {
        if ("layout/item_map_menu_free_word_box_0".equals(tag)) {
          return new MicTextBinding(component, view);
        }
        throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_free_word_box is invalid. Received: "));
      }
      default:
        // Ids outside 151 to 200 fall through here and give null; this method never throws for
        // them.
        return null;
    }
  }
}
