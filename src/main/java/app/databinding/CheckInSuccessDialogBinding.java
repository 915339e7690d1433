/*
 * Abstract binding base for a dialog layout: it holds final references to three text views, three
 * image views and a scroll view, plus a view model slot that subclasses fill through setViewModel
 * and that getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.checkin.CheckInSuccessDialogViewModel;

@SuppressWarnings("all")
public abstract class CheckInSuccessDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and set to 0 in the static block below.
     */
    public static final int NO_FLAGS;

    public CheckInSuccessDialogViewModel mViewModel;

    public final ImageView imageIcon;

    public final ScrollView scrollContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView messageText;

    public final ImageView leftImage;

    public final ImageView rightImage;

    static {
        NO_FLAGS = 0;
    }

    public CheckInSuccessDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView imageIcon, ScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView messageText, ImageView leftImage, ImageView rightImage) {
        // The 1 is the count of observable local fields handed to ViewDataBinding. Each view
        // argument is stored as given, without checks.
        super(bindingComponent, root, 1);
        this.imageIcon = imageIcon;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setViewModel(CheckInSuccessDialogViewModel viewModel);

    /**
     * Returns the mViewModel field as it stands. It is null until something assigns it.
     */
    public CheckInSuccessDialogViewModel getViewModel() {
        return mViewModel;
    }
}
