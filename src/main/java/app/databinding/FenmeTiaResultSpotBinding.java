/*
 * Abstract data binding holder for the spot result page of the FenmeTia flow. It keeps two button
 * views, a title TextView, a subtitle TextView and a nullable view model, and leaves setViewModel
 * and the binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonSubLowFilledView;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FenmeTiaResultSpotBinding extends ViewDataBinding {
    @NonNull
    public final TextButtonSubLowFilledView lowButton;
    @NonNull
    public final TextButtonMainHighFilledView highButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Nullable
    public FenmeTiaResultSpotViewModel viewModel;

    public FenmeTiaResultSpotBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextButtonSubLowFilledView lowButton,
            TextButtonMainHighFilledView highButton,
            TextView titleText,
            TextView subtitleText
    ) {
        // The 2 makes ViewDataBinding reserve two observable local-field slots for the subclass to
        // register listeners in.
        super(_bindingComponent, _root, 2);
        this.lowButton = lowButton;
        this.highButton = highButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(FenmeTiaResultSpotViewModel viewModel);
}
