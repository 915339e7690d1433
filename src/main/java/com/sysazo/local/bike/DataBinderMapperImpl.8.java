package com.sysazo.local.bike;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.checkbox.MaterialCheckBox;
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
import app.databinding.CountBinding2;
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

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a layout id plus the tag on its inflated root into the matching binding. Each id accepts
 * only the tag strings listed for it, so a layout that gains a new qualifier, such as landscape,
 * needs its own tag branch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * 386 is only the starting capacity. A SparseIntArray grows past it when more keys are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

    // Creates the binding for layout ids 251 to 300 after checking the layout tag.
    public static ViewDataBinding createBindingForLayouts251To300(DataBindingComponent component, View view, int layoutId, Object tag) {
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
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            // Every branch that builds its binding inline sets the flags and
                            // clears the tags before calling Y and then P. New branches keep that
                            // order.
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            ((TextView) views[0]).setTag(null);
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            // The layout tag was already matched against the tag argument above,
                            // so clearing view tags here does not affect that check.
                            binding.icon.setTag(null);
                            binding.toggleSwitch.setTag(null);
                            binding.label.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.Y(view);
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
                            binding.text.setTag(null);
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.Y(view);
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
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.fourthText.setTag(null);
                            binding.icon.setTag(null);
                            binding.fifthText.setTag(null);
                            binding.Y(view);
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
                            return new CountBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_spot_text_section is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/item_sunrise_sunset_0".equals(tag)) {
                            Object viewsWithIds = StargazingSunTimeBinding.viewsWithIds;
                            // Six slots are read, but only the first three texts go to the
                            // binding. Slots 4 and 5 are still cast to TextView, so a different
                            // view type there throws.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, StargazingSunTimeBinding.viewsWithIds);
                            TextView firstText = (TextView) views[1];
                            TextView secondText = (TextView) views[2];
                            TextView fourthText = (TextView) views[4];
                            TextView thirdText = (TextView) views[3];
                            TextView fifthText = (TextView) views[5];
                            StargazingSunTimeBinding binding = new StargazingSunTimeBinding(component, view, firstText, secondText, thirdText);
                            binding.dirtyFlags = -1L;
                            binding.firstText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.Y(view);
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
                            binding.checkBox.setTag(null);
                            binding.icon.setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.fourthText.setTag(null);
                            binding.icon.setTag(null);
                            binding.fifthText.setTag(null);
                            binding.Y(view);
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
                            Object viewsWithIds = TrafficInfoRegulationBinding.viewsWithIds;
                            // Portrait reads 7 slots. The landscape branch below reads 8 because
                            // its Guideline sits at slot 7.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 7, null, TrafficInfoRegulationBinding.viewsWithIds);
                            TextView firstText = (TextView) views[3];
                            TextView secondText = (TextView) views[2];
                            FrameLayout frame = (FrameLayout) views[4];
                            View childView = (View) views[5];
                            AppCompatImageView image = (AppCompatImageView) views[6];
                            TextView thirdText = (TextView) views[1];
                            TrafficInfoRegulationBinding binding = new TrafficInfoRegulationBinding(component, view, firstText, secondText, frame, childView, image, thirdText);
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.Y(view);
                            binding.invalidateAll();
                            return binding;
                    }
                    if ("layout-land/item_traffic_map_text_info_0".equals(tag)) {
                            Object viewsWithIds = TrafficInfoBinding.viewsWithIds;
                            Object[] views = ViewDataBinding.mapBindings(component, view, 8, null, TrafficInfoBinding.viewsWithIds);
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
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.Y(view);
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
                            binding.text.setTag(null);
                            binding.Y(view);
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
                            binding.text.setTag(null);
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            binding.icon.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            binding.Y(view);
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
                            Object viewsWithIds = PriceTextBinding.viewsWithIds;
                            // Slot 4 is a Guideline and slot 5 a fourth text. Only the texts from
                            // slots 2, 3 and 1 are handed to the binding, and only those get their
                            // tags cleared.
                            Object[] views = ViewDataBinding.mapBindings(component, view, 6, null, PriceTextBinding.viewsWithIds);
                            TextView firstText = (TextView) views[2];
                            TextView secondText = (TextView) views[3];
                            TextView thirdText = (TextView) views[1];
                            Guideline guideline = (Guideline) views[4];
                            TextView fourthText = (TextView) views[5];
                            PriceTextBinding binding = new PriceTextBinding(component, view, firstText, secondText, thirdText);
                            binding.dirtyFlags = -1L;
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.thirdText.setTag(null);
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.Y(view);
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
                            binding.dirtyFlags = -1L;
                            ((ConstraintLayout) views[0]).setTag(null);
                            binding.firstText.setTag(null);
                            binding.secondText.setTag(null);
                            binding.Y(view);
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
        // A new list is built on each call, and its capacity of 10 matches the ten mappers added.
        // A layout from a module not listed here has no mapper in this list.
        ArrayList<DataBinderMapper> result = new ArrayList<>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sysazo.common.DataBinderMapperImpl());
        result.add(new com.sysazo.customwidget.tileimagemap.DataBinderMapperImpl());
        result.add(new com.sysazo.data.DataBinderMapperImpl());
        result.add(new com.sysazo.map.DataBinderMapperImpl());
        result.add(new com.sysazo.navi.DataBinderMapperImpl());
        result.add(new com.sysazo.naviparts.DataBinderMapperImpl());
        result.add(new com.sysazo.realtimereroutemap.DataBinderMapperImpl());
        result.add(new com.sysazo.uicommon.DataBinderMapperImpl());
        result.add(new com.zalritia.databinding.DataBinderMapperImpl());
        return result;
    }
}
