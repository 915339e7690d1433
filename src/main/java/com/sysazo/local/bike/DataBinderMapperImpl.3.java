package com.sysazo.local.bike;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator;

import app.databinding.AboutThisAppBinding2;
import app.databinding.AddressAutocompleteBinding;
import app.databinding.AddressLowerBinding;
import app.databinding.AddressSearchTopBinding;
import app.databinding.AutoCompassBinding;
import app.databinding.AutoSpeedLimitBinding;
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
import databinding.ExLanraZoIntroductionBinding;
import app.databinding.FixedSizeWebViewDialogBinding2;
import app.databinding.FixedSizeWebViewDialogBinding3;
import app.databinding.FolderIconSelectBinding;
import databinding.FenmeTiaFilterIncludedBinding;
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

/**
 * Maps a layout index and the tag on the inflated root view to the matching binding class. Each
 * case accepts only the exact tag strings listed for it. Where a "layout-land/..." tag appears,
 * the landscape inflation of that layout gets its own binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for one inflated layout, with view as its root. Only layoutId values 1 to
     * 50 are handled, and any other value returns null. Inside a known case, a tag that is null or
     * doesn't exactly match one of that case's strings throws IllegalArgumentException, because
     * "...".equals(null) is false.
     */
    public static ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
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
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, IntroductionBinding.VIEWS_WITH_IDS);
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
                        IntroductionBinding binding = new IntroductionBinding(bindingComponent, view, constraintLayout, fragmentContainerView);
                        // -1L sets every bit, which marks all bound expressions dirty. The first
                        // rebind then evaluates all of them rather than only changed ones. This
                        // must be set before invalidateAll.
                        binding.dirtyFlags = -1L;
                        // Clears the placeholder tag that the layout carried for mapping, so app
                        // code sees a null plain tag on this view. This has to come after
                        // mapBindings, which reads those tags to find the slots.
                        binding.rootLayout.setTag(null);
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for activity_introduction is invalid. Received: "));
                }
            case 2:
                {
                    if ("layout/activity_root_0".equals(tag)) {
                        // For this layout, view lookup and tag setup happen inside the
                        // constructor, so only the tag is checked here.
                        return new MainNavigationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for activity_root is invalid. Received: "));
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
                        binding.recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for address_autocomplete is invalid. Received: "));
                }
            case 4:
                {
                    if ("layout/android_auto_compass_0".equals(tag)) {
                        // Two slots: the root FrameLayout at 0 and the ImageView at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, AutoCompassBinding.VIEWS_WITH_IDS);
                        FrameLayout frameLayout = (FrameLayout) bindings[0];
                        ImageView imageView = (ImageView) bindings[1];
                        AutoCompassBinding binding = new AutoCompassBinding(bindingComponent, view, frameLayout, imageView);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_compass is invalid. Received: "));
                }
            case 5:
                {
                    if ("layout/android_auto_lane_image_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                        // This constructor takes the root view first and the component last,
                        // unlike the other cases. Keep this argument order as it stands.
                        PlainBinding2 binding = new PlainBinding2(view, 0, bindingComponent);
                        binding.dirtyFlags = -1L;
                        ((ImageView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_lane_image is invalid. Received: "));
                }
            case 6:
                {
                    if ("layout/android_auto_row_guide_list_item_0".equals(tag)) {
                        // 23 slots, indexes 0 to 22. Slot 0 is the outer root ConstraintLayout and
                        // slot 1 is contentLayout. The constructor takes views in its own
                        // parameter order, not slot order. A new view must therefore be inserted
                        // by parameter position, and the count raised to the new highest index
                        // plus one.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, InterchangeItemBinding.VIEWS_WITH_IDS);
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
                        binding.dirtyFlags = -1L;
                        // Both the inner contentLayout (slot 1) and the outer root (slot 0) carry
                        // mapping tags, so both are cleared. The root has no field, so it is
                        // reached through the array.
                        binding.contentLayout.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_row_guide_list_item is invalid. Received: "));
                }
            case 7:
                {
                    if ("layout/android_auto_speed_limit_0".equals(tag)) {
                        return new AutoSpeedLimitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_speed_limit is invalid. Received: "));
                }
            case 8:
                {
                    if ("layout/android_auto_street_name_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, StreetNameBinding.VIEWS_WITH_IDS);
                        CardView cardView = (CardView) bindings[0];
                        TextView textView = (TextView) bindings[1];
                        StreetNameBinding binding = new StreetNameBinding(bindingComponent, view, cardView, textView);
                        binding.dirtyFlags = -1L;
                        // The CardView is slot 0, the root, so its tag is cleared through the
                        // binding field rather than the array.
                        binding.cardView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_street_name is invalid. Received: "));
                }
            case 9:
                {
                    if ("layout/android_auto_vics_time_0".equals(tag)) {
                        // Two slots with an id table. The root ConstraintLayout sits at 0 and the
                        // TextView at 1, and only the TextView goes to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VicsOverlayTextBinding.VIEWS_WITH_IDS);
                        TextView textView = (TextView) bindings[1];
                        VicsOverlayTextBinding binding = new VicsOverlayTextBinding(bindingComponent, view, textView);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for android_auto_vics_time is invalid. Received: "));
                }
            case 10:
                {
                    if ("layout/autocomplete_0".equals(tag)) {
                        // Same single-slot shape as case 3: the root RecyclerView is index 0.
                        RecyclerView recyclerView = (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                        AutocompleteBindingImpl binding = new AutocompleteBindingImpl(bindingComponent, view, recyclerView);
                        binding.dirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for autocomplete is invalid. Received: "));
                }
            case 11:
                {
                    if ("layout/car_regulation_icon_layout_0".equals(tag)) {
                        return new SoldaVoBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for car_regulation_icon_layout is invalid. Received: "));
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for card_item_spot_search is invalid. Received: "));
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
                        binding.dirtyFlags = -1L;
                        binding.chip3.setTag(null);
                        binding.chip4.setTag(null);
                        binding.chip8.setTag(null);
                        binding.chip7.setTag(null);
                        binding.chip5.setTag(null);
                        binding.chip6.setTag(null);
                        binding.chip1.setTag(null);
                        binding.chip2.setTag(null);
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for category_gas_filter_layout is invalid. Received: "));
                }
            case 14:
                {
                    if ("layout/category_others_filter_layout_0".equals(tag)) {
                        // Two slots with no id table: the root HorizontalScrollView at 0 and the
                        // single chip at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
                        ChipDefaultView chip = (ChipDefaultView) bindings[1];
                        CategoryOthersFilterBinding binding = new CategoryOthersFilterBinding(bindingComponent, view, chip);
                        binding.dirtyFlags = -1L;
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        binding.chip.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for category_others_filter_layout is invalid. Received: "));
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
                        binding.dirtyFlags = -1L;
                        ((HorizontalScrollView) bindings[0]).setTag(null);
                        binding.chip1.setTag(null);
                        binding.chip3.setTag(null);
                        binding.chip2.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for category_parking_filter_layout is invalid. Received: "));
                }
            case 16:
                {
                    if ("layout/common_loading_layout_0".equals(tag)) {
                        return new SearchResultBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for common_loading_layout is invalid. Received: "));
                }
            case 17:
                {
                    if ("layout/dialog_car_spec_input_promote_0".equals(tag)) {
                        // Two slots with an id table: the root LinearLayout at 0 and the check box
                        // at 1. Only the root's tag is cleared here.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, NeverShowCheckBinding.VIEWS_WITH_IDS);
                        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
                        NeverShowCheckBinding binding = new NeverShowCheckBinding(bindingComponent, view, checkBox);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_car_spec_input_promote is invalid. Received: "));
                }
            case 18:
                {
                    if ("layout/dialog_check_in_success_0".equals(tag)) {
                        return new CheckInRallySuccessDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_check_in_success is invalid. Received: "));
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_date_time_picker is invalid. Received: "));
                }
            case 20:
                {
                    if ("layout/dialog_ex_my_spot_introduction_0".equals(tag)) {
                        return new ExLanraZoIntroductionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_ex_my_spot_introduction is invalid. Received: "));
                }
            case 21:
                {
                    if ("layout/dialog_ex_my_spot_promote_0".equals(tag)) {
                        return new MyDataLimitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_ex_my_spot_promote is invalid. Received: "));
                }
            case 22:
                {
                    if ("layout/dialog_ex_my_spot_start_using_0".equals(tag)) {
                        return new MyDataTypeTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_ex_my_spot_start_using is invalid. Received: "));
                }
            case 23:
                {
                    if ("layout-land/dialog_fixd_size_web_view_0".equals(tag)) {
                        return new FixedSizeWebViewDialogBinding3(bindingComponent, view);
                    }
                    if ("layout/dialog_fixd_size_web_view_0".equals(tag)) {
                        return new FixedSizeWebViewDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_fixd_size_web_view is invalid. Received: "));
                }
            case 24:
                {
                    if ("layout/dialog_map_defined_regulation_0".equals(tag)) {
                        return new DefinedRegulationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_defined_regulation is invalid. Received: "));
                }
            case 25:
                {
                    if ("layout/dialog_map_orbis_0".equals(tag)) {
                        return new OrbisIconDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_orbis is invalid. Received: "));
                }
            case 26:
                {
                    if ("layout/dialog_map_police_trap_0".equals(tag)) {
                        return new PoliceTrapDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_police_trap is invalid. Received: "));
                }
            case 27:
                {
                    if ("layout/dialog_map_sapa_detail_0".equals(tag)) {
                        return new MapSapaDetailDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_sapa_detail is invalid. Received: "));
                }
            case 28:
                {
                    if ("layout/dialog_map_traffic_congestion_0".equals(tag)) {
                        return new TrafficCongestionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_traffic_congestion is invalid. Received: "));
                }
            case 29:
                {
                    if ("layout/dialog_map_traffic_regulation_0".equals(tag)) {
                        return new TrafficRegulationItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_map_traffic_regulation is invalid. Received: "));
                }
            case 30:
                {
                    if ("layout/dialog_my_folder_select_0".equals(tag)) {
                        return new MyFolderSelectDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_my_folder_select is invalid. Received: "));
                }
            case 31:
                {
                    if ("layout/dialog_my_folder_type_select_0".equals(tag)) {
                        return new MyFolderSelectTypeDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_my_folder_type_select is invalid. Received: "));
                }
            case 32:
                {
                    if ("layout/dialog_my_spot_menu_0".equals(tag)) {
                        return new LanraZoMenuDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_my_spot_menu is invalid. Received: "));
                }
            case 33:
                {
                    if ("layout/dialog_questionnaire_0".equals(tag)) {
                        // Two slots: the root ConstraintLayout at 0 and the ViewPager2 at 1, which
                        // is the only view handed to the binding.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, QuestionnaireBinding.VIEWS_WITH_IDS);
                        ViewPager2 viewPager = (ViewPager2) bindings[1];
                        QuestionnaireBinding binding = new QuestionnaireBinding(bindingComponent, view, viewPager);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_questionnaire is invalid. Received: "));
                }
            case 34:
                {
                    if ("layout/dialog_road_regulation_0".equals(tag)) {
                        return new SoldaVoDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_road_regulation is invalid. Received: "));
                }
            case 35:
                {
                    if ("layout/dialog_route_arrange_tutorial_0".equals(tag)) {
                        // Both orientation branches use 4 slots with the same indexes. Each reads
                        // its own class's VIEWS_WITH_IDS table and builds its own binding class,
                        // so a layout change must be applied to both branches.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TutorialBinding.VIEWS_WITH_IDS);
                        Button button = (Button) bindings[3];
                        TextView textView = (TextView) bindings[2];
                        ImageView imageView = (ImageView) bindings[1];
                        TutorialBinding binding = new TutorialBinding(bindingComponent, view, button, textView);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    if ("layout-land/dialog_route_arrange_tutorial_0".equals(tag)) {
                        // Landscape twin of the branch above, with the same slot indexes. Only the
                        // id table and binding class differ.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, TutorialBinding2.VIEWS_WITH_IDS);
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_route_arrange_tutorial is invalid. Received: "));
                }
            case 36:
                {
                    if ("layout/dialog_select_folder_icon_0".equals(tag)) {
                        return new FolderIconSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_select_folder_icon is invalid. Received: "));
                }
            case 37:
                {
                    if ("layout/dialog_select_route_spot_0".equals(tag)) {
                        return new SelectRouteSpotDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_select_route_spot is invalid. Received: "));
                }
            case 38:
                {
                    if ("layout/dialog_setting_route_condition_0".equals(tag)) {
                        return new SettingRouteConditionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_setting_route_condition is invalid. Received: "));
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
                        binding.textView.setTag(null);
                        binding.viewPager.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_spot_detail_image is invalid. Received: "));
                }
            case 40:
                {
                    if ("layout/dialog_unavailable_etc_0".equals(tag)) {
                        return new DividerTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_unavailable_etc is invalid. Received: "));
                }
            case 41:
                {
                    if ("layout/dialog_version_popup_0".equals(tag)) {
                        // 9 slots, indexes 0 to 8, with the root ScrollView at 0. The constructor
                        // takes only the buttons at slots 7 and 8.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VersionPopupDialogBinding.VIEWS_WITH_IDS);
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_version_popup is invalid. Received: "));
                }
            case 42:
                {
                    if ("layout/dialog_version_popup_induction_0".equals(tag)) {
                        // 10 slots, indexes 0 to 9. The root ScrollView at 0 has no field, so it
                        // is cleared through the array at the end.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VersionPopupBinding.VIEWS_WITH_IDS);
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
                        binding.dirtyFlags = -1L;
                        binding.button6.setTag(null);
                        binding.imageView1.setTag(null);
                        binding.button7.setTag(null);
                        binding.textView3.setTag(null);
                        binding.textView5.setTag(null);
                        binding.linearLayout4.setTag(null);
                        binding.textView2.setTag(null);
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_version_popup_induction is invalid. Received: "));
                }
            case 43:
                {
                    if ("layout/dialog_web_view_0".equals(tag)) {
                        return new WebViewDialogBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for dialog_web_view is invalid. Received: "));
                }
            case 44:
                {
                    if ("layout/etc_discount_fare_list_fragment_0".equals(tag)) {
                        return new EtcDiscountFareListBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for etc_discount_fare_list_fragment is invalid. Received: "));
                }
            case 45:
                {
                    if ("layout/fragment_about_this_app_0".equals(tag)) {
                        return new AboutThisAppBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_about_this_app is invalid. Received: "));
                }
            case 46:
                {
                    if ("layout/fragment_address_lower_0".equals(tag)) {
                        return new AddressLowerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_address_lower is invalid. Received: "));
                }
            case 47:
                {
                    if ("layout/fragment_address_search_top_0".equals(tag)) {
                        return new AddressSearchTopBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_address_search_top is invalid. Received: "));
                }
            case 48:
                {
                    if ("layout/fragment_category_condition_0".equals(tag)) {
                        return new CategoryConditionBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_category_condition is invalid. Received: "));
                }
            case 49:
                {
                    if ("layout/fragment_category_fenmetia_filter_0".equals(tag)) {
                        // This call passes the INCLUDES table in place of an id table, so slot 2
                        // comes back as the included layout's binding object, not as a View.
                        // Casting that slot to a View type would fail.
                        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, CategoryFenmeTiaFilterBinding2.INCLUDES, null);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        // The count of 3 covers the root at 0, the RecyclerView at 1 and the
                        // include at 2.
                        FenmeTiaFilterIncludedBinding includedBinding = (FenmeTiaFilterIncludedBinding) bindings[2];
                        CategoryFenmeTiaFilterBinding2 binding = new CategoryFenmeTiaFilterBinding2(bindingComponent, view, recyclerView, includedBinding);
                        binding.dirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_category_fenmetia_filter is invalid. Received: "));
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
                    throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for fragment_category_result is invalid. Received: "));
                }
        }
        // Reached only for a layoutId outside 1 to 50. Callers get null here rather than an
        // exception and must check for it.
        return null;
    }
}
