/*
 * Binds one guidance list row, a GuideListRowState, onto a row layout and two included bindings.
 * setItem and eleven change slots set bits in a dirty mask. executeBindings takes the mask and
 * clears it, re-registers each observable it reads from the item, and updates only the views whose
 * mask test hits. The enabled value sets a derived bit, 0x4000 or 0x2000, and only 0x2000 makes
 * the pass read the road name. Each pass ends by running pending bindings in both included
 * bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner also forward to them.
 */
package app.navi.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import app.navi.guidance.GuideListRowState;
import app.navi.guidance.SapaInfoViewModel;
import app.navi.guidance.TrafficSlots;
import com.sysazo.local.bike.R;
import app.resource2.StringResourceIds;
import app.resource2.ViewIds;

public final class GuideInfoBinding2 extends BaseItemBinding {

    /**
     * Included binding for the facility layout, taken from slot 9 and handed the row's detail
     * state on item changes.
     */
    public final ListItemBinding sapaFacility;
    public final TextView priceText;
    public final TextView directionText;

    /**
     * Pending-work bits: 0x1 to 0x400 come from the eleven change handlers, 0x800 from setItem,
     * and 0x1000 means rebind everything. 0x2000 and 0x4000 are set only on the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    static {
        // Eleven slots: the traffic-info layout is included inside slot 0 and stored in slot 8,
        // and the facility layout is included inside slot 3 and stored in slot 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        String[] originLayouts = {"widget_guide_point_traffic_info"};
        includedLayouts.setIncludes(0, originLayouts, new int[] { 8 },
                new int[] { R.layout.widget_guide_point_traffic_info });
        String[] originLayouts2 = new String[] { "widget_sapa_facility"};
        includedLayouts.setIncludes(3, originLayouts2, new int[] { 9 },
                new int[] { R.layout.widget_sapa_facility });
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The guide_info view is found by its id rather than by a binding tag, and it lands in
        // slot 10.
        viewsWithIds.put(ViewIds.guide_info, 10);
    }

    public GuideInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private GuideInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The last argument is the included traffic-info binding from slot 8.
        super(bindingComponent, view, (ImageView) objects[1], (TextView)
                objects[7],(ConstraintLayout) objects[0], (ConstraintLayout) objects[3],
                (TextView) objects[2],(TextView) objects[6], (NaviBindingBase) objects[8]);

        icon.setTag(null);
        title.setTag(null);
        container.setTag(null);
        rootLayout.setTag(null);
        subtitle.setTag(null);
        sapaFacility = (ListItemBinding) objects[9];
        // Linking makes this binding the container, so a rebind requested by the included binding
        // is routed through this one.
        if (sapaFacility != null) {
            setContainedBinding(sapaFacility);
        }
        priceText = (TextView) objects[4];
        priceText.setTag(null);
        directionText = (TextView) objects[5];
        directionText.setTag(null);
        distance.setTag(null);

        if (viewModel != null) {
            setContainedBinding(viewModel);
        }

        setRootTag(view);

        // 0x1000 is in every mask executeBindings tests, apart from the derived 0x2000. The first
        // pass therefore runs all item blocks even before an item is set, reading null or default
        // values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits set or if either included binding has work waiting.
        synchronized (this) {
            if (dirtyFlags != 0) {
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

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: every mask contains 0x1000, so it already covers any block an
            // earlier bit would trigger.
            dirtyFlags = 0x1000L;
        }
        viewModel.invalidateAll();
        sapaFacility.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration. Slots 1 to 10 are the item's
        // observables read in executeBindings, and slot 0 is handled as the included
        // NaviBindingBase.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NaviBindingBase) object, fieldId);
            case 1:
                return onChangeItemIsEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemArrivalTime((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeItemBackgroundColor((ObservableInt) object, fieldId);
            case 4:
                return onChangeItemTitle((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeItemLaneCount((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeItemIsHighway((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeItemRemainingDistance((ObservableField<Integer>) object, fieldId);
            case 8:
                return onChangeItemRoadName((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeItemIsExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NaviBindingBase viewModel, int fieldId) {
        // No block in executeBindings tests bit 0x1, so such a change leads only to the closing
        // executePendingBindings calls on the included bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsEnabled(ObservableBoolean isEnabled, int fieldId) {
        // As in each handler here, only fieldId 0, a whole-object change, sets the bit, and true
        // tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemArrivalTime(ObservableField<Integer> arrivalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBackgroundColor(ObservableInt backgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<Integer> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLaneCount(ObservableField<Integer> laneCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsHighway(ObservableBoolean isHighway, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemRemainingDistance(ObservableField<Integer> remainingDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemRoadName(ObservableField<String> roadName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsExpanded(ObservableBoolean isExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so they observe on the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
        sapaFacility.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(GuideListRowState item) {
        this.item = item;
        // 0x800 appears in every item mask in executeBindings, so a new item has all its
        // observables reread and re-registered, replacing the old item's registrations.
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock means a change that arrives mid-pass sets a bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String subtitleStr = null;
        View.OnClickListener clickListener = null;
        TrafficSlots routeInfo = null;
        boolean isHighway = false;
        boolean isEnabledValue = false;
        String priceString = null;
        String directionString = null;
        Integer laneCount = null;
        int backgroundColor = 0;
        Integer arrivalTime = null;
        boolean isExpanded = false;
        Integer remainingDistance = null;
        boolean hasRemainingDistance = false;
        SapaInfoViewModel sapaInfo = null;
        
        // Read once into a local, so the whole pass works on one item even if setItem runs
        // meanwhile.
        GuideListRowState item = this.item;

        // 0x1FFE is every bit from 0x2 to 0x1000, so this block is skipped only when the snapshot
        // is empty or holds only 0x1.
        if ((dirtyFlags & 0x1FFEL) != 0) {

            if ((dirtyFlags & 0x1800L) != 0) {
                if (item != null) {
                    // Icon state, click listener and detail state are not registered, so they
                    // refresh only when the item changes or on a full rebind.
                    routeInfo = item.getIconState();
                    clickListener = item.getClickListener();
                    sapaInfo = item.getDetailState();
                }
            }

            // This mask also includes the road-name bit 0x100, so a road-name change re-evaluates
            // the enabled value and, through it, decides whether the road name is reread.
            if ((dirtyFlags & 0x1902L) != 0) {
                ObservableBoolean isEnabled = null;
                if (item != null) {
                    isEnabled = item.isEnabled();
                }
                updateRegistration(1, isEnabled);
                // A missing item or observable reads as false, which leads to the road-name branch
                // below.
                isEnabledValue = isEnabled == null ? false : isEnabled.get();
                // The road name is only needed when the item is not enabled
                if ((dirtyFlags & 0x1902L) != 0) {
                    if (isEnabledValue) dirtyFlags |= 0x4000L; else dirtyFlags |= 0x2000L;
                }
            }

            // Registration 2 holds getArrivalTime(), and its value is shown later in the distance
            // view.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Integer> arrivalTimeField = null;
                if (item != null) {
                    arrivalTimeField = item.getArrivalTime();
                }
                updateRegistration(2, arrivalTimeField);
                arrivalTime = arrivalTimeField == null ? null : arrivalTimeField.get();
            }

            // Registration 3 holds a color resource id, which is turned into a color value below.
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableInt bgColor = null;
                if (item != null) {
                    bgColor = item.getBackgroundColor();
                }
                updateRegistration(3, bgColor);
                int bgValue = bgColor == null ? 0 : bgColor.get();
                // Resolved with the root view's context. A missing observable or id 0 leaves 0.
                backgroundColor = bgValue != 0 ? androidx.core.content.ContextCompat.getColor(getRoot().getContext(), bgValue) : 0;
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<Integer> titleField = null;
                if (item != null) {
                    // Registration 4 holds getDistanceText(); its value, kept in laneCount, is
                    // formatted into title further down.
                    titleField = item.getDistanceText();
                }
                updateRegistration(4, titleField);
                laneCount = titleField == null ? null : titleField.get();
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<Integer> laneCountField = null;
                if (item != null) {
                    laneCountField = item.getLaneCount();
                }
                updateRegistration(5, laneCountField);
                // Registration 5 holds getLaneCount(), and its value is the format argument of the
                // yen string put into priceText.
                Integer laneCountVal = laneCountField == null ? null : laneCountField.get();
                priceString = priceText.getResources().getString(StringResourceIds.yen, laneCountVal);
            }

            // Registration 6 holds isHighway(), which later controls directionText's visibility.
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableBoolean isHighwayField = null;
                if (item != null) {
                    isHighwayField = item.isHighway();
                }
                updateRegistration(6, isHighwayField);
                isHighway = isHighwayField == null ? false : isHighwayField.get();
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Integer> remainingField = null;
                if (item != null) {
                    remainingField = item.getRemainingDistance();
                }
                updateRegistration(7, remainingField);
                // Registration 7 holds getRemainingDistance(): the value is set on the icon as an
                // image resource, and whether it is non-null controls the icon's visibility.
                remainingDistance = remainingField == null ? null : remainingField.get();
                hasRemainingDistance = remainingDistance != null;
            }

            if ((dirtyFlags & 0x1A00L) != 0) {
                ObservableField<String> subtitleField = null;
                if (item != null) {
                    // Registration 9 reads getTitle(), but its text goes to the subtitle view.
                    subtitleField = item.getTitle();
                }
                updateRegistration(9, subtitleField);
                subtitleStr = subtitleField == null ? null : subtitleField.get();
            }

            // Registration 10 holds isExpanded(), which later controls priceText's visibility.
            if ((dirtyFlags & 0x1C00L) != 0) {
                ObservableBoolean isExpandedField = null;
                if (item != null) {
                    isExpandedField = item.isExpanded();
                }
                updateRegistration(10, isExpandedField);
                isExpanded = isExpandedField == null ? false : isExpandedField.get();
            }
        }
        // Runs only in a pass whose enabled value was false. It sits outside the item block
        // because 0x2000 exists only on the local copy.
        if ((dirtyFlags & 0x2000L) != 0) {
            ObservableField<String> roadNameField = null;
            if (item != null) {
                roadNameField = item.getRoadName();
            }
            updateRegistration(8, roadNameField);
            String roadName = roadNameField == null ? null : roadNameField.get();
            directionString = directionText.getResources().getString(StringResourceIds.navi_parts_direction, roadName);
        }

        // Worked cases: if enabled is true, directionText gets the fixed navi_parts_out text. If
        // it is false and the road name is "Main", it gets navi_parts_direction formatted with
        // "Main", or with null if the field is missing. The else applies only when this mask
        // missed, and then directionText is not written.
        if ((dirtyFlags & 0x1902L) != 0) {
            if (isEnabledValue) {
                directionString = directionText.getResources().getString(StringResourceIds.navi_parts_out);
            }
        } else {
            directionString = null;
        }

        // A null remaining distance passes null as the image resource and false for visibility.
        if ((dirtyFlags & 0x1880L) != 0) {
            ImageViewBindings.setImageResourceOrNull(icon, remainingDistance);
            ViewBindings.setVisibleIfNotNull(icon, hasRemainingDistance);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindings.setFormattedDistance((TextView) title, laneCount, false, false);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // View.setForeground exists on plain views only from API 23, so on older devices the
            // color is resolved but never applied.
            if (getBuildSdkInt() >= 23) {
                container.setForeground(new ColorDrawable(backgroundColor));
            }
        }
        // Icon state goes to the traffic-info binding and detail state to the facility binding,
        // and their own passes run at the end of this method.
        if ((dirtyFlags & 0x1800L) != 0) {
            container.setOnClickListener(clickListener);
            sapaFacility.setViewModel(sapaInfo);
            viewModel.setRouteInfo(routeInfo);
        }
        if ((dirtyFlags & 0x1A00L) != 0) {
            TextViewBindingAdapter.setText((TextView) subtitle, subtitleStr);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(priceText, priceString);
        }
        if ((dirtyFlags & 0x1C00L) != 0) {
            // priceText's visibility follows isExpanded and directionText's follows isHighway,
            // each on its own bit and separate from its text update.
            ViewBindings.setVisibleIfNotNull(priceText, isExpanded);
        }
        if ((dirtyFlags & 0x1902L) != 0) {
            TextViewBindingAdapter.setText(directionText, directionString);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindings.setVisibleIfNotNull(directionText, isHighway);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindings.setHourMinuteDuration((TextView) distance, arrivalTime);
        }

        // These calls run on every pass, whatever the mask, so the included bindings apply at once
        // the values just handed to them.
        viewModel.executePendingBindings();
        sapaFacility.executePendingBindings();
    }
}
