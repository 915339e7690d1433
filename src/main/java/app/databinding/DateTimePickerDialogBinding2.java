/*
 * Abstract data-binding class for the date and time picker dialog layout. The static inflate
 * method builds it from that layout. The constructor keeps references to the close icon, date
 * pager, date and time labels, previous and next buttons and time picker. Applying a
 * DateTimePickerDialogViewModel is left to subclasses through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 日時選択ダイアログの DataBinding
 */
public abstract class DateTimePickerDialogBinding2 extends ViewDataBinding {

    /** Inflates dialog_date_time_picker.xml, whose generated binding is this class. */
    public static DateTimePickerDialogBinding2 inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToParent false returns a binding whose root is in no hierarchy
        // yet, so the caller, such as a dialog, must add the root view itself. The result type is
        // inferred from the return type, so the binding generated for this layout must be this
        // class or one of its subclasses, or the assignment fails with a cast error.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_date_time_picker, null, false);
    }

    // ========================================================================
    // Constants
    // ========================================================================

    public static final int PAGE_TITLE_MODE = 0;

    // ========================================================================
    // DataBinding Fields
    // ========================================================================

    public final View contentView;
    public final ImageView closeIconView;
    public final ViewPager datePager;
    public final TextView dateLabelView;
    public final ImageButton prevButton;
    public final TextView timeLabelView;
    public final ImageButton nextButton;
    public final TimePicker timePicker;

    /**
     * This class never assigns the field. The abstract setViewModel is the only path declared here
     * for supplying the model, so each subclass decides how the model reaches this field and the
     * views.
     */
    public DateTimePickerDialogViewModel viewModel;


    public DateTimePickerDialogBinding2(final DataBindingComponent bindingComponent,
                                        final View root,
                                        final View contentView,
                                        final ImageView closeIconView,
                                        final ViewPager datePager,
                                        final TextView dateLabelView,
                                        final ImageButton prevButton,
                                        final TextView timeLabelView,
                                        final ImageButton nextButton,
                                        final TimePicker timePicker) {
        // The 3 is the number of observable local fields this binding reserves listener slots for,
        // so a subclass may register observables only under local field ids 0 to 2.
        super(bindingComponent, root, 3);
        this.contentView = contentView;
        this.closeIconView = closeIconView;
        this.datePager = datePager;
        this.dateLabelView = dateLabelView;
        this.prevButton = prevButton;
        this.timeLabelView = timeLabelView;
        this.nextButton = nextButton;
        this.timePicker = timePicker;
    }


    // ========================================================================
    // Bindings
    // ========================================================================

    public abstract void setViewModel(DateTimePickerDialogViewModel viewModel);

}
