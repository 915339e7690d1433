/*
 * Abstract data-binding class for the debug menu's custom map screen. It holds seven check boxes
 * and two text views captured from the inflated layout, plus the DebugCustomMapViewModel they
 * reflect. The constructor only stores the view references. Moving values between the views and
 * the view model belongs to the subclass that implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.debugmenu.custom.DebugCustomMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * デバッグメニューのカスタムマップ画面用DataBinding。
 */
public abstract class DebugCustomMapBinding extends ViewDataBinding {

    // ========================================================================
    // Constants
    // ========================================================================

    public static final int MAX_LINES = 0;


    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final CheckBox alongLineCheckBox;

    public final TextView buildingAlphaText;

    public final CheckBox landmarkCheckBox;

    public final CheckBox maxScaleCheckBox;

    public final TextView paletteNameText;

    public final CheckBox scaleUpLevel14CheckBox;

    public final CheckBox scaleUpLevel16CheckBox;

    public final CheckBox nightPaletteCheckBox;

    public final CheckBox vectorMapCheckBox;

    /**
     * Never assigned in this class. The abstract setViewModel is the declared entry point, so a
     * subclass decides how the model reaches this field and the check boxes and text views above.
     */
    public DebugCustomMapViewModel viewModel;


    public DebugCustomMapBinding(final DataBindingComponent bindingComponent,
                                 final View root,
                                 final CheckBox alongLineCheckBox,
                                 final TextView buildingAlphaText,
                                 final CheckBox landmarkCheckBox,
                                 final CheckBox maxScaleCheckBox,
                                 final TextView paletteNameText,
                                 final CheckBox scaleUpLevel14CheckBox,
                                 final CheckBox scaleUpLevel16CheckBox,
                                 final CheckBox nightPaletteCheckBox,
                                 final CheckBox vectorMapCheckBox) {
        // Reserves nine observable local field slots, ids 0 to 8, for whatever observables the
        // subclass registers. Registering an id outside that range would index past the binding's
        // listener array.
        super(bindingComponent, root, 9);
        this.alongLineCheckBox = alongLineCheckBox;
        this.buildingAlphaText = buildingAlphaText;
        this.landmarkCheckBox = landmarkCheckBox;
        this.maxScaleCheckBox = maxScaleCheckBox;
        this.paletteNameText = paletteNameText;
        this.scaleUpLevel14CheckBox = scaleUpLevel14CheckBox;
        this.scaleUpLevel16CheckBox = scaleUpLevel16CheckBox;
        this.nightPaletteCheckBox = nightPaletteCheckBox;
        this.vectorMapCheckBox = vectorMapCheckBox;
    }


    // ========================================================================
    // Bindings
    // ========================================================================

    public abstract void setViewModel(DebugCustomMapViewModel viewModel);

}
