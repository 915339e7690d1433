/*
 * Binds one guidance list row from a GuideListRowState item: the item's observable fields supply
 * the row's icon, texts, visibility, colour overlay and click listener, and the included bindings
 * viewModel and sapaFacility receive the item's icon state and detail state. Observable slots 0–10
 * set bits 0x1–0x400 through onFieldChange, setItem sets 0x800, and invalidateAll sets 0x1000 and
 * also invalidates both included bindings. executeBindings snapshots and clears the bits, re-reads
 * and re-registers each observable whose mask is hit, updates the matching views, then runs the
 * included bindings' pending work. hasPendingBindings and setLifecycleOwner likewise cover this
 * binding and both included ones.
 */
package app.navi.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import app.navi.guidance.GuideListRowState;
import app.navi.guidance.SapaInfoViewModel;
import app.navi.guidance.TrafficSlots;
import com.sysazo.local.bike.R;
import app.resource2.StringResourceIds;
import app.resource2.ViewIds;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 案内情報
 */

public final class GuideInfoBinding extends BaseItemBinding {

    /**
     * Eleven slots of include data: the root (slot 0) holds an included traffic-info layout bound
     * into slot 8, and slot 3 holds the facility layout bound into slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final TextView directionText;
    public final ListItemBinding sapaFacility;
    @NonNull
    public final TextView priceText;
    // state
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // guide_info is found by id and placed in slot 10.
        sViewsWithIds.put(ViewIds.guide_info, 10);
        final String[] includeItemLayoutNames = new String[1];
        final int[] includeItemLayoutIds = new int[1];
        {
            includeItemLayoutIds[0] = R.layout.widget_guide_point_traffic_info;
            includeItemLayoutNames[0] = "widget_guide_point_traffic_info";
        }
        sIncludes.setIncludes(0, includeItemLayoutNames, new int[]{8}, includeItemLayoutIds);

        final String[] sapaIncludLayoutNames = new String[1];
        final int[] sapaIncludLayoutIds = new int[1];
        {
            sapaIncludLayoutIds[0] = R.layout.widget_sapa_facility;
            sapaIncludLayoutNames[0] = "widget_sapa_facility";
        }
        sIncludes.setIncludes(3, sapaIncludLayoutNames, new int[]{9}, sapaIncludLayoutIds);

    }

    public GuideInfoBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // mapBindings fills an 11-slot array using both tables; slots 8 and 9 hold the included
        // bindings rather than plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GuideInfoBinding(DataBindingComponent bindingComponent, View root, Object[] layouts) {
        // Parent views come from slots 1, 7, 0, 3, 2 and 6, and slot 8 is the included binding
        // handed to the parent.
        super(bindingComponent, root, (ImageView) layouts[1], (TextView) layouts[7], (ConstraintLayout) layouts[0],
                (ConstraintLayout) layouts[3], (TextView) layouts[2], (TextView) layouts[6],
                (NaviBindingBase) layouts[8]);

        // The facility binding is registered as contained only when slot 9 was filled.
        sapaFacility = (ListItemBinding) layouts[9];
        if (sapaFacility != null) {
            setContainedBinding(sapaFacility);
        }
        subtitle.setTag(null);
        final ConstraintLayout guideInfoLayout = (ConstraintLayout) layouts[10];
        container.setTag(null);
        icon.setTag(null);
        title.setTag(null);
        rootLayout.setTag(null);
        priceText = (TextView) layouts[4];
        priceText.setTag(null);
        directionText = (TextView) layouts[5];
        directionText.setTag(null);
        distance.setTag(null);
        if (viewModel != null) {
            setContainedBinding(viewModel);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each cast must match what executeBindings registers in that slot: 1 enabled, 2 arrival
        // time, 3 background colour, 4 distance text, 5 lane count, 6 highway, 7 remaining
        // distance, 8 road name, 9 title, 10 expanded; slot 0 holds a NaviBindingBase.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel1((NaviBindingBase) object, fieldId);
            case 1:
                return onChangeViewModel2((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel3((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModel4((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel5((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModel6((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModel7((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModel8((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeViewModel9((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModel10((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModel11((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows one rule: only field id 0 counts, and slot n sets bit 1 << n, so slot
     * 8 (road name) sets 0x100 and slot 10 sets 0x400.
     */
    private boolean onChangeViewModel1(NaviBindingBase ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel2(ObservableBoolean ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel3(ObservableField<Integer> ViewModelArrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel4(ObservableInt ViewModelBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel5(ObservableField<Integer> ViewModelDistanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel6(ObservableField<Integer> ViewModelLaneCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel7(ObservableBoolean ViewModelIsHighway, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel8(ObservableField<Integer> ViewModelRemainingDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel9(ObservableField<String> ViewModelRoadName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel10(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel11(ObservableBoolean ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pass is due if any own bit is set or if either included binding still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        if (sapaFacility.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits in favour of 0x1000, which every item-reading mask
            // in executeBindings includes; both included bindings are invalidated too so all three
            // rebind.
            mDirtyFlags = 0x1000L;
        }
        viewModel.invalidateAll();
        sapaFacility.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
        sapaFacility.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(@Nullable GuideListRowState Item) {
        // Bit 0x800 is in every item-reading mask, so the next pass re-reads the new item's fields
        // and moves the slot registrations over to its observables; observers are notified with
        // property id 317.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and zeroed under the lock, so changes arriving mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int viewModelBackgroundColorAndroidColorViewModelBackgroundColor = 0;
        int viewModelBackgroundColorAsViewModelBackgroundColor = 0;
        // Locals start as 0, false or null, and these defaults are what the views receive when the
        // item or one of its observables is missing.
        boolean androidBooleanViewModelIsEnabled = false;
        boolean androidBooleanViewModelIsHighway = false;
        boolean androidBooleanViewModelIsExpanded = false;
        ObservableBoolean viewModelIsExpanded = null;
        ObservableField<Integer> viewModelArrivalTime = null;
        Integer viewModelArrivalTimeAsViewModelArrivalTime = null;
        String viewModelRoadName = null;
        Integer javaLangIntegerViewModelRemainingDistance = null;
        ObservableInt viewModelBackgroundColor = null;
        boolean isViewModelRemainingDistance = false;
        SapaInfoViewModel sapaFacilityViewModel = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Integer> viewModelLaneCount = null;
        ObservableField<String> viewModelRoadName1 = null;
        View.OnClickListener mItemClickListener = null;
        ObservableBoolean viewModelIsEnabled = null;
        String priceTextResourcesGetStringR0xe0f0037aViewModelLaneCount = null;
        ObservableField<Integer> viewModelDistanceText = null;
        Integer viewModelDistanceTextAsViewModelDistanceText = null;
        TrafficSlots viewModelIconState = null;
        ObservableBoolean viewModelIsHighway = null;
        Integer viewModelLaneCountAsViewModelLaneCount = null;
        ObservableField<Integer> viewModelRemainingDistance = null;
        String mItemTitle = null;
        // 0x1ffe is every bit except slot 0 (0x1); a change reported for slot 0 alone reads
        // nothing from the item here.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            // The item bit 0x800 or full bit 0x1000 reloads the icon state, click listener and
            // detail state; a null item leaves all three null.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (this.item != null) {
                    // read mItem.iconState, mItem.clickListener and mItem.detailState
                    viewModelIconState = this.item.getIconState();
                    mItemClickListener = this.item.getClickListener();
                    sapaFacilityViewModel = this.item.getDetailState();
                }
            }
            // 0x1902 joins the enabled slot (0x2) with the road-name slot (0x100), so a road name
            // change also reruns this block, which picks the text source: 0x4000 when enabled,
            // 0x2000 when not.
            if ((dirtyFlags & 0x1902L) != 0) {
                if (this.item != null) {
                    // read mItem.isEnabled
                    viewModelIsEnabled = this.item.isEnabled();
                }
                // Registering a null observable, as happens with a null item, clears whatever slot
                // 1 watched before.
                updateRegistration(1, viewModelIsEnabled);


                if (viewModelIsEnabled != null) {
                    // read mItem.isEnabled.get()
                    androidBooleanViewModelIsEnabled = viewModelIsEnabled.get();
                }
                if ((dirtyFlags & 0x1902L) != 0) {
                    if (androidBooleanViewModelIsEnabled) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (this.item != null) {
                    // read mItem.arrivalTime
                    viewModelArrivalTime = this.item.getArrivalTime();
                }
                updateRegistration(2, viewModelArrivalTime);


                if (viewModelArrivalTime != null) {
                    // read mItem.arrivalTime.get()
                    viewModelArrivalTimeAsViewModelArrivalTime = viewModelArrivalTime.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (this.item != null) {
                    // read mItem.backgroundColor
                    viewModelBackgroundColor = this.item.getBackgroundColor();
                }
                updateRegistration(3, viewModelBackgroundColor);


                // read mItem.backgroundColor.get()
                viewModelBackgroundColorAsViewModelBackgroundColor = viewModelBackgroundColor != null ? viewModelBackgroundColor.get() : 0;

                // The observable holds a colour resource id; 0 or a missing observable gives
                // colour 0 without a lookup, otherwise ContextCompat resolves it against the root
                // view's context.
                viewModelBackgroundColorAndroidColorViewModelBackgroundColor =
                        viewModelBackgroundColorAsViewModelBackgroundColor != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelBackgroundColorAsViewModelBackgroundColor) : 0;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (this.item != null) {
                    // read mItem.distanceText
                    viewModelDistanceText = this.item.getDistanceText();
                }
                updateRegistration(4, viewModelDistanceText);


                if (viewModelDistanceText != null) {
                    // read mItem.distanceText.get()
                    viewModelDistanceTextAsViewModelDistanceText = viewModelDistanceText.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (this.item != null) {
                    // read mItem.laneCount
                    viewModelLaneCount = this.item.getLaneCount();
                }
                updateRegistration(5, viewModelLaneCount);


                // The price string is formatted from the yen resource with the boxed lane count as
                // its argument, which stays null when the item or observable is missing.
                if (viewModelLaneCount != null) {
                    // read mItem.laneCount.get()
                    viewModelLaneCountAsViewModelLaneCount = viewModelLaneCount.get();
                }


                // read priceText.getResources().getString(yen, mItem.laneCount.get())
                priceTextResourcesGetStringR0xe0f0037aViewModelLaneCount = priceText.getResources().getString(StringResourceIds.yen, viewModelLaneCountAsViewModelLaneCount);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (this.item != null) {
                    // read mItem.isHighway
                    viewModelIsHighway = this.item.isHighway();
                }
                updateRegistration(6, viewModelIsHighway);


                if (viewModelIsHighway != null) {
                    // read mItem.isHighway.get()
                    androidBooleanViewModelIsHighway = viewModelIsHighway.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (this.item != null) {
                    // read mItem.remainingDistance
                    viewModelRemainingDistance = this.item.getRemainingDistance();
                }
                updateRegistration(7, viewModelRemainingDistance);


                if (viewModelRemainingDistance != null) {
                    // read mItem.remainingDistance.get()
                    javaLangIntegerViewModelRemainingDistance = viewModelRemainingDistance.get();
                }


                // read (mItem.remainingDistance.get()) != null
                isViewModelRemainingDistance = (javaLangIntegerViewModelRemainingDistance) != (null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (this.item != null) {
                    // read mItem.title
                    viewModelTitle = this.item.getTitle();
                }
                updateRegistration(9, viewModelTitle);



                // Title and expanded follow the same read, register and unwrap steps; a null item
                // leaves the title null and expanded false.
                if (viewModelTitle != null) {
                    // read mItem.title.get()
                    mItemTitle = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (this.item != null) {
                    // read mItem.isExpanded
                    viewModelIsExpanded = this.item.isExpanded();
                }
                updateRegistration(10, viewModelIsExpanded);

                if (viewModelIsExpanded != null) {
                    // read mItem.isExpanded.get()
                    androidBooleanViewModelIsExpanded = viewModelIsExpanded.get();
                }
            }
        }
        // roadNameText is built in two steps: the 0x2000 branch fills the direction string with
        // the road name when disabled, and the 0x1902 block swaps in the out string when enabled.
        String roadNameText = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (this.item != null) {
                // read mItem.roadName
                viewModelRoadName1 = this.item.getRoadName();
            }
            // Slot 8 is re-registered only on this disabled path; on an enabled pass it is left as
            // it was.
            updateRegistration(8, viewModelRoadName1);


            if (viewModelRoadName1 != null) {
                // read mItem.roadName.get()
                viewModelRoadName = viewModelRoadName1.get();
            }


            // read @string/navi_parts_direction:mItem.roadName.get()
            roadNameText = directionText.getResources().getString(StringResourceIds.navi_parts_direction, viewModelRoadName);
        }
        // Trace: enabled true sets 0x4000, skips the road name and yields the out string; enabled
        // false sets 0x2000 and yields the direction string holding the road name.
        if ((dirtyFlags & 0x1902L) != 0) {
            if (androidBooleanViewModelIsEnabled) {
                // read @string/navi_parts_out
                roadNameText = directionText.getResources().getString(StringResourceIds.navi_parts_out);
            }
        } else {
            // With 0x1902 unset the text is cleared, but directionText is only written under the
            // same mask, so that null is never applied.
            roadNameText = null;
        }
        // The remaining-distance integer is used as the icon's image resource, and the icon's
        // visibility follows whether that integer is non-null.
        if ((dirtyFlags & 0x1880L) != 0) {
            ImageViewBindings.setImageResourceOrNull(icon, javaLangIntegerViewModelRemainingDistance);
            // read (mItem.remainingDistance.get()) != null
            ViewBindings.setVisibleIfNotNull(icon, isViewModelRemainingDistance);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // read (mItem.distanceText.get())
            TextViewBindings.setFormattedDistance(title, viewModelDistanceTextAsViewModelDistanceText, false, false);
        }
        // View#setForeground is available from API 23
        if ((dirtyFlags & 0x1808L) != 0 && ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // setForeground needs API 23, so older devices skip the colour overlay; colour 0 gives
            // a transparent drawable.
            container.setForeground(new ColorDrawable(viewModelBackgroundColorAndroidColorViewModelBackgroundColor));
        }
        // On item or full changes the container's click listener and both included bindings'
        // inputs are replaced, with null values when the item is null.
        if ((dirtyFlags & 0x1800L) != 0) {
            // read mItem.clickListener
            container.setOnClickListener(mItemClickListener);
            // read mItem != null ? mItem.detailState : null
            sapaFacility.setViewModel(sapaFacilityViewModel);

            // read mItem != null ? mItem.iconState : null
            viewModel.setRouteInfo(viewModelIconState);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // read (mItem.title.get())
            TextViewBindingAdapter.setText(subtitle, mItemTitle);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // read priceText.getResources().getString(yen, mItem.laneCount.get())
            TextViewBindingAdapter.setText(priceText, priceTextResourcesGetStringR0xe0f0037aViewModelLaneCount);
        }
        // Expanded drives priceText's visibility and highway drives directionText's, both through
        // setVisibleIfNotNull.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // read (mItem.isExpanded.get())
            ViewBindings.setVisibleIfNotNull(priceText, androidBooleanViewModelIsExpanded);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            // read mItem.isEnabled.get() ? @string/navi_parts_out : @string/navi_parts_direction
            TextViewBindingAdapter.setText(directionText, roadNameText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // read (mItem.isHighway.get())
            ViewBindings.setVisibleIfNotNull(directionText, androidBooleanViewModelIsHighway);
        }
        // The arrival time integer is written into the distance view as an hour-minute duration.
        if ((dirtyFlags & 0x1804L) != 0) {
            // read (mItem.arrivalTime.get())
            TextViewBindings.setHourMinuteDuration(distance, viewModelArrivalTimeAsViewModelArrivalTime);
        }
        // The included bindings run their own pending work at the end of every pass, whichever
        // bits were set.
        viewModel.executePendingBindings();
        sapaFacility.executePendingBindings();
    }
}
