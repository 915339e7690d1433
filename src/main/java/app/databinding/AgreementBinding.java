package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.introduction.IntroductionViewModel;

import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.introduction.compose.IntroductionAgreementChipsView;

/**
 * Binding of fragment_introduction_agreement (portrait: IntroductionAgreementBinding2, landscape:
 * IntroductionAgreementFullBinding). The constructor takes the views in the order the bindings
 * clear their tags: button, title, message, chips.
 */
public abstract class AgreementBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_introduction_agreement.xml, whose generated binding is this class. */
    public static AgreementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_introduction_agreement, root, attachToRoot);
    }

    @NonNull
    public final TextButtonMainHighFilledView primaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final IntroductionAgreementChipsView agreementChips;
    @Nullable
    protected IntroductionViewModel viewModel;

    public AgreementBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            TextButtonMainHighFilledView primaryButton, TextView titleText, TextView messageText,
            IntroductionAgreementChipsView agreementChips) {
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.agreementChips = agreementChips;
    }

    public abstract void setViewModel(@Nullable IntroductionViewModel viewModel);

    @Nullable
    public IntroductionViewModel getViewModel() {
        return viewModel;
    }
}
