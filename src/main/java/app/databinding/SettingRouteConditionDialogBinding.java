/*
 * Binds the route-condition dialog layout to a SettingRouteConditionDialogViewModel and tracks
 * pending work as bits in mDirtyFlags. Changes arrive through onFieldChange, setViewModel and
 * invalidateAll, and each of these only sets bits and asks for a rebind. executeBindings turns the
 * set bits into text, checked, enabled and selected states on the rows and buttons. Clicks on the
 * car type row, the alongside option row, cancel and OK pass through ClickListener instances back
 * into onClick, which forwards them to the view model. The summary line shows either the user's
 * car name or the car type's label, chosen by whether the car type is REGISTER.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableMap;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.AlongsideOptionType;
import com.sysazo.local.bike.data.setting.CarType;
import com.sysazo.local.bike.presentation.routesearch.routecondition.SettingRouteConditionDialogViewModel;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowKt;
import com.sysazo.local.bike.presentation.setting.compose.SettingToggleRowView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ClickHandler so that the four ClickListener fields can call back into onClick with
 * their own number.
 */
public final class SettingRouteConditionDialogBinding extends RouteConditionDialogBinding implements ClickListener.ClickHandler {

    /**
     * Gives views that carry no binding expressions the slots 13 to 19 of the bindings array,
     * after the tagged views in slots 0 to 12. The constructor keeps none of these slots as
     * fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_setting_route_condition_title, 13);
        sViewsWithIds.put(R.id.dialog_setting_route_condition_scroll_layout, 14);
        sViewsWithIds.put(R.id.regulation_division_title, 15);
        sViewsWithIds.put(R.id.regulation_division_sub_title, 16);
        sViewsWithIds.put(R.id.along_side_title, 17);
        sViewsWithIds.put(R.id.along_side_sub_title, 18);
        sViewsWithIds.put(R.id.dialog_setting_route_condition_bottom_layout, 19);
    }

    public final TextView cancelButton;
    /**
     * Each listener is built with a fixed number from 1 to 4, which onClick switches on. The
     * listeners are attached to their views only on a full rebind.
     */
    public final ClickListener carTypeClickListener;
    public final ClickListener alongsideOptionClickListener;
    public final ClickListener cancelClickListener;
    // dirty flag bits: 0x1 carType, 0x2 enableBackRoad, 0x4 alongsideOption, 0x8 userCarName,
    // 0x10 enablePositiveBtn, 0x20 checkedMap, 0x40 viewModel, 0x80 static bindings
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout contentFrame;
    public final TextView okButton;
    /**
     * The carTypeLayout and alongsideOptionLayout rows are click targets only; their clicks reach
     * onClickCarType and onClickAlongsideOption.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout carTypeLayout;
    public final ClickListener okClickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout alongsideOptionLayout;

    public SettingRouteConditionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 20 array slots hold the tagged views 0 to 12 plus the seven ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SettingRouteConditionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slots fill the view fields declared on RouteConditionDialogBinding, such as
        // descriptionText, summaryText and the five toggle rows that executeBindings writes to.
        super(bindingComponent, root
                , (TextView) bindings[7]
                , (SettingToggleRowView) bindings[5]
                , (SettingToggleRowView) bindings[8]
                , (SettingToggleRowView) bindings[4]
                , (TextView) bindings[3]
                , (SettingToggleRowView) bindings[10]
                , (SettingToggleRowView) bindings[9]);
        // Each view's layout tag is cleared once the view has been cast into its field.
        this.descriptionText.setTag(null);
        this.avoidTollToggle.setTag(null);
        this.avoidStairsToggle.setTag(null);
        this.avoidHighwayToggle.setTag(null);
        this.contentFrame = ((android.widget.FrameLayout) bindings[0]);
        this.contentFrame.setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.cancelButton = ((android.widget.TextView) bindings[11]);
        this.cancelButton.setTag(null);
        this.okButton = ((android.widget.TextView) bindings[12]);
        this.okButton.setTag(null);
        this.carTypeLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        this.carTypeLayout.setTag(null);
        this.alongsideOptionLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
        this.alongsideOptionLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.shortestRouteToggle.setTag(null);
        this.ecoRouteToggle.setTag(null);
        setRootTag(root);
        // listeners
        this.carTypeClickListener = new ClickListener(this, 1);
        this.alongsideOptionClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 3);
        this.okClickListener = new ClickListener(this, 4);
        // Schedules the first bind. 0x80 is part of every mask in executeBindings, so that first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone is enough because each mask in executeBindings
            // includes it, so no other pending bit needs to be kept.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 car type, 1
        // back-road enable, 2 alongside option, 3 user car name, 4 positive button enable, 5
        // checked map. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteConditionModelCarType((ObservableField<CarType>) object, fieldId);
            case 1 :
                return onChangeRouteConditionModelEnableBackRoad((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRouteConditionModelAlongsideOption((ObservableField<AlongsideOptionType>) object, fieldId);
            case 3 :
                return onChangeRouteConditionModelUserCarName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeRouteConditionModelEnablePositiveBtn((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRouteConditionModelCheckedMap((ObservableMap<String, Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteConditionModelCarType(ObservableField<CarType> RouteConditionModelCarType, int fieldId) {
        // Only fieldId 0, a change reported for the whole observable, marks the bit. Returning
        // true tells the binding framework that a rebind is needed, and any other fieldId returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteConditionModelEnableBackRoad(ObservableBoolean RouteConditionModelEnableBackRoad, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteConditionModelAlongsideOption(ObservableField<AlongsideOptionType> RouteConditionModelAlongsideOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteConditionModelUserCarName(ObservableField<String> RouteConditionModelUserCarName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteConditionModelEnablePositiveBtn(ObservableBoolean RouteConditionModelEnablePositiveBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteConditionModelCheckedMap(ObservableMap<String, Boolean> RouteConditionModelCheckedMap, int fieldId) {
        // One bit covers all five keys read from the map, so a change to any key refreshes the
        // checked state of every toggle row.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        // The cases match the numbers given to the listeners in the constructor: 1 car type row, 2
        // alongside option row, 3 cancel, 4 OK.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SettingRouteConditionDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A click that arrives before a view model is set is dropped without effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickCarType();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SettingRouteConditionDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickAlongsideOption();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SettingRouteConditionDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickCancel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SettingRouteConditionDialogViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Unlike cancel, OK has no dedicated click method on the view model; it
                    // reports a selection through onSelected with true.
                    viewModel.onSelected(true);
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(SettingRouteConditionDialogViewModel viewModel) {
        // The view model is stored outside the lock, and only bit 0x40 is set under it. The next
        // pass refetches every observable and the toggle handlers, but does not repeat the 0x80
        // titles and click listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        SettingRouteConditionDialogViewModel viewModel = mViewModel;
        Function0<Unit> viewModelOnToggleHandlerTandem = null;
        Function0<Unit> viewModelOnToggleHandlerBackRoad = null;
        Function0<Unit> viewModelOnToggleHandlerStartLeftSide = null;
        Function0<Unit> viewModelOnToggleHandlerFerry = null;
        Function0<Unit> viewModelOnToggleHandlerJamAvoidance = null;
        int viewModelPositiveTextResId = 0;
        ObservableField<CarType> routeConditionModelCarType = null;
        CarType routeConditionModelCarTypeGet = null;
        boolean carTypeRegisterJavaLangObjectNull = false;
        ObservableBoolean routeConditionModelEnableBackRoad = null;
        boolean routeConditionModelEnableBackRoadGet = false;
        ObservableField<AlongsideOptionType> routeConditionModelAlongsideOption = null;
        AlongsideOptionType routeConditionModelAlongsideOptionGet = null;
        int routeConditionModelAlongsideOptionGetAlongsideOtionResId = 0;
        ObservableBoolean routeConditionModelEnablePositiveBtn = null;
        boolean routeConditionModelEnablePositiveBtnGet = false;
        ObservableMap<String, Boolean> checkedMap = null;
        boolean checkedMapStartLeftSide = false;
        boolean checkedMapFerry = false;
        boolean checkedMapTandem = false;
        boolean checkedMapJamAvoidance = false;
        boolean checkedMapBackRoadAvoidance = false;

        // Reading the observables is skipped when none of the low eight bits is set.
        if ((dirtyFlags & 0xffL) != 0) {

            // The toggle callbacks and the OK label depend only on the view model itself, so they
            // are refetched only for 0x40 or 0x80. With a null view model they stay null and 0.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelOnToggleHandlerTandem = viewModel.onToggleHandler("TANDEM");
                viewModelPositiveTextResId = viewModel.getPositiveText();
                viewModelOnToggleHandlerBackRoad = viewModel.onToggleHandler("BACK_ROAD_AVOIDANCE");
                viewModelOnToggleHandlerStartLeftSide = viewModel.onToggleHandler("START_LEFT_SIDE");
                viewModelOnToggleHandlerFerry = viewModel.onToggleHandler("FERRY");
                viewModelOnToggleHandlerJamAvoidance = viewModel.onToggleHandler("JAM_AVOIDANCE");
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                if (viewModel != null) {
                    routeConditionModelCarType = viewModel.getCarType();
                }
                // Ties the fetched field to local id 0, which is how its later changes reach
                // onFieldChange. A null field is registered as null and its value stays null.
                updateRegistration(0, routeConditionModelCarType);
                if (routeConditionModelCarType != null) {
                    routeConditionModelCarTypeGet = routeConditionModelCarType.get();
                }
                // The REGISTER test picks 0x800 or 0x400 on the local copy. For example, a null
                // view model gives a null car type, the test fails, and 0x400 is set.
                carTypeRegisterJavaLangObjectNull = (routeConditionModelCarTypeGet) == (CarType.REGISTER);
                if (carTypeRegisterJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // With no view model the field stays null, so the back-road row is later
                    // marked not enabled.
                    routeConditionModelEnableBackRoad = viewModel.isEnableBackRoad();
                }
                updateRegistration(1, routeConditionModelEnableBackRoad);
                if (routeConditionModelEnableBackRoad != null) {
                    routeConditionModelEnableBackRoadGet = routeConditionModelEnableBackRoad.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    routeConditionModelAlongsideOption = viewModel.getAlongsideOption();
                }
                updateRegistration(2, routeConditionModelAlongsideOption);
                if (routeConditionModelAlongsideOption != null) {
                    routeConditionModelAlongsideOptionGet = routeConditionModelAlongsideOption.get();
                }
                // A null option leaves the resource id at 0, which later clears descriptionText.
                if (routeConditionModelAlongsideOptionGet != null) {
                    routeConditionModelAlongsideOptionGetAlongsideOtionResId = routeConditionModelAlongsideOptionGet.getDisplayResId();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    routeConditionModelEnablePositiveBtn = viewModel.isEnablePositiveBtn();
                }
                updateRegistration(4, routeConditionModelEnablePositiveBtn);
                if (routeConditionModelEnablePositiveBtn != null) {
                    routeConditionModelEnablePositiveBtnGet = routeConditionModelEnablePositiveBtn.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    checkedMap = viewModel.getCheckedMap();
                }
                updateRegistration(5, checkedMap);
                Boolean checkedMapStartLeftSideGet = null;
                Boolean checkedMapFerryGet = null;
                Boolean checkedMapTandemGet = null;
                Boolean checkedMapJamAvoidanceGet = null;
                Boolean checkedMapBackRoadAvoidanceGet = null;
                if (checkedMap != null) {
                    checkedMapStartLeftSideGet = checkedMap.get("START_LEFT_SIDE");
                    checkedMapFerryGet = checkedMap.get("FERRY");
                    checkedMapTandemGet = checkedMap.get("TANDEM");
                    checkedMapJamAvoidanceGet = checkedMap.get("JAM_AVOIDANCE");
                    checkedMapBackRoadAvoidanceGet = checkedMap.get("BACK_ROAD_AVOIDANCE");
                }
                // safeUnbox turns a missing key or a null value into false, so a row whose key is
                // absent is shown unchecked.
                checkedMapStartLeftSide = safeUnbox(checkedMapStartLeftSideGet);
                checkedMapFerry = safeUnbox(checkedMapFerryGet);
                checkedMapTandem = safeUnbox(checkedMapTandemGet);
                checkedMapJamAvoidance = safeUnbox(checkedMapJamAvoidanceGet);
                checkedMapBackRoadAvoidance = safeUnbox(checkedMapBackRoadAvoidanceGet);
            }
        }

        ObservableField<String> routeConditionModelUserCarName = null;
        String routeConditionModelUserCarNameGet = null;
        boolean carTypeJavaLangObjectNull = false;
        // 0x800 is set only when the car-type block ran and found REGISTER. Only in that case is
        // the user car name read and registered under id 3, and a null name leaves the flag false.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                routeConditionModelUserCarName = viewModel.getUserCarName();
            }
            updateRegistration(3, routeConditionModelUserCarName);
            if (routeConditionModelUserCarName != null) {
                routeConditionModelUserCarNameGet = routeConditionModelUserCarName.get();
            }
            carTypeJavaLangObjectNull = (routeConditionModelUserCarNameGet) != (null);
        }
        // the registered car name is shown only for CarType.REGISTER and when a name is set
        if ((dirtyFlags & 0xc9L) != 0) {
            // Forces the name branch off for any car type other than REGISTER.
            if (!carTypeRegisterJavaLangObjectNull) {
                carTypeJavaLangObjectNull = false;
            }
            // Sets exactly one of two local bits whenever 0xc9 was dirty: 0x200 to show the user's
            // name, 0x100 to show the car type's label.
            if (carTypeJavaLangObjectNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            carTypeJavaLangObjectNull = false;
        }
        // Runs only in the name-shown case. It reads the user car name field again, and the value
        // read here is the one the summary displays.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                routeConditionModelUserCarName = viewModel.getUserCarName();
            }
            updateRegistration(3, routeConditionModelUserCarName);
            if (routeConditionModelUserCarName != null) {
                routeConditionModelUserCarNameGet = routeConditionModelUserCarName.get();
            }
        }
        String carTypeDisplayText = null;
        // The label path turns the car type's display resource into text using the root view's
        // context. A null car type gives id 0 and null text.
        if ((dirtyFlags & 0x100L) != 0) {
            int carTypeDisplayResId = routeConditionModelCarTypeGet != null ? routeConditionModelCarTypeGet.getDisplayResId() : 0;
            carTypeDisplayText = carTypeDisplayResId != 0 ? getRoot().getContext().getString(carTypeDisplayResId) : null;
        }
        // The car type text is recomputed whenever the car type, the user car name or the view
        // model changes, or on a full rebind.
        boolean carTypeTextChanged = (dirtyFlags & 0xc9L) != 0;
        String routeConditionModelCarTypeRegisterUserCarName = null;
        if (carTypeTextChanged) {
            // For example, REGISTER with the name "My bike" yields "My bike". REGISTER with a null
            // name, or any other car type, yields that type's label.
            routeConditionModelCarTypeRegisterUserCarName = carTypeJavaLangObjectNull ? routeConditionModelUserCarNameGet : carTypeDisplayText;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // descriptionText shows the alongside option's label and is cleared when the option or
            // the view model is null.
            this.descriptionText.setText(routeConditionModelAlongsideOptionGetAlongsideOtionResId != 0 ? getRoot().getContext().getString(routeConditionModelAlongsideOptionGetAlongsideOtionResId) : null);
        }
        // Titles, descriptions and click listeners do not read the view model, so they are set
        // only on a full rebind. avoidTollToggle gets the back-road avoidance strings,
        // avoidStairsToggle the ferry title only, avoidHighwayToggle jam avoidance,
        // shortestRouteToggle start-left-side and ecoRouteToggle tandem.
        if ((dirtyFlags & 0x80L) != 0) {
            SettingToggleBinder.bindTitle(this.avoidTollToggle, R.string.route_condition_dialog_back_road_avoidance_title, this.avoidTollToggle);
            SettingToggleRowBinder.bindDescription(this.avoidTollToggle, R.string.route_condition_dialog_back_road_avoidance_description, this.avoidTollToggle);
            SettingToggleBinder.bindTitle(this.avoidStairsToggle, R.string.route_condition_dialog_ferry_title, this.avoidStairsToggle);
            SettingToggleBinder.bindTitle(this.avoidHighwayToggle, R.string.route_condition_dialog_jam_avoidance_title, this.avoidHighwayToggle);
            SettingToggleRowBinder.bindDescription(this.avoidHighwayToggle, R.string.route_condition_dialog_jam_avoidance_description, this.avoidHighwayToggle);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.okButton.setOnClickListener(this.okClickListener);
            this.carTypeLayout.setOnClickListener(this.carTypeClickListener);
            this.alongsideOptionLayout.setOnClickListener(this.alongsideOptionClickListener);
            SettingToggleBinder.bindTitle(this.shortestRouteToggle, R.string.route_condition_dialog_start_left_side_title, this.shortestRouteToggle);
            SettingToggleRowBinder.bindDescription(this.shortestRouteToggle, R.string.route_condition_dialog_start_left_side_description, this.shortestRouteToggle);
            SettingToggleBinder.bindTitle(this.ecoRouteToggle, R.string.route_condition_dialog_tandem_title, this.ecoRouteToggle);
            SettingToggleRowBinder.bindDescription(this.ecoRouteToggle, R.string.route_condition_dialog_tandem_description, this.ecoRouteToggle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Each row's checked state comes from the checkedMap key that matches the strings
            // bound to it above. A new map or any key change refreshes all five rows together.
            SettingToggleRowKt.setIsChecked(this.avoidTollToggle, checkedMapBackRoadAvoidance);
            SettingToggleRowKt.setIsChecked(this.avoidStairsToggle, checkedMapFerry);
            SettingToggleRowKt.setIsChecked(this.avoidHighwayToggle, checkedMapJamAvoidance);
            SettingToggleRowKt.setIsChecked(this.shortestRouteToggle, checkedMapStartLeftSide);
            SettingToggleRowKt.setIsChecked(this.ecoRouteToggle, checkedMapTandem);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each row's callback comes from onToggleHandler with that same key. A null view model
            // installs null callbacks.
            SettingToggleRowKt.setOnToggle(this.avoidTollToggle, viewModelOnToggleHandlerBackRoad);
            SettingToggleRowKt.setOnToggle(this.avoidStairsToggle, viewModelOnToggleHandlerFerry);
            SettingToggleRowKt.setOnToggle(this.avoidHighwayToggle, viewModelOnToggleHandlerJamAvoidance);
            // The OK label is the resource returned by getPositiveText, and an id of 0 clears the
            // text.
            this.okButton.setText(viewModelPositiveTextResId != 0 ? getRoot().getContext().getString(viewModelPositiveTextResId) : null);
            SettingToggleRowKt.setOnToggle(this.shortestRouteToggle, viewModelOnToggleHandlerStartLeftSide);
            SettingToggleRowKt.setOnToggle(this.ecoRouteToggle, viewModelOnToggleHandlerTandem);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Of the five rows, only the back-road avoidance row has its enabled state driven, and
            // enableBackRoad drives it.
            SettingToggleRowKt.setIsRowEnabled(this.avoidTollToggle, routeConditionModelEnableBackRoadGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // enablePositiveBtn drives the OK button's selected state, not its enabled state.
            this.okButton.setSelected(routeConditionModelEnablePositiveBtnGet);
        }
        if (carTypeTextChanged) {
            // Goes through the library's text adapter, which leaves the TextView untouched when
            // the new text equals the current text. A null value clears the summary.
            TextViewBindingAdapter.setText(this.summaryText, routeConditionModelCarTypeRegisterUserCarName);
        }
    }
}
