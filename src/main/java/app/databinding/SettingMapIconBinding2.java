/*
 * Binds a settings screen of map-icon toggles to a SettingMapIconViewModel and an included
 * toolbar. Taps on rows and text views reach onClick through ClickListener objects whose ids pick
 * which view-model method to call, with ElnoRixTop or ElnoRixGroup values as arguments. In the
 * other direction, executeBindings registers six view-model observables, which report changes
 * through onFieldChange; each change sets one bit in mDirtyFlags, the state all these methods
 * share under synchronized(this). executeBindings takes and clears those bits, then recomputes and
 * applies only the checkbox and enabled states whose bits are set, and ends with the toolbar's own
 * pass. The constructor ends with invalidateAll, so the first pass is a full rebind that also
 * attaches every click listener.
 */
package app.databinding;

import app.callback.ClickListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.ElnoRixGroup;
import com.sysazo.local.bike.data.setting.ElnoRixTop;
import com.sysazo.local.bike.presentation.setting.mapicon.SettingMapIconViewModel;

/**
 * Subclass of SettingMapIconBinding that supplies the wiring. presenter (the toolbar binding) and
 * mapIconViewModel are not declared here, so they come from that superclass. Implementing
 * ClickListener.ClickHandler lets one onClick method serve all thirty listeners.
 */
public final class SettingMapIconBinding2 extends SettingMapIconBinding implements ClickListener.ClickHandler {

    /**
     * Shared by every instance: it describes the one included layout that mapBindings must build
     * as a child binding rather than as a plain view.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Dirty bits: 0x1 isLanraZo, 0x2 checkedGroupdMap, 0x4 isMyArea, 0x8 isAllIcons, 0x10 toolbar,
     * 0x20 checkedMap, 0x40 isTourism, 0x200 view model replaced, 0x400 full rebind. Each
     * observable's bit is 1 << its localFieldId in S(). The starting -1 is overwritten with 0x400
     * by P() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Checkbox showing isTourism, set under bit 0x40; its row mboundView9 calls
     * onClickCheckedTourismTextView. No checkbox in this class gets a click listener; each one
     * only shows a state that is toggled by tapping a neighbouring row or text view.
     */
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView10;
    /**
     * Row wired to callback 6, which toggles ElnoRixTop.PARKING; checkbox mboundView12 shows that
     * entry of checkedMap.
     */
    public final android.widget.LinearLayout mboundView11;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView12;
    /**
     * Row for the GAS_STATION group (callback 7, onClickGroupEnable); checkbox mboundView15 shows
     * the group's entry in checkedGroupdMap.
     */
    public final android.widget.LinearLayout mboundView13;
    /**
     * Text view for GAS_STATION (callback 8, onClickSpotGroup). It is enabled only while the same
     * group entry is true, so it always matches checkbox mboundView15.
     */
    public final android.widget.TextView mboundView14;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView15;
    public final android.widget.LinearLayout mboundView16;
    public final android.widget.TextView mboundView17;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView18;
    public final android.widget.LinearLayout mboundView19;
    /**
     * Row for the all-icons toggle (callback 1); checkbox mboundView3 shows isAllIcons.
     */
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.TextView mboundView20;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView21;
    public final android.widget.LinearLayout mboundView22;
    public final android.widget.TextView mboundView23;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView24;
    public final android.widget.LinearLayout mboundView25;
    public final android.widget.TextView mboundView26;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView27;
    public final android.widget.LinearLayout mboundView28;
    public final android.widget.TextView mboundView29;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView3;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView30;
    public final android.widget.LinearLayout mboundView31;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView32;
    public final android.widget.LinearLayout mboundView33;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView34;
    public final android.widget.LinearLayout mboundView35;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView36;
    public final android.widget.LinearLayout mboundView37;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView38;
    public final android.widget.LinearLayout mboundView39;
    /**
     * Row for the my-area toggle (callback 2, onClickCheckedMyHomeTextView); checkbox mboundView5
     * shows isMyArea.
     */
    public final android.widget.LinearLayout mboundView4;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView40;
    public final android.widget.LinearLayout mboundView41;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView42;
    public final android.widget.LinearLayout mboundView43;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView44;
    public final android.widget.LinearLayout mboundView45;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView46;
    public final android.widget.LinearLayout mboundView47;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView48;
    public final android.widget.LinearLayout mboundView49;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView5;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView50;
    /**
     * Row for the BIKE_SHOP group (callback 29); text view mboundView52 and checkbox mboundView53
     * both follow the BIKE_SHOP entry of checkedGroupdMap.
     */
    public final android.widget.LinearLayout mboundView51;
    public final android.widget.TextView mboundView52;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView53;
    public final android.widget.LinearLayout mboundView6;
    public final android.widget.TextView mboundView7;
    public final com.google.android.material.checkbox.MaterialCheckBox mboundView8;
    public final android.widget.LinearLayout mboundView9;
    /**
     * The constructor builds each of these thirty listeners with an id equal to its suffix, and
     * onClick switches on that id. The listener a view gets in executeBindings and the case in
     * onClick must agree on that number.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback10;
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;
    public final ClickListener mCallback16;
    public final ClickListener mCallback17;
    public final ClickListener mCallback18;
    public final ClickListener mCallback19;
    public final ClickListener mCallback2;
    public final ClickListener mCallback20;
    public final ClickListener mCallback21;
    public final ClickListener mCallback22;
    public final ClickListener mCallback23;
    public final ClickListener mCallback24;
    public final ClickListener mCallback25;
    public final ClickListener mCallback26;
    public final ClickListener mCallback27;
    public final ClickListener mCallback28;
    public final ClickListener mCallback29;
    public final ClickListener mCallback3;
    public final ClickListener mCallback30;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;
    public final ClickListener mCallback9;

    static {
        // 55 is the length of the bindings array: views at indices 0 to 53 and the toolbar binding
        // at 54.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(55);
        // Index 0 is the parent view of the include, the tag "toolbar" names it in the layout,
        // slot 54 receives the child binding, and R.layout.toolbar is the layout it is built from.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{54}, new int[]{R.layout.toolbar});
    }

    /**
     * mapBindings walks the inflated view tree once and returns the views and the toolbar binding
     * by index; the private constructor then casts each slot to its view type.
     */
    public SettingMapIconBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, null));
    }

    private SettingMapIconBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the toolbar binding from slot 54 and stores it as presenter,
        // which the rest of this constructor and every later method read.
        super(bindingComponent, root, (ToolbarBinding) bindings[54]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Each cast must match the view type at that index in the layout, or the constructor
        // throws ClassCastException; the tag is then cleared as for views 0 and 1.
        mboundView10 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (android.widget.LinearLayout) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (android.widget.LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (android.widget.TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (android.widget.LinearLayout) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (android.widget.TextView) bindings[17];
        mboundView17.setTag(null);
        mboundView18 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[18];
        mboundView18.setTag(null);
        mboundView19 = (android.widget.LinearLayout) bindings[19];
        mboundView19.setTag(null);
        mboundView2 = (android.widget.LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (android.widget.TextView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (android.widget.LinearLayout) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (android.widget.TextView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[24];
        mboundView24.setTag(null);
        mboundView25 = (android.widget.LinearLayout) bindings[25];
        mboundView25.setTag(null);
        mboundView26 = (android.widget.TextView) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[27];
        mboundView27.setTag(null);
        mboundView28 = (android.widget.LinearLayout) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (android.widget.TextView) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[3];
        mboundView3.setTag(null);
        mboundView30 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (android.widget.LinearLayout) bindings[31];
        mboundView31.setTag(null);
        mboundView32 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[32];
        mboundView32.setTag(null);
        mboundView33 = (android.widget.LinearLayout) bindings[33];
        mboundView33.setTag(null);
        mboundView34 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[34];
        mboundView34.setTag(null);
        mboundView35 = (android.widget.LinearLayout) bindings[35];
        mboundView35.setTag(null);
        mboundView36 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[36];
        mboundView36.setTag(null);
        mboundView37 = (android.widget.LinearLayout) bindings[37];
        mboundView37.setTag(null);
        mboundView38 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[38];
        mboundView38.setTag(null);
        mboundView39 = (android.widget.LinearLayout) bindings[39];
        mboundView39.setTag(null);
        mboundView4 = (android.widget.LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView40 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[40];
        mboundView40.setTag(null);
        mboundView41 = (android.widget.LinearLayout) bindings[41];
        mboundView41.setTag(null);
        mboundView42 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[42];
        mboundView42.setTag(null);
        mboundView43 = (android.widget.LinearLayout) bindings[43];
        mboundView43.setTag(null);
        mboundView44 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[44];
        mboundView44.setTag(null);
        mboundView45 = (android.widget.LinearLayout) bindings[45];
        mboundView45.setTag(null);
        mboundView46 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[46];
        mboundView46.setTag(null);
        mboundView47 = (android.widget.LinearLayout) bindings[47];
        mboundView47.setTag(null);
        mboundView48 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[48];
        mboundView48.setTag(null);
        mboundView49 = (android.widget.LinearLayout) bindings[49];
        mboundView49.setTag(null);
        mboundView5 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[5];
        mboundView5.setTag(null);
        mboundView50 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[50];
        mboundView50.setTag(null);
        mboundView51 = (android.widget.LinearLayout) bindings[51];
        mboundView51.setTag(null);
        mboundView52 = (android.widget.TextView) bindings[52];
        mboundView52.setTag(null);
        mboundView53 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[53];
        mboundView53.setTag(null);
        mboundView6 = (android.widget.LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (android.widget.TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (android.widget.LinearLayout) bindings[9];
        mboundView9.setTag(null);
        // Makes the toolbar a child of this binding, so its rebinds are driven from here; this is
        // skipped if slot 54 held nothing.
        androidx.databinding.ViewDataBinding includedBinding = presenter;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // The listeners are built in no particular order; only the id passed to each one matters,
        // because onClick uses it to choose the action.
        mCallback22 = new ClickListener(this, 22);
        mCallback5 = new ClickListener(this, 5);
        mCallback17 = new ClickListener(this, 17);
        mCallback23 = new ClickListener(this, 23);
        mCallback18 = new ClickListener(this, 18);
        mCallback6 = new ClickListener(this, 6);
        mCallback10 = new ClickListener(this, 10);
        mCallback20 = new ClickListener(this, 20);
        mCallback3 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 15);
        mCallback28 = new ClickListener(this, 28);
        mCallback21 = new ClickListener(this, 21);
        mCallback16 = new ClickListener(this, 16);
        mCallback4 = new ClickListener(this, 4);
        mCallback29 = new ClickListener(this, 29);
        mCallback9 = new ClickListener(this, 9);
        mCallback30 = new ClickListener(this, 30);
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 13);
        mCallback26 = new ClickListener(this, 26);
        mCallback14 = new ClickListener(this, 14);
        mCallback2 = new ClickListener(this, 2);
        mCallback27 = new ClickListener(this, 27);
        mCallback24 = new ClickListener(this, 24);
        mCallback7 = new ClickListener(this, 7);
        mCallback19 = new ClickListener(this, 19);
        mCallback11 = new ClickListener(this, 11);
        mCallback25 = new ClickListener(this, 25);
        mCallback8 = new ClickListener(this, 8);
        mCallback12 = new ClickListener(this, 12);
        // Must stay last, because the rebind it requests reads every view and listener field
        // assigned above; it also makes the first pass a full one.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (presenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings includes 0x400, so that bit
            // alone selects every block and any other pending bits add nothing.
            mDirtyFlags = 1024;
        }
        // The toolbar is invalidated as well, so its next pass also redraws everything.
        presenter.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Routes an observable change by localFieldId. The ids match the indices given to a0 and b0 in
     * p(): 0 isLanraZo, 1 checkedGroupdMap, 2 isMyArea, 3 isAllIcons, 5 checkedMap, 6 isTourism,
     * and 4 is the toolbar. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Each cast holds only because executeBindings registers that observable type under the
        // same id. Changing an id passed to updateRegistration means changing the matching case
        // here.
        switch (localFieldId) {
            case 0:
                return onChangeMapIconViewModelIsLanraZo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMapIconViewModelCheckedGroupdMap((androidx.databinding.ObservableArrayMap<ElnoRixGroup, Boolean>) object, fieldId);
            case 2:
                return onChangeMapIconViewModelIsMyArea((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeMapIconViewModelIsAllIcons((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangePresenter((ToolbarBinding) object, fieldId);
            case 5:
                return onChangeMapIconViewModelCheckedMap((androidx.databinding.ObservableArrayMap<ElnoRixTop, Boolean>) object, fieldId);
            case 6:
                return onChangeMapIconViewModelIsTourism((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }

    /**
     * Marks bit 0x2 when the group map reports a change, and returning true tells the base class
     * to request a rebind. Any fieldId other than 0, the whole-object notice, is ignored and
     * returns false.
     */
    private boolean onChangeMapIconViewModelCheckedGroupdMap(androidx.databinding.ObservableArrayMap<ElnoRixGroup, Boolean> MapIconViewModelCheckedGroupdMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for isTourism, with bit 0x40, which executeBindings tests with mask 0x640.
     */
    private boolean onChangeMapIconViewModelIsTourism(androidx.databinding.ObservableBoolean MapIconViewModelIsTourism, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * isAllIcons uses bit 0x8, read under mask 0x608 to set checkbox mboundView3.
     */
    private boolean onChangeMapIconViewModelIsAllIcons(androidx.databinding.ObservableBoolean MapIconViewModelIsAllIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toolbar changes set bit 0x10, which lies outside 0x66f and every other mask in
     * executeBindings; the pass that follows only runs the toolbar's own bindings.
     */
    private boolean onChangePresenter(ToolbarBinding Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * checkedMap uses bit 0x20. This handler does not look at which key changed, so one change
     * redraws all eleven ElnoRixTop checkboxes.
     */
    private boolean onChangeMapIconViewModelCheckedMap(androidx.databinding.ObservableArrayMap<ElnoRixTop, Boolean> MapIconViewModelCheckedMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * isLanraZo uses bit 0x1, which drives both checkbox mboundView8 and the enabled state of text
     * view mboundView7.
     */
    private boolean onChangeMapIconViewModelIsLanraZo(androidx.databinding.ObservableBoolean MapIconViewModelIsLanraZo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * isMyArea uses bit 0x4, read under mask 0x604 to set checkbox mboundView5.
     */
    private boolean onChangeMapIconViewModelIsMyArea(androidx.databinding.ObservableBoolean MapIconViewModelIsMyArea, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        presenter.setLifecycleOwner(lifecycleOwner);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        // An id with no case does nothing.
        switch(sourceId) {
            // Row mboundView37; checkbox mboundView38 shows the POLICE_TRAP entry of checkedMap.
            case 22: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                // A tap before setViewModel, or after it was given null, finds no view model and
                // is dropped without error. Every case repeats the same guard.
                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.POLICE_TRAP);
                }
                break;
            }
            // Row mboundView9; checkbox mboundView10 shows isTourism.
            case 5: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTourismTextView();
                }
                break;
            }
            // Row mboundView28 for the CAFE group. Checkbox mboundView30 shows its entry in
            // checkedGroupdMap, and the same entry enables text view mboundView29 (id 18).
            case 17: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.CAFE);
                }
                break;
            }
            // Row mboundView39; checkbox mboundView40 shows DRIVE_THROUGH.
            case 23: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.DRIVE_THROUGH);
                }
                break;
            }
            // Text view mboundView29 is enabled only while the CAFE group entry is true. A
            // disabled view receives no tap clicks, so this call normally happens only with the
            // group switched on.
            case 18: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.CAFE);
                }
                break;
            }
            // Row mboundView11; checkbox mboundView12 shows PARKING.
            case 6: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.PARKING);
                }
                break;
            }
            // Text view mboundView17, enabled by the EV_STATION entry of checkedGroupdMap, like
            // CAFE at id 18.
            case 10: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.EV_STATION);
                }
                break;
            }
            // Row mboundView33; checkbox mboundView34 shows EVENT.
            case 20: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.EVENT);
                }
                break;
            }
            // Row mboundView6. Checkbox mboundView8 shows isLanraZo.
            case 3: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedLanraZoTextView();
                }
                break;
            }
            // Row mboundView25 for the FAST_FOOD group; checkbox mboundView27 shows its entry, and
            // text view mboundView26 (id 16) is enabled by it.
            case 15: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.FAST_FOOD);
                }
                break;
            }
            // Row mboundView49; checkbox mboundView50 shows RENTAL_BIKE.
            case 28: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.RENTAL_BIKE);
                }
                break;
            }
            // Row mboundView35; checkbox mboundView36 shows ORBIS.
            case 21: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.ORBIS);
                }
                break;
            }
            // Text view mboundView26, enabled by the FAST_FOOD group entry.
            case 16: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.FAST_FOOD);
                }
                break;
            }
            // Text view mboundView7, enabled only while isLanraZo is true.
            case 4: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickLanraZo();
                }
                break;
            }
            // Row mboundView51 for BIKE_SHOP. Ids 29 and 30 are the only group pair outside the 7
            // to 18 range.
            case 29: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.BIKE_SHOP);
                }
                break;
            }
            // Row mboundView16 for the EV_STATION group; checkbox mboundView18 shows its entry.
            case 9: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.EV_STATION);
                }
                break;
            }
            // Text view mboundView52, enabled by the BIKE_SHOP group entry, which checkbox
            // mboundView53 also shows.
            case 30: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.BIKE_SHOP);
                }
                break;
            }
            // Row mboundView2; checkbox mboundView3 shows isAllIcons.
            case 1: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedAllIconsTextView();
                }
                break;
            }
            // Row mboundView22 for the DINER group; checkbox mboundView24 shows its entry.
            case 13: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.DINER);
                }
                break;
            }
            // Row mboundView45; checkbox mboundView46 shows SHOPPING_MALL.
            case 26: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.SHOPPING_MALL);
                }
                break;
            }
            // Text view mboundView23, enabled by the DINER group entry.
            case 14: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.DINER);
                }
                break;
            }
            // Row mboundView4; checkbox mboundView5 shows isMyArea.
            case 2: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedMyHomeTextView();
                }
                break;
            }
            // Row mboundView47; checkbox mboundView48 shows NOTABLE_PLACE.
            case 27: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.NOTABLE_PLACE);
                }
                break;
            }
            // Row mboundView41; checkbox mboundView42 shows SAPA.
            case 24: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.SAPA);
                }
                break;
            }
            // Row mboundView13 for the GAS_STATION group; checkbox mboundView15 shows its entry.
            case 7: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.GAS_STATION);
                }
                break;
            }
            // Row mboundView31; checkbox mboundView32 shows ROAD_STATION.
            case 19: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.ROAD_STATION);
                }
                break;
            }
            // Row mboundView19 for the CONVENIENCE_STORE group; checkbox mboundView21 shows its
            // entry.
            case 11: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickGroupEnable(com.sysazo.local.bike.data.setting.ElnoRixGroup.CONVENIENCE_STORE);
                }
                break;
            }
            // Row mboundView43; checkbox mboundView44 shows HOT_SPRING.
            case 25: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickCheckedTextView(com.sysazo.local.bike.data.setting.ElnoRixTop.HOT_SPRING);
                }
                break;
            }
            // Text view mboundView14, enabled by the GAS_STATION group entry.
            case 8: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.GAS_STATION);
                }
                break;
            }
            // Text view mboundView20, enabled by the CONVENIENCE_STORE group entry.
            case 12: {
                // localize variables for thread safety
                // mapIconViewModel != null
                boolean mapIconViewModelJavaLangObjectNull = false;
                // mapIconViewModel
                SettingMapIconViewModel MapIconViewModel = mapIconViewModel;



                mapIconViewModelJavaLangObjectNull = (MapIconViewModel) != (null);
                if (mapIconViewModelJavaLangObjectNull) {




                    MapIconViewModel.onClickSpotGroup(com.sysazo.local.bike.data.setting.ElnoRixGroup.CONVENIENCE_STORE);
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(SettingMapIconViewModel viewModel) {
        this.mapIconViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells this binding's property-change listeners that the view model property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(317);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change reported while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        SettingMapIconViewModel viewModel = mapIconViewModel;
        // These false defaults stand when an observable is missing: with no view model, every
        // checkbox ends unchecked and every dependent text view disabled.
        boolean viewModelIsLanraZoGet = false;
        boolean viewModelIsMyAreaGet = false;
        boolean viewModelIsAllIconsGet = false;
        boolean viewModelIsTourismGet = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupDINERUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupCAFEUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupEVSTATIONUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOPUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupFASTFOODUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupGASSTATIONUnboxed = false;
        boolean viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTOREUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopPOLICETRAPUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopRENTALBIKEUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopHOTSPRINGUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopNOTABLEPLACEUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopDRIVETHROUGHUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopPARKINGUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopSHOPPINGMALLUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopSAPAUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopORBISUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopEVENTUnboxed = false;
        boolean viewModelCheckedMapGetElnoRixTopROADSTATIONUnboxed = false;

        // 0x66f is the union of every view-model bit with 0x200 and 0x400; it leaves out only the
        // toolbar bit 0x10.
        if ((dirtyFlags & 0x66fL) != 0) {
            // 0x601 = full rebind (0x400), new model (0x200), or isLanraZo changed (0x1).
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelIsLanraZo = null;
                if (viewModel != null) {
                    // read viewModel.isLanraZo()
                    viewModelIsLanraZo = viewModel.isLanraZo();
                }
                // Re-registers id 0 on the current observable and drops the listener on any
                // earlier one. With null it only unregisters, so a replaced view model stops
                // triggering this binding.
                updateRegistration(0, viewModelIsLanraZo);
                if (viewModelIsLanraZo != null) {
                    // read viewModel.isLanraZo().get()
                    viewModelIsLanraZoGet = viewModelIsLanraZo.get();
                }
            }
            // 0x602 covers full rebind, a new model, or a change in the group map.
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableArrayMap<ElnoRixGroup, Boolean> viewModelCheckedGroupdMap = null;
                if (viewModel != null) {
                    // read viewModel.getCheckedGroupdMap()
                    viewModelCheckedGroupdMap = viewModel.getCheckedGroupdMap();
                }
                // Registered under id 1, which onFieldChange casts back to an ElnoRixGroup map.
                updateRegistration(1, viewModelCheckedGroupdMap);
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupDINER = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupCAFE = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupEVSTATION = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOP = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupFASTFOOD = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupGASSTATION = null;
                Boolean viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTORE = null;
                // With no map, all seven lookups stay null; a present map also gives null for any
                // group that has no key.
                if (viewModelCheckedGroupdMap != null) {
                    viewModelCheckedGroupdMapGetElnoRixGroupDINER = viewModelCheckedGroupdMap.get(ElnoRixGroup.DINER);
                    viewModelCheckedGroupdMapGetElnoRixGroupCAFE = viewModelCheckedGroupdMap.get(ElnoRixGroup.CAFE);
                    viewModelCheckedGroupdMapGetElnoRixGroupEVSTATION = viewModelCheckedGroupdMap.get(ElnoRixGroup.EV_STATION);
                    viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOP = viewModelCheckedGroupdMap.get(ElnoRixGroup.BIKE_SHOP);
                    viewModelCheckedGroupdMapGetElnoRixGroupFASTFOOD = viewModelCheckedGroupdMap.get(ElnoRixGroup.FAST_FOOD);
                    viewModelCheckedGroupdMapGetElnoRixGroupGASSTATION = viewModelCheckedGroupdMap.get(ElnoRixGroup.GAS_STATION);
                    viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTORE = viewModelCheckedGroupdMap.get(ElnoRixGroup.CONVENIENCE_STORE);
                }
                // a missing entry counts as unchecked
                viewModelCheckedGroupdMapGetElnoRixGroupDINERUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupDINER);
                viewModelCheckedGroupdMapGetElnoRixGroupCAFEUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupCAFE);
                viewModelCheckedGroupdMapGetElnoRixGroupEVSTATIONUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupEVSTATION);
                viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOPUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOP);
                viewModelCheckedGroupdMapGetElnoRixGroupFASTFOODUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupFASTFOOD);
                viewModelCheckedGroupdMapGetElnoRixGroupGASSTATIONUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupGASSTATION);
                viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTOREUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTORE);
            }
            // Mask 0x604 covers isMyArea changes plus full rebind and view-model replacement.
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean viewModelIsMyArea = null;
                if (viewModel != null) {
                    // read viewModel.isMyArea()
                    viewModelIsMyArea = viewModel.isMyArea();
                }
                // Id 2 must match case 2 in onFieldChange.
                updateRegistration(2, viewModelIsMyArea);
                if (viewModelIsMyArea != null) {
                    // read viewModel.isMyArea().get()
                    viewModelIsMyAreaGet = viewModelIsMyArea.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean viewModelIsAllIcons = null;
                if (viewModel != null) {
                    // read viewModel.isAllIcons()
                    viewModelIsAllIcons = viewModel.isAllIcons();
                }
                // Id 3 matches case 3 in onFieldChange.
                updateRegistration(3, viewModelIsAllIcons);
                if (viewModelIsAllIcons != null) {
                    // read viewModel.isAllIcons().get()
                    viewModelIsAllIconsGet = viewModelIsAllIcons.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableArrayMap<ElnoRixTop, Boolean> viewModelCheckedMap = null;
                if (viewModel != null) {
                    // read viewModel.getCheckedMap()
                    viewModelCheckedMap = viewModel.getCheckedMap();
                }
                // Id 5 skips 4, which onFieldChange keeps for the toolbar.
                updateRegistration(5, viewModelCheckedMap);
                Boolean viewModelCheckedMapGetElnoRixTopPOLICETRAP = null;
                Boolean viewModelCheckedMapGetElnoRixTopRENTALBIKE = null;
                Boolean viewModelCheckedMapGetElnoRixTopHOTSPRING = null;
                Boolean viewModelCheckedMapGetElnoRixTopNOTABLEPLACE = null;
                Boolean viewModelCheckedMapGetElnoRixTopDRIVETHROUGH = null;
                Boolean viewModelCheckedMapGetElnoRixTopPARKING = null;
                Boolean viewModelCheckedMapGetElnoRixTopSHOPPINGMALL = null;
                Boolean viewModelCheckedMapGetElnoRixTopSAPA = null;
                Boolean viewModelCheckedMapGetElnoRixTopORBIS = null;
                Boolean viewModelCheckedMapGetElnoRixTopEVENT = null;
                Boolean viewModelCheckedMapGetElnoRixTopROADSTATION = null;
                // Without a map all eleven lookups stay null, and each one is unboxed to false
                // below.
                if (viewModelCheckedMap != null) {
                    viewModelCheckedMapGetElnoRixTopPOLICETRAP = viewModelCheckedMap.get(ElnoRixTop.POLICE_TRAP);
                    viewModelCheckedMapGetElnoRixTopRENTALBIKE = viewModelCheckedMap.get(ElnoRixTop.RENTAL_BIKE);
                    viewModelCheckedMapGetElnoRixTopHOTSPRING = viewModelCheckedMap.get(ElnoRixTop.HOT_SPRING);
                    viewModelCheckedMapGetElnoRixTopNOTABLEPLACE = viewModelCheckedMap.get(ElnoRixTop.NOTABLE_PLACE);
                    viewModelCheckedMapGetElnoRixTopDRIVETHROUGH = viewModelCheckedMap.get(ElnoRixTop.DRIVE_THROUGH);
                    viewModelCheckedMapGetElnoRixTopPARKING = viewModelCheckedMap.get(ElnoRixTop.PARKING);
                    viewModelCheckedMapGetElnoRixTopSHOPPINGMALL = viewModelCheckedMap.get(ElnoRixTop.SHOPPING_MALL);
                    viewModelCheckedMapGetElnoRixTopSAPA = viewModelCheckedMap.get(ElnoRixTop.SAPA);
                    viewModelCheckedMapGetElnoRixTopORBIS = viewModelCheckedMap.get(ElnoRixTop.ORBIS);
                    viewModelCheckedMapGetElnoRixTopEVENT = viewModelCheckedMap.get(ElnoRixTop.EVENT);
                    viewModelCheckedMapGetElnoRixTopROADSTATION = viewModelCheckedMap.get(ElnoRixTop.ROAD_STATION);
                }
                // a missing entry counts as unchecked
                viewModelCheckedMapGetElnoRixTopPOLICETRAPUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopPOLICETRAP);
                viewModelCheckedMapGetElnoRixTopRENTALBIKEUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopRENTALBIKE);
                viewModelCheckedMapGetElnoRixTopHOTSPRINGUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopHOTSPRING);
                viewModelCheckedMapGetElnoRixTopNOTABLEPLACEUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopNOTABLEPLACE);
                viewModelCheckedMapGetElnoRixTopDRIVETHROUGHUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopDRIVETHROUGH);
                viewModelCheckedMapGetElnoRixTopPARKINGUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopPARKING);
                viewModelCheckedMapGetElnoRixTopSHOPPINGMALLUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopSHOPPINGMALL);
                viewModelCheckedMapGetElnoRixTopSAPAUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopSAPA);
                viewModelCheckedMapGetElnoRixTopORBISUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopORBIS);
                viewModelCheckedMapGetElnoRixTopEVENTUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopEVENT);
                viewModelCheckedMapGetElnoRixTopROADSTATIONUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedMapGetElnoRixTopROADSTATION);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean viewModelIsTourism = null;
                if (viewModel != null) {
                    // read viewModel.isTourism()
                    viewModelIsTourism = viewModel.isTourism();
                }
                // Id 6 matches case 6 in onFieldChange.
                updateRegistration(6, viewModelIsTourism);
                if (viewModelIsTourism != null) {
                    // read viewModel.isTourism().get()
                    viewModelIsTourismGet = viewModelIsTourism.get();
                }
            }
        }

        // Apply phase: each block below uses the same mask as the block above that computes its
        // values, so every value it writes was read in this pass.
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelIsTourismGet);
        }
        // Only a full rebind attaches the listeners and sets the toolbar title. The listener
        // objects are final and the views keep them, so later passes do not repeat this.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback8);
            this.mboundView16.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView19.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView20.setOnClickListener(mCallback12);
            this.mboundView22.setOnClickListener(mCallback13);
            this.mboundView23.setOnClickListener(mCallback14);
            this.mboundView25.setOnClickListener(mCallback15);
            this.mboundView26.setOnClickListener(mCallback16);
            this.mboundView28.setOnClickListener(mCallback17);
            this.mboundView29.setOnClickListener(mCallback18);
            this.mboundView31.setOnClickListener(mCallback19);
            this.mboundView33.setOnClickListener(mCallback20);
            this.mboundView35.setOnClickListener(mCallback21);
            this.mboundView37.setOnClickListener(mCallback22);
            this.mboundView39.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView41.setOnClickListener(mCallback24);
            this.mboundView43.setOnClickListener(mCallback25);
            this.mboundView45.setOnClickListener(mCallback26);
            this.mboundView47.setOnClickListener(mCallback27);
            this.mboundView49.setOnClickListener(mCallback28);
            this.mboundView51.setOnClickListener(mCallback29);
            this.mboundView52.setOnClickListener(mCallback30);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            ToolbarBinding toolbarBinding = presenter;
            // Runs only on full rebind, so the title is not reapplied when the view model changes.
            ToolbarBindingAdapter.setTextFromResource(this.getRoot(), R.string.setting_map_spot_icon_type_title, toolbarBinding);
        }
        // Example: a checkedMap holding only PARKING mapped to true checks mboundView12 and
        // unchecks the other ten, because missing keys unbox to false.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelCheckedMapGetElnoRixTopPARKINGUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView32, viewModelCheckedMapGetElnoRixTopROADSTATIONUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView34, viewModelCheckedMapGetElnoRixTopEVENTUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView36, viewModelCheckedMapGetElnoRixTopORBISUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView38, viewModelCheckedMapGetElnoRixTopPOLICETRAPUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView40, viewModelCheckedMapGetElnoRixTopDRIVETHROUGHUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView42, viewModelCheckedMapGetElnoRixTopSAPAUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView44, viewModelCheckedMapGetElnoRixTopHOTSPRINGUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView46, viewModelCheckedMapGetElnoRixTopSHOPPINGMALLUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView48, viewModelCheckedMapGetElnoRixTopNOTABLEPLACEUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView50, viewModelCheckedMapGetElnoRixTopRENTALBIKEUnboxed);
        }
        // Each group drives a pair: the text view's enabled state and the checkbox's checked state
        // take the same value. CAFE false both unchecks mboundView30 and disables mboundView29,
        // which stops taps from reaching its onClickSpotGroup.
        if ((dirtyFlags & 0x602L) != 0) {
            this.mboundView14.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupGASSTATIONUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewModelCheckedGroupdMapGetElnoRixGroupGASSTATIONUnboxed);
            this.mboundView17.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupEVSTATIONUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, viewModelCheckedGroupdMapGetElnoRixGroupEVSTATIONUnboxed);
            this.mboundView20.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTOREUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView21, viewModelCheckedGroupdMapGetElnoRixGroupCONVENIENCESTOREUnboxed);
            this.mboundView23.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupDINERUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView24, viewModelCheckedGroupdMapGetElnoRixGroupDINERUnboxed);
            this.mboundView26.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupFASTFOODUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView27, viewModelCheckedGroupdMapGetElnoRixGroupFASTFOODUnboxed);
            this.mboundView29.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupCAFEUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView30, viewModelCheckedGroupdMapGetElnoRixGroupCAFEUnboxed);
            this.mboundView52.setEnabled(viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOPUnboxed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView53, viewModelCheckedGroupdMapGetElnoRixGroupBIKESHOPUnboxed);
        }
        // Bit 0x8 updates only checkbox mboundView3; the ElnoRixTop and group checkboxes change
        // here only when their own maps report.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelIsAllIconsGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelIsMyAreaGet);
        }
        // As with the groups, text view mboundView7 (case 4, onClickLanraZo) is enabled only while
        // isLanraZo is true.
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView7.setEnabled(viewModelIsLanraZoGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelIsLanraZoGet);
        }
        // Only a full rebind or a new view model passes the model to the toolbar; plain observable
        // changes leave it alone.
        if ((dirtyFlags & 0x600L) != 0) {
            this.presenter.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings at the end of every pass, including passes that had
        // only bit 0x10 set.
        executeBindingsOn(presenter);
    }

}
