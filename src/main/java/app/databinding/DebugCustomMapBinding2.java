/*
 * Binds a debug screen for custom map options to a DebugCustomMapViewModel in both directions.
 * executeBindings reads observable values from the view model and writes them into check boxes and
 * text views. Check box changes flow back through the inverse listeners, and row taps flow through
 * numbered ClickListener objects into onClick, which calls the matching view model action. An
 * 11-bit mDirtyFlags mask, changed under synchronized(this), records what changed: bits 0–8 follow
 * the observables registered in slots 0–8, bit 9 marks a new view model and bit 10 a full
 * invalidation. The constructor must end with invalidateAll so that the first pass also sets up
 * tints, listeners and click handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

import app.callback.ClickListener;
import app.ui.binding.CompoundButtonTint;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.debugmenu.custom.DebugCustomMapViewModel;

/**
 * Implements ClickHandler so that each ClickListener built in the constructor calls back into
 * onClick with its own id. The check boxes and text views used as this.xxx are inherited fields,
 * fed by the super call in the private constructor.
 */
public final class DebugCustomMapBinding2 extends DebugCustomMapBinding implements ClickListener.ClickHandler {
    // views
    public final ConstraintLayout scale3ZoomLevel14Row;
    /**
     * The row layouts come from fixed binding slots in the constructor, and the first binding pass
     * gives them their click listeners.
     */
    public final ConstraintLayout scale4ZoomLevel16Row;
    public final ConstraintLayout maxScaleRow;
    public final ConstraintLayout vectorMapRow;
    public final ConstraintLayout buildingAlphaRow;
    public final ConstraintLayout customPaletteRow;
    public final ConstraintLayout nightPaletteRow;
    public final ConstraintLayout alongLineRow;
    public final ConstraintLayout landmarkRow;
    /**
     * Starts with every bit set, so hasPendingBindings reports true during construction. The
     * constructor's invalidateAll then replaces it with only 0x400. Bits 0x1 to 0x100 match
     * observable slots 0 to 8, 0x200 means a new view model and 0x400 means a full rebind.
     */
    public long mDirtyFlags = -1L;
    // click
    public final ClickListener alongLineClick;
    /**
     * Each listener carries the id it was given in the constructor, from 1 (custom palette) to 9
     * (building alpha), and hands that id to onClick, which picks the view model action from it.
     */
    public final ClickListener maxScaleClick;
    public final ClickListener vectorMapClick;
    public final ClickListener landmarkClick;
    public final ClickListener customPaletteClick;
    public final ClickListener buildingAlphaClick;
    public final ClickListener scale3ZoomLevel14Click;
    public final ClickListener nightPaletteClick;
    public final ClickListener scale4ZoomLevel16Click;
    // checkbox listener
    public final androidx.databinding.InverseBindingListener alongLineListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on every check change of the along-line box, because executeBindings attaches
            // it with setListeners. The new state is pushed into the view model's observable. If
            // the view model or the observable is null, the change is dropped without effect.
            final boolean checked = DebugCustomMapBinding2.this.alongLineCheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean alongLineCheck = viewModel.getAlongLineCheck();
                if (alongLineCheck != null) {
                    // When the value differs, set() notifies slot 8, which triggers a rebind. The
                    // rebind's setChecked then finds the box already in this state and leaves it
                    // alone, so the round trip ends.
                    alongLineCheck.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener landmarkListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same pattern for the landmark box: it writes into getLandmarkCheck, which
            // executeBindings watches in slot 2.
            final boolean checked = DebugCustomMapBinding2.this.landmarkCheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean landmarkCheck = viewModel.getLandmarkCheck();
                if (landmarkCheck != null) {
                    landmarkCheck.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener maxScale3Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The max-scale box writes into getMaxScale3Check, the observable registered in slot
            // 7.
            final boolean checked = DebugCustomMapBinding2.this.maxScaleCheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean maxScale3Check = viewModel.getMaxScale3Check();
                if (maxScale3Check != null) {
                    maxScale3Check.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener scaleUpLevel14Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The level-14 box writes into getScaleUpZoomLevel14Check, registered in slot 1.
            final boolean checked = DebugCustomMapBinding2.this.scaleUpLevel14CheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean scaleUpZoomLevel14Check = viewModel.getScaleUpZoomLevel14Check();
                if (scaleUpZoomLevel14Check != null) {
                    scaleUpZoomLevel14Check.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener scaleUpLevel16Listener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The level-16 box writes into getScaleUpZoomLevel16Check, registered in slot 0.
            final boolean checked = DebugCustomMapBinding2.this.scaleUpLevel16CheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean scaleUpZoomLevel16Check = viewModel.getScaleUpZoomLevel16Check();
                if (scaleUpZoomLevel16Check != null) {
                    scaleUpZoomLevel16Check.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener nightPaletteListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = DebugCustomMapBinding2.this.nightPaletteCheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                // The night palette value comes from isNightPalette, not from a get accessor. It
                // is the same observable that executeBindings reads into slot 6.
                final ObservableBoolean nightPalette = viewModel.isNightPalette();
                if (nightPalette != null) {
                    nightPalette.set(checked);
                }
            }
        }
    };
    public final androidx.databinding.InverseBindingListener vectorMapListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // The vector-map box writes into getVectorMapCheck, registered in slot 4.
            final boolean checked = DebugCustomMapBinding2.this.vectorMapCheckBox.isChecked();
            final DebugCustomMapViewModel viewModel = DebugCustomMapBinding2.this.viewModel;
            if (viewModel != null) {
                final ObservableBoolean vectorMapCheck = viewModel.getVectorMapCheck();
                if (vectorMapCheck != null) {
                    vectorMapCheck.set(checked);
                }
            }
        }
    };

    // ---------------------------------------------------------------------------------------------

    public static final SparseIntArray idIndexMap;

    static {
        // Maps layout view ids to fixed slots 20–37 of the 38-entry array that mapBindings fills,
        // and the constructor reads those slots back; for example, along_line_title lands in slot
        // 24. Slots 0–19 hold the other views the constructor reads. Adding a view therefore needs
        // an unused slot and a larger array size than 38.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.pallet_name_title, 20);
        idIndexMap.put(R.id.pallet_name_sub_title, 21);
        idIndexMap.put(R.id.set_night_palette_title, 22);
        idIndexMap.put(R.id.set_night_palette_sub_title, 23);
        idIndexMap.put(R.id.along_line_title, 24);
        idIndexMap.put(R.id.along_line_sub_title, 25);
        idIndexMap.put(R.id.landmark_title, 26);
        idIndexMap.put(R.id.landmark_sub_title, 27);
        idIndexMap.put(R.id.scale_up_level14_title, 28);
        idIndexMap.put(R.id.scale_up_level14_sub_title, 29);
        idIndexMap.put(R.id.scale_up_level16_title, 30);
        idIndexMap.put(R.id.scale_up_level16_sub_title, 31);
        idIndexMap.put(R.id.max_scale_title, 32);
        idIndexMap.put(R.id.max_scale_sub_title, 33);
        idIndexMap.put(R.id.vector_map_title, 34);
        idIndexMap.put(R.id.vector_map_sub_title, 35);
        idIndexMap.put(R.id.building_alpha_title, 36);
        idIndexMap.put(R.id.building_alpha_sub_title, 37);
    }

    public DebugCustomMapBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree and returns the 38-slot array, which the private
        // constructor unpacks by position.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 38, null, idIndexMap));
    }

    private DebugCustomMapBinding2(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Nine views go to the superclass in the order its parameters expect: check boxes from odd
        // slots 5 to 17, and text views from slots 3 and 19. Swapping two entries of the same type
        // still compiles but hands the wrong view to a field.
        super(dataBindingComponent, view,
                (CheckBox) array[7],
                (TextView) array[19],
                (CheckBox) array[9],
                (CheckBox) array[15],
                (TextView) array[3],
                (CheckBox) array[11],
                (CheckBox) array[13],
                (CheckBox) array[5],
                (CheckBox) array[17]
        );
        final TextView along_line_sub_title = (TextView) array[25];
        final TextView along_line_title = (TextView) array[24];
        final TextView building_alpha_sub_title = (TextView) array[37];
        final TextView building_alpha_title = (TextView) array[36];
        final TextView landmark_sub_title = (TextView) array[27];
        final TextView landmark_title = (TextView) array[26];
        final TextView max_scale_sub_title = (TextView) array[33];
        final TextView max_scale_title = (TextView) array[32];
        final TextView pallet_name_sub_title = (TextView) array[21];
        final TextView pallet_name_title = (TextView) array[20];
        final TextView scale_up_level14_sub_title = (TextView) array[29];
        final TextView scale_up_level14_title = (TextView) array[28];
        final TextView scale_up_level16_sub_title = (TextView) array[31];
        final TextView scale_up_level16_title = (TextView) array[30];
        final TextView set_night_palette_sub_title = (TextView) array[23];
        final TextView set_night_palette_title = (TextView) array[22];
        final TextView vector_map_sub_title = (TextView) array[35];
        final TextView vector_map_title = (TextView) array[34];
        // Every view that received a binding slot, including the root ScrollView and its
        // LinearLayout, has its tag cleared once mapping is done.
        this.alongLineCheckBox.setTag((Object) null);
        this.buildingAlphaText.setTag((Object) null);
        this.landmarkCheckBox.setTag((Object) null);
        this.maxScaleCheckBox.setTag((Object) null);
        ((ScrollView) array[0]).setTag((Object) null);
        ((LinearLayout) array[1]).setTag((Object) null);
        this.scale3ZoomLevel14Row = (ConstraintLayout) array[10];
        this.scale3ZoomLevel14Row.setTag((Object) null);
        this.scale4ZoomLevel16Row = (ConstraintLayout) array[12];
        this.scale4ZoomLevel16Row.setTag((Object) null);
        this.maxScaleRow = (ConstraintLayout) array[14];
        this.maxScaleRow.setTag((Object) null);
        this.vectorMapRow = (ConstraintLayout) array[16];
        this.vectorMapRow.setTag((Object) null);
        this.buildingAlphaRow = (ConstraintLayout) array[18];
        this.buildingAlphaRow.setTag((Object) null);
        this.customPaletteRow = (ConstraintLayout) array[2];
        this.customPaletteRow.setTag((Object) null);
        this.nightPaletteRow = (ConstraintLayout) array[4];
        this.nightPaletteRow.setTag((Object) null);
        this.alongLineRow = (ConstraintLayout) array[6];
        this.alongLineRow.setTag((Object) null);
        this.landmarkRow = (ConstraintLayout) array[8];
        this.landmarkRow.setTag((Object) null);
        this.scaleUpLevel14CheckBox.setTag((Object) null);
        this.scaleUpLevel16CheckBox.setTag((Object) null);
        this.nightPaletteCheckBox.setTag((Object) null);
        this.vectorMapCheckBox.setTag((Object) null);
        this.paletteNameText.setTag((Object) null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on that view returns
        // this instance.
        this.setRootTag(view);
        // Ids 1–9 are the case labels in onClick. A new row needs a matching case there, or its
        // taps fall through the switch and do nothing.
        this.alongLineClick = new ClickListener(this, 3);
        this.maxScaleClick = new ClickListener(this, 7);
        this.vectorMapClick = new ClickListener(this, 8);
        this.landmarkClick = new ClickListener(this, 4);
        this.customPaletteClick = new ClickListener(this, 1);
        this.buildingAlphaClick = new ClickListener(this, 9);
        this.scale3ZoomLevel14Click = new ClickListener(this, 5);
        this.nightPaletteClick = new ClickListener(this, 2);
        this.scale4ZoomLevel16Click = new ClickListener(this, 6);
        // Sets only 0x400. Because every mask in executeBindings includes that bit, the first pass
        // reads all nine observables and also runs the one-time tint, listener and click setup.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags. It becomes true again
            // whenever onFieldChange, setViewModel or invalidateAll sets a bit.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Pending per-value bits can be dropped because 0x400 alone
            // already makes executeBindings refresh every view.
            this.mDirtyFlags = 1024L;
        }
        // Schedules a binding pass instead of running it here. Requests made before that pass runs
        // are served by it.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and case N
        // sets bit 1<<N; for example, alongLineCheck in slot 8 sets 0x100. Only fieldId 0, the
        // whole-value change that set() on these observables reports, marks a bit and returns true
        // to ask for a rebind. Any other field id or unknown slot returns false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                final ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            case 1:
                final ObservableBoolean observableBoolean2 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            case 2:
                final ObservableBoolean observableBoolean3 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            case 3:
                // Slot 3 holds the palette-name ObservableField. Slot 5 is the ObservableFloat for
                // building alpha, and every other slot holds an ObservableBoolean.
                final androidx.databinding.ObservableField observableField = (androidx.databinding.ObservableField) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            case 4:
                final ObservableBoolean observableBoolean4 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            case 5:
                final ObservableFloat observableFloat = (ObservableFloat) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            case 6:
                final ObservableBoolean observableBoolean5 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            case 7:
                final ObservableBoolean observableBoolean6 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
                }
            case 8:
                final ObservableBoolean observableBoolean7 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                    return true;
                }
        }
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public final void setViewModel(final DebugCustomMapViewModel debugCustomMapViewModel) {
        // Stored before the flag is set, so the pass requested below reads the new view model. Bit
        // 0x200 is in every per-value mask, so every observable is fetched and re-registered from
        // it, while the one-time setup under 0x400 is skipped.
        this.viewModel = debugCustomMapViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's properties, using property id 317, that the view
        // model changed.
        this.notifyPropertyChanged(317);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and gets its own later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Defaults used when the view model or an observable is null: unchecked boxes, a null
        // palette name, and 0.0f for alpha, which is shown as "0.0".
        String paletteNameValue = null;
        boolean vectorMapChecked = false;
        boolean nightPaletteChecked = false;
        boolean maxScaleChecked = false;
        boolean landmarkChecked = false;
        boolean alongLineChecked = false;
        float buildingAlphaValue = 0.0f;
        boolean scaleUp16Checked = false;
        boolean scaleUp14Checked = false;
        final DebugCustomMapViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits. Each inner block runs when its own bit, 0x200 or 0x400 is
        // set; for example, 0x601 is bit 0 plus both of those.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // ---------------------------------------------------------------------
            if ((0x601L & dirtyFlags) != 0L) {
                ObservableBoolean scaleUpZoomLevel16Check = null;
                if (viewModel != null) scaleUpZoomLevel16Check = viewModel.getScaleUpZoomLevel16Check();
                // Moves slot 0's listener onto the current observable, dropping any previous one,
                // or just removes it when the observable is null. Later set() calls on it then
                // reach onFieldChange as localFieldId 0.
                this.updateRegistration(0, scaleUpZoomLevel16Check);
                if (scaleUpZoomLevel16Check != null) scaleUp16Checked = scaleUpZoomLevel16Check.get();
            }
            if ((0x602L & dirtyFlags) != 0L) {
                ObservableBoolean scaleUpZoomLevel14Check = null;
                if (viewModel != null) scaleUpZoomLevel14Check = viewModel.getScaleUpZoomLevel14Check();
                this.updateRegistration(1, scaleUpZoomLevel14Check);
                if (scaleUpZoomLevel14Check != null) scaleUp14Checked = scaleUpZoomLevel14Check.get();
            }
            if ((0x604L & dirtyFlags) != 0L) {
                ObservableBoolean landmarkCheck = null;
                if (viewModel != null) landmarkCheck = viewModel.getLandmarkCheck();
                this.updateRegistration(2, landmarkCheck);
                if (landmarkCheck != null) landmarkChecked = landmarkCheck.get();
            }
            if ((0x608 & dirtyFlags) != 0L) {
                androidx.databinding.ObservableField paletteName = null;
                // The palette name must hold a String or null, because get() is cast to String
                // below.
                if (viewModel != null) paletteName = viewModel.getPaletteName();
                this.updateRegistration(3, paletteName);
                if (paletteName != null) {
                    paletteNameValue = (String) paletteName.get();
                }
            }
            if ((0x610 & dirtyFlags) != 0L) {
                ObservableBoolean vectorMapCheck = null;
                if (viewModel != null) vectorMapCheck = viewModel.getVectorMapCheck();
                this.updateRegistration(4, vectorMapCheck);
                if (vectorMapCheck != null) vectorMapChecked = vectorMapCheck.get();
            }
            if ((0x620 & dirtyFlags) != 0L) {
                ObservableFloat buildingAlpha = null;
                if (viewModel != null) buildingAlpha = viewModel.getBuildingAlpha();
                // Slot 5 watches the ObservableFloat, so a new alpha value marks 0x20 and
                // refreshes only the alpha text, plus anything else already dirty.
                this.updateRegistration(5, buildingAlpha);
                if (buildingAlpha != null) buildingAlphaValue = buildingAlpha.get();
            }
            if ((0x640L & dirtyFlags) != 0L) {
                ObservableBoolean nightPalette = null;
                if (viewModel != null) nightPalette = viewModel.isNightPalette();
                // Registered in slot 6, so an inverse write from the night palette box comes back
                // here as bit 0x40.
                this.updateRegistration(6, nightPalette);
                if (nightPalette != null) nightPaletteChecked = nightPalette.get();
            }
            if ((0x680L & dirtyFlags) != 0L) {
                ObservableBoolean maxScale3Check = null;
                if (viewModel != null) maxScale3Check = viewModel.getMaxScale3Check();
                this.updateRegistration(7, maxScale3Check);
                if (maxScale3Check != null) maxScaleChecked = maxScale3Check.get();
            }
            if ((0x700L & dirtyFlags) != 0L) {
                ObservableBoolean alongLineCheck = null;
                if (viewModel != null) alongLineCheck = viewModel.getAlongLineCheck();
                // The last slot, 8, matches bit 0x100. A ninth observable would need slot 9 and
                // would collide with the view-model bit 0x200 unless the bit layout is moved.
                this.updateRegistration(8, alongLineCheck);
                if (alongLineCheck != null) alongLineChecked = alongLineCheck.get();
            }
        }
        // ---------------------------------------------------------------------
        if ((0x700L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.alongLineCheckBox, alongLineChecked);
        // one-time setup: tints, inverse listeners and row click handlers
        if ((0x400L & dirtyFlags) != 0L) {
            // Only 0x400 enters this block, so a later view model keeps the listeners from the
            // first pass. Those listeners and onClick read this.viewModel at event time, so they
            // still reach the current view model.
            CompoundButtonTint.setButtonTint(this.alongLineCheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.alongLineCheckBox, R.color.guideline_main_color));
            // Passing null as the plain change listener leaves only the inverse listener, which
            // fires on each check change, including changes made by setChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.alongLineCheckBox, null, this.alongLineListener);
            CompoundButtonTint.setButtonTint(this.landmarkCheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.landmarkCheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.landmarkCheckBox, null, this.landmarkListener);
            CompoundButtonTint.setButtonTint(this.maxScaleCheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.maxScaleCheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.maxScaleCheckBox, null, this.maxScale3Listener);
            // Each row gets the listener whose id selects its action in onClick; for example, this
            // row's id 5 calls onClickScale3AtZoomLevel14.
            this.scale3ZoomLevel14Row.setOnClickListener(this.scale3ZoomLevel14Click);
            this.scale4ZoomLevel16Row.setOnClickListener(this.scale4ZoomLevel16Click);
            this.maxScaleRow.setOnClickListener(this.maxScaleClick);
            this.vectorMapRow.setOnClickListener(this.vectorMapClick);
            this.buildingAlphaRow.setOnClickListener(this.buildingAlphaClick);
            this.customPaletteRow.setOnClickListener(this.customPaletteClick);
            this.nightPaletteRow.setOnClickListener(this.nightPaletteClick);
            this.alongLineRow.setOnClickListener(this.alongLineClick);
            this.landmarkRow.setOnClickListener(this.landmarkClick);
            CompoundButtonTint.setButtonTint(this.scaleUpLevel14CheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.scaleUpLevel14CheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scaleUpLevel14CheckBox, null, this.scaleUpLevel14Listener);
            CompoundButtonTint.setButtonTint(this.scaleUpLevel16CheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.scaleUpLevel16CheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scaleUpLevel16CheckBox, null, this.scaleUpLevel16Listener);
            CompoundButtonTint.setButtonTint(this.nightPaletteCheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.nightPaletteCheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nightPaletteCheckBox, null, this.nightPaletteListener);
            CompoundButtonTint.setButtonTint(this.vectorMapCheckBox, androidx.databinding.ViewDataBinding.getColorFromResource(this.vectorMapCheckBox, R.color.guideline_main_color));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vectorMapCheckBox, null, this.vectorMapListener);
        }
        // String.valueOf prints the raw float, so 0.25f becomes "0.25", with no rounding or
        // percent formatting.
        if ((0x620L & dirtyFlags) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingAlphaText, String.valueOf(buildingAlphaValue));
        // Each setChecked uses the same mask as the matching read above, so a box is only touched
        // when its value was fetched in this pass. CompoundButtonBindingAdapter.setChecked does
        // nothing when the state already matches.
        if ((0x604L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.landmarkCheckBox, landmarkChecked);
        if ((0x680L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maxScaleCheckBox, maxScaleChecked);
        // A null palette name, from a missing view model or field, is passed on as null text.
        if ((0x608L & dirtyFlags) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paletteNameText, paletteNameValue);
        if ((0x602L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scaleUpLevel14CheckBox, scaleUp14Checked);
        if ((0x601L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scaleUpLevel16CheckBox, scaleUp16Checked);
        if ((0x640L & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nightPaletteCheckBox, nightPaletteChecked);
        if ((0x610 & dirtyFlags) != 0L) androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vectorMapCheckBox, vectorMapChecked);
    }

    @Override
    public final void onClick(final View view, final int sourceId) {
        switch (sourceId) {
            case 9: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickBuildingAlpha();
                    return;
                }
                break;
            }
            case 8: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickVectorMapCheck();
                    return;
                }
                break;
            }
            case 7: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickMaxScaleCheck();
                    return;
                }
                break;
            }
            case 6: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickScale4AtZoomLevel16();
                    return;
                }
                break;
            }
            case 5: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickScale3AtZoomLevel14();
                    return;
                }
                break;
            }
            case 4: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickLandmarkCheck();
                    return;
                }
                break;
            }
            case 3: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickAlongLineCheck();
                    return;
                }
                break;
            }
            case 2: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickNightPaletteCheck();
                    return;
                }
                break;
            }
            case 1: {
                final DebugCustomMapViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickCustomPalette();
                    return;
                }
                break;
            }
        }
    }
}
