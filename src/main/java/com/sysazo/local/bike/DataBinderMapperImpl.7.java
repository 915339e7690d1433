package com.sysazo.local.bike;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator;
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
import app.databinding.PeltaRiaButtonBindingBase;
import app.databinding.ContentsAreaBinding;
import app.databinding.SelectedCountBinding;
import app.databinding.TextButtonBinding;
import app.databinding.CarTypeItemBinding;
import app.databinding.MyFolderItemBinding4;
import app.databinding.LanraZoSelectItemBinding2;
import app.databinding.TextPairItemBinding;
import app.databinding.RouteSearchTopSpotBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Builds the binding for the given layout id after checking the root view's layout tag.
    public static ViewDataBinding bindingForLayout(DataBindingComponent dataBindingComponent, View view, int layoutId, Object tag) {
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
                    binding.dirtyFlags = -1L;
                    // Clearing the tag removes the marker mapBindings used to find this view,
                    // which leaves the view's tag free for other code.
                    binding.textView.setTag(null);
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
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_large_section_title is invalid. Received: "));
            }
            case 202: {
                if ("layout/item_map_menu_navi_mode_0".equals(tag)) {
                    Object includes = NaviModeMenuBinding.includes;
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
                    ViewDataBinding includedLayoutBinding0 = binding.firstIncluded;
                    // The slot stays null if mapBindings did not find the include, so each link is
                    // guarded. The link makes the included binding route its rebind requests
                    // through this binding, so both bind in one pass.
                    if (includedLayoutBinding0 != null) {
                        includedLayoutBinding0.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding1 = binding.secondIncluded;
                    if (includedLayoutBinding1 != null) {
                        includedLayoutBinding1.mContainingBinding = binding;
                    }
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBinding includedLayoutBinding2 = binding.thirdIncluded;
                    if (includedLayoutBinding2 != null) {
                        includedLayoutBinding2.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_navi_mode is invalid. Received: "));
            }
            case 203: {
                if ("layout/item_map_menu_section_title_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                    TextView textView = (TextView) bindings[1];
                    LinearLayout containerLayout = (LinearLayout) bindings[2];
                    // The constructor takes the root view first and the component last. The
                    // container is slot 2 and the text slot 1.
                    SelectableTextBinding binding = new SelectableTextBinding(view, containerLayout, textView, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    binding.textView.setTag(null);
                    binding.containerLayout.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_section_title is invalid. Received: "));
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
                    binding.firstTextView.setTag(null);
                    binding.secondTextView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_text_state is invalid. Received: "));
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
                    binding.trafficDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.iconView.setTag(null);
                    binding.nameView.setTag(null);
                    binding.distanceView.setTag(null);
                    binding.timeView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_traffic is invalid. Received: "));
            }
            case 206: {
                if ("layout/item_map_menu_traffic_induction_0".equals(tag)) {
                    // This binding class is built from the component and root view alone. This
                    // method does no mapping, tag clearing or invalidation for it.
                    return new NaviFooterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_traffic_induction is invalid. Received: "));
            }
            case 207: {
                if ("layout/item_map_menu_traffic_info_0".equals(tag)) {
                    Object includes = TrafficRoadTypeFilterBinding.INCLUDES;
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
                    ViewDataBinding includedLayoutBinding0 = binding.firstIncluded;
                    if (includedLayoutBinding0 != null) {
                        includedLayoutBinding0.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding1 = binding.secondIncluded;
                    if (includedLayoutBinding1 != null) {
                        includedLayoutBinding1.mContainingBinding = binding;
                    }
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBinding includedLayoutBinding2 = binding.thirdIncluded;
                    if (includedLayoutBinding2 != null) {
                        includedLayoutBinding2.mContainingBinding = binding;
                    }
                    ViewDataBinding includedLayoutBinding3 = binding.fourthIncluded;
                    if (includedLayoutBinding3 != null) {
                        includedLayoutBinding3.mContainingBinding = binding;
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_traffic_info is invalid. Received: "));
            }
            case 208: {
                if ("layout/item_map_menu_traffic_sample_0".equals(tag)) {
                    return new TrafficFooterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_traffic_sample is invalid. Received: "));
            }
            case 209: {
                if ("layout/item_map_menu_weather_0".equals(tag)) {
                    return new WeatherMenuItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_menu_weather is invalid. Received: "));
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
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_map_provider is invalid. Received: "));
            }
            case 211: {
                if ("layout/item_my_folder_header_0".equals(tag)) {
                    return new MyFolderItemBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_header is invalid. Received: "));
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
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_list_card is invalid. Received: "));
            }
            case 213: {
                if ("layout/item_my_folder_list_layout_0".equals(tag)) {
                    Object includes = PeltaRiaButtonBinding2.INCLUDES;
                    // There are six slots. Slot 5 holds the included button's binding, which comes
                    // from the includes table. The three texts sit in slots 4, 2 and 3, matching
                    // parameters third, second and first.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, PeltaRiaButtonBinding2.INCLUDES, null);
                    TextView thirdText = (TextView) bindings[4];
                    TextView secondText = (TextView) bindings[2];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView firstText = (TextView) bindings[3];
                    PeltaRiaButtonBindingBase includedButton = (PeltaRiaButtonBindingBase) bindings[5];
                    PeltaRiaButtonBinding2 binding = new PeltaRiaButtonBinding2(view, iconView, thirdText, secondText, firstText, includedButton, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    binding.iconView.setTag(null);
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.thirdText.setTag(null);
                    // The included button is linked before the root tag is cleared. The link still
                    // has to be in place before invalidateAll below.
                    ViewDataBinding includedButtonBinding = binding.includedButton;
                    if (includedButtonBinding != null) {
                        includedButtonBinding.mContainingBinding = binding;
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_list_layout is invalid. Received: "));
            }
            case 214: {
                if ("layout/item_my_folder_list_space_0".equals(tag)) {
                    return new SingleViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_list_space is invalid. Received: "));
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
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.radioButton.setTag(null);
                    binding.iconView.setTag(null);
                    binding.nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_select_folder is invalid. Received: "));
            }
            case 216: {
                if ("layout/item_my_folder_select_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                    TextView textView = (TextView) bindings[1];
                    MyFolderTitleBinding binding = new MyFolderTitleBinding(dataBindingComponent, view, textView);
                    // In this binding class the dirty-flag field is named mDirtyFlags.
                    binding.mDirtyFlags = -1L;
                    binding.textView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_select_header is invalid. Received: "));
            }
            case 217: {
                if ("layout/item_my_folder_space_0".equals(tag)) {
                    return new SingleViewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_folder_space is invalid. Received: "));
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
                    binding.countText.setTag(null);
                    binding.titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.iconView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_folder is invalid. Received: "));
            }
            case 219: {
                if ("layout/item_my_spot_free_word_0".equals(tag)) {
                    return new LanraZoSearchBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_free_word is invalid. Received: "));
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
                    binding.iconView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_header is invalid. Received: "));
            }
            case 221: {
                if ("layout/item_my_spot_quick_go_0".equals(tag)) {
                    Object includes = QuickGoPeltaRiaBinding.includedLayouts;
                    // This case passes both the includes table and the sparse id map, so slots can
                    // hold included bindings as well as id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, QuickGoPeltaRiaBinding.includedLayouts, QuickGoPeltaRiaBinding.sparseIdViews);
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[1];
                    // Slot 3 is the included button's binding. Slot 4 is an ImageView cast here
                    // that is not passed to the constructor.
                    PeltaRiaButtonBindingBase includedButton = (PeltaRiaButtonBindingBase) bindings[3];
                    ImageView iconView = (ImageView) bindings[4];
                    QuickGoPeltaRiaBinding binding = new QuickGoPeltaRiaBinding(view, firstText, secondText, includedButton, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    ViewDataBinding includedButtonBinding = binding.includedButton;
                    if (includedButtonBinding != null) {
                        includedButtonBinding.mContainingBinding = binding;
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_quick_go is invalid. Received: "));
            }
            case 222: {
                if ("layout/item_my_spot_select_0".equals(tag)) {
                    Object iconIds = LanraZoSelectEndBinding.iconIds;
                    // The id map supplies slot 3, the FrameLayout. Only the icon, the name and the
                    // root get their tags cleared below.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoSelectEndBinding.iconIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    LanraZoSelectEndBinding binding = new LanraZoSelectEndBinding(dataBindingComponent, view, frameLayout, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    binding.iconView.setTag(null);
                    binding.nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select is invalid. Received: "));
            }
            case 223: {
                if ("layout/item_my_spot_select_count_0".equals(tag)) {
                    return new SelectedCountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_count is invalid. Received: "));
            }
            case 224: {
                if ("layout/item_my_spot_select_folder_0".equals(tag)) {
                    Object viewIdMap = LanraZoSelectItemBinding2.viewIdMap;
                    // The checkbox in slot 3 comes from the id map. Its tag is not cleared here,
                    // only those of the icon, the name and the root.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanraZoSelectItemBinding2.viewIdMap);
                    MaterialCheckBox checkBox = (MaterialCheckBox) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    LanraZoSelectItemBinding2 binding = new LanraZoSelectItemBinding2(dataBindingComponent, view, checkBox, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    binding.iconView.setTag(null);
                    binding.nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_folder is invalid. Received: "));
            }
            case 225: {
                if ("layout/item_my_spot_select_folder_header_0".equals(tag)) {
                    return new FolderTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_folder_header is invalid. Received: "));
            }
            case 226: {
                if ("layout/item_my_spot_select_header_0".equals(tag)) {
                    return new SingleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_header is invalid. Received: "));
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
                    binding.iconView.setTag(null);
                    binding.nameText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_spot is invalid. Received: "));
            }
            case 228: {
                if ("layout/item_my_spot_select_undefineded_spot_header_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
                    // This is a single-view layout. The root is the only slot, so the count is 1
                    // and slot 0 is the root TextView itself.
                    DividerBinding binding = new DividerBinding(view, 0, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    ((TextView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_select_undefineded_spot_header is invalid. Received: "));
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
                    binding.titleText.setTag(null);
                    binding.detailText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.iconView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_my_spot_spot is invalid. Received: "));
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
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.textView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_gasoline is invalid. Received: "));
            }
            case 231: {
                if ("layout/item_fenvadex_guide_point_0".equals(tag)) {
                    return new LaneSapaFacilityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_guide_point is invalid. Received: "));
            }
            case 232: {
                if ("layout/item_fenvadex_my_route_0".equals(tag)) {
                    return new FenvaDexItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_my_route is invalid. Received: "));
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
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.iconText.setTag(null);
                    binding.thirdText.setTag(null);
                    binding.fourthText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_route is invalid. Received: "));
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
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.iconText.setTag(null);
                    binding.thirdText.setTag(null);
                    binding.fourthText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_route_detail is invalid. Received: "));
            }
            case 235: {
                if ("layout/item_fenvadex_simple_0".equals(tag)) {
                    return new FocusableConstraintBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_simple is invalid. Received: "));
            }
            case 236: {
                if ("layout/item_fenvadex_simple_button_0".equals(tag)) {
                    return new TextButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_simple_button is invalid. Received: "));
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
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_toll is invalid. Received: "));
            }
            case 238: {
                if ("layout/item_fenvadex_transit_point_0".equals(tag)) {
                    Object includes = TransitPointBinding.includes;
                    // Here TransitPointBinding.includes is passed in the view-id position, not the
                    // includes position. The five views come from slots 4, 5, 3, 1 and 2 in
                    // constructor order.
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, TransitPointBinding.includes);
                    TextView titleText = (TextView) bindings[4];
                    TextView subtitleText = (TextView) bindings[5];
                    TextView distanceText = (TextView) bindings[3];
                    ImageView iconView = (ImageView) bindings[1];
                    TextView nameText = (TextView) bindings[2];
                    TransitPointBinding binding = new TransitPointBinding(dataBindingComponent, view, titleText, subtitleText, distanceText, iconView, nameText);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.titleText.setTag(null);
                    binding.distanceText.setTag(null);
                    binding.iconView.setTag(null);
                    binding.nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_transit_point is invalid. Received: "));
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
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.distanceText.setTag(null);
                    binding.timeText.setTag(null);
                    binding.nameText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_fenvadex_transit_point_header is invalid. Received: "));
            }
            case 240: {
                if ("layout/item_offline_data2_0".equals(tag)) {
                    return new SettingDataBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_offline_data2 is invalid. Received: "));
            }
            case 241: {
                if ("layout/item_opinion_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
                    // This is a single-view layout like case 228. The root here is a
                    // MaterialButton in slot 0.
                    SpacerBinding binding = new SpacerBinding(view, 0, dataBindingComponent);
                    binding.dirtyFlags = -1L;
                    ((MaterialButton) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_opinion is invalid. Received: "));
            }
            case 242: {
                if ("layout/item_prefecture_list_0".equals(tag)) {
                    return new PrefectureAreaBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_prefecture_list is invalid. Received: "));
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
                    binding.titleText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_detail_header is invalid. Received: "));
            }
            case 244: {
                if ("layout/item_route_detail_summary_0".equals(tag)) {
                    return new RouteSummaryInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_detail_summary is invalid. Received: "));
            }
            case 245: {
                if ("layout/item_route_fare_summary_0".equals(tag)) {
                    return new RouteFareSummaryBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_fare_summary is invalid. Received: "));
            }
            case 246: {
                if ("layout/item_route_inserter_0".equals(tag)) {
                    return new RouteInserterBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_inserter is invalid. Received: "));
            }
            case 247: {
                if ("layout/item_route_result_around_reserve_parking_0".equals(tag)) {
                    Object includes = ReserveParkingBinding2.includedLayouts;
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
                    binding.rootLayout.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_result_around_reserve_parking is invalid. Received: "));
            }
            case 248: {
                if ("layout/item_route_result_billing_note_0".equals(tag)) {
                    return new RouteResultBillingNotesBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_result_billing_note is invalid. Received: "));
            }
            case 249: {
                if ("layout/item_route_result_setting_displacement_button_0".equals(tag)) {
                    return new CarTypeItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_result_setting_displacement_button is invalid. Received: "));
            }
            case 250: {
                if ("layout/item_route_spot_0".equals(tag)) {
                    Object viewIdMap = RouteSearchTopSpotBinding.viewIdMap;
                    Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, RouteSearchTopSpotBinding.viewIdMap);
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
                    binding.prioritySelector.setTag(null);
                    binding.routeSpotView.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TabConfigurator.concatObject(tag, "The tag for item_route_spot is invalid. Received: "));
            }
        }
        // Layout ids without a case end here. No tag is checked for them, and the caller gets null
        // instead of an exception.
        return null;
    }

}
