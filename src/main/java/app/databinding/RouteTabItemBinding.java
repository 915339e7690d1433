/*
 * Binds one route tab: the title, priority name, fare and time texts, plus the tab and title
 * backgrounds, all taken from a RouteTabViewModel. Six observable fields of the view model are
 * registered as local fields 0 to 5, and a change to one sets its own dirty bit through
 * onFieldChange. executeBindings takes and clears the bits, rereads only the inputs whose mask
 * matches, and writes only the affected views. Bit 0x40 (new view model) and bit 0x80
 * (invalidateAll) are in every mask, so either one rebinds everything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.local.bike.data.route.RouteSummary;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModel;
import com.sysazo.local.bike.presentation.routesearch.result.tab.RouteTabViewModelKt;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class RouteTabItemBinding extends RouteTabBinding {

    // views
    public final ConstraintLayout rootLayout;

    /**
     * The bits are 0x1 title resource, 0x2 title colour, 0x4 time, 0x8 title background, 0x10
     * selected, 0x20 tab background, 0x40 view model and 0x80 full rebind. Bits 0x100 to 0x800 are
     * set only on the local copy inside executeBindings.
     */
    public long dirtyFlags;

    public RouteTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five tagged views: the root layout at index 0 and the four text
        // views at indexes 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private RouteTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.costText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priorityNameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings contains, so the next pass rereads
            // all inputs.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the updateRegistration slots: 0 title resource, 1 title colour, 2 time,
        // 3 title background, 4 selected, 5 tab background.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelTitleResId((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelTitleColor((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2 : {
                return onChangeViewModelTime((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 3 : {
                return onChangeViewModelTitleBgColor((androidx.databinding.ObservableField) object, fieldId);
            }
            case 4 : {
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 5 : {
                return onChangeViewModelTabBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleResId(androidx.databinding.ObservableField ViewModelTitleResId, int fieldId) {
        // Only fieldId 0, the whole-object change, counts; any other id returns false, so no
        // rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleColor(androidx.databinding.ObservableField ViewModelTitleColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableInt ViewModelTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitleBgColor(androidx.databinding.ObservableField ViewModelTitleBgColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTabBackgroundRes(androidx.databinding.ObservableInt ViewModelTabBackgroundRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(RouteTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 sits in every mask, so a new view model rereads and rewrites all views.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RouteTabViewModel viewModel = this.mViewModel;
        Integer viewModelTitleResIdValue;
        int viewModelTitleColorInteger;
        int viewModelTime0;
        boolean viewModelIsSelectedGet;
        boolean viewModelNotSelected;
        Integer viewModelTitleBgColorInteger;
        Integer viewModelPriorityNameResId;
        int viewModelTabBackgroundResInteger;
        Integer viewModelDisplayRouteNum;
        int viewModelCost;
        boolean hasPriorityName;

        // 0xff covers every input bit; when none is set, all values take defaults and no view is
        // written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Mask 0xc1 means the title resource, a new view model or a full rebind. The summary
            // is not observable, so its route number is reread only here.
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.databinding.ObservableField viewModelTitleResId;
                RouteSummary viewModelSummary;
                if (viewModel != null) {
                    // read viewModel.titleResId
                    viewModelTitleResId = viewModel.getTitleResId();
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                } else {
                    viewModelTitleResId = null;
                    viewModelSummary = null;
                }
                updateRegistration(0, viewModelTitleResId);
                // A missing field or view model gives a null resource id, which is passed
                // unchanged to setRouteSummaryName.
                viewModelTitleResIdValue = viewModelTitleResId != null ? (Integer) viewModelTitleResId.get() : null;
                if (viewModelSummary != null) {
                    viewModelDisplayRouteNum = viewModelSummary.getDisplayRouteNum();
                } else {
                    viewModelDisplayRouteNum = null;
                }
            } else {
                viewModelTitleResIdValue = null;
                viewModelDisplayRouteNum = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.databinding.ObservableField viewModelTitleColor;
                if (viewModel != null) {
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.getTitleColor();
                } else {
                    viewModelTitleColor = null;
                }
                updateRegistration(1, viewModelTitleColor);
                // safeUnbox turns a missing colour into 0.
                viewModelTitleColorInteger = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleColor != null ? (Integer) viewModelTitleColor.get() : null);
            } else {
                viewModelTitleColorInteger = 0;
            }
            // Time and selection share mask 0xd4 because the time view's text and selected state
            // each depend on both values.
            long dirtySelection = dirtyFlags & 0xd4L;
            if (dirtySelection != 0L) {
                ObservableInt viewModelTime;
                ObservableBoolean viewModelIsSelected;
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                } else {
                    viewModelTime = null;
                    viewModelIsSelected = null;
                }
                updateRegistration(2, viewModelTime);
                updateRegistration(4, viewModelIsSelected);
                if (viewModelTime != null) {
                    viewModelTime0 = viewModelTime.get();
                } else {
                    viewModelTime0 = 0;
                }
                if (viewModelIsSelected != null) {
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                } else {
                    viewModelIsSelectedGet = false;
                }
                // These bits carry the branch taken to the code after this block: 0x800 for
                // selected and 0x400 for not selected.
                if (dirtySelection != 0L) {
                    if (viewModelIsSelectedGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                viewModelNotSelected = !viewModelIsSelectedGet;
            } else {
                viewModelTime0 = 0;
                viewModelIsSelectedGet = false;
                viewModelNotSelected = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.databinding.ObservableField viewModelTitleBgColor;
                if (viewModel != null) {
                    // read viewModel.titleBgColor
                    viewModelTitleBgColor = viewModel.getTitleBgColor();
                } else {
                    viewModelTitleBgColor = null;
                }
                updateRegistration(3, viewModelTitleBgColor);
                if (viewModelTitleBgColor != null) {
                    // The title background stays a boxed Integer, so null can reach
                    // setBackgroundResourceOrClear.
                    viewModelTitleBgColorInteger = (Integer) viewModelTitleBgColor.get();
                } else {
                    viewModelTitleBgColorInteger = null;
                }
            } else {
                viewModelTitleBgColorInteger = null;
            }
            // The priority name and fare come from plain getters, so they are reread only on a new
            // view model or a full rebind.
            long dirtyPriority = dirtyFlags & 0xc0L;
            if (dirtyPriority != 0L) {
                if (viewModel != null) {
                    // read viewModel.priorityNameResId
                    viewModelPriorityNameResId = viewModel.getPriorityNameResId();
                    // read viewModel.cost
                    viewModelCost = viewModel.getCost();
                } else {
                    viewModelPriorityNameResId = null;
                    viewModelCost = 0;
                }
                hasPriorityName = viewModelPriorityNameResId != null;
                if (dirtyPriority != 0L) {
                    // 0x200 marks a priority name to resolve and 0x100 its absence.
                    if (hasPriorityName) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelPriorityNameResId = null;
                viewModelCost = 0;
                hasPriorityName = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableInt viewModelTabBackgroundRes;
                if (viewModel != null) {
                    // read viewModel.tabBackgroundRes
                    viewModelTabBackgroundRes = viewModel.getTabBackgroundRes();
                } else {
                    viewModelTabBackgroundRes = null;
                }
                updateRegistration(5, viewModelTabBackgroundRes);
                if (viewModelTabBackgroundRes != null) {
                    viewModelTabBackgroundResInteger = viewModelTabBackgroundRes.get();
                } else {
                    viewModelTabBackgroundResInteger = 0;
                }
            } else {
                viewModelTabBackgroundResInteger = 0;
            }
        } else {
            viewModelTitleResIdValue = null;
            viewModelTitleBgColorInteger = null;
            viewModelDisplayRouteNum = null;
            viewModelPriorityNameResId = null;
            viewModelTabBackgroundResInteger = 0;
            viewModelTime0 = 0;
            viewModelTitleColorInteger = 0;
            viewModelIsSelectedGet = false;
            viewModelNotSelected = false;
            viewModelCost = 0;
            hasPriorityName = false;
        }
        // the time view is marked selected when the tab is selected or the time is negative
        boolean selectedTime0 = (dirtyFlags & 0x400L) != 0L && viewModelTime0 < 0;
        String priorityNameString;
        if ((dirtyFlags & 0x200L) != 0L) {
            int safeUnboxPriorityNameId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriorityNameResId);
            // The string is resolved only when 0x200 was set, so a null resource id never reaches
            // getString.
            priorityNameString = getRoot().getContext().getString(safeUnboxPriorityNameId);
        } else {
            priorityNameString = null;
        }
        long dirtyPriority = dirtyFlags & 0xc0L;
        // With no priority name the text is set to null, which clears any earlier name.
        String priorityNameToString = dirtyPriority != 0L && hasPriorityName ? priorityNameString : null;
        // This equals the earlier value, because the 0x400 and 0x800 bits lie outside 0xd4.
        long dirtySelection = dirtyFlags & 0xd4L;
        if (dirtySelection != 0L) {
            if (viewModelIsSelectedGet) {
                selectedTime0 = true;
            }
        } else {
            selectedTime0 = false;
        }

        if (dirtyPriority != 0L) {
            // With no view model the fare is 0.
            TextViewBindings.setYenAmount(this.costText, viewModelCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priorityNameText, priorityNameToString);
        }
        if (dirtySelection != 0L) {
            this.timeText.setSelected(selectedTime0);
            // viewModelNotSelected is passed as well, so the time text depends on the selection as
            // well as on the minutes.
            RouteTabViewModelKt.setHourMinuteOrDiff(this.timeText, viewModelTime0, viewModelNotSelected);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // With no view model, 0 is passed here.
            ViewBindings.setBackgroundResourceOrClear(this.rootLayout, viewModelTabBackgroundResInteger);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindings.setBackgroundResourceOrClear(this.titleText, viewModelTitleBgColorInteger);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The view model's title colour is a theme attribute (R.attr), not a colour resource.
            this.titleText.setTextColor(app.util8.ContextUtilsKt.getThemeColor(this.titleText.getContext(), viewModelTitleColorInteger));
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The title text is built from the resource id together with the summary's route
            // number; either may be null.
            RouteTabViewModelKt.setRouteSummaryName(this.titleText, viewModelTitleResIdValue, viewModelDisplayRouteNum);
        }
    }
}
